/*
 * Main goods list contract: list callbacks plus refresh, close and a search-failure notice.
 */
package com.quatevex.erpcashier.IView;

public interface IViewMainGoodsList extends IViewList {
    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 搜索失败
     */
    void searchFailed();

    /**
     * 关闭页面
     */
    void closeActivity();
}
