/*
 * Shows a no-title dialog with a title, a message and yes and no buttons. The setters store text
 * and listeners in fields and also update the views if onCreate has already run, so they work
 * before or after show(). onCreate inflates dialog_my_tips, applies whatever was stored and
 * connects the buttons to the stored listeners. The buttons do not close the dialog themselves.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

/**
 * 标题 + 提示文字 + 是/否两个按钮的提示框，按钮文字和事件由调用方设置
 */
public class MyTipsDialog extends Dialog {

    private TextView mTvTitle, mTvMessage, mTvYes, mTvNo;

    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    /**
     * The theme resource decides the window style, such as its background and dim, because this
     * class sets none itself.
     */
    public MyTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This overloads Dialog's setTitle(CharSequence) without overriding it, so only calls with a
     * String argument reach this method and the custom title view.
     */
    public void setTitle(String title) {
        titleStr = title;
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public void setMessage(String message) {
        messageStr = message;
        if (mTvMessage != null) mTvMessage.setText(message);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null label keeps the one set earlier, or the layout's default, while the listener is
        // replaced either way.
        if (str != null) yesStr = str;
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) noStr = str;
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes after super.onCreate but before setContentView, which is the last point where
        // a window feature may be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_tips);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvYes = findViewById(R.id.tv_yes);
        mTvNo = findViewById(R.id.tv_no);

        //设置文字
        if (titleStr != null) mTvTitle.setText(titleStr);
        if (messageStr != null) mTvMessage.setText(messageStr);
        if (yesStr != null) mTvYes.setText(yesStr);
        if (noStr != null) mTvNo.setText(noStr);

        //按钮事件
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // The listener runs at click time, so one set after the dialog is shown still
                    // takes effect. Closing the dialog is up to the listener.
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
