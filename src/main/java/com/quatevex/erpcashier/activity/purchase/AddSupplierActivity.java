/*
 * Runs a form screen that creates a supplier on the server and hands the new supplier back to the
 * screen that started it. On creation it requests the supplier types. The reply fills the type
 * list and supplier_sn, which the type popup and the submit request then use. The contact row asks
 * for READ_CONTACTS, opens the system phone picker and copies the chosen name and number into the
 * form. Submit checks the name against the names passed in under "datas", shows a loading dialog
 * and queues the add request. Every reply arrives in onRequestSucceed or onRequestFailed, keyed by
 * HttpWhat, and a successful add returns supplier_id and supplier_name through setResult before
 * finishing.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.AddSupplierModeal;
import com.quatevex.erpcashier.Model.ResponseModel.SupplierTypeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ConvertUtils;
import com.quatevex.erpcashier.Util.DialogUtils;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.adapter.SupplierTypeAdapter;
import com.quatevex.erpcashier.application.CommonApplication;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddSupplierActivity extends BaseCommonActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * The two request codes differ so that onActivityResult can tell the contact picker's result
     * apart from the permission request.
     */
    private static final int REQUEST_CODE_CONTACTS = 0x67;
    private static final int REQUEST_ADDRESSBOOK = 0x68;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.mCompany)
    RadioButton mCompany;
    @BindView(R.id.mPerson)
    RadioButton mPerson;
    @BindView(R.id.tv_supplier_type)
    TextView mTvSupplierType;
    @BindView(R.id.tv_supplier_name)
    TextView mTvSupplierName;
    @BindView(R.id.et_supplier_name)
    EditText mEtSupplierName;
    @BindView(R.id.et_supplier_sn_num)
    EditText mEtSupplierSnNum;
    @BindView(R.id.ll_sn_num)
    LinearLayout mLlSnNum;
    @BindView(R.id.ll_address_book)
    LinearLayout mLlAddressBook;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.et_supplier_contacts_phone)
    EditText mEtSupplierContactsPhone;
    @BindView(R.id.et_supplier_first_pay)
    EditText mEtSupplierFirstPay;
    @BindView(R.id.et_supplier_first_on_credit)
    EditText mEtSupplierFirstOnCredit;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Names of existing suppliers, read from the "datas" extra; the submit handler uses them only
     * for the duplicate-name check.
     */
    private List<String> mDatas = new ArrayList<>();
    private Request mRequest;
    private Response mResponse;
    private LoadingDialog loadingDialog;
    private CustomPopWindow mCustomPopWindow;
    private List<SupplierTypeModel.DataBean.SupplierTypesBean> mSupplierTypesBeans;
    private SupplierTypeAdapter mAccountTypeAdapter;
    /**
     * Stays null until the user picks a row in the type popup; while it is null, submit sends the
     * type id "0".
     */
    private SupplierTypeModel.DataBean.SupplierTypesBean mDataBean;
    /**
     * Set when the type field is tapped before any types have loaded, so that the types reply
     * opens the popup once and then clears the flag.
     */
    private boolean isShow = false;
    /**
     * Taken from the supplier-types reply and sent unchanged with the add request.
     */
    private String supplier_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that mLayoutId already holds this layout when the base
        // onCreate runs.
        mLayoutId = R.layout.activity_add_supplier;
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView textView = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        mDatas = (List<String>) getIntent().getExtras().getSerializable("datas");
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // The types are fetched at once, so a later tap on the type field can usually open the
        // popup without waiting.
        getSupplierTypes();
        mTvSupplierName.setText(Html.fromHtml(getResources().getString(R.string.supplier_account_name)));

        // Choosing the person option hides the number row, and submit then sends empty strings in
        // place of that row's text.
        mPerson.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlSnNum.setVisibility(View.GONE);
            } else {
                mLlSnNum.setVisibility(View.VISIBLE);
            }
        });

        mEtSupplierFirstPay.setFilters(GoodsUtils.getAccountFilter());
        mEtSupplierFirstOnCredit.setFilters(GoodsUtils.getAccountFilter());
    }

    /**
     * Any popup still open is dismissed and dropped first, so only one list is shown at a time.
     * The new popup takes the anchor's width, and its height comes from the number of types, with
     * 0 when none have loaded.
     */
    private void showList(View parent) {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(parent);
        ConvertUtils.toPx(this, 40.0f);
        mCustomPopWindow =
                new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).
                        size(parent.getWidth(), DialogUtils.getDialogHeight(mSupplierTypesBeans == null ? 0 :mSupplierTypesBeans.size()))
                        .enableBackgroundDark(true).setBgDarkAlpha(0.7f).create()
                        .showAsDropDown(parent, 0, 10);// 显示PopupWindow
    }

    private View getContentView(View parent) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.Adapter mAdapter = creatAdapter();
        mRecyclerView.setAdapter(mAdapter);
        return contentView;
    }

    /**
     * Each call builds a fresh adapter over the current type list. A row click stores the bean for
     * submit, shows its info text in the type field and closes the popup.
     */
    private RecyclerView.Adapter creatAdapter() {
        mAccountTypeAdapter = new SupplierTypeAdapter();
        mAccountTypeAdapter.setOnItemClickListener(new SupplierTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(SupplierTypeModel.DataBean.SupplierTypesBean bean) {
                mDataBean = bean;
                mTvSupplierType.setText(bean.info);
                mCustomPopWindow.dissmiss();
            }
        });
        mAccountTypeAdapter.setData(mSupplierTypesBeans);
        return mAccountTypeAdapter;
    }

    @Override
    protected void onRequestFailed(int what, String failed) {
        // A failed add closes the loading dialog before the toast so the form becomes usable
        // again; a failed types request only shows a toast.
        HttpWhat whatEnum = HttpWhat.valueOf(what);
        switch (whatEnum) {
            case HTTP_ADD_SUPPLIER:
                updateDialogDismiss();
                Utils.showToast("添加失败，请稍候重试");
                break;
            case HTTP_GET_SUPPLIER_TYPE:
                Utils.showToast("初始化失败，请稍候重试");
                break;
        }
    }


    @Override
    protected void onRequestSucceed(int what, String json) {
        // The add reply also closes the loading dialog before it is parsed, whatever the outcome
        // of the parse.
        HttpWhat whatEnum = HttpWhat.valueOf(what);
        switch (whatEnum) {
            case HTTP_ADD_SUPPLIER:
                updateDialogDismiss();
                callbackCheckCashier(json);
                break;
            case HTTP_GET_SUPPLIER_TYPE:
                callbackSupplierType(json);
                break;
        }
    }

    /**
     * Parses the types reply into the popup data and supplier_sn, then opens the popup if a tap
     * was waiting on this reply.
     */
    private void callbackSupplierType(String json) {
        mResponse.responseSupplierType(json, new RequestCallback<SupplierTypeModel>() {

            @Override
            public void onSuccess(SupplierTypeModel data) {
                mSupplierTypesBeans = data.data.supplier_types;
                supplier_sn = data.data.supplier_sn;
                if (isShow) {
                    isShow = false;
                    showList(mTvSupplierType);
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Parses the add reply. On success the new supplier's id and name go back to the caller as
     * RESULT_OK extras and the screen closes; on failure the message is shown and the form stays
     * open.
     */
    private void callbackCheckCashier(String json) {
        mResponse.responseAddSupplierModel(json, new RequestCallback<AddSupplierModeal>() {


            @Override
            public void onSuccess(AddSupplierModeal modeal) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putInt("supplier_id", modeal.data.supplier_id);
                bundle.putString("supplier_name", modeal.data.supplier_name);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                AddSupplierActivity.this.finish();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

        });
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @OnClick({R.id.tv_supplier_type, R.id.ll_address_book, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_supplier_type:
                // An empty or missing list triggers a new fetch, and isShow makes that reply open
                // the popup.
                if (mSupplierTypesBeans == null || mSupplierTypesBeans.size() == 0) {
                    getSupplierTypes();
                    isShow = true;
                } else {
                    showList(mTvSupplierType);
                }
                break;
            case R.id.ll_address_book:
                requestAddressBook();
                break;
            case R.id.btn_submit:
                String name = mEtSupplierName.getEditableText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入供应商名称");
                    return;
                }
                // men stays 0 when no names were passed, so the loop is skipped and any non-empty
                // name is allowed through.
                int men = 0;
                boolean canUpdate = true;
                if (mDatas != null) {
                    men = mDatas.size();
                }
                for (int i = 0; i < men; i++) {
                    // The match uses exact String.equals, so for example "Acme" and "acme" do not
                    // count as duplicates.
                    if (name.equals(mDatas.get(i))) {
                        showToast("供应商名称重复，请重新输入");
                        canUpdate = false;
                        break;
                    }
                }
                if (canUpdate) {
                    addSupplier();
                    // Both number parameters carry the same field's text, or empty strings for a
                    // person. The type id falls back to "0" when no type was chosen.
                    addRequest(mRequest.requestAddSupplier(mDataBean != null ? mDataBean.id : "0", mEtSupplierName.getEditableText().toString(), supplier_sn, mPerson.isChecked() ? "" : mEtSupplierSnNum.getEditableText().toString(),
                            mPerson.isChecked() ? "" : mEtSupplierSnNum.getEditableText().toString(), mEtContactName.getEditableText().toString(),
                            mEtSupplierFirstPay.getEditableText().toString(), mEtSupplierContactsPhone.getEditableText().toString(), mEtSupplierFirstOnCredit.getEditableText().toString()));
                }
                break;
        }
    }

    /**
     * The dialog is built once and reused on later submits. It cannot be cancelled, so it stays up
     * until updateDialogDismiss runs from the success or failure handler of the add request.
     */
    private void addSupplier() {
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this).setMessage("正在添加供应商...").setCancelable(false);
            loadingDialog = builder.create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        addRequest(mRequest.getShopConfig());
    }

    @Override
    public String getUmengEvent() {
        return "add_supplier";
    }

    /**
     * Guards against a dialog that was never created or is already hidden, so it can be called
     * from either result path.
     */
    private void updateDialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The picker opens straight away once the permission is granted, so the user does not need
        // to tap the contact row again.
        openAddressBook();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast(Utils.getString(R.string.contacts_error));
    }

    /**
     * With READ_CONTACTS already held the picker opens directly; otherwise the contacts_error text
     * is shown as the rationale and the grant result comes back under REQUEST_CODE_CONTACTS.
     */
    private void requestAddressBook() {
        String perms[] = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openAddressBook();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this,
                    CommonApplication.getInstance().getResources().getString(R.string.contacts_error),
                    REQUEST_CODE_CONTACTS, perms);
        }
    }

    /**
     * The "vnd.android.cursor.dir/phone_v2" type makes the system picker list phone-number
     * entries, so the returned URI points to a single number row.
     */
    private void openAddressBook() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, REQUEST_ADDRESSBOOK);
    }


    private void getSupplierTypes() {
        addRequest(mRequest.getSupplierTypes());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for this picker and only when it returned RESULT_OK; a
        // cancelled pick leaves the form unchanged.
        if (requestCode == REQUEST_ADDRESSBOOK && resultCode == RESULT_OK) {
            try {
                String name = null;
                // 获取手机联系人
                if (data != null) {
                    Uri uri = data.getData();

                    if (uri != null) {
                        // Only the display name and number columns are asked for, which are the
                        // two values copied into the form.
                        Cursor c = this.getContentResolver().query(
                                uri,
                                new String[] {
                                        Phone.DISPLAY_NAME,
                                        Phone.NUMBER
                                }, null, null, null);

                        if (c != null) {
                            String phone = null;
                            // Only the last row read is kept; if the cursor is empty, both fields
                            // are set to null.
                            while (c.moveToNext()) {
                                name = c.getString(c
                                        .getColumnIndex(Phone.DISPLAY_NAME));
                                phone = c.getString(c
                                        .getColumnIndex(Phone.NUMBER));
                            }
                            c.close();
                            if (phone != null)
                            {
                                // Hyphens are turned into spaces and then every space is removed,
                                // so "123-456 789" becomes "123456789".
                                phone = phone.replaceAll("-", " ");
                                phone = phone.replaceAll(" ", "");
                            }
                            mEtContactName.setText(name);
                            mEtSupplierContactsPhone.setText(phone);
                        } else {
                            Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(this, "用户未选择联系人", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
