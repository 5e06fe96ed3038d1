/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text; tapping
 * the icon empties the field and notifies a Listener. The TextWatcher and onFocusChange keep the
 * icon in step with text and focus. onTouchEvent detects taps through the right compound-drawable
 * slot, which is non-null only while the icon shows.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除按钮，点击清空内容并回调 didClearText
 */
public class CommonEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    public interface Listener {
        void didClearText();
    }

    private Drawable mClearDrawable;
    private Listener mListener;

    /**
     * Only the attribute constructor exists, so the view is created the way layout inflation
     * creates it.
     */
    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is square, with its side equal to the text size in pixels.
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept; only the right slot, index 2, changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起位置落在清除按钮上时清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from where the right drawable area starts to where plain right
            // padding begins. With width 300, total right padding 50 and padding 10, x from 250 to
            // 290 clears the text.
            int start = getWidth() - getTotalPaddingRight();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                if (mListener != null) {
                    mListener.didClearText();
                }
                // Returning true stops the superclass from also handling this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }
}
