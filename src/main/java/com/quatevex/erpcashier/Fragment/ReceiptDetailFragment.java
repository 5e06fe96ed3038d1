/*
 * Shows the detail of one collection record. onCreate takes a CollectionAndPaymentModel.Data from
 * the host activity's intent extras and prepares the shared Request and Response objects.
 * onCreateView then requests the record's detail by its id. onRequestCallback parses the JSON
 * reply into a CollectionAndPaymentDetailModel, and setData writes the header fields into seven
 * labelled TextViews and passes the detail rows to the adapter. onCreate must run before
 * onCreateView, because the request needs the id of the model set there.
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
import com.quatevex.erpcashier.adapter.ReceiptDetailAdapter;

import java.util.List;

public class ReceiptDetailFragment extends BaseDataListFragment {

    /**
     * These fields are filled by ReceiptDetailFragment_ViewBinding and set back to null by its
     * unbind, so they may only be used while the view is bound.
     */
    @BindView(R.id.danju_number)
    TextView danju_number;
    @BindView(R.id.danju_date)
    TextView danju_date;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.jingbanren)
    TextView jingbanren;
    @BindView(R.id.member_name)
    TextView member_name;
    @BindView(R.id.shoukuan_amount)
    TextView shoukuan_amount;
    @BindView(R.id.sale_account)
    TextView sale_account;
    private Request mRequest;
    private Response mResponse;
    /**
     * The record passed in by the host activity. Only its id is used, to request the full detail.
     */
    private CollectionAndPaymentModel.Data model;
    private ReceiptDetailAdapter mAdapter;
    /**
     * Holds the last parsed detail reply, which stays here after setData has shown it.
     */
    private CollectionAndPaymentDetailModel detailModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id is set in onCreate so that it is ready when the base class builds the view
        // in onCreateView.
        mLayoutId = R.layout.activity_receipt_detail;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mAdapter = new ReceiptDetailAdapter();
        // The activity's intent must carry extras that include "receipt_detail". Without them,
        // bundle or model is null and a NullPointerException is thrown here or in onCreateView.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle.containsKey("receipt_detail")) {
            model = (CollectionAndPaymentModel.Data) bundle.get("receipt_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new detail request is sent each time the view is created, after the base view is
        // built.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requestReceiptList(model.getId());
        return view;
    }

    /**
     * The reply arrives in onRequestCallback, which acts only on HTTP_GET_COLLECTION_DETAIL.
     */
    private void requestReceiptList(String id) {
        if (id != null && id.trim().length() > 0) {
        }
        addCommonRequest(mRequest.requestDetailById(id));
    }

    @Override
    protected void setAdapter() {
        // The adapter is attached empty; setData fills it in later.
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onPullLoading() {
        // Pull-to-refresh does not send the request again; it only calls onRequestSucceed with 0
        // and an empty result.
        onRequestSucceed(0, "");
    }

    @Override
    protected void onRequestCallback(int what, String result) {
        // HttpWhat.valueOf turns the int code into its enum; any code other than
        // HTTP_GET_COLLECTION_DETAIL is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_COLLECTION_DETAIL:
                 detailModel = JSON.parseObject(result, CollectionAndPaymentDetailModel.class);
                setData(detailModel);
                break;

        }
    }

    /**
     * Each row is built with RxTextTool as a label in text_black, then two spaces and the value in
     * text_gray, and into writes the result to the TextView. For example, a list_sn of "A1" shows
     * the label followed by "  A1".
     */
    private void setData(CollectionAndPaymentDetailModel model) {
        if (model != null){
            RxTextTool.getBuilder("编号：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getList_sn() ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(danju_number);
            RxTextTool.getBuilder("日期：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+DateUtil.getMemberTime(Long.parseLong(model.getData().getOperate_time()))).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(danju_date);
            RxTextTool.getBuilder("部      门：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getOperate_department_name() ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(department);
            RxTextTool.getBuilder("经  办  人：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getOriginator_name() ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(jingbanren);
            RxTextTool.getBuilder("会      员：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getContacts_client_name() ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(member_name);
            // The amount is the one value drawn in the new_r_ee0201 color instead of gray.
            RxTextTool.getBuilder("收款金额：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getClearing_amount() ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201)).into(shoukuan_amount);
            RxTextTool.getBuilder("结算账户：" ).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append("  "+model.getData().getClearing_account_name()).setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(sale_account);
            // getDetail_list must not be null. An empty list skips the refresh, so the adapter
            // keeps whatever rows it had before.
            if (model.getData().getDetail_list().size() > 0){

                mAdapter.setAdapterData(model.getData().getDetail_list());
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * This and the overrides below have empty bodies, so paging, list-state and tip callbacks from
     * the base class do nothing on this screen.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setUpAdapterData(List data) {

    }

    @Override
    public void setCurrentPageInfo(int total, int onceTotal) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showEmptyTip() {

    }
}
