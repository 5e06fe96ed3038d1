/*
 * Drives a goods view that shows either goods or goods groups. Both arrive through the Request
 * exposed by request() and come back to requestCallback. The HTTP_GOODS_LIST code goes to a paged
 * goods handler, and HTTP_GOODS_GROUP_LIST goes to a group handler that treats its whole result as
 * one page. Both handlers share the same failure handling: paging 0 of 0, the empty tip and
 * searchFailed on the view.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewMainGoodsList2;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterMainGoodsList2 extends BasePresenter {
    private IViewMainGoodsList2 iViewMainGoodsList;
    private Request mRequest;
    private Response mResponse;

    public PresenterMainGoodsList2(IViewMainGoodsList2 iViewMainGoodsList) {
        this.iViewMainGoodsList = iViewMainGoodsList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Two codes are routed; any other code is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GOODS_LIST:
                callbackMainGoodsList(response);
                break;
            case HTTP_GOODS_GROUP_LIST:
                callbackMainGroupGoodsList(response);
                break;
        }
    }

    /**
     * 商品分类列表处理
     * @param response
     */
    private void callbackMainGroupGoodsList(String response) {
        mResponse.responseGoodsGroupList(response, new RequestCallback<GoodsGroupListModel>() {
            @Override
            public void onSuccess(GoodsGroupListModel data) {
                // Group results are not paged, so page info is fixed at 1 of 1 before the data is
                // checked, even when the list turns out to be empty.
                iViewMainGoodsList.setCurrentPageInfo(1, 1);
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewMainGoodsList.setGroupData(data.data);
                    // Because the group list is always a single page, the no-more marker follows
                    // right after a non-empty group list is set.
                    iViewMainGoodsList.showNoMore();
                } else {
                    iViewMainGoodsList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                // Failure resets paging and shows the empty tip before calling searchFailed.
                iViewMainGoodsList.setCurrentPageInfo(0, 0);
                iViewMainGoodsList.showEmptyTip();
                iViewMainGoodsList.searchFailed();
            }
        });
    }


    private void callbackMainGoodsList(String response) {
        mResponse.responseMainGoodsList(response, new RequestCallback<MainGoodsListModel>() {
            @Override
            public void onSuccess(MainGoodsListModel data) {
                int currentPage = data.page;
                // data.total is used as the last page number. Page 5 of total 5 with rows present
                // sets the rows and then shows the no-more marker.
                int totalPage = data.total;
                iViewMainGoodsList.setCurrentPageInfo(currentPage, totalPage);
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewMainGoodsList.setUpAdapterData(data.data);
                    if (currentPage == totalPage) {
                        iViewMainGoodsList.showNoMore();
                    }
                } else {
                    iViewMainGoodsList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                // Same failure handling as for groups: paging 0 of 0, the empty tip, then
                // searchFailed.
                iViewMainGoodsList.setCurrentPageInfo(0, 0);
                iViewMainGoodsList.showEmptyTip();
                iViewMainGoodsList.searchFailed();
            }
        });
    }
}
