/*
 * Shows the cashier's goods list as two recycler views, one for ordinary goods and one for combo
 * ("group") goods, and keeps the cart as two lists of selected items. The adapters are given these
 * lists, and every quantity change goes back to MainActivity.setTotalMoney with both of them. A
 * category refresh, text search or scan sets keyword, cat_id and isScanResult and then calls
 * requestGoodsList. For a keyword, that method first tries the local goods database and only sends
 * a network request through the presenter when nothing is found. The presenter then calls back
 * into this view's setUpAdapterData, setGroupData, setCurrentPageInfo, showEmptyTip or
 * searchFailed. Scanning a label to change one row's quantity stores the row in fields, asks for
 * camera permission, and finishes in onActivityResult and dealScanData.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSONArray;
import com.quatevex.common.Other.CommonEvent;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.EventWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.IView.IViewMainGoodsList2;
import com.quatevex.erpcashier.Interface.OnAddGoodsListener;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Presenter.PresenterMainGoodsList2;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.BackToTopView;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.View.editnum.EditCountDialog;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.GoodsDetailActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.PicturePreviewActivity;
import com.quatevex.erpcashier.activity.goods.GoodsGroupActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.adapter.GoodsGroupListAdapter;
import com.quatevex.erpcashier.adapter.GoodsListAdapter;
import com.quatevex.erpcashier.event.GoodsClearChangeEvent;
import com.quatevex.erpcashier.event.GoodsPicChangeEvent;
import com.quatevex.erpcashier.oss.OssService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Inteface.OnPullListener;
import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the presenter's view interface so results arrive through the IViewMainGoodsList2
 * methods below, and implements EasyPermissions callbacks for the camera request made before
 * scanning.
 */
public class MainGoodsListFragment2 extends BaseDataListFragment implements IViewMainGoodsList2, EasyPermissions.PermissionCallbacks {

    /**
     * Category bar, shown or hidden and labelled by refreshGoodsCategory.
     */
    @BindView(R.id.fragment_main_goods_list_layout_category)
    LinearLayout fragmentMainGoodsListLayoutCategory;
    @BindView(R.id.fragment_main_goods_list_tv_category)
    TextView fragmentMainGoodsListTvCategory;

    /**
     * Second list, holding combo goods; the inherited mRecyclerView holds ordinary goods.
     */
    @BindView(R.id.layout_data_list_recyclerView2)
    protected CommonRecyclerView mRecyclerView2;
    /**
     * Nullable binding, so setAdapter and setPullResult2 check for null before using the pull
     * layout.
     */
    @Nullable
    @BindView(R.id.layout_data_list_pullLayout2)
    protected PullableLayout mPullLayout2;
    @BindView(R.id.layout_data_list_backToTopImageView2)
    protected BackToTopView mBackToTopView2;


    private PresenterMainGoodsList2 mPresenter; // 主页商品列表逻辑
    /**
     * Adapter for ordinary goods, attached to the inherited mRecyclerView in setAdapter.
     */
    private GoodsListAdapter mAdapter;
    /**
     * Adapter for combo goods, attached to mRecyclerView2.
     */
    private GoodsGroupListAdapter mGroupListAdapter;
    /**
     * Set when a pull on mPullLayout2 starts loading. setPullResult2 clears it so the pull header
     * is finished once per pull.
     */
    private boolean mIsPull2;
    /**
     * True after scanGoodsList and false after searchGoodsList or refreshGoodsList(String). It
     * decides whether a pull only closes the spinner, is passed to GoodsUtils.dealGoods, and
     * decides whether searchFailed offers to add the goods.
     */
    private boolean isScanResult = false;
    /**
     * Also read by doGoodsPicChangeEvent to redraw just this row after the preview screen changes
     * the picture.
     */
    int mSelectPos; // 点击的列表item
    String mSelectUrl; // picture_path

    /**
     * Result of the local kind lookup in requestGoodsList; when non-empty it is shown without a
     * network request.
     */
    private List<MainGoodsListModel.DataBean> kindsScanGoodsList;
    /**
     * Result of the exact local lookup on the parsed keyword; it is used when the kind lookup
     * finds nothing.
     */
    private List<MainGoodsListModel.DataBean> scanResultGoodsList;
    /**
     * Equal to "group" when combo goods are requested, empty for search and scan, and
     * null-or-empty chooses the search-style empty message in showEmptyTip.
     */
    private String cat_id;
    /**
     * Built by dealSearchData and reset to "" at the start of each keyword request. It is stored
     * with every cached row in setUpAdapterData and passed to GoodsUtils.dealGoods.
     */
    private String goodsNummbers;
    /**
     * Search text for the next request. Empty or null means a plain category listing.
     */
    private String keyword;

    //相机权限
    private static final int RC_CAMERA_PERM = 123;

    //onCreate 的切面连接点
    private static JoinPoint.StaticPart onCreateJoinPoint;


    //购物车内容：普通展示商品集合
    List<MainGoodsListModel.DataBean> selectedGoodsList;
    //购物车内容：组合商品集合
    List<GoodsGroupListModel.DataBean> selectedGroupGoodsList;
    /**
     * Container of the combo list; requestGoodsList shows it and hides normal when isGroup is
     * true, and does the reverse otherwise.
     */
    @BindView(R.id.group)
    protected View group;
    @BindView(R.id.normal)
    protected View normal;

    static {
        // Runs once when the class loads, so onCreateJoinPoint exists before any instance's
        // onCreate uses it.
        initJoinPoints();
    }

    /**
     * Builds one static description of the onCreate execution, which is then shared by the join
     * point made in every onCreate call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MainGoodsListFragment2.java", MainGoodsListFragment2.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.MainGoodsListFragment2",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 113);
    }


    @Override
    public void closeActivity() {

    }


    /**
     * onCreate 由 ScreenAspect 环绕执行
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The body of onCreate runs inside ScreenAspect's around advice. MainGoodsListFragment2OnCreateClosure
            // unpacks this state array in the same order: fragment, bundle, join point.
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // The aspect receives the closure and decides how to run it. Running it reaches
            // onCreateBody, so the setup below happens inside ScreenAspect's around advice.
            aspect.around(new MainGoodsListFragment2OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // around is declared to throw Throwable; rethrow lets a checked Throwable leave
            // onCreate unchanged instead of wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The real onCreate work, made static so the closure can call it; every member is reached
     * through the fragment parameter. Order: base onCreate, layout id, presenter and both
     * adapters, the adapter listeners, and finally the two cart lists handed to the adapters.
     */
    static final void onCreateBody(MainGoodsListFragment2 fragment, Bundle savedInstanceState, JoinPoint point) {

        // A static method cannot call super, so the base class onCreate is reached through the
        // private helper superOnCreate.
        fragment.superOnCreate(savedInstanceState);
        fragment.mLayoutId = R.layout.fragment_main_goods_list2;

        fragment.mPresenter = new PresenterMainGoodsList2(fragment);
        fragment.mAdapter = new GoodsListAdapter(fragment.getContext(), true);

        fragment.mGroupListAdapter = new GoodsGroupListAdapter(fragment.getContext());


        //查看商品大图
        fragment.mAdapter.setOnGoodsImgClickListener(new GoodsListAdapter.GoodsImgClickListener() {
            @Override
            public void goodsImgClick(int position, MainGoodsListModel.DataBean dataBean) {
                // Position and URL are kept so doGoodsPicChangeEvent can later redraw this row.
                fragment.mSelectPos = position;
                fragment.mSelectUrl = OssService.getGoodsImgUrl(UserInfoManager.getShopId(), dataBean.sku_id, dataBean.ratio);

                Intent intent = new Intent(fragment.getActivity(), PicturePreviewActivity.class);
                intent.putExtra("group", false);
                intent.putExtra("picture_path", fragment.mSelectUrl);
                intent.putExtra("defaultImg", GoodsUtils.getDefaultImg(dataBean.cat_id));
                // Picture name is shop id, sku id and ratio; for shop 7, sku 42 and ratio 1 this
                // gives "7/42_1".
                intent.putExtra("img_name", new StringBuffer().append(UserInfoManager.getShopId()).append("/").append(dataBean.sku_id).append("_").append(dataBean.ratio).toString());
                fragment.startActivityForResult(intent, PicturePreviewActivity.PICTURE_CHANGE);

            }
        });

        // Same preview flow for combo goods, but the name is shop id and goods id, for example
        // "7/15", and group is true.
        fragment.mGroupListAdapter.setOnGoodsImgClickListener(new GoodsGroupListAdapter.GoodsImgClickListener() {
            @Override
            public void goodsImgClick(int position, GoodsGroupListModel.DataBean dataBean) {
                fragment.mSelectPos = position;
                fragment.mSelectUrl = OssService.getGoodsGroupImgUrl(UserInfoManager.getShopId(), dataBean.goods_id);
                Intent intent = new Intent(fragment.getActivity(), PicturePreviewActivity.class);
                intent.putExtra("group", true);
                intent.putExtra("picture_path", fragment.mSelectUrl);
                intent.putExtra("defaultImg", GoodsUtils.getDefaultGropuImg());
                intent.putExtra("img_name", new StringBuffer().append(UserInfoManager.getShopId()).append("/").append(dataBean.goods_id).toString());
                fragment.startActivityForResult(intent, PicturePreviewActivity.PICTURE_CHANGE);
            }
        });

        //集合设置数量变化
        fragment.mGroupListAdapter.setOnSelectedChangeListener(new GoodsGroupListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(GoodsGroupListModel.DataBean model, int value) {
                // Removing first and then re-adding only non-zero counts keeps one entry per model
                // (as equals decides), and drops an item whose count reaches 0; for example, value
                // 0 removes the combo from the cart.
                fragment.selectedGroupGoodsList.remove(model);
                model.selectedNum = value;
                if (value != 0) {
                    fragment.selectedGroupGoodsList.add(model);
                }
                ((MainActivity) fragment.getActivity()).setTotalMoney(fragment.selectedGroupGoodsList, fragment.selectedGoodsList);
            }

            @Override
            public void onValueClick(GoodsGroupListModel.DataBean model, int position, int value, int selectMaxCount) {

                // Tapping the number opens a dialog instead of changing the count here;
                // showGroupEdit applies the result.
                fragment.showGroupEdit(model, position, value, selectMaxCount);

            }

            @Override
            public void onScanChange(GoodsGroupListModel.DataBean model, int position, int type) {

            }

            // The check is given both cart lists, the combo list first, before the adapter is
            // allowed to raise the count.
            @Override
            public boolean canAdd(GoodsGroupListModel.DataBean model, int value) {
                //判断可不可以继续添加
                boolean result = GoodsUtils.isGroupAdd(model, fragment.selectedGroupGoodsList, fragment.selectedGoodsList);
                return result;
            }


        });

        fragment.mAdapter.setOnSelectedChangeListener(new GoodsListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(MainGoodsListModel.DataBean model, int value) {
                // Same remove-then-re-add rule as for combos, on the ordinary cart list.
                fragment.selectedGoodsList.remove(model);
                model.selectedNum = value;
                if (value != 0) {
                    fragment.selectedGoodsList.add(model);
                }
                ((MainActivity) fragment.getActivity()).setTotalMoney(fragment.selectedGroupGoodsList, fragment.selectedGoodsList);
            }

            @Override
            public void onValueClick(MainGoodsListModel.DataBean model, int position, int value, int selectMaxCount) {

                fragment.showEdit(model, position, value, selectMaxCount);
            }

            @Override
            public void onScanChange(MainGoodsListModel.DataBean model, int position, int type) {
                // Stores the row and direction, then starts the permission-and-scan flow whose
                // result is handled in onActivityResult.
                fragment.onScanChange(model, position, type);
            }

            @Override
            public boolean canAdd(MainGoodsListModel.DataBean model, int value) {
                //判断可不可以继续添加
                boolean result = GoodsUtils.isSingleAdd(model, fragment.selectedGoodsList, fragment.selectedGroupGoodsList);
                return result;
            }
        });

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException on the first add.
        fragment.mGroupListAdapter.setOnAddGoodsListener(new OnAddGoodsListener() {
            @Override
            public void onAddGoods(View view) {
                ((MainActivity) fragment.getActivity()).onAddGoodsToCart(view);
            }
        });

        fragment.mGroupListAdapter.setOnItemClickListener(new GoodsGroupListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(GoodsGroupListModel.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", dataBean);
                // The combo is passed whole as a Serializable under goods_detail.
                fragment.openActivity(GoodsGroupActivity.class, bundle);
            }
        });
        fragment.mAdapter.setOnAddGoodsListener(new OnAddGoodsListener() {
            @Override
            public void onAddGoods(View view) {
                ((MainActivity) fragment.getActivity()).onAddGoodsToCart(view);
            }
        });

        // Ordinary goods open GoodsDetailActivity with no_goods_price set to true.
        fragment.mAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(MainGoodsListModel.DataBean goods) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("no_goods_price", true);
                bundle.putSerializable("goods_detail", goods);
                fragment.openActivity(GoodsDetailActivity.class, bundle);
            }
        });


        // The lists are created after the listeners are registered; the listeners read the fields
        // only when a user action fires them, so this order works.
        fragment.selectedGroupGoodsList = new ArrayList<>();
        fragment.mGroupListAdapter.setSelectedGoodsList(fragment.selectedGroupGoodsList);

        fragment.selectedGoodsList = new ArrayList<>();
        fragment.mAdapter.setSelectedGoodsList(fragment.selectedGoodsList);


    }

    /**
     * 普通商品购物车数量
     *
     * @param dataBean
     * @param value
     */
    final void showEdit(MainGoodsListModel.DataBean dataBean, int position, int value, int selectMaxCount) {


        // The dialog starts at the current count, limited by selectMaxCount. An unchanged count
        // does nothing. An increase is checked for the difference only, so 2 to 5 asks GoodsUtils
        // whether 3 more may be added, and a decrease is applied without a check. The row is then
        // written back and the item is moved to the end of the cart list.
        new EditCountDialog(getContext(), R.style.DialogStyle, value, selectMaxCount, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int curCount) {
                if (value == curCount) {//数量没有改变
                    return;
                } else if (value <= curCount) {
                    //判断是否能加
                    boolean result = GoodsUtils.isSingleAdd(curCount - value, dataBean, selectedGoodsList, selectedGroupGoodsList);
                    if (!result) {
                        return;
                    }
                }
                dataBean.selectedNum = curCount;
                mAdapter.getAdapterData().set(position, dataBean);
                mAdapter.notifyDataSetChanged();

                selectedGoodsList.remove(dataBean);
                selectedGoodsList.add(dataBean);

                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
            }
        }).show();


    }

    /**
     * 组合商品购物车数量
     *
     * @param dataBean
     * @param value
     */
    final void showGroupEdit(GoodsGroupListModel.DataBean dataBean, int position, int value, int selectMaxCount) {


        // Same flow for a combo row: equal does nothing, an increase is checked with isGroupAdd
        // for the difference, and then the count is written to the row and the combo cart.
        new EditCountDialog(getContext(), R.style.DialogStyle, value, selectMaxCount, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int curCount) {
                if (value == curCount) {//数量没有改变
                    return;
                } else if (value <= curCount) {
                    //判断是否能加
                    boolean result = GoodsUtils.isGroupAdd(curCount - value, dataBean, selectedGroupGoodsList, selectedGoodsList);
                    if (!result) {
                        return;
                    }
                }
                dataBean.selectedNum = curCount;
                mGroupListAdapter.getAdapterData().set(position, dataBean);
                mGroupListAdapter.notifyDataSetChanged();

                selectedGroupGoodsList.remove(dataBean);
                selectedGroupGoodsList.add(dataBean);

                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
            }
        }).show();


    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result on to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public List<MainGoodsListModel.DataBean> getSelectedGoodsList() {

        return selectedGoodsList;
    }

    public List<GoodsGroupListModel.DataBean> getSelectedGroupGoodsList() {
        return selectedGroupGoodsList;
    }


    /**
     * Only the adapter is set on the first list here. The second list gets all its wiring in this
     * method: layout manager, back-to-top button, empty-view click, the inherited scroll listener
     * that drives onLoadMore, and the pull listener.
     */
    @Override
    protected void setAdapter() {

        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(manager);

        mBackToTopView2.setRecyclerView(mRecyclerView2, 0);

        mRecyclerView2.setEmptyViewClickListener(this);
        mRecyclerView2.addOnScrollListener(onScrollListener);
        mRecyclerView2.setAdapter(mGroupListAdapter);

        if (mPullLayout2 != null) {
            // Only the top component gets a listener, so the second list supports pull-to-refresh
            // but not pulling up from the bottom.
            mPullLayout2.topComponent.setOnPullListener(new OnPullListener() {
                @Override
                public void onSizeChanged(PullableComponent component, int size) {
                }

                @Override
                public void onLoading(PullableComponent component) {
                    // Set before the network check so setPullResult2 can close the header on the
                    // offline path too.
                    mIsPull2 = true;
                    Side side = component.getSide();
                    switch (side) {
                        case TOP: //是上拉刷新方式
                            if (Utils.isConnected(getContext())) {
                                onPullLoading();
                            } else {
                                setPullResult2(Result.FAILED);
                                showToast(getString(R.string.pleaseCheckYourNetwork));
                            }

                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCanceled(PullableComponent component) {
                    setPullResult2(Result.FAILED);
                    // Cancels every request in the shared inherited queue, not just the one
                    // started by this pull.
                    mRequestQueue.cancelAll();
                    mIsLoading = false;
                    mIsPull2 = false;
                }
            });
        }
    }

    /**
     * 请求成功回调
     *
     * @param requestCode
     * @param msg
     */
    @Override
    protected void onRequestSucceed(int requestCode, String msg) {
        super.onRequestSucceed(requestCode, msg);
        // Success and failure both close the second pull header as well; setPullResult2 does
        // nothing unless a pull on it is in progress.
        setPullResult2(Result.SUCCEED);
    }

    /**
     * 请求失败回调
     *
     * @param requestCode
     * @param msg
     */
    @Override
    protected void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        setPullResult2(Result.FAILED);
    }

    /**
     * 设置下拉数据请求结果 修改下拉布局
     *
     * @param result
     */
    private void setPullResult2(Result result) {
        // Clearing the flag first means a second result for the same pull is ignored.
        if (mIsPull2) {
            mIsPull2 = false;
            if (mPullLayout2 != null && mPullLayout2.topComponent != null) {
                mPullLayout2.topComponent.finish(result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = Utils.getViewTypeOfTag(view);
        int position = Utils.getPositionOfTag(view);
        switch (viewType) {
            default:
                break;
        }

    }

    @Override
    protected void onPullLoading() {

        // A scan result is not fetched again on pull; reporting success at once just closes the
        // refresh header.
        if (isScanResult) {
            onRequestSucceed(0, null);
            return;
        }
        // A refresh only happens when MainActivity says the category view is in its normal state;
        // otherwise the pull is left to be finished by a later request result or by cancelling.
        if (((MainActivity) getActivity()).categoryNormallState()) {
            refreshGoodsList();
        }
    }

    @Override
    protected void onLoadMore() {
        // The loading row added here is the last item removed in setUpAdapterData when mPage is
        // above 1. Example: page 2 of 3 becomes page 3 and a request is sent.
        if (mPage < mTotalPage) {
            ++mPage;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestGoodsList();
        }
    }

    @Override
    protected void onRequestCallback(int requestCode, String msg) {
        // The presenter parses the response and calls back into this view's interface methods.
        mPresenter.requestCallback(requestCode, msg);
    }

    @Override
    public void showEmptyTip() {
        // Both lists are emptied, because a request can be for either kind of goods.
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();

        //清空集合
        mGroupListAdapter.getAdapterData().clear();
        mGroupListAdapter.notifyDataSetChanged();


        // No category means a search or scan, so both lists say search_empty with no image. With a
        // category, the first list shows emptyList and icon_empty.
        if (Utils.isNull(cat_id)) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(0);
            mRecyclerView2.setEmptySubtitle(R.string.search_empty);
            mRecyclerView2.setEmptyImage(0);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);

            mRecyclerView2.setEmptySubtitle(R.string.search_empty);
            mRecyclerView2.setEmptyImage(0);
        }

        mRecyclerView2.showEmptyView();
        mRecyclerView.showEmptyView();
    }

    /**
     * 设置最新页数信息
     *
     * @param currentPage
     * @param totalPage
     */
    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        // Read by onLoadMore (mPage < mTotalPage) and by showNoMore and the placeholder removal,
        // which skip page 1.
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setGroupData(List<GoodsGroupListModel.DataBean> data) {


        // Page 1 replaces the list; later pages first drop the trailing placeholder row.
        if (mPage == 1) {
            mGroupListAdapter.getAdapterData().clear();
        }

        List<GoodsGroupListModel.DataBean> exitSelectedList = new ArrayList<>();

        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                GoodsGroupListModel.DataBean dataBean = data.get(i);
            }
        }
        //移除列表末尾的加载提示项
        int size = mGroupListAdapter.getAdapterData().size();
        if (size > 0 && mPage > 1) {
            mGroupListAdapter.getAdapterData().remove(size - 1);
        }

        mGroupListAdapter.setSelectedGoodsList(selectedGroupGoodsList);
        mGroupListAdapter.setAdapterData(data);
        mGroupListAdapter.notifyDataSetChanged();

    }


    /**
     * Keeps rows whose is_enable is "1" and is_putaway is "0", skipping any already in dataList by
     * equals. Every row, kept or not, is cached in the local database with the current
     * goodsNummbers.
     */
    @Override
    public void setUpAdapterData(List data) {

        List<MainGoodsListModel.DataBean> dataList = new ArrayList<>();
        MainGoodsListModel.DataBean dataBean;


        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                dataBean = (MainGoodsListModel.DataBean) data.get(i);
                if (dataBean.is_enable.equals("1") && dataBean.is_putaway.equals("0") && !dataList.contains(dataBean)) {
                    dataList.add(dataBean);
                }
                // This cache is what the local lookups at the top of the keyword branch in
                // requestGoodsList search next time.
                DaoUtils.getGoodsDetailInstance().insertGoodsDetail(dataBean, goodsNummbers);
            }
        }
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
        }

        //移除列表末尾的加载提示项
        int size = mAdapter.getAdapterData().size();
        if (size > 0 && mPage > 1) {
            mAdapter.getAdapterData().remove(size - 1);
        }

        // A keyword search or scan with exactly one visible match adds it to the cart straight
        // away. If the item is already in the cart, the cart's own instance is used, so a count of
        // 2 becomes 3. Otherwise the count is set to 1 and the item is appended. Nothing is added
        // when GoodsUtils.dealGoods returns false.
        if (dataList.size() == 1 && !Utils.isNull(keyword)) {
            MainGoodsListModel.DataBean goodsModel = dataList.get(0);
            int pos = -1;
            if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
                pos = selectedGoodsList.indexOf(goodsModel);
                if (pos >= 0) {
                    goodsModel = selectedGoodsList.get(pos);
                }
            }

            boolean result = GoodsUtils.dealGoods(goodsModel, isScanResult, goodsNummbers, selectedGoodsList, selectedGroupGoodsList);
            if (result) {
                if (pos >= 0) {
                    goodsModel.selectedNum = goodsModel.selectedNum + 1;
                    selectedGoodsList.set(pos, goodsModel);
                } else {
                    // The list can be null after onEvent assigns it from a parse, so it is created
                    // here before adding.
                    if (selectedGoodsList == null) {
                        selectedGoodsList = new ArrayList<>();
                    }
                    goodsModel.selectedNum = 1;
                    selectedGoodsList.add(goodsModel);
                }
                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
            }
        }

        // The cart list is given to the adapter again because onEvent or the code above may have
        // put a new instance in the field.
        mAdapter.setSelectedGoodsList(selectedGoodsList);
        mAdapter.setAdapterData(dataList);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Exact membership test in a comma-separated list: "3,7,12" with cat_id "7" gives true, "12"
     * does not match "1", and a null or empty list gives false. cat_id must be non-null once the
     * list has entries.
     */
    public boolean setIsReduce(String isVeterinary, String cat_id) {
        boolean b = false;
        if (!TextUtils.isEmpty(isVeterinary)) {
            String[] str = isVeterinary.split(",");
            for (String ss : str) {
                if (cat_id.equals(ss)) {
                    b = true;
                    break;
                }
            }
        }
        return b;
    }

    @Override
    public void showNoMore() {
        // On page 1 no footer is added, so a list that fits on one page gets no "no more" row.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();

        mGroupListAdapter.getAdapterData().add(new ViewModelNoMore());
        mGroupListAdapter.notifyDataSetChanged();
    }


    /**
     * 刷新商品分类
     */
    public void refreshGoodsCategory(int isShopCategory, String shopCategory) {
        // isShopCategory goes straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        fragmentMainGoodsListLayoutCategory.setVisibility(isShopCategory);
        fragmentMainGoodsListTvCategory.setText(shopCategory);
    }


    /**
     * 刷新商品数据
     */
    public void refreshGoodsList(String cat_id) {
        // Choosing a category ends any search: the keyword is emptied and scan mode is switched
        // off before reloading.
        this.cat_id = cat_id;
        this.keyword = "";
        this.isScanResult = false;
        refreshGoodsList();
    }

    /**
     * 刷新商品数据
     */
    private void refreshGoodsList() {

        // Keeps the current keyword and cat_id, clears both lists and returns to page 1, so a
        // refresh repeats the last query from the beginning.
        mRecyclerView.hideEmptyView();
        mRecyclerView2.hideEmptyView();


        mAdapter.getAdapterData().clear();
        mGroupListAdapter.getAdapterData().clear();
        mPage = 1;
        requestGoodsList();
    }

    /**
     * 扫描内容
     */
    private String scanContent;


    /**
     * 扫描更新列表
     */
    public void scanGoodsList(String values) {

        // Kept so searchFailed can pass the raw scanned text to the add-and-purchase dialog.
        scanContent = values;

        mRecyclerView.hideEmptyView();
        mRecyclerView2.hideEmptyView();

        mPage = 1;
        keyword = values;
        // An empty cat_id makes isGroup false, so a scan always searches ordinary goods.
        cat_id = "";
        isScanResult = true;
        requestGoodsList(values, cat_id, mPage);
    }


    /**
     * 查找更新列表
     */
    public void searchGoodsList(String keyword) {

        mRecyclerView.hideEmptyView();
        mRecyclerView2.hideEmptyView();


        mPage = 1;
        // Same as a scan, except isScanResult is false: a single match is still added to the cart,
        // but no dialog is offered when nothing is found.
        this.keyword = keyword;
        cat_id = "";
        isScanResult = false;
        requestGoodsList(keyword, cat_id, mPage);
    }



    /**
     * 判断是否属于组合商品
     */
    private boolean isGroup() {
        // The category id "group" is the only value that switches requests to the combo list.
        return cat_id.equals("group");
    }


    /**
     * 请求商品数据
     */
    private void requestGoodsList() {
        requestGoodsList(keyword, cat_id, mPage);
    }

    /**
     * The combo branch ignores keyword and page and asks for the shop's whole combo list. The
     * ordinary branch with a keyword tries two local lookups before the network: first the kind
     * list for the raw text, then an exact list for the text parsed by dealSearchData.
     */
    private void requestGoodsList(String keyword, String cat_id, int page) {

        if (isGroup()) {
            group.setVisibility(View.VISIBLE);
            normal.setVisibility(View.GONE);

            addCommonRequest(mPresenter.request().requestGoodsGroupList(UserInfoManager.getShopId()));
        } else {

            group.setVisibility(View.GONE);
            normal.setVisibility(View.VISIBLE);
            if (!Utils.isNull(keyword)) {
                goodsNummbers = "";
                kindsScanGoodsList = DaoUtils.getGoodsDetailInstance().getGoodsKindList(keyword);
                if (kindsScanGoodsList != null && kindsScanGoodsList.size() > 0) {
                    // Local hits are shown as a single page, so onLoadMore will not ask for more.
                    setCurrentPageInfo(1, 1);
                    setUpAdapterData(kindsScanGoodsList);
                    showNoMore();
                    if (isScanResult) {
                        ((MainActivity) getActivity()).setDealSearchText(keyword);
                    }
                    return;
                }
                // Only the parameter is replaced; the keyword field keeps the raw text, and the
                // parsed value is what the exact lookup and the network request use.
                keyword = dealSearchData(keyword);
                scanResultGoodsList = DaoUtils.getGoodsDetailInstance().getExactGoodsList(keyword);
                if (scanResultGoodsList != null && scanResultGoodsList.size() > 0) {
                    setCurrentPageInfo(1, 1);
                    setUpAdapterData(scanResultGoodsList);
                    showNoMore();
                    if (isScanResult) {
                        ((MainActivity) getActivity()).setDealSearchText(keyword);
                    }
                    return;
                }
                // Nothing was found locally; in scan mode MainActivity still gets the parsed code
                // before the network request is sent.
                if (isScanResult) {
                    ((MainActivity) getActivity()).setDealSearchText(keyword);
                }

            } else {
                goodsNummbers = "";
            }

            // The request carries the parsed keyword, the category, the page and an empty fourth
            // value.
            GoodsListModel model = new GoodsListModel(keyword, cat_id, page, "");
            addCommonRequest(mPresenter.request().requestMainGoodsList(model));
        }

    }

    /**
     * 处理查找的结果
     */


    private String dealSearchData(String searchInputValue) {

        // First pass: turns full-width commas into ASCII commas, splits, and runs each part
        // through getVeterinary. Full-width parentheses become ASCII, and the first "(" through
        // the first ")" is cut, so "AB(x)C" becomes "ABC". The first non-empty result is returned,
        // with goodsNummbers set to result + "000," + first part.
        goodsNummbers = "";
//        拆分数据通用类型
        String rules = "，";// 替换原有分隔符
        String newsKeyWord = searchInputValue.replaceAll(rules, ",");
        String[] strings = newsKeyWord.split(",");

        //是否是医疗数据
        if (strings != null) {
            for (String data : strings) {
                String results = getVeterinary(data);
                results = results.replace("（", "(");
                results = results.replace("）", ")");
                int firstPos = results.indexOf("(");
                int lastPos = results.indexOf(")");
                if (firstPos >= 0 && lastPos >= 0) {
                    results = results.substring(0, firstPos) + results.substring(lastPos + 1);
                }
                if (!Utils.isNull(results)) {
                    goodsNummbers = results + "000," + strings[0];
                    return results;
                }
            }
        }

        // Second pass: every non-digit becomes a comma, leaving runs of digits. The first run of
        // exactly 32 digits gives "10" plus its first 11 digits, 13 characters in all; for a run
        // starting "12345678901" the result is "1012345678901", and goodsNummbers becomes that
        // value, a comma and the whole run.
        rules = "[^\\d]";
        newsKeyWord = searchInputValue.replaceAll(rules, ",");
        strings = newsKeyWord.split(",");

        if (strings != null) {
            StringBuffer resultData = new StringBuffer();
            StringBuffer leftData = new StringBuffer();

            for (int i = 0; i < strings.length; i++) {
                if (strings[i].length() == 32) {
                    resultData.append("10");
                    resultData.append(strings[i].substring(0, 11));
                    goodsNummbers = resultData + "," + strings[i];
                    return resultData.toString();
                } else {
                    if (!TextUtils.isEmpty(strings[i])) {
                        leftData.append(strings[i]);
                        leftData.append(",");
                    }
                }
            }
            // When neither pass matches, the input is returned unchanged.
            return searchInputValue;
        }

        return "";

    }


    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showOfflineTip() {
        // Only the ordinary list has a loading row to drop. Each list then shows a toast if it
        // still has rows, or its offline view if it is empty.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
        if (mGroupListAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView2.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        // A failed callback leaves the data as it is and only removes the trailing loading row.
        dropLoadingRow(mAdapter);
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        refreshGoodsList();
    }

    @Override
    public void refreshData() {
        refreshGoodsList();
    }


    /**
     * Only the keyword is changed; category, page and scan mode stay as they are until the next
     * request.
     */
    public void setSearchNumber(String number) {
        keyword = number;
    }

    @Override
    public void searchFailed() {
        // Only a failed scan offers to add the goods, using the text saved in scanContent.
        if (isScanResult) {
            showNoScanDialog(scanContent);
        }
    }


    /**
     * 未在列表中搜索到数据
     *
     * @param scanContent
     */
    private void showNoScanDialog(String scanContent) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setTitle(Utils.getString(R.string.add));
        rxDialogSureCancel.setContent("本店暂无此商品，是否对该商品添加并采购入库？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                // Purchasing needs the listed permission code in the user's auth string; without
                // it only a toast is shown.
                if (UserInfoManager.getAuth().contains("tjcg")) {
                    //判断权限
                    dealNoScanGoods(scanContent);
                } else {
                    showRequiredToast("当前无采购权限,请与店铺管理员联系");
                }
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * 未在列表中搜索到数据，对该数据进行添加采购操作
     *
     * @param scanContent
     */
    private void dealNoScanGoods(String scanContent) {
        Bundle bundle = new Bundle();
        // The purchase screen gets the raw scan text and is_list set to false.
        bundle.putBoolean("is_list", false);
        bundle.putString("scanContent", scanContent);
        openActivity(AddPurchaseActivity.class, bundle);
    }

    /**
     * 公共事件监听
     *
     * @param commonEvent
     */
    @Override
    public void onEvent(CommonEvent commonEvent) {
        //传递的事件what
        switch (EventWhat.valueOf(commonEvent.getWhat())) {
            // After an order is placed both carts are emptied in place, and keyword is set to null
            // so the refresh below lists the current category, not the last search. The extra true
            // goes to setTotalMoney.
            case EVENT_ADD_ORDER_SUCCESS:
                selectedGoodsList.clear();
                selectedGroupGoodsList.clear();
                keyword = null;
                refreshGoodsList();
                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList, true);
                break;
            case EVENT_REFRESH_SELECTED_GOODS:
                // An empty message clears the cart in place. Otherwise the field gets a new list
                // parsed from JSON, which is why it is given to the adapter again below; the
                // adapter listeners read the field, so they use the new list too.
                if (Utils.isNull(commonEvent.getMessage())) {
                    if (selectedGoodsList != null) {
                        selectedGoodsList.clear();
                    }
                } else {
                    selectedGoodsList = JSONArray.parseArray(commonEvent.getMessage(), MainGoodsListModel.DataBean.class);
                }
                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
                mAdapter.setSelectedGoodsList(selectedGoodsList);
                mAdapter.notifyDataSetChanged();
                break;
            case EVENT_REFRESH_SELECTED_GROUP_GOODS:
                Log.e("TAG", commonEvent.getMessage());
                // Same handling for the combo cart, with each entry's name and count logged.
                if (Utils.isNull(commonEvent.getMessage())) {
                    if (selectedGroupGoodsList != null) {
                        selectedGroupGoodsList.clear();
                    }
                } else {
                    selectedGroupGoodsList = JSONArray.parseArray(commonEvent.getMessage(), GoodsGroupListModel.DataBean.class);
                }

                for (int i = 0; i < selectedGroupGoodsList.size(); i++) {
                    Log.e("TAG", selectedGroupGoodsList.get(i).goods_name + ":" + selectedGroupGoodsList.get(i).selectedNum);
                }

                ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
                mGroupListAdapter.setSelectedGoodsList(selectedGroupGoodsList);
                mGroupListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }


    @Subscribe
    public void doGoodsPicChangeEvent(GoodsPicChangeEvent goodsPicChangeEvent) {
        //对不同商品列表刷新
        GlideUtils.changeGoodsKey(goodsPicChangeEvent.getPath());
        // Only the list for the current category is redrawn, and only at mSelectPos, the row whose
        // preview was opened last.
        if (isGroup()) {
            mGroupListAdapter.notifyItemChanged(mSelectPos);
        } else {
            mAdapter.notifyItemChanged(mSelectPos);
        }
    }


    @Subscribe
    public void doGoodsClearChangeEvent(GoodsClearChangeEvent goodsClearChangeEvent) {
        // Removes any manual price or discount from every cart item in place, then recomputes the
        // total.
        int size = selectedGoodsList.size();
        for (int i = 0; i < size; i++) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(i);
            dataBean.isChange = false;
            dataBean.changePrice = "";
            dataBean.changeDiscount = "";
            selectedGoodsList.set(i, dataBean);
        }
        ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, and the granted list may be a subset, so the scanner opens
        // only if the camera is among the permissions granted.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScanMain();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }


    public void onScanChangePermissions() {
        // Camera and storage are requested together; openScanMain runs at once only when both are
        // already held.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openScanMain();
        } else {
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }
    }


    /**
     * scan 返回结果
     */

    private MainGoodsListModel.DataBean scanModel;
    /**
     * position and type are stored with scanModel by onScanChange, because the scan result arrives
     * later in onActivityResult.
     */
    private int position;
    /**
     * dealScanData reads type: 0 adds one, any other value removes one.
     */
    private int type; // 0 增加 1减少


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two scanner request codes. The first returns a string extra that is passed through
        // dealGoodsNumber. The second returns a list of maps, and only the VALUE of the first
        // entry is used, without dealGoodsNumber.
        if (requestCode == MainActivity.START_LIMIT_SCAN) {
            if (data == null) {
                return;
            }
            String scanResult = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            scanResult = dealGoodsNumber(scanResult);
            dealScanData(scanResult, scanModel, position, type);
        } else if (requestCode == MainActivity.STARTLIMIT__SUMI_SCAN && data != null) {

            //返回部分回调
            ArrayList<HashMap<String, String>> scanResultList = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
            if (scanResultList != null && scanResultList.size() > 0) {
                String scanResult = scanResultList.get(0).get("VALUE");
                dealScanData(scanResult, scanModel, position, type);
            }

        } else {
            // Other request codes, such as the picture preview result, go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 校验数据
     * type 0 属于增加 1 属于减少
     *
     * @param scanResult
     */
    private void dealScanData(String scanResult, MainGoodsListModel.DataBean model, int position, int type) {


        // Both values are filled from the scan text with the same two passes as dealSearchData,
        // but without returning early. Later matches overwrite earlier ones, so a 32-digit run
        // wins over the first pass. The first pass gives scanBarCode = result + "000" and
        // inputValue = result + "," + first part.
        String scanBarCode = "";
        String inputValue = "";


        //是否是医疗数据
        String searchInputValue = scanResult;
        String rules = "，";// 替换原有分隔符
        String newsKeyWord = searchInputValue.replaceAll(rules, ",");
        String[] strings = newsKeyWord.split(",");

        if (strings != null) {
            for (String data : strings) {
                String results = getVeterinary(data);
                results = results.replace("（", "(");
                results = results.replace("）", ")");
                int firstPos = results.indexOf("(");
                int lastPos = results.indexOf(")");
                if (firstPos >= 0 && lastPos >= 0) {
                    results = results.substring(0, firstPos) + results.substring(lastPos + 1);
                }
                if (!Utils.isNull(results)) {
                    inputValue = results + "," + strings[0];
                    scanBarCode = results + "000";
                }
            }
        }

        rules = "[^\\d]";
        newsKeyWord = searchInputValue.replaceAll(rules, ",");
        strings = newsKeyWord.split(",");


        if (strings != null) {
            StringBuffer resultData = new StringBuffer();
            StringBuffer leftData = new StringBuffer();

            for (int i = 0; i < strings.length; i++) {
                if (strings[i].length() == 32) {
                    // Reset so that each 32-digit run builds its own "10" + 11-digit code instead
                    // of adding to the previous one.
                    resultData.setLength(0);
                    resultData.append("10");
                    resultData.append(strings[i].substring(0, 11));
                    inputValue = resultData + "," + strings[i];
                    scanBarCode = resultData.toString();
                } else {
                    if (!TextUtils.isEmpty(strings[i])) {
                        leftData.append(strings[i]);
                        leftData.append(",");
                    }
                }
            }

        }

        // The scan must match the barcode of the row that started it; any other label only shows a
        // toast. With type 0, GoodsUtils.dealGoods decides whether the label may be added, and
        // then the count goes up by one.
        if (model.sku_barcode.equals(scanBarCode)) {
            if (type == 0) {
                boolean result = GoodsUtils.dealGoods(model, inputValue, selectedGoodsList, selectedGroupGoodsList);
                if (result) {
                    model.selectedNum = model.selectedNum + 1;
                    mAdapter.getAdapterData().set(position, model);
                    mAdapter.notifyDataSetChanged();

                    selectedGoodsList.remove(model);
                    if (model.selectedNum != 0) {
                        selectedGoodsList.add(model);
                    }
                    ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
                }
            } else {
                //对应区间内
                if (!DaoUtils.getGoodsScanInstance().isEmpty(model.sku_id, model.ratio, inputValue, false)) {
                    model.selectedNum = model.selectedNum - 1;
                    mAdapter.getAdapterData().set(position, model);
                    mAdapter.notifyDataSetChanged();

                    selectedGoodsList.remove(model);
                    // At a count of 0 the item stays out of the cart, the same rule as
                    // onSelectedChange.
                    if (model.selectedNum != 0) {
                        selectedGoodsList.add(model);
                    }
                    ((MainActivity) getActivity()).setTotalMoney(selectedGroupGoodsList, selectedGoodsList);
                } else {
                    Utils.showRequiredToast("当前扫描条码标签未在选中商品列表内");
                }

            }
        } else {
            Utils.showRequiredToast("请扫描选中商品的条码标签");
        }
    }

    /**
     * Stores the row for onActivityResult, then starts the permission flow that opens the scanner.
     */
    public void onScanChange(MainGoodsListModel.DataBean dataBean, int position, int type) {
        scanModel = dataBean;
        this.type = type;
        this.position = position;

        onScanChangePermissions();
    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the base class onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
