package com.quatevex.erpcashier.View.editnum;

/**
 * Receives the kind of change (1 add one, 2 remove one, 3 typed from 0, 4 typed) and the amount.
 */
public interface OnAmountButtonListener {
    void onAmountChange(int oldValue, int newValue);
}
