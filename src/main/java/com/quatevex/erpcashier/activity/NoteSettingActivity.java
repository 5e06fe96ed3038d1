/*
 * Lets the user set the print count kept in LabelManager, using a number stepper capped at 10. The
 * stepper starts at the stored count and writes each new value back at once. Going over the cap
 * shows a toast with the limit. If the layout has a toolbar, it gets the primary-colour background
 * and a white title.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;

public class NoteSettingActivity extends BaseCommonActivity {
    @BindView(R.id.mNumberButton)
    NumberButton mNumberButton;

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_price_setting;
        super.onCreate(savedInstanceState);

        // The toolbar lookup is null-checked, and the title is recoloured only inside that check,
        // so the layout must hold the title view whenever it holds the toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView mTitle = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }

        mNumberButton.setBuyMax(10)
                .setCurrentNumber(LabelManager.getPrinterCount())
                .setOnWarnListener(new NumberButton.OnWarnListener() {
                    @Override
                    public void onWarningForBuyMax(int maxNum) {
                        showToast("超过最大打印数量:" + maxNum);
                    }

                    @Override
                    public void onValueChange(int value) {
                        // Each change is saved immediately, so nothing needs saving when the
                        // screen closes.
                        LabelManager.setPrinterCount(value);
                    }

                    @Override
                    public void onWarningForInventory(int inventory) {

                    }
                });
    }
}
