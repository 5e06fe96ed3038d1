/*
 * Fills a paged stock list together with its summary figures. Responses coded as the store list
 * are parsed by the shared Response singleton. The summary, the page position, the count and the
 * rows are then pushed to the view in that order. On failure, page info is zeroed, the empty tip
 * is shown, and the summary figures are set to zero strings.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewStoreList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.StoreListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterStoreList extends BasePresenter {

    private IViewStoreList iViewStoreList;
    private Request mRequest;
    private Response mResponse;

    public PresenterStoreList(IViewStoreList iViewStoreList) {
        this.iViewStoreList = iViewStoreList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String requestBody) {
        switch (HttpWhat.valueOf(what)){
            case HTTP_STORE_LIST:
                // The store-list body is parsed as a StoreListModel by the handler below.
                callbackAddMemberssList(requestBody);
                break;
        }
    }

    /**
     * 获得失败
     */
    private void getStoreListFail(){
        iViewStoreList.setCurrentPageInfo(0, 0);
        iViewStoreList.showEmptyTip();
    }

    private void callbackAddMemberssList(String json){
        mResponse.responseStoresList(json, new RequestCallback<StoreListModel>() {
            @Override
            public void onSuccess(StoreListModel bean) {
                int currentPage = bean.page;
                // As in the other list presenters, total stands for the page total and is reused
                // for the count.
                int totalPage = bean.total;
                // 设置库存汇总信息
                iViewStoreList.setInfo(bean.cost_total, bean.num_total, bean.negative_stock_num, bean.stock_warning_num);
                iViewStoreList.setCurrentPageInfo(currentPage, totalPage);
                iViewStoreList.setCount(bean.total);
                // The summary and page info are already set at this point, so an empty page still
                // shows fresh totals.
                if (!Utils.isNull(bean.data) && bean.data.size() > 0) {
                    iViewStoreList.setUpAdapterData(bean.data);
                    // For example, page 5 of 5 shows the no-more marker, while page 4 of 5 leaves
                    // more to load.
                    if (currentPage == totalPage) {
                        iViewStoreList.showNoMore();
                    }
                } else {
                    iViewStoreList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // The shared fail helper zeroes the page info and shows the empty tip before the
                // summary is cleared.
                getStoreListFail();
                // 失败时重置汇总信息
                iViewStoreList.setInfo("0", "0", "0", "0");
            }
        });
    }
}
