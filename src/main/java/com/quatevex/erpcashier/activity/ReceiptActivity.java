/*
 * Hosts the receipt list: createFragment makes a ReceiptFragment, keeps it in receiptFragment and
 * returns it to the base activity, while getUmengEvent reports the fixed key "receipt_list".
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.ReceiptFragment;

public class ReceiptActivity extends BaseCommonActivity {

    private ReceiptFragment receiptFragment;

    @Override
    protected CommonFragment createFragment() {
        receiptFragment = new ReceiptFragment();
        return receiptFragment;
    }

    @Override
    public String getUmengEvent() {
        return "receipt_list";
    }
}
