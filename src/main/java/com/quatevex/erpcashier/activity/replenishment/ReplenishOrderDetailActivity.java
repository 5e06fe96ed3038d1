/*
 * Hosts the replenishment order detail screen by returning a new ReplenishOrderDetailFragment from
 * createFragment, the hook the base activity uses for its content, and keeps that instance in a
 * field; getUmengEvent returns null.
 */
package com.quatevex.erpcashier.activity.replenishment;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.activity.replenishment.fragment.ReplenishOrderDetailFragment;

public class ReplenishOrderDetailActivity extends BaseCommonActivity {

    private ReplenishOrderDetailFragment replenishOrderDetailFragment;

    @Override
    protected CommonFragment createFragment() {
        replenishOrderDetailFragment = new ReplenishOrderDetailFragment();
        return replenishOrderDetailFragment;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
