/*
 * Turns inventory-list responses into paging and list updates on an inventory view. It keeps the
 * view and the Request and Response from getInstance, and exposes the Request through request().
 * requestCallback sends the HTTP_INVENTORY_LIST code to Response.responseInventoryList. On
 * success, the parser's callback sets page info and count and fills the adapter. On failure, it
 * resets paging to 0 of 0 and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewInventoryList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.InventoryListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterInventoryList extends BasePresenter {
    private IViewInventoryList iViewInventoryList;
    private Request mRequest;
    private Response mResponse;

    public PresenterInventoryList(IViewInventoryList model) {
        this.iViewInventoryList = model;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Any code other than HTTP_INVENTORY_LIST is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INVENTORY_LIST:
                callbackInventoryList(response);
                break;
        }
    }

    private void getInventoryListFail() {
        iViewInventoryList.setCurrentPageInfo(0, 0);
        iViewInventoryList.showEmptyTip();
    }

    private void callbackInventoryList(String response) {
        mResponse.responseInventoryList(response, new RequestCallback<InventoryListModel>() {
            @Override
            public void onSuccess(InventoryListModel data) {
                int currentPage = data.page;
                // data.total serves both as the last page number and as the count given to
                // setCount.
                int totalPage = data.total;
                iViewInventoryList.setCurrentPageInfo(currentPage, totalPage);
                iViewInventoryList.setCount(data.total);
                // A null or empty data list shows the empty tip instead of touching the adapter.
                // The no-more marker appears only when a non-empty page is the last one, for
                // example page 4 of total 4.
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewInventoryList.setUpAdapterData(data.data);
                    if (currentPage == totalPage) {
                        iViewInventoryList.showNoMore();
                    }
                } else {
                    iViewInventoryList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                getInventoryListFail();
            }
        });

    }

}
