/*
 * Supplies a new AddInventoryFragment from createFragment, calls
 * SoftHideKeyBoardUtil.assistActivity once the base onCreate has run, and reports the fixed key
 * add_inventory from getUmengEvent.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.inventory.AddInventoryFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

public class AddInventoryActivity extends BaseCommonActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected CommonFragment createFragment() {
        return new AddInventoryFragment();
    }

    @Override
    public String getUmengEvent() {
        return "add_inventory";
    }
}
