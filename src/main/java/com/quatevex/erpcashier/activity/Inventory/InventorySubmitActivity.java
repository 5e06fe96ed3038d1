/*
 * Lets the cashier review the counted goods, see the total surplus or shortage, pick a date, add a
 * note and submit the stock count. onCreate runs through ScreenAspect in the same way as the list
 * screen. It reads the selected goods and a category id from the intent, asks the server for an
 * inventory number straight away, and fills the list and the total. Submitting needs that number:
 * if it is already known, the count is sent at once; otherwise pressing submit sets isSubmit, and
 * the number response sends the count when it arrives. Both responses come back through
 * onRequestSucceed and onRequestFailed, keyed by HttpWhat.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.AddInventoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitInventoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.View.DividerItemDecorations;
import com.quatevex.erpcashier.adapter.InventorySubmitGoodsAdapter;
import com.quatevex.erpcashier.event.AddInventoryEvent;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InventorySubmitActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.tv_purchase_time)
    TextView mTvPurchaseTime;
    @BindView(R.id.tv_inventory_num)
    TextView mTvInventoryNum;
    @BindView(R.id.mGoodsList)
    RecyclerView mGoodsList;
    @BindView(R.id.et_notice)
    EditText mEtNotice;
    private InventorySubmitGoodsAdapter mInventoryeGoodsAdapter;
    /**
     * Taken from the intent extras. For each item, selectedNum is sent as the counted amount and
     * goods_number as the amount before the count.
     */
    private List<MainGoodsListModel.DataBean> selectedGoodsList;
    /**
     * Today's date as year-month-day without zero padding; it starts as the shown date and is
     * passed to the date dialog together with the fixed start date.
     */
    private String current_time;
    /**
     * Empty until the number response arrives; while empty, a submit press has to obtain the
     * number first.
     */
    private String inventorySn = "";
    /**
     * Set by the submit press so that the number callback knows to send the count as soon as the
     * number arrives.
     */
    private boolean isSubmit = false;
    /**
     * Read from the extras, defaulting to 3, and only passed through to the add request.
     */
    private int other_category_id;
    /**
     * Set while a number request is outstanding, so submit does not send a second one.
     */
    private boolean isSnPending = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InventorySubmitActivity.java", InventorySubmitActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.Inventory.InventorySubmitActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 67);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * Both come from getInstance and are set in the around body before any request is made.
     */
    private Request mRequest;
    private Response mResponse;

    @SuppressWarnings("unchecked")
    static final void onCreateAroundBody(InventorySubmitActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Assigned before superOnCreate so it is in place when the base onCreate runs.
        activity.mLayoutId = R.layout.activity_inventory_submit;
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
        activity.mRequest = Request.getInstance();
        activity.mResponse = Response.getInstance();
        Bundle bundle = activity.getIntent().getExtras();
        // The intent must carry extras; if it has none, getExtras returns null and this line
        // throws.
        activity.selectedGoodsList = (List<MainGoodsListModel.DataBean>) bundle.getSerializable(Key.KEY_SELECTED_GOODS.getValue());
        activity.other_category_id = bundle.getInt("other_category_id",3);
        // The number is requested at creation, so it is usually ready by the time submit is
        // pressed.
        activity.initSn();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Only the date parts are used. The month is zero-based, hence the +1: the fifth day of
        // March becomes year-3-5.
        activity.current_time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        activity.mTvPurchaseTime.setText(activity.current_time);

        activity.mInventoryeGoodsAdapter = new InventorySubmitGoodsAdapter(activity, activity.selectedGoodsList);

        // Vertical scrolling is turned off for this layout manager, so the RecyclerView does not
        // scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.mGoodsList.setLayoutManager(linearLayoutManager);
        activity.mGoodsList.addItemDecoration(new DividerItemDecorations());
        activity.mGoodsList.setAdapter(activity.mInventoryeGoodsAdapter);

        // The sign of the summed difference picks the label. Items counted at 12 against 10 and at
        // 3 against 5 give +2 and -2, which sum to 0 and show the gray normal label. A sum of -1.5
        // shows the red loss label with 1.5.
        Double inventoryNum = activity.getInventoryNum(activity.selectedGoodsList);
        int compare = RxTool.compare("" + inventoryNum, "0");
        if (compare == 0) {
            activity.mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
            activity.mTvInventoryNum.setText("正常");
        } else if (compare > 0) {
            activity.mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
            activity.mTvInventoryNum.setText("盈 " + RxTool.getNum(inventoryNum));
        } else {
            activity.mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_red));
            activity.mTvInventoryNum.setText("亏 " + RxTool.getNum(Math.abs(inventoryNum)));
        }
    }

    /**
     * Runs the real onCreate body through the ScreenAspect around advice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new InventorySubmitActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sums selectedNum minus goods_number over all items through RxTool.add and RxTool.sub, with
     * each counted amount passed as a string; a null or empty list gives 0.
     */
    private Double getInventoryNum(List<MainGoodsListModel.DataBean> selectedGoodsList) {
        if (selectedGoodsList == null || selectedGoodsList.size() == 0) return 0d;
        double inventoryProfit = 0;
        for (int i = 0, len = selectedGoodsList.size(); i < len; i++) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(i);
            inventoryProfit = RxTool.add(inventoryProfit, RxTool.sub(dataBean.selectedNum + "", dataBean.goods_number));
        }
        return inventoryProfit;
    }

    @Override
    protected void onRequestFailed(int what, String result) {
        // Maps the numeric request id back to the HttpWhat constant that was used when the request
        // was added.
        HttpWhat mWhat = HttpWhat.valueOf(what);
        switch (mWhat) {
            case HTTP_INIT_ADD_INVENTORY:
                // Clearing the pending flag lets the next submit press request the number again.
                isSnPending = false;
                showToast("获取盘点单号失败");
                break;
            case HTTP_ADD_INVENTORY:
                showToast("盘点");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        HttpWhat mWhat = HttpWhat.valueOf(what);
        switch (mWhat) {
            case HTTP_INIT_ADD_INVENTORY:
                callbackInitAddInventory(result);
                break;
            case HTTP_ADD_INVENTORY:
                callbackAddInventory(result);
                break;
            default:
                break;
        }
    }

    private void callbackInitAddInventory(String result) {
        // Cleared before parsing, so the flag is released whether or not the response parses as a
        // success.
        isSnPending = false;
        mResponse.responseInitAddInventory(result, new RequestCallback<InitInventoryModel>() {
            @Override
            public void onSuccess(InitInventoryModel model) {
                inventorySn = model.data.inventory_sn;
                // A submit press that came while the number was still in flight is carried out
                // here.
                if (isSubmit) {
                    dealSubmit(inventorySn);
                }
            }

            @Override
            public void onFail(String error) {
                // inventorySn stays empty here, so a later submit press requests a new number.
                showToast(error);
            }
        });

    }

    private void callbackAddInventory(String result) {
        mResponse.responseAddInventory(result, new RequestCallback<AddInventoryModel>() {
            @Override
            public void onSuccess(AddInventoryModel model) {
                // Other screens are told through EventBus before this one returns RESULT_OK to its
                // caller and closes.
                EventBus.getDefault().post(new AddInventoryEvent(model));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    @OnClick({R.id.tv_purchase_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_purchase_time:
                TimeUtils.showTimeDialog(this, "2008-1-1", current_time, mTvPurchaseTime.getText().toString(), new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The chosen date replaces the shown text, and dealSubmit later reads that
                        // text as the count date.
                        mTvPurchaseTime.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.tv_submit:
                // Set before branching, so a number that arrives later still triggers the send.
                isSubmit = true;
                // There are three cases: with a number known, the count is sent now; with no
                // number and no request in flight, one is requested; with a request already in
                // flight, only the flag is set and the response does the send.
                if(RxTool.isEmpty(inventorySn)) {
                    if (!isSnPending) {
                        initSn();
                    }
                }else {
                    dealSubmit(inventorySn);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获得盘点单号
     */
    private void initSn() {
        // Set before the request is queued, so further presses do not queue a second one.
        isSnPending = true;
        addRequest(mRequest.requestInitAddInventory());
    }

    private void dealSubmit(String inventorySn) {
        // An empty note is sent as an empty string; the date comes from the shown text and the
        // store and cashier details from UserInfoManager.
        String notice = mEtNotice.getEditableText().toString();
        addRequest(mRequest.requestAddInventory(inventorySn, mTvPurchaseTime.getText().toString(),
                UserInfoManager.getStoreId(), other_category_id, UserInfoManager.getCashierName(), UserInfoManager.getCashierId(), RxTool.isEmpty(notice) ? "" : notice,
                getInventoryContent(selectedGoodsList)));
    }

    /**
     * Builds a JSON object keyed "1", "2" and so on in list order, for example
     * {"1":{...},"2":{...}}. Each entry holds the difference, the counted amount, the ids, the
     * escaped sku name, the amount before the count and the escaped remark. Numbers are appended
     * as they are, and only the two text values are quoted. An empty list gives {}.
     */
    private String getInventoryContent(List<MainGoodsListModel.DataBean> selectedGoodsList) {
        StringBuffer inventoryContent = new StringBuffer();
        inventoryContent.append("{");
        for (int i = 0, len = selectedGoodsList.size(); i < len; i++) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(i);
            inventoryContent.append("\"" + (i + 1) + "\":");
            inventoryContent.append("{");
            inventoryContent.append("\"inventory_profit_loss\":");
            inventoryContent.append(RxTool.getNum(RxTool.sub(dataBean.selectedNum + "", dataBean.goods_number)));
            inventoryContent.append(",");
            inventoryContent.append("\"hidden_inventory_goods_number\":");
            inventoryContent.append(dataBean.selectedNum);
            inventoryContent.append(",");
            inventoryContent.append("\"goods_id\":");
            inventoryContent.append(dataBean.goods_id);
            inventoryContent.append(",");
            inventoryContent.append("\"sku_id\":");
            inventoryContent.append(dataBean.sku_id);
            inventoryContent.append(",");
            inventoryContent.append("\"sku_name\":\"");
            // String.valueOf turns a null sku_name into the text null instead of throwing.
            inventoryContent.append(escapeJson(String.valueOf(dataBean.sku_name)));
            inventoryContent.append("\"");
            inventoryContent.append(",");
            inventoryContent.append("\"before_inventory_num\":");
            inventoryContent.append(dataBean.goods_number);
            inventoryContent.append(",");
            inventoryContent.append("\"inventory_goods_remarks\":\"");
            inventoryContent.append(RxTool.isEmpty(dataBean.remark) ? "" : escapeJson(dataBean.remark));
            inventoryContent.append("\"");
            inventoryContent.append("}");
            // Entries are separated by commas, with none after the last one.
            if (i != selectedGoodsList.size() - 1) {
                inventoryContent.append(",");
            }
        }
        inventoryContent.append("}");
        return inventoryContent.toString();
    }

    /**
     * Escapes user text for use inside a JSON string literal (without the surrounding quotes).
     */
    private static String escapeJson(String value) {
        String quoted = JSONObject.quote(value);
        // quote returns the text wrapped in double quotes with special characters escaped, and the
        // substring drops the outer pair: a"b becomes a\"b.
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public String getUmengEvent() {
        return "submit_inventory";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static around body reaches super.onCreate through this instance method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
