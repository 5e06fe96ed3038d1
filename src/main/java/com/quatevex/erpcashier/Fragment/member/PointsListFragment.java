/*
 * Shows the point records of one member as a paged list. The member comes from the host activity's
 * intent extras under "member_detail" and fills in the header name, phone and points; a global
 * layout listener then starts the first load. Requests go through PresenterPointsList, which calls
 * back into the IViewPointList methods: setCurrentPageInfo stores paging, setUpAdapterData adds
 * rows, and showNoMore and the offline and failure hooks change the trailing rows. mPage and
 * mTotalPage come from the base class and are shared by the load-more trigger and these callbacks.
 */
package com.quatevex.erpcashier.Fragment.member;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.IView.IViewPointList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Model.ResponseModel.PointsListModel;
import com.quatevex.erpcashier.Presenter.PresenterPointsList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.PointsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 积分列表
 */
public class PointsListFragment extends BaseDataListFragment implements IViewPointList {

    private PresenterPointsList mPresenter;
    private PointsAdapter mAdapter;
    private int countSum; //列表数量

    /**
     * Holds the beans of every page loaded so far. It is emptied when page 1 arrives and handed
     * whole to the adapter after each response.
     */
    private List<PointsListModel.DataBean> mInventoryBeans = new ArrayList<> ();

    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_point)
    TextView mTvPoint;

    /**
     * Set only when the intent carries member_detail. getPointsList reads member_id from it, so it
     * must be present before any load.
     */
    private MembersListModel.DataBean mDataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_points_list;
        mPresenter = new PresenterPointsList(this);

        mAdapter = new PointsAdapter();
        // When the adapter reports that it has no rows, the empty placeholder is shown in place of
        // the list.
        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyDataNoChange();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        // The member is read from the activity's intent, not from fragment arguments, so the host
        // activity must put it there.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("member_detail")) {
            mDataBean = (MembersListModel.DataBean) bundle.get("member_detail");
            mTvName.setText(mDataBean.user_name);
            mTvPhone.setText(mDataBean.mobile);
            mTvPoint.setText(mDataBean.pay_point);
        }
        // Pauses the thread that creates the view for 500 ms. If the sleep is interrupted, the
        // trace is printed and creation goes on.
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace ();
        }

        // Load the list once the layout has been laid out
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists only from API 16. Below that the
                        // listener stays registered, and each later layout pass calls
                        // refreshPointsList again.
                        if (Build.VERSION.SDK_INT >= 16) {
                            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        }
                        refreshPointsList();
                    }
                });
        return parentView;
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPullLoading() {
        refreshPointsList();
    }


    /**
     * Clears the rows and resets mPage to 1 before requesting, so setUpAdapterData treats the
     * response as a fresh first page.
     */
    private void refreshPointsList() {
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestPointsList();
    }


    private void requestPointsList() {
        getPointsList(mPage);
    }

    /**
     * Builds the request for the given page from the presenter and hands it to the base class's
     * addCommonRequest.
     */
    private void getPointsList(int page) {
        String memberId = mDataBean.member_id;
        addCommonRequest(mPresenter.request().getPointsList(memberId, page));
    }

    @Override
    protected void onLoadMore() {
        // Loads the next page only while pages remain. For example, with mPage 2 and mTotalPage 3
        // the page becomes 3, a loading row is added and page 3 is requested; at 3 of 3 nothing
        // happens.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestPointsList();
        }
    }

    @Override
    protected void onRequestCallback(int code, String msg) {
        mPresenter.requestCallback(code, msg);
    }

    /**
     * Also used by showEmptyTip and by the adapter's empty listener. It clears the rows before
     * showing the empty image and subtitle.
     */
    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setEmptySubtitle(R.string.emptyList);
        mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        // The presenter's values set the guard that onLoadMore checks.
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List list) {
        List<PointsListModel.DataBean> childBeans = new ArrayList<> ();
        // On page 1 both lists are reset, so a refresh never keeps rows from an earlier load.
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
            mInventoryBeans.clear();
        }
        if (list != null && list.size() > 0) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                PointsListModel.DataBean bean = (PointsListModel.DataBean) list.get(i);
                mInventoryBeans.add(bean);
            }
        }
        // Clearing the adapter removes any loading row added by onLoadMore, and then the whole
        // accumulated list is handed in. For example, after two pages of 10 beans each,
        // mInventoryBeans holds 20 beans.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mInventoryBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // No "no more" footer is added on page 1, so a single short page ends without one.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showOfflineTip() {
        // The loading row is removed first so that the size check counts only real rows. When rows
        // are already shown a toast is enough; otherwise the offline view replaces the list.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData ().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        // Removes the loading row so that a failed page does not leave a spinner at the end of the
        // list.
        dropLoadingRow(mAdapter);
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();

        // Retrying from the offline view reloads from page 1.
        refreshPointsList();
    }

    @Override
    public void refreshData() {
        refreshPointsList();
    }

    @Override
    public void setCount(int countSum) {
        this.countSum = countSum;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void closeActivity() {

    }

}
