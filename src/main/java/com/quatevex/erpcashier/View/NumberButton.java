/*
 * A minus button, a number field and a plus button that hold a count from 1 up to mBuyMax. Each
 * change goes through the text field: the buttons and setCurrentNumber write text, and the
 * TextWatcher passes every edit to onInput. onInput clamps the value, stores it in mCurrentNumber
 * and reports to the OnWarnListener. Because of this loop, mCurrentNumber is only updated from the
 * field's text, apart from the clamp in setCurrentNumber.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

/**
 * 数量加减按钮（如打印张数）：最小为1，最大为 buyMax，可直接输入
 */
public class NumberButton extends LinearLayout implements View.OnClickListener {

    private TextView mTvSub;
    private TextView mTvAdd;
    private EditText mEtCount;

    /**
     * Unlimited until setBuyMax is called.
     */
    private int mBuyMax = Integer.MAX_VALUE;
    private int mCurrentNumber = 1;
    private OnWarnListener mOnWarnListener;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, R.layout.layout_number_button, this);
        mTvSub = findViewById(R.id.number_button_tv_sub);
        mTvAdd = findViewById(R.id.number_button_tv_add);
        mEtCount = findViewById(R.id.number_button_et_count);
        mTvSub.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        // Shows the starting value of 1 before the watcher is attached, so this first setText
        // produces no callback.
        mEtCount.setText(String.valueOf(mCurrentNumber));
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString().trim());
            }
        });
    }

    public NumberButton setBuyMax(int buyMax) {
        // Only stores the limit. A current number above it stays until the next click or edit runs
        // onInput, which then clamps it.
        mBuyMax = buyMax;
        return this;
    }

    public NumberButton setCurrentNumber(int currentNumber) {
        // Clamped to the range 1 to mBuyMax: with buyMax 5, 8 becomes 5 and 0 becomes 1.
        // mCurrentNumber is stored before setText, so the watcher's onInput finds no difference
        // and onValueChange is not fired.
        mCurrentNumber = Math.max(1, Math.min(currentNumber, mBuyMax));
        mEtCount.setText(String.valueOf(mCurrentNumber));
        mEtCount.setSelection(mEtCount.getText().length());
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.number_button_tv_add) {
            // At the limit the plus button only warns; with buyMax 5 and a count of 5, another tap
            // calls onWarningForBuyMax(5) and leaves the number unchanged.
            if (mCurrentNumber >= mBuyMax) {
                if (mOnWarnListener != null) mOnWarnListener.onWarningForBuyMax(mBuyMax);
                return;
            }
            changeNumber(mCurrentNumber + 1);
        } else if (v.getId() == R.id.number_button_tv_sub) {
            // The count never drops below 1, and a tap at 1 does nothing and gives no warning.
            if (mCurrentNumber > 1) {
                changeNumber(mCurrentNumber - 1);
            }
        }
    }

    private void changeNumber(int number) {
        // 输入框的监听会回调 onValueChange
        mEtCount.setText(String.valueOf(number));
        mEtCount.setSelection(mEtCount.getText().length());
    }

    /**
     * 输入框内容变化：空着不处理，超过上限改为上限并提醒，小于1改为1
     */
    private void onInput(String text) {
        // An emptied field is left as it is, while mCurrentNumber keeps its last value until a
        // number is typed again.
        if (TextUtils.isEmpty(text)) return;
        int number;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that does not fit in an int, such as a number beyond Integer.MAX_VALUE, is
            // treated as the limit.
            number = mBuyMax;
        }
        // Above the limit, the listener is warned and the field is rewritten to the limit. With
        // buyMax 5, typing 9 rewrites it to "5", and the second onInput pass then stores 5.
        if (number > mBuyMax) {
            if (mOnWarnListener != null) mOnWarnListener.onWarningForBuyMax(mBuyMax);
            changeNumber(mBuyMax);
            return;
        }
        // Zero is replaced with 1, and the second onInput pass then stores 1.
        if (number < 1) {
            changeNumber(1);
            return;
        }
        // Repeated values, for example from setCurrentNumber or rewriting the same number, do not
        // fire onValueChange again.
        if (number != mCurrentNumber) {
            mCurrentNumber = number;
            if (mOnWarnListener != null) mOnWarnListener.onValueChange(number);
        }
    }

    public interface OnWarnListener {
        //超过库存（本控件不设库存，不会回调）
        void onWarningForInventory(int inventory);

        //超过最大数量
        void onWarningForBuyMax(int max);

        //数量改变
        void onValueChange(int value);
    }
}
