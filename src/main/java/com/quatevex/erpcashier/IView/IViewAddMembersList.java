/*
 * Add-members list screen contract: list callbacks plus refresh, close and item count.
 */
package com.quatevex.erpcashier.IView;

public interface IViewAddMembersList extends IViewList {
    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 关闭页面
     */
    void closeActivity();

    void setCount(int count);
}
