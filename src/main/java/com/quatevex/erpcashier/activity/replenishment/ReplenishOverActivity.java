/*
 * Shows ReplenishOverFragment as its content: createFragment builds a fresh instance on each call
 * and stores it in a field, and getUmengEvent returns null rather than an event name.
 */
package com.quatevex.erpcashier.activity.replenishment;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.activity.replenishment.fragment.ReplenishOverFragment;

public class ReplenishOverActivity extends BaseCommonActivity {

    private ReplenishOverFragment replenishOverFragment;

    @Override
    protected CommonFragment createFragment() {
        replenishOverFragment = new ReplenishOverFragment();
        return replenishOverFragment;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
