/*
 * Lists locally stored orders in a refreshable list and opens order details when a row is tapped.
 * refreshData and searchOrder query DaoUtils, reverse the result and either replace the adapter
 * contents or show the empty view. Both paths end with onRequestSucceed(0, null). onCreate sends
 * its body through ScreenAspect's around advice, and onCreateBody creates the adapter and search
 * popup, so setAdapter, initListener and any refresh need onCreate to have run first. A search
 * popup narrows the list by number and date range, and a return-goods event reloads it.
 */
package com.quatevex.erpcashier.Fragment.store;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Other.CommonEvent;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.EventWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.SearchPopupWindow;
import com.quatevex.erpcashier.activity.OrderDetailsActivity;
import com.quatevex.erpcashier.adapter.SalesDocumentsAdapter;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SDFragment extends BaseDataListFragment  implements SearchPopupWindow.OnPopupSearchClickListener {
    // Join point of onCreate, which runs around the ScreenAspect advice
    private static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT;
    /**
     * Result of the latest full load or search; each call replaces it.
     */
    List<OrderModel> orderModels;
    SalesDocumentsAdapter mAdapter;
    SearchPopupWindow searchPopupWindow;

    static {
        // Builds the join point descriptor once per class so every onCreate call reuses it.
        Factory factory = new Factory("SDFragment.java", SDFragment.class);
        ON_CREATE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.store.SDFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    @Override
    protected void onPullLoading() {
        refreshData();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void setAdapter() {
        // mAdapter is created in onCreateBody, so this depends on onCreate having run.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Utils helpers read the view type and position from the clicked view; only item rows open
        // details.
        ViewType viewType = Utils.getViewTypeOfTag(v);
        int position = Utils.getPositionOfTag(v);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // 点击事件
                OrderModel mOrderModel = (OrderModel) mAdapter.getAdapterData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString(Key.KEY_ORDER_NUMBER.getValue(), mOrderModel.getOrder_platform_sn());
                openActivity(OrderDetailsActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        switch (EventWhat.valueOf(commonEvent.getWhat())) {
            case EVENT_RETURN_GOODS:
                // Reloads from the local store so the list reflects the goods return.
                refreshData();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRequestCallback(int requestCode, String resultString) {

    }

    @Override
    public void showEmptyTip() {
        mRecyclerView.setEmptySubtitle(R.string.emptyList);
        mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void setCurrentPageInfo(int page, int totalPage) {

    }

    @Override
    public void setUpAdapterData(List data) {
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void requestData() {
        refreshData();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showOfflineTip() {
        // When rows are already shown, only a toast appears so they stay visible. An empty list
        // gets the full offline view instead.
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    public void refreshData(){
        // A null and an empty result are treated alike: the adapter is cleared, the empty view
        // shown, and the request still reported as succeeded.
        orderModels=DaoUtils.getOrderInstance().QueryAll(OrderModel.class);
        if (orderModels==null||orderModels.size()==0){
            mAdapter.getAdapterData().clear();
            mAdapter.notifyDataSetChanged();
            showEmptyTip();
            onRequestSucceed(0, null);
        }else {
            // Reverses the query's order in place, so the last stored row is listed first.
            Collections.reverse(orderModels);
            setUpAdapterData(orderModels);
            onRequestSucceed(0, null);
        }
    }


    private void searchOrder(String number, String start, String end) {
        // A number that Utils.isNull rejects is replaced by "1".
        String strNumber = Utils.isNull(number) ? "1" : number;
        // A missing or "0" start falls back to the day of timestamp 0, and a missing or "0" end to
        // the day of TimeUtils.getTenBittTimestamp(), so an empty search spans everything up to
        // that day.
        if (Utils.isNull(start) || "0".equals(start)) {
            start = TimeUtils.getTimeDateToDay(0L);
        }
        if (Utils.isNull(end) || "0".equals(end)) {
            end = TimeUtils.getTimeDateToDay(TimeUtils.getTenBittTimestamp());
        }
        // Widens plain dates to whole days. A start of D becomes "D 00:00:00" and an end of D
        // becomes "D 23:59:59".
        start = start + " 00:00:00";
        end = end + " 23:59:59";

        // Both bounds are parsed with the same pattern, so the popup's dates must match
        // "yyyy-MM-dd" once the time suffix is added.
        orderModels = DaoUtils.getOrderInstance().searchOrderByNumber(strNumber, TimeUtils.getStringToDate(start, "yyyy-MM-dd HH:mm:ss"), TimeUtils.getStringToDate(end, "yyyy-MM-dd HH:mm:ss"));
        if (orderModels != null && orderModels.size() != 0) {
            Collections.reverse(orderModels);
            setUpAdapterData(orderModels);
            onRequestSucceed(0, null);
        } else {
            mAdapter.getAdapterData().clear();
            mAdapter.notifyDataSetChanged();
            showEmptyTip();
            onRequestSucceed(0, null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs the fragment, the bundle and the join point into the closure's arguments so
            // the aspect can run the real body through it.
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new SDFragmentOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onCreate unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Body of onCreate, invoked by the aspect through SDFragmentOnCreateClosure
    static final void onCreateBody(final SDFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Must run first; it goes through superOnCreate because a static method cannot call super
        // directly.
        fragment.superOnCreate(savedInstanceState);
        fragment.mLayoutId = R.layout.layout_data_list;
        // Without this, onCreateOptionsMenu is never called and the search item never appears.
        fragment.setHasOptionsMenu(true);
        fragment.mAdapter = new SalesDocumentsAdapter();
        // The popup is given this fragment as its listener, which is how its searches reach
        // onSearchClick.
        fragment.searchPopupWindow = new SearchPopupWindow(fragment.getContext(), fragment);

        // The adapter's select listener is a second way into the details screen; it passes the
        // same key and value as onClick.
        fragment.mAdapter.setOnSelectItemClickListener(new SalesDocumentsAdapter.onSelectItemClickListener() {
            @Override
            public void selectItem(OrderModel item) {
                Bundle bundle = new Bundle();
                bundle.putString(Key.KEY_ORDER_NUMBER.getValue(), item.getOrder_platform_sn());
                fragment.openActivity(OrderDetailsActivity.class, bundle);
            }
        });
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
        // method never actually returns.
        throw (T) thrown;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_right_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            clickMenuSearch();
        }
        // Every item, including the search item, is still handed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void clickMenuSearch() {
        // The popup drops down under the host activity's statusBarView, so getActivity() must be
        // non-null, as it is while the fragment is attached.
        if (!Utils.isNull(searchPopupWindow))
            searchPopupWindow.showPopupWindowAsDropDown(getActivity().findViewById(R.id.statusBarView));
    }

    @Override
    public void onSearchClick(String number, String start, String end) {
        searchOrder(number, start, end);
    }
}
