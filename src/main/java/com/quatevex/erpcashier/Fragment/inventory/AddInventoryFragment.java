/*
 * Lets the user pick goods for a stock count. It loads the store's goods page by page through
 * Request and passes each response to PresenterAddInventoryList. Paging info, rows, empty, offline
 * and no-more states come back through the IViewAddInventoryList methods implemented here and fill
 * InventoryGoodsListAdapter. Each request reads the shared fields keyword and cat_id, which are
 * set by the search box, a barcode scan or the category popup. The adapter's selected goods are
 * sent to InventorySubmitActivity, and an OK result from it closes this screen.
 */
package com.quatevex.erpcashier.Fragment.inventory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.IView.IViewAddInventoryList;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Presenter.PresenterAddInventoryList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.dialog.RxEditDialog;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.Inventory.InventorySubmitActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.purchase.GoodsKindsActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.InventoryGoodsListAdapter;
import com.quatevex.erpcashier.application.CommonApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddInventoryFragment extends BaseDataListFragment implements IViewAddInventoryList, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for InventorySubmitActivity; an OK result under it calls finish() in
     * onActivityResult.
     */
    private static final int OPEN_INVENTORYSUBMIT = 12315;
    /**
     * Request code passed to EasyPermissions when asking for the camera permission.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request code for the scanner started when the ScanConfig check is true; its result is read
     * as a list of maps under the "data" extra.
     */
    private static final int START_SCAN = 10010;
    private PresenterAddInventoryList mPresenter;
    private Request mRequest;
    private Response mResponse;
    /**
     * Last scanned code, kept as read from either scanner result.
     */
    private String goodsNumber;
    /**
     * Goods accepted by setUpAdapterData, accumulated across pages and cleared when page 1
     * arrives; the adapter is always rebuilt from this list.
     */
    private List<MainGoodsListModel.DataBean> mGoodsList = new ArrayList<>();
    /**
     * Current search term sent with every page request; empty means the unfiltered list, and it
     * also decides which empty-view subtitle is shown.
     */
    private String keyword;
    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.cl_search)
    LinearLayout mClSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    InventoryGoodsListAdapter mAdapter;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    private CustomPopWindow mCustomPopWindow;//弹出选择框
    /**
     * Category filter from the popup; 0 with the "请选择" label means no category, and cat_id is sent
     * as a string in each request.
     */
    private int cat_id = 0;
    private int parent_id = 0;
    private String cat_name = "请选择";
    private static final int REQUEST_CODE_CHOOSE_GOODS = 10086;


    @Override
    public void setCount(int count) {

    }

    /**
     * mLayoutId is assigned before the base onCreate runs. The presenter, adapter and its
     * listeners are created here, before onCreateView attaches the search listeners that use them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        mLayoutId = R.layout.fragment_add_inventory;
        super.onCreate(bundle);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mPresenter = new PresenterAddInventoryList(this);
        mAdapter = new InventoryGoodsListAdapter(getActivity());
        mAdapter.setOnEmptyListener(new BaseAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyDataNoChange();
            }
        });
        //设置监听
        mAdapter.setOnAmountButtonListener(new InventoryGoodsListAdapter.OnAmountButtonListener() {
            @Override
            public void onAmountChange(int position, int selectState, int mTempCount, MainGoodsListModel.DataBean model) {
               // Each branch changes the row's count and then re-registers it with addSelectList:
               // 1 adds one, 2 removes one, 3 adds mTempCount, anything else overwrites. For
               // example, with selectedNum 5 and mTempCount 4, state 3 gives 9 and state 0 gives
               // 4.
               if(2 == selectState){
                   model.selectedNum --;
                   mAdapter.addSelectList(model);
               }else if (1 == selectState){
                   model.selectedNum ++;
                   mAdapter.addSelectList(model);
               }else if (3 == selectState){
                   model.selectedNum = model.selectedNum+mTempCount;
                   mAdapter.addSelectList(model);
               }else{
                   model.selectedNum = mTempCount;
                   mAdapter.addSelectList(model);
               }
            }

            @Override
            public void onChange(int d) {
               // The adapter reports the number of distinct selected goods, which is shown in
               // mTvSelect.
               setSelectedGoodsList(d);
            }

            @Override
            public void onChangeRemark(int position,MainGoodsListModel.DataBean model) {
                showEdit(position,model);
            }
        });
    }

    /**
     * Opens a dialog prefilled with the current remark. On confirm it stores the remark on the
     * model, replaces the entry at position in mGoodsList and rebuilds the adapter from the whole
     * list, so position must index mGoodsList.
     */
    final void showEdit(final int position ,final MainGoodsListModel.DataBean model) {
        new RxEditDialog(getContext(), R.style.DialogStyle, "备注", "请输入备注信息", model.remark, new RxEditDialog.OnDialogListener() {
            @Override
            public void onEditText(String result) {
                model.remark = result;
                mAdapter.setGoodsRemark(model);
                mGoodsList.set(position, model);
                mAdapter.getAdapterData().clear();
                mAdapter.setAdapterData(mGoodsList);
                mAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    final void setSelectedGoodsList(int d) {
        mTvSelect.setText("已选中商品：" + d + "种");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views such as mainCetSearch are used only after the base onCreateView has
        // returned the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send on the soft keyboard or a hardware Enter starts a search. The event is
                // consumed only when searchgoods accepted a non-empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return searchgoods();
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
                // Once the box is emptied, by typing or by clear, the unfiltered list is reloaded
                // with keyword reset to "".
                if (Utils.isNull(mainCetSearch.getText().toString())) {
                    refreshGoods();
                }
            }
        });
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                refreshGoods();
            }
        });
        Bundle bundle = getActivity().getIntent().getExtras();
        setHasOptionsMenu(true);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The first load waits for the first global layout. On API 16 and above the listener
        // removes itself, so refreshGoods runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                refreshGoods();
            }
        });

        return view;
    }

    /**
     * Returns false and shows a toast on an empty keyword, so the editor-action handler leaves the
     * key event unconsumed.
     */
    private boolean searchgoods() {
        String keyword = mainCetSearch.getText().toString();
        if (Utils.isNull(keyword)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        searchGoodsList(keyword);
        return true;
    }


    /**
     * Stores the keyword so later pages from onLoadMore use the same term. Old rows stay until
     * page 1 arrives and setUpAdapterData clears mGoodsList.
     */
    public void searchGoodsList(String keyword) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        this.keyword = keyword;
        requestGoodssList(keyword, mPage);
    }

    /**
     * Drops any search term before reloading, so the request lists all goods in the current
     * category.
     */
    private void refreshGoods() {
        keyword = "";
        refreshGoodssList();
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Clears the visible rows at once instead of waiting for the response, then asks for page 1
     * with the current keyword and cat_id.
     */
    private void refreshGoodssList() {
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestGoodssList();
    }

    private void requestGoodssList() {
        requestGoodssList(keyword, mPage);
    }

    /**
     * Builds the request from keyword, cat_id as a string, page and the store id, and hands it to
     * addRequest. The reply arrives in onRequestCallback.
     */
    private void requestGoodssList(String keyword, int page) {
        GoodsListModel model = new GoodsListModel(keyword, cat_id + "", page, UserInfoManager.getStoreId(), 1, "1");
        addRequest(mRequest.requestMainGoodsList(model));
    }

    /**
     * Used both by the adapter's empty listener and by the presenter. A non-empty keyword shows
     * the search-empty subtitle, otherwise the plain empty-list text.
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
    protected void onPullLoading() {
        // Pull-to-refresh repeats whatever the box holds: an empty box reloads everything, text
        // reruns that search from page 1.
        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshGoods();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }
    }

    @Override
    protected void onLoadMore() {
        // Loads only while pages remain. For example, mPage 2 of mTotalPage 3 requests page 3,
        // while 3 of 3 does nothing. The loading row is a placeholder that the next rebuild or
        // dropLoadingRow removes.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestGoodssList();
        }
    }

    @Override
    protected void onRequestCallback(int requestCode, String result) {
        // Every response is routed to the presenter, which decides which view callbacks to invoke.
        mPresenter.requestCallback(requestCode, result);
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int mPage, int mTotalPage) {
        this.mPage = mPage;
        this.mTotalPage = mTotalPage;
    }

    @Override
    public void setUpAdapterData(List mTmpList) {
        List<MainGoodsListModel.DataBean> mTempList = new ArrayList<>();//只保留启用且 is_putaway 为 "0" 的商品
        if (mTmpList != null && mTmpList.size() > 0) {
            for (int i = 0, count = mTmpList.size(); i < count; i++) {
                MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) mTmpList.get(i);
                // Rows failing the filter are dropped silently. A page may therefore add fewer
                // rows than it returned; for example, 10 raw rows with 7 passing grow mGoodsList
                // by 7.
                if (model.is_enable.equals("1") && model.is_putaway.equals("0")) {
                    // contains relies on DataBean equality and removes repeats only within this
                    // batch, not against rows from earlier pages.
                    if (!mTempList.contains(model)) {
                        mTempList.add(model);
                    }
                }
            }
        }
        // Page 1 replaces the list and later pages append. Clearing the adapter data before
        // setAdapterData also drops any loading row added by onLoadMore.
        if (mPage == 1) {
            mGoodsList.clear();
        }
        mGoodsList.addAll(mTempList);
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mGoodsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showNoMore() {
        // The no-more footer is skipped on the first page, so a short single-page list shows no
        // footer.
        if (mPage == 1) return;
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    /**
     * The loading row is removed first. If rows remain, a toast keeps them visible; with nothing
     * loaded the full offline view replaces the list.
     */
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The scanner opens only when CAMERA is among the granted permissions; any other grant
        // shows the camera error.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast(Utils.getString(R.string.camera_error));
    }

    /**
     * Returns quietly when detached. An already granted camera opens the scanner at once;
     * otherwise the rationale text is shown and the answer arrives through the callbacks.
     */
    public void requestCameraPermission() {
        if (getActivity() == null) return;
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, CommonApplication.getInstance().getResources().getString(R.string.camera_please), REQUEST_CODE_CAMERA, perms);
        }
    }

    private void openScan() {
        if (getActivity() == null) {
            return;
        }
        // This branch starts a scanner activity by explicit package and class with its settings
        // button hidden, and its result comes back under START_SCAN.
        if (ScanConfig.isSUNMI()) {
            Intent intent2 = new Intent("com.summi.scan");
            intent2.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent2.putExtra("IS_SHOW_SETTING", false);  //true/false 是否显示设置按钮
            startActivityForResult(intent2, START_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ScanActivity.class);
            // The in-app ScanActivity is started with scan type 1. Its result is matched in
            // onActivityResult by both REQUEST_CODE_SCAN and RESULT_CODE_SCAN.
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }


    /**
     * 展示选项弹框
     */
    private void showChoose(final int cat_id, final int parent_id, final String cat_name, final onSureListener onSureListener) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_goods_view, null);
        TextView tvKinds = (TextView) contentView.findViewById(R.id.tv_goods_kind);
        Button rightBtn = (Button) contentView.findViewById(R.id.btn_sure);
        Button leftBtn = (Button) contentView.findViewById(R.id.btn_clear);
        tvKinds.setText(cat_name);
        // Choosing a kind closes the popup and opens GoodsKindsActivity with the ids shown. Its
        // result reopens this popup with the new values, so nothing is applied until the user
        // confirms.
        tvKinds.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                Bundle bundle = new Bundle();
                bundle.putInt("cat_id", cat_id);
                bundle.putInt("parent_id", parent_id);
                openActivityForResult(GoodsKindsActivity.class, REQUEST_CODE_CHOOSE_GOODS, bundle);
            }
        });
        // Confirm passes back the values the popup was opened with, not the fragment's current
        // fields.
        rightBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                if (onSureListener != null) {
                    onSureListener.onSure(cat_id, parent_id, cat_name);
                }
            }
        });
        leftBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                if (onSureListener != null) {
                    onSureListener.onClear();
                }
            }
        });
        // The popup fills the width and drops below mTvChoose. The main layout is dimmed to 0.2
        // while it is open, and the dismiss listener restores full opacity on every close path.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mRlMain.setAlpha(1f);
                    }
                })
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()//创建弹窗
                .showAsDropDown(mTvChoose, 0, 0);//相对于 mTvChoose 的位置。
        mRlMain.setAlpha(0.2f);
    }

    /**
     * tv_next and tv_select share one branch, both moving on to submission.
     */
    @OnClick({R.id.tv_choose, R.id.iv_search, R.id.tv_next, R.id.iv_scan, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                hideSoftInput();
                searchgoods();
                break;
            case R.id.tv_choose:
                showChooseDialog(cat_id, parent_id, cat_name);
                break;
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.tv_next:
            case R.id.tv_select:
                if (null != mAdapter.getSelectedGoodsList() && mAdapter.getSelectedGoodsList().size() != 0) {
                    Bundle bundle = new Bundle();
                    // The selected list is stored as Serializable, so the list the adapter returns
                    // must be serializable at runtime or the cast fails.
                    bundle.putSerializable(Key.KEY_SELECTED_GOODS.getValue(), (Serializable) mAdapter.getSelectedGoodsList());
                    // 3 is sent only when the last page is loaded and the selection count equals
                    // the number of goods listed. For example, page 2 of 2 with 15 selected and 15
                    // goods gives 3. Anything else gives 4.
                    bundle.putInt("other_category_id", (mPage == mTotalPage && mAdapter.getSelectedGoodsList().size() == mGoodsList.size()) ? 3 : 4);
                    Intent it = new Intent(getActivity(), InventorySubmitActivity.class);
                    it.putExtras(bundle);
                    startActivityForResult(it, OPEN_INVENTORYSUBMIT);
                } else {
                    showToast("请先选择盘点商品！");
                }
                break;
        }
    }

    /**
     * Confirm stores the chosen category and reloads from page 1; clear resets it to 0 and "请选择"
     * and reloads. Either way the current keyword is kept.
     */
    private void showChooseDialog(final int cat_id, final int parent_id, final String cat_name) {
        showChoose(cat_id, parent_id, cat_name, new onSureListener() {
            @Override
            public void onSure(int cat_id, int parent_id, String cat_name) {
                AddInventoryFragment.this.cat_id = cat_id;
                AddInventoryFragment.this.parent_id = parent_id;
                AddInventoryFragment.this.cat_name = cat_name;
                refreshGoodssList();
            }

            @Override
            public void onClear() {
                AddInventoryFragment.this.cat_id = 0;
                AddInventoryFragment.this.parent_id = 0;
                AddInventoryFragment.this.cat_name = "请选择";
                refreshGoodssList();
            }
        });
    }

    public interface onSureListener {
        void onSure(int cat_id, int parent_id, String cat_name);

        void onClear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_INVENTORYSUBMIT) {
            finish();
        } else if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {
            if (data == null) return;
            goodsNumber = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            // The in-app scan result goes through dealGoodsNumber before searching, while the
            // START_SCAN result below is searched as read.
            goodsNumber = dealGoodsNumber(goodsNumber);
            dealScanGoodsNumber(goodsNumber);
        } else if (requestCode == START_SCAN) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The scanner returns a list of maps; only the first entry's "VALUE" is used as
                // the code.
                ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) bundle.getSerializable("data");
                if (list != null && list.size() > 0) {
                    goodsNumber = (String) list.get(0).get("VALUE");
                    dealScanGoodsNumber(goodsNumber);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_GOODS) {
            Bundle bundle = data.getExtras();
            int cat_id = bundle.getInt("cat_id");
            int parent_id = bundle.getInt("parent_id");
            String cat_name = bundle.getString("cat_name");
            // Reopens the popup with the picked category rather than applying it, so confirm is
            // still needed.
            showChooseDialog(cat_id, parent_id, cat_name);
        }
    }

    /**
     * Reduces a scanned code to a search term in two passes. Splitting treats fullwidth commas
     * like commas, and the first piece that is non-empty after getVeterinary and parenthesis
     * removal wins.
     */
    private String dealSearchData(String searchData) {
        String[] strings;
        strings = searchData.replaceAll("，", ",").split(",");
        if (strings != null) {
            for (String string : strings) {
                String str = getVeterinary(string).replace("（", "(").replace("）", ")");
                int start;
                int end;
                start = str.indexOf("(");
                end = str.indexOf(")");
                if (start >= 0 && end >= 0) {
                    // Cuts the first bracketed span, fullwidth brackets included. For example,
                    // "X(12)Y" gives start 1 and end 4, leaving "XY".
                    str = str.substring(0, start) + str.substring(end + 1, str.length());
                }

                if (!Utils.isNull(str)) {
                    return str;

                }
            }
        }
        // Fallback pass: every non-digit becomes a separator, and a digit run of exactly 32 yields
        // "10" plus its first 11 digits. Without such a run the input comes back unchanged.
        strings = searchData.replaceAll("[^\\d]", ",").split(",");
        if (strings != null) {
            StringBuffer str = new StringBuffer();
            StringBuffer strs = new StringBuffer();
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].length() == 32) {
                    return str.append("10").append(strings[i].substring(0, 11)).toString();
                }
                if (!TextUtils.isEmpty(strings[i])) {
                    strs.append(strings[i]).append(",");
                }
            }
            return searchData;
        }
        return "";
    }

    /**
     * A scan searches directly with page 1. It does not go through searchGoodsList, so the keyword
     * and mPage fields are left as they were.
     */
    private void dealScanGoodsNumber(String goodsNumber) {
        String key = goodsNumber.trim();
        // 去掉扫码结果中的 BOM 字符
        if (key.startsWith("\ufeff")) {
            // replace removes every BOM in the string, not only the one at the start or end that
            // triggered the branch.
            key = key.replace("\ufeff", "");
        } else if (key.endsWith("\ufeff")) {
            key = key.replace("\ufeff", "");
        }
        // Writing the code into the box fires the TextWatcher, and an empty key there also
        // triggers refreshGoods.
        mainCetSearch.setText(key);
        String searchData = "";
        if (!Utils.isNull(key)) {
            searchData = dealSearchData(key);
        }
        GoodsListModel model;
        // The cleaned term is used when dealSearchData produced one, otherwise the raw key. The
        // category is sent empty and the raw key is passed as the last argument.
        model = new GoodsListModel(RxTool.isEmpty(searchData) ? key : searchData, "", 1, UserInfoManager.getStoreId(), 1, key);
        addRequest(mRequest.requestMainGoodsList(model));
    }


}
