/*
 * Hosts ReportLossFragment through the base class's createFragment hook and, after the base
 * creation runs, applies SoftHideKeyBoardUtil.assistActivity to this activity.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.ReportLossFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

public class ReportLossActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new ReportLossFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public String getUmengEvent() {
        // Fixed event key returned for this screen.
        return "report_loss";
    }
}
