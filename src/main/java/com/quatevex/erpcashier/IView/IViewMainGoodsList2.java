/*
 * Grouped main goods list contract: list callbacks plus group data from GoodsGroupListModel,
 * refresh, close and a search-failure notice.
 */
package com.quatevex.erpcashier.IView;

import com.quatevex.erpcashier.Model.GoodsGroupListModel;

import java.util.List;

public interface IViewMainGoodsList2 extends IViewList {
    void setGroupData(List<GoodsGroupListModel.DataBean> data);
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
