/*
 * Shows a quantity between minus and plus buttons and reports requested changes to
 * OnAmountButtonListener without changing its own amount. Each click is checked against minAmount,
 * maxAmount and canZero. A blocked click shows the matching warning text, and an allowed one is
 * passed on as a type code with the target count. Tapping the number opens EditCountDialog for
 * typed input. The owner must call setAmount with the accepted value, since only that moves the
 * shown number and the base for the next step.
 */
package com.quatevex.erpcashier.View.editnum;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.R;

/**
 * 加减数量控件。只上报操作，不自己改数量：显示的数量由使用方处理完后通过 setAmount 设回。
 * 上报的 type：1 加一，2 减一，3 从0直接输入数量，4 把数量改为输入值
 */
public class QuantityControlView extends LinearLayout implements View.OnClickListener {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_REDUCE = 2;
    private static final int TYPE_INPUT_ADD = 3;
    private static final int TYPE_INPUT_SET = 4;

    private TextView tvReduce;
    private TextView tvAmount;
    private TextView tvAdd;

    /**
     * Last value given to setAmount. Every check and target starts from this field, not from the
     * text shown.
     */
    private int amount = 0;
    private int minAmount = 0;
    /**
     * Integer.MAX_VALUE means no upper limit and is handed to EditCountDialog as -1.
     */
    private int maxAmount = Integer.MAX_VALUE;
    private boolean canZero = true;
    private String minWarnStr = "不能再减少了";
    private String maxWarnStr = "库存不足";
    private OnAmountButtonListener onAmountButtonListener;

    public QuantityControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, R.layout.layout_quantity_control, this);
        tvReduce = findViewById(R.id.quantity_control_tv_reduce);
        tvAmount = findViewById(R.id.quantity_control_tv_amount);
        tvAdd = findViewById(R.id.quantity_control_tv_add);
        tvReduce.setOnClickListener(this);
        tvAmount.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        setAmount(0);
    }

    public void setAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    //数量能否减到0
    public void setCanZero(boolean canZero) {
        this.canZero = canZero;
    }

    //为空时不提示
    public void setMinWarnStr(String minWarnStr) {
        this.minWarnStr = minWarnStr;
    }

    public void setMaxWarnStr(String maxWarnStr) {
        this.maxWarnStr = maxWarnStr;
    }

    public void setOnAmountButtonListener(OnAmountButtonListener onAmountButtonListener) {
        this.onAmountButtonListener = onAmountButtonListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.quantity_control_tv_add) {
            // With maxAmount 10 and amount 10, the step to 11 is over the limit, so only
            // maxWarnStr is shown and no change is reported.
            if (amount + 1 > maxAmount) {
                warn(maxWarnStr);
                return;
            }
            notifyChange(TYPE_ADD, amount + 1);
        } else if (id == R.id.quantity_control_tv_reduce) {
            int number = amount - 1;
            // Any of three limits blocks the step. With minAmount 0 and canZero false, amount 1
            // gives 0 and is refused. Amount 0 gives -1, which is refused whatever minAmount is.
            if (number < minAmount || number < 0 || (number == 0 && !canZero)) {
                warn(minWarnStr);
                return;
            }
            notifyChange(TYPE_REDUCE, number);
        } else if (id == R.id.quantity_control_tv_amount) {
            //点数量直接输入
            final int oldAmount = amount;
            new EditCountDialog(getContext(), R.style.DialogStyle, amount,
                    maxAmount == Integer.MAX_VALUE ? -1 : maxAmount, new EditCountDialog.OnDialogListener() {
                @Override
                public void onGoodsCount(int count) {
                    // An unchanged count is dropped without a message. The dialog already requires
                    // a count above 0 and no more than the max, so only minAmount is left to check
                    // here; canZero needs no check because 0 never arrives.
                    if (count == oldAmount) return;
                    if (count < minAmount) {
                        warn(minWarnStr);
                        return;
                    }
                    // Typing from 0 is reported as type 3 and changing an existing amount as type
                    // 4, so 0 to 5 gives 3 and 2 to 5 gives 4.
                    notifyChange(oldAmount == 0 ? TYPE_INPUT_ADD : TYPE_INPUT_SET, count);
                }
            }).show();
        }
    }

    private void notifyChange(int type, int count) {
        if (onAmountButtonListener != null) {
            onAmountButtonListener.onAmountChange(type, count);
        }
    }

    private void warn(String str) {
        // A null or empty warning string shows nothing.
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.show(str);
        }
    }
}
