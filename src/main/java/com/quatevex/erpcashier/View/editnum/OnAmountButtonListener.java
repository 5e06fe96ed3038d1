package com.quatevex.erpcashier.View.editnum;

/**
 * Receives the amount before and after a change.
 */
public interface OnAmountButtonListener {
    void onAmountChange(int oldValue, int newValue);
}
