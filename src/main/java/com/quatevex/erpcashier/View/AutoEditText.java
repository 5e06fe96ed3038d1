/*
 * Provides an AppCompatEditText that moves the cursor to the end after each setText call, so text
 * set from code leaves the caret after its last character.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoEditText extends AppCompatEditText {

    public AutoEditText(Context context) {
        super(context);
    }

    public AutoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Runs after super.setText, so length() is the length of the new text.
        setSelection(length());
    }
}
