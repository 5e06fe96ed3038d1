/*
 * Carries one public text field, noMoreTip, with no logic around it.
 */
package com.quatevex.erpcashier.ViewModel;

public class ViewModelNoMore {
    public String noMoreTip;
}
