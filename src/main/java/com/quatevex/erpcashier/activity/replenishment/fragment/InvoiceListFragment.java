/*
 * Shows a paged, searchable list of delivery orders for the current customer and opens a detail
 * screen for a tapped row. onCreateView builds the header and search box, installs listeners and
 * fires the first request. Every request goes through addCommonRequest with the customer id, the
 * page and keywords fields and a page size of "10", and its reply arrives in onRequestCallback.
 * The reply is parsed, its rows go to the adapter, and page advances. Search and pull-to-refresh
 * both clear the rows and reset page to 1; load-more reuses the current page and keywords.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.replenishment.InvoiceDetailActivity;
import com.quatevex.erpcashier.activity.replenishment.adapter.DeliverAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.DeliverOrderBean;

import java.util.List;

public class InvoiceListFragment extends BaseDataListFragment {

    private ImageView top_left;
    private TextView top_title;


    private DeliverAdapter adapter;

    private Request mRequest;
    private Response mResponse;

    private CommonEditText search_ev;


    private DeliverOrderBean orderBean;
    /**
     * Next page to ask for: starts at 1, is reset to 1 by search and pull refresh, and grows by
     * one after each non-empty reply.
     */
    private int page = 1;
    /**
     * Trimmed search box text from the last search, sent with every request; pull refresh clears
     * it.
     */
    private String keywords = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_invoice_list;
        adapter = new DeliverAdapter();
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        initView(contentView);
        initListeners();
        // The first load runs as soon as the view exists, with page 1 and no keyword.
        requestReceiptList();
        return contentView;
    }

    private void initListeners() {

        search_ev.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles actions 0 and 3: the keyboard's search action (no key event) and a
                // hardware Enter on its key down.
                if ((actionId == 0 || actionId == 3) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Old rows are cleared and page reset before the new search, so results start
                    // from the first page and never mix with the previous query's rows.
                    adapter.getAdapterData().clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    keywords = search_ev.getText().toString().trim();
                    requestReceiptList();
                    return true;
                }
                return false;
            }
        });
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnSelectedChangeListener(new DeliverAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(DeliverOrderBean.Data.Lists t, int viewLoc) {
                Bundle bundle = new Bundle();
                // InvoiceDetailFragment reads the order back under this same key, so the two
                // strings must match.
                bundle.putSerializable("DeliverOrderBean", t);
                openActivity(InvoiceDetailActivity.class, bundle);
            }

            @Override
            public void editAddress(DeliverOrderBean.Data.Lists t, int viewLoc) {

            }
        });

    }

    private void initView(View view) {
        top_left = (ImageView) view.findViewById(R.id.top_left);
        top_title = (TextView) view.findViewById(R.id.top_title);
        top_title.setText("发货单");
        search_ev = (CommonEditText) view.findViewById(R.id.search_ev);

    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    private void requestReceiptList() {
        // The page size is passed as the string "10" together with the current page and keywords.
        addCommonRequest(mRequest.requestDeliverList(UserInfoManager.getCustomerId(), page, keywords, "10"));

    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPullLoading() {
        // Pull refresh starts over from page 1 and also drops the keyword, so it reloads the
        // unfiltered list.
        adapter.getAdapterData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        keywords = "";
        requestReceiptList();
    }

    @Override
    protected void onLoadMore() {
        // Reuses page and keywords as left by the last reply; the callback has already advanced
        // page, so this fetches the next page.
        requestReceiptList();
    }

    @Override
    protected void onRequestCallback(int what, String o) {

        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_DELIVERY_LIST:
                orderBean = JSON.parseObject(o, DeliverOrderBean.class);

                // A null data block and an empty list are handled the same way; page is not
                // advanced, so a later load-more asks for the same page again.
                if (orderBean.getData() == null) {
                    showEmptyTip();
                    return;
                }
                if (orderBean.getData().getLists().size() == 0) {
                    showEmptyTip();
                    return;
                }
                // Stored in the base class field mTotalPage, taken from the reply's total.
                mTotalPage = orderBean.getData().getTotal();
                mRecyclerView.hideEmptyView();
                adapter.setAdapterData(orderBean.getData().getLists());
                adapter.notifyDataSetChanged();
                // Advanced only after a non-empty reply; for example, the first load asks for page
                // 1, a reply with rows sets page to 2, and the next load-more requests page 2.
                page++;

                break;
        }
    }


    @Override
    public void showTip(String info) {
    }

    @Override
    public void showEmptyTip() {
        // The empty view is shown only while page is still 1, meaning nothing has loaded since the
        // last reset; an empty reply for a later page leaves the rows already shown.
        if (page == 1) showEmptyDataNoChange();

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showOfflineTip() {
        // With rows already shown, going offline only raises a toast so the list stays visible;
        // with no rows, the list switches to its offline view.
        if (adapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }


    public void showEmptyDataNoChange() {
        adapter.getAdapterData().clear();
        adapter.notifyDataSetChanged();
        // If the search box holds text by Utils.isNull's test, the search-empty subtitle is
        // chosen, otherwise the general empty-list subtitle; the image is the same either way.
        if (!Utils.isNull(search_ev.getText().toString())) {
            mRecyclerView.setEmptySubtitle(com.quatevex.erpcashier.R.string.search_empty);
            mRecyclerView.setEmptyImage(com.quatevex.erpcashier.R.mipmap.icon_empty);
        } else {
            mRecyclerView.setEmptySubtitle(com.quatevex.erpcashier.R.string.emptyList);
            mRecyclerView.setEmptyImage(com.quatevex.erpcashier.R.mipmap.icon_empty);
        }
        mRecyclerView.showEmptyView();
    }

    @Override
    public void setUpAdapterData(List list) {
    }

    @Override
    public void setCurrentPageInfo(int totalPage, int currentPage) {
    }


}
