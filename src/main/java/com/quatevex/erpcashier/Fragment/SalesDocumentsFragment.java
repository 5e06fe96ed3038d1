/*
 * Shows a shop's sales documents as a paged list filtered by a time range and an optional keyword,
 * and opens a document's details on tap. onCreate runs through ScreenAspect's around advice, which
 * calls back into onCreateAroundBody to set up the presenter, adapter, today's range and the two
 * date pickers. Preset radio buttons, the custom-range popup, the search box, pull-to-refresh and
 * load-more all write the shared fields salesdocuments_time_start, salesdocuments_time_end,
 * keyword and mPage, then call requestPurchasesList, which sends them through
 * PresenterSalesDocumentsList. The presenter answers through the IViewSalesDocumentsList methods,
 * which fill the adapter, add footer rows or show empty and offline states.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.IView.IViewSalesDocumentsList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.SalesDocumentsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.Presenter.PresenterSalesDocumentsList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.salesdocuments.SalesDocumentsDetailsActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.SalesDocumentsNewAdapter;
import com.quatevex.erpcashier.event.ReturnGoodsSuccessEvent;
import com.quatevex.erpcashier.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class SalesDocumentsFragment extends BaseDataListFragment implements IViewSalesDocumentsList {

    /**
     * Static join-point description for onCreate, shared by every instance; it must exist before
     * onCreate builds its JoinPoint, so it is filled in the static initializer.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Created in onCreateAroundBody, so every method that touches it relies on onCreate having
     * already run.
     */
    SalesDocumentsNewAdapter mAdapter;
    private PresenterSalesDocumentsList mPresenter;
    /**
     * Holds the count the presenter passes to setCount.
     */
    private int countSum;
    /**
     * Keyword sent with each request; an empty string means no keyword filter and selects the
     * plain empty-list message in showEmptyDataNoChange.
     */
    private String keyword = "";


    @BindView(R.id.rb_choose_week)
    RadioButton mRbChooseWeek;
    @BindView(R.id.rb_choose_month)
    RadioButton mRbChooseMonth;
    @BindView(R.id.rb_choose_year)
    RadioButton mRbChooseYear;
    @BindView(R.id.rb_choose_today)
    RadioButton mRbChooseToday;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    private CustomPopWindow mCustomPopWindow;
    @BindView(R.id.mRadioGropu)
    RadioGroup mRadioGropu;
    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Reassigned each time showChoose inflates a popup, so the picker callbacks always write into
     * the views of the popup opened most recently.
     */
    TextView tv_start_time, tv_end_time;
    @BindView(R.id.cl_choose)
    LinearLayout cl_choose;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;

    /**
     * Holds every page loaded so far; setUpAdapterData clears it on page 1 and appends later
     * pages, then hands the whole list to the adapter.
     */
    private List<SalesDocumentsBean> mSalesDocumentsBeans = new ArrayList<>();

    /**
     * Callbacks from the custom-range popup: onSure gets the start and end text shown in the
     * popup, onClear is called when the user presses Clear.
     */
    public interface onSureListener {
        void onSure(String str, String str2);

        void onClear();
    }

    public SalesDocumentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Current date parts, with the month stored 1-based; they are rebuilt before each preset range
     * is computed.
     */
    int mCurrentYear;
    int mCurrentMonth;
    int mCurrentDay;
    int mCurrentHour;
    int mCurrentMinute;
    int mCurrentSecond;
    /**
     * Range strings in "year-month-day hh:mm:ss" form with no zero padding; current_time is always
     * the end of today.
     */
    private String salesdocuments_time_start, salesdocuments_time_end, current_time;

    private static void initStaticParts() {
        Factory factory = new Factory("SalesDocumentsFragment.java", SalesDocumentsFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.SalesDocumentsFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 94);
    }

    /**
     * Body of onCreate, run from the ScreenAspect around advice through
     * SalesDocumentsFragmentOnCreateClosure. It is static, so it reaches super.onCreate only through
     * superOnCreate.
     */
    static final void onCreateAroundBody(final SalesDocumentsFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through superOnCreate because this static body cannot call super.onCreate directly.
        fragment.superOnCreate(savedInstanceState);
        fragment.mLayoutId = R.layout.fragment_sales_documents_list;
        fragment.mPresenter = new PresenterSalesDocumentsList(fragment);
        fragment.mAdapter = new SalesDocumentsNewAdapter();
        // A tapped row puts the whole bean into the bundle under KEY_ORDER_NUMBER and opens the
        // details screen with it.
        fragment.mAdapter.setOnSelectItemClickListener(new SalesDocumentsNewAdapter.onSelectItemClickListener() {
            @Override
            public void selectItem(SalesDocumentsBean salesDocument) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Key.KEY_ORDER_NUMBER.getValue(), salesDocument);
                fragment.openActivity(SalesDocumentsDetailsActivity.class, bundle);
            }
        });
        // When the adapter reports no rows, the fragment clears it and shows the empty view with a
        // subtitle that depends on keyword.
        fragment.mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                fragment.showEmptyDataNoChange();
            }
        });

        // The date fields are first read when the fragment is created. Each preset selection
        // reads them and current_time again.
        final Calendar c = Calendar.getInstance();
        fragment.mCurrentYear = c.get(Calendar.YEAR);
        fragment.mCurrentMonth = c.get(Calendar.MONTH) + 1;
        fragment.mCurrentDay = c.get(Calendar.DAY_OF_MONTH);
        fragment.mCurrentHour = c.get(Calendar.HOUR_OF_DAY);
        fragment.mCurrentMinute = c.get(Calendar.MINUTE);
        fragment.mCurrentSecond = c.get(Calendar.SECOND);

        // Default range is the whole of today, for example the fifth day of the third month gives
        // "-3-5 00:00:00" to "-3-5 23:59:59" after the year.
        fragment.salesdocuments_time_start = fragment.mCurrentYear + "-" + fragment.mCurrentMonth + "-" + fragment.mCurrentDay + " 00:00:00";
        fragment.salesdocuments_time_end = fragment.mCurrentYear + "-" + fragment.mCurrentMonth + "-" + fragment.mCurrentDay + " 23:59:59";
        fragment.current_time = fragment.mCurrentYear + "-" + fragment.mCurrentMonth + "-" + fragment.mCurrentDay + " 23:59:59";

        // The pickers are built here, before any popup exists, and only find their target views
        // through the tv_start_time and tv_end_time fields later.
        fragment.initDateStartPicker();
        fragment.initDateEndPicker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate 经 ScreenAspect 环绕执行
        try {
            // The JoinPoint and the state array carry this fragment and the bundle so that the
            // closure can run onCreateAroundBody when the advice proceeds.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            Object[] state = {this, savedInstanceState, joinPoint};
            ScreenAspect.aspectOf().around(new SalesDocumentsFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice on unchanged, without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // A member_detail extra preloads the search box and keyword with that member's mobile
        // number, so the first request is already filtered by it.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("member_detail")) {
            MembersListModel.DataBean memberDetail = (MembersListModel.DataBean) bundle.get("member_detail");
            mainCetSearch.setText(memberDetail.mobile);
            keyword = memberDetail.mobile;
        }

        // Each preset selection rereads the clock, so a screen left open across midnight still
        // computes its range from the current day.
        mRadioGropu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Calendar calendar = Calendar.getInstance();
                mCurrentYear = calendar.get(Calendar.YEAR);
                mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
                mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
                current_time = mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + " 23:59:59";
                // A checkedId of -1, sent when clearCheck runs, matches no case and only refreshes
                // current_time.
                switch (checkedId) {
                    case R.id.rb_choose_today:
                        // The isChecked guards keep a range from being applied unless that button
                        // is really the checked one.
                        if (mRbChooseToday.isChecked()) {

                            salesdocuments_time_start = mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + " 00:00:00";
                            salesdocuments_time_end = mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + " 23:59:59";
                            refreshPurchasesList();
                        }
                        break;
                    case R.id.rb_choose_week:
                        //周中的某一天是位于一周中的第几天,从周日开始算起.其中,周日是一周的第一天,周一是一周的第二天,依此类推,周六是每周的第七天.
                        //这里每周从星期一算起
                        if (mRbChooseWeek.isChecked()) {

                            //设置一天的开始时间为 0分
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.clear(Calendar.MINUTE);
                            calendar.clear(Calendar.SECOND);
                            calendar.clear(Calendar.MILLISECOND);

                            calendar.setFirstDayOfWeek(Calendar.MONDAY);
                            // With Monday as the first day of the week, this moves the calendar
                            // back to the Monday of the current week; on a Thursday the start is
                            // three days earlier.
                            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                            salesdocuments_time_start = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE) + " 00:00:00";
                            salesdocuments_time_end = current_time;
                            refreshPurchasesList();
                        }
                        break;
                    case R.id.rb_choose_month:
                        if (mRbChooseMonth.isChecked()) {
                            //设置一天的开始时间为 0分
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.SECOND, 00);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.MILLISECOND, 00);

                            // Month start is day 1 of the current month, ending at the end of
                            // today.
                            salesdocuments_time_start = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-1 00:00:00";
                            salesdocuments_time_end = current_time;
                            refreshPurchasesList();
                        }
                        break;
                    case R.id.rb_choose_year:

                        if (mRbChooseYear.isChecked()) {
                            //设置一天的开始时间为 0分
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.SECOND, 00);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.MILLISECOND, 00);

                            // Year start is the first day of the current year, ending at the end
                            // of today.
                            salesdocuments_time_start = calendar.get(Calendar.YEAR) + "-1-1 00:00:00";
                            salesdocuments_time_end = current_time;
                            refreshPurchasesList();
                        }
                        break;

                }
            }
        });
        // Checking Week after the listener is attached makes the change fire the listener, which
        // sets this week's range and sends the first request.
        mRbChooseWeek.setChecked(true);

    }

    /**
     * Returns false and shows a toast when the box is empty, otherwise starts a page-1 search and
     * returns true.
     */
    private boolean searchgoods() {
        String key = mainCetSearch.getText().toString();
        if (Utils.isNull(key)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        searchGoodsList(key);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME Send action or an Enter key event starts a search; the return
                // value tells the editor whether the event was handled.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    return searchgoods();
                }
                return false;
            }
        });

        //TextWatcher 就是当文字改变不论手动输入还是直接赋值都会被调用
        mainCetSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever the text becomes empty, whether typed or set in code, the keyword is
                // dropped and the unfiltered list is reloaded.
                String key = mainCetSearch.getText().toString();
                if (Utils.isNull(key)) {
                    refreshPurchases();
                }
            }
        });
        // The box's clear control also reloads the unfiltered list.
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                refreshPurchases();
            }
        });
        return view;
    }

    /**
     * 搜索单据列表
     *
     * @param keyWord 搜索关键词
     */
    public void searchGoodsList(String keyWord) {
        // Resets to page 1 and stores the keyword so later load-more and retry requests keep the
        // same filter; old rows are replaced when setUpAdapterData receives page 1.
        mRecyclerView.hideEmptyView();
        mPage = 1;
        keyword = keyWord;
        requestPurchasesList(keyWord, mPage);
    }

    @OnClick({R.id.iv_search, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideSoftInput();//关闭软键盘
                searchgoods();
                break;
            case R.id.tv_choose:
                // Opens the range popup with the current range; the popup reports back through the
                // onSureListener below.
                showChoose(salesdocuments_time_start, salesdocuments_time_end, current_time, new onSureListener() {
                    @Override
                    public void onSure(String time_start, String time_end) {
                        // clearCheck unchecks every preset so none appears active while a custom
                        // range is in use.
                        mRadioGropu.clearCheck();
                        salesdocuments_time_start = time_start;
                        salesdocuments_time_end = time_end;
                        refreshData();
                    }

                    @Override
                    public void onClear() {
                        // Clear returns to the week preset, whose listener sets this week's range
                        // and reloads.
                        mRbChooseWeek.setChecked(true);

                    }
                });
                break;
        }
    }


    /**
     * Builds the range popup below cl_choose; time_start and time_end are kept so that dismissing
     * the popup restores them.
     */
    private void showChoose(String time_start, String time_end, String current_time, onSureListener onSureListener) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.choose_time_view, null);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        Button btn_clear = view.findViewById(R.id.btn_clear);

        // Start and end views show the current range fields, which the pickers then overwrite on
        // each selection.
        tv_start_time.setText(salesdocuments_time_start);
        tv_end_time.setText(salesdocuments_time_end);

        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker1.show(tv_start_time.getText().toString());
            }
        });

        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker2.show(tv_end_time.getText().toString());
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before onSure runs, so the dismiss listener restores the
                // old range first and onSure then applies the chosen one.
                mCustomPopWindow.dissmiss();
                if (onSureListener != null) {
                    onSureListener.onSure(tv_start_time.getText().toString(), tv_end_time.getText().toString());
                }
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                if (onSureListener != null) {
                    onSureListener.onClear();
                }
            }
        });
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        salesdocuments_time_start = time_start;
                        salesdocuments_time_end = time_end;
                        mRlMain.setAlpha(1f);
                    }
                })
                .setView(view)
                .size(-1, -2)
                .create()
                .showAsDropDown(cl_choose, 0, 0);

        // Dims the main layout while the popup is open; the dismiss listener sets it back to full
        // opacity.
        mRlMain.setAlpha(0.2f);
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onPullLoading() {
        // Pull-to-refresh keeps a typed keyword by searching again, and otherwise reloads without
        // any keyword.
        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshPurchases();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }
    }

    private void refreshPurchases() {
        keyword = "";
        refreshPurchasesList();
    }

    /**
     * 刷新单据列表
     */
    private void refreshPurchasesList() {
        // Clears the shown rows at once, before the response arrives, and restarts at page 1 with
        // the current keyword and range.
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestPurchasesList();
    }

    /**
     * 请求单据列表
     */
    private void requestPurchasesList() {
        requestPurchasesList(keyword, mPage);
    }

    @Subscribe
    public void doReturnGoodsSuccessEvent(ReturnGoodsSuccessEvent event) {
        refreshData();
    }

    private void requestPurchasesList(String keyword, int page) {


        // The shop id is sent as a string together with the keyword, page and range fields as they
        // stand when the request is built.
        SalesDocumentsListModel model = new SalesDocumentsListModel(keyword, page, UserInfoManager.getShopId() + "", salesdocuments_time_start, salesdocuments_time_end);

        // addCommonRequest registers the call; its result comes back through onRequestCallback to
        // the presenter.
        addCommonRequest(mPresenter.request().requestSalesDocumentsList(model));
    }

    @Override
    protected void onLoadMore() {
        // Only loads when pages remain; mPage is advanced first, and setCurrentPageInfo later
        // overwrites it with the page the server reports.
        if (mPage < mTotalPage) {
            mPage++;
            ViewModelLoading viewModelLoading = new ViewModelLoading();
            // A loading row is shown at the end of the list until setUpAdapterData replaces the
            // data or dropLoadingRow removes it.
            mAdapter.getAdapterData().add(viewModelLoading);
            mAdapter.notifyDataSetChanged();
            requestPurchasesList();
        }
    }

    @Override
    protected void onRequestCallback(int requestId, String methodName) {
        mPresenter.requestCallback(requestId, methodName);
    }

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
    public void setCurrentPageInfo(int page, int totalPage) {
        mPage = page;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List list) {
        // Page 1 discards everything collected earlier, so a new search or range never mixes with
        // older results.
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
            mSalesDocumentsBeans.clear();
        }
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SalesDocumentsBean orderListModel = (SalesDocumentsBean) list.get(i);
                mSalesDocumentsBeans.add(orderListModel);
            }
        }
        // Replacing the adapter data with the full collected list also removes any loading or
        // no-more footer added before.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mSalesDocumentsBeans);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showNoMore() {
        // No footer is added on page 1, where the list is already complete.
        if (mPage == 1) {
            return;
        }
        ViewModelNoMore viewModelNoMore = new ViewModelNoMore();
        mAdapter.getAdapterData().add(viewModelNoMore);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showOfflineTip() {
        // The loading row is removed first, so the size check below counts only data rows: with
        // rows left a toast is shown, otherwise the full offline view.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        dropLoadingRow(mAdapter);
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        // Retrying from the offline view reloads page 1 with the same keyword and range.
        refreshPurchasesList();
    }

    @Override
    public void refreshData() {
        refreshPurchasesList();
    }

    @Override
    public void setCount(int countSum) {
        this.countSum = countSum;
    }

    private void initDateStartPicker() {
        // Selections go straight into the range field and the start view of the popup opened most
        // recently.
        customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Picking a start or end time updates the request range at once. Dismissing the
                // popup restores the range it opened with unless Sure applies the new one.
                salesdocuments_time_start = time;
                tv_start_time.setText(time);
            }
        }, "2000-11-29 22:54:29", "2099-11-29 22:54:40");
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
    }

    private void initDateEndPicker() {
        // Same as the start picker, but writes the end of the range and the end view.
        customDatePicker2 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                salesdocuments_time_end = time;
                tv_end_time.setText(time);
            }
        }, "2000-11-29 22:54:29", "2099-11-29 22:54:40");
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Lets the static onCreateAroundBody reach Fragment's own onCreate.
        super.onCreate(savedInstanceState);
    }
}
