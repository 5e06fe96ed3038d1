/*
 * Shows a sales document's details by handing the base activity a SalesDocumentsDetailsFragment,
 * and subscribes to EventBus so that a completed goods return closes the screen.
 */
package com.quatevex.erpcashier.activity.salesdocuments;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.salesdocuments.SalesDocumentsDetailsFragment;
import com.quatevex.erpcashier.event.ReturnGoodsSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * @des: 销售单详情
 */
public class SalesDocumentsDetailsActivity extends BaseCommonActivity {

    @Override
    protected CommonFragment createFragment() {
        return new SalesDocumentsDetailsFragment();
    }

    // 退货成功后关闭页面
    @Subscribe
    public void doReturnGoodsSuccessEvent(ReturnGoodsSuccessEvent returnGoodsSuccessEvent) {
        finish();
    }

    @Override
    public String getUmengEvent() {
        // Fixed key that identifies this screen to whatever reads getUmengEvent.
        return "order_detail";
    }

}
