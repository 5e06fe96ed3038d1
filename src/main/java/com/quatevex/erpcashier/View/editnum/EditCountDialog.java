/*
 * Edits a sale quantity. The field starts at the given count, the plus and minus buttons step it
 * by one, and ok validates the value before passing it to OnDialogListener.onGoodsCount. The views
 * are found in onCreate, so countEt is only usable after show has created the dialog. Every button
 * reads the field through getNumber, which turns blank or non-numeric text into 0. Any max below 0
 * switches off the upper bound; QuantityControlView passes -1 for this.
 */
package com.quatevex.erpcashier.View.editnum;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.R;

/**
 * 销售数量输入框：可直接输入或加减，确定时数量需大于0且不超过 max（max 为 -1 时不限）
 */
public class EditCountDialog extends Dialog {
    private int count;
    /**
     * Upper limit checked by both plus and ok; any negative value means no limit.
     */
    private int max;
    private OnDialogListener listener;
    private EditText countEt;
    private Context context;

    public EditCountDialog(@NonNull Context context, @StyleRes int themeResId, int count, int max, OnDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.count = count;
        this.max = max;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setgoodscount);
        countEt = findViewById(R.id.count_tv);
        countEt.setText(String.valueOf(count));
        // Puts the cursor at the end of the text, so a count of 12 places it after index 2.
        countEt.setSelection(String.valueOf(count).length());
        findViewById(R.id.btnIncrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from whatever is typed, so text that does not parse counts as 0 and plus
                // gives 1. With max 5 and a field showing 5, the result 6 is over the limit, so
                // only a toast appears and the field keeps 5.
                int number = getNumber() + 1;
                if (max >= 0 && number > max) {
                    ToastUtils.show("库存不足，最多可选" + max);
                    return;
                }
                countEt.setText(String.valueOf(number));
                countEt.setSelection(countEt.getText().length());
            }
        });
        findViewById(R.id.btnDecrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = getNumber() - 1;
                // Minus never goes below 1. From 1, the click does nothing and shows no toast.
                if (number >= 1) {
                    countEt.setText(String.valueOf(number));
                    countEt.setSelection(countEt.getText().length());
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyboardUtils.hideSoftInput(context, countEt);
                dismiss();
            }
        });
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyboardUtils.hideSoftInput(context, countEt);
                int number = getNumber();
                // Blank or unparsable text arrives here as 0 and is refused along with a typed
                // zero or a negative number.
                if (number <= 0) {
                    ToastUtils.show("数量需大于0");
                    return;
                }
                // Checked again on ok because typed text skips the plus button's check; for
                // example, typing 20 with max 5 is refused here.
                if (max >= 0 && number > max) {
                    ToastUtils.show("库存不足，最多可选" + max);
                    return;
                }
                if (listener != null) {
                    listener.onGoodsCount(number);
                }
                dismiss();
            }
        });
    }

    /**
     * 输入框里的数量，空时为0
     */
    private int getNumber() {
        String text = countEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Digits beyond the int range, such as "99999999999", also throw here and yield 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface OnDialogListener {
        void onGoodsCount(int count);
    }
}
