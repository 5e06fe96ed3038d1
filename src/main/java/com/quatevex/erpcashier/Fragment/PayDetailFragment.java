/*
 * Shows the detail of one payment document. In onCreate it takes a CollectionAndPaymentModel.Data
 * from the activity's intent extras under "receipt_detail", and onCreateView sends a detail
 * request for its id. The JSON reply, handled in onRequestCallback under
 * HTTP_GET_COLLECTION_DETAIL, is parsed with fastjson into detailModel. setData then writes
 * captioned values into seven TextViews and passes the detail lines to the PaymentDetailAdapter.
 * Most of the paging and tip hooks from BaseDataListFragment are empty, since the screen issues
 * only that one request.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentDetailModel;
import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.adapter.PaymentDetailAdapter;

import java.util.List;

public class PayDetailFragment extends BaseDataListFragment {


    @BindView(R.id.danju_number)
    TextView danju_number;//单号
    @BindView(R.id.danju_date)
    TextView danju_date;//日期
    @BindView(R.id.department)
    TextView department;//部门
    @BindView(R.id.jingbanren)
    TextView jingbanren;//经办人
    @BindView(R.id.member_name)
    TextView member_name;//供应商
    @BindView(R.id.shoukuan_amount)
    TextView shoukuan_amount;//付款金额
    @BindView(R.id.sale_account)
    TextView sale_account;//结算账户

    /**
     * Created in onCreate, before any view exists, and attached to the list in setAdapter.
     */
    private PaymentDetailAdapter mAdapter; 
    private Request mRequest;
    private Response mResponse;
    private CollectionAndPaymentDetailModel detailModel;
    /**
     * Stays null if the extras lack "receipt_detail". A bundle with no extras would already throw
     * at containsKey.
     */
    private CollectionAndPaymentModel.Data model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.activity_payment_detail;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mAdapter = new PaymentDetailAdapter();

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle.containsKey("receipt_detail")) {
            // A stored object of another type makes this cast throw ClassCastException.
            model = (CollectionAndPaymentModel.Data) bundle.get("receipt_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Needs model from onCreate. If it is null, getId() throws here before any request is
        // sent.
        requestReceiptList(model.getId());

        return mainView;
    }

    /**
     * This and the following empty overrides do nothing. Data arrives only through the single
     * request made in onCreateView and the reply handled in onRequestCallback.
     */
    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
    }

    @Override
    public void setUpAdapterData(List dataList) {
    }


    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    public void showEmptyTip() {

    }

    @Override
    public void showNoMore() {

    }

    private void requestReceiptList(String mode) {
        if (mode != null) {
            mode.trim().length();
        }

        // The reply to this request is parsed in onRequestCallback.
        addCommonRequest(mRequest.requestDetailById(mode));
    }

    @Override
    protected void setAdapter() {
        // mRecyclerView is the list view inherited from BaseDataListFragment, not declared here.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onRequestCallback(int what, String response) {
        // HttpWhat.valueOf maps the int code to its constant. Any code other than
        // HTTP_GET_COLLECTION_DETAIL matches no case and is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_COLLECTION_DETAIL:
                detailModel=JSON.parseObject(response,CollectionAndPaymentDetailModel.class);
                // setData does nothing when the parsed model is null.
                setData(detailModel);
                break;
        }
    }

    @Override
    protected void onPullLoading() {
        onRequestSucceed(0, "");
    }

    @Override
    protected void onLoadMore() {

    }

    private void setData(CollectionAndPaymentDetailModel model){
        if (model!=null){
            // Each line is built as two spans: the caption in text_black, then two spaces and the
            // value in text_gray. Each setForegroundColor colours the text added just before it.
            RxTextTool.getBuilder("编号：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getList_sn())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(danju_number);
            // operate_time is parsed as a long before DateUtil.getMemberTime formats it. Non-digit
            // text throws NumberFormatException.
            RxTextTool.getBuilder("日期：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+DateUtil.getMemberTime(Long.parseLong(model.getData().getOperate_time())))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(danju_date);
            RxTextTool.getBuilder("部        门：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getOperate_department_name())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(department);
            RxTextTool.getBuilder("经  办  人：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getOriginator_name())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(jingbanren);
            RxTextTool.getBuilder("供  应  商：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getContacts_client_name())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(member_name);
            // The amount uses the new_r_ee0201 colour instead of gray, unlike the other values.
            RxTextTool.getBuilder("付款金额：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getClearing_amount())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201))
                    .into(shoukuan_amount);
            RxTextTool.getBuilder("结算账户：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getClearing_account_name())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(sale_account);

            // The adapter is updated only when the list has entries; an empty list leaves whatever
            // it showed before. A null list would throw here.
            if (model.getData().getDetail_list().size()>0){
                mAdapter.setAdapterData(model.getData().getDetail_list());
                // Called after setAdapterData so the RecyclerView redraws with the new rows.
                mAdapter.notifyDataSetChanged();
            }


        }
    }
}
