/*
 * Implements a form for adding one catalogue product as a purchase line. The product arrives in
 * the intent as a serialized search-result model, and its runtime class decides how fields are
 * prefilled and which request model is built. Text watchers keep basic-unit and package prices in
 * step and refresh the running total; costFlag and saleFlag stop paired fields from rewriting each
 * other without end. Popups pick units from a built-in basic list or from the InitGoodsModel
 * delivered by a sticky event, which must arrive before those popups open. On confirm, dealSubmit
 * validates and sends the request, and a successful reply is reshaped into an
 * AddPurchaseGoodModel, posted on EventBus and the screen closes.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.RequestModel.AddPurchaseGoodModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddGoodsRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddManureRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddPesticideRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddSeedRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddVeterinaryRequestModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchFodderModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchManuureModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchOtherModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchPesticideModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchVeterinaryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.adapter.UnitAdapter;
import com.quatevex.erpcashier.event.AddGoodsSucEvent;
import com.quatevex.erpcashier.event.InitGoodsEvent;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is itself the TextWatcher for the purchase quantity, single purchase price and
 * single sale price fields, so all three land in the same afterTextChanged.
 */
public class GoodsSubmitActivity extends BaseCommonActivity implements TextWatcher {

    @BindView(R.id.activity_common_toolbar)
    Toolbar mActivityCommonToolbar;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.tv_single_basic_unit)
    TextView mTvSingleBasicUnit;
    @BindView(R.id.et_single_unit_num)
    EditText mEtSingleUnitNum;
    @BindView(R.id.tv_single_unit)
    TextView mTvSingleUnit;
    @BindView(R.id.et_single_trade_price)
    EditText mEtSingleTradePrice;
    @BindView(R.id.single_trade_price)
    TextView mSingleTradePrice;
    @BindView(R.id.et_sale_price)
    EditText mEtSalePrice;
    @BindView(R.id.single_sale_price)
    TextView mSingleSalePrice;
    @BindView(R.id.tv_muilt_basic_unit)
    TextView mTvMuiltBasicUnit;
    @BindView(R.id.et_muilt_unit_single_num)
    EditText mEtMuiltUnitSingleNum;
    @BindView(R.id.muilt_trade_price_single)
    TextView mMuiltTradePriceSingle;
    @BindView(R.id.tv_muilt_unit_single)
    TextView mTvMuiltUnitSingle;
    @BindView(R.id.tv_muilt_unit)
    TextView mTvMuiltUnit;
    @BindView(R.id.tv_muilt_unit_2)
    TextView mTvMuiltUnit2;
    @BindView(R.id.et_muilt_cost_price)
    EditText mEtMuiltCostPrice;
    @BindView(R.id.sale_muilt_price_single)
    TextView mSaleMuiltPriceSingle;
    @BindView(R.id.muilt_trade_price_unit)
    TextView mMuiltTradePriceUnit;
    /**
     * Bound as a TextView but edited and watched like the other price fields; its watcher derives
     * the basic-unit sale price from the package sale price.
     */
    @BindView(R.id.et_muilt_sale_unit_price)
    TextView mEtMuiltSaleUnitPrice;
    @BindView(R.id.muilt_sale_price_unit)
    TextView mMuiltSalePriceUnit;
    @BindView(R.id.et_muilt_sale_price)
    EditText mEtMuiltSalePrice;
    @BindView(R.id.et_muilt_cost_unit_price)
    EditText mEtMuiltCostUnitPrice;
    @BindView(R.id.single_purchase_unit)
    TextView mSinglePurchaseUnit;
    @BindView(R.id.et_purchase_num)
    EditText mEtPurchaseNum;
    @BindView(R.id.tv_purchase_total)
    TextView mTvPurchaseTotal;
    @BindView(R.id.et_store_warn_num)
    EditText mEtStoreWarnNum;
    @BindView(R.id.et_store_warn_days)
    EditText mEtStoreWarnDays;
    @BindView(R.id.et_save_days)
    EditText mEtSaveDays;
    @BindView(R.id.muilt_purchase_unit)
    TextView mMuiltPurchaseUnit;
    @BindView(R.id.et_muilt_unit_num)
    EditText mEtMuiltUnitNum;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.mSingleUnit)
    RadioButton mSingleUnit;
    @BindView(R.id.mMulitUnit)
    RadioButton mMulitUnit;
    @BindView(R.id.ll_muilt)
    LinearLayout mLlMuilt;
    @BindView(R.id.tv_cost_price)
    TextView mTvCostPrice;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.mSingle)
    RadioButton mSingle;
    @BindView(R.id.mMulit)
    RadioButton mMulit;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.et_product_time)
    TextView mEtProductTime;
    @BindView(R.id.et_product_num)
    EditText mEtProductNum;

    /**
     * Singleton request builder whose results are queued with addRequest; the HTTP_ADD_GOODS reply
     * comes back in onRequestSucceed.
     */
    private Request mRequest;
    /**
     * Singleton parser used in onRequestSucceed to turn the raw reply into an AddGoodsModel.
     */
    private Response mResponse;
    /**
     * Product picked on the previous screen; its class selects the prefill branch in onCreate and
     * the request branch in dealSubmit, so it must be one of the six model classes handled there.
     */
    private Serializable detail;
    private int type;
    /**
     * Production date parts kept as plain numbers with a 1-based month; onCreate starts them at
     * today, a known scrq date or the picker overwrites them, and dealSubmit refuses a zero year.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Re-entry guard for the two multi-spec cost fields: cleared while one field's watcher
     * rewrites the other, so the other watcher skips instead of recalculating back.
     */
    boolean costFlag = true;
    /**
     * Same guard for the two multi-spec sale price fields.
     */
    boolean saleFlag = true;
    /**
     * Optional extra; copied into the result model only when non-empty.
     */
    private String goodsNumber;

    /**
     * Supplies no fragment; the screen's content comes from the layout id assigned in onCreate.
     */
    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "add_goods";
    }

    /**
     * On every finger-down, hides the keyboard when the tap lands outside the focused EditText,
     * then always forwards the event so the tapped view still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // true when the touch lies outside the focused EditText
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Window coordinates of the focused field. Example: a field at left 100, top 200, 300
            // wide and 50 high covers x 100..400 and y 200..250; a tap at (150, 220) keeps the
            // keyboard, a tap at (50, 220) hides it. The comparisons are strict, so a tap exactly
            // on an edge counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // No focus, or focus on a non-EditText view, never hides the keyboard.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null window token is skipped; HIDE_NOT_ALWAYS leaves a keyboard the user opened
        // explicitly on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate; the bound views, such as mSingle, are
        // used right after that call returns.
        mLayoutId = R.layout.activity_goods_submit;
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        Toolbar toolbar = findViewById(R.id.activity_common_toolbar);
        // Recolours the shared toolbar to the primary colour with a white title when the layout
        // contains it.
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView titleTextView = findViewById(R.id.toolbar_common_titleTextView);
            titleTextView.setTextColor(this.getResources().getColor(R.color.white));
        }
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        Bundle bundle = getIntent().getExtras();
        // The product model under "goods_detail" is required; a missing key or a null value
        // finishes the screen.
        if (bundle.containsKey("goods_detail")) {
            this.detail = bundle.getSerializable("goods_detail");
            if (null == detail) {
                finish();
            }
        } else {
            finish();
        }
        // The goods number is optional and stays null when absent.
        if (bundle.containsKey("goodsNumber")) {
            this.goodsNumber = bundle.getString("goodsNumber");
        }
        // Choosing single spec shows the single block, hides the multi block and recomputes the
        // total from the single price fields.
        mSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlSingle.setVisibility(View.VISIBLE);
                    mLlMuilt.setVisibility(View.GONE);
                    dealNumPriceChangeSingle();
                }
            }
        });
        // Choosing multi spec does the reverse and recomputes the total from the multi-spec
        // fields.
        mMulit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlSingle.setVisibility(View.GONE);
                    mLlMuilt.setVisibility(View.VISIBLE);
                    dealNumPriceChangeMutil();
                }
            }
        });
        // Today's date is taken as the default production date; only year, month and day are read
        // afterwards.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a March date reads 2 here and is stored as 3.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        // For veterinary products, the counting amount and basic unit are prefilled from the first
        // SKU name, and the production date and batch come from the product when it has a scrq
        // value.
        if (detail instanceof SearchVeterinaryModel.DataBean) {
            SearchVeterinaryModel.DataBean veterinaryModel = (SearchVeterinaryModel.DataBean) detail;
            if (null != veterinaryModel.sku_info && veterinaryModel.sku_info.size() >= 1) {
                List<SearchVeterinaryModel.DataBean.SkuInfoBean> sku_info = veterinaryModel.sku_info;
                SearchVeterinaryModel.DataBean.SkuInfoBean skuInfoBean = sku_info.get(0);
                // Every non-digit is stripped to get the amount, and that amount is then removed
                // from the name to get the unit. "500ml" gives 500 and "ml", but "1.5kg" gives the
                // amount "15", which is not in the name, so the unit stays "1.5kg" and matches no
                // basic unit.
                String num = Pattern.compile("[^0-9]").matcher(skuInfoBean.sku_name).replaceAll("").trim();
                String unit = skuInfoBean.sku_name.replace(num, "").trim();
                if (!RxTool.isEmpty(num)) {
                    mEtSingleUnitNum.setText(num);
                    mEtMuiltUnitSingleNum.setText(num);
                }
                if (!RxTool.isEmpty(unit)) {
                    // The unit is applied only when it exactly equals an entry of the built-in
                    // basic list. The first match fills both the single and the multi basic unit;
                    // with no match both stay unset, and dealSubmit then asks for them.
                    List<GoodsUtils.BasicUnit> basicLists = GoodsUtils.getBasicLists();
                    for (int i = 0; i < basicLists.size(); i++) {
                        GoodsUtils.BasicUnit basicUnit = basicLists.get(i);
                        if (unit.equals(basicUnit.info)) {
                            mTvSingleBasicUnit.setText(basicUnit.info);
                            single_basic_unit = basicUnit.info;
                            mTvMuiltBasicUnit.setText(basicUnit.info);
                            muti_basic_unit = basicUnit.info;
                            break;
                        }
                    }
                }
            }
            if (RxTool.isEmpty(veterinaryModel.scrq)) {
                // With no scrq, the label shows today's date as year-month-day with no zero
                // padding.
                mEtProductTime.setText(year + "-" + month + "-" + day);
            } else {
                // A parseable scrq moves year, month and day to that date, so the picker opens on
                // it. If parsing fails they keep today's values, while the label still shows the
                // raw scrq text.
                Date dateByString = DateUtil.getDateByString(veterinaryModel.scrq);
                if (null != dateByString) {
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(dateByString);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
                mEtProductTime.setText(veterinaryModel.scrq);
                // Only this branch prefills the batch number; every other product type leaves it
                // for the user to enter.
                mEtProductNum.setText(veterinaryModel.batch_number);
            }
        } else if (detail instanceof SearchManuureModel.DataBean) {
            SearchManuureModel.DataBean manuureModel = (SearchManuureModel.DataBean) detail;
            if (null != manuureModel.sku_info && manuureModel.sku_info.size() >= 1) {
                List<SearchManuureModel.DataBean.SkuInfoBean> sku_info = manuureModel.sku_info;
                SearchManuureModel.DataBean.SkuInfoBean skuInfoBean = sku_info.get(0);
                String num = Pattern.compile("[^0-9]").matcher(skuInfoBean.sku_name).replaceAll("").trim();
                String unit = skuInfoBean.sku_name.replace(num, "").trim();
                if (!RxTool.isEmpty(num)) {
                    mEtSingleUnitNum.setText(num);
                    mEtMuiltUnitSingleNum.setText(num);
                }
                if (!RxTool.isEmpty(unit)) {
                    List<GoodsUtils.BasicUnit> basicLists = GoodsUtils.getBasicLists();
                    for (int i = 0; i < basicLists.size(); i++) {
                        GoodsUtils.BasicUnit basicUnit = basicLists.get(i);
                        if (unit.equals(basicUnit.info)) {
                            mTvSingleBasicUnit.setText(basicUnit.info);
                            single_basic_unit = basicUnit.info;
                            mTvMuiltBasicUnit.setText(basicUnit.info);
                            muti_basic_unit = basicUnit.info;
                            break;
                        }
                    }
                }
            }
            mEtProductTime.setText(year + "-" + month + "-" + day);
        } else {
            // This branch covers pesticide, fodder, seed and other products; only pesticide gets
            // the SKU prefill.
            if (detail instanceof SearchPesticideModel.DataBean) {
                SearchPesticideModel.DataBean pesticideModel = (SearchPesticideModel.DataBean) detail;
                if (null != pesticideModel.sku_info && pesticideModel.sku_info.size() >= 1) {
                    List<SearchPesticideModel.DataBean.SkuInfoDataBean> sku_info = pesticideModel.sku_info;
                    SearchPesticideModel.DataBean.SkuInfoDataBean skuInfoBean = sku_info.get(0);
                    String num = Pattern.compile("[^0-9]").matcher(skuInfoBean.sku_name).replaceAll("").trim();
                    String unit = skuInfoBean.sku_name.replace(num, "").trim();
                    if (!RxTool.isEmpty(num)) {
                        mEtSingleUnitNum.setText(num);
                        mEtMuiltUnitSingleNum.setText(num);
                    }
                    if (!RxTool.isEmpty(unit)) {
                        List<GoodsUtils.BasicUnit> basicLists = GoodsUtils.getBasicLists();
                        for (int i = 0; i < basicLists.size(); i++) {
                            GoodsUtils.BasicUnit basicUnit = basicLists.get(i);
                            if (unit.equals(basicUnit.info)) {
                                mTvSingleBasicUnit.setText(basicUnit.info);
                                single_basic_unit = basicUnit.info;
                                mTvMuiltBasicUnit.setText(basicUnit.info);
                                muti_basic_unit = basicUnit.info;
                                break;
                            }
                        }
                    }
                }
            }
            // The label shows a prompt to tap and pick a production date, but year, month and day
            // still hold today's values, so the zero-year check in dealSubmit does not stop an
            // unpicked date.
            mEtProductTime.setText("点击选择生产日期");
        }
        // These two radios choose whether the multi-spec purchase quantity counts basic units or
        // packages; each change relabels the purchase unit and recomputes the total.
        mSingleUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dealUnitChange(true);
                    dealNumPriceChangeMutil();
                }
            }
        });
        mMulitUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dealUnitChange(false);
                    dealNumPriceChangeMutil();
                }
            }
        });
        // Checking the defaults after the listeners are attached lets them lay out the single
        // block and set the purchase unit label, provided the buttons start unchecked.
        mSingle.setChecked(true);
        mSingleUnit.setChecked(true);
        // Editing the basic-unit cost recomputes the package cost as basic cost times the count
        // per package.
        mEtMuiltCostPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared before the paired field is rewritten, so that field's
                // watcher returns at once, and it is restored afterwards so later user edits are
                // handled again.
                if (costFlag) {
                    costFlag = false;
                    dealMutiCostPriceChange(s, false);
                    costFlag = true;
                }
            }
        });
        // Editing the package cost derives the basic-unit cost by dividing by the count per
        // package.
        mEtMuiltCostUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (costFlag) {
                    costFlag = false;
                    dealMutiCostPriceChange(s, true);
                    costFlag = true;
                }
            }
        });
        mEtMuiltUnitNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Changing the count per package rebuilds both package prices from the basic prices,
            // with no guard check. Example: basic cost 2.50 and count 12 give a package cost of
            // 30.00.
            @Override
            public void afterTextChanged(Editable s) {
                costFlag = false;
                dealMutiCostPriceChange(s, false);
                costFlag = true;
                saleFlag = false;
                dealMutiSalePriceChange(s, false);
                saleFlag = true;
            }
        });
        // Editing the basic-unit sale price recomputes the package sale price.
        mEtMuiltSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (saleFlag) {
                    saleFlag = false;
                    dealMutiSalePriceChange(s, false);
                    saleFlag = true;
                }
            }
        });
        // Editing the package sale price derives the basic-unit sale price.
        mEtMuiltSaleUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (saleFlag) {
                    saleFlag = false;
                    dealMutiSalePriceChange(s, true);
                    saleFlag = true;
                }
            }
        });
        // The quantity field gets the goods-count input filter, and the three single-flow fields
        // share this activity's afterTextChanged.
        mEtPurchaseNum.setFilters(GoodsUtils.getGoodsNumFilter());
        mEtPurchaseNum.addTextChangedListener(this);
        mEtSingleTradePrice.addTextChangedListener(this);
        mEtSalePrice.addTextChangedListener(this);
    }

    /**
     * Keeps the multi-spec sale prices consistent. flag true means the package price was edited
     * and the basic price is derived; false means the basic price or the count changed and the
     * package price is rebuilt.
     */
    void dealMutiSalePriceChange(Editable s, boolean flag) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // Keeps at most two decimals by deleting the third one. Example: "1.234" has the dot at 1
        // and three decimals, so delete(4, 5) leaves "1.23". The edit fires this field's watcher
        // again, which skips while saleFlag is false.
        if (posDot >= 0) {
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
        // Empty or non-numeric fields leave their value at 0 because parse errors are swallowed.
        int unitNum = 0;
        double partSalePrice = 0.0;
        double allSalePrice = 0.0;
        try {
            unitNum = Integer.parseInt(mEtMuiltUnitNum.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            allSalePrice = Double.parseDouble(mEtMuiltSalePrice.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            partSalePrice = Double.parseDouble(mEtMuiltSaleUnitPrice.getEditableText().toString());
        } catch (Exception e) {
        }
        if (flag) {
            // A zero or unreadable count per package cannot be divided, so the basic price is
            // reset and a toast says the package count is 0.
            if (unitNum == 0) {
                mEtMuiltSalePrice.setText("0.00");
                showToast("当前大包装对应商品数为0");
            } else {
                // The package price is divided by the count to 5 places. The result is accepted
                // only when its getFourString form ends in "00"; otherwise the basic price is
                // reset to 0.00 and the user is asked to re-enter. For example, 24 over 12 gives
                // 2, which is written back through a 2-place division.
                double div = RxTool.div(partSalePrice, unitNum, 5);
                String fourString = RxTool.getFourString(div);
                if (fourString.endsWith("00")) {
                    mEtMuiltSalePrice.setText(RxTool.getPriceString(RxTool.div(div, 1, 2)));
                } else {
                    // A division not accepted by the check above resets the basic price and asks
                    // the user to re-enter the package price.
                    mEtMuiltSalePrice.setText("0.00");
                    showToast("当前大包装对应换算有误，请重新输入");
                }
            }
        } else {
            // Package price is basic price times count. Example: 1.50 with count 10 gives 15.00,
            // formatted by RxTool.getPriceString.
            mEtMuiltSaleUnitPrice.setText(RxTool.getPriceString(RxTool.mul(allSalePrice, unitNum)));
        }
        // The total is refreshed after every price recalculation.
        dealNumPriceChangeMutil();
    }

    /**
     * Cost-price counterpart of dealMutiSalePriceChange, with the same decimal trim, zero-count
     * handling, divisibility check and multiplication, applied to the two cost fields.
     */
    void dealMutiCostPriceChange(Editable s, boolean flag) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot >= 0) {
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
        int unitNum = 0;
        double allCostPrice = 0.0;
        double partCostPrice = 0.0;
        try {
            unitNum = Integer.parseInt(mEtMuiltUnitNum.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            allCostPrice = Double.parseDouble(mEtMuiltCostPrice.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            partCostPrice = Double.parseDouble(mEtMuiltCostUnitPrice.getEditableText().toString());
        } catch (Exception e) {
        }
        if (flag) {
            if (unitNum == 0) {
                mEtMuiltCostPrice.setText("0.00");
                showToast("当前大包装对应商品数为0");
            } else {
                // Five-place division of the package cost by the count, accepted under the same
                // getFourString rule as the sale price.
                double div = RxTool.div(partCostPrice, unitNum, 5);
                String fourString = RxTool.getFourString(div);
                if (fourString.endsWith("00")) {
                    mEtMuiltCostPrice.setText(RxTool.getPriceString(RxTool.div(div, 1, 2)));
                } else {
                    mEtMuiltCostPrice.setText("0.00");
                    showToast("当前大包装对应换算有误，请重新输入");
                }
            }
        } else {
            // Example: basic cost 2.50 with count 12 writes 30.00 into the package cost.
            mEtMuiltCostUnitPrice.setText(RxTool.getPriceString(RxTool.mul(allCostPrice, unitNum)));
        }
        dealNumPriceChangeMutil();
    }

    /**
     * Copies the chosen counting radio's label, minus the "按" prefix that setUnitModel adds, into
     * the purchase unit label of the visible spec block. Example: a label "按瓶" shows "瓶".
     */
    void dealUnitChange(boolean isSingle) {
        String text = "";
        if (!isSingle) {
            text = mMulitUnit.getText().toString();
        } else {
            text = mSingleUnit.getText().toString();
        }
        if (mSingle.isChecked()) {
            mSinglePurchaseUnit.setText(text.replace("按", ""));
        } else {
            mMuiltPurchaseUnit.setText(text.replace("按", ""));
        }
    }

    /**
     * Server unit catalogue; showList reads its data.units for positive types, so the
     * InitGoodsEvent must have been delivered before such a list is opened.
     */
    private InitGoodsModel initGoodsModel;

    /**
     * Sticky delivery hands over the last posted InitGoodsEvent even when it was posted before
     * this screen subscribed.
     */
    @Subscribe(sticky = true)
    public void doGoodsInitEvent(InitGoodsEvent event) {
        this.initGoodsModel = event.model;
    }

    /**
     * At most one unit popup exists; showList dismisses the previous one before creating a new
     * one.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Types -1 and 0 list the built-in basic units for multi and single spec; 1, 2 and 3 list the
     * server units for the package unit, the multi basic counting unit and the single counting
     * unit. The popup matches the anchor's width, dims the background to 0.7 and drops 10 pixels
     * below the anchor. Always returns true.
     */
    protected boolean showList(final int type, View anchorView) {
        if (mCustomPopWindow != null) {
            //关闭pop
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        //创建并显示pop
        View contentView = type > 0 ? getContentView(type, initGoodsModel.data.units) : getContentView(type, GoodsUtils.getBasicLists());
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(AppManager.getContext())
                .setView(contentView)
                .size(anchorView.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(anchorView, 0, 10);
        return true;
    }

    /**
     * Inflates the shared pop_list layout and fills its vertical RecyclerView with the given
     * units.
     */
    private View getContentView(final int type, List list) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(creatAdapter(type, list));
        return popView;
    }

    /**
     * The type is captured in the listener. Server units go to setUnitModel and built-in basic
     * units to setBasicUnitModel, and either click closes the popup.
     */
    private RecyclerView.Adapter creatAdapter(final int type, List list) {
        UnitAdapter adapter = new UnitAdapter();
        adapter.setOnItemClickListener(new UnitAdapter.OnItemClickListener() {
            @Override
            public void onUnitClick(InitGoodsModel.DataBean.UnitsBean unitsBean) {
                setUnitModel(type, unitsBean);
                mCustomPopWindow.dissmiss();
            }

            @Override
            public void onBaseUnitClick(GoodsUtils.BasicUnit unit) {
                setBasicUnitModel(type, unit);
                mCustomPopWindow.dissmiss();
            }
        });
        adapter.setData(list);
        return adapter;
    }

    private void setBasicUnitModel(int type, GoodsUtils.BasicUnit unitsBean) {
        // Only -1 (multi basic unit) and 0 (single basic unit) are handled; any other type changes
        // nothing.
        switch (type) {
            case -1:
                mTvMuiltBasicUnit.setText(unitsBean.info);
                muti_basic_unit = unitsBean.info;
                break;
            case 0:
                mTvSingleBasicUnit.setText(unitsBean.info);
                single_basic_unit = unitsBean.info;
                break;
        }
    }


    private void setUnitModel(int type, InitGoodsModel.DataBean.UnitsBean unitsBean) {
        // Type 1 sets the package unit and relabels package prices and hints; type 2 sets the
        // multi basic counting unit; type 3 sets the single counting unit. Types 2 and 3 both
        // rename the mSingleUnit radio, so the latest pick sets its label.
        switch (type) {
            case 1:
                muti_unit_id = unitsBean.id;
                muti_unit_id_name = unitsBean.info;
                mTvMuiltUnit.setText(unitsBean.info);
                mMulitUnit.setText("按" + unitsBean.info);
                mMuiltTradePriceUnit.setText("元/" + unitsBean.info);
                mMuiltSalePriceUnit.setText("元/" + unitsBean.info);
                mEtMuiltCostUnitPrice.setHint("请输入" + unitsBean.info + "采购价");
                mEtMuiltSaleUnitPrice.setHint("请输入" + unitsBean.info + "零售价");
                mTvCostPrice.setText("整" + unitsBean.info + "采购价：");
                mTvSalePrice.setText("整" + unitsBean.info + "零售价：");
                break;
            case 2:
                muti_basic_unit_id = unitsBean.id;
                muti_basic_unit_id_name = unitsBean.info;
                mSingleUnit.setText("按" + unitsBean.info);
                mTvMuiltUnitSingle.setText(unitsBean.info);
                mTvMuiltUnit2.setText(unitsBean.info);
                mSaleMuiltPriceSingle.setText("元/" + unitsBean.info);
                mMuiltTradePriceSingle.setText("元/" + unitsBean.info);
                mEtMuiltCostPrice.setHint("请输入" + unitsBean.info + "采购价");
                mEtMuiltSalePrice.setHint("请输入" + unitsBean.info + "零售价");
                break;
            case 3:
                single_unit_id = unitsBean.id;
                mTvSingleUnit.setText(unitsBean.info);
                mSingleTradePrice.setText("元/" + unitsBean.info);
                mSingleSalePrice.setText("元/" + unitsBean.info);
                mSingleUnit.setText("按" + unitsBean.info);
                mEtSingleTradePrice.setHint("请输入" + unitsBean.info + "采购价");
                mEtSalePrice.setHint("请输入" + unitsBean.info + "零售价");
                break;
        }
        // The purchase unit label follows the counting radio that is checked now, so it shows the
        // renamed unit at once.
        if (mSingleUnit.isChecked()) {
            dealUnitChange(true);
        } else {
            dealUnitChange(false);
        }
    }

    /**
     * Unit ids stay null until picked; dealSubmit treats null, empty and "0" as unpicked. The
     * *_name fields feed getMutiInfo and the basic-unit strings form the full standard text.
     */
    private String single_unit_id;
    private String single_basic_unit;
    private String muti_unit_id;
    private String muti_basic_unit_id;
    private String muti_basic_unit;
    private String muti_unit_id_name;
    private String muti_basic_unit_id_name;

    /**
     * The back button closes the screen, confirm submits, the five unit labels open the matching
     * popup type and the date label opens the picker.
     */
    @OnClick({R.id.btn_back, R.id.btn_sure, R.id.tv_single_unit, R.id.tv_muilt_unit, R.id.tv_muilt_unit_single, R.id.tv_single_basic_unit, R.id.tv_muilt_basic_unit, R.id.et_product_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sure:
                dealSubmit();
                break;
            case R.id.tv_single_unit: //商品单规格计数单位
                showList(3, mTvSingleUnit);
                break;
            case R.id.tv_muilt_unit: //多规格id计数单位
                showList(1, mTvMuiltUnit);
                break;
            case R.id.tv_muilt_unit_single: //多规格基本计数单位
                showList(2, mTvMuiltUnitSingle);
                break;
            case R.id.tv_single_basic_unit:  //基本计数单位  单规格
                showList(0, mTvSingleBasicUnit);
                break;
            case R.id.tv_muilt_basic_unit:  //基本计数单位  多规格
                showList(-1, mTvMuiltBasicUnit);
                break;
            case R.id.et_product_time:
                // The picker is bounded by the first day of the lower year and the last day of the
                // upper year. It opens on the stored date, with a literal default for any part
                // that is still 0.
                TimeUtils.showTimeDialog(this,
                        "2001",
                        "1",
                        "1",
                        "2050",
                        "12",
                        "31",
                        year == 0 ? "2008" : year + "",
                        month == 0 ? "1" : month + "",
                        day == 0 ? "1" : day + "",
                        new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                // The picked strings are parsed into the stored date parts, and
                                // the label shows them exactly as the picker returned them.
                                GoodsSubmitActivity.this.year = Integer.parseInt(year);
                                GoodsSubmitActivity.this.month = Integer.parseInt(month);
                                GoodsSubmitActivity.this.day = Integer.parseInt(day);
                                mEtProductTime.setText(year + "-" + month + "-" + day);
                            }
                        });
        }
    }

    /**
     * Checks the fields in a fixed order; the first failure shows a toast and returns without
     * sending. Once all checks pass, one request is built from the product model's class.
     */
    private void dealSubmit() {
        String singleTradePrice = "";
        String singleSalePrice = "";
        String singleFullStandard;
        String singleUnitNum = "";
        if (mSingle.isChecked()) {

            // The single flow needs a counting unit id other than "0", a basic unit with its
            // amount, and purchase and sale prices that are non-empty and not zero under isZero.
            if (TextUtils.isEmpty(single_unit_id) || "0".equals(single_unit_id)) {
                showToast("请选择单规格下计数单位");
                return;
            }
            if (TextUtils.isEmpty(single_basic_unit) || TextUtils.isEmpty(mEtSingleUnitNum.getEditableText().toString())) {
                showToast("请检查单规格下计量单位及其数量");
                return;
            }
            // The full standard is amount plus basic unit, e.g. "100" and "ml" give "100ml"; the
            // pesticide branch matches it against SKU names.
            singleFullStandard = mEtSingleUnitNum.getEditableText().toString() + single_basic_unit;
            /*获取规格下的price*/
            if (TextUtils.isEmpty(mEtSingleTradePrice.getEditableText().toString()) || isZero(mEtSingleTradePrice.getEditableText().toString())) {
                showToast("请填写单规格下采购价,需大于0");
                return;
            } else {
                singleTradePrice = mEtSingleTradePrice.getEditableText().toString();
                String tempSingleTradePrice = RxTool.getPriceString(singleTradePrice);
                singleTradePrice = tempSingleTradePrice;
            }
            /*获取规格下的sale_price*/
            if (TextUtils.isEmpty(mEtSalePrice.getEditableText().toString()) || isZero(mEtSalePrice.getEditableText().toString())) {
                showToast("请填写单规格下零售价,需大于0");
                return;
            } else {
                singleSalePrice = mEtSalePrice.getEditableText().toString();
                String tempSinglePrice = RxTool.getPriceString(singleSalePrice);
                singleSalePrice = tempSinglePrice;
            }
        } else {
            // The multi flow needs both unit ids, neither equal to "0", and a count per package
            // that is non-empty and not the literal "0".
            if (TextUtils.isEmpty(muti_unit_id) || "0".equals(muti_unit_id) ||
                    TextUtils.isEmpty(muti_basic_unit_id) || "0".equals(muti_basic_unit_id)
                    || TextUtils.isEmpty(mEtMuiltUnitNum.getEditableText().toString()) || "0".equals(mEtMuiltUnitNum.getEditableText().toString())) {
                showToast("请选择多规格下计数单位及其对应数量,数量应不为0");
                return;
            }
            // Count per package; getMutiInfo uses it as the ratio of the package unit.
            singleUnitNum = mEtMuiltUnitNum.getEditableText().toString();
            if (TextUtils.isEmpty(muti_basic_unit)
                    || TextUtils.isEmpty(mEtMuiltUnitSingleNum.getEditableText().toString())) {
                showToast("请检查多规格下计量单位及其数量");
                return;
            }
            singleFullStandard = mEtMuiltUnitSingleNum.getEditableText().toString() + muti_basic_unit;

            /*多规格下采购价*/
            if (TextUtils.isEmpty(mEtMuiltCostPrice.getEditableText().toString()) || isZero(mEtMuiltCostPrice.getEditableText().toString())) {
                showToast("请填写多规格下采购价,需大于0");
                return;
            } else {
                // In multi spec the submitted purchase and sale prices are the basic-unit ones;
                // package prices go only into more_unit.
                singleTradePrice = mEtMuiltCostPrice.getEditableText().toString();
                String mSingleTradePrice = RxTool.getPriceString(singleTradePrice);
                singleTradePrice = mSingleTradePrice;
            }
            if (TextUtils.isEmpty(mEtMuiltSalePrice.getEditableText().toString()) || isZero(mEtMuiltSalePrice.getEditableText().toString())) {
                showToast("请填写多规格下零售价,需大于0");
                return;
            } else {
                singleSalePrice = mEtMuiltSalePrice.getEditableText().toString();
                String mSingleSalePrice = RxTool.getPriceString(singleSalePrice);
                singleSalePrice = mSingleSalePrice;
            }

        }
        /*商品当前数量*/
        if (TextUtils.isEmpty(mEtPurchaseNum.getEditableText().toString())) {
            showToast("请填写当前购买数量");
            return;
        }
        // An empty stock warning quantity is sent as "0", whereas warning days and shelf life are
        // required.
        String warN = "0";
        if (TextUtils.isEmpty(mEtStoreWarnNum.getEditableText().toString())) {
            warN = "0";
        } else {
            warN = mEtStoreWarnNum.getEditableText().toString();
        }
        if (TextUtils.isEmpty(mEtStoreWarnDays.getEditableText().toString())) {
            showToast("请填写当前预警天数");
            return;
        }
        String warD = mEtStoreWarnDays.getEditableText().toString(); //预警天数
        if (TextUtils.isEmpty(mEtSaveDays.getEditableText().toString())) {
            showToast("请填写当前保质期");
            return;
        }
        String protect = mEtSaveDays.getEditableText().toString();         //保质期
        // The batch number is trimmed and must be neither empty nor "0".
        String batchNumber = mEtProductNum.getEditableText().toString().trim();
        if (TextUtils.isEmpty(batchNumber) || "0".equals(batchNumber)) {
            ToastUtils.show("商品批号不能为空或为0");
            return;
        }

        if (year == 0) {
            ToastUtils.show("请选择商品生产日期");
            return;
        }
        // Each branch reads its own model fields, then passes a differing numeric code into the
        // request model and a differing category argument to requestAddSeedGoods.
        if (detail instanceof SearchPesticideModel.DataBean) {  //农药
            SearchPesticideModel.DataBean pesticideModel = (SearchPesticideModel.DataBean) detail;
            String sp_full_standard_id = "";
            List<SearchPesticideModel.DataBean.SkuInfoDataBean> sku_info = pesticideModel.sku_info;
            // Looks for the SKU whose name equals the full standard; the loop does not stop early,
            // so the last equal name wins, and the product encode is used when none matches.
            if (null != sku_info && sku_info.size() > 0) {
                for (int i = 0; i < sku_info.size(); i++) {
                    if (singleFullStandard.equals(sku_info.get(i).sku_name)) {
                        sp_full_standard_id = sku_info.get(i).encode;
                    }
                }
            }
            String spfl_id = pesticideModel.id;
            // 1 when the product has no encode and 0 otherwise.
            int encodeEmpty = RxTool.isEmpty(pesticideModel.encode) ? 1 : 0;
            String request_url = pesticideModel.request_url;
            sp_full_standard_id = TextUtils.isEmpty(sp_full_standard_id) ? pesticideModel.encode : sp_full_standard_id;
            String jxbm = pesticideModel.djzh;
            String jxmc = pesticideModel.djmc;
            String jxfl_id = pesticideModel.cat_id;
            String jxfl_name = pesticideModel.cat_id;
            String nylb = pesticideModel.nylb;
            String nymc = pesticideModel.phonetic_alphabet;
            String shfz = pesticideModel.is_limit;
            String op_scdw = pesticideModel.scqy;
            // The counting unit id sent is the single unit in single spec and the multi basic unit
            // in multi spec; the same choice repeats in every branch.
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            String syjj = pesticideModel.sku_barcode;
            // Spec flag 0 for single and 1 for multi; more_unit stays empty for single spec.
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            AddPesticideRequestModel model = new AddPesticideRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    spfl_id, encodeEmpty, request_url, sp_full_standard_id, jxbm, jxmc, jxfl_id, jxfl_name, nylb, nymc, shfz, op_scdw, jzdw, singleFullStandard, syjj, 1, protect, warD, warN, 10, sftgg, 0, more_unit,
                    pesticideModel.jx, pesticideModel.dx, pesticideModel.zhl, pesticideModel.yxcf, pesticideModel.scxkz);
            addRequest(mRequest.requestAddSeedGoods(model, 2));
        } else if (detail instanceof SearchVeterinaryModel.DataBean) {
            SearchVeterinaryModel.DataBean veterinaryModel = (SearchVeterinaryModel.DataBean) detail;
            String request_url = veterinaryModel.request_url;
            String jxbm = veterinaryModel.djzh;
            String jxmc = veterinaryModel.djmc;
            String jxfl_id = veterinaryModel.cat_id;
            String jxfl_name = veterinaryModel.cat_id;
            String nylb = veterinaryModel.yplx;
            String nymc = veterinaryModel.phonetic_alphabet;
            // Veterinary products are always sent with the literal value "否" (no) in this slot
            // instead of a model field.
            String shfz = "否";
            String op_scdw = veterinaryModel.scqy;
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            String syjj = veterinaryModel.encode;
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            AddVeterinaryRequestModel model = new AddVeterinaryRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    "0", 0, request_url, "", jxbm, jxmc, jxfl_id, jxfl_name, nylb, nymc, shfz, op_scdw, jzdw, singleFullStandard, syjj, 1, protect, warD, warN, 17, sftgg, 0, more_unit,
                    veterinaryModel.jx, veterinaryModel.yplx);
            addRequest(mRequest.requestAddSeedGoods(model, 1));
        } else if (detail instanceof SearchManuureModel.DataBean) {
            SearchManuureModel.DataBean manuureModel = (SearchManuureModel.DataBean) detail;
            String spfl_id = manuureModel.id;
            String request_url = manuureModel.request_url;
            String jxbm = manuureModel.djzh;
            String jxmc = manuureModel.goods_name;
            String jxfl_id = manuureModel.cat_id;
            String jxfl_name = manuureModel.cat_id;
            String nylb = manuureModel.cate_name;
            String nymc = manuureModel.phonetic_alphabet;
            String op_scdw = manuureModel.company;
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            String syjj = manuureModel.encode;
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            String spxx_id = manuureModel.zxbz;
            String sphl = manuureModel.zhl;
            String njsh = manuureModel.jx;

            AddManureRequestModel model = new AddManureRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    spfl_id, 0, request_url, "", jxbm, jxmc, jxfl_id, jxfl_name, nylb, nymc, "", op_scdw, jzdw, singleFullStandard, syjj, 1, protect, warD, warN, 11, sftgg, 0, more_unit, spxx_id, sphl, njsh);
            addRequest(mRequest.requestAddSeedGoods(model, 3));
        } else if (detail instanceof SearchFodderModel) {
            SearchFodderModel fodderModel = (SearchFodderModel) detail;
            String request_url = fodderModel.request_url;
            String jxmc = fodderModel.djmc;
            String jxfl_id = fodderModel.cat_id;
            String jxfl_name = fodderModel.cat_id;
            String nylb = fodderModel.cai_name;
            String nymc = fodderModel.phonetic_alphabet;
            String op_scdw = fodderModel.scqy;
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            AddGoodsRequestModel model = new AddGoodsRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    "0", 0, request_url, "", "", jxmc, jxfl_id, jxfl_name, nylb, nymc, "", op_scdw, jzdw, singleFullStandard, fodderModel.ggtm, 1, protect, warD, warN, 13, sftgg, 0, more_unit);
            addRequest(mRequest.requestAddSeedGoods(model, 4));
        } else if (detail instanceof SearchSeedModel.DataBean) {
            SearchSeedModel.DataBean seedModel = (SearchSeedModel.DataBean) detail;
            String pesticide_id = seedModel.pesticide_id + "";
            String request_url = seedModel.request_url;
            String spxx_id = seedModel.RegistrationNo;
            String spmc = seedModel.djmc;
            String spfl_id1 = seedModel.cat_id + "";
            String spfl_name1 = seedModel.cat_id + "";
            String qymc = seedModel.cat_name;
            String mpinyin = seedModel.phonetic_alphabet;
            // With operation type 1, the numeric scqy_id goes in as a string; otherwise the scqy
            // text is sent.
            String brand_id = seedModel.operation_type == 1 ? seedModel.scqy_id + "" : seedModel.scqy;
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            String syjj = seedModel.sku_barcode;
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            // The certificate id slot is filled with the same request_url as the URL slot.
            String sp_certificate_id = seedModel.request_url;
            int operation_type = seedModel.operation_type;

            AddSeedRequestModel model = new AddSeedRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    pesticide_id, 0, request_url, "", spxx_id, spmc, spfl_id1, spfl_name1, qymc, mpinyin, "", brand_id,
                    jzdw, singleFullStandard, syjj, 1, protect, warD, warN, 12, sftgg, 0, more_unit,
                    sp_certificate_id, operation_type);
            addRequest(mRequest.requestAddSeedGoods(model, 5));
        } else {
            // Every unmatched product is cast to SearchOtherModel, so detail has to be one of the
            // six classes handled here.
            SearchOtherModel otherModel = (SearchOtherModel) detail;
            String request_url = otherModel.request_url;
            String jxmc = otherModel.djmc;
            String jxfl_id = otherModel.cat_id;
            String jxfl_name = otherModel.cat_id;
            String nylb = otherModel.cai_name;
            String nymc = otherModel.phonetic_alphabet;
            String op_scdw = otherModel.scqy;
            String jzdw = mSingle.isChecked() ? single_unit_id : muti_basic_unit_id;
            int sftgg = mSingle.isChecked() ? 0 : 1;
            String more_unit = "";
            if (!mSingle.isChecked()) {
                more_unit = getMutiInfo(muti_unit_id_name, singleUnitNum, muti_basic_unit_id_name, singleTradePrice, "0", singleSalePrice, "0");
            }
            AddGoodsRequestModel model = new AddGoodsRequestModel(singleTradePrice, "0", singleSalePrice, "0",
                    "0", 0, request_url, "", "", jxmc, jxfl_id, jxfl_name, nylb, nymc, "", op_scdw, jzdw, singleFullStandard, otherModel.ggtm, 1, protect, warD, warN, 16, sftgg, 0, more_unit);
            addRequest(mRequest.requestAddSeedGoods(model, 6));
        }
    }

    /**
     * Builds the two-entry unit description sent for multi spec. The base entry uses standard with
     * ratio "1" and the given prices; the secondary entry uses num1 as its unit with ratio num2,
     * each price scaled by num2. Example: count "12", purchase 2.50 and sale 3.00 give 30.00 and
     * 36.00 on the secondary entry.
     */
    private String getMutiInfo(String num1, String num2, String standard, String cost_price, String cost_unit_price, String sale_price, String big_sale_price) {
        AddGoodsRequestModel.UnitKinds basicUnit = new AddGoodsRequestModel.UnitKinds("基本单位", standard, "1", sale_price, cost_unit_price, cost_price, big_sale_price, "");
        AddGoodsRequestModel.UnitKinds secondaryUnit = new AddGoodsRequestModel.UnitKinds("副单位", num1, num2, getPrice(num2, sale_price), getPrice(num2, cost_unit_price), getPrice(num2, cost_price), getPrice(num2, big_sale_price), "");
        // Joins the two entries' toString forms inside square brackets with a comma between them.
        return "[" + basicUnit.toString() + "," + secondaryUnit.toString() + "]";
    }

    /**
     * Multiplies a price by a count, both given as strings; an unparsable count or price counts as
     * 0, so the result is then a zero price. Example: "12" and "2.5" give 30.
     */
    private String getPrice(String unit, String priceA) {
        int numUnit = 0;
        double dealPrice = 0;
        try {
            numUnit = Integer.parseInt(unit);
        } catch (Exception e) {
        }
        try {
            dealPrice = Double.parseDouble(priceA);
        } catch (Exception e) {
        }
        return RxTool.getPriceString(RxTool.mul(numUnit, dealPrice));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same two-decimal trim as the multi-spec handlers. The deletion fires this watcher again,
        // and that pass finds at most two decimals and only recomputes.
        String temp = s.toString();
        int posd = temp.indexOf(".");
        if (posd < 0)
            // 没有"."符号
            ;
        else {
            if (temp.length() - posd - 1 > 2) {
                s.delete(posd + 3, posd + 4);
            }
        }
        // The total follows whichever spec block is visible.
        if (mSingle.isChecked()) {
            dealNumPriceChangeSingle();
        } else {
            dealNumPriceChangeMutil();
        }
    }

    /**
     * When quantity counts basic units, the total is quantity times basic cost; when it counts
     * packages, it is quantity times count per package times basic cost. Example: 5 packages of 12
     * at 2.50 give 150.00. Unreadable fields count as 0.
     */
    void dealNumPriceChangeMutil() {
        int purNum = 0;
        int unitNum = 0;
        double allCostPrice = 0;
        try {
            purNum = Integer.parseInt(mEtPurchaseNum.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            unitNum = Integer.parseInt(mEtMuiltUnitNum.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            allCostPrice = Double.parseDouble(mEtMuiltCostPrice.getEditableText().toString());
        } catch (Exception e) {
        }
        if (mSingleUnit.isChecked()) {
            mTvPurchaseTotal.setText("合计：" + RxTool.getPriceString(RxTool.mul(purNum, allCostPrice)));
        } else {
            mTvPurchaseTotal.setText("合计：" + RxTool.getPriceString(RxTool.mul(purNum * unitNum, allCostPrice)));
        }
    }

    /**
     * Single-spec total is quantity times purchase price, e.g. 4 at 3.25 gives 13.00, with
     * unreadable fields taken as 0.
     */
    void dealNumPriceChangeSingle() {
        int amount = 0;
        double price = 0;
        try {
            amount = Integer.parseInt(mEtPurchaseNum.getEditableText().toString());
        } catch (Exception e) {
        }
        try {
            price = Double.parseDouble(mEtSingleTradePrice.getEditableText().toString());
        } catch (Exception e) {
        }
        mTvPurchaseTotal.setText("合计：" + RxTool.getPriceString(RxTool.mul(amount, price)));
    }


    /**
     * Only the add-goods reply is handled; the model is rebuilt from the reply and the current
     * form, posted and the screen closes.
     */
    @Override
    protected void onRequestSucceed(int what, String result) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_ADD_GOODS:
                mResponse.responseAddGoods(result, new RequestCallback<AddGoodsModel>() {
                    @Override
                    public void onSuccess(AddGoodsModel addGoodsModel) {
                        // With null data nothing happens and the screen stays open.
                        if (addGoodsModel.data != null) {
                            final MainGoodsListModel.DataBean goodsInfo = addGoodsModel.data.get(0);
                            // Two records mean a multi-unit goods entry. The first record is kept,
                            // its unit ids are zeroed and its names are taken from main_name and
                            // sub_name.
                            if (addGoodsModel.data.size() == 2) {
                                MainGoodsListModel.DataBean goodsInfo2 = addGoodsModel.data.get(1);
                                goodsInfo.unit_id = "0";
                                goodsInfo.single_unit_id = "0";
                                goodsInfo.single_unit_name = goodsInfo.main_name;
                                goodsInfo.unit_name = goodsInfo.sub_name;
                                // When isMutil accepts the first record's ratio, the single prices
                                // come from the second record. Otherwise the first record's prices
                                // move to the single fields, and the second record's prices and
                                // ratio become the main ones.
                                if (GoodsUtils.isMutil(goodsInfo.ratio)) {
                                    goodsInfo.single_goods_price = goodsInfo2.goods_price;
                                    goodsInfo.single_cost_price = goodsInfo2.cost_price;
                                } else {

                                    goodsInfo.single_goods_price = goodsInfo.goods_price;
                                    goodsInfo.single_cost_price = goodsInfo.cost_price;
                                    goodsInfo.cost_price = goodsInfo2.cost_price;
                                    goodsInfo.goods_price = goodsInfo2.goods_price;
                                    goodsInfo.ratio = goodsInfo2.ratio;
                                }
                            }
                            AddPurchaseGoodModel model = new AddPurchaseGoodModel();
                            model.bean = goodsInfo;
                            if (!TextUtils.isEmpty(goodsNumber)) {
                                model.goodsNumber = goodsNumber;
                            }
                            // isMuit is true whenever the package counting radio is chosen.
                            model.isMuit = !mSingleUnit.isChecked();
                            model.mProductYear = GoodsSubmitActivity.this.year;
                            model.mProductMonth = GoodsSubmitActivity.this.month;
                            model.mProductDay = GoodsSubmitActivity.this.day;
                            model.num = mEtPurchaseNum.getEditableText().toString();
                            // Unit price sent back: the single purchase price in single spec,
                            // otherwise the basic cost when counting basic units or the package
                            // cost when counting packages.
                            model.price = mSingle.isChecked() ? mEtSingleTradePrice.getEditableText().toString() : (mSingleUnit.isChecked() ? mEtMuiltCostPrice : mEtMuiltCostUnitPrice).getEditableText().toString();
                            model.pro_num = mEtProductNum.getEditableText().toString();
                            // The total is copied as shown in the label, including its "合计："
                            // prefix.
                            model.total_amount = mTvPurchaseTotal.getText().toString();
                            EventBus.getDefault().post(new AddGoodsSucEvent(model));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String errorCode) {
                        // A parse or business failure shows the returned code and keeps the form
                        // open for another try.
                        showToast(errorCode);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String responseString) {
        // The base handling runs first, then an add-goods failure adds a toast saying the add
        // failed.
        super.onRequestFailed(what, responseString);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_ADD_GOODS:
                showToast("添加失败");
                break;
            default:
                break;
        }


    }
}
