/*
 * Supplies a new AddReceiptFragment from createFragment and keeps it in a field. getUmengEvent
 * reports the fixed event key "receipt_add".
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.AddReceiptFragment;

public class AddReceiptActivity extends BaseCommonActivity {

    private AddReceiptFragment receiptFragment;

    @Override
    protected CommonFragment createFragment() {
        // Each call makes a new fragment and replaces the stored reference, so the field tracks
        // the latest one.
        receiptFragment = new AddReceiptFragment();
        return receiptFragment;
    }

    @Override
    public String getUmengEvent() {
        return "receipt_add";
    }

}
