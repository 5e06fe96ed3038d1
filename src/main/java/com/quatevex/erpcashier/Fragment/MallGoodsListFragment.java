/*
 * Shows a paged list of mall goods and lets the user change each item's cart quantity. onCreate
 * sends its setup through ScreenAspect's around advice, which reaches onCreateAroundBody by way of
 * MallGoodsListFragmentOnCreateClosure. That body sets the layout, adapter and presenter, and
 * wires the adapter's amount buttons to addCart, removeCart or changeCart on a new thread. Each
 * cart method sends a blocking request, then on the main thread dismisses the progress dialog,
 * updates the item's selectedNum and pushes the adapter's selection to the ReplenishActivity
 * total. onRequestCallback hands list results to the presenter, and setCurrentPageInfo,
 * setUpAdapterData, showNoMore and showEmptyTip update mPage, mTotalPage and the rows that are
 * shared with the base class.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.IView.IViewMallGoodsList;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.MallGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MallGoodsModel;
import com.quatevex.erpcashier.Presenter.PresenterMallGoodsList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.ReplenishActivity;
import com.quatevex.erpcashier.adapter.MallGoodsListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MallGoodsListFragment extends BaseDataListFragment implements IViewMallGoodsList {

    /**
     * Static join point for the execution of onCreate(Bundle), built once in the static block and
     * reused by every onCreate call to make its JoinPoint.
     */
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART;

    private MallGoodsListAdapter mAdapter;
    private PresenterMallGoodsList mPresenter;
    private List<MallGoodsModel.DataBean> selectedGoodsList = new ArrayList<>();

    static {
        Factory factory = new Factory("MallGoodsListFragment.java", MallGoodsListFragment.class);
        ON_CREATE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.MallGoodsListFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    public MallGoodsListFragment() {
        super();
    }

    /**
     * onCreate body, run through ScreenAspect's around advice
     */
    static void onCreateAroundBody(final MallGoodsListFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Runs the base Fragment onCreate first, through superOnCreate because a static method
        // cannot call super, so base setup happens before the fields below are assigned.
        fragment.superOnCreate(savedInstanceState);

        fragment.mLayoutId = R.layout.fragment_mall_goods_list;
        fragment.mAdapter = new MallGoodsListAdapter(fragment.getContext());
        fragment.mPresenter = new PresenterMallGoodsList(fragment);

        fragment.mAdapter.setOnAmountButtonListener(new MallGoodsListAdapter.OnMallAmountButtonListener() {
            @Override
            public void onAmountChange(final int position, final int type, final int count, final MallGoodsModel.DataBean model) {

                // The dialog is shown on the UI thread before the work starts, and each cart
                // method's result handler dismisses it; the check keeps a second tap from showing
                // it again while it is open.
                if (!fragment.mProgress.isShowing()) {
                    fragment.mProgress.show();
                }

                // A separate thread is needed because each cart method calls
                // NoHttp.startRequestSync while it builds its Observable, which blocks the caller;
                // subscribeOn does not move that call off the calling thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // 2: remove one, 1: add one, 3: add count, otherwise set to count
                        if (2 == type) {
                            // Removal always passes a count of 1, matching removeCart's one-item
                            // rule.
                            fragment.removeCart(model, 1, position);

                        } else if (1 == type) {
                            fragment.addCart(model, 1, position);

                        } else if (3 == type) {
                            fragment.addCart(model, count, position);

                        } else {
                            fragment.changeCart(model, count, position);

                        }
                    }
                }.start();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the join point for this call and lets ScreenAspect's around advice run the
        // closure, which in turn calls onCreateAroundBody with this fragment and the bundle.
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new MallGoodsListFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // around declares Throwable; sneakyThrow rethrows whatever it threw without wrapping
            // it, so onCreate still declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    private void dealCartFail(String message) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed
        // cart failure text.
        if (TextUtils.isEmpty(message)) {
            showTip("购物车操作失败");
        } else {
            showTip(message);
        }
    }

    /**
     * 添加购物车
     */
    final void addCart(final MallGoodsModel.DataBean model, final int count, int position) {
        // The request runs synchronously while the Observable is built, on the caller's thread;
        // only delivery of the result is switched to the main thread. On HTTP 200 the body is
        // parsed by responseMall, and only its onSuccess adds count to selectedNum, e.g.
        // selectedNum 2 with count 3 becomes 5.
        Observable.just(NoHttp.startRequestSync(mPresenter.request().addToCart(model.sku_id, count + "")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) throws Exception {
                        // Dismissed before the status check so the dialog closes on success and on
                        // failure alike.
                        mProgress.dismiss();
                        if (stringResponse.responseCode() == 200) {
                            mPresenter.response().responseMall(stringResponse.get(), new RequestCallback<ResponseCommonModel>() {
                                @Override
                                public void onSuccess(ResponseCommonModel result) {

                                    model.selectedNum += count;
                                    // The adapter's selection, not selectedGoodsList, is what
                                    // setSelectedGoodsList sends to the activity total.
                                    mAdapter.addSelectList(model);
                                    setSelectedGoodsList();

                                }

                                @Override
                                public void onFail(String message) {
                                    dealCartFail(message);
                                }
                            });

                        } else {
                            dealCartFail("购物车操作失败");
                        }
                    }
                });
    }

    /**
     * Requires the host activity to be ReplenishActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private void setSelectedGoodsList() {
        ((ReplenishActivity) getActivity()).setTotalMoney(mAdapter.getSelectedGoodsList());
    }


    /**
     * 修改购物车商品数量
     */
    final void changeCart(final MallGoodsModel.DataBean model, final int count, final int position) {
        // Same flow as addCart, but the server receives the new total and onSuccess sets
        // selectedNum to count instead of adding to it, e.g. 5 with count 2 becomes 2.
        Observable.just(NoHttp.startRequestSync(mPresenter.request().changeCart(model.sku_id, count + "")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) throws Exception {
                        mProgress.dismiss();
                        if (stringResponse.responseCode() == 200) {
                            mPresenter.response().responseMall(stringResponse.get(), new RequestCallback<ResponseCommonModel>() {
                                @Override
                                public void onSuccess(ResponseCommonModel data) {

                                    model.selectedNum = count;
                                    mAdapter.addSelectList(model);
                                    setSelectedGoodsList();

                                }

                                @Override
                                public void onFail(String message) {
                                    dealCartFail(message);
                                }
                            });

                        } else {
                            dealCartFail("购物车操作失败");
                        }
                    }
                });
    }

    /**
     * 移出购物车，只能1个商品
     */
    final void removeCart(final MallGoodsModel.DataBean model, final int count, final int position) {
        // Only sku_id is sent to the server; count is used only locally to lower selectedNum after
        // success, e.g. from 3 to 2 with the count of 1 that the listener passes.
        Observable.just(NoHttp.startRequestSync(mPresenter.request().removeCart(model.sku_id)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) throws Exception {
                        mProgress.dismiss();
                        if (stringResponse.responseCode() == 200) {
                            mPresenter.response().responseMall(stringResponse.get(), new RequestCallback<ResponseCommonModel>() {
                                @Override
                                public void onSuccess(ResponseCommonModel data) {

                                    model.selectedNum -= count;
                                    mAdapter.addSelectList(model);
                                    setSelectedGoodsList();

                                }

                                @Override
                                public void onFail(String message) {
                                    dealCartFail(message);
                                }
                            });

                        } else {
                            dealCartFail("购物车操作失败");
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first page is loaded once the view exists, because refreshGoodsList uses
        // mRecyclerView.
        refreshGoodsList();
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onPullLoading() {
        refreshGoodsList();
    }


    /**
     * 刷新商品列表
     */
    private void refreshGoodsList() {
        // Resets to page 1 with an empty list before requesting, so setUpAdapterData treats the
        // reply as a fresh first page.
        mRecyclerView.hideEmptyView();

        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestGoodsList();
    }

    /**
     * 请求列表
     */
    private void requestGoodsList() {
        // Asks for page mPage with 10 items per page.
        MallGoodsListModel requestModel = new MallGoodsListModel(mPage, 10);

        addRequest(mPresenter.request().requestMallGoodsList(requestModel));
    }

    @Override
    protected void onLoadMore() {
        // Loads only while pages remain. With mPage 2 and mTotalPage 3, page 3 is requested; at
        // mPage 3 nothing happens. The loading row appended here is removed by setUpAdapterData
        // when the next page arrives.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();

            requestGoodsList();

        }
    }

    @Override
    protected void onRequestCallback(int requestCode, String result) {
        mPresenter.requestCallback(requestCode, result);
    }

    @Override
    public void showEmptyTip() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();

        mRecyclerView.setEmptySubtitle(R.string.emptyList);
        mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        // Overwrites the paging state with the reported values, which onLoadMore compares.
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List list) {

        List<MallGoodsModel.DataBean> mList = new ArrayList<>();

        // Keeps only items whose is_enable is "1", and skips items already collected according to
        // List.contains, so an item repeated within one page is added once.
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                MallGoodsModel.DataBean item = (MallGoodsModel.DataBean) list.get(i);
                if (item.is_enable.equals("1")) {
                    if (!mList.contains(item)) {
                        mList.add(item);
                    }
                }
            }
        }

        // A first page replaces whatever rows the adapter holds.
        if (1 == mPage) {
            mAdapter.getAdapterData().clear();
        }

        int size = mAdapter.getAdapterData().size();
        // On later pages the last row is the ViewModelLoading placeholder that onLoadMore
        // appended, so it is removed before the new items go in.
        if (size > 0 && mPage > 1) {
            mAdapter.getAdapterData().remove(size - 1);
        }

        mAdapter.setAdapterData(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // A single page needs no end-of-list row, so the marker is appended only from page 2 on.
        if (mPage == 1) {
            return;
        }

        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showOfflineTip() {
        // Lets the base class handle the offline view, then reloads from page 1.
        super.onOfflineViewClicked();

        refreshGoodsList();
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        dropLoadingRow(mAdapter);
    }

    @Override
    public void refreshData() {
        refreshGoodsList();
    }

    public void setSelectList(Object selectShopping) {
        // Clears the local list and passes null to the adapter's setSelect.
        selectedGoodsList.clear();
        mAdapter.setSelect(null);

    }

    public boolean isNONull() {
        return mAdapter.getSeleIsNoNull();
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateAroundBody access to the superclass onCreate, which it cannot reach
     * with super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
