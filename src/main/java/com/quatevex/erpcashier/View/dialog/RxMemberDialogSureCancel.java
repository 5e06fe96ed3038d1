/*
 * Shows a member's identity details in six editable fields and hands the edited values back on
 * confirm. setContent fills the fields. The sure button reads each field's trimmed text and passes
 * the values to the stored OnIdCardListener. The dialog stays open afterwards because that handler
 * never dismisses it. initView attaches no click handler to the cancel button, so it does nothing
 * until setCancelListener is called.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.AutoEditText;

public class RxMemberDialogSureCancel extends RxDialog {

    private TextView mTvCancel, mTvSure, mTvTitle;
    private AutoEditText etName;
    private AutoEditText etSex;
    private AutoEditText etNation;
    private AutoEditText etBirth;
    private AutoEditText etIdCard;
    private AutoEditText etArea;

    public RxMemberDialogSureCancel(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxMemberDialogSureCancel(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxMemberDialogSureCancel(Context context) {
        super(context);
        initView();
    }

    public RxMemberDialogSureCancel(Activity context) {
        super(context);
        initView();
    }

    public RxMemberDialogSureCancel(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The getters expose the views so callers can style or re-bind them beyond what the text
     * setters offer.
     */
    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    /**
     * Parameter order is name, sex, birth, idCard, area, nation, the same order sureContent
     * delivers them in, although the fields are filled in a different order.
     */
    public void setContent(String name, String sex, String birth ,String idCard,String area,String nation) {
        etName.setText(name);
        etSex.setText(sex);
        etIdCard.setText(idCard);
        etArea.setText(area);
        etBirth.setText(birth);
        etNation.setText(nation);
    }

    /**
     * Shared by setOnIdCardListener and setSureListener, so whichever is called last receives the
     * confirm callback; a null value makes the sure button do nothing.
     */
    private OnIdCardListener mOnIdCardListener;

    public void setOnIdCardListener(OnIdCardListener mOnIdCardListener) {
        this.mOnIdCardListener = mOnIdCardListener;
    }

    /**
     * Alias of setOnIdCardListener that writes the same field.
     */
    public void setSureListener(OnIdCardListener sureListener) {
        this.mOnIdCardListener = sureListener;
    }

    /**
     * Sets the only click handler the cancel button gets; closing the dialog is up to the listener
     * passed in.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_sure_false, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        etName = view.findViewById(R.id.et_name);
        etSex = view.findViewById(R.id.et_sex);
        etArea = view.findViewById(R.id.et_area);
        etBirth = view.findViewById(R.id.et_birth);
        etIdCard = view.findViewById(R.id.et_id_card);
        etNation = view.findViewById(R.id.et_nation);
        //确定按钮
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnIdCardListener != null) {
                    // Each value is trimmed of surrounding whitespace before delivery; for
                    // example, " abc " arrives as "abc".
                    mOnIdCardListener.sureContent(etName.getEditableText().toString().trim(),
                            etSex.getEditableText().toString().trim(),
                            etBirth.getEditableText().toString().trim(),
                            etIdCard.getEditableText().toString().trim(),
                            etArea.getEditableText().toString().trim(),
                            etNation.getEditableText().toString().trim());
                }
            }
        });
        // Installs the inflated layout as the dialog's content. Every constructor runs this, so
        // the setters can be used right after construction.
        setContentView(view);
    }

    public interface OnIdCardListener {
        void sureContent(String name, String sex, String birth,String idCard,String area,String nation);
    }
}
