/*
 * Carries one public int field, warmTip, with no logic around it.
 */
package com.quatevex.erpcashier.ViewModel;

public class ViewModelWarmTip {
    public int warmTip;
}
