/*
 * Shows a purchase-entry dialog for one goods item held in an AddPurchaseGoodModel: the
 * constructor copies the item's production date into pending fields, and initView fills the unit
 * labels, prices, quantity, batch number and date from the model, then wires the listeners. The
 * single or multi radio choice decides which price field is visible and which one dealTotal and
 * the confirm checks read. Edits to price or quantity recompute the total label through dealTotal.
 * On confirm the input is validated in a fixed order, written back into the same model object and
 * handed to the OnPurchaseGoodsListener before the dialog dismisses.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Model.RequestModel.AddPurchaseGoodModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.util.Calendar;

/**
 * Keeps the caller's model object itself, so values written on confirm are visible to anyone else
 * holding that reference.
 */
public class RxGoodsDialogSureCancel extends RxDialog{

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.mSingle)
    RadioButton mSingle;
    @BindView(R.id.mMuit)
    RadioButton mMuit;

    @BindView(R.id.et_purchase_price)
    EditText mEtPurchasePrice;
    @BindView(R.id.et_muti_purchase_price)
    EditText mEtMutiPurchasePrice;
    @BindView(R.id.tv_price_unit)
    TextView mTvPriceUnit;

    @BindView(R.id.et_purchase_num)
    EditText mEtPurchaseNum;
    @BindView(R.id.tv_num_unit)
    TextView mTvNumUnit;

    @BindView(R.id.et_product_num)
    EditText mEtProductNum;
    @BindView(R.id.tv_product_time)
    TextView mTvProductTime;

    @BindView(R.id.tv_purchase_total)
    TextView mTvPurchaseTotal;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Used as the host for the production date picker dialog.
     */
    private Activity mActivity;
    private AddPurchaseGoodModel bean;

    /**
     * Pending production date. A currentyear of 0 means no date has been chosen, and confirmation
     * is blocked. A picked date lands here and reaches the model only on a successful confirm, so
     * cancelling leaves the model's date unchanged.
     */
    private int currentyear;
    private int currentmonth;
    private int currentday;
    /**
     * When null, the confirm button skips all validation and only dismisses.
     */
    private OnPurchaseGoodsListener mOnPurchaseGoodsListener;

    public void setOnPurchaseGoodsListener(OnPurchaseGoodsListener onPurchaseGoodsListener) {
        mOnPurchaseGoodsListener = onPurchaseGoodsListener;
    }

    /**
     * bean must be non-null because its date fields are read here. Views are bound inside
     * initView, so the setters below work right after construction.
     */
    public RxGoodsDialogSureCancel(Activity context, int themeResId, AddPurchaseGoodModel bean) {
        super(context, themeResId);
        this.mActivity = context;
        this.bean = bean;
        this.currentyear = this.bean.mProductYear;
        this.currentmonth = this.bean.mProductMonth;
        this.currentday = this.bean.mProductDay;
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setSure(String s) {
        mTvSure.setText(s);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setCancel(String c) {
        mTvCancel.setText(c);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    /**
     * Replaces the dismiss listener installed in initView, so cancel no longer closes the dialog
     * unless the given listener does so itself.
     */
    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_sure_false, null);
        // Binds the annotated fields to the inflated root, which must happen before any field
        // below is touched. The root becomes the dialog content only at the end of initView.
        ButterKnife.bind(this,root);

        mEtPurchaseNum.setFilters(GoodsUtils.getGoodsNumFilter());
        mEtPurchasePrice.setFilters(GoodsUtils.getPriceFilter());

        // For a multi-unit ratio, the multi button is shown and the labels start in single-unit
        // terms. Otherwise only one button remains and every label uses unit_name.
        if (GoodsUtils.isMutil(bean.bean.ratio)){
            mMuit.setVisibility(View.VISIBLE);
            mSingle.setText(bean.bean.single_unit_name);
            mMuit.setText(bean.bean.unit_name);
            mTvPriceUnit.setText("元/" + bean.bean.single_unit_name);
            mTvNumUnit.setText(bean.bean.single_unit_name);
        }else {
            mMuit.setVisibility(View.GONE);
            mSingle.setBackground(RxTool.getContext().getResources().getDrawable(R.drawable.select_radius_bg));
            mSingle.setText(bean.bean.unit_name);
            mTvPriceUnit.setText("元/"+bean.bean.unit_name);
            mTvNumUnit.setText(bean.bean.unit_name);
        }

        // The multi case first seeds both price fields with the item's cost prices. A non-empty
        // bean.price that is not the literal "null" then overrides the field that matches
        // bean.isMuit.
        if (GoodsUtils.isMutil(bean.bean.ratio)){
            mEtMutiPurchasePrice.setText(bean.bean.cost_price);
            mEtPurchasePrice.setText(bean.bean.single_cost_price);

            if (!bean.isMuit){
                if (!TextUtils.isEmpty(bean.price) && !"null".equals(bean.price)){
                    mEtPurchasePrice.setText(bean.price);
                }
            }else {
                if (!TextUtils.isEmpty(bean.price) && !"null".equals(bean.price)){
                    mEtMutiPurchasePrice.setText(bean.price);
                }
            }
        }else {
            // The single-unit case prefers the previously entered price and falls back to
            // cost_price.
            if (!TextUtils.isEmpty(bean.price)){
                mEtPurchasePrice.setText(bean.price);
            }else {
                mEtPurchasePrice.setText(bean.bean.cost_price);
            }
        }

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPurchaseGoodsListener != null){

                    // Recorded before validation, so a rejected confirm still updates the model's
                    // unit choice.
                    bean.isMuit = !mSingle.isChecked();

                    // Checks run in order (quantity, price of the checked unit, batch number,
                    // date), and the first failure shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(mEtPurchaseNum.getEditableText().toString())
                            || "0".equals(mEtPurchaseNum.getEditableText().toString())){
                        ToastUtils.show("采购数量不能为空");
                        return;
                    }

                    if (mSingle.isChecked()){
                        if (TextUtils.isEmpty(mEtPurchasePrice.getEditableText().toString())){
                            ToastUtils.show("采购价格不能为空,并大于0");
                            return;
                        }
                        // isZero also rejects negatives, but text that fails to parse passes this
                        // check.
                        if (isZero(mEtPurchasePrice.getEditableText().toString())){
                            ToastUtils.show("采购价格不能为空,并大于0");
                            return;
                        }
                    }

                    if (!mSingle.isChecked()){
                        if (TextUtils.isEmpty(mEtMutiPurchasePrice.getEditableText().toString())){
                            ToastUtils.show("采购价格不能为空");
                            return;
                        }
                        if (isZero(mEtMutiPurchasePrice.getEditableText().toString())){
                            ToastUtils.show("采购价格不能为空");
                            return;
                        }
                    }

                    // The check uses trimmed text, while the value stored further down is the
                    // untrimmed field text.
                    String proNum = mEtProductNum.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(proNum) || "0".equals(proNum)){
                        ToastUtils.show("商品批号不能为空或为0");
                        return;
                    }

                    if (TextUtils.isEmpty(proNum) || "0".equals(proNum)){
                        ToastUtils.show("商品批号不能为空或为0");
                        return;
                    }

                    if (currentyear == 0){
                        ToastUtils.show("请选择商品生产日期");
                        return;
                    }

                    bean.mProductYear = currentyear;
                    bean.mProductMonth = currentmonth;
                    bean.mProductDay = currentday;

                    // Copies the label exactly as displayed, including the prefix and currency
                    // suffix that dealTotal adds.
                    bean.total_amount = mTvPurchaseTotal.getText().toString();
                    bean.num = mEtPurchaseNum.getEditableText().toString();

                    // Stores the price from whichever field matches the checked unit, the same
                    // field that was validated above.
                    bean.price = (mSingle.isChecked() ? mEtPurchasePrice : mEtMutiPurchasePrice).getEditableText().toString();
                    bean.pro_num = mEtProductNum.getEditableText().toString();
                    mOnPurchaseGoodsListener.sureContent(bean);
                }
                dismiss();
            }
        });


        // The two buttons are kept exclusive by hand: checking one unchecks the other, swaps the
        // visible price field, recomputes the total and switches the unit labels.
        mMuit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    mSingle.setChecked(false);

                    mEtMutiPurchasePrice.setVisibility(View.VISIBLE);
                    mEtPurchasePrice.setVisibility(View.GONE);
                    dealTotal();

                    if (bean != null){
                        mTvPriceUnit.setText("元/" + bean.bean.unit_name);
                        mTvNumUnit.setText(bean.bean.unit_name);
                    }
                }
            }
        });

        mSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    mMuit.setChecked(false);

                    mEtMutiPurchasePrice.setVisibility(View.GONE);
                    mEtPurchasePrice.setVisibility(View.VISIBLE);
                    dealTotal();

                    if (bean != null){
                        mTvPriceUnit.setText("元/" + bean.bean.single_unit_name);
                        mTvNumUnit.setText(bean.bean.single_unit_name);
                    }
                }
            }
        });

        // All three watchers recompute the total after each edit. The price fields get watchers
        // only after their seeding above, so seeding does not run dealTotal.
        mEtPurchasePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dealTotal();
            }
        });

        mEtMutiPurchasePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dealTotal();
            }
        });

        mEtPurchaseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dealTotal();
            }
        });

        mTvProductTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the model allows changing the time. Otherwise taps
                // are ignored.
                if (bean.isChangeTime){
                    Calendar calendar = Calendar. getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    // Limits picks to 2008-01-01 through 2050-12-31. It preselects the pending
                    // date, or today when a part is 0. Calendar.MONTH counts from zero, so a
                    // January date gives 0 + 1 = "1".
                    TimeUtils.showTimeDialog(mActivity,
                            "2008", "1", "1",
                            "2050", "12", "31",
                            (currentyear == 0) ? ("" + calendar.get(Calendar.YEAR)) : "" + currentyear,
                            (currentmonth == 0) ? ("" + (calendar.get(Calendar.MONTH) + 1)) : "" + currentmonth,
                            (currentday == 0) ? ("" + calendar.get(Calendar.DAY_OF_MONTH)) : "" + currentday, new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    // Only the pending fields and the label change here. The model
                                    // is updated on confirm.
                                    currentyear = Integer.parseInt(year);
                                    currentmonth = Integer.parseInt(month);
                                    currentday = Integer.parseInt(day);

                                    mTvProductTime.setText(year + "-" + month + "-" + day);
                                }
                            });
                }
            }
        });

        // Empty, literal "null" or "0" quantities fall back to "1". Because the watcher is already
        // attached, this also triggers dealTotal.
        if (!TextUtils.isEmpty(bean.num) && !"null".equals(bean.num) && !"0".equals(bean.num)){
            mEtPurchaseNum.setText(bean.num);
        }else {
            mEtPurchaseNum.setText("1");
        }

        if (!TextUtils.isEmpty(bean.pro_num)){
            mEtProductNum.setText(bean.pro_num);
        }

        // This runs after the radio listeners exist, so when it changes the checked state, the
        // matching listener sets field visibility, unit labels and the first total.
        if (bean.isMuit){
            mMuit.setChecked(true);
        }else {
            mSingle.setChecked(true);
        }

        if (bean.mProductYear != 0){
            mTvProductTime.setText(bean.mProductYear + "-" +bean.mProductMonth +"-"+bean.mProductDay);
        }else {
            mTvProductTime.setText("请选择生产日期");
        }
        setContentView(root);
    }

    /**
     * Returns true for any parsed value below 0.000001, so "0.00" and "-5" both count as zero.
     * Unparseable text returns false.
     */
    protected boolean isZero(String s ) {
        try {
            double d = Double.parseDouble(s);
            return d < 0.000001;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Nothing happens when the quantity is empty. A non-integer quantity or an empty or invalid
     * price throws inside the try, and the old total stays. For quantity "3" and price "2.5",
     * price and count go to RxTool.mul, and the result is formatted with RxTool.getPriceString
     * into the label.
     */
    private void dealTotal() {
        if (!TextUtils.isEmpty( mEtPurchaseNum.getEditableText().toString())){
            try {
                int cunt = Integer.parseInt(mEtPurchaseNum.getEditableText().toString());

                Double price;
                if (mSingle.isChecked()){
                    price = Double.parseDouble(mEtPurchasePrice.getEditableText().toString());
                }else {
                    price = Double.parseDouble(mEtMutiPurchasePrice.getEditableText().toString());
                }
                double priceString = RxTool.mul(price, cunt);
                mTvPurchaseTotal.setText("合计：" + RxTool.getPriceString(priceString) + "元");
            } catch (Exception e){}
        }
    }

    /**
     * Receives the same model instance the dialog was built with, after its fields have been
     * updated.
     */
    public interface OnPurchaseGoodsListener{
        void sureContent(AddPurchaseGoodModel bean);
    }
}
