/*
 * Hosts a new ReturnGoodsNewFragment inside the shared base activity and reports "return_goods" as
 * its event key.
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.ReturnGoodsNewFragment;

public class ReturnGoodsActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new ReturnGoodsNewFragment();
    }

    @Override
    public String getUmengEvent() {
        return "return_goods";
    }
}
