/*
 * Lets a cashier choose how much of a past sale to return and then submits the refund. The sale
 * arrives as a serialized SalesDocumentsBean in the host activity's intent. Ordinary lines go to
 * one RecyclerView adapter and combination sets to another, and their stepper, dialog and scan
 * callbacks change each line's return count and redraw the footer. The footer totals are split
 * into a plain half (sum/num) and a group half (groupsum/groupnum), and each half is recomputed
 * separately. Scanning stores the target line, position and direction first, asks for permissions,
 * opens a scanner and matches the returned label against the line's recorded codes. On confirm,
 * PresenterReturnGoods builds the request, getReturnGoodsModel turns the chosen counts into the
 * refund payload, and returnGoodsSuccess broadcasts the result and closes the screens.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.IView.IViewReturnGoods;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.RequestModel.ReturnGoodsMoel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.Presenter.PresenterReturnGoods;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.account.AccountUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.editnum.EditNumberDialog;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.OrderDetailsActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.adapter.ReturnGoodsGroupNewAdapter;
import com.quatevex.erpcashier.adapter.ReturnGoodsNewAdapter;
import com.quatevex.erpcashier.event.ReturnGoodsSuccessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ReturnGoodsNewFragment extends BaseCommonFragment implements IViewReturnGoods, EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions so that its result callbacks belong to the scan
     * permission request.
     */
    private static final int RC_CAMERA_PERM = 123;

    /** Join point of onCreate, advised by ScreenAspect **/
    private static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT;

    static {
        // Builds the static description of onCreate's execution once, when the class loads; every
        // onCreate call reuses it.
        Factory factory = new Factory("ReturnGoodsNewFragment.java", ReturnGoodsNewFragment.class);
        ON_CREATE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.ReturnGoodsNewFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 84);
    }

    @BindView(R.id.fragment_settlement_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_settlement_rv_group)
    RecyclerView mGroupRecyclerView;

    @BindView(R.id.fragment_settlement_tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fragment_settlement_tv_num)
    TextView tvNum;
    @BindView(R.id.fragment_settlement_tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    /**
     * The sale being returned, loaded once in initData; its goods lines are edited in place as
     * return counts change.
     */
    private SalesDocumentsBean orderModel;
    private PresenterReturnGoods mPresenter;
    private ReturnGoodsNewAdapter mAdapter;
    private ReturnGoodsGroupNewAdapter mGroupAdapter;
    List<ReturnGoodsMoel.GoodsBean> returnGoodsModel = new ArrayList<>();
    private String new_order_number;
    /**
     * Plain half of the footer totals; each setter recomputes only its own half and displays it
     * added to the other half.
     */
    double sum = 0;
    int num = 0;
    double groupsum = 0;
    int groupnum = 0;
    private SalesDocumentsBean.GoodsBean scanModel;
    /**
     * Code entries scanned in for return; dealScan adds and removes them one at a time, and
     * getReturnGoodsModel attaches the ones belonging to each line.
     */
    private List<SalesDocumentsBean.GoodsBean.GoodscodeBean> mSelectList = new ArrayList<>();
    private int position;
    private int type;
    private int templNumber;
    SalesDocumentsBean.GoodsBean goodsBean;

    /**
     * Plain lines (comb_prod_id "0") handed to mAdapter; showGroupEdit reorders this list.
     */
    private List<SalesDocumentsBean.GoodsBean> goodsBeans;

    /**
     * Body of onCreate, run through ScreenAspect
     */
    static void onCreateAroundBody(ReturnGoodsNewFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Sets the layout before delegating to the base onCreate, so mLayoutId is already filled
        // in when the base class's creation code runs.
        fragment.mLayoutId = R.layout.fragment_settlement;
        fragment.superOnCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The body does not run directly: the fragment, the bundle and the join point are packed
        // into a closure, and ScreenAspect's around advice calls onCreateAroundBody through it.
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new ReturnGoodsNewFragmentOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets whatever the advice throws escape unchanged, checked or not, instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before initView, because initView reads orderModel.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        initView();
        return view;
    }

    private void initData() {
        mPresenter = new PresenterReturnGoods(this);
        orderModel = (SalesDocumentsBean) getActivity().getIntent().getExtras().getSerializable(Key.KEY_ORDER_NUMBER.getValue());
    }

    /**
     * 扫码改变商品数量
     *
     * @param scanModel
     * @param position
     * @param type      0添加,1减少
     */
    public void onScanChange(SalesDocumentsBean.GoodsBean scanModel, int position, int type) {
        // These are kept in fields because the scan result comes back later in onActivityResult,
        // which passes them on to dealScanData; a null scanModel there means the whole order is
        // searched.
        this.scanModel = scanModel;
        this.type = type;
        this.position = position;
        onScanChangePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onScanChangePermissions() {
        // Camera and storage are asked for together, and the scanner opens at once only when both
        // are already held.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions may report a partial grant, so the scanner opens whenever the camera
        // itself was granted, even if storage was not.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_scan, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_scan:
                // The menu entry scans with no target line (null, -1) in add mode (type 0), so
                // dealScanData tries every order line.
                onScanChange(null, -1, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // The options menu is switched off here, so the scan entry from onCreateOptionsMenu is not
        // requested by this fragment.
        setHasOptionsMenu(false);
        tvConfirm.setText("确认退货");
        llVip.setVisibility(View.GONE);
        // An is_have_pint of "1", compared as a string, puts both adapters into the same alternate
        // mode.
        if (orderModel.is_have_pint.equals("1")) {
            mAdapter = new ReturnGoodsNewAdapter(getContext(), true);
        } else {
            mAdapter = new ReturnGoodsNewAdapter(getContext(), false);
        }
        mAdapter.setOnSelectedChangeListener(new ReturnGoodsNewAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(SalesDocumentsBean.GoodsBean goodsBean, int number) {
                // Writes the stepper value into number. setTempTotal sums the number
                // field, and group totals stay as the last setGroupTotal left them.
                templNumber = number;
                ReturnGoodsNewFragment.this.goodsBean = goodsBean;
                goodsBean.number = number;
                setTempTotal(asGoodsBeans(mAdapter.getAdapterData()));
            }

            @Override
            public void onValueClick(SalesDocumentsBean.GoodsBean salesBean, int index, int number, int max) {
                showGroupEdit(salesBean, index, number, max);
            }

            @Override
            public void onScanChange(SalesDocumentsBean.GoodsBean scanModel, int position, int type) {
                ReturnGoodsNewFragment.this.onScanChange(scanModel, position, type);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);


        if (orderModel.is_have_pint.equals("1")) {
            mGroupAdapter = new ReturnGoodsGroupNewAdapter(getContext(), true);
        } else {
            mGroupAdapter = new ReturnGoodsGroupNewAdapter(getContext(), false);
        }
        mGroupAdapter.setOnSelectedChangeListener(new ReturnGoodsGroupNewAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(SalesDocumentsBean.GroupGoodsModel orderGoodsBean, GoodsGroupListModel.SubmitBean groupGoodsBean, int number) {
                // The callback's arguments are not used: setGroupTotal reads select_num from every
                // item in the adapter's list.
                setGroupTotal(asGroupGoodsModels(mGroupAdapter.getAdapterData()));
            }
        });
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGroupRecyclerView.setAdapter(mGroupAdapter);

        /**需要显示的商品，除开组合商品**/
        List<SalesDocumentsBean.GoodsBean> list = new ArrayList<SalesDocumentsBean.GoodsBean>();

        goodsBeans = new ArrayList<SalesDocumentsBean.GoodsBean>();

        // Lines with any comb_prod_id other than "0" are left out of the plain list; the sets are
        // shown from orderModel.group instead.
        int size = orderModel.goods != null ? orderModel.goods.size() : 0;
        for (int i = 0; i < size; i++) {
            // Every line, listed or not, starts with its return count equal to the bought
            // quantity, so by default the whole order is returned; buy_number must parse as an
            // integer or this throws.
            orderModel.goods.get(i).number = Integer.valueOf(orderModel.goods.get(i).buy_number);
            SalesDocumentsBean.GoodsBean bean = orderModel.goods.get(i);
            if ("0".equals(bean.comb_prod_id)) {
                goodsBeans.add(bean);
            }
        }
        mAdapter.setAdapterData(goodsBeans);
        // setTotal runs before setGroupTotal: groupsum is still 0 here, and the second call
        // redraws the footer with both halves filled.
        setTotal(asGoodsBeans(mAdapter.getAdapterData()));

        mGroupAdapter.setAdapterData(orderModel.group);
        setGroupTotal(orderModel.group);
    }

    private void openScan() {
        // Two scanners are supported, each with its own request code, and onActivityResult reads
        // their results differently.
        if (ScanConfig.isSUNMI()) {
            Intent startIntent = new Intent("com.summi.scan");
            startIntent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startIntent.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(startIntent, MainActivity.STARTLIMIT__SUMI_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, MainActivity.START_LIMIT_SCAN);
        }
    }

    @OnClick(R.id.fragment_settlement_tv_confirm)
    public void onViewClicked() {
        // When AccountUtils.isOrderPoint accepts is_have_pint, a partial return is refused: every
        // plain and group line must have its return count equal to its bought count, compared as
        // strings. For example, number 1 against buy_number "2" stops with a toast and sends
        // nothing.
        if (AccountUtils.isOrderPoint(orderModel.is_have_pint)) {
            List<SalesDocumentsBean.GoodsBean> list1 = asGoodsBeans(mAdapter.getAdapterData());
            for (SalesDocumentsBean.GoodsBean goodsBean : list1) {
                ReturnGoodsMoel.GoodsBean bean = transfer(goodsBean);
                if (!(bean.number + "").equals(bean.buy_number)) {
                    showToast("当前订单存在积分支付，需退订单内所有商品");
                    return;
                }
            }
            List<SalesDocumentsBean.GroupGoodsModel> list = asGroupGoodsModels(mGroupAdapter.getAdapterData());
            for (SalesDocumentsBean.GroupGoodsModel goodsBean : list) {
                ReturnGoodsMoel.GoodsBean bean = transfer(goodsBean);
                if (!(bean.number + "").equals(bean.buy_number)) {
                    showToast("当前订单存在积分支付，需退订单内所有商品");
                    return;
                }
            }
        }
        // The presenter builds the request; addCommonRequest reports a null result as an empty
        // selection.
        addCommonRequest(mPresenter.requestReturnGoods());
    }

    public void setTempTotal(List<SalesDocumentsBean.GoodsBean> list) {
        // Recomputes only the plain half from the current return counts and skips lines at 0 or
        // below. For example, price "12.50" with number 2 adds 25.0 to sum and 2 to num, and the
        // footer shows that plus the stored group half.
        sum = 0;
        num = 0;
        for (SalesDocumentsBean.GoodsBean goodsModel : list) {
            if (goodsModel.number > 0) {
                sum += goodsModel.number * Double.parseDouble(goodsModel.price);
                num = num + goodsModel.number;
            }
        }
        tvMoney.setText("￥" + Utils.keepTwoDecimal(sum + groupsum + ""));
        tvNum.setText("共" + (num + groupnum) + "件");
    }

    public void setTotal(List<SalesDocumentsBean.GoodsBean> list) {
        // Unlike setTempTotal, this totals buy_number, the full bought quantity, which matches the
        // initial state where every line is returned in full.
        sum = 0;
        num = 0;
        if (list != null && list.size() > 0) {
            for (SalesDocumentsBean.GoodsBean goodsModel : list) {
                if (Integer.valueOf(goodsModel.buy_number) > 0) {
                    sum += Integer.valueOf(goodsModel.buy_number) * Double.parseDouble(goodsModel.price);
                    num = num + Integer.valueOf(goodsModel.buy_number);
                }
            }
        }
        tvMoney.setText("￥" + Utils.keepTwoDecimal(sum + groupsum + ""));
        tvNum.setText("共" + (num + groupnum) + "件");
    }

    public void setGroupTotal(List<SalesDocumentsBean.GroupGoodsModel> list) {
        groupsum = 0;
        groupnum = 0;
        if (list != null && list.size() > 0) {
            for (SalesDocumentsBean.GroupGoodsModel goodsModel : list) {
                // content holds the set's JSON; it is parsed for every item, including those with
                // select_num 0, and is used only for the fallback price.
                GoodsGroupListModel.SubmitBean groupBean = JSON.parseObject(goodsModel.content, GoodsGroupListModel.SubmitBean.class);
                if (goodsModel.select_num > 0) {
                    // The per-set price is a total divided by num: sale_amount when present,
                    // otherwise group_goods_price. For example, sale_amount "30", num "3" and
                    // select_num 2 give 10.0 per set and add 20.0 to groupsum and 2 to groupnum.
                    if (goodsModel.sale_amount == null || goodsModel.sale_amount.equals("")) {
                        Double price = Double.parseDouble(groupBean.group_goods_price) / Double.parseDouble(goodsModel.num);
                        groupsum += goodsModel.select_num * Double.parseDouble(price.toString());
                        groupnum = groupnum + goodsModel.select_num;
                    } else {
                        Double price = Double.parseDouble(goodsModel.sale_amount) / Double.parseDouble(goodsModel.num);
                        groupsum += goodsModel.select_num * Double.parseDouble(price.toString());
                        groupnum = groupnum + goodsModel.select_num;
                    }
                }
            }
        }
        tvMoney.setText("￥" + Utils.keepTwoDecimal(sum + groupsum + ""));
        tvNum.setText("共" + (num + groupnum) + "件");
    }

    @Override
    public void onDestroy() {
        EventBusManager.returnGoodsSuccess();
        super.onDestroy();
    }

    @Override
    public void returnGoodsSuccess() {
        // Notifies subscribers, closes the order details screen, then calls the base class's
        // finish for this fragment.
        EventBus.getDefault().post(new ReturnGoodsSuccessEvent());
        ActivityManager.finishSingleActivityByClass(OrderDetailsActivity.class);
        finish();
    }

    /**
     * 解析形如 [[a, b], [c, d]] 的字符串
     */
    private List<List<String>> getGoodsCode(String goodsCode) {
        // Splitting on "]," leaves "[[" on the first piece, "[" on the others and "]]" on the
        // last; each prefix and suffix is stripped and the rest is split on commas. For example,
        // "[[a, b], [c, d]]" gives the pieces "[[a, b" and " [c, d]]", which become [a, b] and [c,
        // d] after trimming.
        String[] items = goodsCode.split("],");
        List<List<String>> list = new ArrayList<>();
        int length = items != null ? items.length : 0;
        for (int i = 0; i < length; i++) {
            String prefix;
            String suffix = "";
            if (i == 0) {
                prefix = "[[";
            } else if (i == length - 1) {
                prefix = "[";
                suffix = "]]";
            } else {
                prefix = "[";
            }
            String[] values = items[i].replace(prefix, "").replace(suffix, "").split(",");
            List<String> son = new ArrayList<>();
            for (String value : values) {
                son.add(value.trim());
            }
            list.add(son);
        }
        return list;
    }

    private void showGroupEdit(SalesDocumentsBean.GoodsBean model, int position, int number, int maxNumber) {
        new EditNumberDialog(getContext(), R.style.DialogStyle, number, maxNumber, new EditNumberDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int count) {
                // Only a lower count is applied; an equal or larger value from the dialog leaves
                // the line unchanged.
                if (number != count) {
                    if (number > count) {
                        model.number = count;
                        mAdapter.getAdapterData().set(position, model);
                        mAdapter.notifyDataSetChanged();
                        // Removing and re-adding moves the edited bean to the end of goodsBeans.
                        goodsBeans.remove(model);
                        goodsBeans.add(model);
                        setTempTotal(asGoodsBeans(mAdapter.getAdapterData()));
                    }
                }
            }
        }).show();
    }


    @Override
    public void requestData() {

    }

    @Override
    protected void onRequestFailed(int method, String message) {
        Utils.showToast(getString(R.string.request_failed));
    }

    @Override
    protected void onRequestSucceed(int method, String response) {
        // Every successful response goes to the presenter with its method id; failures only show a
        // generic toast.
        mPresenter.requestCallback(method, response);
    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    public ReturnGoodsMoel getReturnGoodsModel() {
        // Each call makes a new refund_sn from the current timestamp, so building the payload
        // twice yields two different refund numbers.
        new_order_number = TimeUtils.getTimestamp();
        ReturnGoodsMoel goodsModel = new ReturnGoodsMoel();
        goodsModel.shop_id = Integer.parseInt(orderModel.shop_id);
        goodsModel.store_id = UserInfoManager.getStoreId();
        goodsModel.cashier_id = Integer.parseInt(orderModel.cashier_id);
        goodsModel.cashier_name = UserInfoManager.getCashierName();
        goodsModel.pay_code = orderModel.pay_code;
        goodsModel.customer_id = orderModel.customer_id;
        goodsModel.is_have_pint = orderModel.is_have_pint;
        goodsModel.pay_point = orderModel.pay_point;
        goodsModel.point_amount = orderModel.point_amount;
        goodsModel.pay_time = TimeUtils.getTenBittTimestamp();
        goodsModel.refund_sn = new_order_number;
        goodsModel.out_trade_no = orderModel.order_platform_sn;
        goodsModel.balance = GoodsUtils.getGoodsNum(orderModel.balance);

        // returnGoodsModel is a reused field; clearing it keeps lines from an earlier build out of
        // this one, and the returned payload holds this same list.
        returnGoodsModel.clear();

        List<SalesDocumentsBean.GoodsBean> list1 = asGoodsBeans(mAdapter.getAdapterData());

        for (SalesDocumentsBean.GoodsBean goodsBean : list1) {
            ReturnGoodsMoel.GoodsBean bean = transfer(goodsBean);
            if (bean.number > 0) {
                // A ratio above 1 scales the count and truncates it to an int: number 2 with ratio
                // "1.5" sends 3.
                if (Double.parseDouble(bean.ratio) > 1) {
                    bean.number = (int) (bean.number * Double.parseDouble(bean.ratio));
                }
                // Scanned codes are attached only to the line whose goodscode list contains them,
                // each as [sku_name, "", goodscode, barcode]. When codes were scanned but none
                // belongs to this line, it gets an empty list.
                if (mSelectList != null && mSelectList.size() > 0) {
                    List<List<String>> list = new ArrayList<>();

                    int size = mSelectList.size();

                    for (int i = 0; i < size; i++) {
                        List<String> son = new ArrayList<>();
                        SalesDocumentsBean.GoodsBean.GoodscodeBean son_bean = mSelectList.get(i);
                        if (goodsBean.goodscode != null && goodsBean.goodscode.contains(son_bean)) {
                            son.add(goodsBean.sku_name);
                            son.add("");//无效果
                            son.add(son_bean.goodscode);//goodscode
                            son.add(son_bean.barcode);//barcode

                            if (son.size() > 0) {
                                list.add(son);
                            }
                        }
                    }

                    bean.goodscode = list;
                }
                // Plain lines send their unit price as sale_money, overwriting the value that
                // transfer copied.
                bean.sale_money = bean.price;
                returnGoodsModel.add(bean);
            }
        }

        List<SalesDocumentsBean.GroupGoodsModel> list = asGroupGoodsModels(mGroupAdapter.getAdapterData());
        for (SalesDocumentsBean.GroupGoodsModel goodsBean : list) {
            // Group lines follow the same count rule, but transfer fixes their ratio at "1", so
            // they are never scaled.
            ReturnGoodsMoel.GoodsBean bean = transfer(goodsBean);
            if (bean.number > 0) {
                if (Double.parseDouble(bean.ratio) > 1) {
                    bean.number = (int) (bean.number * Double.parseDouble(bean.ratio));
                }
                returnGoodsModel.add(bean);
            }
        }
        goodsModel.goods = returnGoodsModel;
        return goodsModel;
    }

    /**
     * Copies the order line field by field into the refund shape and marks it as not a
     * combination; number carries the chosen return count.
     */
    private ReturnGoodsMoel.GoodsBean transfer(SalesDocumentsBean.GoodsBean goodsBean) {
        ReturnGoodsMoel.GoodsBean bean = new ReturnGoodsMoel.GoodsBean();

        bean.order_goods_id = goodsBean.order_goods_id;
        bean.order_id = goodsBean.order_id;
        bean.goods_id = goodsBean.goods_id;
        bean.sku_id = goodsBean.sku_id;
        bean.original_price = goodsBean.original_price;
        bean.sale_money = goodsBean.sale_money;
        bean.price = goodsBean.price;
        bean.cost_price = goodsBean.cost_price;
        bean.cashier_id = goodsBean.cashier_id;
        bean.goods_discount_rate = goodsBean.goods_discount_rate;
        bean.batch_number = goodsBean.batch_number;
        bean.buy_number = goodsBean.buy_number;
        bean.unit_name = goodsBean.unit_name;
        bean.ratio = goodsBean.ratio;
        bean.is_no_barcode = goodsBean.is_no_barcode;
        bean.admin_id = goodsBean.admin_id;
        bean.goods_type = goodsBean.goods_type;
        bean.cat_id = goodsBean.cat_id;
        bean.sku_name = goodsBean.sku_name;
        bean.return_num = goodsBean.return_num;
        bean.number = goodsBean.number;

        bean.is_comb_prod = 0;
        bean.comb_prod_goods = "";
        bean.comb_prod_info = "";


        return bean;
    }

    private ReturnGoodsMoel.GoodsBean transfer(SalesDocumentsBean.GroupGoodsModel goodsBean) {
        ReturnGoodsMoel.GoodsBean bean = new ReturnGoodsMoel.GoodsBean();

        // A set keeps its product data in the content JSON; goods_id is used for sku_id as well,
        // and prices are spread over num.
        GoodsGroupListModel.SubmitBean groupBean = JSON.parseObject(goodsBean.content, GoodsGroupListModel.SubmitBean.class);
        bean.order_goods_id = goodsBean.office_order_group_id;
        bean.order_id = goodsBean.order_id;
        bean.goods_id = groupBean.goods_id;
        bean.sku_id = groupBean.goods_id;
        bean.original_price = groupBean.group_goods_price;//原始价格
        bean.sale_money = goodsBean.sale_amount;//总售价
        bean.price = groupBean.group_goods_price;
        // The price becomes group_goods_price per unit of num, so "30" over "3" gives "10.0".
        // sale_money is divided the same way when sale_amount is non-empty and otherwise stays the
        // raw sale_amount.
        bean.price = String.valueOf(Double.parseDouble(bean.price) / Double.parseDouble(goodsBean.num));
        if (!goodsBean.sale_amount.isEmpty()) {
            bean.sale_money = String.valueOf(Double.parseDouble(goodsBean.sale_amount) / Double.parseDouble(goodsBean.num));
        }
        bean.cost_price = groupBean.group_goods_price;//无成本价初始为原始价格
        bean.cashier_id = "";//无此项
        bean.goods_discount_rate = "100";//无此项
        bean.batch_number = "";
        // buy_number holds the set count num and number holds select_num; the point-payment check
        // in onViewClicked compares the two as strings.
        bean.buy_number = goodsBean.num;//拿组合商品数量当购买数量
        bean.unit_name = "套";
        bean.ratio = "1";
        bean.is_no_barcode = "0";
        bean.admin_id = goodsBean.admin_id;
        bean.goods_type = "0";
        bean.cat_id = "0";
        bean.sku_name = groupBean.goods_name;
        bean.number = goodsBean.select_num;

        bean.is_comb_prod = 1;
        // The set's component goods and the whole parsed set are serialized back to JSON strings
        // for the request.
        bean.comb_prod_goods = JSONObject.toJSONString(groupBean.goods);
        bean.comb_prod_info = JSONObject.toJSONString(groupBean);
        return bean;
    }


    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void addCommonRequest(CommonRequest request) {
        // A null request is treated as an empty selection and nothing is sent; when offline,
        // showOfflineTip is called, and it does nothing here.
        if (request == null) {
            showToast("请选择退货商品！");
            return;
        }
        if (Utils.isConnected(getContext())) {
            addRequest(request);
        } else {
            showOfflineTip();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both scan results depend on the scanModel, position and type that onScanChange stored
        // before the scanner opened.
        if (requestCode == MainActivity.START_LIMIT_SCAN) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            // The camera scanner's text passes through dealGoodsNumber before matching; the other
            // scanner's VALUE is matched as returned.
            result = dealGoodsNumber(result);
            dealScanData(result, scanModel, position, type);
        } else if (requestCode == MainActivity.STARTLIMIT__SUMI_SCAN && data != null) {
            // This scanner returns a list of maps, and only the first entry's VALUE string is
            // used.
            List<HashMap<String, Object>> list = (List<HashMap<String, Object>>) data.getExtras().getSerializable("data");
            if (list != null && list.size() > 0) {
                HashMap<String, Object> map = list.get(0);
                String scanResult = (String) map.get("VALUE");
                dealScanData(scanResult, scanModel, position, type);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void dealScanData(String result, SalesDocumentsBean.GoodsBean model, int position, int type) {

        String barcode = "";
        String goodscode = "";
        // Full-width commas are normalised first, so both comma forms separate items.
        String s = result.replaceAll("，", ",");
        String[] split = s.split(",");
        if (split != null) {
            for (String item : split) {
                // For each item, getVeterinary's result loses its first parenthesised part
                // (full-width brackets included). The first non-empty result sets barcode to that
                // text plus "000" and goodscode to the first item.
                String goodsResult = getVeterinary(item);
                goodsResult = goodsResult.replace("（", "(");
                goodsResult = goodsResult.replace("）", ")");
                int i = goodsResult.indexOf("(");
                int j = goodsResult.indexOf(")");
                if (i >= 0 && j >= 0) {
                    String pre = goodsResult.substring(0, i);
                    String suf = goodsResult.substring(j + 1);
                    goodsResult = pre + suf;
                }
                if (!Utils.isNull(goodsResult)) {
                    goodscode = split[0];
                    s = goodsResult + "000" + "," + split[0];
                    barcode = goodsResult + "000";
                    break;
                }
            }
        }


        // This second pass overrides the first. Every non-digit becomes a separator, and each
        // 32-digit run sets goodscode to the run and barcode to "10" plus its first 11 digits. For
        // example, the run "12345678901234567890123456789012" gives barcode "1012345678901"; when
        // there are several runs, the last one wins.
        String[] results = result.replaceAll("[^\\d]", ",").split(",");
        if (results != null) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < results.length; i++) {
                if (results[i].length() == 32) {
                    stringBuffer.setLength(0);
                    stringBuffer.append("10");
                    stringBuffer.append(results[i].substring(0, 11));
                    goodscode = results[i];
                    s = stringBuffer + "," + results[i];
                    barcode = stringBuffer.toString();
                }
                if (!TextUtils.isEmpty(results[i])) {
                    sb.append(results[i]);
                    sb.append(",");
                }
            }
        }

        // With no target line, every order line is tried and a toast appears for each message
        // flagged true; if no line flagged one, the not-found toast is shown.
        if (model == null) {
            boolean isHas = false;
            int size = orderModel.goods == null ? 0 : orderModel.goods.size();
            for (int i = 0; i < size; i++) {
                Map<String, Boolean> map = dealScan(orderModel.goods.get(i), i, type, barcode, goodscode);
                if (map != null) {
                    for (String key : map.keySet()) {
                        if (map.get(key)) {
                            showToast(key);
                            isHas = true;
                        }
                    }
                }
            }
            if (!isHas) {
                showToast("当前扫描条码标签未在购买商品列表内");
            }
        } else {
            // With a target line, every returned message is shown, whatever its flag.
            Map<String, Boolean> map = dealScan(model, position, type, barcode, goodscode);
            if (map != null) {
                for (String key : map.keySet()) {
                    showToast(key);
                }
            }

        }
    }

    /**
     * Returns null when the count changed, otherwise a one-entry map from message to flag; the
     * flag is true only when the label matched the line but the change was refused.
     */
    private Map<String, Boolean> dealScan(SalesDocumentsBean.GoodsBean orderBean, int index, int type, String barcode, String goodscode) {
        List<SalesDocumentsBean.GoodsBean.GoodscodeBean> goodscodeBeans = orderBean.goodscode;
        Map<String, Boolean> map = new HashMap<>();
        if (goodscodeBeans == null) {
            map.put("当前扫描条码标签未在购买商品列表内", false);
            return map;
        }

        SalesDocumentsBean.GoodsBean.GoodscodeBean bean = null;
        int size = goodscodeBeans.size();
        boolean isHas = false;
        for (int i = 0; i < size; i++) {
            bean = goodscodeBeans.get(i);
            // An entry matches when barcode is non-empty and contained in its barcode, and
            // goodscode is contained in its goodscode; an empty barcode never matches.
            if (!TextUtils.isEmpty(barcode) && bean.barcode.contains(barcode)) {
                if (bean.goodscode.contains(goodscode)) {
                    isHas = true;
                    break;
                }
            }
        }

        if (!isHas) {
            map.put("当前扫描条码标签未在购买商品列表内", false);
            return map;
        }

        // Type 0 adds one unit per distinct code and refuses a code already in mSelectList or a
        // count past buy_number. With buy_number "2", number 1 becomes 2; at number 2 the next
        // scan is refused because 2 < 3.
        if (type == 0) {
            if (!mSelectList.contains(bean)) {
                if (Integer.parseInt(orderBean.buy_number) < orderBean.number + 1) {
                    map.put("退货数量不可超过购买数量：" + orderBean.buy_number, true);
                    return map;
                } else {
                    mSelectList.add(bean);
                    orderBean.number += 1;
                    mAdapter.getAdapterData().set(index, orderBean);
                    mAdapter.notifyDataSetChanged();
                    setTempTotal(asGoodsBeans(mAdapter.getAdapterData()));
                    return null;
                }
            } else {
                map.put("此商品已加入退货列表，请勿重复操作", true);
                return map;
            }
        } else {
            // A unit can be taken back off only for a code that was scanned in earlier.
            if (mSelectList.contains(bean)) {
                mSelectList.remove(bean);
                orderBean.number -= 1;
                mAdapter.getAdapterData().set(index, orderBean);
                mAdapter.notifyDataSetChanged();
                setTempTotal(asGoodsBeans(mAdapter.getAdapterData()));
                return null;
            } else {
                map.put("此商品未在退货列表", true);
                return map;
            }
        }
    }

    public List<SalesDocumentsBean.GoodsBean> asGoodsBeans(List<?> list) {
        // These casts are unchecked: an element of another type fails only when it is read as this
        // one.
        return (List<SalesDocumentsBean.GoodsBean>) list;
    }

    public List<SalesDocumentsBean.GroupGoodsModel> asGroupGoodsModels(List<?> list) {
        return (List<SalesDocumentsBean.GroupGoodsModel>) list;
    }

    /**
     * Rethrows any throwable without wrapping it
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is,
        // while callers can still write throw rethrow(...).
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Gives the static onCreateAroundBody a way to reach the base class's onCreate.
        super.onCreate(savedInstanceState);
    }
}
