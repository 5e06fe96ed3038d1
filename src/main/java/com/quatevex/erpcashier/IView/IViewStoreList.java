/*
 * Store list contract: list callbacks plus refresh, close, item count and store contact details
 * via setInfo.
 */
package com.quatevex.erpcashier.IView;

public interface IViewStoreList extends IViewList {
    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 关闭页面
     */
    void closeActivity();
    void setCount(int count);
    void setInfo(String phone,String fax,String addr,String shop_sn);
}
