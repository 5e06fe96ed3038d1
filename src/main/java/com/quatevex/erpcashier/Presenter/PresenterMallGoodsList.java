/*
 * Turns mall-goods responses into paging and list updates on a mall goods view. Unlike the other
 * list presenters, it exposes both the Request through request() and the Response through
 * response(). requestCallback sends HTTP_MALL_GOODS_LIST results to Response.responseMallGoods.
 * The success callback derives the page count from the item total, and the failure callback resets
 * paging and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewMallGoodsList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.MallGoodsModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterMallGoodsList extends BasePresenter {
    private IViewMallGoodsList iViewMallGoodsList;
    private Request mRequest;
    private Response mResponse;

    public PresenterMallGoodsList(IViewMallGoodsList iViewMallGoodsList) {
        this.iViewMallGoodsList = iViewMallGoodsList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }

    public Response response() {
        return mResponse;
    }


    @Override
    public void requestCallback(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            // Only HTTP_MALL_GOODS_LIST has a case.
            case HTTP_MALL_GOODS_LIST:
                callbackMallGoodsList(response);
                break;
        }
    }


    private void callbackMallGoodsList(String response) {
        mResponse.responseMallGoods(response, new RequestCallback<MallGoodsModel>() {
            @Override
            public void onSuccess(MallGoodsModel data) {
                int currentPage = data.page;
                // The page count is total / 10 rounded up. A total of 25 gives 2 + 1 = 3 pages, 30
                // gives exactly 3, and 0 gives 0 pages.
                int totalPage = data.total / 10 + (data.total % 10 == 0 ? 0 : 1);
                iViewMallGoodsList.setCurrentPageInfo(currentPage, totalPage);
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewMallGoodsList.setUpAdapterData(data.data);
                    // The no-more marker needs a non-empty page whose number equals the derived
                    // page count, for example page 3 when total is 25.
                    if (currentPage == totalPage) {
                        iViewMallGoodsList.showNoMore();
                    }
                } else {
                    iViewMallGoodsList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                // Failure leaves the view with 0 of 0 pages and the empty tip; no error text is
                // passed on.
                iViewMallGoodsList.setCurrentPageInfo(0, 0);
                iViewMallGoodsList.showEmptyTip();
            }
        });
    }
}
