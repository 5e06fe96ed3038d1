/*
 * Shows the current customer's replenishment orders as a paged, searchable list and opens a detail
 * screen for a tapped order. The first page is requested as soon as the view is created, and
 * search, pull-to-refresh and load-more all go through requestReceiptList, which sends the shared
 * page and keywords fields. Replies arrive in onRequestCallback, which fills the adapter, stores
 * the total for the base class and advances page, so page names the next page to fetch. Search and
 * refresh reset page to 1 and clear the adapter before requesting, and an empty reply shows the
 * empty view only while page is still 1.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.quatevex.erpcashier.activity.replenishment.ReplenishOrderDetailActivity;
import com.quatevex.erpcashier.activity.replenishment.adapter.OrderAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.ReplenishListBean;

import java.util.List;

public class ReplenishOrderListFragment extends BaseDataListFragment {
    /**
     * Both fields are bound to the same search_ev view, so order_sn reads the search box text.
     */
    private CommonEditText search_ev, order_sn;
    private OrderAdapter adapter;
    private ImageView top_left;
    private TextView top_title;
    private ReplenishListBean listBean;
    private Request mRequest;
    private Response mResponse;

    /**
     * Next page to request, counted from 1; advanced only after a non-empty reply and reset to 1
     * by search and refresh.
     */
    private int page = 1;
    /**
     * Search filter sent with each request; an empty string means unfiltered.
     */
    private String keywords = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_replenish_order_list;
        adapter = new OrderAdapter();
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        order_sn = view.findViewById(R.id.search_ev);
        // Fetches page 1 with no keywords right away, before the views and listeners are wired up.
        requestReceiptList();
        initView(view);
        initListeners();
        return view;
    }

    private void initView(View view) {
        top_left = view.findViewById(R.id.top_left);
        top_title = view.findViewById(R.id.top_title);
        top_title.setText("订单中心");

        search_ev = view.findViewById(R.id.search_ev);
    }

    private void initListeners() {
        search_ev.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search restarts from the first page with the entered keywords
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search action comes without a key event; a hardware Enter
                    // searches on its key down only.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        adapter.getAdapterData().clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        // Trimmed, so a query made only of spaces runs as an unfiltered search.
                        keywords = search_ev.getText().toString().trim();
                        requestReceiptList();
                        return true;
                    }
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

        adapter.setOnSelectedChangeListener(new OrderAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(ReplenishListBean.Data.Lists bean, int position) {
                Bundle bundle = new Bundle();
                // The tapped order goes to the detail screen as a Serializable extra under the key
                // ReplenishListBean.
                bundle.putSerializable("ReplenishListBean", bean);
                openActivity(ReplenishOrderDetailActivity.class, bundle);
            }

            @Override
            public void editAddress(ReplenishListBean.Data.Lists bean, int position) {

            }
        });
    }

    private void requestReceiptList() {
        // Requests the current page of this customer's orders, 10 per page, filtered by keywords;
        // onRequestCallback handles the HTTP_GET_REPLENISH_ORDER reply.
        addCommonRequest(mRequest.requestOrderList(UserInfoManager.getCustomerId(), page, keywords, "10"));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPullLoading() {
        adapter.getAdapterData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // Refresh also drops any search keywords, so the reloaded list is unfiltered even if the
        // search box still holds text.
        keywords = "";
        requestReceiptList();
    }

    @Override
    protected void onLoadMore() {
        // No reset here: page already points past the last loaded page, so this fetches the next
        // one.
        requestReceiptList();
    }

    @Override
    protected void onRequestCallback(int what, String reponseData) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_REPLENISH_ORDER:
                listBean = JSON.parseObject(reponseData, ReplenishListBean.class);
                // A reply with no data or an empty list counts as empty; for example, after pages
                // 1 and 2 have loaded, page is 3, and an empty reply leaves the shown rows in
                // place.
                if (listBean.getData() != null && listBean.getData().getLists().size() != 0) {
                    // The total from the reply is stored for the base class's paging.
                    mTotalPage = listBean.getData().getTotal();
                    mRecyclerView.hideEmptyView();
                    adapter.setAdapterData(listBean.getData().getLists());
                    adapter.notifyDataSetChanged();
                    // Advancing only on success means a failed or empty reply retries the same
                    // page next time.
                    page++;
                } else {
                    showEmptyTip();
                }
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void setUpAdapterData(List adapterData) {

    }

    @Override
    public void setCurrentPageInfo(int page, int totalPage) {

    }

    @Override
    public void showOfflineTip() {
        // With rows already on screen, going offline is only toasted so the list stays visible;
        // otherwise the full-screen offline view replaces it.
        if (adapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    public void showEmptyDataNoChange() {
        adapter.getAdapterData().clear();
        adapter.notifyDataSetChanged();
        // Text in the search box selects the search-empty subtitle, otherwise the plain empty-list
        // subtitle; the image is the same either way.
        if (!Utils.isNull(order_sn.getText().toString())) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        }
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showEmptyTip() {
        // Only the first page can show the empty view; an empty later page means the end of the
        // list, not an empty list.
        if (page == 1) showEmptyDataNoChange();

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showNoMore() {

    }
}
