/*
 * Shows a paged, filterable stock list. The fragment builds a StoreRequestModel from the keyword,
 * page and filter fields and passes it to PresenterStoreList through addCommonRequest. The
 * presenter answers through the IViewStoreList callbacks, which fill StoreAdapter and the summary
 * text views. Filters sit in fields that every request reads: is_putaway and cat_id come from a
 * popup, is_warning and is_negative_stock from three tab rows, and keyword from the search box. A
 * filter change resets mPage to 1 and reloads, load-more appends the next page, and the first load
 * runs after the root view's first global layout.
 */
package com.quatevex.erpcashier.Fragment.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.IView.IViewStoreList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.RequestModel.StoreRequestModel;
import com.quatevex.erpcashier.Model.ResponseModel.StoreListModel;
import com.quatevex.erpcashier.Presenter.PresenterStoreList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.purchase.GoodsKindsActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends BaseDataListFragment implements IViewStoreList {
    /**
     * Request code used to open GoodsKindsActivity; onActivityResult matches it to read the chosen
     * category.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 12315;
    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.cl_search)
    LinearLayout mClSearch;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_store_amount)
    TextView mTvStoreAmount;
    @BindView(R.id.tv_store_total)
    TextView mTvStoreTotal;
    @BindView(R.id.tv_warn_num)
    TextView mTvWarnNum;
    @BindView(R.id.tv_store_no)
    TextView mTvStoreNo;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.rl_choose)
    RelativeLayout mRlChoose;
    private RadioGroup mPutawayGroup;
    private RadioButton mPutawayAll, mPutawaIs, mPutawayNo;
    private TextView mTvGoodsKind;
    /**
     * Putaway filter sent with each request: -1 when the "all" radio is checked, 0 or 1 for the
     * other two radios; the clear button resets it to -1.
     */
    private int is_putaway = -1;
    /**
     * Category filter sent with each request; it is 0 until GoodsKindsActivity returns a category,
     * and clear sets it back to 0.
     */
    private int cat_id = 0;
    /**
     * Not part of the request model; it is only stored so it can be passed back to
     * GoodsKindsActivity together with cat_id.
     */
    private int parent_id = 0;
    /**
     * A new popup is built on every showChoose call; the popup's buttons dismiss through this
     * field.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Popup content, inflated on the first showChoose and reused after that, so the radio and
     * button references stay valid.
     */
    private View contentView;
    private Button btn_sure, btn_clear;
    /**
     * Current search keyword. It is null until the first refresh or search and "" after
     * refreshPurchases, and it decides which empty message is shown.
     */
    private String keyword;
    private PresenterStoreList mPresenter;
    private StoreAdapter mAdapter;
    /**
     * Rows gathered across pages. It is cleared only when page 1 arrives, and the whole list goes
     * to the adapter after each page.
     */
    private List<StoreListModel.DataBean> mPurcharsesBeans = new ArrayList<>();
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.ll_warn)
    LinearLayout mLlWarn;
    @BindView(R.id.ll_negative)
    LinearLayout mLlNegative;
    @BindView(R.id.line1)
    View line;
    /**
     * The tab row changeBackground last highlighted; null before the first call.
     */
    View temp;
    @BindView(R.id.line2)
    View line2;
    /**
     * -1 means the filter is off; the tab handlers set at most one of these two to 1.
     */
    private int is_negative_stock = -1;
    private int is_warning = -1;
    private int countSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_store_list;
        mPresenter = new PresenterStoreList(this);
        mAdapter = new StoreAdapter(getActivity());
        mAdapter.setOnSelectedChangeListener(new StoreAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StoreListModel.DataBean mResListModel) {
            }


        });
        // When the adapter reports it has no rows, the empty view appears with the message that
        // matches the keyword.
        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyDataNoChange();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A soft-keyboard send action or a hardware Enter starts a search (keyEvent can be
                // null for IME actions). Returning searchgoods' result leaves the event unconsumed
                // when the box is empty.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return searchgoods();

                }
                return false;
            }

        });

        mainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }


            @Override

            public void afterTextChanged(Editable s) {

                // Emptying the box by typing drops the keyword and reloads page 1, the same as the
                // clear control below.
                if (Utils.isNull(mainCetSearch.getText().toString())) {

                    refreshPurchases();
                }

            }
        });
        // The "all" tab starts highlighted, matching the initial -1 of is_warning and
        // is_negative_stock.
        changeBackground(mLlAll, 0);
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                refreshPurchases();
            }
        });

        Bundle bundle = getActivity().getIntent().getExtras();


        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The first list load waits for a layout pass. removeOnGlobalLayoutListener needs API 16,
        // hence the check; once the listener is removed, the reload does not repeat on later
        // layouts.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16) {
                            view.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        refreshPurchasesList();
                    }
                });
        return view;
    }

    /**
     * With an empty box it shows a prompt toast and returns false without a request; otherwise it
     * starts a page-1 search for the text and returns true.
     */
    private boolean searchgoods() {

        String s = mainCetSearch.getText().toString();
        if (Utils.isNull(s)) {
            showToast("请输入搜索关键词！");

            return false;
        }

        searchGoodsList(s);

        return true;
    }

    private void refreshPurchases() {

        keyword = "";

        refreshPurchasesList();

    }


    /**
     * Rows are cleared and mPage set to 1 before the request, so setUpAdapterData treats the reply
     * as the first page.
     */
    private void refreshPurchasesList() {
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();

        mPage = 1;

        requestPurchasesList();

    }

    private void requestPurchasesList() {

        requestPurchasesList(keyword, mPage);

    }

    /**
     * Every filter field is read at request time, so filters must be changed before this is
     * called.
     */
    private void requestPurchasesList(String keyword, int page) {
        StoreRequestModel model = new StoreRequestModel(page, is_putaway, keyword, cat_id, is_negative_stock, is_warning);
        addCommonRequest(mPresenter.request().requestStoreList(model));
    }


    /**
     * Clears the rows and shows the empty view. The subtitle is search_empty when a keyword is set
     * and emptyList otherwise, with the same image in both cases.
     */
    final void showEmptyDataNoChange() {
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
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void closeActivity() {

    }

    /**
     * Unlike refreshPurchasesList, this leaves the old rows on screen; setUpAdapterData replaces
     * them when page 1 comes back.
     */
    public void searchGoodsList(String keyword) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        this.keyword = keyword;
        requestPurchasesList(keyword, mPage);
    }

    @Override
    protected void onPullLoading() {
        if (Utils.isNull(mainCetSearch.getText().toString())) {

            refreshPurchases();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestPurchasesList();
        }
    }

    @Override
    protected void onRequestCallback(int reqType, String code) {
        mPresenter.requestCallback(reqType, code);
    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int curPage, int totalPage) {
        mPage = curPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List list) {
        List<Object> viewModels = new ArrayList<>();
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
            mPurcharsesBeans.clear();
        }

        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                StoreListModel.DataBean bean = (StoreListModel.DataBean) list.get(i);

                mPurcharsesBeans.add(bean);
            }


        }
        // Clearing first also removes the loading or no-more rows added by onLoadMore or
        // showNoMore.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mPurcharsesBeans);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showNoMore() {
        // On page 1 no footer is added, so a single-page list ends without a "no more" row.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String info) {
        showToast(info);
    }

    @Override
    public void showOfflineTip() {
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
        refreshPurchasesList();
    }

    @Override
    public void refreshData() {
        refreshPurchasesList();
    }

    @Override
    public void setCount(int count) {
        countSum = count;
    }

    @Override
    public void setInfo(String s, String s1, String s2, String s3) {
        mTvStoreAmount.setText("库存总货值：" + RxTool.getPriceString(s) + "元");
        mTvStoreTotal.setText(s1);
        mTvStoreNo.setText(s2);
        mTvWarnNum.setText(s3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_GOODS:
                    Bundle bundle = data.getExtras();
                    cat_id = bundle.getInt("cat_id");
                    parent_id = bundle.getInt("parent_id");
                    mTvGoodsKind.setText(bundle.getString("cat_name"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Paints view with gray_main and turns the row highlighted before it white, then tracks view
     * in temp. num sets the divider lines: 0 shows only line2, 1 hides both, 2 shows only line,
     * and any other value leaves them as they are.
     */
    public void changeBackground(View view, int num) {
        if (temp == null) {

            temp = view;
        }

        if (temp != view)

        {
            temp.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        view.setBackgroundColor(getContext().getResources().getColor(R.color.gray_main));
        temp = view;
        if (num == 0) {
            line.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else if (num == 1) {
            line.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (num == 2) {
            line.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_search, R.id.tv_choose, R.id.ll_negative, R.id.ll_warn, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The soft keyboard is hidden before the search starts.
                hideSoftInput();
                searchgoods();
                break;
            case R.id.tv_choose:
                showChoose();
                break;
            case R.id.ll_negative:
                changeBackground(mLlNegative, 2);
                is_warning = -1;
                is_negative_stock = 1;
                refreshData();
                break;
            case R.id.ll_warn://库存预警
                changeBackground(mLlWarn, 1);
                is_warning = 1;
                is_negative_stock = -1;
                refreshData();
                break;
            case R.id.ll_all:
                changeBackground(mLlAll, 0);
                is_negative_stock = -1;
                is_warning = -1;
                refreshData();
                break;
            default:
                break;
        }
    }

    private void showChoose() {

        if (contentView == null) {
            //处理popWindow 显示内容
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_store_view, null);
            mPutawayGroup = (RadioGroup) contentView.findViewById(R.id.mPutawayGroup);
            mPutawayAll = (RadioButton) contentView.findViewById(R.id.rb_all_no_putaway);
            mPutawaIs = (RadioButton) contentView.findViewById(R.id.rb_putaway_is);
            mPutawayNo = (RadioButton) contentView.findViewById(R.id.rb_putaway_no);
            btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
            btn_clear = (Button) contentView.findViewById(R.id.btn_clear);
            mTvGoodsKind = (TextView) contentView.findViewById(R.id.tv_goods_kind);
            // A radio change writes is_putaway at once, but no request is made until sure or clear
            // is pressed.
            mPutawayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.rb_all_no_putaway:
                            is_putaway = -1;
                            break;
                        case R.id.rb_putaway_is:
                            is_putaway = 0;
                            break;
                        case R.id.rb_putaway_no:
                            is_putaway = 1;
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // The radio is checked again from is_putaway on every opening; this also fires the
        // listener above, which writes back the same value.
        switch (is_putaway) {
            case -1:
                mPutawayAll.setChecked(true);
                break;
            case 0:
                mPutawaIs.setChecked(true);
                break;
            case 1:
                mPutawayNo.setChecked(true);
                break;
            default:
                break;
        }
        // The click handlers are set again on each opening and replace the earlier ones. The
        // category row passes the current cat_id and parent_id to GoodsKindsActivity, and the
        // answer comes back through onActivityResult.
        mTvGoodsKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("cat_id", cat_id);
                bundle.putInt("parent_id", parent_id);
                openActivityForResult(GoodsKindsActivity.class, REQUEST_CODE_CHOOSE_GOODS, bundle);
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the putaway and category filters, reloads, and closes the popup; the tab
                // filters and keyword stay as they are.
                is_putaway = -1;
                mPutawayAll.setChecked(true);
                cat_id = 0;
                parent_id = 0;
                mTvGoodsKind.setText("");
                refreshData();
                mCustomPopWindow.dissmiss();

            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only reloads; the filter values were already set by the radio
                // listener and onActivityResult.
                mCustomPopWindow.dissmiss();

                refreshPurchasesList();
            }
        });


        // The popup is assigned here before the user can press either button, so the dismiss calls
        // above find it set.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mRlMain.setAlpha(1.0f);

                    }
                })
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAsDropDown(mRlChoose, 0, 0);//显示PopupWindow
        mRlMain.setAlpha(0.2f);
    }
}
