/*
 * Shows the shop's goods list and keeps the cashier's chosen goods, with their quantities, in
 * selectedGoodsList. The same list instance is handed to the adapter and passed to MainActivity
 * after every change to refresh the total. Category browsing, text search and barcode scans set
 * keyword, cat_id and isScanResult, then call requestGoodsList. requestGoodsList tries the local
 * database first and otherwise sends a request through the presenter, whose results return through
 * the IViewMainGoodsList methods. Scanning one row's label runs in steps: onScanChange stores the
 * row, the camera permission is checked, and onActivityResult hands the scanned text to
 * dealScanData.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.quatevex.common.Other.CommonEvent;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.EventWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.IView.IViewMainGoodsList;
import com.quatevex.erpcashier.Interface.OnAddGoodsListener;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Presenter.PresenterMainGoodsList;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.View.editnum.EditCountDialog;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;
import com.quatevex.erpcashier.activity.GoodsDetailActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.PicturePreviewActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.adapter.GoodsListAdapter;
import com.quatevex.erpcashier.event.GoodsClearChangeEvent;
import com.quatevex.erpcashier.event.GoodsPicChangeEvent;
import com.quatevex.erpcashier.oss.OssService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class MainGoodsListFragment extends BaseDataListFragment implements IViewMainGoodsList, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.fragment_main_goods_list_layout_category)
    LinearLayout fragmentMainGoodsListLayoutCategory;
    @BindView(R.id.fragment_main_goods_list_tv_category)
    TextView fragmentMainGoodsListTvCategory;
    private GoodsListAdapter mAdapter;
    private PresenterMainGoodsList mPresenter;

    /**
     * cat_id and keyword are the two inputs requestGoodsList reads. goodsNummbers is the extra
     * barcode text saved with each goods row and passed to GoodsUtils.dealGoods. It is reset to ""
     * for plain browsing and for local kind-list hits.
     */
    private String cat_id, keyword, scanContent, goodsNummbers;
    /**
     * Set only by scanGoodsList and cleared by category refresh and text search. It turns
     * pull-to-refresh into a no-reload call, enables the no-match dialog in searchFailed, and
     * gates setDealSearchText.
     */
    private boolean isScanResult = false;
    /**
     * The cart. The adapter holds the same instance, so any in-place change shows on the next
     * notify. When the list is replaced, the new instance must be passed to setSelectedGoodsList
     * again.
     */
    List<MainGoodsListModel.DataBean> selectedGoodsList;
    private List<MainGoodsListModel.DataBean> scanResultGoodsList, kindsScanGoodsList;
    /**
     * Row and image URL of the last preview opened, so a picture change redraws only that row.
     */
    int mSelectPos;
    String mSelectUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_main_goods_list;
        mPresenter = new PresenterMainGoodsList(this);
        mAdapter = new GoodsListAdapter(getContext(), true);
        mAdapter.setOnGoodsImgClickListener(new GoodsListAdapter.GoodsImgClickListener() {
            @Override
            public void goodsImgClick(int pos, MainGoodsListModel.DataBean model) {
                mSelectPos = pos;
                mSelectUrl = OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, model.ratio);
                Intent peopleIntent = new Intent(getActivity(), PicturePreviewActivity.class);
                peopleIntent.putExtra("group", false);
                peopleIntent.putExtra("picture_path", mSelectUrl);
                peopleIntent.putExtra("defaultImg", GoodsUtils.getDefaultImg(model.cat_id));
                // Same key as the URL parts, written as shopId/sku_id_ratio; for example shop 7,
                // sku 100, ratio 1 gives "7/100_1".
                peopleIntent.putExtra("img_name", new StringBuffer().append(UserInfoManager.getShopId()).append("/").append(model.sku_id).append("_").append(model.ratio).toString());
                // PICTURE_CHANGE matches neither scanner code in onActivityResult, so its result
                // goes to super.
                startActivityForResult(peopleIntent, PicturePreviewActivity.PICTURE_CHANGE);
            }
        });
        mAdapter.setOnSelectedChangeListener(new GoodsListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(MainGoodsListModel.DataBean model, int selectedNum) {
                // Remove-then-add keeps one entry per goods, by equals, and moves the changed item
                // to the end. A count of 0 leaves it removed.
                selectedGoodsList.remove(model);
                model.selectedNum = selectedNum;
                if (selectedNum != 0) {
                    selectedGoodsList.add(model);
                }

                ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
            }

            @Override
            public void onValueClick(MainGoodsListModel.DataBean model, int pos, int purchase_limit, int stock) {
                showEdit(model, pos, purchase_limit, stock);
            }

            @Override
            public void onScanChange(MainGoodsListModel.DataBean model, int pos, int state) {
                MainGoodsListFragment.this.onScanChange(model, pos, state);
            }

            @Override
            public boolean canAdd(MainGoodsListModel.DataBean model, int canAddNum) {
                return true;
            }
        });
        mAdapter.setOnAddGoodsListener(new OnAddGoodsListener() {
            @Override
            public void onAddGoods(View viewStartAnim) {
                ((MainActivity) getActivity()).onAddGoodsToCart(viewStartAnim);
            }
        });
        mAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(MainGoodsListModel.DataBean goodsDetail) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("no_goods_price", true);
                bundle.putSerializable("goods_detail", goodsDetail);
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        selectedGoodsList = new ArrayList<>();
        mAdapter.setSelectedGoodsList(selectedGoodsList);
    }

    /**
     * 销售数量弹框
     */
    final void showEdit(MainGoodsListModel.DataBean model, int position, int purchase_limit, int stock) {
        new EditCountDialog(getContext(), R.style.DialogStyle, purchase_limit, stock, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int count) {
                model.selectedNum = count;

                mAdapter.getAdapterData().set(position, model);
                mAdapter.notifyDataSetChanged();

                selectedGoodsList.remove(model);
                selectedGoodsList.add(model);
                ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
            }
        }).show();
    }

    @Override
    protected void onRequestCallback(int action, String response) {
        // All network responses go to the presenter, which decides which view method below to
        // call.
        mPresenter.requestCallback(action, response);
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showOfflineTip() {
        // Removes the trailing loading placeholder first. If rows are still shown they stay and
        // only a toast appears; an empty list switches to the offline view.
        dropLoadingRow(mAdapter);
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    @Override
    protected void onRequestCallBackFailed(int what, String response) {
        // A failed request only removes the loading placeholder and keeps existing rows.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onClick(View v) {
        ViewType viewType = Utils.getViewTypeOfTag(v);
        int pos = Utils.getPositionOfTag(v);
        switch (viewType) {
        }
    }

    @Override
    protected void onPullLoading() {
        // In scan mode it reports a finished request instead of re-querying, so a scan result is
        // not replaced. Otherwise it reloads only when MainActivity reports its category state as
        // normal.
        if (isScanResult) {
            onRequestSucceed(0, null);
            return;
        }
        if (((MainActivity) getActivity()).categoryNormallState()) {
            refreshGoodsList();
        }
    }

    @Override
    protected void onLoadMore() {
        // Loads only while pages remain: with mPage 2 and mTotalPage 3, page 3 is requested; at 3
        // of 3 nothing happens. The appended ViewModelLoading row is removed by setUpAdapterData
        // or dropLoadingRow.
        if (mPage < mTotalPage) {
            mPage++;
            mAdapter.getAdapterData().add(new ViewModelLoading());
            mAdapter.notifyDataSetChanged();
            requestGoodsList();
        }
    }

    @Override
    public void showEmptyTip() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();

        // No category means the empty result came from a search or scan, so the search message is
        // shown with image 0 instead of the empty-list icon.
        if (Utils.isNull(cat_id)) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(0);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        }
        mRecyclerView.showEmptyView();
    }

    @Override
    public void setCurrentPageInfo(int curPage, int totalPage) {
        mPage = curPage;
        mTotalPage = totalPage;
    }

    @Override
    public void setUpAdapterData(List datas) {
        // Keeps rows whose is_enable is "1" and is_putaway is "0", skipping duplicates by equals.
        // Every incoming row, filtered or not, is still saved to the database together with
        // goodsNummbers.
        List<MainGoodsListModel.DataBean> checkedList = new ArrayList<>();//数据去重
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) datas.get(i);
                if (model.is_enable.equals("1") && model.is_putaway.equals("0") && !checkedList.contains(model)) {
                    checkedList.add(model);
                }
                //保存商品信息到数据库
                DaoUtils.getGoodsDetailInstance().insertGoodsDetail(model, goodsNummbers);
            }
        }


        // Page 1 starts from an empty list. Later pages drop the last row, which is the loading
        // placeholder added by onLoadMore.
        if (mPage == 1) {
            mAdapter.getAdapterData().clear();
        }
        int size = mAdapter.getAdapterData().size();
        if (size > 0 && mPage > 1) {
            mAdapter.getAdapterData().remove(size - 1);
        }

        //当数据条数为1且名称不为空时进行判断为搜索到且应添加或选中
        if (checkedList.size() == 1 && !Utils.isNull(keyword)) {
            MainGoodsListModel.DataBean model = checkedList.get(0);
            int index = -1;
            if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
                //获取当前moudel在已选中的商品列表中的位置
                index = selectedGoodsList.indexOf(model);
                if (index >= 0) {//该数据已存在于已选中列表中,且位置index
                    model = selectedGoodsList.get(index);
                }
            }
            boolean dealGoods = GoodsUtils.dealGoods(model, isScanResult, goodsNummbers, selectedGoodsList, null);
            if (dealGoods) {
                //判断加入或增加已选中商品列表
                if (index >= 0) {
                    // An existing entry with count 2 becomes 3. A new entry starts at 1.
                    model.selectedNum++;
                    selectedGoodsList.set(index, model);
                } else {
                    if (selectedGoodsList == null) {
                        selectedGoodsList = new ArrayList<>();
                    }
                    model.selectedNum = 1;
                    selectedGoodsList.add(model);
                }

                ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
            }
        }
        // Re-handed to the adapter because the branch above may have created a new list.
        mAdapter.setSelectedGoodsList(selectedGoodsList);
        mAdapter.setAdapterData(checkedList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Splits a comma list and returns true if any piece equals goodsId exactly. For example,
     * "12,34" with "34" gives true. An empty or null list gives false.
     */
    public boolean setIsReduce(String reduceStr, String goodsId) {
        if (!TextUtils.isEmpty(reduceStr)) {
            String[] reduceArr = reduceStr.split(",");
            for (String s : reduceArr) {
                if (goodsId.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showNoMore() {
        // A single page shows no "no more" footer.
        if (mPage == 1) {
            return;
        }
        mAdapter.getAdapterData().add(new ViewModelNoMore());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新分组头部数据
     */
    public void refreshGoodsCategory(int visibility, String name) {
        fragmentMainGoodsListLayoutCategory.setVisibility(visibility);
        fragmentMainGoodsListTvCategory.setText(name);
    }

    /**
     * 刷新商品分类列表
     */
    public void refreshGoodsList(String catId) {
        // Clears keyword and scan mode so the request lists the category instead of repeating the
        // last search.
        this.cat_id = catId;
        keyword = "";
        isScanResult = false;
        refreshGoodsList();
    }

    private void refreshGoodsList() {
        // Resets to page 1 and empties the rows before requesting, so paging and the page-1 clear
        // in setUpAdapterData start from the same state.
        mRecyclerView.hideEmptyView();
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        requestGoodsList();
    }

    /**
     * 扫码查找商品列表
     */
    public void scanGoodsList(String scanContent) {
        // scanContent is kept raw for the no-match dialog. keyword takes the scan so later pages
        // repeat it, and cat_id is emptied so the group branch is skipped.
        this.scanContent = scanContent;
        mRecyclerView.hideEmptyView();
        mPage = 1;
        keyword = scanContent;
        cat_id = "";
        isScanResult = true;
        requestGoodsList(scanContent, cat_id, mPage);
    }

    /**
     * 搜索栏查找商品列表
     */
    public void searchGoodsList(String searchText) {
        mRecyclerView.hideEmptyView();
        mPage = 1;
        keyword = searchText;
        cat_id = "";
        isScanResult = false;
        requestGoodsList(searchText, cat_id, mPage);
    }

    private void requestGoodsList() {
        requestGoodsList(keyword, cat_id, mPage);
    }

    /**
     * 请求数据
     */
    private void requestGoodsList(String barcode, String cat_id, int page) {
        //扫码商品展示
        if (!Utils.isNull(barcode)) {
            //查询扫码条形码结果条数
            kindsScanGoodsList = DaoUtils.getGoodsDetailInstance().getGoodsKindList(barcode);
            if (kindsScanGoodsList != null && kindsScanGoodsList.size() > 0) {
                // Cleared before setUpAdapterData because that method saves each row with this
                // value.
                goodsNummbers = "";
                setCurrentPageInfo(1, 1);
                setUpAdapterData(kindsScanGoodsList);
                showNoMore();
                if (isScanResult)
                    ((MainActivity) getActivity()).setDealSearchText(barcode);
                return;
            }

            barcode = dealSearchData(barcode);

            //查询扫码条形码结果条数
            scanResultGoodsList = DaoUtils.getGoodsDetailInstance().getExactGoodsList(barcode);
            if (scanResultGoodsList != null && scanResultGoodsList.size() > 0) {
                setCurrentPageInfo(1, 1);
                setUpAdapterData(scanResultGoodsList);
                showNoMore();
                if (isScanResult)
                    ((MainActivity) getActivity()).setDealSearchText(barcode);
                return;
            }
            if (isScanResult)
                ((MainActivity) getActivity()).setDealSearchText(barcode);
        } else {
            goodsNummbers = "";
        }

        //是否为分类商品展示
        if (cat_id.equals("group")) {
            //分组商品
            addCommonRequest(mPresenter.request().requestGoodsGroupList(UserInfoManager.getShopId()));
        } else {
            GoodsListModel requestModel = new GoodsListModel(barcode, cat_id, page, "");
            addCommonRequest(mPresenter.request().requestMainGoodsList(requestModel));
        }
    }

    /**
     * 处理条形码求异同
     **/
    private String dealSearchData(String barcode) {
        goodsNummbers = "";
        String[] strNums = barcode.replaceAll("，", ",").split(",");
        if (strNums != null) {
            for (String str : strNums) {
                String setBarcode = getVeterinary(str).replace("\uff08", "(").replace("\uff09", ")");
                int firstEndIndex = setBarcode.indexOf("(");
                int firstStartIndex = setBarcode.indexOf(")");
                if (firstEndIndex >= 0 && firstStartIndex >= 0) {
                    //防止以（开头后接)的类别
                    setBarcode = setBarcode.substring(0, firstEndIndex) + setBarcode.substring(firstStartIndex + 1);
                }
                if (!Utils.isNull(setBarcode)) {
                    goodsNummbers = setBarcode + "000," + strNums[0];
                    return setBarcode;
                }
            }
        }
        // Fallback: every non-digit becomes a separator. The first run of exactly 32 digits
        // returns "10" plus its first 11 digits, and goodsNummbers becomes that value + "," + the
        // full run. With no such run the input is returned unchanged.
        String[] nums = barcode.replaceAll("[^\\d]", ",").split(",");
        if (nums != null) {
            StringBuffer buffer = new StringBuffer();
            StringBuffer otherNumbers = new StringBuffer();
            for (int i = 0; i < nums.length; i++) {
                if (nums[i].length() == 32) {
                    buffer.append("10");
                    buffer.append(nums[i].substring(0, 11));
                    goodsNummbers = buffer + "," + nums[i];
                    return buffer.toString();
                }
                if (!TextUtils.isEmpty(nums[i])) {
                    otherNumbers.append(nums[i]);
                    otherNumbers.append(",");
                }
            }
            return barcode;
        }
        return "";
    }

    @Override
    public void searchFailed() {
        // Only scans offer to create missing goods; a failed text search stays silent.
        if (isScanResult)
            showNoScanDialog(scanContent);
    }

    /**
     * 提示无此商品
     */
    private void showNoScanDialog(String context) {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());

        rxDialogSureCancel.setTitle(Utils.getString(R.string.add));
        rxDialogSureCancel.setContent("本店暂无此商品，是否对该商品添加并采购入库？");
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);

        // Goes to purchasing only when the user's auth string contains that code. Otherwise it
        // shows a toast.
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.cancel();
                if (UserInfoManager.getAuth().contains("tjcg")) {
                    dealNoScanGoods(context);
                } else {
                    showRequiredToast("当前无采购权限,请与店铺管理员联系");
                }
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * 无扫码商品进行采购状态
     */
    private void dealNoScanGoods(String context) {
        // Passes the raw scan text, not the normalised barcode.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_list", false);
        bundle.putString("scanContent", context);
        openActivity(AddPurchaseActivity.class, bundle);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // valueOf throws IllegalArgumentException for a what-name missing from EventWhat.
        EventWhat eventWhat = EventWhat.valueOf(event.getWhat());
        switch (eventWhat) {
            case EVENT_ADD_ORDER_SUCCESS:
                // Cleared in place, so the adapter's copy empties too. keyword is nulled so the
                // refresh lists normally instead of auto-adding a single search hit again.
                selectedGoodsList.clear();

                //选中后的数据刷新
                keyword = null;
                refreshGoodsList();

                ((MainActivity) getActivity()).setTotalMoney(null, selectedGoodsList, true);
                break;
            case EVENT_REFRESH_SELECTED_GOODS:
                if (Utils.isNull(event.getMessage())) {
                    if (selectedGoodsList != null) {
                        selectedGoodsList.clear();
                    }
                } else {
                    // A non-empty message replaces the cart with goods parsed from JSON, so the
                    // new instance is re-given to the adapter below.
                    this.selectedGoodsList = JSONArray.parseArray(event.getMessage(),MainGoodsListModel.DataBean.class);
                }

                ((MainActivity) getActivity()).setTotalMoney(this.selectedGoodsList);
                mAdapter.setSelectedGoodsList(this.selectedGoodsList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void doGoodsPicChangeEvent(GoodsPicChangeEvent event) {
        // Passes the changed path to GlideUtils.changeGoodsKey and redraws only the row last
        // opened for preview.
        GlideUtils.changeGoodsKey(event.getPath());
        mAdapter.notifyItemChanged(mSelectPos);
    }

    /**
     * 清除已选商品改价事件
     */
    @Subscribe
    public void doGoodsClearChangeEvent(GoodsClearChangeEvent event) {
        for (int i = 0; i < selectedGoodsList.size(); i++) {
            MainGoodsListModel.DataBean dataBean = selectedGoodsList.get(i);
            dataBean.isChange = false;
            dataBean.changePrice = "";
            dataBean.changeDiscount = "";
            selectedGoodsList.set(i, dataBean);
        }

        ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
    }

    public void setSearchNumber(String number) {
        // Only stores the keyword; it takes effect on the next refresh or page request.
        keyword = number;
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the scanner only when the camera is among the granted permissions.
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

    private static final int RC_CAMERA_PERM = 123;

    /**
     * Needs camera and storage read together. When both are already granted it scans at once;
     * otherwise the result arrives through onRequestPermissionsResult, which forwards it to
     * EasyPermissions.
     */
    public void onScanChangePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openScanMain();
        } else {
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？",
                    RC_CAMERA_PERM, perms);
        }
    }

    //商品按钮变换状态
    private MainGoodsListModel.DataBean scanModel;
    private int position, type;

    //返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two scanner request codes are handled. The first reads KEY_SCAN_RESULT through
        // dealGoodsNumber; the second takes "VALUE" from the first map of the "data" list. Both
        // feed dealScanData with the stored row.
        if (requestCode == MainActivity.START_LIMIT_SCAN) {
            if (data == null) {
                return;
            }
            String scanResult = dealGoodsNumber(data.getStringExtra(Key.KEY_SCAN_RESULT.getValue()));
            dealScanData(scanResult, scanModel, position, type);
        } else if (requestCode == MainActivity.STARTLIMIT__SUMI_SCAN && data != null) {
            Bundle bundles = data.getExtras();
            ArrayList<HashMap<String, String>> listdata = (ArrayList<HashMap<String, String>>) bundles.getSerializable("data");
            if (listdata != null && listdata.size() > 0) {
                dealScanData(listdata.get(0).get("VALUE"), scanModel, position, type);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理条形码数据
     */
    private void dealScanData(String scanContent, MainGoodsListModel.DataBean model, int adapterPosition, int type) {
        String setBarcode = "", NOsetBarcode = "";
        String[] strNums = scanContent.replaceAll("，", ",").split(",");
        if (strNums != null) {
            for (String str : strNums) {
                String barcodeItem = getVeterinary(str).replace("\uff08", "(").replace("\uff09", ")");
                int firstEndIndex = barcodeItem.indexOf("(");
                int firstStartIndex = barcodeItem.indexOf(")");

                if (firstEndIndex >= 0 && firstStartIndex >= 0) {
                    //防止以（开头后接)的类别
                    barcodeItem = barcodeItem.substring(0, firstEndIndex) + barcodeItem.substring(firstStartIndex + 1);
                }
                if (!Utils.isNull(barcodeItem)) {
                    NOsetBarcode = barcodeItem + "," + strNums[0];
                    setBarcode = barcodeItem + "000";

                }
            }
        }

        String[] nums = scanContent.replaceAll("[^\\d]", ",").split(",");
        if (nums != null) {
            StringBuffer buffer = new StringBuffer();
            StringBuffer otherNumbers = new StringBuffer();
            for (int i = 0; i < nums.length; i++) {
                if (nums[i].length() == 32) {
                    // Emptied first so a later 32-digit run replaces the value instead of
                    // appending to it.
                    buffer.setLength(0);
                    buffer.append("10");
                    buffer.append(nums[i].substring(0, 11));
                    NOsetBarcode = buffer + "," + nums[i];
                    setBarcode = buffer.toString();
                }
                if (!TextUtils.isEmpty(nums[i])) {
                    otherNumbers.append(nums[i]);
                    otherNumbers.append(",");
                }
            }
        }


        //判断选中商品中是有该条形码
        if (model.sku_barcode.equals(setBarcode)) {
            // Adding asks GoodsUtils.dealGoods first. A count that reaches 0 removes the item from
            // the cart; otherwise it moves to the end.
            if (type == 0) {
                boolean dealGoods = GoodsUtils.dealGoods(model, NOsetBarcode, selectedGoodsList, null);
                if (dealGoods) {
                    model.selectedNum++;
                    mAdapter.getAdapterData().set(adapterPosition, model);
                    mAdapter.notifyDataSetChanged();

                    selectedGoodsList.remove(model);
                    if (model.selectedNum != 0) {
                        selectedGoodsList.add(model);
                    }
                    ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
                }
            } else {
                //扫码记录中存在该条码标签时减少数量
                if (!DaoUtils.getGoodsScanInstance().isEmpty(model.sku_id, model.ratio, NOsetBarcode, false)) {
                    model.selectedNum--;
                    mAdapter.getAdapterData().set(adapterPosition, model);
                    mAdapter.notifyDataSetChanged();

                    selectedGoodsList.remove(model);
                    if (model.selectedNum != 0) {
                        selectedGoodsList.add(model);
                    }
                    ((MainActivity) getActivity()).setTotalMoney(selectedGoodsList);
                } else {
                    Utils.showRequiredToast("当前扫描条码标签未在选中商品列表内");
                }
            }
        } else {
            Utils.showRequiredToast("请扫描选中商品的条码标签");
        }
    }

    /**
     * 商品状态变换
     */
    public void onScanChange(MainGoodsListModel.DataBean model3, int pos, int scan) {
        // Stores the row, position and direction for onActivityResult, then runs the camera
        // permission flow.
        scanModel = model3;
        type = scan;
        position = pos;
        onScanChangePermissions();
    }
}
