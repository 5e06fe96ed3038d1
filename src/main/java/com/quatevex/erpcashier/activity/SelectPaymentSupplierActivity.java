package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.SelectPaymentSupplierFragment;

/**
 * 选择付款供应商。选中的供应商由 SelectPaymentSupplierFragment 以 "supplier_detail" 返回。
 */
public class SelectPaymentSupplierActivity extends BaseCommonActivity {

    @Override
    protected CommonFragment createFragment() {
        return new SelectPaymentSupplierFragment();
    }

    @Override
    public String getUmengEvent() {
        return "supplier_list";
    }
}
