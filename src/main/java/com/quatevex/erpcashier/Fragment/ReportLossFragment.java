/*
 * Shows the store's goods list as a paged list that can be filtered by typed keyword, scanned
 * barcode or category, lets the user adjust each item's selected quantity and remark, and confirms
 * a loss report for the selected goods. Each list request is built from the shared keyword, cat_id
 * and mPage fields and handed to addRequest. Replies reach onRequestCallback, which forwards them
 * to PresenterAddInventoryList, built with this fragment as its view. The presenter then calls
 * back setCurrentPageInfo, setUpAdapterData, showNoMore and the tip methods. Scanner results come
 * back through onActivityResult and are turned into a search by dealScanGoodsNumber.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.quatevex.erpcashier.Fragment.inventory.AddInventoryFragment;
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
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.View.dialog.RxEditDialog;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.purchase.GoodsKindsActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;
import com.quatevex.erpcashier.adapter.InventoryGoodsListAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.yolanda.nohttp.tools.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class ReportLossFragment extends BaseDataListFragment implements IViewAddInventoryList, EasyPermissions.PermissionCallbacks {
    /**
     * Request code checked first in onActivityResult; an OK result for it closes the screen.
     */
    private static final int OPEN_INVENTORYSUBMIT = 12315;
    private PresenterAddInventoryList mPresenter;
    private Request mRequest;
    private Response mResponse;
    private CustomPopWindow mCustomPopWindow;


    @BindView(R.id.iv_search)
    ImageView mIvSearch;


    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;

    @BindView(R.id.cl_search)
    LinearLayout mClSearch;

    /**
     * Keyword of the list currently shown; an empty value means the unfiltered list, and
     * showEmptyDataNoChange uses it to choose its empty message.
     */
    private String keyword;

    private String goodsNumber;


    /**
     * Accumulated rows across loaded pages; page 1 replaces it, and later pages append. The
     * adapter is rebuilt from it on each load and on each remark edit.
     */
    private List<MainGoodsListModel.DataBean> mGoodsList = new ArrayList<>();


    InventoryGoodsListAdapter mAdapter;
    /**
     * Request code used only for the external scanner app that openScan starts on SUNMI devices.
     */
    private static final int START_SCAN = 10010;

    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id must be set before the base onCreate, which is handed this value.
        mLayoutId = R.layout.fragment_report_loss;
        super.onCreate(savedInstanceState);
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

        // Each branch updates bean.selectedNum and then registers the bean with addSelectList. For
        // example, with selectedNum 4 and originCount 2, type 3 gives 6, while any other type
        // outside 1 to 3 sets it to 2.
        mAdapter.setOnAmountButtonListener(new InventoryGoodsListAdapter.OnAmountButtonListener() {
            @Override
            public void onAmountChange(int position, int amount, int originCount, MainGoodsListModel.DataBean bean) {//type         1增加数量    2减少数量    3累加输入数量   其他为输入数量
                if (2 == amount) {
                    bean.selectedNum--;
                    mAdapter.addSelectList(bean);
                } else if (1 == amount) {
                    bean.selectedNum++;
                    mAdapter.addSelectList(bean);
                } else if (3 == amount) {
                    bean.selectedNum = bean.selectedNum + originCount;
                    mAdapter.addSelectList(bean);
                } else {
                    bean.selectedNum = originCount;//输入的盘点数量不用累加
                    mAdapter.addSelectList(bean);
                }
            }

            @Override
            public void onChangeRemark(int position, MainGoodsListModel.DataBean bean) {
                showEdit(position, bean);
            }

            @Override
            public void onChange(int position) {
            }
        });

    }

    /**
     * Stores the typed remark on the bean, replaces the same index in mGoodsList and rebuilds the
     * adapter from that list. position must therefore be a valid index into mGoodsList.
     */
    final void showEdit(final int position, final MainGoodsListModel.DataBean model) {
        new RxEditDialog(getContext(), R.style.DialogStyle, "备注", "请输入备注信息", model.remark, new RxEditDialog.OnDialogListener() {
            @Override
            public void onEditText(String remark) {
                model.remark = remark;
                mAdapter.setGoodsRemark(model);
                mGoodsList.set(position, model);
                mAdapter.getAdapterData().clear();
                mAdapter.setAdapterData(mGoodsList);
                mAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Returning the result of searchgoods means an empty box leaves the key event unconsumed,
        // while a real search consumes it.
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override

            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // 如果是回车键或者发送键就执行搜索方法即可
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
                // Once the box is emptied by hand, the full unfiltered list is reloaded, so
                // clearing the text undoes a search.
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

        // The first list load waits until the view has been laid out. On API 16 and above the
        // listener removes itself, so refreshGoods runs once there.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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
     * 执行搜索逻辑
     */
    private boolean searchgoods() {
        // Returns false after a toast when the box is empty, so callers know that no request was
        // sent.
        String search = mainCetSearch.getText().toString();
        if (Utils.isNull(search)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        searchGoodsList(search);
        return true;
    }


    @Override
    public void closeActivity() {

    }

    /**
     * Starts a new search at page 1 without clearing the adapter first. The old rows are replaced
     * when setUpAdapterData receives page 1.
     */
    public void searchGoodsList(String searchKey) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        keyword = searchKey;
        requestGoodssList(searchKey, mPage);
    }

    /**
     * 下拉刷新时初始化商品搜索关键字,而后刷新数据
     */
    private void refreshGoods() {
        // Clearing the keyword makes the following request fetch the whole list, still limited by
        // the selected category.
        this.keyword = "";
        refreshGoodssList();
    }


    /**
     * 刷新商品列表数据(根据关键字)
     */
    private void refreshGoodssList() {
        // Unlike searchGoodsList, this empties the visible rows at once, before the reply arrives.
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
     * A cat_id of 0 with the name "请选择" is the no-category state that onClear restores; the id is
     * sent as its decimal string, for example "0".
     */
    private int cat_id = 0;
    private int parent_id = 0;
    private String cat_name = "请选择";

    private void requestGoodssList(String keyword, int page) {
            // The category travels as text built from cat_id. The store comes from
            // UserInfoManager, and the last argument is empty here, whereas dealScanGoodsNumber
            // passes the scanned code in that position.
            GoodsListModel model = new GoodsListModel(keyword, cat_id + "", page, UserInfoManager.getStoreId(), 1, "");
            addRequest(mRequest.requestMainGoodsList(model));
    }

    /**
     * 没有数据时清空列表
     * 如果没有数据则提示 给出相应提示
     */
    public void showEmptyDataNoChange() {
        // The image is the same in both branches; only the subtitle tells a failed search apart
        // from an empty list.
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        //无法识别商品时提示不同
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
    protected void onPullLoading() {
        // Uses the current box text rather than the keyword field to decide between a full reload
        // and a repeat of the search.
        if (Utils.isNull(mainCetSearch.getText().toString())) {
            refreshGoods();
        } else {
            searchGoodsList(mainCetSearch.getText().toString());
        }
    }

    @Override
    protected void onLoadMore() {
        // Fetches another page only while pages remain. mPage is advanced before the request, and
        // setCurrentPageInfo later overwrites it with the server's values. The ViewModelLoading
        // row added here is discarded when setUpAdapterData rebuilds the adapter data.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestGoodssList();
        }
    }

    @Override
    protected void onRequestCallback(int what, String message) {
        mPresenter.requestCallback(what, message);
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showEmptyTip() {
        showEmptyDataNoChange();
    }

    @Override
    public void setCurrentPageInfo(int page, int totalPage) {
        // Stores the page position reported with a reply; onLoadMore compares these two values to
        // decide whether more pages exist.
        mPage = page;
        mTotalPage = totalPage;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void setUpAdapterData(List list) {
        // Keeps only beans whose is_enable is "1" and whose is_putaway is "0", and skips repeats
        // within this page as judged by contains. For example, a page of three beans where one has
        // is_putaway "1" contributes two rows.
        List<MainGoodsListModel.DataBean> tempGoodList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                MainGoodsListModel.DataBean bean = (MainGoodsListModel.DataBean) it.next();
                if (bean.is_enable.equals("1") && bean.is_putaway.equals("0")) {
                    if (!tempGoodList.contains(bean)) {
                        tempGoodList.add(bean);
                    }
                }
            }
        }
        // Page 1 means a fresh load or a new search, so earlier pages are dropped; later pages are
        // appended to what is already loaded.
        if (mPage == 1) {
            mGoodsList.clear();
        }
        mGoodsList.addAll(tempGoodList);
        // Rebuilding from mGoodsList also removes any loading or no-more marker rows that were in
        // the adapter data.
        mAdapter.getAdapterData().clear();
        mAdapter.setAdapterData(mGoodsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // A single-page result gets no "no more" footer; the footer is shown only after at least
        // one load-more.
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
        // Removes the pending loading row first. If rows are still shown, a toast reports the
        // offline state; an empty list switches to the offline view instead.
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
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the scanner only if the camera permission is among those just granted.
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

    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_CHOOSE_GOODS = 10086;

    /**
     * 申请摄像机权限
     */
    public void requestCameraPermission() {
        // Returns without doing anything when the fragment is detached, since the permission check
        // needs an Activity.
        if (getActivity() == null) {
            return;
        }
        String[] perms = {Manifest.permission.CAMERA};
        // Scans at once when the camera permission is already held; otherwise it asks with a
        // rationale string, and the answer arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this,
                    CommonApplication.getInstance().getResources().getString(R.string.camera_please),
                    REQUEST_CODE_CAMERA, perms);
        }
    }

    private void openScan() {
        if (getActivity() == null) {
            return;
        }

        // On SUNMI devices the external scanner app is started with START_SCAN, and its result is
        // read from a "data" list in onActivityResult. Other devices use the in-app ScanActivity
        // with scan type 1 and REQUEST_CODE_SCAN.
        if (ScanConfig.isSUNMI()) {
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(intent, START_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }


    public interface onSureListener {
        void onSure(int cat_id, int parent_id, String cat_name);

        void onClear();
    }

    /**
     * 选择商品分类
     */
    private void showChoose(int cat_id, int parent_id, String cat_name, final AddInventoryFragment.onSureListener onSureListener) {
        // Builds a popup anchored under mTvChoose that shows the current category name. Tapping
        // the name dismisses the popup and opens GoodsKindsActivity with the current ids. Its OK
        // result reopens this popup through onActivityResult, where the user confirms with the
        // sure button or resets with the clear button.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_goods_view, null);
        TextView tv_goods_kind = contentView.findViewById(R.id.tv_goods_kind);
        Button btn_sure = contentView.findViewById(R.id.btn_sure);
        Button btn_clear = contentView.findViewById(R.id.btn_clear);
        tv_goods_kind.setText(cat_name);
        tv_goods_kind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                Bundle mBundle = new Bundle();
                mBundle.putInt("cat_id",cat_id);
                mBundle.putInt("parent_id",parent_id);
                openActivityForResult(GoodsKindsActivity.class, REQUEST_CODE_CHOOSE_GOODS, mBundle);
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                if (null != onSureListener) {
                    // Passes back the values the popup was opened with, which are the ones chosen
                    // in GoodsKindsActivity when the popup was reopened from onActivityResult.
                    onSureListener.onSure(cat_id, parent_id, cat_name);
                }
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                if (null != onSureListener){
                    onSureListener.onClear();
                }
            }
        });
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity of the main layout, which is dimmed to 0.2 while
                        // the popup is open.
                        mRlMain.setAlpha(1f);
                    }
                }).setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(mTvChoose, 0, 0);
        mRlMain.setAlpha(0.2f);
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.tv_cancel, R.id.tv_choose, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.iv_search:
                // The keyboard is hidden before searching, so the results are not covered.
                hideSoftInput();
                searchgoods();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_choose:
                showChooseDialog(cat_id, parent_id, cat_name);
                break;
            case R.id.tv_next:
                // A confirmation dialog appears only when at least one item is selected; otherwise
                // the user is prompted to select goods.
                if (null != mAdapter.getSelectedGoodsList() && mAdapter.getSelectedGoodsList().size() != 0) {
                    deleteDialog(mAdapter.getSelectedGoodsList());


                } else {
                    showToast("请先选择报损商品！");
                    return;
                }
                break;
        }
    }

    private void deleteDialog(List<MainGoodsListModel.DataBean> beans) {
        // Shows a sure/cancel confirmation. On sure, the dialog closes and the network is checked
        // first; without a connection only a toast is shown.
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setTitle("报损提示");
        rxDialogSureCancel.setContent("是否报损选中的所有商品？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                if (NetUtil.isNetworkAvailable()) {
                    mProgress.show();

                    // 创建定时器TimerTask对象
                    java.util.TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            mProgress.dismiss();
                            showToast("报损成功");
                            finish();
                        }
                    };
                        Timer timer = new Timer();
                        timer.schedule(timerTask, 3000);
                } else {
                    showToast("网络未连接，请检查网络");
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

    private void showChooseDialog(int cat_id, int parent_id, String cat_name) {
        // Sure stores the chosen category and reloads from page 1. Clear restores the no-category
        // state (0, 0, "请选择") and also reloads.
        showChoose(cat_id, parent_id, cat_name, new AddInventoryFragment.onSureListener() {
            @Override
            public void onSure(int cat_id, int parent_id, String cat_name) {
                ReportLossFragment.this.cat_id = cat_id;
                ReportLossFragment.this.parent_id = parent_id;
                ReportLossFragment.this.cat_name = cat_name;
                refreshGoodssList();
            }

            @Override
            public void onClear() {
                ReportLossFragment.this.cat_id = 0;
                ReportLossFragment.this.parent_id = 0;
                ReportLossFragment.this.cat_name = "请选择";
                refreshGoodssList();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code, and for the in-app scanner also by its own
        // result code. The category branch reads the extras without a null check, so it relies on
        // GoodsKindsActivity returning an OK result with a bundle.
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_INVENTORYSUBMIT) {
            finish();
        }

        //扫码回调
        else if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {
            if (data == null) {
                return;
            }
            goodsNumber = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            goodsNumber = dealGoodsNumber(goodsNumber);
            dealScanGoodsNumber(goodsNumber);
        } else if (requestCode == START_SCAN && data != null) {
            // The external scanner returns a serializable list of maps, and only the "VALUE" entry
            // of the first map is used as the code.
            ArrayList<HashMap<String, String>> resultList = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
            if (resultList != null && resultList.size() > 0) {
                HashMap<String, String> dataModel = resultList.get(0);
                goodsNumber = dataModel.get("VALUE");
                dealScanGoodsNumber(goodsNumber);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_GOODS) {
            Bundle mBundle = data.getExtras();
            int cat_id = mBundle.getInt("cat_id");
            int parent_id = mBundle.getInt("parent_id");
            String cat_name = mBundle.getString("cat_name");
            // Reopens the popup with the chosen category rather than applying it directly, so the
            // sure button still has to be pressed.
            showChooseDialog(cat_id, parent_id, cat_name);
        }
    }

    private String dealSearchData(String inputData) {
        // Full-width commas are treated as separators. For each piece, the result of getVeterinary
        // has its full-width brackets made ASCII and the first "(...)" span cut out. For example,
        // "abc（x）d" becomes "abcd", and the first piece that is not empty afterwards is returned.
        String[] split = inputData.replaceAll("，", ",").split(",");
        if (null != split) {
            //替换原内容的中文()为英文()
            String goodsName = "";
            for (String s : split) {
                goodsName = s;
                goodsName = getVeterinary(goodsName);
                goodsName = goodsName.replace("（", "(");
                goodsName = goodsName.replace("）", ")");

                int startIndex = goodsName.indexOf("(");
                int endIndex = goodsName.indexOf(")");
                if (startIndex >= 0 && endIndex >= 0) {
                    goodsName = goodsName.substring(0, startIndex) + goodsName.substring(endIndex + 1);
                }
                if (!Utils.isNull(goodsName)) {
                    return goodsName;
                }
            }
        }
        // Reached only when every piece above comes out empty. Each non-digit becomes a separator,
        // and the first run of exactly 32 digits is turned into "10" plus its first 11 digits, 13
        // characters in all. If no such run exists, the input is returned unchanged.
        String[] splitBarcode = inputData.replaceAll("[^\\d]", ",").split(",");

        if (null != splitBarcode) {
            StringBuffer strNumList = new StringBuffer();
            StringBuffer strOtherCode = new StringBuffer();
            for (int i = 0; i < splitBarcode.length; i++) {
                if (splitBarcode[i].length() == 32) {
                    inputData = strNumList.append("10").append(splitBarcode[i].substring(0, 11)).toString();
                    return inputData;
                } else if (!android.text.TextUtils.isEmpty(splitBarcode[i])) {
                    strOtherCode.append(splitBarcode[i]);
                    strOtherCode.append(",");
                }
            }
            return inputData;
        }

        return "";
    }

    private void dealScanGoodsNumber(String barcode) {
        // Trims the code and strips the byte-order mark U+FEFF when the code starts or ends with
        // one; replace then removes every occurrence of it, not just the leading or trailing one.
        barcode = barcode.trim();
        if (barcode.startsWith("\ufeff")) {
            barcode = barcode.replace("\ufeff", "");
        } else if (barcode.endsWith("\ufeff")) {
            barcode = barcode.replace("\ufeff", "");
        }

        // Shows the code in the search box. An empty result fires the text watcher, which reloads
        // the full list.
        mainCetSearch.setText(barcode);
        GoodsListModel requestModel;
        String barcodeTemp = "";

        if (!Utils.isNull(barcode)) {
            barcodeTemp = dealSearchData(barcode);
        }

        // Searches with the value from dealSearchData when it is non-empty, and with the raw code
        // otherwise. The request always asks for page 1, passes no category and carries the raw
        // code as its last argument.
        requestModel = new GoodsListModel(RxTool.isEmpty(barcodeTemp) ? barcode : barcodeTemp, "", 1, UserInfoManager.getStoreId(), 1, barcode);
        addRequest(mRequest.requestMainGoodsList(requestModel));

    }

}
