/*
 * Purchase list contract: list callbacks plus item count, refresh and close.
 */
package com.quatevex.erpcashier.IView;

public interface IViewPurchaseList extends IViewList {
    void setCount(int count);

    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 关闭页面
     */
    void closeActivity();
}
