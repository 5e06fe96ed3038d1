/*
 * Builds a prompt dialog from the dialog_sure_false layout with a title, a content text, and sure
 * and cancel buttons. Both constructors run initView, so the text views exist as soon as the
 * dialog is constructed, and setTitle or setContent can be called before show. Callers that need
 * more than dismissal set their own click listener through getSureView or getCancelView. Setting a
 * listener replaces the default dismiss, so that listener must dismiss the dialog itself.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

/**
 * 标题、内容加确定/取消两个按钮的提示框。两个按钮默认只关闭对话框，调用方可另设点击事件
 */
public class RxDialogSureCancel extends RxDialog {

    private TextView mTvTitle, mTvContent, mTvSure, mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        initView();
    }

    public RxDialogSureCancel(Activity context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_false, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // One listener instance is shared by both buttons, so until a caller replaces it, either
        // button only closes the dialog.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvSure.setOnClickListener(dismissListener);
        mTvCancel.setOnClickListener(dismissListener);
        setContentView(view);
    }
}
