/*
 * Supplies a new AddPaymentOrderFragment from createFragment and keeps it in a field.
 * getUmengEvent reports the fixed event key "receipt_add".
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.AddPaymentOrderFragment;

public class AddPaymentOrderActivity extends BaseCommonActivity {

    private AddPaymentOrderFragment paymentOrderFragment;

    @Override
    protected CommonFragment createFragment() {
        // Each call builds a fresh fragment and overwrites the field, so it refers to the most
        // recently created one.
        paymentOrderFragment = new AddPaymentOrderFragment();
        return paymentOrderFragment;
    }

    @Override
    public String getUmengEvent() {
        return "receipt_add";
    }

}
