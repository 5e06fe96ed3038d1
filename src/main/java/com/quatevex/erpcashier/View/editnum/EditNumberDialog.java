/*
 * Shows a dialog for entering a whole-number count. A constructor stores the starting count, an
 * optional upper limit and whether zero is allowed. onCreate builds the layout, puts the count in
 * the field and wires plus, minus, cancel and ok. Ok parses the field, checks it against the limit
 * and the zero rule, and then reports through OnDialogListener.onGoodsCount and dismisses. A
 * rejected value shows a toast and keeps the dialog open.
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
import com.quatevex.erpcashier.Util.Utils;

public class EditNumberDialog extends Dialog {
    /**
     * Only seeds the field in onCreate; the buttons change the field text, and ok reads its result
     * from that text, not from this value.
     */
    private int count;
    private OnDialogListener listener;
    private EditText countEt;
    /**
     * -1 means no upper limit, because ok tests the limit only when max >= 0.
     */
    private int max;
    private Context context;
    /**
     * When false, ok refuses an empty field, zero and negative values.
     */
    private boolean isCanZero;

    public EditNumberDialog(@NonNull Context context) {
        super(context);
    }

    public EditNumberDialog(@NonNull Context context, @StyleRes int themeResId, int count, OnDialogListener listener) {
        this(context, themeResId, count, false, listener);
    }


    public EditNumberDialog(@NonNull Context context, @StyleRes int themeResId, int count, boolean isCanZero, OnDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.max = -1;
        this.isCanZero = isCanZero;
        this.listener = listener;
        this.count = count;
    }


    /**
     * isCanZero keeps its default of false here, so zero is refused with this constructor.
     */
    public EditNumberDialog(@NonNull Context context, @StyleRes int themeResId, int count, int max, OnDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.max = max;
        this.listener = listener;
        this.count = count;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setgoodscount);
        countEt = findViewById(R.id.count_tv);
        countEt.setText(String.valueOf(count));
        // Puts the cursor after the last digit; for count 12 the selection index is 2.
        countEt.setSelection(String.valueOf(count).length());
        findViewById(R.id.btnIncrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // an empty field counts as 0
                String text = countEt.getText().toString();
                // For example, "7" becomes 8.
                int number = (TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text)) + 1;
                countEt.setText(String.valueOf(number));
            }
        });
        findViewById(R.id.btnDecrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = countEt.getText().toString();
                int number = (TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text)) - 1;
                // Stops at zero: "0" gives -1, which is not written, so the field stays "0"; an
                // empty field likewise stays empty.
                if (number >= 0)
                    countEt.setText(String.valueOf(number));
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
                // The keyboard is hidden before validation, so it is already closed when a toast
                // keeps the dialog open.
                SoftKeyboardUtils.hideSoftInput(context, countEt);
                if (!TextUtils.isEmpty(countEt.getText().toString())) {
                    int number = Integer.parseInt(countEt.getText().toString());
                    // The limit is checked before the zero rule; with max 3, typing 5 shows a
                    // toast and keeps the dialog open.
                    if (max >= 0 && number > max) {
                        Utils.showRequiredToast("退货数量大于销售数量");
                        return;
                    }
                    if (!isCanZero && number <= 0) {
                        ToastUtils.show("当前最小购买数量需不小于0");
                        return;
                    }
                    listener.onGoodsCount(number);
                } else {
                    // An empty field is accepted as 0 only when isCanZero is true.
                    if (!isCanZero) {
                        ToastUtils.show("当前最小购买数量需不小于0");
                        return;
                    }
                    listener.onGoodsCount(0);
                }
                // Reached only after the listener has received a value; every rejection returns
                // earlier and leaves the dialog showing.
                dismiss();
            }
        });
    }

    public interface OnDialogListener {
        void onGoodsCount(int count);
    }
}
