/*
 * Turns member-list responses into paging and list updates on an add-members view. It holds the
 * view plus the Request and Response obtained from getInstance, and exposes the Request through
 * request(). requestCallback routes the HTTP_MEMBERS_LIST code to a parser callback. On success,
 * that callback works out the page count from the count and rows strings, then updates the view.
 * On failure, it resets paging and shows the empty tip.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewAddMembersList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Util.Utils;

public class PresenterAddMembersList extends BasePresenter {
    private IViewAddMembersList iViewAddMembersList;
    private Request mRequest;
    private Response mResponse;
    public PresenterAddMembersList(IViewAddMembersList iViewAddMembersList) {
        this.iViewAddMembersList = iViewAddMembersList;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Codes other than HTTP_MEMBERS_LIST are ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_MEMBERS_LIST:
                callbackAddMemberssList(response);
                break;

        }
    }

    private void getMemberListFail() {
        iViewAddMembersList.setCurrentPageInfo(0, 0);
        iViewAddMembersList.showEmptyTip();
    }

    private void callbackAddMemberssList(String response) {
        mResponse.responseAddMembersList(response, new RequestCallback<MembersListModel>() {
            @Override
            public void onSuccess(MembersListModel data) {
                // page, count and rows arrive as strings and go through Integer.parseInt. A
                // non-numeric value throws NumberFormatException, and a rows value of "0" makes
                // the modulo below throw ArithmeticException.
                int currentPage = Integer.parseInt(data.page);
                int totalPage = 0;
                // The total page count is count divided by rows, rounded up. Count 25 with rows 10
                // gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages. Count 20 divides evenly into
                // exactly 2.
                if( Integer.parseInt(data.count) % Integer.parseInt(data.rows) == 0){
                    totalPage = Integer.parseInt(data.count) / Integer.parseInt(data.rows);
                }else{
                    totalPage = Integer.parseInt(data.count) /Integer.parseInt(data.rows)  + 1;
                }
                iViewAddMembersList.setCurrentPageInfo(currentPage, totalPage);
                iViewAddMembersList.setCount(Integer.parseInt(data.count));
                if (!Utils.isNull(data.data) && data.data.size() > 0) {
                    iViewAddMembersList.setUpAdapterData(data.data);
                    // The no-more marker needs a non-empty page whose number equals the computed
                    // total. With 3 pages it shows on page 3 only.
                    if (currentPage == totalPage) {
                        iViewAddMembersList.showNoMore();
                    }
                } else {
                    iViewAddMembersList.showEmptyTip();
                }
            }

            @Override
            public void onFail(String error) {
                getMemberListFail();
            }
        });

    }

}
