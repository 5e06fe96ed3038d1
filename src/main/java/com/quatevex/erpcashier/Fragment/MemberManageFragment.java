/*
 * Shows a paginated, searchable list of store members and lets staff open a member's details,
 * sales documents or point adjustment, add members, or (when the host intent carries "isChoose")
 * return one tapped member to the caller. The first load stores member ranks in a local table on a
 * background thread before asking the presenter for page 1; the presenter then calls back
 * setCurrentPageInfo, setCount, setUpAdapterData, showNoMore or the empty and offline hooks. Every
 * loaded row goes into memberList, and rows with a positive balance also go into memberSelectList;
 * the balance switch picks which of the two the adapter shows. A camera scan of an ID card's front
 * side is read by OCR, its ID number is searched, and an empty result offers to add that person as
 * a new member.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.IView.IViewAddMembersList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.MemberDetailModel;
import com.quatevex.erpcashier.Model.RequestModel.MembersModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Presenter.PresenterAddMembersList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.FileUtil;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.dialog.RxMemberDialogSureCancel;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.SalesDocumentsActivity;
import com.quatevex.erpcashier.activity.member.AddMemberActivity;
import com.quatevex.erpcashier.activity.member.MemberDetailActivity;
import com.quatevex.erpcashier.activity.member.PointManageActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.MembersAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view and as the EasyPermissions callback target for the camera
 * permission.
 */
public class MemberManageFragment extends BaseDataListFragment implements IViewAddMembersList,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.main_iv_scan)
    ImageView mainIvScan;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.cl_choose)
    ConstraintLayout cl_choose;

    private MembersAdapter mAdapter;
    private PresenterAddMembersList mPresenter;
    private String keyword;

    /**
     * Used both as the permission request code and as the request code for the OCR camera
     * activity, so both flows come back under one code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    //扫描会员后填充客户信息
    public static final int REQUEST_CODE_ADD = 103;
    // 积分修改界面
    public static final int REQUEST_CHANGE_POINT = 104;

    /**
     * Member total shown in mTvCount, set from setCount and raised by one when a member is added
     * while no keyword is active.
     */
    private int countSum;

    /**
     * Every row loaded so far across pages, in load order, with newly added members put at the
     * front.
     */
    private List<MembersListModel.DataBean> memberList = new ArrayList<>();
    /**
     * The subset of memberList whose user_money is above 0.00001, shown in place of memberList
     * when the balance filter is on.
     */
    private List<MembersListModel.DataBean> memberSelectList = new ArrayList<>();

    /**
     * Left empty: loading starts from the first global layout in onCreateView and from the refresh
     * hooks below.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void closeActivity() {

    }

    /**
     * When true, a pull-to-refresh reports success with no data instead of reloading; searches and
     * refreshes reset it to false.
     */
    private boolean isScanResult = false;

    /**
     * Choose mode, read from the host activity's intent: a tapped or newly added member is
     * returned to the caller instead of opening its details.
     */
    boolean isChoose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must be set before super.onCreateView runs, since that call's returned
        // view already holds the bound widgets.
        mLayoutId = R.layout.fragment_add_members;

        mPresenter = new PresenterAddMembersList(this);
        mAdapter = new MembersAdapter();

        // Emptying the local rank table makes the first requestMembersList call fetch ranks again
        // before the member list.
        DaoUtils.getMemberDetailrInstance().clear();

        mAdapter.setOnSelectedChangeListener(new MembersAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(MembersListModel.DataBean selected) {
                // In choose mode the host activity finishes with RESULT_OK and the member under
                // "member_detail"; otherwise the detail screen opens.
                if (isChoose) {
                    Intent intent = new Intent();
                    intent.putExtra("member_detail", selected);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //打开会员详情
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member_detail", selected);
                    openActivity(MemberDetailActivity.class, bundle);
                }
            }
        });

        mAdapter.setOnFuctionListener(new MembersAdapter.OnFuctionListener() {
            @Override
            public void onPoint(MembersListModel.DataBean selected, int position) {
                // Needs the "jfxg" right; the row position is sent along and comes back in the
                // result so onActivityResult can replace that row.
                if (UserInfoManager.getAuth().contains("jfxg")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member_detail", selected);
                    bundle.putInt("position", position);
                    openActivityForResult(PointManageActivity.class, REQUEST_CHANGE_POINT, bundle);
                } else {
                    showRequiredToast("当前无积分管理权限,请与店铺管理员联系");
                }
            }

            @Override
            public void onSale(MembersListModel.DataBean selected) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("member_detail", selected);
                openActivity(SalesDocumentsActivity.class, bundle);
            }

            @Override
            public void onDetail(MembersListModel.DataBean selected) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("member_detail", selected);
                openActivity(MemberDetailActivity.class, bundle);
            }
        });

        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                // An adapter with no rows switches to the empty view without touching memberList
                // or memberSelectList.
                showEmptyDataNoChange();
            }
        });

        memberList = new ArrayList<>();

    }

    /**
     * Its return value becomes the editor action's "handled" flag: a blank box shows a toast and
     * returns false so the keyboard keeps its default action.
     */
    private boolean searchgoods() {
        String keyword = mainCetSearch.getText().toString();
        if (Utils.isNull(keyword)) {
            showToast("请输入搜索关键词！");
            return false;
        } else {
            searchGoodsList(keyword);
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or a hardware Enter key; event is null for
                // soft-keyboard actions, so it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return searchgoods();
                }
                return false;
            }
        });

        mainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                // Clearing the box drops the keyword and reloads the unfiltered list from page 1.
                refreshMembers();
            }
        });

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isChoose")) {
            isChoose = bundle.getBoolean("isChoose");
        }

        // The add-member menu is offered only to accounts holding the "xzhy" right.
        if (UserInfoManager.getAuth().contains("xzhy")) {
            setHasOptionsMenu(true);
        }

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The first page is requested after the first layout pass, when the bound views exist;
        // removing the listener is guarded because that method exists only from API 16.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                refreshMembers();
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_member, menu);
    }

    /**
     * Starts a fresh keyword search at page 1 and keeps the keyword so later pages and the empty
     * view use it; it calls the two-argument request directly, skipping the rank table check.
     */
    public void searchGoodsList(String keyword) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        this.keyword = keyword;
        isScanResult = false;
        requestMembersList(keyword, mPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The new member comes back through onActivityResult under REQUEST_CODE_ADD.
                openActivityForResult(AddMemberActivity.class, REQUEST_CODE_ADD, new Bundle());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_search, R.id.main_iv_scan, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                searchgoods();
                break;
            case R.id.main_iv_scan:
                requestPermissions();
                break;
            case R.id.tv_choose:
                showChoose();
                break;
        }
    }

    /**
     * Whether the balance filter is applied; the popup switch starts from this value and the
     * confirm button writes it back.
     */
    private boolean isBalanceShow = false;

    private CustomPopWindow mCustomPopWindow;

    /**
     * Opens a dropdown under cl_choose with a balance switch and dims the main layout to 0.2 alpha
     * until the popup is dismissed; the clear button only unchecks the switch, and nothing is
     * applied until confirm.
     */
    private void showChoose() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_view, null);

        final SwitchCompat sc_choose = (SwitchCompat) contentView.findViewById(R.id.sc_choose);
        Button btn_clear = (Button) contentView.findViewById(R.id.btn_clear);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);

        sc_choose.setChecked(isBalanceShow);

        sc_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The filter takes effect when confirmed.
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sc_choose.setChecked(false);
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                // Confirm stores the switch state, then rebuilds the adapter from the matching
                // list without a new request, so the filter works only on rows already loaded.
                isBalanceShow = sc_choose.isChecked();

                mAdapter.getAdapterData().clear();

                if (sc_choose.isChecked()) {
                    mAdapter.setAdapterData(memberSelectList);
                } else {
                    mAdapter.setAdapterData(memberList);
                }

                mAdapter.notifyDataSetChanged();

            }
        });

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mRlMain.setAlpha(1.0f);
                    }
                })
                .setView(contentView)
                .size(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(cl_choose, 0, 10);
        mRlMain.setAlpha(0.2f);
    }

    /**
     * 动态权限申请
     */
    public void requestPermissions() {
        if (getActivity() == null) {
            return;
        }

        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, CommonApplication.getInstance().getResources().getString(R.string.camera_please), REQUEST_CODE_CAMERA, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls one of the two callbacks
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast(CommonApplication.getInstance().getResources().getString(R.string.camera_error));
    }

    /**
     * 打开扫描界面
     */
    private void openScan() {
        if (getActivity() == null) {
            return;
        }
        noaudo();
    }

    /**
     * Starts the OCR camera for an ID card's front side and writes the photo to the shared save
     * file; this launch also turns on the native options that the comments below describe.
     */
    private void audo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the OCR camera for an ID card's front side, writing the photo to the path that
     * onActivityResult later reads back.
     */
    private void noaudo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * Handles three results: a camera scan, a newly added member, and a changed point balance; any
     * other code or a cancelled result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，身份证正面识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                Bundle bundle = data.getExtras();
                // A "textType" extra holds text read directly and is searched as is; without it
                // the saved photo goes through ID card OCR.
                if (bundle.containsKey("textType")) {
                    String textType = bundle.getString("textType");
                    mainCetSearch.setText(textType);
                    if (!Utils.isNull(textType)) {
                        mainCetSearch.setSelection(textType.length());
                        searchGoodsList(textType);
                    }
                } else {
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    // Taken again from FileUtil.getSaveFile, the same path handed to the camera as
                    // its output file.
                    String filePath = FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath();
                    // 获得有效证件照片是正面还是反面
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);

                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            // In choose mode the new member is returned to the caller at once; otherwise it is put
            // at the top of the loaded rows without a new request.
            MembersListModel.DataBean bean = (MembersListModel.DataBean) data.getSerializableExtra("member_detail");

            if (isChoose) {
                Intent intent = new Intent();
                intent.putExtra("member_detail", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                memberList.add(0, bean);

                // The count is raised only when no keyword is active, so a search's count is left
                // as it is.
                if (Utils.isNull(keyword)) {
                    countSum++;
                    mTvCount.setText(String.format(getResources().getString(R.string.member_sum), countSum));
                }

                // The balance filter threshold: a user_money of "0.00" stays out of
                // memberSelectList and "0.01" goes in.
                if (Double.parseDouble(bean.user_money) > 0.00001) {
                    memberSelectList.add(0, bean);
                }


                mAdapter.getAdapterData().clear();

                if (isBalanceShow) {
                    mAdapter.setAdapterData(memberSelectList);
                } else {
                    mAdapter.setAdapterData(memberList);
                }

                mAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == REQUEST_CHANGE_POINT && resultCode == Activity.RESULT_OK) {
            // position indexes the list that was on screen when the point screen opened, so set()
            // is applied to that list and returns the row it replaced.
            MembersListModel.DataBean bean = (MembersListModel.DataBean) data.getSerializableExtra("member_detail");
            int position = data.getIntExtra("position", -1);

            mAdapter.getAdapterData().clear();

            if (isBalanceShow) {
                // The replaced row is then found in the other list and swapped there too; for
                // example, row 2 of the filtered list might be row 5 of memberList.
                replaceMember(memberList, memberSelectList.set(position, bean), bean);
                mAdapter.setAdapterData(memberSelectList);
            } else {
                replaceMember(memberSelectList, memberList.set(position, bean), bean);
                mAdapter.setAdapterData(memberList);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the old row by indexOf, which uses the row's equals, and swaps in the new one; the
     * list stays unchanged when the row is not found.
     */
    private void replaceMember(List<MembersListModel.DataBean> list, MembersListModel.DataBean old, MembersListModel.DataBean bean) {
        int index = list.indexOf(old);
        if (index >= 0) {
            list.set(index, bean);
        }
    }

    /**
     * Turns an OCR field into text, giving an empty string for a missing field so the dialog never
     * shows "null".
     */
    private String wordText(Object word) {
        return word == null ? "" : word.toString();
    }

    /**
     * Sends the saved photo to ID card OCR with direction detection and image quality 40 on a 0 to
     * 100 scale, where lower values mean smaller, faster requests.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(40);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The result is kept so that, if the ID number matches no member,
                // showEmptyDataNoChange can open the add dialog filled with these fields.
                mResult = result;
                if (result != null) {
                    // 姓名
                    String name = "";
                    if (result.getName() != null) {
                        name = result.getName().toString();
                    }

                    // 性别
                    String gender = "";
                    if (result.getGender() != null) {
                        gender = result.getGender().toString();
                    }

                    // 民族
                    String ethnic = "";
                    if (result.getEthnic() != null) {
                        ethnic = result.getEthnic().toString();
                    }

                    // 身份证号码
                    String idNumber = "";
                    if (result.getIdNumber() != null) {
                        idNumber = result.getIdNumber().toString();
                    }

                    // 家庭住址
                    String address = "";
                    if (result.getAddress() != null) {
                        address = result.getAddress().toString();
                    }

                    // Only the ID number is put into the search box and searched; an empty number
                    // shows a failure toast and drops the kept result.
                    mainCetSearch.setText(idNumber);

                    if (!Utils.isNull(idNumber)) {
                        mainCetSearch.setSelection(idNumber.length());
                        searchGoodsList(idNumber);
                    } else {
                        Utils.showRequiredToast(Utils.getString(R.string.ocr_id_card_fail));
                        mResult = null;
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR error shows the same failure toast; the previous mResult is left as it
                // was.
                Utils.showRequiredToast(Utils.getString(R.string.ocr_id_card_fail));
            }
        });
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * After a scan the refresh just reports success with no data; otherwise it runs the keyword
     * search or, for a blank box, the full reload, and then the full reload below.
     */
    @Override
    protected void onPullLoading() {
        if (isScanResult) {
            onRequestSucceed(0, null);
            return;
        }

        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshMembers();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }

        refreshMembersList();
    }

    /**
     * Clears the scan flag and keyword so the next request loads every member.
     */
    private void refreshMembers() {
        isScanResult = false;
        keyword = "";
        refreshMembersList();
    }

    /**
     * Empties the adapter right away, returns to page 1, and requests through the rank check.
     */
    private void refreshMembersList() {
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestMembersList();
    }

    private void requestMembersList() {
        // Member ranks must be in the local table before the list is requested. onCreate clears
        // that table, so the first load of each fragment fetches them on a background thread and
        // then requests the list back on the main thread. Later loads skip straight to the request.
        if (DaoUtils.getMemberDetailrInstance().isNull()) {
            //本地没有会员等级时，先获取会员等级并存入数据库
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    // GET request to the member rank endpoint, tagged with a user agent built from
                    // the API user agent plus the store id.
                    String apiUrl = Api.getApiUrl() + "/mobile/member/get-member-rank";
                    //1、创建请求
                    Request<String> request = NoHttp.createStringRequest(apiUrl, RequestMethod.GET);
                    //1.5、设置UserAgent
                    String userAgent = Api.getUserAgent() + Api.getStoreId();
                    request.setUserAgent(userAgent);
                    //2、同步执行请求并返回响应数据
                    Response<String> response = NoHttp.startRequestSync(request);

                    //判断响应码
                    if (response.responseCode() == 200) {
                        //获取返回文本
                        String data = response.get();
                        LogUtil.logPrint("----------------获取会员等级---------------");
                        LogUtil.logPrint("response=" + data);

                        try {

                            //转换JSON
                            JSONObject dataObj = new JSONObject(data);
                            // Only code 0 counts as success; any other code ends in
                            // onRequestFailed.
                            int code = dataObj.getInt("code");

                            if (code == 0) {

                                //获取Data中的数据
                                List<MemberDetailModel> list = new ArrayList<MemberDetailModel>();

                                try {
                                    // "data" maps each level id to its name and "rank" maps level
                                    // ids to their discounts; a level is stored only when it
                                    // appears in both.
                                    JSONObject jsonObject = dataObj.getJSONObject("data");
                                    //获取折扣
                                    JSONObject jsonOff = dataObj.getJSONObject("rank");

                                    Iterator<String> iterit = jsonObject.keys();//获得键值对迭代器

                                    while (iterit.hasNext()) {
                                        String levelId = iterit.next();
                                        String levelName = jsonObject.getString(levelId);

                                        if (jsonOff.has(levelId)) {
                                            MemberDetailModel model = new MemberDetailModel();
                                            model.setLevel(levelId);
                                            model.setLevelName(levelName);
                                            model.setRankNum(jsonOff.getString(levelId));
                                            list.add(model);
                                        }
                                    }
                                } catch (JSONException e) {
                                    //这时就是无折扣
                                    MemberDetailModel model = new MemberDetailModel();
                                    model.setLevel("1008611");
                                    model.setLevelName("无");
                                    model.setRankNum("10.00");
                                    list.add(model);
                                }

                                //存入数据库
                                DaoUtils.getMemberDetailrInstance().insert(list);

                                //会员等级存好后回到主线程再请求会员列表
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses the keyword and page current when the post runs, so
                                        // a search typed while ranks were loading is the one
                                        // requested.
                                        requestMembersList(keyword, mPage);
                                    }
                                });

                            } else {
                                // A non-zero code reports failure, as do a non-200 response and a
                                // parse exception.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onRequestFailed(0, "");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    onRequestFailed(0, "");
                                }
                            });
                        }

                    } else {
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                onRequestFailed(0, "");
                            }
                        });
                    }
                }
            }.start();
        } else {
            // Ranks are already stored, so the list is requested straight away on the calling
            // thread.
            requestMembersList(keyword, mPage);
        }
    }

    /**
     * Builds the keyword and page request and registers it with the base class; its response
     * reaches the presenter through onRequestCallback.
     */
    private void requestMembersList(String keyword, int page) {
        MembersModel model = new MembersModel(keyword, page);
        addCommonRequest(mPresenter.request().requestMembersList(model));
    }

    /**
     * Only loads when pages remain; for example, with mPage 2 and mTotalPage 3 it asks for page 3
     * and shows a loading row at the bottom meanwhile.
     */
    @Override
    protected void onLoadMore() {
        if (mPage < mTotalPage) {
            ++mPage;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestMembersList();
        }
    }

    @Override
    protected void onRequestCallback(int what, String msg) {
        mPresenter.requestCallback(what, msg);
    }

    /**
     * The last OCR result whose ID number is being searched; it is cleared once the add dialog
     * opens or when OCR finds no ID number.
     */
    private IDCardResult mResult;

    /**
     * Shows the recognised fields in an editable dialog; confirm opens AddMemberActivity under
     * REQUEST_CODE_ADD, so the saved member comes back into this list.
     */
    private void showIdCardDialog(String name, String sex, String birthday, String num, String address, String nation) {
        //显示信息
        final RxMemberDialogSureCancel rxDialogSureCancel = new RxMemberDialogSureCancel(getActivity(), R.style.dialog_soft_input);
        rxDialogSureCancel.setTitle(Utils.getString(R.string.ocr_id_card_add));
        rxDialogSureCancel.setContent(name, sex, birthday, num, address, nation);
        rxDialogSureCancel.getTitleView().setTextColor(0xFF000000);

        rxDialogSureCancel.setOnIdCardListener(new RxMemberDialogSureCancel.OnIdCardListener() {
            @Override
            public void sureContent(String name, String sex, String birthday, String num, String address, String nation) {
                rxDialogSureCancel.cancel();

                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("sex", sex);
                bundle.putString("birthday", birthday);
                bundle.putString("num", num);
                bundle.putString("address", address);
                bundle.putString("nation", nation);
                openActivityForResult(AddMemberActivity.class, REQUEST_CODE_ADD, bundle);
            }
        });

        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Clears only the adapter, keeping memberList and memberSelectList; a search that comes back
     * empty shows the search-empty text, and after an ID card scan it opens the add dialog once.
     */
    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        if (!Utils.isNull(keyword)) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(0);

            if (mResult != null) {
                showIdCardDialog(wordText(mResult.getName()), wordText(mResult.getGender()), wordText(mResult.getBirthday()),
                        wordText(mResult.getIdNumber()), wordText(mResult.getAddress()), wordText(mResult.getEthnic()));
                mResult = null;
            }
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        }

        mRecyclerView.showEmptyView();
    }

    /**
     * A truly empty response also drops both cached lists before showing the empty view.
     */
    @Override
    public void showEmptyTip() {
        memberList.clear();
        memberSelectList.clear();
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int mPage, int mTotalPage) {
        this.mPage = mPage;
        this.mTotalPage = mTotalPage;
    }

    /**
     * Page 1 replaces all cached rows and later pages append; for example, a page of 20 rows with
     * 3 balances above zero adds 20 to memberList and 3 to memberSelectList.
     */
    @Override
    public void setUpAdapterData(List dataList) {
        List<MembersListModel.DataBean> list = new ArrayList<>();

        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
            memberList.clear();
            memberSelectList.clear();
        }

        if (dataList != null && dataList.size() > 0) {
            for (int i = 0, count = dataList.size(); i < count; i++) {
                MembersListModel.DataBean bean = (MembersListModel.DataBean) dataList.get(i);
                memberList.add(bean);
                list.add(bean);

                if (Double.parseDouble(bean.user_money) > 0.00001) {
                    memberSelectList.add(bean);
                }
            }
        }

        // The adapter is rebuilt from the whole cached list each time, which also removes the
        // loading row added by onLoadMore.
        mAdapter.getAdapterData().clear();

        if (isBalanceShow) {
            mAdapter.setAdapterData(memberSelectList);
        } else {
            mAdapter.setAdapterData(memberList);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // Page 1 gets no "no more" footer, so a short single-page list ends without one.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    /**
     * Removes the pending loading row; rows already on screen stay with a toast, and an empty list
     * switches to the offline view.
     */
    @Override
    public void showOfflineTip() {
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        dropLoadingRow(mAdapter);
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        // Retrying from the offline view reloads from page 1 through the rank check.
        refreshMembersList();
    }

    @Override
    public void refreshData() {
        refreshMembersList();
    }

    /**
     * Stores the presenter's member total and shows it in the member_sum format.
     */
    @Override
    public void setCount(int count) {
        countSum = count;
        mTvCount.setText(String.format(getResources().getString(R.string.member_sum), countSum));
    }

}
