/*
 * Base screen contract: triggering data requests, showing tips or an offline notice, and
 * registering CommonRequest objects.
 */
package com.quatevex.erpcashier.IView;

import com.quatevex.common.Other.CommonRequest;

public interface IViewBase {
    void requestData();
    /**
     * 显示提示
     * @param text：提示内容
     */
    void showTip(String text);

    void showOfflineTip();

    void addCommonRequest(CommonRequest request);
}
