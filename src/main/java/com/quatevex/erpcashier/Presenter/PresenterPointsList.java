/*
 * Turns points-list responses into paging and list updates on a points view. The view obtains the
 * Request from request(). Results come back to requestCallback, where the HTTP_GET_POINTS_LIST
 * code goes to Response.responsePointsList. Success sets page info, count and rows. Failure falls
 * back to getPointsListFail, which sets paging to 0 of 0 and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewPointList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.PointsListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterPointsList extends BasePresenter {
    private IViewPointList iViewPointList;
    private Request mRequest;
    private Response mResponse;
    public PresenterPointsList(IViewPointList iViewPointList) {
        this.iViewPointList = iViewPointList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Codes other than HTTP_GET_POINTS_LIST are ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_POINTS_LIST:
                callbackPointsList(response);
                break;
        }
    }

    private void getPointsListFail() {
        iViewPointList.setCurrentPageInfo(0, 0);
        iViewPointList.showEmptyTip();
    }

    private void callbackPointsList(String response) {
        mResponse.responsePointsList(response, new RequestCallback<PointsListModel>() {
            @Override
            public void onSuccess(PointsListModel data) {
                int currentPage = data.page;
                // data.total is passed both as the last page number and to setCount.
                int totalPage = data.total;
                iViewPointList.setCurrentPageInfo(currentPage, totalPage);
                iViewPointList.setCount(data.total);
                // A null or empty list shows the empty tip. The no-more marker is added only after
                // rows are set on the page whose number equals total.
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewPointList.setUpAdapterData(data.data);
                    if (currentPage == totalPage) {
                        iViewPointList.showNoMore();
                    }
                } else {
                    iViewPointList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                getPointsListFail();
            }
        });

    }

}
