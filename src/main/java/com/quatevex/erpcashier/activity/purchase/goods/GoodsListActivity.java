/*
 * Searchable goods picker. onCreateAroundBody wires the search box, the search icon and the list,
 * then requests page 1; onRequestSucceed parses each result and hands the rows to setGoodsList.
 * The paging state mPage, mTotalPage and mIsLoading is shared between the scroll listener,
 * searchGoods and the response handlers: a search resets to page 1, the scroll listener advances
 * the page, and only a goods-list response or a failure clears the loading flag. setGoodsList
 * filters rows by goodsType and collapses rows that share a sku_id. Tapping a row returns it and
 * finishes.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.adapter.ChooseGoodsAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商品搜索选择：选中后以 RESULT_OK 返回 "goods_detail"（MainGoodsListModel.DataBean）。
 * flag "nong" 只列农药（农药处方），"show" 只列兽药（兽药处方），不传列出全部（采购）
 */
public class GoodsListActivity extends BaseCommonActivity {
    /**
     * Set once by initJoinPoints when the class loads; onCreate builds each JoinPoint from it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private CommonEditText mainCetSearch;
    private CommonRecyclerView mRecyclerView;
    private ChooseGoodsAdapter mAdapter;
    private Request mRequest;
    private Response mResponse;
    /**
     * Starts empty, so the first request carries no keyword text; setGoodsList also checks it to
     * pick the empty-list subtitle.
     */
    private String keyword = "";
    /**
     * Compared with each row's goods_type in setGoodsList; null keeps every row.
     */
    private String goodsType;
    /**
     * The 1-based page sent with each request; a value of 1 also tells setGoodsList to replace the
     * list rather than append to it.
     */
    private int mPage = 1;
    /**
     * Starts at 1, so the scroll listener cannot ask for page 2 before the first response sets the
     * real count.
     */
    private int mTotalPage = 1;
    /**
     * Set when a request goes out and cleared by a goods-list response or by any failure; the
     * scroll listener does not page while it is true.
     */
    private boolean mIsLoading;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsListActivity.java", GoodsListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 60);
    }

    /**
     * The real onCreate body, run through GoodsListActivityOnCreateClosure.
     */
    static final void onCreateAroundBody(final GoodsListActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Assigned before superOnCreate, so the base onCreate already sees this screen's layout
        // id.
        activity.mLayoutId = R.layout.activity_goods_list;
        activity.superOnCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);
        // The title view is only looked up when the toolbar exists.
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView textView = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
            textView.setTextColor(activity.getResources().getColor(R.color.white));
        }
        activity.mRequest = Request.getInstance();
        activity.mResponse = Response.getInstance();
        // "nong" sets goodsType to "10" and "show" sets it to "17"; any other value, or no flag,
        // leaves it null.
        String flag = activity.getIntent().getStringExtra("flag");
        if ("nong".equals(flag)) {
            activity.goodsType = "10";
        } else if ("show".equals(flag)) {
            activity.goodsType = "17";
        }

        activity.mainCetSearch = (CommonEditText) activity.findViewById(R.id.main_cet_search);
        activity.mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and Send IME actions and an Enter key-down all start a search; returning
                // true consumes the event, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    activity.searchGoods();
                    return true;
                }
                return false;
            }
        });
        // Clearing the text searches again from page 1 with an empty keyword.
        activity.mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                activity.searchGoods();
            }
        });
        // The activity itself handles the icon click in onClick.
        activity.findViewById(R.id.iv_search).setOnClickListener(activity);

        activity.mRecyclerView = (CommonRecyclerView) activity.findViewById(R.id.recyclerView);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        activity.mRecyclerView.setLayoutManager(manager);
        activity.mAdapter = new ChooseGoodsAdapter(activity);
        activity.mAdapter.setOnSelectListener(new ChooseGoodsAdapter.OnSelectListener() {
            @Override
            public void selectGoods(int position, MainGoodsListModel.DataBean model) {
                // The chosen row is returned as a Serializable under "goods_detail" with
                // RESULT_OK, then the screen closes.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", model);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        activity.mRecyclerView.setAdapter(activity.mAdapter);
        // 滚到底部加载下一页
        activity.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with mTotalPage 3 and mPage 1, an idle scroll with the last row visible
                // and nothing loading makes mPage 2 and requests that page; once mPage is 3,
                // nothing more is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.mIsLoading && activity.mPage < activity.mTotalPage
                        && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    activity.mPage++;
                    activity.requestGoodsList();
                }
            }
        });
        // The first page load, with the keyword still empty.
        activity.requestGoodsList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // Packs this, the Bundle and the JoinPoint in the order the closure unpacks them, and
            // hands the closure to ScreenAspect.around, which runs onCreateAroundBody through it.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new GoodsListActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the search starts.
        if (v.getId() == R.id.iv_search) {
            hideSoftInput();
            searchGoods();
        }
    }

    /**
     * 按名称、条码、拼音或登记证号搜索，从第一页开始
     */
    private void searchGoods() {
        // Surrounding spaces are dropped, so "  abc " searches for "abc".
        keyword = mainCetSearch.getText().toString().trim();
        // Resetting to 1 makes setGoodsList clear the old rows when this result arrives.
        mPage = 1;
        requestGoodsList();
    }

    private void requestGoodsList() {
        // Set before addRequest, so a scroll during the request does not queue another page.
        mIsLoading = true;
        addRequest(mRequest.requestMainGoodsList(new GoodsListModel(keyword, "", mPage, 1, "")));
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        // Responses to other request kinds return here and leave mIsLoading as it was.
        if (HttpWhat.valueOf(what) != HttpWhat.HTTP_GOODS_LIST) {
            return;
        }
        mIsLoading = false;
        mResponse.responseMainGoodsList(result, new RequestCallback<MainGoodsListModel>() {
            @Override
            public void onSuccess(MainGoodsListModel model) {
                // model.total is stored as the page count that bounds the scroll listener.
                mTotalPage = model.total;
                // model.data is passed on as it is; setGoodsList handles null.
                setGoodsList(model.data);
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onRequestFailed(int what, String message) {
        // Clears the flag for any failed request, whatever its kind, and shows the fixed
        // requestFailed string; the message argument is not shown.
        mIsLoading = false;
        showToast(getString(R.string.requestFailed));
    }

    /**
     * 一个商品的各单位各占一行返回，这里只留一行：有大单位时留大单位那行（带 single_* 的小单位信息）
     */
    private void setGoodsList(List<MainGoodsListModel.DataBean> datas) {
        // The adapter's own list is edited in place, and the adapter is notified once at the end.
        List<Object> list = mAdapter.getAdapterData();
        if (mPage == 1) {
            list.clear();
        }
        // A null data list counts as zero rows.
        int length = datas == null ? 0 : datas.size();
        for (int i = 0; i < length; i++) {
            MainGoodsListModel.DataBean dataBean = datas.get(i);
            // Rows whose goods_type differs from goodsType are skipped; when goodsType is null, no
            // row is skipped.
            if (goodsType != null && !goodsType.equals(dataBean.goods_type)) {
                continue;
            }
            // A linear search over every row already listed, earlier pages included, for the same
            // sku_id.
            int index = -1;
            for (int k = 0; k < list.size(); k++) {
                if (((MainGoodsListModel.DataBean) list.get(k)).sku_id.equals(dataBean.sku_id)) {
                    index = k;
                    break;
                }
            }
            // A new sku_id is appended. A repeated one replaces the listed row in place only when
            // GoodsUtils.isMutil accepts the new row's ratio; otherwise the first row seen stays.
            // Example: rows X then Y share a sku_id, so X is listed, and Y takes X's slot only if
            // isMutil(Y.ratio) is true.
            if (index < 0) {
                list.add(dataBean);
            } else if (GoodsUtils.isMutil(dataBean.ratio)) {
                list.set(index, dataBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // A list left empty after filtering shows the empty view, with a different subtitle when
        // the keyword is blank.
        if (list.size() == 0) {
            mRecyclerView.setEmptySubtitle(Utils.isNull(keyword) ? R.string.emptyList : R.string.search_empty);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
            mRecyclerView.showEmptyView();
        } else {
            mRecyclerView.hideEmptyView();
        }
    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is hosted; the content comes from the layout set in onCreateAroundBody.
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "goods_list";
    }

    /**
     * Lets checked Throwables from the advice leave onCreate unwrapped; the RuntimeException
     * return type only allows throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static onCreateAroundBody cannot call super, so it reaches BaseCommonActivity.onCreate
     * through this method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
