/*
 * Lists payment orders page by page and lets the user filter them by order number, name, and start
 * and end dates chosen in pickers. onCreate builds the adapter and records today's date, and
 * onCreateView writes the dates into the two labels. onResume clears the number and name filters
 * and the list, then loads page 1, so the first load and every return to the screen start fresh.
 * requestPaymentList reads the current filter views and queues the request, and onRequestCallback
 * puts the parsed rows into the adapter and advances page. Tapping a row opens its detail screen
 * with the row passed as a serializable extra.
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

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.AddPaymentOrderActivity;
import com.quatevex.erpcashier.activity.PaymentDetailActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.PayRecipetAdapter;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.util.Calendar;
import java.util.List;

/**
 * 付款单列表（list_type "-1"，每页 5 条），按单据编号、供应商名称和日期筛选；与收款单列表 ReceiptFragment 相同
 */
public class PaymentOrderFragment extends BaseDataListFragment {

    /**
     * Order number filter. Its text is passed as listSn to every request.
     */
    @BindView(R.id.order_sn)
    CommonEditText mMainCetSearch_sn;
    /**
     * Name filter, read at request time. It is bound to the custom_name id.
     */
    @BindView(R.id.custom_name)
    EditText cName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.add_order)
    TextView addOrder;

    private PayRecipetAdapter mAdapter;
    //下一次请求的页码
    private int page;
    private Request mRequest;

    /**
     * Today's date as numbers, with the month already 1-based. Used for the default dates and for
     * the end picker's upper bound.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;

    /*选择的时间*/
    private String mStartYear;
    /**
     * Picked date parts are kept as strings because the picker takes and returns strings.
     * mStratDay holds the start day.
     */
    private String mStartMonth;
    private String mStratDay;
    private String mEndYear;
    private String mEndMonth;
    private String mEndDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the lifecycle runs before onCreateView.
        mLayoutId = R.layout.fragment_payment_order;
        mAdapter = new PayRecipetAdapter();
        mRequest = Request.getInstance();
        // Tapping a row opens the detail screen with that row's data under receipt_detail.
        mAdapter.setOnSelectedChangeListener(new PayRecipetAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(CollectionAndPaymentModel.Data data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("receipt_detail", data);
                openActivity(PaymentDetailActivity.class, bundle);
            }
        });
        Calendar c = Calendar.getInstance();
        mCurrentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added.
        mCurrentMonth = c.get(Calendar.MONTH) + 1;
        mCurrentDay = c.get(Calendar.DAY_OF_MONTH);

        // Start and end both default to today.
        mStartYear = mCurrentYear + "";
        mStartMonth = mCurrentMonth + "";
        mStratDay = mCurrentDay + "";

        mEndYear = mCurrentYear + "";
        mEndMonth = mCurrentMonth + "";
        mEndDay = mCurrentDay + "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // A single-digit month or day gets a leading zero. For example, month 3 and day 7 become
        // 03 and 07.
        String mStartDate = mStartYear + "-" + ((mStartMonth.length() == 1 ? "0" + mStartMonth : mStartMonth)) + "-" + (mStratDay.length() == 1 ? "0" + mStratDay : mStratDay);
        tvStartTime.setText(mStartDate);
        String mEndDate = mEndYear + "-" + ((mEndMonth.length() == 1 ? "0" + mEndMonth : mEndMonth)) + "-" + (mEndDay.length() == 1 ? "0" + mEndDay : mEndDay);
        tvEndTime.setText(mEndDate);

        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddPaymentOrderActivity.class);
            }
        });
        // mPage, which showNoMore checks, is separate from page, the next page to request.
        mPage = 1;
        // When the adapter reports that it has become empty, the empty view is shown.
        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyDataNoChange();
            }
        });
        return fragmentView;
    }

    /**
     * 请求付款单列表
     */
    private void requestPaymentList(String listSn) {
        // Page size and list type are fixed strings. The date filters are read from the labels
        // exactly as shown.
        String pageSize = "5";
        String isReceive = "-1";
        String customName = cName.getText().toString().trim();
        String startDate = tvStartTime.getText().toString().trim();
        String endDate = tvEndTime.getText().toString().trim();

        // page is read as it stands, so callers must set or reset it before calling.
        addCommonRequest(mRequest.requestReceiptList(
                pageSize,
                page + "",
                isReceive,
                listSn,
                customName,
                startDate,
                endDate));
    }

    @Override
    public void onResume() {
        // 从新增付款单返回时重新加载
        mMainCetSearch_sn.setText("");
        cName.setText("");
        // The date click listeners are set again on every resume. The date labels and picked
        // values are kept, so only the number and name filters are reset.
        initStartTime();
        initEndTime();
        // The list is cleared and page reset before the request, so rows from before the pause
        // never mix with the new page 1.
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        // The order number was just cleared, so this request carries an empty number filter.
        requestPaymentList(mMainCetSearch_sn.getEditableText().toString().trim());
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
        // Pull-to-refresh starts again from page 1 with the current filters.
        page = 1;
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        requestPaymentList(mMainCetSearch_sn.getEditableText().toString());
    }

    @Override
    protected void onLoadMore() {
        // page is the next page to fetch and goes up after each non-empty reply. With mTotalPage
        // 3, pages 2 and 3 load, and a call at page 4 does nothing.
        if (page <= mTotalPage) {
            requestPaymentList(mMainCetSearch_sn.getEditableText().toString());
        }
    }

    @Override
    protected void onRequestCallback(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_RECEIPT_LIST:
                CollectionAndPaymentModel model = JSON.parseObject(response, CollectionAndPaymentModel.class);
                // A missing or empty data list goes to showEmptyTip, which clears the adapter, so
                // an empty later page also removes rows already shown.
                if (model.getData() != null && model.getData().size() > 0) {
                    mRecyclerView.hideEmptyView();
                    // mTotalPage is taken from the reply's total and bounds onLoadMore.
                    mTotalPage = model.getTotal();
                    mAdapter.setAdapterData(model.getData());
                    mAdapter.notifyDataSetChanged();
                    // page advances only on a non-empty reply, so an empty page is requested again
                    // next time.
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
    public void setCurrentPageInfo(int currentPage, int totalPage) {
        mPage = currentPage;
        mTotalPage = totalPage;
    }

    @Override
    public void showOfflineTip() {
        // With rows already on screen a toast is enough. With none, the offline view takes the
        // list's place.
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

    public void showEmptyDataNoChange() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        // Chooses the search-empty subtitle when the start date label has text, and the plain
        // empty-list subtitle otherwise. The image is the same either way.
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
        // No marker row while mPage is 1. onCreateView sets mPage to 1, and only
        // setCurrentPageInfo changes it.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_search})
    public void onViewClicked(View view) {
        // Ignores a tap that Utils.isDoubleClick flags as a repeat.
        if (Utils.isDoubleClick()) {
            return;
        }
        // Search clears the list and restarts at page 1 with the trimmed order number.
        if (view.getId() == R.id.btn_search) {
            mAdapter.getAdapterData().clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            requestPaymentList(mMainCetSearch_sn.getText().toString().trim());
        }
    }

    /**
     * 选择开始时间
     */
    private void initStartTime() {
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The allowed range runs from a fixed earliest date to the currently chosen end
                // date, and the dialog opens on the current start. The end date is read when the
                // label is tapped, so a newly picked end date narrows this range.
                TimeUtils.showTimeDialog(getActivity(), "2008", "1", "1", mEndYear + "", mEndMonth + "", mEndDay + "", mStartYear, mStartMonth, mStratDay, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mStartYear = year;
                        mStartMonth = month;
                        mStratDay = day;
                        // Stored and shown exactly as the picker returns them. Unlike
                        // onCreateView, no zero padding is added here.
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
                // The range runs from the chosen start date to 20 years after today, and the
                // dialog opens on the current end date.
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
