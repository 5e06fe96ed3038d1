/*
 * Receivable screen contract: the view receives payment methods and supplies the AddOrderModel on
 * request. It is notified when the order is added and when payment succeeds with a PayBackModel.
 */
package com.quatevex.erpcashier.IView;

import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayBackModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayMethodModel;

import java.util.List;

public interface IViewReceivable extends IViewBase {
    void setPayMethodData(List<PayMethodModel.DataBean.SaveBean> payMethodData);
    AddOrderModel getAddOrderModel();
    void addOrderSuccess();
    void paySuccess(PayBackModel remark);
}
