/*
 * Shows order details by handing the base activity an OrderDetailsFragment as its content and
 * returning "order_detail" from getUmengEvent.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.OrderDetailsFragment;

public class OrderDetailsActivity extends BaseCommonActivity {

    @Override
    protected CommonFragment createFragment() {
        return new OrderDetailsFragment();
    }

    @Override
    public String getUmengEvent() {
        return "order_detail";
    }
}
