/*
 * Builds a title-less dialog showing a spinner layout with an optional message underneath. The
 * Builder collects the message and the cancel flag, then create() inflates dialog_loading, fills
 * in or hides the text, and wraps the result in a new LoadingDialog. Each call to create() returns
 * a separate dialog instance.
 */
package com.quatevex.erpcashier.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

/**
 * 转圈加提示文字的等待框：new LoadingDialog.Builder(context).setMessage("...").setCancelable(false).create()
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must run before any setContentView; Builder.create() calls it through this constructor,
        // which keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults to true, so the dialog can be dismissed unless setCancelable(false) is called.
         */
        private boolean isCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        //返回键、点外面能否关闭
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public LoadingDialog create() {
            // Inflated with no parent, so any layout params on the root of dialog_loading are not
            // applied here; the dialog window sizes the view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tvMessage = view.findViewById(R.id.tv_loading_message);
            // Covers both null and "": the message row is removed with GONE so the spinner sits
            // alone without leaving an empty gap.
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(view);
            // One flag drives both the back key and outside touches, so the two are always enabled
            // or disabled together.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            return dialog;
        }
    }
}
