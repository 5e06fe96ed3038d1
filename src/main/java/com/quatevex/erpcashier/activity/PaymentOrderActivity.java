/*
 * Hosts a PaymentOrderFragment as the base activity's content, storing it in a field when
 * createFragment builds it, and returns "receipt_list" from getUmengEvent.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.PaymentOrderFragment;

public class PaymentOrderActivity extends BaseCommonActivity
{
    private PaymentOrderFragment paymentOrderFragment;

    @Override
    protected CommonFragment createFragment()
    {
        paymentOrderFragment = new PaymentOrderFragment();

        return paymentOrderFragment;
    }

    @Override
    public String getUmengEvent()
    {
        return "receipt_list";
    }
}
