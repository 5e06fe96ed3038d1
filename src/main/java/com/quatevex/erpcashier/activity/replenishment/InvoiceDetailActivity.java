/*
 * Hosts the invoice detail screen: the base activity asks createFragment for its content, which is
 * a new InvoiceDetailFragment also kept in a field, and getUmengEvent supplies null.
 */
package com.quatevex.erpcashier.activity.replenishment;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.activity.replenishment.fragment.InvoiceDetailFragment;

public class InvoiceDetailActivity extends BaseCommonActivity {

    private InvoiceDetailFragment invoiceDetailFragment;

    @Override
    protected CommonFragment createFragment() {
        invoiceDetailFragment = new InvoiceDetailFragment();
        return invoiceDetailFragment;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
