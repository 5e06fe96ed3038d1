/*
 * Hosts a PayDetailFragment as the base activity's content and keeps a reference to it in a field;
 * getUmengEvent returns null rather than an event key string.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.PayDetailFragment;

public class PaymentDetailActivity extends BaseCommonActivity {

    private PayDetailFragment detailFragment;

    @Override
    protected CommonFragment createFragment() {
        detailFragment = new PayDetailFragment();
        return detailFragment;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

}
