/*
 * Builds a supplier payment voucher: it loads form defaults (voucher number, clearing accounts,
 * departments), lets the user pick a supplier in another activity, then loads that supplier's open
 * debt sheets into the list. An amount typed into the amount field is spread over the sheets in
 * list order by formatData, while per-row edits made in the adapter come back through the handler,
 * which re-sums the rows and rebinds them through setData. On confirm, checkPayMoney tests the
 * prepayment balance, submit checks the form, and loadAddRequest packs header and per-sheet
 * settlement amounts into the request sent to the server. debtSheetBean holds the current rows and
 * jsonStr the raw list response they are reset from.
 */
package com.quatevex.erpcashier.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.AddReceiptModel;
import com.quatevex.erpcashier.Model.ResponseModel.SuccessModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.Model.entity.AccountBean;
import com.quatevex.erpcashier.Model.entity.CollectionAndPaymentInitBean;
import com.quatevex.erpcashier.Model.entity.PrivateDebtSheetBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ConvertUtils;
import com.quatevex.erpcashier.Util.DialogUtils;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.BillCustomPopWindow;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.dialog.MoneyDialog;
import com.quatevex.erpcashier.View.dialog.MyTipsDialog;
import com.quatevex.erpcashier.activity.SelectPaymentSupplierActivity;
import com.quatevex.erpcashier.adapter.InItDeptAdapter;
import com.quatevex.erpcashier.adapter.InitAccountAdapter;
import com.quatevex.erpcashier.adapter.PayPrivateDeptSheetAdapter;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加供应商付款制单
 */
public class AddPaymentOrderFragment extends BaseDataListFragment {

    @BindView(R.id.receipt_number)
    TextView receiptNumber;
    @BindView(R.id.receipt_date)
    TextView receiptDate;
    @BindView(R.id.member_search)
    ImageView member_search;
    @BindView(R.id.member_name)
    TextView mMainCetSearch;
    @BindView(R.id.receipt_money)
    TextView receiptMoney;
    @BindView(R.id.receipt_remark)
    EditText receipt_remark;
    @BindView(R.id.department_array)
    ImageView department_array;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.account_array)
    ImageView accountArray;
    @BindView(R.id.sale_account)
    TextView sale_account;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_define)
    TextView btn_define;

    /**
     * Request code used to match the supplier picked in SelectPaymentSupplierActivity when
     * onActivityResult is called.
     */
    private static final int REQUEST_CODE_MEMBER = 12318;
    private Request mRequest;
    private Response mResponse;
    private List<AccountBean> accountBeans = new ArrayList<AccountBean>();
    /**
     * Parsed init response; loadAddRequest reads its voucher number, so a submit needs the init
     * request to have returned first.
     */
    CollectionAndPaymentInitBean collectionAndPaymentInitBean;
    private List<CollectionAndPaymentInitBean.ClearingAccounts> accountsList = new ArrayList<>();
    private List<CollectionAndPaymentInitBean.Depts> deptsList = new ArrayList<>();
    /**
     * Supplier chosen in onActivityResult; loadAddRequest takes its name and id, and checkPayMoney
     * reads its prepayment balance.
     */
    private CollectionAndPaymentInitBean.Suppliers mDataBean;
    /**
     * Current debt rows, replaced by each list response and re-parsed from jsonStr in formatData;
     * the handler and setData change its rows in place and write them back at the same index.
     */
    private PrivateDebtSheetBean debtSheetBean;
    /**
     * Sum of the non-negative debt amounts from moneyCount; formatData caps the entered amount at
     * this value.
     */
    private double totalArrears;
    /**
     * Raw JSON of the last debt list; formatData parses it again so each new amount is allocated
     * over rows that are not yet settled.
     */
    private String jsonStr;
    /**
     * Set to true when the amount field gains focus and to false whenever the handler receives a
     * row edit.
     */
    private boolean isformat = true;
    private String client_id;
    private CustomPopWindow mCustomPopWindow;
    private BillCustomPopWindow billCustomPopWindow;
    /**
     * Today's date, split into fields in onCreate.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;
    /**
     * Date shown as preselected in the picker; it starts at today and follows each picked date.
     */
    private String mStartYear;
    private String mStartMonth;
    private String mStratDay;
    private String currentDate;
    private PrivateDebtSheetBean.Data SheetBean;
    /**
     * Index of the row last edited in the adapter, taken from the handler message.
     */
    private int position;
    /**
     * Sum of the settlement amounts of all rows after a row edit; setData caps the amount at this
     * value.
     */
    private double templeArrears;
    /**
     * Chosen clearing account and department; submit refuses to send while either is null.
     */
    private CollectionAndPaymentInitBean.ClearingAccounts mSelectAccount;
    private CollectionAndPaymentInitBean.Depts mSelectDept;
    /**
     * Amount entered for one row in the adapter, taken from the handler message.
     */
    private double minAmout;
    private MyTipsDialog myDialog;

    /**
     * Receives row edits from the adapter, which is given this handler in onCreate; message 1
     * carries the edited row, its index and the amount typed for it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // templeArrears is reset here because the loop below rebuilds it from every row.
            isformat = false;
            templeArrears = 0;
            switch (message.what) {
                case 1:
                    Bundle data = message.getData();
                    SheetBean = (PrivateDebtSheetBean.Data) data.getSerializable("deptsheetBean");
                    position = data.getInt("position");
                    minAmout = data.getDouble("minAmount");
                    // The row is removed and later inserted at the same index, so the list order
                    // stays the same as on screen.
                    debtSheetBean.getData().remove(position);
                    Double amout = Double.parseDouble(SheetBean.getDebt_amount());
                    // An amount of zero settles nothing: for a debt of 100 the settlement is 0 and
                    // the remainder 100. An amount between zero and the debt matches none of these
                    // branches, so the row keeps the amounts it arrived with.
                    if (minAmout == 0) {
                        SheetBean.setShoukuanAmount("" + 0);
                        SheetBean.setJiesuanAmount("" + 0);
                        SheetBean.setRemainingAmount("" + SheetBean.getDebt_amount());
                    } else if (minAmout > Double.parseDouble(SheetBean.getDebt_amount())) {
                        SheetBean.setShoukuanAmount("" + SheetBean.getDebt_amount());
                        SheetBean.setJiesuanAmount("" + SheetBean.getDebt_amount());
                        SheetBean.setRemainingAmount("" + 0);
                    } else if (minAmout < 0) {
                        SheetBean.setShoukuanAmount("" + SheetBean.getDebt_amount());
                        SheetBean.setJiesuanAmount("" + SheetBean.getDebt_amount());
                        SheetBean.setRemainingAmount("" + 0);

                    }
                    // For a negative debt and a smaller negative amount, only that amount is
                    // settled: debt -50 with -20 typed gives settlement -20 and remainder -50 + 20
                    // = -30.
                    if (minAmout < 0 && minAmout > amout) {
                        SheetBean.setShoukuanAmount("" + minAmout);
                        SheetBean.setJiesuanAmount("" + minAmout);
                        Double debt_amount = Double.parseDouble(SheetBean.getDebt_amount()) + Math.abs(minAmout);
                        SheetBean.setRemainingAmount("" + debt_amount);
                    }
                    debtSheetBean.getData().add(position, SheetBean);
                    // Sums the settlement of every row, e.g. 100 + 20 + (-30) = 90, shows it with
                    // two decimals and passes that shown value on to setData.
                    for (int i = 0; i < debtSheetBean.getData().size(); i++) {
                        Double amout1 = Double.parseDouble(debtSheetBean.getData().get(i).getJiesuanAmount());
                        templeArrears += amout1;
                    }
                    receiptMoney.setText(Utils.keepTwoDecimal("" + templeArrears));
                    setData(Double.parseDouble(receiptMoney.getText().toString()));
                    break;
            }
            return false;
        }
    });
    private PayPrivateDeptSheetAdapter mAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * mLayoutId is set here, in onCreate, so it is in place before onCreateView runs; the date
     * fields are filled from today so the picker opens on the current day.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.activity_add_payment_order;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mAdapter = new PayPrivateDeptSheetAdapter(getActivity());
        // Row edits in the list reach this fragment only through this handler.
        mAdapter.setHandler(handler);
        ButterKnife.bind(getActivity());

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mCurrentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get months 1 to 12.
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
        mStartYear = "" + mCurrentYear;
        mStartMonth = "" + mCurrentMonth;
        mStratDay = "" + mCurrentDay;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requests the form defaults for list type -1; the reply fills the voucher number, date,
        // accounts and departments in callbackInitData.
        addRequest(mRequest.requestArrearsInit("-1"));
        //付款金额焦点监听
        receiptMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时
                    isformat = true;
                }
            }
        });
        // The amount dialog opens only when debt rows are loaded, because formatData allocates
        // over those rows.
        receiptMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (debtSheetBean != null && debtSheetBean.getData().size() > 0) {
                    initDialog();
                } else {
                    showToast("未选择付款用户");
                }
            }
        });
        receiptDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows dates from 2001-01-01 to 2050-12-31 and opens on the last
                // picked date; the chosen date is shown as year-month-day.
                TimeUtils.showTimeDialog(getActivity(), "2001", "1",
                        "1",
                        "2050", "12",
                        "31", "" + mStartYear, "" + mStartMonth, "" + mStratDay, new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                mStartYear = year;
                                mStartMonth = month;
                                mStratDay = day;
                                receiptDate.setText(year + "-" + month + "-" + day);
                            }
                        });

            }
        });
        return view;
    }

    //获取付款单list
    private void requestReceiptList(String client_id) {
        // A blank supplier id is replaced by the type "CF"; otherwise the supplier id itself is
        // sent, along with the list type -1.
        String  type;
        if (client_id == null || client_id.trim().length() == 0) {
            type = "CF";
        } else {
            type = client_id;
        }
        addCommonRequest(mRequest.requestArrearsList(type, "-1"));
    }

    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {

    }

    @Override
    public void setUpAdapterData(List currentPageData) {

    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onPullLoading() {
        onRequestSucceed(0, "");
    }

    @Override
    public void showEmptyTip() {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    protected void onRequestCallback(int requestWhat, String json) {
        // Routes each response by its request code; unknown codes are ignored.
        switch (HttpWhat.valueOf(requestWhat)) {
            case HTTP_GET_RECIPE_ANIMAL_LIST:
                callbackShouyaoRecipeList(json);
                if (json.length()== 0){

                }
                break;
            case HTTP_INIT_RECEIPT_DATA:
                callbackInitData(json);
                break;
            case HTTP_GET_ARREARS_LIST:
                // The raw JSON is kept next to the parsed rows so formatData can restore them
                // later. A non-empty list replaces the rows and computes the total; an empty one
                // clears the list and the supplier name, so submit asks for a supplier again.
                debtSheetBean = JSON.parseObject(json, PrivateDebtSheetBean.class);
                this.jsonStr = json;
                if (debtSheetBean != null && debtSheetBean.getData().size() > 0) {
                    mAdapter.getAdapterData().clear();
                    mAdapter.setAdapterData(debtSheetBean.getData());
                    moneyCount();
                } else {
                    mAdapter.getAdapterData().clear();
                    mAdapter.notifyDataSetChanged();
                    showToast("未欠供应商货款");
                    mMainCetSearch.setText("");
                }
                break;
            case HTTP_GET_ADD_COLLECTION:
                // The server message is shown in every case; codes 0 and 200 count as success and
                // close the screen.
                SuccessModel model = JSON.parseObject(json, SuccessModel.class);
                showToast(model.getMessage());
                if (model.getCode() == 0 || model.getCode() == 200)
                    this.finish();

                break;
            default:
                break;
        }

    }

    /**
     * Adds up only the debts whose text does not start with "-", e.g. 100, -30 and 50 give 150,
     * and hands that total to the adapter for display.
     */
    private void moneyCount() {
        totalArrears = 0;
        for (int i = 0; i < debtSheetBean.getTotal(); i++) {
            if (!debtSheetBean.getData().get(i).getDebt_amount().startsWith("-")) {
                totalArrears += Double.parseDouble(debtSheetBean.getData().get(i).getDebt_amount());
            }
        }
        mAdapter.setDate(totalArrears);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Caps the amount at totalArrears, restores the rows from jsonStr and fills them in list
     * order. A row whose debt fits in what is left is settled in full and lowers the rest;
     * negative debts always fit but do not lower it. The first row that does not fit gets the rest
     * as its settlement and the loop stops, so later rows keep their parsed values. Example: debts
     * 100 and 50 with 120 gives 100 settled, then 20 settled and 30 remaining. A negative amount
     * skips the allocation.
     */
    private void formatData(double amount) {
        if (amount > totalArrears) {
            amount = totalArrears;
            receiptMoney.setText("" + totalArrears);
        }
        debtSheetBean = null;
        debtSheetBean = JSON.parseObject(jsonStr, PrivateDebtSheetBean.class);
        if (amount >= 0) {
            for (int i = 0; i < debtSheetBean.getData().size(); i++) {
                PrivateDebtSheetBean.Data data = debtSheetBean.getData().get(i);
                if (Double.parseDouble(data.getDebt_amount()) <= amount) {
                    if (!data.getDebt_amount().startsWith("-")) {
                        amount -= Double.parseDouble(data.getDebt_amount());
                    }
                    data.setJiesuanAmount(data.getDebt_amount());
                    data.setShoukuanAmount(data.getDebt_amount());
                    data.setRemainingAmount("" + 0);
                } else {

                    if (amount == 0 && data.getDebt_amount().startsWith("-")) {
                        data.setJiesuanAmount(data.getDebt_amount());
                        data.setShoukuanAmount(data.getDebt_amount());
                        data.setRemainingAmount("0.00");
                    } else {
                        data.setJiesuanAmount("" + amount);
                        // Only the settlement and remainder are set on a partly paid row; its
                        // other amount field keeps the value it was parsed with.
                        data.setRemainingAmount("" + (Double.parseDouble(data.getDebt_amount()) - amount));
                        break;
                    }
                }
                // The changed row is put back at the same index, so the adapter shows rows in the
                // same order as the server list.
                debtSheetBean.getData().remove(i);
                debtSheetBean.getData().add(i, data);
            }
            mAdapter.getAdapterData().clear();
            mAdapter.setAdapterData(debtSheetBean.getData());
        }
        mAdapter.setDate(totalArrears);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Caps the amount at templeArrears, then walks the rows in order, lowering the amount by each
     * debt that fits. Each row keeps the settlement and remainder already set on it, and its other
     * amount is set equal to its settlement; the rows are then rebound to the adapter. A zero or
     * negative amount only refreshes the list.
     */
    private void setData(double amount) {
        if (amount > templeArrears) {
            amount = templeArrears;
            receiptMoney.setText("" + templeArrears);
        }
        if (amount > 0) {
            for (int i = 0; i < debtSheetBean.getData().size(); i++) {
                PrivateDebtSheetBean.Data data = debtSheetBean.getData().get(i);
                if (Double.parseDouble(data.getDebt_amount()) <= amount) {
                    amount -= Double.parseDouble(data.getDebt_amount());
                    data.setJiesuanAmount(data.getJiesuanAmount());
                    data.setShoukuanAmount(data.getJiesuanAmount());
                    data.setRemainingAmount(data.getRemainingAmount());
                } else {
                    data.setShoukuanAmount(data.getJiesuanAmount());
                    data.setJiesuanAmount(data.getJiesuanAmount());
                    data.setRemainingAmount(data.getRemainingAmount());
                }
                debtSheetBean.getData().remove(i);
                debtSheetBean.getData().add(i, data);
            }
            mAdapter.getAdapterData().clear();
            mAdapter.setAdapterData(debtSheetBean.getData());
        }
        mAdapter.setDate(totalArrears);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from the init response: voucher number, today's date as yyyy-MM-dd, a
     * clearing account and the first department. Accounts of type 4, the type checkPayMoney treats
     * as prepayment, get a blank balance. The last account flagged as default is chosen; if none
     * is flagged, the first account is chosen.
     */
    private void callbackInitData(String salesreturnInitBeanjson) {
        collectionAndPaymentInitBean = JSON.parseObject(salesreturnInitBeanjson, CollectionAndPaymentInitBean.class);
        receiptNumber.setText("单据编号：" + collectionAndPaymentInitBean.getListSn());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        receiptDate.setText(sdf.format(date));
        accountsList = collectionAndPaymentInitBean.getClearingAccounts();
        deptsList = collectionAndPaymentInitBean.getDepts();
        if (accountsList != null && accountsList.size() >= 1) {
            if (accountsList != null && accountsList.size() >= 1) {
                for (int i = 0; i < accountsList.size(); i++) {
                    if (accountsList.get(i).getAccountTypeId().equals(4)) {
                        CollectionAndPaymentInitBean.ClearingAccounts clearingAccounts = accountsList.get(i);
                        accountsList.remove(i);
                        clearingAccounts.setCurrentBalance("");
                        accountsList.add(i, clearingAccounts);
                    }
                    if (accountsList.get(i).getIsDefault().equals(1)) {
                        sale_account.setText(accountsList.get(i).getName());
                        mSelectAccount = accountsList.get(i);
                    }
                }
                if (mSelectAccount == null) {
                    sale_account.setText(accountsList.get(0).getName());
                    mSelectAccount = accountsList.get(0);
                }
            }
        }
        if (deptsList != null && deptsList.size() >= 1) {
            department.setText(deptsList.get(0).getInfo());
            mSelectDept = deptsList.get(0);
        }

    }

    /**
     * Parses a recipe list through Response and passes it to the page hooks: rows go to
     * setUpAdapterData, and a null or empty list or a failure ends in showEmptyTip.
     */
    private void callbackShouyaoRecipeList(String response) {
        mResponse.responseVerterinaryRecipeList(response, new RequestCallback<VeterinaryRecipeModel>() {
            @Override
            public void onSuccess(VeterinaryRecipeModel object) {
                setCurrentPageInfo(0, 0);
                if (!Utils.isNull(object.data)) {
                    if (object.data.size() > 0) {
                        setUpAdapterData(object.data);
                        showNoMore();
                    } else {
                        showEmptyTip();
                    }
                } else {
                    showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                setCurrentPageInfo(0, 0);
                showEmptyTip();
            }
        });
    }

    /**
     * Clicks that Utils.isDoubleClick reports as repeats are dropped before any action runs.
     */
    @OnClick({R.id.department_array, R.id.account_array, R.id.btn_cancel, R.id.btn_define, R.id.member_search})
    public void onViewClicked(View view) {
        if (Utils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.department_array:
                showDeptList(department_array);
                break;
            case R.id.account_array:
                // The account popup opens only when accounts exist; otherwise a toast asks the
                // user to add one.
                if (accountsList == null || accountsList.size() == 0) {
                    showToast("当前无结算账户，请添加后选择");
                } else {
                    showList(accountArray);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_define:
                checkPayMoney();
                break;
            case R.id.member_search:
                // The picker gets isChoose set to true; the chosen supplier comes back in
                // onActivityResult under REQUEST_CODE_MEMBER.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChoose", true);
                openActivityForResult(SelectPaymentSupplierActivity.class, REQUEST_CODE_MEMBER, bundle);
                break;
        }
    }

    /**
     * Checks in order: account, department, supplier name, then a non-empty amount other than "0";
     * the first failed check shows its toast and nothing is sent.
     */
    private void submit() {
        if (null == mSelectAccount) {
            showToast("请选择结算账户");
        } else if (null == mSelectDept) {
            showToast("请选择部门");
        } else if (mMainCetSearch.getText().toString().trim().length() < 1 || mMainCetSearch.getText().toString() == null || mMainCetSearch.getText().toString().trim().equals("")) {
            showToast("请选择供应商");
        } else if (receiptMoney.getText().toString().trim().length() == 0 || receiptMoney.getText().toString() == null || receiptMoney.getText().toString().trim().equals("0")) {
            showToast("请输入付款金额");

        } else {
            loadAddRequest();
            // Builds the request model from the form and the rows and sends it as a new debt
            // entry; a success reply closes the screen in onRequestCallback.
            addRequest(mRequest.requestAddDebt(loadAddRequest()));
        }
    }

    /**
     * 若账户为预付款账户，提交前校验余额
     */
    private void checkPayMoney() {
        // Only a type 4 account with a chosen supplier is checked against the supplier's
        // prepayment balance. With a balance of 80, an amount of 100 is refused and 80 is sent. An
        // empty amount goes on to submit, which rejects it.
        if (mSelectAccount != null && mDataBean != null && mSelectAccount.getAccountTypeId().equals(4)) {
            if (Double.parseDouble(mDataBean.getPrepaymentBalance()) <= 0) {
                showToast("预付款账户金额为零，无法付款");
            } else if (Double.parseDouble(mDataBean.getPrepaymentBalance()) > 0) {
                if (receiptMoney.getText().toString().trim().length() == 0) {
                    submit();
                } else if (Double.parseDouble(mDataBean.getPrepaymentBalance()) < Double.parseDouble(receiptMoney.getText().toString().trim())) {
                    showToast("预付款账户金额不足，请支出当前余额");
                } else {
                    submit();
                }
            }

        } else {
            submit();
        }
    }

    /**
     * Header values come from the form, with list type -1 and contact type 2 fixed. mSelectDept,
     * mSelectAccount and mDataBean must be set, so it is called only from submit after its checks.
     * Each row's unsettled amount is debt minus settlement, e.g. 100 - 20 gives "80.0".
     */
    private AddReceiptModel loadAddRequest() {
        AddReceiptModel model = new AddReceiptModel();
        model.setList_type("-1");
        model.setList_sn(collectionAndPaymentInitBean.getListSn());
        model.setOperate_time_d(receiptDate.getText().toString().trim());
        model.setOperate_department_id("" + mSelectDept.getId());
        model.setContacts_client_type("2");
        model.setContacts_client_name(mDataBean.getSupplierName());
        model.setContacts_client_id(mDataBean.getSupplierId());
        model.setClearing_amount(receiptMoney.getText().toString().trim());
        model.setClearing_account_id("" + mSelectAccount.getAccountId());
        model.setRemark(receipt_remark.getText().toString().trim());
        List<AddReceiptModel.Data> dataList = new ArrayList<>();
        for (int i = 0; i < debtSheetBean.getData().size(); i++) {
            PrivateDebtSheetBean.Data data = debtSheetBean.getData().get(i);
            AddReceiptModel.Data data1 = new AddReceiptModel.Data();
            data1.setPurchase_recede_id(data.getPurchase_recede_id());
            data1.setCreate_time(data.getCreate_time());
            data1.setDanju_type(data.getDanju_type());
            data1.setPurchase_id(data.getPurchase_id());
            data1.setType(data.getType() + "");
            data1.setPurchase_sn(data.getPurchase_sn());
            data1.setDebt_amount(data.getDebt_amount());
            data1.setClearing_amount(data.getJiesuanAmount());
            data1.setUnclearing_amount((Double.parseDouble(data.getDebt_amount()) - Double.parseDouble(data.getJiesuanAmount())) + "");
            data1.setClearing_amount_input(data.getClearing_amount_input());
            dataList.add(data1);
        }
        model.setData(dataList);
        return model;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for REQUEST_CODE_MEMBER is handled; the old rows are cleared, the
        // new supplier's debts are requested and the amount is emptied, since the rows it was
        // allocated over are gone.
        if (requestCode == REQUEST_CODE_MEMBER && resultCode == Activity.RESULT_OK) {
            mAdapter.getAdapterData().clear();
            mDataBean = (CollectionAndPaymentInitBean.Suppliers) data.getSerializableExtra("supplier_detail");
            mMainCetSearch.setText(mDataBean.getSupplierName());
            client_id = mDataBean.getSupplierId();
            requestReceiptList(client_id);
            receiptMoney.setText(null);
        }
    }

    //切换部门操作
    private void showDeptList(View targetView) {
        //初始化popupwindow
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        // Any open department popup is closed first, so only one exists at a time. The new one is
        // twice the anchor's width, its height follows the number of departments, and it shows 10
        // pixels below the anchor.
        View contentView = getContentView(targetView, true);
        ConvertUtils.toPx(getActivity(), 40);
        //控制popoupwindow显示的位置
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)//显示的布局
                .size(targetView.getWidth() * 2, DialogUtils.getDialogHeight(deptsList == null ? 0 : deptsList.size()))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(targetView, 0, 10, Gravity.TOP);
    }

    //切换账户操作
    private void showList(View targetView) {
        //初始化popupwindow
        if (billCustomPopWindow != null) {
            billCustomPopWindow.dissmiss();
            billCustomPopWindow = null;
        }
        // Same as the department popup, but it lists the clearing accounts and is kept in
        // billCustomPopWindow.
        View contentView = getContentView(targetView, false);
        //控制popoupwindow显示的位置
        billCustomPopWindow = new BillCustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)//显示的布局
                .size(targetView.getWidth() * 2, DialogUtils.getDialogHeight(accountsList == null ? 0 : accountsList.size()))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(targetView, 0, 10, Gravity.TOP);
    }

    /**
     * Inflates the shared pop_list layout with a vertical list and attaches the department or
     * account adapter.
     */
    private View getContentView(View targetView, boolean isDept) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = creatAdapter(isDept);
        recyclerView.setAdapter(adapter);
        return contentView;
    }

    /**
     * A click stores the choice, updates its label and closes the popup. The field that holds the
     * popup is assigned when the popup is shown, before any click can happen.
     */
    private RecyclerView.Adapter creatAdapter(boolean isDept) {

        if (isDept) {
            InItDeptAdapter adapter = new InItDeptAdapter();
            adapter.setOnItemClickListener(new InItDeptAdapter.OnItemClickListener() {
                @Override
                public void onClick(CollectionAndPaymentInitBean.Depts depts) {
                    mSelectDept = depts;
                    department.setText(depts.getInfo());
                    mCustomPopWindow.dissmiss();
                }
            });
            adapter.setData(deptsList);
            return adapter;
        } else {
            InitAccountAdapter adapter = new InitAccountAdapter();
            adapter.setOnItemClickListener(new InitAccountAdapter.OnItemClickListener() {
                @Override
                public void onClick(CollectionAndPaymentInitBean.ClearingAccounts clearingAccounts) {
                    mSelectAccount = clearingAccounts;
                    sale_account.setText(clearingAccounts.getName());
                    billCustomPopWindow.dissmiss();
                }
            });
            adapter.setData(accountsList);
            return adapter;
        }
    }

    private void initDialog() {
        // The dialog opens with the current amount text; on confirm the new text replaces it and
        // is allocated over the rows.
        MoneyDialog dialog = new MoneyDialog(getActivity(), receiptMoney.getText().toString().trim());
        dialog.setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String moneys) {
                dialog.dismiss();
                receiptMoney.setText(moneys);
                // An empty text only clears the amount; anything else must parse as a number.
                if (Utils.isNull(moneys)) {
                    return;
                }
                // The amount is applied with formatData, so the per-row values are rebuilt from
                // the server list rather than from earlier edits.
                formatData(Double.parseDouble(moneys));
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * 预付款账户金额不足弹窗提醒
     */
    private void initTipsDialog() {
        // Warns that the prepayment account is short and offers to pay its current balance
        // instead.
        myDialog = new MyTipsDialog(getActivity(), R.style.dialog);
        myDialog.setTitle("警告！");
        myDialog.setMessage("预付款账户金额不足，支出当前余额：" + mSelectAccount.getCurrentBalance());
        myDialog.setYesOnclickListener("确定", new MyTipsDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                showToast("确定");
                // Confirming replaces the amount with the account's current balance and allocates
                // it over the rows, the same way as a typed amount.
                receiptMoney.setText(mSelectAccount.getCurrentBalance());
                formatData(Double.parseDouble(mSelectAccount.getCurrentBalance()));
                // After a one-second pause on a new thread, submit runs and the dialog is closed
                // and its reference cleared.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1 * 1000);
                            submit();
                            myDialog.dismiss();
                            myDialog = null;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
            }
        });

        // Cancelling only closes the dialog and clears the reference; the amount and the rows stay
        // as they are.
        myDialog.setNoOnclickListener("取消", new MyTipsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                showToast("取消");
                myDialog.dismiss();
                myDialog = null;
            }
        });
        myDialog.show();
    }

}
