/*
 * Builds the personal-center screen: a header with the user logo, store name, merchant name and
 * cashier, and a four-column grid of feature tiles built from three parallel arrays. A tap on a
 * tile first passes a repeat-tap filter. A switch on the tile's view id then checks a permission
 * code in UserInfoManager.getAuth() and either opens the matching activity or shows a toast. The
 * two query tiles record which query is wanted in isSearchCommon, ask for camera and storage
 * permission, and launch the Sunmi scanner or the in-app ScanActivity; onActivityResult routes the
 * scanned number to the chosen search screen. A goods refresh path downloads every page of the SKU
 * list with blocking NoHttp calls off the main thread, stores each item through DaoUtils, and
 * reports the outcome with a loading dialog and a toast.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Manager.GlideManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.PersonCenterItemModel;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.activity.ChangeShiftActivity;
import com.quatevex.erpcashier.activity.ChooseRecipeActivity;
import com.quatevex.erpcashier.activity.Inventory.InventoryListActivity;
import com.quatevex.erpcashier.activity.MallWebActivity;
import com.quatevex.erpcashier.activity.PaymentOrderActivity;
import com.quatevex.erpcashier.activity.ReceiptActivity;
import com.quatevex.erpcashier.activity.ReplenishActivity;
import com.quatevex.erpcashier.activity.SalesDocumentsActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SearchCommonActivity;
import com.quatevex.erpcashier.activity.SearchRetrospectActivity;
import com.quatevex.erpcashier.activity.SettingActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.activity.purchase.PurchaseListActivity;
import com.quatevex.erpcashier.activity.store.StoreListActivity;
import com.quatevex.erpcashier.adapter.PersonCenterAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can hand
 * permission results back to onPermissionsGranted and onPermissionsDenied in this same class.
 */
public class PersonCenterFragment extends BaseCommonFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code given to EasyPermissions when asking for camera and storage access; neither the
     * grant callback nor the deny callback compares it.
     */
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Request code for the Sunmi scanner started in openScan. onActivityResult matches it to read
     * that scanner's result bundle, while the in-app scanner uses RequestCode.REQUEST_CODE_SCAN
     * instead.
     */
    private static final int START_SCAN = 1;

    @BindView(R.id.person_center_iv_logo)
    ImageView personCenterIvLogo;
    @BindView(R.id.person_center_tv_seller_name)
    TextView personCenterTvSellerName;
    @BindView(R.id.person_center_tv_shop_name)
    TextView personCenterTvShopName;
    @BindView(R.id.person_center_tv_cashier_info)
    TextView personCenterTvCashierInfo;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecyclerView;

    /**
     * Tile view ids. initData reads them in parallel with imgRes and itemname by index, so all
     * three arrays must keep the same order and length (18 entries each). Each id is also the key
     * that onNoDoubleClick switches on.
     */
    private int[] ids = {R.id.person_center_layout_cashier, R.id.person_center_layout_sales_documents, R.id.person_center_layout_add_perchase, R.id.person_center_layout_perchase,
            R.id.person_center_layout_store, R.id.person_center_layout_add_members, R.id.person_center_layout_recipe,
            R.id.person_center_layout_change_shifts, R.id.person_center_layout_replish, R.id.person_center_layout_orders_list,
            R.id.person_center_layout_common_search, R.id.person_center_layout_search_trace, R.id.person_center_layout_inventory,
            R.id.person_center_layout_setting, R.id.person_center_layout_receipt, R.id.person_center_layout_payment_order,
            R.id.person_center_layout_report_loss, R.id.person_center_layout_return_goods};
    /**
     * Tile icons, matched to ids by index. An entry added or removed here alone would shift icons
     * onto the wrong tiles or throw ArrayIndexOutOfBoundsException in initData.
     */
    private int[] imgRes = {R.mipmap.icon_cashier, R.mipmap.icon_sales_documents, R.mipmap.icon_add_purchase,
            R.mipmap.icon_perchase, R.mipmap.icon_store, R.mipmap.icon_add_members, R.mipmap.icon_choose_recipe,
            R.mipmap.icon_change_shifts, R.mipmap.icon_replish, R.mipmap.icon_orders_list,
            R.mipmap.icon_search_common, R.mipmap.icon_search_trace,
            R.mipmap.icon_inventory, R.mipmap.icon_setting,
            R.mipmap.icon_receipt, R.mipmap.icon_payment_order,
            R.mipmap.icon_report_loss, R.mipmap.icon_return_goods};

    /**
     * Tile captions, matched to ids and imgRes by index. initData loops up to ids.length, so this
     * array needs at least that many entries.
     */
    private String[] itemname = new String[]{"前台收银", "收银单据", "添加采购", "采购单据",
            "库存列表", "会员管理", "处方销售", "交 接 班",
            "下单补货", "补货列表", "公众查询", "溯源查询",
            "盘点单据", "系统设置", "收款单", "付款单",
            "报损单据", "退货单据"};

    /**
     * Written by the two query tiles before scanning starts and read only when the scan result
     * comes back. It decides whether the scanned number goes to the public query screen or to the
     * traceability screen.
     */
    private boolean isSearchCommon = false;
    /**
     * Created lazily by updateing and reused on later refreshes. updateSuccess, updateFaild and
     * onDestroy dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Subscription of the multi-page download. onDestroy uses it to cancel the download, and
     * onNext uses it to stop the remaining pages after a non-200 page.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is chosen by setting the base class field mLayoutId before super.onCreate,
        // not by inflating a view here.
        mLayoutId = R.layout.fragment_person_center;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header and grid code below uses the @BindView fields, so it relies on them being
        // bound by the time super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Loads the user logo into the header image, with R.mipmap.icon_app given as the fallback
        // image.
        GlideManager.displayImage(UserInfoManager.getUserLogo(), personCenterIvLogo, R.mipmap.icon_app);
        // Builds a two-part styled line: the label in the text_black color followed by the store
        // name from UserInfoManager in the text_gray color.
        RxTextTool.getBuilder("门 店 名 称 ：")
                .setForegroundColor(getContext().getResources().getColor(R.color.text_black))
                .append(UserInfoManager.getShopName())
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .into(personCenterTvSellerName);
        // The shop configuration is read from the ACache entry "shop_config_model", then cast and
        // dereferenced without a null check. That entry, including admin_info, must be stored
        // before this screen is created.
        ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        // The merchant line shows the admin's real name from the cached config, not
        // UserInfoManager.getShopName, which the store line above uses.
        String shopName = shopConfigModel.admin_info.real_name;
        RxTextTool.getBuilder("商 家 名 称 ：")
                .setForegroundColor(getContext().getResources().getColor(R.color.text_black))
                .append(shopName)
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .into(personCenterTvShopName);
        // Shows the cashier name followed by the cashier number in parentheses; for example, name
        // A with number 8 appears as A(8).
        RxTextTool.getBuilder("收银员名称：")
                .setForegroundColor(getContext().getResources().getColor(R.color.text_black))
                .append(UserInfoManager.getCashierName() + "(" + UserInfoManager.getCashierSn() + ")")
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .into(personCenterTvCashierInfo);
        // Runs after the view is created because it sets the adapter and layout manager on the
        // bound mRecyclerView.
        initData();
        return view;
    }

    private void initData() {
        // Turns the three parallel arrays into one PersonCenterItemModel per tile, and that order
        // becomes the grid order.
        List<PersonCenterItemModel> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            list.add(new PersonCenterItemModel(ids[i], itemname[i], imgRes[i]));
        }
        PersonCenterAdapter mAdapter = new PersonCenterAdapter(getActivity(), list);
        mRecyclerView.setAdapter(mAdapter);
        // Four columns, vertical and not reversed. The 18 tiles therefore fill four full rows and
        // a fifth row with two tiles.
        GridLayoutManager manage = new GridLayoutManager(getActivity(), 4);
        manage.setReverseLayout(false);
        manage.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manage);

        // Every tile selection goes through onClicked, which drops quick repeats before
        // onNoDoubleClick acts on it.
        mAdapter.setOnSelectedChangeListener(new PersonCenterAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(PersonCenterItemModel model) {
                onClicked(model);
            }
        });
    }

    /**
     * Milliseconds that must pass after the last handled tap before another tap on the same tile
     * is handled.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2500;
    /**
     * Time of the last handled tap; it is reset only when a tap actually gets through.
     */
    private long lastClickTime = 0;
    /**
     * Id of the last handled tile. It starts at -1, which no resource id equals, so the very first
     * tap always gets through.
     */
    private int id = -1;

    /**
     * 双击无效果处理
     */
    public void onClicked(PersonCenterItemModel itemModel) {
        // Example: a tap on tile X at 0 ms runs. A second tap on X at 2000 ms is dropped, because
        // 2000 is not over 2500. A tap on X at 3000 ms runs and restarts the clock. A tap on a
        // different tile runs at once, whatever the time.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int nId = itemModel.getId();
        if (id != nId) {
            id = nId;
            lastClickTime = currentTime;
            onNoDoubleClick(itemModel);
            return;
        }
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(itemModel);
        }
    }

    /**
     * 跳转处理事件
     */
    private void onNoDoubleClick(PersonCenterItemModel itemModel) {
        // Most cases check that UserInfoManager.getAuth() contains a fixed permission code before
        // opening a screen, and otherwise show a toast about the missing right. Ids that match no
        // case do nothing.
        switch (itemModel.getId()) {
            /**
             * 前台收银
             */
            case R.id.person_center_layout_cashier:
                // Posts an event that asks for the home page to be shown, then calls finish() so
                // this screen does not stay on top.
                EventBusManager.showHomePage();
                finish();
                break;
            /**
             * 销售单据
             */
            case R.id.person_center_layout_sales_documents:
                if (UserInfoManager.getAuth().contains("xsdj")) {
                    openActivity(SalesDocumentsActivity.class);
                } else {
                    showRequiredToast("当前无查看销售单据权限,请与店铺管理员联系");
                }
                break;
            /**
             * 添加采购
             */
            case R.id.person_center_layout_add_perchase:
                // Opens the add-purchase screen with is_list set to false in the bundle; the
                // purchase-list tile below opens a separate activity.
                if (UserInfoManager.getAuth().contains("tjcg")) {
                    Bundle payBundle = new Bundle();
                    payBundle.putBoolean("is_list",false);
                    openActivity(AddPurchaseActivity.class,payBundle);
                } else {
                    showRequiredToast("当前无采购权限,请与店铺管理员联系");
                }
                break;
            /**
             * 采购单据
             */
            case R.id.person_center_layout_perchase:
                // Checks the same tjcg code as the add-purchase tile, so one right covers both
                // tiles.
                if (UserInfoManager.getAuth().contains("tjcg")) {
                    openActivity(PurchaseListActivity.class);
                } else {
                    showRequiredToast("当前无采购权限,请与店铺管理员联系");
                }

                break;
            // Uses startActivity with an explicit Intent rather than openActivity; both forms
            // appear in this switch.
            case R.id.person_center_layout_store:
                if (UserInfoManager.getAuth().contains("kc")) {
                    startActivity(new Intent(getActivity(), StoreListActivity.class));
                } else {
                    showRequiredToast("当前无查看库存权限,请与店铺管理员联系");
                }
                break;
            /**
             * 会员管理
             */
            case R.id.person_center_layout_add_members:
                if (UserInfoManager.getAuth().contains("bjhy")) {
                    openActivity(MemberManageActivity.class);
                } else {
                    showRequiredToast("当前无编辑会员权限,请与店铺管理员联系");
                }
                break;
            /**
             * 处方销售
             */
            case R.id.person_center_layout_recipe:
                // Prescription sales opens without any permission check.
                openActivity(ChooseRecipeActivity.class);
                break;
            /**
             * 交接班
             */
            case R.id.person_center_layout_change_shifts:
                // Without the jjbxsmx code the tap is not refused. Instead an event asks for the
                // shift-handover dialog to be shown, and this screen finishes, so that dialog
                // appears on the screen underneath.
                if (UserInfoManager.getAuth().contains("jjbxsmx")) {
                    openActivity(ChangeShiftActivity.class);
                } else {
                    EventBusManager.showJJBDialog();
                    finish();
                }
                break;
            /**
             * 补货
             */
            case R.id.person_center_layout_replish:
                if (UserInfoManager.getAuth().contains("xdbh")) {
                    openActivity(ReplenishActivity.class);
                } else {
                    showRequiredToast("当前无下单补货权限,请与店铺管理员联系");
                }
                break;
            /**
             * 预留
             */
            case R.id.person_center_layout_update:
                // Shows the loading dialog on the calling thread first. It then runs
                // showUpdateDialog on a new thread, because getModelResponse blocks until the
                // network call finishes.
                updateing();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        showUpdateDialog();
                    }
                }.start();
                return;
            /**
             * 订单列表
             */
            case R.id.person_center_layout_orders_list:
                if (UserInfoManager.getAuth().contains("ckdd")) {
                    // Opens the mall order page inside MallWebActivity, passing the URL from
                    // Api.getShopMallOrderUrl under the "url" extra.
                    Intent intent = new Intent(getActivity(), MallWebActivity.class);
                    intent.putExtra("url", Api.getShopMallOrderUrl());
                    startActivity(intent);
                } else {
                    showRequiredToast("当前无查看订单权限,请与店铺管理员联系");
                }

                break;
            /**
             * 公众查询
             */
            case R.id.person_center_layout_common_search:
                // The flag must be set before requestPermissions, because openScan may start
                // immediately and the result is routed by this flag once the scan returns.
                isSearchCommon = true;
                requestPermissions();
                break;
            /**
             * 溯源查询
             */
            case R.id.person_center_layout_search_trace:
                // Clears the flag that an earlier public-query tap may have set, so the next scan
                // result goes to the traceability screen.
                isSearchCommon = false;
                requestPermissions();
                break;
            /**
             * 盘点单据
             */
            case R.id.person_center_layout_inventory:
                // Opens the inventory-count list only with the pdqx code; without it a toast is
                // shown.
                if (UserInfoManager.getAuth().contains("pdqx")) {
                    startActivity(new Intent(getActivity(), InventoryListActivity.class));
                } else {
                    showRequiredToast("当前无盘点权限,请与店铺管理员联系");
                }
                break;
            /**
             * 系统设置
             */
            case R.id.person_center_layout_setting:
                // System settings opens without any permission check.
                openActivity(SettingActivity.class);
                break;
            /**
             * 收款单
             */
            case R.id.person_center_layout_receipt:
                // Receipt and payment tiles check separate codes, skd and fkd, and each opens its
                // own activity.
                if (UserInfoManager.getAuth().contains("skd")) {
                    startActivity(new Intent(getActivity(), ReceiptActivity.class));
                } else {
                    showRequiredToast("当前收款权限,请与店铺管理员联系");
                }
                break;
            /**
             * 付款单
             */
            case R.id.person_center_layout_payment_order:
                if (UserInfoManager.getAuth().contains("fkd")) {
                    startActivity(new Intent(getActivity(), PaymentOrderActivity.class));
                } else {
                    showRequiredToast("当前收款权限,请与店铺管理员联系");
                }

                break;
            /**
             * 报损单据
             */
            case R.id.person_center_layout_report_loss:
                // The report-loss and return-goods tiles only show the coming-soon toast from
                // showTip.
                showTip();
                break;
            /**
             * 退货单据
             */
            case R.id.person_center_layout_return_goods:
                showTip();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void requestPermissions() {
        // The scanner opens straight away only if camera and external storage are both already
        // granted. If either is missing, EasyPermissions shows the rationale text and asks, and
        // the answer arrives through the callbacks below.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The in-app scanner's result is accepted only when both the request code and the result
        // code match. A null Intent is ignored, and the raw text passes through dealGoodsNumber
        // before it is routed.
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue()
                && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            String goodsNo = dealGoodsNumber(result);
            dealScanGoodsNumber(goodsNo);
        } else if (requestCode == START_SCAN && data != null) {
            //得到扫码结果
            Bundle bundle = data.getExtras();
            // The Sunmi path checks only the request code and a non-null Intent, not the result
            // code. Its result is a serialized list of maps, and only the first map's "VALUE"
            // entry is used; a null or empty list does nothing.
            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) bundle.getSerializable("data");
            if (list != null && list.size() > 0) {
                HashMap<String, String> map = list.get(0);
                String result = map.get("VALUE");
                dealScanGoodsNumber(result);
            }
        } else {
            // Any other request code, or a Sunmi result with no data, goes to the base class
            // handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void dealScanGoodsNumber(String result) {
        // Both destinations receive the scanned number under the same "number" key; only the
        // target activity differs.
        if (isSearchCommon) {
            //跳转公众查询
            Bundle payBundle = new Bundle();
            payBundle.putSerializable("number", result);
            openActivity(SearchCommonActivity.class, payBundle);
        } else {
            //跳转溯源查询
            Bundle payBundle = new Bundle();
            payBundle.putSerializable("number", result);
            openActivity(SearchRetrospectActivity.class, payBundle);
        }
    }

    private void openScan() {
        // On Sunmi devices the built-in scanner app is started by explicit package and class name,
        // with its settings button hidden, and its result comes back under START_SCAN. Other
        // devices use the in-app ScanActivity with scan type 1, and its result comes back under
        // REQUEST_CODE_SCAN.
        if (ScanConfig.isSUNMI()) {
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent.putExtra("IS_SHOW_SETTING", false);
            //通过意图,跳转到扫码显示的界面 第二个参数是请求码
            startActivityForResult(intent, START_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions passes only the permissions that were granted. Scanning starts whenever
        // the camera is among them, even if storage was refused.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A toast appears only when the camera is among the refused permissions; a storage refusal
        // alone shows nothing here.
        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a page download that is still running so its callbacks do not reach the dialog
        // or toasts after destruction. Dismisses a visible dialog so its window is not leaked.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 获取商品信息
     */
    private Response<String> getModelResponse(GoodsListModel model) {
        // NoHttp.startRequestSync blocks the calling thread until the response arrives. Both
        // callers therefore run it off the main thread: on a new Thread for page one and on the io
        // scheduler for later pages. The filter model is serialized by fastjson into the
        // "condition" parameter.
        Request<String> request = NoHttp.createStringRequest(Api.getApiUrl() + "/mobile/goods/get-sku-list", RequestMethod.POST);
        request.add("condition", JSONObject.toJSONString(model));
        // The user agent is Api.getUserAgent with the store id appended directly after it.
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        Response<String> mResponse = NoHttp.startRequestSync(request);
        return mResponse;
    }

    /**
     * 更新商品数据
     */
    private void showUpdateDialog() {
        // Requests page one with empty filters; pareseModel stores its items before the page count
        // is examined.
        GoodsListModel listModel = new GoodsListModel("", "", 1, "");
        Response<String> mResponse = getModelResponse(listModel);
        LogUtil.logPrint(mResponse.get());
        if (mResponse.responseCode() == 200) {
            try {
                //解析获取到的数据
                MainGoodsListModel mainModel = pareseModel(mResponse.get());
                // Page one must return HTTP 200, code 0 and non-null data. A different status or
                // code, null data, or any exception while parsing (including a null parsed model)
                // ends the refresh in updateFaild.
                if (mainModel.code == 0) {
                    if (mainModel.data != null) {
                        //总页数
                        int allPage = mainModel.total;
                        if (allPage == 1) {
                            updateSuccess();
                            return;
                        }
                        //构建其他请求的List对象
                        List<GoodsListModel> models = new ArrayList<>();
                        for (int i = 2; i <= allPage; i++) {
                            GoodsListModel model = new GoodsListModel("", "", i, "");
                            models.add(model);
                        }
                        // fromArray wraps the whole list as one item and concatMap flattens it.
                        // The pages therefore run one at a time in ascending order, and each
                        // request finishes before the next one starts.
                        Observable.fromArray(models)
                                .concatMap(new Function<List<GoodsListModel>, ObservableSource<GoodsListModel>>() {
                                    @Override
                                    public ObservableSource<GoodsListModel> apply(List<GoodsListModel> models) throws Exception {
                                        return Observable.fromIterable(models);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .map(new Function<GoodsListModel, Response<String>>() {
                                    @Override
                                    public Response<String> apply(@NonNull GoodsListModel model) throws Exception {
                                        Response<String> response = getModelResponse(model);
                                        if (response.responseCode() == 200) {
                                            //解析获取到的数据
                                            pareseModel(response.get());
                                        }
                                        return response;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Response<String> mResponse) {
                                        // Pages are parsed and stored in map on the io thread; a
                                        // page that fails to parse ends the download through
                                        // onError. A non-200 page cancels the
                                        // remaining pages, so onComplete is not called and only
                                        // the failure is shown.
                                        if (mResponse.responseCode() != 200) {
                                            mDisposable.dispose();
                                            updateFaild();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        updateFaild();
                                    }

                                    @Override
                                    public void onComplete() {
                                        updateSuccess();
                                    }
                                });
                    } else {
                        updateFaild();
                    }
                } else {
                    updateFaild();
                }
            } catch (Exception e) {
                e.printStackTrace();
                updateFaild();
            }

        } else {
            updateFaild();
        }
    }

    //解析从服务器获取的数据
    private MainGoodsListModel pareseModel(String json) throws Exception {
        // Parses the body with fastjson and inserts each item of data through DaoUtils, passing an
        // empty string as the second argument. The parsed model is returned even when data is null
        // or empty, so the caller can still read code and total.
        MainGoodsListModel mainModel = JSON.parseObject(json, MainGoodsListModel.class);
        if (mainModel != null) {
            if (mainModel.data != null) {
                if (mainModel.data != null && mainModel.data.size() > 0) {
                    //插入数据库
                    List<MainGoodsListModel.DataBean> mainItemModel = mainModel.data;
                    int mainCount = mainItemModel.size();
                    for (int i = 0; i < mainCount; i++) {
                        MainGoodsListModel.DataBean itemModel = mainItemModel.get(i);
                        DaoUtils.getGoodsDetailInstance().insertGoodsDetail(itemModel, "");
                    }
                }
            }
        }
        return mainModel;
    }

    private void updateing() {
        // When the fragment is not attached to an activity, no dialog is created or shown.
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once as non-cancelable, so the user cannot close it while the
        // download runs. Later refreshes show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage("正在更新数据...")
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    private void updateSuccess() {
        // Relies on updateing having created loadingDialog. Success and failure both dismiss it
        // and differ only in the toast text.
        loadingDialog.dismiss();
        showToast("更新成功");
    }

    private void updateFaild() {
        loadingDialog.dismiss();
        showToast("更新失败,请重试...");
    }

    /**
     * 敬请期待
     */
    private void showTip() {
        // Shared by the report-loss and return-goods tiles, which have no screen to open.
        showToast("敬请期待...");
    }

}
