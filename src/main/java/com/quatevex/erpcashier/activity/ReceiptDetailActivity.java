/*
 * Hosts receipt details: createFragment makes a ReceiptDetailFragment, keeps it in detailFragment
 * and returns it to the base activity; getUmengEvent returns null, so no event key is given.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.ReceiptDetailFragment;

public class ReceiptDetailActivity extends BaseCommonActivity{
    private ReceiptDetailFragment detailFragment;
    @Override
    protected CommonFragment createFragment() {
        detailFragment=new ReceiptDetailFragment();
        return detailFragment;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
