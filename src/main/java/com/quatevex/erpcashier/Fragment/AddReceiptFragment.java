/*
 * Records a receipt that settles a picked member's outstanding debts. When the view is created it
 * fetches the list number, clearing accounts and departments. Picking a member through
 * MemberManageActivity fetches that member's debt rows, which onRequestCallback stores in
 * debtSheetBean and jsonStr and sums into totalArrears. An amount typed into MoneyDialog is spread
 * over the rows by formatData, while per-row edits in the adapter come back through handler, which
 * re-totals them and calls setData. Confirming checks the selections, turns the rows into an
 * AddReceiptModel and submits it, closing the screen on success; onCreate runs its body through
 * ScreenAspect's around advice.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.AddReceiptModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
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
import com.quatevex.erpcashier.activity.member.MemberManageActivity;
import com.quatevex.erpcashier.adapter.InItDeptAdapter;
import com.quatevex.erpcashier.adapter.InitAccountAdapter;
import com.quatevex.erpcashier.adapter.PrivateDeptSheetAdapter;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Rows, selections and running totals live in fields shared by the callbacks below, so the order
 * of events matters: init data must arrive before a confirm, and a debt list before the amount
 * dialog or row edits. mRecyclerView, mLayoutId, addRequest, addCommonRequest, showToast and
 * finish are inherited from BaseDataListFragment.
 */
public class AddReceiptFragment extends BaseDataListFragment {
  @BindView(R.id.btn_cancel) TextView btn_cancel;
  @BindView(R.id.btn_define) TextView btn_define;
  @BindView(R.id.prant_layout) RelativeLayout prant_layout;

  //搜索
  @BindView(R.id.member_search) ImageView member_search;
  @BindView(R.id.member_name) TextView mMainCetSearch;
  private Request mRequest;
  /**
   * Request code for the member picker; onActivityResult acts only when this code comes back
   * together with RESULT_OK.
   */
  private static final int REQUEST_CODE_MEMBER = 12318;

  @BindView(R.id.receipt_number) TextView receiptNumber;
  @BindView(R.id.receipt_date) TextView receiptDate;
  @BindView(R.id.receipt_money) TextView receiptMoney;
  @BindView(R.id.receipt_remark) EditText receipt_remark;//备注

  @BindView(R.id.sale_account) TextView sale_account;//收款账户
  @BindView(R.id.account_array) ImageView accountArray;

  private List<AccountBean> accountBeans = new ArrayList<>();


  @BindView(R.id.department) TextView department;//部门
  @BindView(R.id.department_array) ImageView department_array;
  /**
   * Set by callbackInitData; loadAddRequest reads its list number, so a confirm needs the init
   * reply to have arrived first.
   */
  CollectionAndPaymentInitBean collectionAndPaymentInitBean;//收付款初始化数据
  private PrivateDeptSheetAdapter mAdapter;//添加收款适配器

  /**
   * Parsed debt list; formatData, setData and handler rewrite its rows in place, and
   * loadAddRequest turns each row into one payload entry.
   */
  private PrivateDebtSheetBean debtSheetBean;//欠款汇总

  /**
   * Sum of the non-negative debt amounts from moneyCount; formatData caps a typed amount at it,
   * and it is handed to the adapter through setDate.
   */
  private double totalArrears;//总欠款

  private MembersListModel.DataBean mDataBean;//选中的会员
  private List<CollectionAndPaymentInitBean.ClearingAccounts> accountsList =
      new ArrayList<>();//结算账户列表
  private List<CollectionAndPaymentInitBean.Depts> deptsList =
      new ArrayList<>();//部门
  private CollectionAndPaymentInitBean.ClearingAccounts mSelectAccount;//选中的结算账户
  private CollectionAndPaymentInitBean.Depts mSelectDept;//选中部门
  /**
   * Raw text of the last debt-list reply, kept so formatData can reparse it and start each
   * allocation from the server's untouched rows.
   */
  private String jsonStr;
  private Response mResponse;
  /**
   * Amount the adapter sends for one row under the key minAmount; handler compares it with that
   * row's debt.
   */
  private double minAmout;//结算金额
  private boolean isformat = true;
  /**
   * Today as yyyy-MM-dd, shown as the default receipt date once the init data arrives.
   */
  private String currentDate;
  private int mCurrentYear, mCurrentMonth, mCurrentDay;
  /**
   * Picked receipt date as unpadded strings, seeded with today in onCreateBody and replaced on
   * each pick; they preselect the date dialog.
   */
  private String mStartYear, mStartMonth, mStratDay;
  private String mEndYear = "2020";
  private String mEndMonth = "2";
  private String mEndDay = "2";
  private BillCustomPopWindow billCustomPopWindow;
  private CustomPopWindow mCustomPopWindow;
  private PrivateDebtSheetBean.Data SheetBean;//单条欠款
  /**
   * Index of the edited row from the adapter message; handler takes the row out and puts it back
   * at this index.
   */
  private int position;//欠款下标
  /**
   * Member id from the picker, used as the search key for the debt list.
   */
  private String client_id;//搜索出来的对象id
  /**
   * Sum of every row's settled amount, rebuilt by handler on each row edit; setData caps the
   * amount at it.
   */
  private double templeArrears;//临时欠款


  /**
   * Body that onCreate defers to the around advice through OnCreateClosure.run. It calls the
   * superclass onCreate rather than this class's onCreate, so the advice is not entered again. It
   * sets the layout id, takes the Request and Response singletons and gives the adapter the
   * handler so row edits post back here, then records today's date for the date fields.
   */
  protected void onCreateBody(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutId = R.layout.fragment_add_receipt;//布局
    mRequest = Request.getInstance();
    mResponse = Response.getInstance();
    mAdapter = new PrivateDeptSheetAdapter(getActivity());//欠款客户适配器
    mAdapter.setHandler(handler);
    ButterKnife.bind(getActivity());
    //时间
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.MILLISECOND, 0);

    mCurrentYear = c.get(Calendar.YEAR);
    mCurrentMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
    mCurrentDay = c.get(Calendar.DATE);
    // Stored without zero padding: a month of 3 and a day of 5 give "3" and "5".
    mStartYear = mCurrentYear + "";
    mStartMonth = mCurrentMonth + "";
    mStratDay = mCurrentDay + "";
    //下单日期时间
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    // The calendar is set back to the current instant, but only the date part is formatted, so the
    // cleared time fields do not show in the text.
    c.setTime(new Date());
    currentDate = format.format(c.getTime());
  }





  /**
   * Static description of the onCreate(Bundle) execution, built once by initJoinPoints and
   * combined with this instance and the bundle on every onCreate call.
   */
  private static JoinPoint.StaticPart onCreateJoinPoint;

  /**
   * Uses the AspectJ runtime Factory to describe a method-execution join point for onCreate taking
   * one Bundle named savedInstanceState and returning void, tagged with this class and its source
   * file name.
   */
  private static void initJoinPoints() {
    Factory factory =
        new Factory("AddReceiptFragment.java", AddReceiptFragment.class);
    onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
        "com.quatevex.erpcashier.Fragment.AddReceiptFragment", "android.os.Bundle",
        "savedInstanceState", "",
        "void"), 109);
  }



  static {
    // Runs when the class loads, so onCreateJoinPoint is set before any instance's onCreate needs
    // it.
    initJoinPoints();
  }

  /**
   * The lifecycle body is not run here. A join point and an OnCreateClosure holding this, the
   * bundle and the join point go to ScreenAspect's around advice, and the closure's run calls
   * onCreateBody. Anything thrown along the way is rethrown unchanged through sneakyThrow.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    try {
      JoinPoint makeJP = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
      ScreenAspect.aspectOf()
          .around(new OnCreateClosure(
              new Object[] { this, savedInstanceState, makeJP }).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {

      // sneakyThrow never returns; the throw keyword only tells Java that this path ends.
      throw sneakyThrow(th);
    }
  }

  @Override public void initData() {

  }



  /**
   * Lets the superclass build the view, asks for the receipt init data, and wires the amount and
   * date fields; the date dialog is limited to a fixed range and preselects the last picked date.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    addRequest(mRequest.requestArrearsInit("1"));
    //收款金额
    receiptMoney.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The dialog's result goes to formatData, which reparses jsonStr and walks the rows, so
        // the dialog is only offered once a member's debt list with at least one row has loaded.
        if (debtSheetBean != null && debtSheetBean.getData().size() > 0) {
          initDialog();
        } else {
          showToast("未选择收款用户");
        }
      }
    });
    receiptDate.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        TimeUtils.showTimeDialog(getActivity(), "2001", "1", "1", "2050", "12", "31",
            mStartYear + "", mStartMonth + "", mStratDay + "",
            new DatePicker.OnYearMonthDayPickListener() {
              @Override public void onDatePicked(String year, String month, String day) {
                mStartYear = year;
                mStartMonth = month;
                mStratDay = day;
                // This dash-joined text is what loadAddRequest later sends as operate_time_d.
                receiptDate.setText(year + "-" + month + "-" + day);
              }
            });
      }
    });

    return rootView;
  }

  /**
   * 搜索收款账单列表
   */
  private void requestReceiptList(String clientName) {
    String billNo = (clientName == null || clientName.trim()
        .length() == 0) ? "CF" : clientName;
    addCommonRequest(mRequest.requestArrearsList(billNo, "2"));
  }

  /**
   * Hooks the debt-row adapter into the inherited mRecyclerView.
   */
  @Override protected void setAdapter() {
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void requestData() {

  }

  @Override public void setUpAdapterData(List list) {

  }

  @Override public void showNoMore() {

  }

  @Override public void showOfflineTip() {

  }

  @Override public void showEmptyTip() {

  }

  @Override public void showTip(String tip) {

  }

  /**
   * Pull-to-refresh sends no request; it passes what 0 and an empty string straight to
   * onRequestSucceed.
   */
  @Override protected void onPullLoading() {
    onRequestSucceed(0, "");
  }

  @Override protected void onLoadMore() {

  }

  @Override public void setCurrentPageInfo(int currentPage, int allCount) {

  }

  /**
   * Dispatches replies by HttpWhat. A debt-list reply either fills the adapter and totals it, or
   * clears the rows and the member name. A submit reply shows the server message and closes the
   * screen on code 0 or 200.
   */
  @Override protected void onRequestCallback(int what, String json) {
    switch (HttpWhat.valueOf(what)) {
      //处方单列表
      case HTTP_GET_RECIPE_ANIMAL_LIST:
        callbackShouyaoRecipeList(json);
        if (json.length() != 0) {
        }
        break;
      case HTTP_INIT_RECEIPT_DATA://初始化数据
        callbackInitData(json);
        break;
      case HTTP_GET_ARREARS_LIST://私房欠款列表
        debtSheetBean = JSON.parseObject(json, PrivateDebtSheetBean.class);
        // Kept so formatData can rebuild the rows from the original reply.
        jsonStr = json;
        if (debtSheetBean != null && debtSheetBean.getData().size() > 0) {
          mAdapter.getAdapterData().clear();
          mAdapter.setAdapterData(debtSheetBean.getData());
          moneyCount();
        } else {
          mAdapter.getAdapterData().clear();
          mAdapter.notifyDataSetChanged();
          showToast("当前用户无欠款");
          // Clearing the shown name makes the confirm check ask for a member again, so a member
          // with no debts cannot be submitted.
          mMainCetSearch.setText("");
        }
        break;
      case HTTP_GET_ADD_COLLECTION:
        SuccessModel successModel = JSON.parseObject(json, SuccessModel.class);
        showToast(successModel.getMessage());
        // Both 0 and 200 count as success; any other code leaves the form open with the message
        // shown.
        if (successModel.getCode() == 0 || successModel.getCode() == 200) {
          finish();
        }

        break;
    }
  }

  /**
   * 计算总金额
   */
  private void moneyCount() {
    totalArrears = 0.00;
    for (int i = 0; i < debtSheetBean.getTotal(); i++) {
      if (!debtSheetBean.getData()
          .get(i)
          .getDebt_amount()
          .startsWith("-")) {
        totalArrears = totalArrears + Double.parseDouble(
            debtSheetBean.getData()
                .get(i)
                .getDebt_amount());
      }
    }
    mAdapter.setDate(totalArrears);//设置总余额
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Spreads a typed amount over the rows in list order, first capping it at totalArrears and
   * showing the capped value. A row whose debt does not exceed what is left is marked fully
   * settled with 0.00 remaining. Only non-negative debts reduce the amount, and negative debts
   * always fall in this branch. The first row that exceeds the remainder gets the remainder as its
   * settled amount and the difference as remaining, and the loop stops there, leaving later rows
   * as parsed. A negative amount skips the walk and only refreshes the adapter.
   */
  private void formatData(double money) {
    if (money > totalArrears) {//收款金额大于总欠款
      receiptMoney.setText(totalArrears + "");
      money = totalArrears;
    }
    debtSheetBean = null;
    //重新解析置空数据
    debtSheetBean = JSON.parseObject(jsonStr, PrivateDebtSheetBean.class);
    double temp = -1;
    if (money >= 0) {
      // Worked through: rows 100, -20, 50 and an amount of 120 settle 100 (20 left), settle -20
      // without touching the 20, then give the 50 row 20.0 settled and 30.0 remaining.
      for (int i = 0; i < debtSheetBean.getData().size(); i++) {
        PrivateDebtSheetBean.Data temoData = debtSheetBean.getData()
            .get(i);
        if (Double.parseDouble(temoData.getDebt_amount()) <= money) {
          //还是负数 应收 ：-10
          if (!temoData.getDebt_amount()
              .startsWith("-")) {
            money = money - (Double.parseDouble(temoData.getDebt_amount()));
          }
          temoData.setJiesuanAmount(temoData.getDebt_amount());
          temoData.setShoukuanAmount(temoData.getDebt_amount());
          temoData.setRemainingAmount("0.00");
        } else {
          if (money == 0 && temoData.getDebt_amount().startsWith("-")) {
            temoData.setJiesuanAmount(temoData.getDebt_amount());
            temoData.setShoukuanAmount(temoData.getDebt_amount());
            temoData.setRemainingAmount("0.00");
          } else {
            temoData.setJiesuanAmount(money + "");
            temp = Double.parseDouble(temoData.getDebt_amount()) - money;
            temoData.setRemainingAmount(temp + "");
            break;
          }
        }
        debtSheetBean.getData().remove(i);
        debtSheetBean.getData().add(i, temoData);
      }
      mAdapter.getAdapterData().clear();
      mAdapter.setAdapterData(debtSheetBean.getData());
    }
    mAdapter.setDate(totalArrears);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Runs after handler re-totals a row edit, capping the amount at templeArrears. Every setter in
   * the loop is fed the row's own current value, so the per-row amounts handler set stay as they
   * are. The rows are then handed back to the adapter together with totalArrears.
   */
  private void setData(double money){
    if (money > templeArrears){
      receiptMoney.setText(templeArrears + "");
      money = templeArrears;
    }
    if (money > 0){
      for (int i = 0; i < debtSheetBean.getData().size(); i++) {
        PrivateDebtSheetBean.Data temoData = debtSheetBean.getData()
                .get(i);
        if (Double.parseDouble(temoData.getDebt_amount()) <= money) {
          money = money - (Double.parseDouble(temoData.getDebt_amount()));
          temoData.setJiesuanAmount(temoData.getJiesuanAmount());
          temoData.setShoukuanAmount(temoData.getJiesuanAmount());
          temoData.setRemainingAmount(temoData.getRemainingAmount());
        } else {
          temoData.setShoukuanAmount(temoData.getJiesuanAmount());
          temoData.setJiesuanAmount(temoData.getJiesuanAmount());
          temoData.setRemainingAmount(temoData.getRemainingAmount());
        }
        debtSheetBean.getData().remove(i);
        debtSheetBean.getData().add(i, temoData);
      }
      mAdapter.getAdapterData().clear();
      mAdapter.setAdapterData(debtSheetBean.getData());
    }
    mAdapter.setDate(totalArrears);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * 初始化数据
   */
  private void callbackInitData(String json) {
    collectionAndPaymentInitBean = JSON.parseObject(json, CollectionAndPaymentInitBean.class);
    receiptNumber.setText("单据编号：" + collectionAndPaymentInitBean.getListSn());
    receiptDate.setText(currentDate);
    accountsList = collectionAndPaymentInitBean.getClearingAccounts();
    deptsList = collectionAndPaymentInitBean.getDepts();
    if (accountsList != null && accountsList.size() >= 1) {
      for (int i =0 ; i < accountsList.size() ;i++){
        // Accounts whose type id equals 4 are dropped. The i-- makes the element that shifts into
        // slot i get checked next: in [A(4), B(4), C], both A and B are removed and C is still
        // examined.
        if (accountsList.get(i).getAccountTypeId().equals(4)){
          accountsList.remove(i);
          i--;
          continue;
        }
        // If several accounts are marked default, the last one examined wins.
        if (accountsList.get(i).getIsDefault().equals(1)){
          sale_account.setText(accountsList.get(i).getName());
          mSelectAccount = accountsList.get(i);
        }
      }
      // When no default is left after filtering, the first remaining account is used.
      if (mSelectAccount == null && accountsList.size() >= 1){
        sale_account.setText(accountsList.get(0).getName());
        mSelectAccount = accountsList.get(0);
      }
    }
    if (deptsList != null && deptsList.size() >= 1) {
      department.setText(deptsList.get(0).getInfo());
      mSelectDept = deptsList.get(0);
    }
  }

  /**
   * 处方列表
   *
   * @param json
   */
  private void callbackShouyaoRecipeList(String json) {
    mResponse.responseVerterinaryRecipeList(json, new RequestCallback<VeterinaryRecipeModel>() {
      @Override public void onSuccess(VeterinaryRecipeModel model) {
        //返回比那条数
        setCurrentPageInfo(0, 0);
        if (!Utils.isNull(model.data) && model.data.size() > 0) {
          setUpAdapterData(model.data);
          showNoMore();
        } else {
          showEmptyTip();
        }
      }

      @Override public void onFail(String msg) {
        //返回比那条数
        setCurrentPageInfo(0, 0);
        showEmptyTip();
      }
    });
  }

  /**
   * Ignores rapid repeat taps through Utils.isDoubleClick. Confirm checks department, member,
   * amount and account in that order and stops at the first gap with a toast; only then is the
   * payload built and sent.
   */
  @OnClick({R.id.btn_cancel, R.id.btn_define, R.id.member_search, R.id.account_array, R.id.department_array })
  public void onViewClicked(View view) {
    //重复点击检测
    if (Utils.isDoubleClick()) return;
    switch (view.getId()) {
      case R.id.btn_cancel:
        finish();
        break;
      case R.id.btn_define:
        if (mSelectDept == null){
          showToast("请选择部门");
          return ;
        }
        // The name text is set only together with mDataBean in onActivityResult, so a non-empty
        // name means loadAddRequest can read the member.
        if (mMainCetSearch.getText().toString().trim().length() < 1
            || mMainCetSearch.getText().toString() == null
            || mMainCetSearch.getText().toString().trim().equals("")){
          showToast("请选择会员");
          return ;
        }
        // Only an empty amount or the exact text "0" is rejected; "0.00" passes.
        if (receiptMoney.getText().toString().trim().length() == 0
            || receiptMoney.getText().toString() == null
            || receiptMoney.getText().toString().trim().equals("0")){
          showToast("请输入收款金额");
          return ;
        }
        if (mSelectAccount == null) {
          showToast("请选择结算账户");

          return;
        }
        addRequest(mRequest.requestAddDebt(loadAddRequest()));//添加收款
        break;
      case R.id.member_search:
        Bundle bundle = new Bundle();
        // The picker's reply comes back to onActivityResult under REQUEST_CODE_MEMBER.
        bundle.putBoolean("isChoose", true);
        openActivityForResult(MemberManageActivity.class, REQUEST_CODE_MEMBER, bundle);
        break;
      case R.id.account_array:
        // The account popup opens only when accounts exist; the department popup below has no such
        // check and sizes itself for zero rows when its list is null.
        if (accountsList  == null  || accountsList.size() == 0){
          showToast("当前无结算账户，请添加后选择");
          return;
        }
        showList(accountArray);
        break;
      case R.id.department_array:
        showDeptList(department_array);
        break;
    }
  }

  /**
   * 添加收款
   */
  private AddReceiptModel loadAddRequest() {
    AddReceiptModel addModel = new AddReceiptModel();
    addModel.setList_type("1");//1:收款 2.付款
    addModel.setList_sn(collectionAndPaymentInitBean.getListSn());//单据编号
    addModel.setOperate_time_d(receiptDate.getText()
        .toString()
        .trim());//操作时间
    addModel.setOperate_department_id(mSelectDept.getId()+"");//选择操作部门
    addModel.setContacts_client_type("2");// 收款类型：1.供应商 2/会员
    addModel.setContacts_client_name(mDataBean.user_name);//收款人名称
    addModel.setContacts_client_id(mDataBean.member_id);//收款人id
    addModel.setClearing_amount(receiptMoney.getText()
        .toString()
        .trim());//结算金额
    addModel.setClearing_account_id(mSelectAccount.getAccountId() + "");//结算账户ID
    addModel.setRemark(receipt_remark.getText()
        .toString()
        .trim());//备注
    List<AddReceiptModel.Data> listData = new ArrayList<>();
    for (int i = 0; i < debtSheetBean.getData()
        .size(); i++) {
      PrivateDebtSheetBean.Data bean = debtSheetBean.getData()
          .get(i);
      AddReceiptModel.Data data = new AddReceiptModel.Data();
      data.setPurchase_recede_id(bean.getPurchase_recede_id());
      data.setCreate_time(bean.getCreate_time());//创建时间
      data.setDanju_type(bean.getDanju_type());//单据类型
      data.setPurchase_id(bean.getPurchase_id());//单据id
      data.setType(bean.getType()+"");
      data.setPurchase_sn(bean.getPurchase_sn());//单据编号
      data.setDebt_amount(bean.getDebt_amount());//欠款金额
     data.setClearing_amount(bean.getJiesuanAmount());
      double temDoubl = Double.parseDouble(bean.getDebt_amount())-Double.parseDouble(bean.getJiesuanAmount())   ;
     data.setUnclearing_amount(""+temDoubl);
      data.setClearing_amount_input(bean.getClearing_amount_input()); //结算输入的金额

      listData.add(data);
    }
    addModel.setData(listData);
    return addModel;
  }

  /**
   * 选择会员返回
   *
   * @param requestCode 请求码
   * @param resultCode 结果码
   * @param data 返回数据
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_MEMBER && resultCode == Activity.RESULT_OK) {
      mAdapter.getAdapterData().clear();
      mDataBean = (MembersListModel.DataBean) data.getSerializableExtra("member_detail");
      mMainCetSearch.setText(mDataBean.user_name);
      client_id = mDataBean.member_id;
      requestReceiptList(client_id);
      receiptMoney.setText(null);
    }
  }

  /**
   * Any open department popup is dismissed and dropped first, so at most one exists at a time. The
   * new popup is twice the anchor's width, as tall as DialogUtils gives for the row count, and
   * drops just below the anchor with an offset of 10.
   */
  private void showDeptList(View anchorView){
    if (mCustomPopWindow != null) {
      mCustomPopWindow.dissmiss();
      mCustomPopWindow = null;
    }
    View contentView = getContentView(anchorView,true);
    ConvertUtils.toPx(getActivity(), 40);
    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView)
        //显示的布局，还可以通过设置一个View
        .size(anchorView.getWidth() * 2, DialogUtils.getDialogHeight(
            deptsList == null ? 0 : deptsList.size()))
        .enableBackgroundDark(
            true) //弹出popWindow时，背景是否变暗
        .setBgDarkAlpha(0.7f) //控制亮度
        .create()
        .showAsDropDown(anchorView, 0, 10, Gravity.TOP);
  }

  /**
   * Same pattern as showDeptList, but for clearing accounts and using the separate
   * billCustomPopWindow field.
   */
  private void showList(View anchorView){
    if (billCustomPopWindow != null) {
      billCustomPopWindow.dissmiss();
      billCustomPopWindow = null;
    }
    View contentView = getContentView(anchorView,false);
    billCustomPopWindow =
        new BillCustomPopWindow.PopupWindowBuilder(getActivity()).setView(
            contentView)
            //显示的布局，还可以通过设置一个View
            .size(anchorView.getWidth() * 2, DialogUtils.getDialogHeight(accountsList == null ? 0 : accountsList.size()))
            .enableBackgroundDark(
                true) //弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.7f) //控制亮度
            .create()
            .showAsDropDown(anchorView, 0, 10, Gravity.TOP);
  }

  /**
   * Inflates the shared pop_list layout with a vertical RecyclerView whose adapter lists
   * departments or accounts, depending on isDept.
   */
  private View getContentView(View anchorView,boolean isDept){
    View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
    RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(creatAdapter(isDept));
    return mPopView;
  }

  /**
   * The click listeners read mCustomPopWindow or billCustomPopWindow when a row is tapped. By then
   * the show method has assigned the field, so they dismiss the popup on screen.
   */
  private RecyclerView.Adapter creatAdapter(boolean isDept){
    if (isDept){
      InItDeptAdapter adapter = new InItDeptAdapter();
      adapter.setOnItemClickListener(new InItDeptAdapter.OnItemClickListener() {
        @Override public void onClick(CollectionAndPaymentInitBean.Depts item) {
          mSelectDept = item;
          department.setText(item.getInfo());
          mCustomPopWindow.dissmiss();
        }
      });
      adapter.setData(deptsList);
      return  adapter;
    }
    InitAccountAdapter adapter = new InitAccountAdapter();
    adapter.setOnItemClickListener(new InitAccountAdapter.OnItemClickListener() {
      @Override public void onClick(CollectionAndPaymentInitBean.ClearingAccounts item) {
        mSelectAccount = item;
        sale_account.setText(item.getName());
        billCustomPopWindow.dissmiss();
      }
    });
    adapter.setData(accountsList);
    return adapter;
  }

  /**
   * Receives row edits from the adapter. For what 1 it takes the row, its index and the typed
   * amount, and pulls the row out. It recomputes the row's settled and remaining amounts and puts
   * it back, then sums the settled amounts of all rows into templeArrears. That sum is shown as
   * the receipt amount and passed to setData. Returning false lets the Handler's own handleMessage
   * run too, which this Handler does not override.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override public boolean handleMessage(Message message) {
      //重置总金额为0；
      //计算金额  ；
      //更新总欠款
      isformat = false;
      templeArrears = 0.00;
      if (message.what == 1) {
        Bundle bundle = message.getData();
        SheetBean = (PrivateDebtSheetBean.Data) bundle.getSerializable("deptsheetBean");
        position = bundle.getInt("position");
        minAmout = bundle.getDouble("minAmount");
        //移除掉当前位置的Bean
        debtSheetBean.getData().remove(position);
        //计算剩余欠款
        Double tempAmout = Double.parseDouble(SheetBean.getDebt_amount());
        if (minAmout == 0) {//结算金额为0
          SheetBean.setShoukuanAmount("0");
          SheetBean.setJiesuanAmount("0");
          //剩余金额
          SheetBean.setRemainingAmount(SheetBean.getDebt_amount());
        } else if (minAmout > Double.parseDouble(SheetBean.getDebt_amount()) && !String.valueOf(minAmout).startsWith("-")) {//结算金额大于欠款
          SheetBean.setShoukuanAmount(SheetBean.getDebt_amount());
          SheetBean.setJiesuanAmount(SheetBean.getDebt_amount());
          SheetBean.setRemainingAmount("0");
        }else if(minAmout < 0.00){
          SheetBean.setShoukuanAmount(SheetBean.getDebt_amount());
          SheetBean.setJiesuanAmount(SheetBean.getDebt_amount());
          SheetBean.setRemainingAmount("0");
        }
        // Applies when the negative amount is closer to zero than a negative debt: debt -10 with
        // -4 typed settles -4 and leaves -10 + 4 = -6.
        if (minAmout < 0.00 && minAmout > tempAmout){
          SheetBean.setShoukuanAmount(""+minAmout);
          SheetBean.setJiesuanAmount(""+minAmout);
          Double temps =Double.parseDouble(SheetBean.getDebt_amount())+Math.abs(minAmout);
          //剩余金额
          SheetBean.setRemainingAmount(temps.toString());
        }
        // Reinserting at the index the row was taken from keeps the list order.
        debtSheetBean.getData().add(position, SheetBean);
        //更新总金额
        for (int i = 0 ; i < debtSheetBean.getData().size();i++){
          // Each row needs a numeric settled amount here, or parseDouble throws.
          Double temoTotal = Double.parseDouble(debtSheetBean.getData().get(i).getJiesuanAmount());
          templeArrears = templeArrears + temoTotal;
        }
        // The two-decimal text is parsed back for setData, so its cap works on the value shown.
        receiptMoney.setText(Utils.keepTwoDecimal(templeArrears+""));//收款金额更新
        setData(Double.parseDouble(receiptMoney.getText()
                .toString()));
      }
      return false;
    }
  });

  /**
   * Opens MoneyDialog prefilled with the current amount. On confirm the returned text is shown
   * first. A blank value stops there and leaves the rows as they are, while a number is spread
   * over the rows by formatData.
   */
  private void initDialog(){
    MoneyDialog moneyDialog = new MoneyDialog(getActivity(),receiptMoney.getText().toString().trim());
    moneyDialog.setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
      @Override public void onPositiveClick(String url) {
        moneyDialog.dismiss();

        receiptMoney.setText(url);
        if (Utils.isNull(url)) {
          return;
        }
        formatData(Double.parseDouble(url));

      }

      @Override public void onNegtiveClick() {
        moneyDialog.dismiss();


      }
    }).show();
  }

/**
 * Casting to the erased type parameter lets a checked Throwable be rethrown without wrapping or a
 * throws clause on onCreate; the declared RuntimeException return is never produced.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
  throw (T) throwable;
}
}
