/*
 * Fills a paged list of sales documents. Responses coded as the sales list are parsed by the
 * shared Response singleton. The result then sets the page position, the count and the rows on the
 * view. An empty tip is shown when no rows came back or parsing failed.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewSalesDocumentsList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.SalesDocumentsListResponseModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterSalesDocumentsList extends BasePresenter{

    private IViewSalesDocumentsList iViewSalesDocumentsList;
    private Request mRequest;
    private Response mResponse;

    public PresenterSalesDocumentsList(IViewSalesDocumentsList iViewSalesDocumentsList) {
        this.iViewSalesDocumentsList = iViewSalesDocumentsList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String requestBody) {
        switch (HttpWhat.valueOf(what)){
            case HTTP_SALE_SDOCUMENTS_LIST:
                callbackSalesDocuments(requestBody);
                break;
        }
    }

    /**
     * 获得失败
     */
    private void getSalesDocumentsFail(){
        // Zeroing both the current page and the total page marks the list as having no pages,
        // which matches the empty tip shown next.
        iViewSalesDocumentsList.setCurrentPageInfo(0, 0);
        iViewSalesDocumentsList.showEmptyTip();
    }

    private void callbackSalesDocuments(String json){
        mResponse.responseSalesDocumentsList(json, new RequestCallback<SalesDocumentsListResponseModel>() {
            @Override
            public void onSuccess(SalesDocumentsListResponseModel bean) {
                int currentPage = bean.page;
                // The bean's total field serves here as the page total and is also what setCount
                // receives below.
                int totalPage = bean.total;
                iViewSalesDocumentsList.setCurrentPageInfo(currentPage, totalPage);
                iViewSalesDocumentsList.setCount(bean.total);
                // Page info and count are set before this check, so they change even when the page
                // has no rows.
                if (!Utils.isNull(bean.data) && bean.data.size() > 0) {
                    iViewSalesDocumentsList.setUpAdapterData(bean.data);
                    // The no-more marker appears only when rows arrived and the current page
                    // equals the total. For example, page 3 with total 3 shows it, while page 2
                    // with total 3 does not.
                    if (currentPage == totalPage) {
                        iViewSalesDocumentsList.showNoMore();
                    }
                } else {
                    iViewSalesDocumentsList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                getSalesDocumentsFail();
            }
        });
    }
}
