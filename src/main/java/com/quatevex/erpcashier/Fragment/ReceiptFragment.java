/*
 * Shows a paged list of receipt records filtered by order number, customer name and a start-to-end
 * date range, and opens the detail or add screens from that list. onCreate passes through
 * ScreenAspect, whose around advice reaches onCreateBody through ReceiptFragmentOnCreateClosure;
 * that body builds the adapter and sets both dates to today. onCreateView writes the zero-padded
 * dates into the date views. onResume, pull-to-refresh and the search button each clear the list,
 * reset page to 1 and call requestReceiptList, which reads the filters back from the views.
 * onRequestCallback parses each reply, fills the adapter and advances page, and onLoadMore keeps
 * requesting while page does not exceed mTotalPage.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.AddReceiptActivity;
import com.quatevex.erpcashier.activity.ReceiptDetailActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.RecipetAdapter;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReceiptFragment extends BaseDataListFragment {
    // Join point describing the execution of onCreate(Bundle), advised by ScreenAspect
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART;

    static {
        // Built once when the class loads, so every onCreate call reuses the same static
        // join-point description.
        Factory factory = new Factory("ReceiptFragment.java", ReceiptFragment.class);
        ON_CREATE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.ReceiptFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 65);
    }

    /**
     * Its trimmed text is passed as the wareId argument of each receipt-list request.
     */
    @BindView(R.id.order_sn)
    CommonEditText mMainCetSearch_sn;
    private RecipetAdapter mAdapter;

    /**
     * Customer-name filter, read and trimmed on every request and cleared in onResume.
     */
    @BindView(R.id.custom_name)
    EditText cName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.add_order)
    TextView addOrder;

    /**
     * The 1-based number of the next page to request. It is reset to 1 on resume, pull and search,
     * and is incremented only after a reply that has rows. It is separate from the inherited
     * mPage, which showNoMore checks.
     */
    private int page;
    private String startDate;

    private Request mRequest;
    private Response mResponse;
    private CollectionAndPaymentModel colleAndPayModel;

    private int mCurrentYear;
    private int mCurrentMonth; // 1-12
    private int mCurrentDay;

    /*选择的时间*/
    private String mStartYear = "2020";
    /**
     * The defaults are replaced with today's date in onCreateBody. The start fields are the lower
     * bound of the end picker, and the end fields are the upper bound of the start picker.
     */
    private String mStartMonth = "1";
    private String mStratDay = "2";
    private String mEndYear = "2020";
    private String mEndMonth = "2";
    private String mEndDay = "2";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The body runs through the ScreenAspect around advice
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The around advice decides whether onCreateBody runs. It reaches it only through
            // ReceiptFragmentOnCreateClosure.run, with the state array in this order.
            aspect.around(new ReceiptFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the caught Throwable, checked or not, without wrapping it; the
            // throw keyword only satisfies the compiler, since the call never returns.
            throw ReceiptFragment.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Runs the onCreate work when ScreenAspect proceeds through ReceiptFragmentOnCreateClosure.
     * super.onCreate must stay first, and mLayoutId is set here, before onCreateView runs.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_receipt;
        mAdapter = new RecipetAdapter();
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // Tapping a row opens ReceiptDetailActivity with that row's data under the key
        // receipt_detail.
        mAdapter.setOnSelectedChangeListener(new RecipetAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(CollectionAndPaymentModel.Data data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("receipt_detail", data);
                openActivity(ReceiptDetailActivity.class, bundle);
            }
        });
        // The time-of-day fields are zeroed, but only year, month and day are read from this
        // calendar.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        mCurrentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-12 strings that the picker
        // and the padding code use.
        mCurrentMonth = c.get(Calendar.MONTH) + 1;
        mCurrentDay = c.get(Calendar.DAY_OF_MONTH);

        mStartYear = mCurrentYear + "";
        mStartMonth = mCurrentMonth + "";
        mStratDay = mCurrentDay + "";

        mEndYear = mCurrentYear + "";
        mEndMonth = mCurrentMonth + "";
        mEndDay = mCurrentDay + "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The calendar is reset to now before going back three months. Calendar clamps the day, so
        // from day 31 of a month it lands on the last day of a shorter target month.
        c.setTime(new Date());
        c.add(Calendar.MONTH, -3);
        startDate = sdf.format(c.getTime());
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any Throwable
     * escape a method that declares none; the declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // A single-digit month or day string gets a leading zero, so "3" and "7" become "03" and
        // "07"; longer strings are kept as they are.
        String mStartDate = mStartYear + "-" + ((mStartMonth.length() == 1 ? "0" + mStartMonth : mStartMonth)) + "-" + (mStratDay.length() == 1 ? "0" + mStratDay : mStratDay);
        tvStartTime.setText(mStartDate);
        String mEndDate = mEndYear + "-" + ((mEndMonth.length() == 1 ? "0" + mEndMonth : mEndMonth)) + "-" + (mEndDay.length() == 1 ? "0" + mEndDay : mEndDay);
        tvEndTime.setText(mEndDate);

        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddReceiptActivity.class);
            }
        });
        mPage = 1;
        // When the adapter reports no data, the list is cleared and the empty view is shown with
        // the subtitle chosen by showEmptyDataNoChange.
        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyDataNoChange();
            }
        });
        return fragmentView;
    }

    /**
     * Sends one page request with a fixed page size of 5 and isReceive "1". The filters are read
     * from the views at call time, so picker changes apply on the next request. The
     * HTTP_GET_RECEIPT_LIST branch of onRequestCallback parses the reply.
     */
    private void requestReceiptList(String wareId) {
        String pageSize = "5";
        String isReceive = "1";
        String customName = cName.getText().toString().trim();
        // This local shadows the startDate field; the request uses the text shown in tvStartTime.
        String startDate = tvStartTime.getText().toString().trim();
        String endDate = tvEndTime.getText().toString().trim();

        addCommonRequest(mRequest.requestReceiptList(
                pageSize,
                page + "",
                isReceive,
                wareId,
                customName,
                startDate,
                endDate));
    }

    @Override
    public void onResume() {
        // Each resume clears both text filters, sets the date pickers' click listeners again and
        // reloads page 1. The chosen dates stay as they are.
        mMainCetSearch_sn.setText("");
        cName.setText("");
        initStartTime();
        initEndTime();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        requestReceiptList(mMainCetSearch_sn.getEditableText().toString().trim());
        super.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setUpAdapterData(List list) {
    }

    @Override
    protected void onPullLoading() {
        // Pull-to-refresh restarts from page 1 with the current filters.
        page = 1;
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        requestReceiptList(mMainCetSearch_sn.getEditableText().toString());
    }

    @Override
    protected void onLoadMore() {
        // With mTotalPage 3, requests continue for pages 2 and 3 and stop once page reaches 4;
        // page grows only on replies that have rows.
        if (page <= mTotalPage) {
            requestReceiptList(mMainCetSearch_sn.getEditableText().toString());
        }
    }

    @Override
    protected void onRequestCallback(int wi, String response) {
        switch (HttpWhat.valueOf(wi)) {
            case HTTP_GET_RECEIPT_LIST: {
                colleAndPayModel = JSON.parseObject(response, CollectionAndPaymentModel.class);
                // An empty or missing data list clears the adapter and shows the empty view
                // instead of advancing page.
                if (colleAndPayModel.getData() != null && colleAndPayModel.getData().size() > 0) {
                    mRecyclerView.hideEmptyView();
                    mTotalPage = colleAndPayModel.getTotal();
                    mAdapter.setAdapterData(colleAndPayModel.getData());
                    mAdapter.notifyDataSetChanged();
                    page++;
                } else {
                    showEmptyTip();
                }
                break;
            }
            case HTTP_GET_RECIPE_ANIMAL_LIST: {
                callbackShouyaoRecipeList(response);
                response.length();
                break;
            }
        }
    }

    /**
     * Parses a recipe-list reply through Response. Both outcomes first set the inherited page info
     * to 0, so on success showNoMore, which skips only page 1, appends its marker.
     */
    private void callbackShouyaoRecipeList(String jsonData) {
        mResponse.responseVerterinaryRecipeList(jsonData, new RequestCallback<VeterinaryRecipeModel>() {
            @Override
            public void onSuccess(VeterinaryRecipeModel result) {
                setCurrentPageInfo(0, 0);
                // Utils.isNull guards against a null list before size is read; an empty result
                // shows the empty tip.
                if (Utils.isNull(result.data) || result.data.size() <= 0) {
                    showEmptyTip();
                    return;
                }
                setUpAdapterData(result.data);
                showNoMore();
            }

            @Override
            public void onFail(String msg) {
                setCurrentPageInfo(0, 0);
                showEmptyTip();
            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void showOfflineTip() {
        // When rows are already shown, only a toast is raised so the list stays visible; otherwise
        // the list's offline view is shown.
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    public void showTip(String tip) {
    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    /**
     * Clears the adapter, then picks the subtitle from the start-date text. It uses search_empty
     * when Utils.isNull rejects that text and emptyList otherwise, and both branches use the same
     * image.
     */
    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        if (!Utils.isNull(tvStartTime.getText().toString())) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        }
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showNoMore() {
        // Page 1 gets no end-of-list marker; any other page appends a ViewModelNoMore row.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_search})
    public void onViewClicked(View view) {
        // When Utils.isDoubleClick returns true, the click is dropped before the list is touched.
        if (Utils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.btn_search) {
            // Search keeps the typed filters and restarts from page 1, as onResume does but
            // without clearing the fields.
            mAdapter.getAdapterData().clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            requestReceiptList(mMainCetSearch_sn.getText().toString().trim());
        }
    }


    /**
     * 选择开始时间
     */
    private void initStartTime() {
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker ranges from year 2008, month 1, day 1 up to the chosen end
                // date, and it opens at the current start date.
                TimeUtils.showTimeDialog(getActivity(), "2008", "1", "1", mEndYear + "", mEndMonth + "", mEndDay + "", mStartYear, mStartMonth, mStratDay, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mStartYear = year;
                        mStartMonth = month;
                        mStratDay = day;
                        // Unlike onCreateView, this writes month and day without a leading zero,
                        // and this text is what requestReceiptList sends as the start date.
                        tvStartTime.setText(mStartYear + "-" + mStartMonth + "-" + mStratDay);
                    }
                });
            }
        });
    }

    /**
     * 选择结束时间
     */
    private void initEndTime() {
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker's minimum is the chosen start date, and its maximum is today's
                // month and day twenty years ahead.
                TimeUtils.showTimeDialog(getActivity(), mStartYear, mStartMonth, mStratDay, (mCurrentYear + 20) + "", mCurrentMonth + "", mCurrentDay + "", mEndYear, mEndMonth, mEndDay, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mEndYear = year;
                        mEndMonth = month;
                        mEndDay = day;
                        tvEndTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);
                    }
                });
            }
        });
    }
}
