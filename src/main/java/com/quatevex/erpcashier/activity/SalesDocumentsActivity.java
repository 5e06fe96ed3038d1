/*
 * Adds no views or request handling of its own: the base activity gets a new
 * SalesDocumentsFragment from createFragment, and getUmengEvent names the screen "order_list".
 */
package com.quatevex.erpcashier.activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.SalesDocumentsFragment;

/**
 * 销售单据列表。整个页面来自 SalesDocumentsFragment；从会员列表打开时带 "member_detail"，由 Fragment 读取。
 */
public class SalesDocumentsActivity extends BaseCommonActivity {

    @Override
    protected CommonFragment createFragment() {
        return new SalesDocumentsFragment();
    }

    @Override
    public String getUmengEvent() {
        return "order_list";
    }
}
