/*
 * Shows the goods of one stored order that are not yet returned, lets the cashier mark units for
 * return by scanning their labels, and submits the refund. initData loads the order from the local
 * database by the number in the hosting activity's intent, and initView fills the adapter. Each
 * scan goes through a permission check, a scanner activity, onActivityResult and dealScanData.
 * dealScanData adds or removes one unit on a row and records the scanned code in mSelectList. The
 * confirm button sends the presenter's request; getReturnGoodsModel builds the request and the
 * list of marked goods, and returnGoodsSuccess writes the refund order and goods back to the
 * database.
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

import com.quatevex.common.Other.CommonRequest;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.IView.IViewReturnGoods;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.RequestModel.ReturnGoodsMoel;
import com.quatevex.erpcashier.Presenter.PresenterReturnGoods;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.OrderDetailsActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.adapter.ReturnGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

public class ReturnGoodsFragment extends BaseCommonFragment implements IViewReturnGoods,EasyPermissions.PermissionCallbacks {

    /**
     * Static part describing onCreate's execution. It is built once in the static block and shared
     * by every instance when onCreate makes its join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.fragment_settlement_rv)
    RecyclerView mRecyclerView;


    @BindView(R.id.fragment_settlement_tv_money)
    TextView tvMoney;
    @BindView(R.id.fragment_settlement_tv_num)
    TextView tvNum;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.fragment_settlement_tv_confirm)
    TextView tvConfirm;

    private ReturnGoodsAdapter mAdapter;

    private PresenterReturnGoods mPresenter;

    /**
     * Row, adapter position and mode of the last scan request (mode 0 adds a unit, any other value
     * removes one). They are kept in fields because the scanner result arrives later in
     * onActivityResult.
     */
    private GoodsModel scanModel;
    private int position;
    private int type;

    @Override
    public void requestData() {

    }

    /**
     * Goods marked for return. getReturnGoodsModel fills it with numbers scaled by ratio, and
     * returnGoodsSuccess reads it to update the database.
     */
    List<GoodsModel> returnGoodsModelList = new ArrayList<>();
    /**
     * Codes of every label scanned into the return, each a barcode, a comma and the scanned number
     * as built by dealScanData. A code already in this list cannot be added again, and a code must
     * be in it to be removed.
     */
    private List<String> mSelectList = new ArrayList<>();

    private static void initJoinPoints() {
        Factory factory = new Factory("ReturnGoodsFragment.java", ReturnGoodsFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.ReturnGoodsFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 75);
    }

    /**
     * Called by the closure from the aspect; sets the layout id, then continues the normal
     * fragment onCreate.
     */
    void onCreateAround(Bundle savedInstanceState, JoinPoint joinPoint) {
        mLayoutId = R.layout.fragment_settlement;
        super.onCreate(savedInstanceState);
    }

    // onCreate runs through ScreenAspect's around advice
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Packs the fragment, the bundle and the join point in the order the closure's run method
        // reads them back; anything thrown is passed on unchanged by rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new ReturnGoodsFragmentOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // initData must come first because initView reads orderModel's goods.
        initData();
        initView();

        return view;
    }

    /**
     * Order being refunded, loaded in initData and read or changed by initView,
     * getReturnGoodsModel and returnGoodsSuccess.
     */
    private OrderModel orderModel;

    private void initData() {

        mPresenter = new PresenterReturnGoods(this);
        // The hosting activity must carry the order number extra; without extras, getExtras()
        // returns null and this line throws.
        String orderId = getActivity().getIntent().getExtras().getString(Key.KEY_ORDER_NUMBER.getValue());
        orderModel = DaoUtils.getOrderInstance().getOrderByOrderNumber(orderId);

    }

    /**
     * Called by the adapter listener when a row asks for a scan; the stored values are used once
     * the scanner returns.
     */
    public void onScanChange(GoodsModel model, int position, int type) {
        this.scanModel = model;
        this.type = type;
        this.position = position;
        onScanChangePermissions();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onScanChangePermissions() {

        // The scanner opens at once only when both camera and storage permissions are held.
        // Otherwise EasyPermissions asks for them and reports back with RC_CAMERA_PERM through
        // onPermissionsGranted or onPermissionsDenied.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // 已经打开权限
            openScan();
        } else {
            // 没有打开相机权限、申请权限
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？", RC_CAMERA_PERM, perms);
        }
    }

    /**
     * Request code tagging the permission request so its result can be matched.
     */
    private static final int RC_CAMERA_PERM = 123;


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Only the camera grant matters here: if storage alone was granted, the camera error toast
        // is shown instead of opening the scanner.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            // 没有相机权限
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
        switch (item.getItemId()){

            // The menu scan reuses the row, position and type left by the last row scan. Before
            // any row scan, scanModel is null and type is 0, so the label adds a unit to whichever
            // listed good has the matching barcode.
            case R.id.menu_scan://扫码

                onScanChangePermissions();
                break;
            }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {

        setHasOptionsMenu(true);
        tvConfirm.setText("确认退货");

        llVip.setVisibility(View.GONE);

        mAdapter = new ReturnGoodsAdapter();
        mAdapter.setOnSelectedChangeListener(new ReturnGoodsAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(GoodsModel model, int position) {

                // asGoodsModels() only converts the raw adapter list to List<GoodsModel>.
                setTotal(asGoodsModels(mAdapter.getAdapterData()));
            }

            @Override
            public void onScanChange(GoodsModel model, int position, int type) {
                ReturnGoodsFragment.this.onScanChange(model, position, type);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // 只展示未退货的商品
        List<GoodsModel> data = new ArrayList<>();
        // Example: an order whose goods are marked "0", "1" and "0" lists two rows. Every listed
        // row starts unmarked, so the first setTotal shows a zero amount and count.
        for (GoodsModel datum : orderModel.getGoods()) {
            if (datum.getIs_back_goods().equals("0")) {
                data.add(datum);
            }
        }
        mAdapter.setAdapterData(data);
        setTotal(data);
    }

    /**
     * Request codes telling the two scanner results apart in onActivityResult.
     */
    private static final int CAMERA_RESULT = 12345;
    private static final int SUNMI_SCAN = 12380;

    private void openScan() {

        // One branch starts an external scanner app by explicit class name, and its result comes
        // back under the second request code. The other starts the in-app ScanActivity with scan
        // type 1 under CAMERA_RESULT.
        if (ScanConfig.isSUNMI()) {
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(intent, SUNMI_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, CAMERA_RESULT);
        }

    }

    @OnClick(R.id.fragment_settlement_tv_confirm)
    public void onViewClicked() {
        // addCommonRequest treats a null request from the presenter as no goods selected.
        addCommonRequest(mPresenter.requestReturnGoods());
    }

    public void setTotal(List<GoodsModel> data) {

        int num = 0;
        double money = 0;

        // Only rows marked "1" count. Example: a marked row with number 2 and sale_money "3.50"
        // adds 7.0 to the money and 2 to the count; the money is shown after Utils.keepTwoDecimal
        // with a ￥ prefix.
        if (data != null && data.size() > 0) {

            for (GoodsModel datum : data) {
                if (datum.getIs_back_goods().equals("1")) {
                    money = money + (datum.getNumber() * Double.parseDouble(datum.getSale_money()));
                    num = num + datum.getNumber();
                }
            }
        }

        tvMoney.setText("￥" + Utils.keepTwoDecimal(money + ""));
        tvNum.setText("共" + num + "件");
    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    public void onDestroy() {
        // The return-goods event is posted whenever this fragment is destroyed, whether or not a
        // refund went through.
        EventBusManager.returnGoodsSuccess();
        super.onDestroy();
    }

    /**
     * Refund number set by getReturnGoodsModel and reused by returnGoodsSuccess as the saved
     * order's platform serial.
     */
    private String new_order_number;

    @Override
    public void returnGoodsSuccess() {

        // The order is saved under the refund number made in getReturnGoodsModel, so that method
        // must have run first; the id is cleared before insertOrder stores it.
        orderModel.setIs_back_goods("1");
        orderModel.setId(null);
        orderModel.setOrder_platform_sn(new_order_number);

        // Each marked good's stored row is deleted, its number is divided back by ratio, and the
        // stock detail is updated with the negated count. Example: number 6 with ratio "3" becomes
        // 2 and passes "-2"; the int cast truncates, so 5 with ratio "2" gives 2.
        for (GoodsModel datum : returnGoodsModelList) {
            DaoUtils.getGoodsInstance().deleteObject(datum);

            if (Double.parseDouble(datum.getRatio()) > 1) {
                datum.setNumber((int) (datum.getNumber() / Double.parseDouble(datum.getRatio())));
            }
            DaoUtils.getGoodsDetailInstance().updateDataNum(datum.getSku_id(), datum.getRatio(), "-" + datum.getNumber());
        }

        // The goods, now holding their per-unit numbers, are inserted again and stored with the
        // refund order.
        DaoUtils.getGoodsInstance().insertMultObject(returnGoodsModelList);

        DaoUtils.getOrderInstance().insertOrder(orderModel, returnGoodsModelList);

        // Closes the order details screen and this one once the database is updated.
        ActivityManager.finishSingleActivityByClass(OrderDetailsActivity.class);
        finish();
    }

    private List<List<String>> getGoodsCode(String goodsCode) {

        String[] split = goodsCode.split("],");
        List<List<String>> goodsCodeList = new ArrayList<>();

        int length;

        if (split != null) {
            length = split.length;
        } else {
            length = 0;
        }
        for (int i = 0; i < length; i++) {
            String llString = "[";
            String ll2String = "";

            if (i == 0) {
                llString = "[[";
            } else if (i == length - 1) {
                ll2String = "]]";
            }
            String[] s = split[i].replace(llString, "").replace(ll2String, "").split(",");

            List<String> strings = new ArrayList<>();
            for (String s1 : s) {
                strings.add(s1.trim());
            }
            goodsCodeList.add(strings);
        }

        return goodsCodeList;
    }

    @Override
    public ReturnGoodsMoel getReturnGoodsModel() {

        // The refund number and new cash time are set before the request fields are read, so
        // pay_time carries the new ten-digit timestamp, not the sale time.
        new_order_number = TimeUtils.getTimestamp();
        orderModel.setCash_time(TimeUtils.getTenBittTimestamp());

        ReturnGoodsMoel model = new ReturnGoodsMoel();
        model.shop_id = orderModel.getShop_id();
        model.store_id = UserInfoManager.getStoreId();
        model.cashier_id = orderModel.getCashier_id();
        model.cashier_name = UserInfoManager.getCashierName();
        model.pay_code = orderModel.getPay_code();
        model.customer_id = orderModel.getCustomer_id();
        model.pay_time = orderModel.getCash_time();
        model.refund_sn = new_order_number;
        model.out_trade_no = orderModel.getOrder_platform_sn();
        model.balance = orderModel.getBalance();

        // Counts scaled up by an earlier attempt are brought back before they are scaled again.
        for (GoodsModel datum : returnGoodsModelList) {
            // Example: a row sent as 5 with ratio "2.5" returns to 2 here and is scaled to 5 again
            // below, so repeated confirms do not compound the scale.
            if (Double.parseDouble(datum.getRatio()) > 1) {
                datum.setNumber((int) Math.round(datum.getNumber() / Double.parseDouble(datum.getRatio())));
            }
        }
        returnGoodsModelList.clear();

        // These are the adapter's own row objects, so changing number and goodscode here changes
        // what the list holds.
        for (GoodsModel datum : asGoodsModels(mAdapter.getAdapterData())) {
            if (datum.getIs_back_goods().equals("1")) {

                if (Double.parseDouble(datum.getRatio()) > 1) {
                    // Numbers are scaled up by ratio for the request, and the int cast drops any
                    // fraction: 3 with ratio "1.5" gives 4.
                    datum.setNumber((int) (datum.getNumber() * Double.parseDouble(datum.getRatio())));
                }

                // Every marked row gets the scanned codes of its own barcode. Each "code,number"
                // entry becomes [sku_name, "", number, code]. Entries that do not split into
                // exactly two parts, or that belong to another barcode, are dropped.
                if (mSelectList != null && mSelectList.size() > 0) {

                    List<List<String>> goodscode = new ArrayList<>();
                    int size = mSelectList.size();
                    for (int i = 0; i < size; i++) {
                        List<String> goodscodeItem = new ArrayList<>();
                        String s = mSelectList.get(i);
                        String[] split = s.split(",");

                        if (split != null && split.length == 2 && split[0].equals(datum.getSku_barcode())) {
                            goodscodeItem.add(datum.getSku_name());
                            goodscodeItem.add("");
                            goodscodeItem.add(split[1]);
                            goodscodeItem.add(split[0]);
                        }
                        if (goodscodeItem.size() > 0) {
                            goodscode.add(goodscodeItem);
                        }
                    }
                    // Assigned only while mSelectList has entries; with none, the row keeps any
                    // goodscode it held before.
                    datum.goodscode = goodscode;
                }

                returnGoodsModelList.add(datum);
            }
        }
        return model;
    }

    @Override
    public void showTip(String s) {
        showToast(s);
    }

    @Override
    public void addCommonRequest(CommonRequest commonRequest) {
        // A null request means nothing was selected, and no call is made. When offline, the
        // request is dropped and showOfflineTip is called.
        if (commonRequest == null) {
            showToast("请选择退货商品！");
            return;
        }

        if (Utils.isConnected(getContext())) {
            addRequest(commonRequest);
        } else {
            showOfflineTip();
        }
    }

    @Override
    protected void onRequestFailed(int what, String message) {
        Utils.showToast(getString(R.string.request_failed));
    }

    @Override
    protected void onRequestSucceed(int what, String message) {
        mPresenter.requestCallback(what, message);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // CAMERA_RESULT carries the code in the KEY_SCAN_RESULT extra, which goes through
        // dealGoodsNumber first; a scan that returns no data does nothing.
        if (requestCode == CAMERA_RESULT) {
            if (data == null) {
                return;
            }
            String scanResult = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());

            scanResult = dealGoodsNumber(scanResult);

            dealScanData(scanResult, scanModel, position, type);
        } else if (requestCode == SUNMI_SCAN && data != null) {
            Intent intentData = data;
            Bundle bundle = intentData.getExtras();
            // The external scanner returns a list of maps under "data". Only the first entry's
            // "VALUE" is used, and an empty list is ignored.
            ArrayList<HashMap<String, String>> hashMaps = (ArrayList<HashMap<String, String>>) bundle.getSerializable("data");
            if (hashMaps != null && hashMaps.size() > 0) {
                String scanResult = hashMaps.get(0).get("VALUE");
                dealScanData(scanResult, scanModel, position, type);
            }
        } else {
            // Other request codes go to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理兽医代码
     */

    private void dealScanData(String valueData, GoodsModel scanModel, int position, int type) {

        String sku_barcode = "";
        String code = "";
        String number = "";
        String goodDataCode = "";

        // Full-width commas become ASCII commas, so either separator splits the content.
        String content = valueData.replaceAll("，", ",");

        String[] splits = content.split(",");

        if (splits != null) {
            // First pass: each comma piece goes through getVeterinary, its full-width brackets are
            // normalised and its first bracketed part is removed. Any non-empty result sets the
            // barcode to that text plus "000" and takes the first piece as the number. A later
            // piece overwrites an earlier one.
            for (String s : splits) {
                String str = getVeterinary(s).replace("（", "(").replace("）", ")");

                int i = str.indexOf("(");
                int j = str.indexOf(")");
                if (i >= 0 && j >= 0) {
                    str = str.substring(0, i) + str.substring(j + 1);
                }

                if (!Utils.isNull(str) ) {
                    sku_barcode = str + "000";

                    goodDataCode = str;
                    code = str + "000," + splits[0];

                    number = splits[0];

                }
            }
        }


        // Second pass: every non-digit becomes a separator, and a run of exactly 32 digits
        // overrides the first pass. Barcode and goodDataCode become "10" plus the run's first 11
        // digits, and number is the whole run. Example: a run starting 12345678901 gives barcode
        // 1012345678901, and the code is that barcode, a comma and the run.
        String[] split = content.replaceAll("[^\\d]", ",").split(",");
        if (split != null) {

            StringBuffer codeSB = new StringBuffer();
            StringBuffer valueSB = new StringBuffer();

            for (int i = 0; i < split.length; i++) {
                //必须是32位纯数字才是兽药码
                if (split[i].length() == 32) {
                    codeSB.setLength(0);
                    codeSB.append("10");
                    codeSB.append(split[i].substring(0, 11));

                    sku_barcode = codeSB.toString();
                    goodDataCode = codeSB.toString();
                    number = split[i];
                    code = codeSB + "," + split[i];

                }
                if (!TextUtils.isEmpty(split[i])) {
                    valueSB.append(split[i]);
                    valueSB.append(",");
                }
            }
        }

        GoodsModel good = scanModel;

        // With no row given, the good is looked up by barcode among the listed goods, and its row
        // index becomes the position.
        if (good == null) {

            List<GoodsModel> goodsModels = asGoodsModels(mAdapter.getAdapterData());
            if (goodsModels != null) {
                for (GoodsModel datum : goodsModels) {
                    if (datum.getSku_barcode().equals(sku_barcode)) {
                        good = datum;
                        position = goodsModels.indexOf(datum);
                        break;
                    }
                }

            }
        }

        // A row given by the caller is checked too: a label whose barcode differs from that row is
        // rejected.
        if (good == null || !good.getSku_barcode().equals(sku_barcode)) {
            Utils.showRequiredToast("请扫描退货商品列表的条码标签");
            return;
        }

        String goodsCode = good.getGoodsCode();

        // Mode 0 adds a unit. The row's goodsCode must contain both number and goodDataCode, the
        // code must not be in mSelectList yet, and the new count may not exceed buy_number.
        // Example: buy_number "3" with number 3 is refused, since 3 < 4.
        if (type == 0) {

            //判断是否是此商品
            if (goodsCode.contains(number) && (goodsCode.contains(goodDataCode))) {
                if (!mSelectList.contains(code)) {
                    if (Integer.parseInt(good.getBuy_number()) < (good.getNumber() + 1)) {
                        Utils.showRequiredToast("退货数量不可超过购买数量：" + good.getBuy_number());
                        return;
                    }
                    mSelectList.add(code);

                    // 每次+1
                    good.setNumber(good.getNumber() + 1);

                    if (good.getNumber() == 0) {
                        good.setIs_back_goods("0");
                    } else {
                        good.setIs_back_goods("1");
                    }

                    // The edited row is written back at position, taken from the caller or from
                    // the barcode lookup above; then the list is redrawn and the totals
                    // recomputed.
                    mAdapter.getAdapterData().set(position, good);
                    mAdapter.notifyDataSetChanged();
                    setTotal(asGoodsModels(mAdapter.getAdapterData()));
                } else {
                    Utils.showRequiredToast("此商品已加入退货列表，请勿重复操作");
                }
            } else {
                Utils.showRequiredToast("当前扫描条码标签未在购买商品列表内");
            }
        } else {

            // Any other mode removes a unit, and the code must already be in mSelectList. Reaching
            // 0 unmarks the row, so setTotal stops counting it.
            if (goodsCode.contains(number) && (goodsCode.contains(goodDataCode))) {
                if (mSelectList.contains(code)) {
                    mSelectList.remove(code);

                    good.setNumber(good.getNumber() - 1);

                    if (good.getNumber() == 0) {
                        good.setIs_back_goods("0");
                    } else {
                        good.setIs_back_goods("1");
                    }

                    mAdapter.getAdapterData().set(position, good);
                    mAdapter.notifyDataSetChanged();
                    setTotal(asGoodsModels(mAdapter.getAdapterData()));
                } else {
                    Utils.showRequiredToast("此商品未在退货列表");
                }
            } else {
                Utils.showRequiredToast("当前扫描条码标签未在购买商品列表内");
            }

        }
    }

    /**
     * Unchecked view of the raw adapter list as goods. The same list object is returned, so edits
     * through it change the adapter's data.
     */
    public List<GoodsModel> asGoodsModels(List s) {
        return s;
    }

    /**
     * Throws the given Throwable unchanged, checked or not, because the cast to T is unchecked.
     * The RuntimeException return type only lets callers write throw rethrow(...); it never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
