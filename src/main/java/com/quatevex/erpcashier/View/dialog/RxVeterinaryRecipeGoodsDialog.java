/*
 * Shows an editable dialog for one prescription goods entry. setContent fills the title, the four
 * text fields and the two unit radio buttons from a GoodsDataBean.DataBean. The sure button
 * validates the fields, writes them back into that same model object, and passes the object with
 * its position to the registered OnIdCardListener. Every constructor runs initView, so the views
 * exist before setContent; setContent must still be called before sure is pressed, because the
 * click handler writes into model. The sure handler never calls dismiss, and cancel does only what
 * the listener given to setCancelListener does.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;

public class RxVeterinaryRecipeGoodsDialog extends RxDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    /**
     * The bean being edited; the sure handler changes its fields in place and hands this same
     * reference to sureContent.
     */
    private GoodsDataBean.DataBean model;
    /**
     * Carried unchanged from setContent to sureContent so the caller can tell which entry was
     * edited.
     */
    private int position;
    /**
     * mMuit is labelled with max_unit_name and mSingle with min_unit_name or unit_name; the
     * listeners in initView keep at most one of them checked.
     */
    private RadioButton mMuit, mSingle;
    private EditText yongliang, yongfa, xiuyaoqi, number;


    /**
     * Expects initView to have run, which every constructor does; the title is the string resource
     * prefix followed by goods_name.
     */
    public void setContent(GoodsDataBean.DataBean model, int position) {
        this.model = model;
        this.position = position;
        mTvTitle.setText(Utils.getString(R.string.recipe_dialog_goods_name) + model.goods_name);
        yongliang.setText(model.yongliang);
        yongfa.setText(model.yongfa);
        xiuyaoqi.setText(model.xiuyaoqi);
        number.setText(model.number);
        //只显示小单位，则显示为实心按钮
        if (!TextUtils.isEmpty(model.max_unit_name) && !TextUtils.isEmpty(model.min_unit_name)) {
            if (GoodsUtils.isMutil(model.ratio)) {
                mMuit.setVisibility(View.VISIBLE);
                mSingle.setText(model.min_unit_name);
                mMuit.setText(model.max_unit_name);
            } else {
                mMuit.setVisibility(View.GONE);
                // With a single unit, only mSingle stays visible and it gets the select_radius_bg
                // background.
                mSingle.setBackground(RxTool.getContext().getResources().getDrawable(
                    R.drawable.select_radius_bg));
                mSingle.setText(model.min_unit_name);
            }
        } else if (model.max_unit_name != null) {
            mMuit.setVisibility(View.VISIBLE);
            mSingle.setVisibility(View.GONE);
            mMuit.setText(model.max_unit_name);
            mMuit.setChecked(true);
            // The early return stops the final step from checking mSingle, which this branch has
            // hidden.
            return;
        } else if (model.min_unit_name != null) {
            mSingle.setVisibility(View.VISIBLE);
            mMuit.setVisibility(View.GONE);
            mSingle.setText(model.min_unit_name);
            mSingle.setChecked(true);
        } else {
            if (model.unit_name != null) {
                mSingle.setText(model.unit_name);
                mMuit.setText(model.unit_name);
            }
        }
        // Checking mSingle fires its listener, which unchecks mMuit, so calling setContent again
        // clears an mMuit choice left from an earlier entry.
        mSingle.setChecked(true);
    }

    /**
     * Only the sure button uses this listener; while it is null, pressing sure does nothing, not
     * even validation.
     */
    public void setSureListener(OnIdCardListener listener) {
        this.mOnIdCardListener = listener;
    }

    private OnIdCardListener mOnIdCardListener;

    public RxVeterinaryRecipeGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxVeterinaryRecipeGoodsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxVeterinaryRecipeGoodsDialog(Context context) {
        super(context);
        initView();
    }

    public RxVeterinaryRecipeGoodsDialog(Activity context) {
        super(context);
        initView();
    }

    public RxVeterinaryRecipeGoodsDialog(Context mContext, float v, int themeResId) {
        super(mContext, v, themeResId);
        initView();
    }

    /**
     * Replaces the click listener on the cancel view; no dismiss is added here, so the given
     * listener must close the dialog itself.
     */
    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_veterinary_recipe_goods_sure_false,
                        null);
        mTvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        yongliang = (EditText) contentView.findViewById(R.id.yongliang);
        yongfa = (EditText) contentView.findViewById(R.id.yongfa);
        xiuyaoqi = (EditText) contentView.findViewById(R.id.xiuyaoqi);
        number = (EditText) contentView.findViewById(R.id.number);
        mMuit = (RadioButton) contentView.findViewById(R.id.mMuit);
        mSingle = (RadioButton) contentView.findViewById(R.id.mSingle);
        // Each button's listener unchecks the other when it becomes checked, so the two act as a
        // radio group without a RadioGroup; unchecking triggers nothing.
        mMuit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSingle.setChecked(false);
                }
            }
        });
        mSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mMuit.setChecked(false);
                }
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order yongfa, yongliang, number, xiuyaoqi, then unit.
                // Each passing field is stored untrimmed in model before the next check, so a
                // later failure leaves the earlier fields already updated.
                if (mOnIdCardListener != null) {
                    if (yongfa.getEditableText().toString().trim() == null || yongfa.getEditableText().toString().trim().equals("")) {
                        ToastUtils.show("请输入用法");
                        return;
                    } else {
                        model.yongfa = yongfa.getEditableText().toString();
                    }
                    if (yongliang.getEditableText().toString().trim() == null || yongliang.getEditableText().toString().trim().equals("")) {
                        ToastUtils.show("请输入用量");
                        return;
                    } else {
                        model.yongliang = yongliang.getEditableText().toString();
                    }
                    // Only an empty value or one that trims to exactly "0" is refused; " 0 " is
                    // rejected, while "00" passes.
                    if (TextUtils.isEmpty(number.getEditableText().toString().trim()) ||
                            number.getEditableText().toString().trim().equals("0")) {
                        ToastUtils.show("请输入数量");
                        return;
                    } else {
                        model.number = number.getEditableText().toString();
                    }
                    if (xiuyaoqi.getEditableText().toString().trim() == null || xiuyaoqi.getEditableText().toString().trim().equals("")) {
                        ToastUtils.show("请输入休药期");
                        return;
                    } else {
                        model.xiuyaoqi = xiuyaoqi.getEditableText().toString();
                    }

                    if (!mMuit.isChecked() && !mSingle.isChecked()) {
                        ToastUtils.show("请选择单位");
                        return;
                    }
                    // Choosing mMuit sets unit_name to max_unit_name if that name is non-empty and
                    // leaves ratio alone. Choosing mSingle sets unit_name to min_unit_name and
                    // resets ratio to "1", but only when min_unit_name is non-empty.
                    if (mMuit.isChecked()) {
                        if (!TextUtils.isEmpty(model.max_unit_name)) {
                            model.unit_name = model.max_unit_name;
                        }
                    } else if (mSingle.isChecked()) {
                        String unit = model.unit_name;
                        if (!TextUtils.isEmpty(model.min_unit_name)) {
                            model.unit_name = model.min_unit_name;
                            model.ratio = "1";
                        }
                    }

                    // Receives the already modified model; the dialog stays open afterwards.
                    mOnIdCardListener.sureContent(model, position);
                }
            }
        });
        setContentView(contentView);
    }


    public interface OnIdCardListener {
        void sureContent(GoodsDataBean.DataBean model, int position);
    }
}
