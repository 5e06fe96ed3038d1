/*
 * Mall goods list contract: list callbacks plus refresh and closing the screen.
 */
package com.quatevex.erpcashier.IView;

public interface IViewMallGoodsList extends IViewList{
    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 关闭页面
     */
    void closeActivity();
}
