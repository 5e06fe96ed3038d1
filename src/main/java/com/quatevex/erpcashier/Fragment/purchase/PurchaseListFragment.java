/*
 * Shows a paged list of purchase orders that can be filtered by time range, audit status, payment
 * status and a search keyword. onCreate wraps its real setup in an AspectJ join point and hands it
 * to ScreenAspect's around advice, and the closure calls back onCreateAroundBody to build the
 * presenter and adapter. Every filter, search, refresh or event goes through refreshPurchasesList,
 * which empties the list, resets mPage to 1 and sends a request with the current keyword, times,
 * check_status and status. onLoadMore sends the same request for the next page. Results come back
 * through the IViewPurchaseList callbacks, which set page info, merge rows, or show empty, no-more
 * and offline states.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.IView.IViewPurchaseList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.RequestModel.PurcharsesModel;
import com.quatevex.erpcashier.Model.entity.PurcharsesBean;
import com.quatevex.erpcashier.Presenter.PresenterPurchaseList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.activity.purchase.PurchaseDetailActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.PurcharsesAdapter;
import com.quatevex.erpcashier.event.AddPurchaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 采购单列表
 */
public class PurchaseListFragment extends BaseDataListFragment implements IViewPurchaseList {
    /**
     * Built once in the static initializer; each onCreate call makes its runtime JoinPoint from
     * this static part.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    /**
     * ButterKnife binds these views, so they are only usable once the view exists; onCreateView
     * touches mainCetSearch only after super.onCreateView returns.
     */
    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.cl_choose)
    LinearLayout cl_choose;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.rb_choose_today)
    RadioButton mRbChooseToday;
    @BindView(R.id.rb_choose_week)
    RadioButton mRbChooseWeek;
    @BindView(R.id.rb_choose_month)
    RadioButton mRbChooseMonth;
    @BindView(R.id.rb_choose_year)
    RadioButton mRbChooseYear;
    @BindView(R.id.mRadioGropu)
    RadioGroup mRadioGropu;

    /**
     * Created in onCreateAroundBody; it issues the list requests and reports back through this
     * fragment's IViewPurchaseList methods.
     */
    private PresenterPurchaseList mPresenter;
    private PurcharsesAdapter mAdapter;
    /**
     * Null or empty means no search filter; it also chooses the empty-state subtitle in
     * showEmptyDataNoChange.
     */
    private String keyword;
    /**
     * 时间范围：""全部，"1"今日，"2"本周，"3"本月，"4"本年
     */
    private String times = "";
    /**
     * 审核状态：0全部，1未审核，2已审核；付款状态：0全部，1欠款，2全部付款
     */
    private int check_status;
    /**
     * check_status and status both start at 0, so the first request has no audit or payment
     * filter.
     */
    private int status;
    /**
     * Rows gathered across all loaded pages; each page rebuilds the adapter data from this list.
     */
    private List<PurcharsesBean> mPurcharsesBeans = new ArrayList<>();
    /**
     * Kept as a field so the popup's confirm and clear buttons can dismiss it after it is built.
     */
    private CustomPopWindow mCustomPopWindow;

    static {
        // Runs at class load, so onCreateJoinPoint is set before any onCreate can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PurchaseListFragment.java", PurchaseListFragment.class);
        // Describes the execution of public void onCreate(Bundle) in this class; modifier "1" is
        // the public flag.
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.purchase.PurchaseListFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 80);
    }

    /**
     * onCreate 的实际内容，由 ScreenAspect 通过闭包执行
     */
    static final void onCreateAroundBody(final PurchaseListFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The static body cannot use super, so it goes through superOnCreate to run the base class
        // onCreate first.
        fragment.superOnCreate(savedInstanceState);
        // Set in onCreate, so the layout id is in place before the fragment's view is created.
        fragment.mLayoutId = R.layout.fragment_purchase_list;
        fragment.mPresenter = new PresenterPurchaseList(fragment);
        fragment.mAdapter = new PurcharsesAdapter();
        // Tapping a row opens PurchaseDetailActivity with that bean serialized under
        // "purchase_detail".
        fragment.mAdapter.setOnSelectedChangeListener(new PurcharsesAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(PurcharsesBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("purchase_detail", dataBean);
                fragment.openActivity(PurchaseDetailActivity.class, bundle);
            }
        });
        // When the adapter reports it is empty, the list shows the empty view with a subtitle
        // chosen by keyword.
        fragment.mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                fragment.showEmptyDataNoChange();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The fragment is both this and target of the join point, and the Bundle is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // This order must match the casts in PurchaseListFragmentOnCreateClosure.run:
            // fragment, Bundle, join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            // ScreenAspect's around advice receives the closure; proceeding from it runs
            // onCreateAroundBody.
            aspect.around(new PurchaseListFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable through unchanged, checked ones included, without
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Needed so onCreateOptionsMenu is called and the add item appears.
        setHasOptionsMenu(true);
        mRadioGropu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck 回调 -1，不重新加载
                switch (checkedId) {
                    case R.id.rb_choose_today:
                        times = "1";
                        break;
                    case R.id.rb_choose_week:
                        times = "2";
                        break;
                    case R.id.rb_choose_month:
                        times = "3";
                        break;
                    case R.id.rb_choose_year:
                        times = "4";
                        break;
                    default:
                        return;
                }
                // Any real range change reloads from page 1 and keeps the keyword and the audit
                // and payment filters.
                refreshPurchasesList();
            }
        });
        // 默认本周，选中即发出第一次请求
        mRbChooseWeek.setChecked(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The IME search or send action, or an Enter key-down, runs a search; the listener returns
        // searchPurchases' result, so an empty box leaves the event unhandled.
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    return searchPurchases();
                }
                return false;
            }
        });
        mainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 清空搜索框回到不带关键词的列表
                if (Utils.isNull(mainCetSearch.getText().toString()) && !Utils.isNull(keyword)) {
                    // Checking keyword too means deleting text that was never searched does not
                    // reload; only a box emptied after a search returns to the full list.
                    refreshPurchases();
                }
            }
        });
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                // The clear button reloads without a keyword even if no search was applied.
                refreshPurchases();
            }
        });
        return view;
    }

    /**
     * Returns false with a toast when the box is empty; otherwise stores the text as keyword and
     * reloads from page 1.
     */
    private boolean searchPurchases() {
        String key = mainCetSearch.getText().toString();
        if (Utils.isNull(key)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        mRecyclerView.hideEmptyView();
        keyword = key;
        refreshPurchasesList();
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_purchase, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // 从列表新增，提交后发 AddPurchaseEvent 并关闭新增页
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_list", true);
            openActivity(AddPurchaseActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_search, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Hides the keyboard before searching from the search icon.
                hideSoftInput();
                searchPurchases();
                break;
            case R.id.tv_choose:
                showChoose();
                break;
        }
    }

    /**
     * 筛选：审核状态、付款状态
     */
    private void showChoose() {
        // The popup content is built on every call, so the radio buttons start from the current
        // check_status and status.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_purchase_view, null);
        final RadioButton rb_check_none = contentView.findViewById(R.id.rb_check_none);
        final RadioButton rb_check_no = contentView.findViewById(R.id.rb_check_no);
        final RadioButton rb_check_yes = contentView.findViewById(R.id.rb_check_yes);
        final RadioButton rb_pay_none = contentView.findViewById(R.id.rb_pay_none);
        final RadioButton rb_pay_debt = contentView.findViewById(R.id.rb_pay_debt);
        final RadioButton rb_pay_all = contentView.findViewById(R.id.rb_pay_all);
        Button btn_sure = contentView.findViewById(R.id.btn_sure);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        (check_status == 1 ? rb_check_no : check_status == 2 ? rb_check_yes : rb_check_none).setChecked(true);
        (status == 1 ? rb_pay_debt : status == 2 ? rb_pay_all : rb_pay_none).setChecked(true);
        // Confirm maps the buttons back to codes, e.g. rb_check_yes checked gives check_status 2,
        // and neither no nor yes checked gives 0; then it reloads page 1.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                check_status = rb_check_no.isChecked() ? 1 : rb_check_yes.isChecked() ? 2 : 0;
                status = rb_pay_debt.isChecked() ? 1 : rb_pay_all.isChecked() ? 2 : 0;
                refreshPurchasesList();
            }
        });
        // Clear resets only the audit and payment filters to 0; times and keyword are kept.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                check_status = 0;
                status = 0;
                refreshPurchasesList();
            }
        });
        // Size -1 by -2 is match-parent width and wrap-content height; the popup drops down under
        // the filter bar.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity whenever the popup closes, however it is closed.
                        mRlMain.setAlpha(1.0f);
                    }
                })
                .setView(contentView)
                .size(-1, -2)
                .create()
                .showAsDropDown(cl_choose, 0, 0);
        // Dims the main layout while the filter popup is open.
        mRlMain.setAlpha(0.2f);
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onPullLoading() {
        // Pull-to-refresh reads the box again: an empty box clears keyword, and any text becomes
        // the keyword even if it was never submitted.
        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshPurchases();
        } else {
            keyword = mainCetSearch.getText().toString();
            refreshPurchasesList();
        }
    }

    /**
     * Drops the keyword, then reloads page 1 with the other filters kept.
     */
    private void refreshPurchases() {
        keyword = "";
        refreshPurchasesList();
    }

    /**
     * 清空列表，从第一页重新请求
     */
    private void refreshPurchasesList() {
        // Hides any old empty view and empties the rows before the request, so stale data is not
        // shown meanwhile.
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        // mPage must be reset before requesting, since requestPurchasesList reads it into the
        // model.
        mPage = 1;
        requestPurchasesList();
    }

    private void requestPurchasesList() {
        // The request carries the current page and all filters; the last argument is always 0.
        PurcharsesModel model = new PurcharsesModel(mPage, check_status, status, keyword, times, 0);
        addCommonRequest(mPresenter.request().requestPurchaseList(model));
    }

    @Override
    protected void onLoadMore() {
        // Only loads while pages remain, e.g. mPage 2 of 3 requests page 3, and at 3 of 3 nothing
        // happens.
        if (mPage < mTotalPage) {
            mPage++;
            // A loading row is shown at the end; it goes away when setUpAdapterData rebuilds the
            // rows or dropLoadingRow runs.
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestPurchasesList();
        }
    }

    @Override
    protected void onRequestCallback(int what, String response) {
        // Hands the raw response and request code to the presenter.
        mPresenter.requestCallback(what, response);
    }

    /**
     * Clears the rows and picks emptyList when there is no keyword, or search_empty after a
     * search.
     */
    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setEmptySubtitle(Utils.isNull(keyword) ? R.string.emptyList : R.string.search_empty);
        mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        mRecyclerView.showEmptyView();
    }

    /**
     * Left empty because the first load starts when initView checks the week button.
     */
    @Override
    public void initData() {
    }

    @Override
    public void requestData() {
    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        // Taken from the response; mTotalPage is the bound onLoadMore checks.
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List adapterData) {
        // 第一页替换，之后的页追加；重建时去掉加载中、没有更多的行
        if (mPage == 1) {
            // Only page 1 resets the gathered rows, e.g. 20 rows on page 1 and 15 on page 2 give
            // 35.
            mPurcharsesBeans.clear();
        }
        if (adapterData != null) {
            for (int i = 0, count = adapterData.size(); i < count; i++) {
                mPurcharsesBeans.add((PurcharsesBean) adapterData.get(i));
            }
        }
        // The adapter data is rebuilt from the gathered beans alone, which drops any loading or
        // no-more row.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mPurcharsesBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // No footer on the first page; later pages end with a no-more row.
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
        // Removes the loading row; if rows remain only a toast is shown, otherwise the full
        // offline view.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        // A failed request only removes the loading row and leaves the shown rows in place.
        dropLoadingRow(mAdapter);
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        // Retrying from the offline view reloads page 1 with the current filters.
        refreshPurchasesList();
    }

    /**
     * EventBus handler; a newly added purchase reloads the list from page 1 with the current
     * filters.
     */
    @Subscribe
    public void doAddPurchaseEvent(AddPurchaseEvent event) {
        // 新增采购成功后刷新
        refreshPurchasesList();
    }

    @Override
    public void refreshData() {
        // Reloads page 1 with all current filters kept.
        refreshPurchasesList();
    }

    @Override
    public void setCount(int count) {
    }

    @Override
    public void closeActivity() {

    }

    /**
     * Generic erasure lets a checked Throwable be thrown without declaring it; the return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onCreate is the aspect wrapper, so the body calls the base class onCreate here instead of
     * this.onCreate, which would enter the advice again.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
