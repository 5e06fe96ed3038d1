package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.SettlementFragment;

/**
 * 结算：页面内容都在 SettlementFragment，返回键交给它确认是否清空所选
 */
public class SettlementActivity extends BaseCommonActivity {

    SettlementFragment settlementFragment;

    @Override
    protected CommonFragment createFragment() {
        settlementFragment = new SettlementFragment();
        return settlementFragment;
    }

    @Override
    public void onBackPressed() {
        settlementFragment.onBackPressed();
    }

    @Override
    public String getUmengEvent() {
        return "settlement";
    }
}
