/*
 * Shows an amount field filled with the current amount and confirm and cancel buttons. The
 * keyboard opens with the dialog. Each button hides the keyboard, then calls the listener. Neither
 * button closes the dialog, so the listener must dismiss it. Built on RxDialog, so it has no title
 * bar.
 */
package com.quatevex.erpcashier.View.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.editnum.SoftKeyboardUtils;

/**
 * 金额输入框，打开时带入当前金额；确定、取消都交给监听处理（关闭由监听决定）
 */
public class MoneyDialog extends RxDialog {

    private String money;
    private EditText mEtMoney;
    private OnClickBottomListener onClickBottomListener;

    public MoneyDialog(Context context, String money) {
        super(context);
        // Only stored here; it is written to the field in onCreate, once the layout exists.
        this.money = money;
    }

    public MoneyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_money);
        mEtMoney = findViewById(R.id.et_money);
        // A null amount leaves the field empty. Otherwise the cursor goes after the text so typing
        // continues from the end.
        if (money != null) {
            mEtMoney.setText(money);
            mEtMoney.setSelection(money.length());
        }
        // 弹出时直接显示键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the listener runs, so it is already gone if the
                // listener dismisses the dialog.
                SoftKeyboardUtils.hideSoftInput(getContext(), mEtMoney);
                if (onClickBottomListener != null) {
                    // Passes the trimmed text as typed, so it may be empty or not a valid number;
                    // the listener must check it.
                    onClickBottomListener.onPositiveClick(mEtMoney.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.hideSoftInput(getContext(), mEtMoney);
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    public interface OnClickBottomListener {
        /**
         * 确定，money 为输入的金额
         */
        void onPositiveClick(String money);

        /**
         * 取消
         */
        void onNegtiveClick();
    }
}
