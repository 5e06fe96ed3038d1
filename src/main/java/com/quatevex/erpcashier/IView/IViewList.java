/*
 * Paged list contract: setup hooks, adapter data, no-more and empty states, and page position with
 * total count.
 */
package com.quatevex.erpcashier.IView;

import java.util.List;

public interface IViewList extends IViewBase{
    void initListener();
    void initView();
    void initData();
    void setUpAdapterData(List data);
    void showNoMore();
    void showEmptyTip();
    void setCurrentPageInfo(int currentPage, int totalNum);
}
