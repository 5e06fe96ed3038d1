/*
 * Builds the data for a cashier shift change and handles the reply to submitting it.
 * getCurrentShiftData assembles a ChangeShiftModel from the signed-in cashier's details held by
 * UserInfoManager and from order totals read through DaoUtils.getOrderInstance(). Submission goes
 * through the Request handed out by request(). The result comes back to requestCallback under
 * HTTP_ADD_LOG. Response.responseAddLog then parses it and reports success or an error message to
 * the view.
 */
package com.quatevex.erpcashier.Presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.BasePresenter;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewChangeShift;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ChangeShiftModel;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.TimeUtils;

public class PresenterChangeShift extends BasePresenter {
    private IViewChangeShift iViewChangeShift;
    private Request mRequest;
    private Response mResponse;
    public PresenterChangeShift(IViewChangeShift iViewChangeShift) {
        this.iViewChangeShift = iViewChangeShift;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    public Request request() {
        return mRequest;
    }

    /**
     * Builds a fresh snapshot on every call, so totals reflect the orders stored at that moment.
     * start_time comes from converting the stored start time with TimeUtils.getStringToDate, and
     * end_time is read from TimeUtils.getTenBittTimestamp at call time. reserve_funds is fixed at
     * 0. sales is turned into a String by concatenating with "".
     */
    public ChangeShiftModel getCurrentShiftData() {
        ChangeShiftModel changeShiftModel = new ChangeShiftModel();
        changeShiftModel.cashier_name = UserInfoManager.getCashierName();
        changeShiftModel.cashier_id = UserInfoManager.getCashierId();
        changeShiftModel.shop_id = UserInfoManager.getShopId();
        changeShiftModel.start_time = TimeUtils.getStringToDate(UserInfoManager.getStartTime());
        changeShiftModel.end_time = TimeUtils.getTenBittTimestamp();
        changeShiftModel.reserve_funds = 0;
        changeShiftModel.sales = DaoUtils.getOrderInstance().getTotalSellSum() + "";
        // Payment totals are fetched one by one from getTotalPayMoney with a string key that
        // matches the field being filled.
        ChangeShiftModel.PaymentListBean paymentList = new ChangeShiftModel.PaymentListBean();
        paymentList.alipay = DaoUtils.getOrderInstance().getTotalPayMoney("alipay");
        paymentList.card = DaoUtils.getOrderInstance().getTotalPayMoney("card");
        paymentList.cash = DaoUtils.getOrderInstance().getTotalPayMoney("cash");
        paymentList.shezhang = DaoUtils.getOrderInstance().getTotalPayMoney("shezhang");
        paymentList.personal_alipay = DaoUtils.getOrderInstance().getTotalPayMoney("personal_alipay");
        paymentList.personal_weixin = DaoUtils.getOrderInstance().getTotalPayMoney("personal_weixin");
        paymentList.union = DaoUtils.getOrderInstance().getTotalPayMoney("union");
        paymentList.weixin = DaoUtils.getOrderInstance().getTotalPayMoney("weixin");
        paymentList.shezhang = DaoUtils.getOrderInstance().getTotalOnCreditSum();
        changeShiftModel.payment_list = paymentList;
        return changeShiftModel;
    }


    @Override
    public void requestCallback(int what, String response) {
        // Only HTTP_ADD_LOG is handled; other codes do nothing.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_ADD_LOG:
                callbackAddLog(response);
                break;
        }
    }


    /**
     * 改变班次请求回调
     * @param response
     */
    private void callbackAddLog(String response) {
        // Success only notifies the view. Failure shows the error string produced by the parser as
        // a tip.
        mResponse.responseAddLog(response, new RequestCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel data) {
                iViewChangeShift.addLogSuccess();
            }
            @Override
            public void onFail(String error) {
                iViewChangeShift.showTip(error);
            }
        });

    }

}
