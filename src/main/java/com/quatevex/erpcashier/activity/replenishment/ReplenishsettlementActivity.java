/*
 * Hosts the replenishment settlement screen: createFragment hands the base activity a new
 * ReplenishsettlementFragment, kept in a field, and getUmengEvent returns null.
 */
package com.quatevex.erpcashier.activity.replenishment;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.activity.replenishment.fragment.ReplenishsettlementFragment;

public class ReplenishsettlementActivity extends BaseCommonActivity {

    private ReplenishsettlementFragment replenishsettlementFragment;

    @Override
    protected CommonFragment createFragment() {
        replenishsettlementFragment = new ReplenishsettlementFragment();
        return replenishsettlementFragment;
    }

    /**
     * Adds nothing to the base onCreate, so any layout or fragment setup is left to
     * BaseCommonActivity and createFragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
