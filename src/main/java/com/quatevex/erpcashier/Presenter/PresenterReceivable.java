/*
 * Drives the checkout screen, where add-order and rank-upgrade requests are built through the
 * shared Request singleton and handed back as CommonRequest objects for the caller to send. When a
 * response arrives, requestCallback routes the raw body by its HttpWhat code to one handler. That
 * handler passes the body to the shared Response singleton for parsing. Each parse result, or an
 * error tip, then goes back to the IViewReceivable stored at construction.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewReceivable;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayBackModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayMethodModel;

import java.util.ArrayList;
import java.util.List;

public class PresenterReceivable extends BasePresenter{

    private IViewReceivable iViewReceivable;
    private Request mRequest;
    private Response mResponse;

    public PresenterReceivable(IViewReceivable iViewReceivable) {
        this.iViewReceivable = iViewReceivable;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }

    /**
     * The view's current order model is read at call time and wrapped in a one-element list,
     * because the request builder takes a list. The view must therefore hold a filled order before
     * this is called.
     */
    public CommonRequest requestAddOrder(){
        List<AddOrderModel> modelList = new ArrayList<>();
        modelList.add(iViewReceivable.getAddOrderModel());
        return mRequest.requestAddOrder(modelList);
    }

    /**
     * The amount string goes to the request builder unchanged, with no parsing or checks here.
     */
    public CommonRequest rankUpgrade(String money){
        return mRequest.rankUpgrade(money);
    }

    @Override
    public void requestCallback(int what, String requestBody) {
        // Codes other than these four cases match no branch, so nothing is done for them.
        switch (HttpWhat.valueOf(what)){
            case HTTP_PAY_METHOD:
                callbackPayMethod(requestBody);
                break;
            case HTTP_ADD_ORDER:
                callbackAddOrder(requestBody);
                break;
            case HTTP_ALIPAY:
                callbackAlipay(requestBody);
                break;
            case HTTP_WEIXIN_PAY:
                callbackWeixinPay(requestBody);
                break;
        }
    }

    private void callbackPayMethod(String requestBody) {
        mResponse.responsePayMethod(requestBody, new RequestCallback<PayMethodModel>() {
            @Override
            public void onSuccess(PayMethodModel bean) {
                // Payment methods reach the view only when the save list has at least one entry. A
                // null or empty list leaves the view unchanged, and a parse failure is ignored.
                if (bean.data.save != null && bean.data.save.size() > 0){
                    iViewReceivable.setPayMethodData(bean.data.save);
                }
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    private void callbackAddOrder(String requestBody) {
        mResponse.responseAddOrder(requestBody, new RequestCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel bean) {
                // Success carries no payload to the view, only the signal that the order was
                // added.
                iViewReceivable.addOrderSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                iViewReceivable.showTip(errorMsg);
            }
        });
    }

    private void callbackAlipay(String requestBody) {
        mResponse.responseAlipay(requestBody, new RequestCallback<PayBackModel>() {
            @Override
            public void onSuccess(PayBackModel bean) {
                iViewReceivable.paySuccess(bean);
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure, both payment channels show the same fixed retry message rather than
                // the parser's errorMsg. Add-order failures, by contrast, show errorMsg itself.
                iViewReceivable.showTip("收款失败，请重试！");
            }
        });
    }

    private void callbackWeixinPay(String requestBody) {
        mResponse.responseWeixinPay(requestBody, new RequestCallback<PayBackModel>() {
            @Override
            public void onSuccess(PayBackModel bean) {
                iViewReceivable.paySuccess(bean);
            }

            @Override
            public void onFail(String errorMsg) {
                iViewReceivable.showTip("收款失败，请重试！");
            }
        });
    }
}
