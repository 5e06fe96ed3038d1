/*
 * Turns purchase-list responses into paging and list updates on a purchase view. It holds the view
 * plus the Request and Response from getInstance, and the Request is handed out through request().
 * requestCallback routes HTTP_PURCHARSE_LIST to callbackAddMemberssList, which parses the text
 * with Response.responsePurchasesList. Success sets page info, count and rows. Failure resets
 * paging to 0 of 0 and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewPurchaseList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.PurcharseListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterPurchaseList extends BasePresenter {
    private IViewPurchaseList iViewPurchaseList;
    private Request mRequest;
    private Response mResponse;
    public PresenterPurchaseList(IViewPurchaseList iViewPurchaseList) {
        this.iViewPurchaseList = iViewPurchaseList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Only HTTP_PURCHARSE_LIST is handled; it is routed to callbackAddMemberssList, which in
        // this class parses purchase data.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_PURCHARSE_LIST:
                callbackAddMemberssList(response);
                break;

        }
    }

    private void getPurchaseListFail() {
        iViewPurchaseList.setCurrentPageInfo(0, 0);
        iViewPurchaseList.showEmptyTip();
    }

    private void callbackAddMemberssList(String response) {
        mResponse.responsePurchasesList(response, new RequestCallback<PurcharseListModel>() {
            @Override
            public void onSuccess(PurcharseListModel data) {
                int currentPage = data.page;
                // data.total is the last page number here and also the value handed to setCount.
                int totalPage = data.total;
                iViewPurchaseList.setCurrentPageInfo(currentPage, totalPage);
                iViewPurchaseList.setCount(data.total);
                // With rows present, page 2 of total 2 sets them and shows the no-more marker. A
                // null or empty list shows the empty tip instead.
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewPurchaseList.setUpAdapterData(data.data);
                    if (currentPage == totalPage) {
                        iViewPurchaseList.showNoMore();
                    }
                } else {
                    iViewPurchaseList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                getPurchaseListFail();
            }
        });

    }

}
