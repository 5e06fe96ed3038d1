/*
 * Backs the return-goods screen. requestReturnGoods reads the return model from the view and
 * builds a request through the shared Request singleton. When a response comes back,
 * requestCallback gives the matching body to the shared Response singleton, and the view is told
 * of success or shown the failure text.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewReturnGoods;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.ReturnGoodsMoel;

public class PresenterReturnGoods extends BasePresenter{
    private IViewReturnGoods iViewReturnGoods;
    private Request mRequest;
    private Response mResponse;

    public PresenterReturnGoods(IViewReturnGoods iViewReturnGoods) {
        this.iViewReturnGoods = iViewReturnGoods;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }

    public CommonRequest requestReturnGoods(){
        ReturnGoodsMoel model = iViewReturnGoods.getReturnGoodsModel();
        // With no goods to return, nothing is built and null comes back, so a caller must check
        // for null before sending anything.
        if (model.goods == null || model.goods.size() == 0){
            return null;
        }
        return mRequest.requestReturnGoods(model);
    }

    @Override
    public void requestCallback(int what, String requestBody) {
        // Only the return-goods code is handled, and any other code is ignored.
        switch (HttpWhat.valueOf(what)){
            case HTTP_RETURN_GOODS:
                callbackReturnGoods(requestBody);
                break;
        }
    }

    private void callbackReturnGoods(String requestBody) {
        mResponse.responseReturnGoods(requestBody, new RequestCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel bean) {
                iViewReturnGoods.returnGoodsSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                // The message from the parser goes straight to the tip unchanged.
                iViewReturnGoods.showTip(errorMsg);
            }
        });
    }
}
