/*
 * Edits one goods line of a recipe: the shijian, xishi and number values, plus a choice between
 * the goods' max and min unit. setContent copies a GoodsDataBean.DataBean into the inputs,
 * remembers its list position and sets up the two unit buttons. The listeners in initView keep
 * those buttons mutually exclusive. On sure, the inputs are validated one by one and written back
 * into that same DataBean, which is then handed with its position to OnIdCardListener. The dialog
 * never dismisses itself.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.AutoEditText;

public class RxRecipeGoodsDialog extends RxDialog {

    private TextView mTvCancel, mTvSure, mTvTitle;
    private AutoEditText etUserHours;
    private AutoEditText etRadio;
    private AutoEditText number;
    private RadioButton mMuit;
    private RadioButton mSingle;
    /**
     * Null until setContent runs; the sure handler writes into it, so setContent must be called
     * before any confirm tap.
     */
    private GoodsDataBean.DataBean model;
    /**
     * Passed back to the listener unchanged so the caller can find the row it opened.
     */
    private int position;
    public RxRecipeGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxRecipeGoodsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxRecipeGoodsDialog(Context context) {
        super(context);
        initView();
    }

    public RxRecipeGoodsDialog(Activity context) {
        super(context);
        initView();
    }

    public RxRecipeGoodsDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }
    /**
     * A null goods_name, shijian, xishi or number leaves the matching view as it was, so values
     * from an earlier setContent on the same dialog stay shown.
     */
    public void setContent(GoodsDataBean.DataBean goodsDataBean,int position) {
        this.model = goodsDataBean;
        this.position = position;
        if (goodsDataBean.goods_name != null) {
            mTvTitle.setText(Utils.getString(R.string.recipe_dialog_goods_name) + goodsDataBean.goods_name);
        }
        if (goodsDataBean.shijian != null) {
            etUserHours.setText(goodsDataBean.shijian);
        }
        if (goodsDataBean.xishi != null) {
            etRadio.setText(goodsDataBean.xishi);
        }
        if (goodsDataBean.number != null) {
            number.setText(goodsDataBean.number);
        }
        // When both unit names are set, both buttons show if GoodsUtils.isMutil(ratio) is true;
        // otherwise only mSingle shows, with the select_radius_bg background. For example, max
        // "box" and min "piece" with a ratio isMutil accepts gives two buttons, with "piece"
        // checked.
        if (!TextUtils.isEmpty(goodsDataBean.max_unit_name) && !TextUtils.isEmpty(goodsDataBean.min_unit_name)) {
            if (GoodsUtils.isMutil(goodsDataBean.ratio)) {
                mMuit.setVisibility(View.VISIBLE);
                mSingle.setText(goodsDataBean.min_unit_name);
                mMuit.setText(goodsDataBean.max_unit_name);
            } else {
                mMuit.setVisibility(View.GONE);
                Drawable drawable = RxTool.getContext().getResources().getDrawable(
                        R.drawable.select_radius_bg);
                mSingle.setBackground(drawable);
                mSingle.setText(goodsDataBean.min_unit_name);
            }
        } else {
            // Reached when either name is null or empty; the checks here test for null only, so an
            // empty max_unit_name still selects this first case.
            if (goodsDataBean.max_unit_name!=null) {
                mMuit.setVisibility(View.VISIBLE);
                mSingle.setVisibility(View.GONE);
                mMuit.setText(goodsDataBean.max_unit_name);
                mMuit.setChecked(true);
                // Returning skips the final mSingle.setChecked(true), which would uncheck mMuit
                // through its listener.
                return;
            } else if (goodsDataBean.min_unit_name!=null){
                mSingle.setVisibility(View.VISIBLE);
                mMuit.setVisibility(View.GONE);
                mSingle.setText(goodsDataBean.min_unit_name);
                mSingle.setChecked(true);
            }else if(goodsDataBean.unit_name != null){
                mSingle.setText(goodsDataBean.unit_name);
                mMuit.setText(goodsDataBean.unit_name);
            }
        }
        // Min unit is the default selection on every path except the max-unit-only one.
        mSingle.setChecked(true);
    }
    public void setSureListener(OnIdCardListener sureListener) {
        this.mOnIdCardListener = sureListener;
    }

    /**
     * initView sets no cancel handler, so the cancel button acts only through this listener.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    private OnIdCardListener mOnIdCardListener;

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recipe_goods_sure_false, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        etUserHours = view.findViewById(R.id.et_user_hours);
        etRadio = view.findViewById(R.id.et_radio);
        number = view.findViewById(R.id.number);
        mMuit = view.findViewById(R.id.mMuit);
        mSingle = view.findViewById(R.id.mSingle);
        // Each listener reacts only to its button becoming checked and then unchecks the other;
        // both can still end up unchecked, which the sure handler rejects.
        mMuit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mSingle.setChecked(false);
                }
            }
        });
        mSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mMuit.setChecked(false);
                }
            }
        });
        //确定按钮
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a listener nothing is validated or written back.
                if (mOnIdCardListener != null) {
                    // Rejects input that is blank after trimming. Each field is written to model
                    // as soon as it passes, so a later failure leaves the earlier values already
                    // changed in model.
                    if(etUserHours.getEditableText().toString().trim() ==null||etUserHours.getEditableText().toString().trim().equals("")){
                        ToastUtils.show("请输入时间");
                        return;
                    }
                    // Stored untrimmed, unlike the text that was checked.
                    model.shijian = etUserHours.getEditableText().toString();
                    if(etRadio.getEditableText().toString().trim() ==null||etRadio.getEditableText().toString().trim().equals("")){
                        ToastUtils.show("请输入稀释比例");
                        return;
                    }
                    model.xishi = etRadio.getEditableText().toString();

                    // Rejects empty text and exactly "0"; other text such as "2" or "0.5" passes
                    // as is.
                    if(TextUtils.isEmpty(number.getEditableText().toString().trim()) || number.getEditableText().toString().trim().equals("0")){
                        ToastUtils.show("请输入数量");
                        return;
                    }
                    model.number = number.getEditableText().toString();
                    if(!mMuit.isChecked() && !mSingle.isChecked()){
                        ToastUtils.show("请选择单位");
                        return;
                    }
                    // The max-unit path only renames unit_name and leaves ratio untouched; it
                    // keeps the old unit_name when max_unit_name is empty.
                    if(mMuit.isChecked()){
                        if(!TextUtils.isEmpty(model.max_unit_name)){
                            model.unit_name = model.max_unit_name;
                        }
                    }else if(mSingle.isChecked()){
                        String lastUnit = model.unit_name;
                        if(!TextUtils.isEmpty(model.min_unit_name)){
                            model.unit_name = model.min_unit_name;
                            // Choosing the min unit resets ratio to "1" along with unit_name; for
                            // example, unit "box" becomes "piece" with ratio "1". With an empty
                            // min_unit_name nothing changes.
                            model.ratio = "1";
                        }
                    }
                    // The listener gets the same DataBean instance that was passed to setContent,
                    // now modified in place.
                    mOnIdCardListener.sureContent(model,position);
                }
            }
        });
        setContentView(view);
    }

    public interface OnIdCardListener {
        void sureContent(GoodsDataBean.DataBean goodsDataBean, int position);
    }
}
