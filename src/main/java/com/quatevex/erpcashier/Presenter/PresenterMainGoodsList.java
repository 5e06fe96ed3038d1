/*
 * Turns goods-list responses into paging and list updates on the main goods view. The view gets
 * the Request from request(). requestCallback passes HTTP_GOODS_LIST results to
 * Response.responseMainGoodsList. The success callback sets page info and fills the adapter,
 * without a separate count. The failure callback resets paging, shows the empty tip and also
 * reports a failed search to the view.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewMainGoodsList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterMainGoodsList extends BasePresenter {
    private IViewMainGoodsList iViewMainGoodsList;
    private Request mRequest;
    private Response mResponse;

    public PresenterMainGoodsList(IViewMainGoodsList iViewMainGoodsList) {
        this.iViewMainGoodsList = iViewMainGoodsList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Only HTTP_GOODS_LIST is acted on.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GOODS_LIST:
                callbackMainGoodsList(response);
                break;
        }
    }


    /**
     * 商品列表处理
     * @param response
     */
    private void callbackMainGoodsList(String response) {
        mResponse.responseMainGoodsList(response, new RequestCallback<MainGoodsListModel>() {
            @Override
            public void onSuccess(MainGoodsListModel data) {
                int currentPage = data.page;
                // data.total is treated as the last page number, so currentPage equal to total
                // marks the final page.
                int totalPage = data.total;
                iViewMainGoodsList.setCurrentPageInfo(currentPage, totalPage);
                // An empty or null list shows the empty tip. A non-empty final page, such as page
                // 2 of total 2, adds the no-more marker after the rows are set.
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
                // Failure clears paging to 0 of 0 before showing the empty tip, then calls
                // searchFailed so the view can react to the failed search as well.
                iViewMainGoodsList.setCurrentPageInfo(0, 0);
                iViewMainGoodsList.showEmptyTip();
                iViewMainGoodsList.searchFailed();
            }
        });
    }
}
