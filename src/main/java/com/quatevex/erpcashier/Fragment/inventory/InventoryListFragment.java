/*
 * Shows a paged list of inventory count records for the current store, filtered by a date range, a
 * check status, a category code and a search keyword; tapping a row opens its detail screen.
 * onCreate runs through ScreenAspect, which calls onCreateAroundBody to set the layout, presenter
 * and adapter and to default the range to the first of January of this year through today. The
 * first load starts after the first layout pass. The presenter then calls back setCurrentPageInfo,
 * setUpAdapterData, showNoMore, showEmptyTip or showOfflineTip. Every request reads the filter
 * fields, so the filter popup, the search box and pull-to-refresh only change those fields and
 * reload from page 1.
 */
package com.quatevex.erpcashier.Fragment.inventory;

import android.content.Intent;
import android.os.Build;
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
import android.view.ViewTreeObserver;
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
import com.quatevex.erpcashier.IView.IViewInventoryList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.InventorysModel;
import com.quatevex.erpcashier.Model.entity.InventoryBean;
import com.quatevex.erpcashier.Presenter.PresenterInventoryList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.Inventory.AddInventoryActivity;
import com.quatevex.erpcashier.activity.Inventory.InventoryDetailActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.InventorysAdapter;
import com.quatevex.erpcashier.event.AddInventoryEvent;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 盘点列表
 */
public class InventoryListFragment extends BaseDataListFragment implements IViewInventoryList {
    // join point of onCreate, handed to ScreenAspect
    private static JoinPoint.StaticPart onCreateJoinPoint;

    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.cl_choose)
    LinearLayout cl_choose;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;

    private PresenterInventoryList mPresenter;
    private InventorysAdapter mAdapter;
    /**
     * An empty or null value means no keyword filter; the value also decides which empty-list
     * message is shown.
     */
    private String keyword;
    /**
     * Holds "" for any status, or "1" or "2", set from the check radio group in the filter popup.
     */
    private String check_status = "";
    /**
     * Dates are strings in year-month-day form without zero padding, for example "<year>-3-5", and
     * are sent as they are in each request.
     */
    private String inventory_time_start;    //开始时间
    private String inventory_time_end;  //结束时间
    /**
     * Holds "" for any category, "3" for the all-counted choice, or "4" for the partly-counted
     * choice.
     */
    private String other_category_id = "";
    /**
     * Today's date, set once in onCreate; it is the latest end date the picker offers and the end
     * date restored by the clear button.
     */
    private String current_time;    //当前日期
    private int mCurrentYear;
    private int countSum;

    /**
     * Accumulates records across pages and is reset when page 1 arrives; the adapter is refilled
     * from this list each time.
     */
    private List<InventoryBean>mInventoryBeans = new ArrayList<>();
    /**
     * The filter popup that is open now; its sure and clear buttons dismiss it through this field.
     */
    private CustomPopWindow mCustomPopWindow;

    static {
        // The static join point must exist before the first onCreate, which passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes the signature of onCreate(Bundle) so the aspect receives a join point for that
        // method.
        Factory factory = new Factory("InventoryListFragment.java", InventoryListFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.inventory.InventoryListFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 78);
    }

    /**
     * Holds the real body of onCreate. It is static, so it receives the fragment as a parameter
     * and reaches the parent class only through superOnCreate.
     */
    static final void onCreateAroundBody(final InventoryListFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The parent's onCreate runs before any field of this fragment is set.
        fragment.superOnCreate(savedInstanceState);
        // Set during onCreate, which the fragment lifecycle runs before onCreateView.
        fragment.mLayoutId = R.layout.fragment_inventory_list;
        fragment.mPresenter = new PresenterInventoryList(fragment);
        fragment.mAdapter = new InventorysAdapter();
        // A tapped row goes to the detail screen as a Serializable extra under "inventory_detail".
        fragment.mAdapter.setOnSelectedChangeListener(new InventorysAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(InventoryBean inventorysBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inventory_detail", inventorysBean);
                fragment.openActivity(InventoryDetailActivity.class, bundle);
            }
        });
        // When the adapter reports that it has no rows, the empty view is shown.
        fragment.mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                fragment.showEmptyDataNoChange();
            }
        });
        // Only year, month and day are read, so clearing the time fields does not change the
        // result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        fragment.mCurrentYear = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so March is read as 2 and becomes 3 here.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        // With month 3 and day 5 this gives a start of "<year>-01-01" and an end of "<year>-3-5";
        // the start is zero-padded and the end is not.
        fragment.inventory_time_start = fragment.mCurrentYear + "-01-01";
        fragment.inventory_time_end = fragment.mCurrentYear + "-" + month + "-" + date;
        fragment.current_time = fragment.mCurrentYear + "-" + month + "-" + date;
    }

    /**
     * onCreate does not run its body directly. It wraps this, the bundle and the join point in a
     * closure, and ScreenAspect.around decides when to run onCreateAroundBody. rethrow lets any
     * Throwable pass through unwrapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The fragment is passed as both the this object and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new InventoryListFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes checked throwables up unchanged instead of wrapping them.
            throw rethrow(throwable);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Returns false for an empty box after showing a toast, so the editor action is not reported
     * as handled.
     */
    private boolean searchgoods() {
        String key = mainCetSearch.getText().toString();
        if (Utils.isNull(key)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        // A non-empty keyword starts a fresh search from page 1.
        searchGoodsList(key);
        return true;
    }
    @Override
    public void initData() {
    }

    @Override
    public void requestData() {
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class has bound the views by this point, so mainCetSearch can be used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Both the IME send action and a hardware Enter key start a search, and the result
                // tells the editor whether the event was used.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    return searchgoods();
                } else if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    return searchgoods();
                }
                return false;
            }
        });
        mainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box triggers a reload, which drops the keyword and shows the
                // unfiltered list; typing alone never searches.
                if (Utils.isNull(mainCetSearch.getText().toString())) {
                    refreshInventorys();
                }
            }
        });
        // Pressing the box's clear control also brings back the unfiltered list.
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                refreshInventorys();
            }
        });
        getActivity().getIntent().getExtras();
        // Without this call onCreateOptionsMenu is not called and the add menu does not appear.
        setHasOptionsMenu(true);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The first load waits for the first layout pass so the list view is measured before rows
        // arrive.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener after its first call, on API 16 and later, keeps later
                    // layout passes from reloading the list.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                refreshInventorysList();
            }
        });
        return view;
    }

    /**
     * The adapter is not cleared here; setUpAdapterData clears it when the response for page 1
     * arrives.
     */
    public void searchGoodsList(String goodsName) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        keyword = goodsName;
        requestInventorysList(keyword, mPage);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_inventory, menu);//添加一个盘点的菜单
    }

    /**
     * 新增+按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add case has no break, so after opening the add screen it falls into the empty
        // default and the parent's handler always runs.
        switch (item.getItemId()) {
           case R.id.menu_add:
               openActivity(AddInventoryActivity.class, new Bundle());
            default:
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Carries the popup's choice back to the fragment, which stores the values and reloads.
     */
    public interface onSureListener {
        void onSure(String startTime, String endTime, String checkStatus, String inventoryStatus);
        void onClear();
    }
    @OnClick({R.id.tv_choose,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // The current filter values are passed in so the popup opens with them
                // preselected.
                showChoose(inventory_time_start, inventory_time_end, current_time, check_status, other_category_id, new onSureListener() {
                    @Override
                    public void onSure(String startTime, String endTime, String checkStatus, String inventoryStatus) {
                        // Stores the chosen filters; refreshData then reloads from page 1 with
                        // them.
                        inventory_time_start = startTime;
                        inventory_time_end = endTime;
                        check_status = checkStatus;
                        other_category_id = inventoryStatus;
                        refreshData();
                    }

                    @Override
                    public void onClear() {
                        // Restores the defaults from onCreate: the first of January of that year
                        // through the date saved as today.
                        inventory_time_start = mCurrentYear + "-01-01";
                        inventory_time_end = current_time;
                        check_status = "";
                        other_category_id = "";
                        refreshData();
                    }
                });
                break;
            case R.id.iv_search://搜索框查询
                hideSoftInput();
                searchgoods();
                break;
        }
    }

    /**
     * 选择列表
     */
    private void showChoose(String inventory_time_start, String inventory_time_end, String current_time,
                            String check_status, String other_category_id, InventoryListFragment.onSureListener listener) {
        // The popup layout is inflated with no parent because the popup window hosts it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_inventory_view, null);
        RadioGroup rg_inventory = contentView.findViewById(R.id.mPayGroup);
        RadioButton rb_inventory_none = contentView.findViewById(R.id.rb_inventory_none);
        RadioButton rb_inventory_all = contentView.findViewById(R.id.rb_inventory_all);
        RadioButton rb_inventory_some = contentView.findViewById(R.id.rb_inventory_some);
        RadioGroup rg_check = contentView.findViewById(R.id.mCheckGroup);
        RadioButton rb_check_none = contentView.findViewById(R.id.rb_check_none);
        RadioButton rb_check_yes = contentView.findViewById(R.id.rb_check_yes);
        RadioButton rb_check_no = contentView.findViewById(R.id.rb_check_no);
        TextView tv_start_time = contentView.findViewById(R.id.tv_start_time);
        TextView tv_end_time = contentView.findViewById(R.id.tv_end_time);
        Button btn_sure = contentView.findViewById(R.id.btn_sure);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        // Maps check_status to a button: "" selects any, "1" selects no, and any other value
        // selects yes; the sure button writes "2" for yes and "1" for no.
        if (RxTool.isEmpty(check_status)) {
            rb_check_none.setChecked(true);
        } else {
            if ("1".equals(check_status)) {
                rb_check_no.setChecked(true);
            } else {
                rb_check_yes.setChecked(true);
            }
        }
        // "3" selects the all button, and any other non-empty value selects the some button, which
        // the sure button writes back as "4".
        if (RxTool.isEmpty(other_category_id)) {
            rb_inventory_none.setChecked(true);
        }else {
            if ("3".equals(other_category_id)){
                rb_inventory_all.setChecked(true);
            }else {
                rb_inventory_some.setChecked(true);
            }
        }
        tv_start_time.setText(inventory_time_start);
        tv_end_time.setText(inventory_time_end);
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker is given "2008-1-1" and the end field's text, and the end
                // picker the start field's text and current_time, so each field's choice depends
                // on the other field.
                TimeUtils.showTimeDialog(getActivity(), "2008-1-1", tv_end_time.getText().toString(), tv_start_time.getText().toString(), new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        tv_start_time.setText(year + "-" + month + "-" + day);
                    }
                });
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeUtils.showTimeDialog(getActivity(), tv_start_time.getText().toString(), current_time, tv_end_time.getText().toString(), new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        tv_end_time.setText(year + "-" + month + "-" + day);
                    }
                });
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the popup first runs the dismiss listener, which restores the full
                // opacity of the main layout.
                mCustomPopWindow.dissmiss();
                if (listener != null) {
                    String checkString = "";
                    if (rb_check_none.isChecked()) {
                        checkString = "";
                    } else {
                        if (rb_check_yes.isChecked()) {
                            checkString = "2";
                        } else {
                            checkString = "1";
                        }
                    }
                    String inventoryString = "";
                    if (rb_inventory_none.isChecked()) {
                        inventoryString = "";
                    }else {
                        if (rb_inventory_all.isChecked()){
                            inventoryString = "3";
                        }else {
                            inventoryString= "4";
                        }
                    }
                    // The field texts are read as displayed, so a picked date comes back in the
                    // year-month-day form the picker produced.
                    listener.onSure(tv_start_time.getText().toString(), tv_end_time.getText().toString(), checkString, inventoryString);
                }
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                if (listener != null) {
                    listener.onClear();
                }
            }
        });
        // A size of -1 by -2 means match parent in width and wrap content in height; the popup
        // drops down under the choose bar.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mRlMain.setAlpha(1.0f);
                    }
                })
                .setView(contentView)
                .size(-1, -2)
                .create()
                .showAsDropDown(cl_choose, 0, 0);
        // The main layout is dimmed while the popup is open and restored to full opacity on
        // dismiss.
        mRlMain.setAlpha(0.2f);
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
        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshInventorys();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }
    }
    private void refreshInventorys() {
        // Clearing the keyword here is what makes the next request unfiltered and switches the
        // empty message to the plain list text.
        keyword = "";
        refreshInventorysList();
    }
    private void refreshInventorysList() {
        mRecyclerView.hideEmptyView();
        // Rows are cleared at once, so old results do not stay on screen while page 1 loads.
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestInventorysList();
    }
    //call requestInventorysList
    private void requestInventorysList() {
        requestInventorysList(keyword, mPage);
    }
    private void requestInventorysList(String keyword, int page) {
        // Every request carries the store id and all the filter fields, so a filter change only
        // takes effect on the next request.
        InventorysModel requestModel = new InventorysModel(page, keyword, other_category_id, UserInfoManager.getStoreId(), check_status, inventory_time_start, inventory_time_end);
        addCommonRequest(mPresenter.request().requestInventoryList(requestModel));
    }
    @Override
    protected void onLoadMore() {
        // More pages load only while the server's total is not reached; a loading row is added as
        // a placeholder until the response arrives.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestInventorysList();
        }
    }
    @Override
    protected void onRequestCallback(int position, String msg) {
        // Request results are handed to the presenter, which calls back the view methods below.
        mPresenter.requestCallback(position, msg);
    }
    /**
     * The subtitle depends on the keyword: a search with no results shows the search-empty text,
     * and an unfiltered list shows the plain empty text.
     */
    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        if (!Utils.isNull(keyword)) {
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
        showEmptyDataNoChange();
    }
    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        // The page numbers from the server replace the local ones, so onLoadMore and showNoMore
        // use the server's view.
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List adapterData) {
        new ArrayList<>();
        // Page 1 replaces earlier results, and later pages append to them.
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
            mInventoryBeans.clear();
        }
        if (adapterData != null && adapterData.size() > 0) {
            for (int i = 0, count = adapterData.size(); i < count; i++) {
                // Each item must be an InventoryBean, or the cast fails.
                InventoryBean inventoryBean = (InventoryBean) adapterData.get(i);
                mInventoryBeans.add(inventoryBean);
            }
        }
        // The adapter is refilled with the full accumulated list, which also removes the loading
        // row; for example, two pages of 20 show 40 rows.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mInventoryBeans);
        mAdapter.notifyDataSetChanged();
    }
    @Subscribe
    public void doAddInventoryEvent(AddInventoryEvent event) {
        refreshInventorysList();
    }
    @Override
    public void showNoMore() {
        // A single page needs no end marker, so the footer is added only after paging.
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
        // The loading placeholder is removed first; if rows remain, a toast is enough, and
        // otherwise the offline view takes the whole list.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }
    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        // A failed request only removes the loading placeholder and keeps the rows already shown.
        dropLoadingRow(mAdapter);
    }
    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        // Retrying from the offline view reloads from page 1 with the current filters.
        refreshInventorysList();
    }
    @Override
    public void refreshData() {
        refreshInventorysList();
    }
    @Override
    public void setCount(int countSum) {
        this.countSum = countSum;

    }
    @Override
    public void closeActivity() {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateAroundBody a way to reach the parent's onCreate, which it cannot
     * call with super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
