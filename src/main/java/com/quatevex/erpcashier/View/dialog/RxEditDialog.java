/*
 * Shows a titled single-line text input, prefilled when text is given, and hands the trimmed input
 * to an OnDialogListener when sure is pressed. The view is built in the constructor, so the dialog
 * is ready right after construction. Both buttons hide the soft keyboard before dismissing, and
 * cancel never calls the listener.
 */
package com.quatevex.erpcashier.View.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.SoftKeyboardUtils;

/**
 * 单行文字输入框（如商品备注），确定后把输入内容交给监听
 */
public class RxEditDialog extends RxDialog {

    private EditText mEtContent;
    private OnDialogListener listener;

    public RxEditDialog(Context context, int themeResId, String title, String hint, String text, OnDialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
        initView(title, hint, text);
    }

    private void initView(String title, String hint, String text) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        mEtContent = view.findViewById(R.id.et_content);
        tvTitle.setText(title);
        mEtContent.setHint(hint);
        // A null text leaves the field empty with only the hint showing. Otherwise the cursor goes
        // after the last character, so "abc" puts it at index 3.
        if (text != null) {
            mEtContent.setText(text);
            mEtContent.setSelection(text.length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.hideSoftInput(getContext(), mEtContent);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.hideSoftInput(getContext(), mEtContent);
                // A null listener still lets sure close the dialog; the input is simply dropped.
                if (listener != null) {
                    // Surrounding spaces are removed, so input made only of spaces reaches the
                    // listener as an empty string.
                    listener.onEditText(mEtContent.getText().toString().trim());
                }
                dismiss();
            }
        });
        setContentView(view);
    }

    public interface OnDialogListener {
        void onEditText(String result);
    }
}
