/*
 * Shows one goods record passed in the launching Intent and, unless the "no_goods_price" extra is
 * present, lets the cashier adjust its discount, unit price and quantity before handing the record
 * back to the caller. onCreate fills the views through refreshView first, then wires text watchers
 * so that discount and price keep each other in step through priceByDiscount and discountByPrice,
 * guarded by the shared flag field. Quantity edits go through checkSelectNum, which also writes
 * the chosen count into mDataBean. Two buttons print a barcode label or price label over
 * Bluetooth, and for non-YOU_BO_XIU printers the label is sent only once the base class reports a
 * successful connection through connectSuccessByJB. The confirm button stores the edited values on
 * mDataBean and returns it as the "goods_detail" result.
 */
package com.quatevex.erpcashier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.InputFilterMinMax;
import com.quatevex.erpcashier.Util.PrintSplitUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.blue.BluetoothUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.Util.sunmi.AidlUtil;
import com.quatevex.erpcashier.View.ActionModeCallbackInterceptor;
import com.quatevex.erpcashier.View.SlowScrollView;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.oss.OssService;

public class GoodsDetailActivity extends BaseCommonActivity {

    @BindView(R.id.item_avatar)
    ImageView itemAvatar;
    @BindView(R.id.item_bar_code)
    TextView itemBarCode;
    @BindView(R.id.item_no_select_num)
    TextView itemNoSelectNum;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_trace_code)
    TextView itemTraceCode;
    @BindView(R.id.item_kinds)
    TextView itemKinds;
    @BindView(R.id.item_price)
    TextView itemPrice;

    @BindView(R.id.item_current_price)
    EditText itemCurrentPrice;
    @BindView(R.id.item_select_num)
    EditText itemSelectNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.item_discount)
    EditText itemDiscount;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.ll_detail)
    LinearLayout mContent;
    @BindView(R.id.item_num)
    TextView itemNum;
    //限价
    @BindView(R.id.item_limit)
    TextView mItemLimit;
    //剂型
    @BindView(R.id.item_jx)
    TextView mItemJx;
    @BindView(R.id.item_dx)
    TextView mItemDx;
    @BindView(R.id.item_hl)
    TextView mItemHl;
    //功效成分
    @BindView(R.id.item_eff_const)
    TextView mItemEffConst;
    @BindView(R.id.item_djzh)
    TextView mItemDjzh;
    //生产企业
    @BindView(R.id.item_prod_com)
    TextView mItemProdCom;
    @BindView(R.id.item_prod_com_enable)
    TextView mItemProdComEnable;
    //限价范围
    @BindView(R.id.item_limit_content)
    TextView mItemLimitContent;
    @BindView(R.id.ll_limit)
    LinearLayout mLlLimit;
    @BindView(R.id.ll_limit_content)
    LinearLayout mLlLimitContent;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.ll_jx_dx)
    LinearLayout mLlJxDx;
    @BindView(R.id.ll_kinds_hl)
    LinearLayout mLlKindsHl;
    @BindView(R.id.ll_hl)
    LinearLayout mLlHl;
    @BindView(R.id.ll_eff_const)
    LinearLayout mLlEffConst;
    @BindView(R.id.ll_djzh)
    LinearLayout mLlDjzh;
    @BindView(R.id.ll_prod_com)
    LinearLayout mLlProdCom;
    @BindView(R.id.ll_prod_com_enable)
    LinearLayout mLlProdComEnable;
    @BindView(R.id.btn_print)
    Button mBtnPrint;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.activity_common_toolbar)
    Toolbar activityCommonToolbar;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView toolbarCommonTitleTextView;
    @BindView(R.id.scrollView)
    SlowScrollView mScrollView;


    /**
     * Record being displayed and edited; it comes from the "goods_detail" extra and is sent back
     * unchanged in type when the user confirms.
     */
    MainGoodsListModel.DataBean mDataBean;
    //100为原价
    private int ratio = 100;
    /**
     * Re-entry guard shared by priceByDiscount and discountByPrice: each entry flips it, so when
     * one method sets the other field's text, the resulting watcher call sees the flipped value
     * and returns without writing back.
     */
    private boolean flag = true;

    /**
     * True once the user has typed into discount or price; copied to mDataBean.isChange on confirm
     * so a later visit restores changePrice and changeDiscount.
     */
    boolean isChange = false;
    /**
     * Stays true only when the Intent carries "no_goods_price"; then the price section is not
     * filled and confirm just closes the screen.
     */
    private boolean isNoPrice = true;
    /**
     * Discount from the Intent, scaled so that 10 means no discount (for example "8.5" means 85
     * percent); refreshView rewrites it on the 0–100 percent scale before showing it.
     */
    private String discount;
    private String is_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id must be set before super.onCreate, which uses mLayoutId to inflate the
        // screen and bind the views.
        super.mLayoutId = R.layout.activity_goods_detail;
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        if (mToolBar != null) {
            mToolBar.setBackgroundResource(R.color.colorPrimary);
            TextView titleTv = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            titleTv.setTextColor(getResources().getColor(R.color.white));
        }

        Bundle bundle = getIntent().getExtras();

        // With "no_goods_price" present only the descriptive fields are filled, and discount,
        // is_vip and isChange keep their defaults.
        if (bundle != null && bundle.containsKey("no_goods_price")) {
            if (bundle != null && bundle.containsKey("goods_detail")) {
                mDataBean = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                // refreshView runs before any TextWatcher is attached, so its setText calls on
                // discount, price and quantity do not set isChange or trigger the price/discount
                // recalculation.
                refreshView(mDataBean);
            }
        } else {
            // Clearing isNoPrice here is what makes refreshView fill the price section and makes
            // confirm return a result.
            isNoPrice = false;
            mLlGoodsPrice.setVisibility(View.VISIBLE);
            if (bundle != null && bundle.containsKey("goods_detail")) {
                mDataBean = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                discount = bundle.getString("discount");
                is_vip = bundle.getString("is_vip");
                isChange = mDataBean.isChange;
                refreshView(mDataBean);
            }
        }

        if (ScanConfig.isSUNMI()) {
            AidlUtil.getInstance().initPrinter();
        }
        // Long-press and the selection action mode are blocked on the three editable fields, so
        // text changes come from typing, where the watchers below keep the values consistent.
        itemDiscount.setLongClickable(false);
        itemCurrentPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 10000.0)});
        itemDiscount.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        // Each discount edit marks the record as changed and recomputes the unit price; clearing
        // the discount clears the price too.
        itemDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                itemDiscount.setSelectAllOnFocus(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                priceByDiscount(s.toString().trim());
            }
        });

        itemSelectNum.setLongClickable(false);
        itemSelectNum.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        // Each quantity edit is validated at once, so the empty or over-stock toast can appear
        // while the cashier is still typing.
        itemSelectNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                itemSelectNum.setSelectAllOnFocus(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSelectNum();
            }
        });

        // Each field is focusable only when the user's permission list returned by
        // UserInfoManager.getAuth() contains the matching code; setEditAble requests focus on each
        // allowed field in turn, so the last allowed one ends up focused.
        boolean updateAbleByPrice = UserInfoManager.getAuth().contains("yxxgzk");
        setEditAble(updateAbleByPrice, itemDiscount);

        boolean updateAble = UserInfoManager.getAuth().contains("dpgj");
        setEditAble(updateAble, itemCurrentPrice);

        boolean updateNumAble = UserInfoManager.getAuth().contains("xgsl");
        setEditAble(updateNumAble, itemSelectNum);

        // setFilters replaces the whole filter array, so the range 0 to 99999999.99 set here is
        // the one in force for the price field.
        itemCurrentPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 99999999.99)});
        itemCurrentPrice.setLongClickable(false);
        itemCurrentPrice.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        itemCurrentPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                itemCurrentPrice.setSelectAllOnFocus(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimal places: for "12.345" the dot is at index 2 and 6 - 1 -
                // 2 = 3 > 2, so the text becomes "12.34". The setText call re-enters this watcher
                // with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        itemCurrentPrice.setText(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                // Typing a price recalculates the discount percent, which is the reverse of the
                // discount watcher above.
                discountByPrice(s.toString().trim());
            }

        });
        // Touching the content area hides the soft keyboard; returning false lets the touch
        // continue to the touched view.
        mContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                return false;
            }
        });

        // Both print buttons are shown only when BluetoothUtils.isEnable() reports Bluetooth as
        // enabled.
        if (BluetoothUtils.isEnable()) {
            findViewById(R.id.btn_print).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_print_price_label).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_print).setVisibility(View.GONE);
            findViewById(R.id.btn_print_price_label).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A barcode label needs a barcode, so an empty sku_barcode stops printing with a
                // toast.
                if (Utils.isNull(mDataBean.sku_barcode)) {
                    showToast("条码为空,不可打印");
                } else {
                    if (LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
                        String savedAddress = UserInfoManager.getBlueAddress();
                        // The saved Bluetooth value must hold at least 17 characters because its
                        // last 17 characters are taken as the printer address.
                        if (RxTool.isEmpty(savedAddress) || savedAddress.length() < 17) {
                            showToast("请先设置打印机");
                            return;
                        }
                        // Printing runs on a worker thread and repeats the label
                        // LabelManager.getLabelPrintNum() times; with a count of 0 nothing is
                        // printed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String address = UserInfoManager.getBlueAddress();
                                for (int i = 0; i < LabelManager.getLabelPrintNum(); i++) {
                                    PrintSplitUtil.urovoLabelPrint(GoodsDetailActivity.this, address
                                            .substring(address
                                                    .length() - 17), mDataBean);
                                }

                            }
                        }).start();
                    } else {
                        //先判断有没有设置过打印机
                        String address = UserInfoManager.getBlueAddress();
                        if (RxTool.isEmpty(address)) {
                            showToast("请先设置打印机");
                        } else {
                            // For other printer brands this only starts a connection: the last 17
                            // characters go to connectByJB as the address and anything before them
                            // as the second argument. Printing happens later in
                            // connectSuccessByJB.
                            BluetoothUtils.connectByJB(address.substring(address.length() - 17), address
                                    .substring(0, address.length() - 17));
                        }
                    }
                }
            }
        });

        findViewById(R.id.btn_print_price_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNull(mDataBean.sku_barcode)) {
                    showToast("条码为空,不可打印价签");
                } else {
                    // Price labels exist only for the YOU_BO_XIU brand; unlike the barcode label,
                    // this one is printed once and on the calling thread.
                    if (LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
                        String address = UserInfoManager.getBlueAddress();
                        if (RxTool.isEmpty(address) || address.length() < 17) {
                            showToast("请先设置打印机");
                            return;
                        }
                        PrintSplitUtil.urovoPriceLabelPrint(GoodsDetailActivity.this, address
                                .substring(address
                                        .length() - 17), mDataBean);
                    } else {
                        showToast("价签功能暂时仅支持优博讯蓝牙打印机");
                    }
                }
            }
        });

        // Called on every layout pass of the root view, including when the soft keyboard changes
        // the window size. It scrolls to the bottom, gives focus back to the EditText that had it,
        // and decides whether to show the button bar from its vertical position.
        findViewById(R.id.ll_root).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                View viewFocus = mContent.findFocus();
                mScrollView.fullScroll(SlowScrollView.FOCUS_DOWN);
                if (viewFocus != null && viewFocus instanceof EditText) {
                    viewFocus.requestFocus();
                }
                int[] outLocation = new int[2];
                mLlButton.getLocationOnScreen(outLocation);
                int btnY = outLocation[1];
                int peekSize = getScreenHeight(GoodsDetailActivity.this) - btnY;
                //判断软键盘是否弹起
                boolean isPop = peekSize < Math.abs(getScreenHeight(GoodsDetailActivity.this) / 2 - btnY);
                if (isPop) {
                    mLlButton.setVisibility(View.VISIBLE);
                } else {
                    mLlButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Base-class callback while a connection to a non-YOU_BO_XIU printer is in progress; it shows
     * the progress dialog if one exists.
     */
    @Override
    protected void connectingByJB() {
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    protected void connectNoByJB() {

    }

    /**
     * Once connected, the progress dialog is closed and the label for the current record is sent
     * through gbPrinterLabel.
     */
    @Override
    protected void connectSuccessByJB(String str, String str1) {
        mProgress.dismiss();
        gbPrinterLabel(mDataBean);
    }

    @Override
    protected void connectFailedByJB() {
        showToast("连接打印机失败");
    }


    /**
     * Asks the connected printer for its command mode. Only TSC (label) mode in a normal state
     * sends data, writing the label built by PrintSplitUtil.getPrintLabel to the first connection
     * manager; every other mode or error only shows a toast.
     */
    private void gbPrinterLabel(MainGoodsListModel.DataBean goods) {
        BluetoothUtils.btnPrinterStateByJB(new BluetoothUtils.JBPrinterStateListener() {
            @Override
            public void connectSuc() {

            }

            @Override
            public void connectFaild() {

            }

            @Override
            public void noConnect() {
            }
        }, new BluetoothUtils.PrinterCommandListener() {
            @Override
            public void noConnect() {
                showToast("连接失败，请检查重试");
            }

            @Override
            public void ESCConnectNormal() {
                showToast("当前打印机为小票模式，请切换为标签模式");
            }

            @Override
            public void ESCConnectError(int type, String str) {
                showToast("当前打印机模式：小票模式，" + str);
            }

            @Override
            public void TSCConnectNormal() {
                // 标签模式下发送标签数据
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintSplitUtil.getPrintLabel(goods));

            }

            @Override
            public void TSCConnectError(int type, String str) {
                showToast("当前打印机模式：标签模式，" + str);
            }

            @Override
            public void CPCLConnectNormal() {
                showToast("当前打印机为CPCL模式，请切换为标签模式");
            }

            @Override
            public void CPCLConnectError(int type, String str) {
                showToast("当前打印机模式：CPCL模式，" + str);
            }

        });
    }

    /**
     * Switches an EditText between editable and read-only by changing both focus flags; an
     * editable field also takes focus straight away.
     */
    private void setEditAble(boolean updateAble, EditText editText) {
        if (updateAble) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }

    }

    /**
     * Validates the typed quantity and, only if it passes, stores it in mDataBean.selectedNum, so
     * the record always holds the last accepted quantity. An empty field fails with a toast and
     * focus back on the field.
     */
    final boolean checkSelectNum() {
        if (Utils.isNull(itemSelectNum.getEditableText().toString())) {
            Utils.showRequiredToast("请选择当前商品购买数量");
            itemSelectNum.requestFocus();
            return false;
        }
        int num = Integer.parseInt(itemSelectNum.getEditableText().toString());
        // The cached shop configuration may be missing; then the ban-sale setting stays "-1" and
        // no stock limit is applied.
        ShopConfigModel.DataBean model = (ShopConfigModel.DataBean) ACache.get
                (CommonApplication.getInstance()).getAsObject("shop_config_model");
        String str = "-1";
        if (model != null && !Utils.isNull(model.is_ban_sale)) {
            str = model.is_ban_sale;
        }
        // Stock is rounded down before comparing, so with goods_number "5.7" and is_ban_sale "1" a
        // quantity of 6 is rejected and 5 is accepted.
        int sum = Double.valueOf(Math.floor(Double.parseDouble(mDataBean.goods_number))).intValue();
        if ("1".equals(str) && num > sum) {
            Utils.showRequiredToast("当前商品库存为：" + sum + ",库存不足");
            itemSelectNum.requestFocus();
            return false;
        }

        mDataBean.selectedNum = num;
        return true;
    }


    /**
     * 通过商品价格改变折扣
     */

    final void discountByPrice(String s) {
        // An empty price clears the discount, but only if the discount is not already empty. This
        // stops the two empty-text watchers from clearing each other in a loop, and the flag is
        // left untouched.
        if (Utils.isNull(s)) {
            if (!Utils.isNull(itemDiscount.getEditableText().toString())) {
                itemDiscount.setText("");
            }
        } else {
            if (flag) {
                flag = false;
            } else {
                flag = true;
                return;
            }
            try {
                // Discount percent = entered price / list price, rounded by RxTool.div to 2
                // places, times 100. For example, a price of 8 against a list price of 10 gives
                // 0.8 × 100 = 80, shown as two decimals.
                double percent = RxTool.div(Double.parseDouble(s), Double.parseDouble(mDataBean
                        .goods_price), 2) * ratio;
                itemDiscount.setText(Utils.keepTwoDecimal(percent + ""));
            } catch (Exception e) {
                // If parsing or the division throws, the flag is reset to true, so the next edit
                // in either field is handled normally.
                flag = true;

            }
        }
    }

    /**
     * 通过折扣改变商品价格
     */

    final void priceByDiscount(String s) {
        if (Utils.isNull(s)) {
            if (!Utils.isNull(itemCurrentPrice.getEditableText().toString())) {
                itemCurrentPrice.setText("");
            }
        } else {
            if (flag) {
                flag = false;
            } else {
                flag = true;
                return;
            }
            try {
                // Price = discount / 100 × list price. For example, a discount of 85 with
                // goods_price 20 gives 0.85 × 20 = 17, shown as two decimals in the price field,
                // whose watcher then returns early because of the flag.
                double percent = Double.parseDouble(s) / ratio;
                double price = RxTool.mul(percent, Double.parseDouble(mDataBean.goods_price));
                itemCurrentPrice.setText(Utils.keepTwoDecimal(price + ""));
            } catch (Exception e) {
                flag = true;

            }
        }
    }

    /**
     * Fills every descriptive row and hides a row when its value is empty. When isNoPrice is false
     * it also works out the starting discount and price, and picks either the editable or the
     * read-only quantity view.
     */
    private void refreshView(MainGoodsListModel.DataBean data) {
        itemBarCode.setText(data.sku_barcode);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(GoodsUtils.getDefaultImg(data.cat_id))
                .error(GoodsUtils.getDefaultImg(data.cat_id))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        // Disk caching is turned off, so the image is fetched again each time. The placeholder and
        // error image depend on the record's category.
        Glide.with(this).load(OssService.getGoodsImgUrl(UserInfoManager.getShopId(), data.sku_id, data.ratio)).apply(requestOptions).into
                (itemAvatar);
        //限价
        if ("1".equals(data.is_limit)) {
            mItemLimit.setText("是");
            if (!Utils.isNull(data.ban_range)) {
                mLlLimitContent.setVisibility(View.VISIBLE);
                mItemLimitContent.setText(data.ban_range);
            }
        } else {
            mItemLimit.setText("否");
        }

        if (Utils.isNull(data.jx) && Utils.isNull(data.dx)) {
            mLlJxDx.setVisibility(View.GONE);
        } else {
            if (!Utils.isNull(data.jx)) {
                mItemJx.setText(getResources().getString(R.string.goods_jx) + data.jx);
            } else {
                mItemJx.setVisibility(View.GONE);
            }
            if (!Utils.isNull(data.dx)) {
                mItemDx.setText(getResources().getString(R.string.goods_dx) + data.dx);
            } else {
                mItemDx.setVisibility(View.GONE);
            }
        }
        // The category comes from the local database by cat_id and is shown as "parent->name", or
        // just the name when there is no parent name.
        GoodKindModel goodKindModel = DaoUtils.getGoodsKindInstance().getGoodKind(data.cat_id);
        StringBuffer kind = new StringBuffer();
        kind.append(getResources().getString(R.string.goods_kinds));
        if (Utils.isNull(goodKindModel.getParent_name())) {
            kind.append(goodKindModel.getName());
        } else {
            kind.append(goodKindModel.getParent_name()).append("->").append(goodKindModel.getName());
        }
        itemKinds.setText(kind.toString());

        if (!Utils.isNull(data.zhl)) {
            mItemHl.setText(data.zhl);
        } else {
            mLlHl.setVisibility(View.GONE);
        }

        if (!Utils.isNull(data.constituent)) {
            mItemEffConst.setText(data.constituent);
        } else {
            mLlEffConst.setVisibility(View.GONE);
        }

        if (!Utils.isNull(data.djzh)) {
            mItemDjzh.setText(data.djzh);
        } else {
            mLlDjzh.setVisibility(View.GONE);
        }

        if (!Utils.isNull(data.scqy)) {
            mItemProdCom.setText(data.scqy);
        } else {
            mLlProdCom.setVisibility(View.GONE);
        }

        if (!Utils.isNull(data.licence_code)) {
            mItemProdComEnable.setText(data.licence_code);
        } else {
            mLlProdComEnable.setVisibility(View.GONE);
        }
        itemNum.setText(getResources().getString(R.string.goods_num) + data.unit_name);


        if (!isNoPrice) {
            itemPrice.setText(data.goods_price);
            String currentPrice;
            // A record the user already edited keeps its saved changeDiscount and changePrice, so
            // reopening it shows the earlier edits instead of recalculating them.
            if (mDataBean.isChange) {
                discount = mDataBean.changeDiscount;
                currentPrice = mDataBean.changePrice;
            } else {
                if ("1".equals(is_vip)) {
                    // For VIP customers a member price above 0.0001 sets the price, and the
                    // discount becomes member / list price × 100. For example, 8.5 against 10
                    // gives 0.85 × 100, about 85.
                    if (Double.parseDouble(mDataBean.member_price) > 0.0001) {
                        currentPrice = mDataBean.member_price;
                        //百分比
                        double percent = RxTool.div(Double.parseDouble(mDataBean.member_price), Double.parseDouble(mDataBean.goods_price), 4);
                        discount = "" + percent * ratio;
                    } else {
                        if (Utils.isNull(discount)) {
                            discount = "100.00";
                            currentPrice = data.goods_price;
                        } else {
                            // Here the Intent discount is on the 10 scale: "9" becomes 9 / 10 ×
                            // 100 = 90, and the price then becomes 90 / 100 × list price.
                            double percent = RxTool.div(Double.parseDouble(discount), 10.0, 4);
                            discount = "" + percent * ratio;
                            currentPrice = RxTool.mul(Double.parseDouble(discount) / 100, Double.parseDouble(mDataBean.goods_price)) + "";
                        }
                    }
                } else {
                    if (Utils.isNull(discount)) {
                        discount = "100.00";
                        currentPrice = data.goods_price;
                    } else {
                        // Same result as the VIP branch, in the other order. The price is worked
                        // out from the 10-scale value first (discount / 10 × list price), and then
                        // the discount is converted to percent.
                        currentPrice = RxTool.mul(Double.parseDouble(discount) / 10, Double.parseDouble(mDataBean.goods_price)) + "";
                        double percent = RxTool.div(Double.parseDouble(discount), 10.0, 4);
                        discount = "" + percent * ratio;
                    }
                }
            }

            // The discount is shown as the plain double-to-string result, while both price fields
            // are formatted to two decimals.
            itemDiscount.setText(discount);
            tvItemPrice.setText("¥" + Utils.keepTwoDecimal(currentPrice));
            itemCurrentPrice.setText(Utils.keepTwoDecimal(currentPrice));
            itemSelectNum.setText(data.selectedNum + "");
            itemNoSelectNum.setText(data.selectedNum + "");
            //判断商品是否允许减库存
            ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get
                    (CommonApplication.getInstance()).getAsObject("shop_config_model");
            // The comma-separated not_add_goods_type list from the cached shop configuration
            // decides whether this goods type gets a fixed, read-only quantity.
            String just_str = shopConfigModel == null ? null : shopConfigModel.not_add_goods_type;
            boolean isReduce = setIsReduce(just_str, data.goods_type);
            if (isReduce) {
                itemSelectNum.setVisibility(View.GONE);
                itemNoSelectNum.setVisibility(View.VISIBLE);
            } else {
                itemNoSelectNum.setVisibility(View.GONE);
                itemSelectNum.setVisibility(View.VISIBLE);
            }
        }
        itemName.setText(data.sku_name);
    }

    /**
     * Returns true when picks exactly matches one of the comma-separated items in str. For
     * example, "2,3" with "3" gives true, while "2, 3" with "3" gives false because the items are
     * not trimmed. An empty or null list gives false.
     */
    public boolean setIsReduce(String str, String picks) {
        if (!TextUtils.isEmpty(str)) {
            String pick[] = str.split(",");
            for (String pi : pick) {
                if (picks.equals(pi)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }


    /**
     * In edit mode this checks the quantity again, saves the edited state, price and discount on
     * the record (an empty field is saved as "0.00"), and returns the record with RESULT_OK. In
     * view-only mode it just closes the screen without setting a result.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sure) {
            if (!isNoPrice) {
                hideSoftInput();
                if (!checkSelectNum()) {
                    return;
                }
                mDataBean.isChange = isChange;
                mDataBean.changePrice = Utils.isNull(itemCurrentPrice.getEditableText()
                        .toString().trim()) ? "0.00" : itemCurrentPrice.getEditableText()
                        .toString().trim();
                mDataBean.changeDiscount = Utils
                        .isNull(itemDiscount.getEditableText().toString().trim()) ? "0.00" :
                        itemDiscount.getEditableText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("goods_detail", mDataBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }


}
