/*
 * Turns goods-list responses into paging and list updates on an add-inventory view. The
 * constructor keeps the view and takes Request and Response from their getInstance methods.
 * request() hands out the Request for issuing calls. Results come back to requestCallback as a
 * numeric what code plus the raw response text. Response.responseMainGoodsList parses that text
 * and answers through a RequestCallback: success pushes page info, count and rows to the view, and
 * failure resets paging to 0 of 0 and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewAddInventoryList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterAddInventoryList extends BasePresenter {
    private IViewAddInventoryList mIViewAddInventoryList;
    private Request mRequest;
    private Response mResponse;
    public PresenterAddInventoryList(IViewAddInventoryList iViewAddInventoryList) {
        this.mIViewAddInventoryList = iViewAddInventoryList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Only HTTP_GOODS_LIST has a case; any other code falls through the switch and changes
        // nothing on the view.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GOODS_LIST:
                callbackGoodsList(response);
                break;
        }
    }

    /**
     * Shared failure path: paging info 0 of 0 tells the view there is nothing to page through,
     * then the empty tip is shown.
     */
    private void getGoodsListFail() {
        mIViewAddInventoryList.setCurrentPageInfo(0, 0);
        mIViewAddInventoryList.showEmptyTip();
    }

    private void callbackGoodsList(String response) {
        mResponse.responseMainGoodsList(response, new RequestCallback<MainGoodsListModel>() {
            @Override
            public void onSuccess(MainGoodsListModel data) {
                int currentPage = data.page;
                // data.total is passed to setCurrentPageInfo as the last page number and, below,
                // to setCount as the count.
                int totalPage = data.total;
                mIViewAddInventoryList.setCurrentPageInfo(currentPage, totalPage);
                mIViewAddInventoryList.setCount(data.total);
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    mIViewAddInventoryList.setUpAdapterData(data.data);
                    // The no-more marker appears only when a non-empty page is the last one. Page
                    // 3 of total 3 shows it, while page 2 of 3 leaves further loading open.
                    if (currentPage == totalPage) {
                        mIViewAddInventoryList.showNoMore();
                    }
                } else {
                    mIViewAddInventoryList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                getGoodsListFail();
            }
        });

    }

}
