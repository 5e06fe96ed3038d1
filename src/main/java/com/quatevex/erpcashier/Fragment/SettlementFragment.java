/*
 * Drives the checkout screen for a cart of single goods and goods groups taken from the host
 * activity's intent extras and shown in two RecyclerViews. Count changes from the adapters, the
 * count dialog, the goods detail screen or barcode scans all update selectedGoodsList or
 * selectedGroupGoodsList. Each change broadcasts the new list through EventBusManager and calls
 * setTotal, which recomputes the list-price and charged totals and formats them with getChangeSum.
 * A member picked through MemberManageActivity sets mDataBean, which switches single goods to
 * member prices. Confirming packs the totals, member data, any recipe and both lists into a Bundle
 * for ReceivableActivity, and onCreate itself runs through ScreenAspect's around advice.
 */
package com.quatevex.erpcashier.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.View.editnum.EditCountDialog;
import com.quatevex.erpcashier.activity.GoodsDetailActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.ReceivableActivity;
import com.quatevex.erpcashier.activity.goods.GoodsGroupActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;
import com.quatevex.erpcashier.adapter.SelementGoodsGroupListAdapter;
import com.quatevex.erpcashier.adapter.SelementGoodsListAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.event.GoodsClearChangeEvent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the camera permission request made before a scan
 * comes back to onPermissionsGranted or onPermissionsDenied.
 */
public class SettlementFragment extends BaseCommonFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.fragment_settlement_rv)
    RecyclerView fragmentSettlementRv;
    @BindView(R.id.fragment_settlement_rv_group)
    RecyclerView fragmentSettlementGroup;
    @BindView(R.id.fragment_settlement_tv_money_sum)
    TextView fragmentSettlementTvMoneySum;
    @BindView(R.id.fragment_settlement_tv_num)
    TextView fragmentSettlementTvNum;
    @BindView(R.id.fragment_settlement_tv_money)
    TextView fragmentSettlementTvMoney;
    @BindView(R.id.fragment_settlement_tv_confirm)
    TextView fragmentSettlementTvConfirm;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_member_statu)
    ImageView ivMemberStatu;

    private SelementGoodsListAdapter mAdapter;
    private SelementGoodsGroupListAdapter mGroupListAdapter;
    /**
     * Single goods in the cart, read from the intent in initData, where each item's selectedNum is
     * its count. Clearing the cart sets this to null, so readers check for null first.
     */
    private List<MainGoodsListModel.DataBean> selectedGoodsList = new ArrayList<>();
    /**
     * Goods groups in the cart; it keeps this empty default when the intent has no group extra.
     */
    private List<GoodsGroupListModel.DataBean> selectedGroupGoodsList = new ArrayList<>();
    /**
     * Member chosen in MemberManageActivity, null until one is picked. A status of "1" marks an
     * active member, whose single goods are priced at member rates.
     */
    private MembersListModel.DataBean mDataBean;
    /**
     * Either recipe being present changes the flag given to the goods adapter and adds a phrase to
     * the exit prompt. Only one recipe is forwarded on confirm, and this one wins when both are
     * set.
     */
    private RecipeResponseModel.DataBean mRecipeModel;
    VeterinaryRecipeModel.DataBean mVeterRecipeModel;
    /**
     * sum is the list-price total and discountedSum the amount actually charged. setTotal rebuilds
     * both from zero on every call.
     */
    private double sum = 0.00, discountedSum = 0.00;
    /**
     * Request codes that tell results apart in onActivityResult and in the permission callbacks.
     */
    private static final int REQUEST_CODE_MEMBER = 12315;
    private static final int REQUEST_CODE_GOODS = 10086;
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Change mode from the cached shop config, parsed as an int by getChangeSum. It is "-1" when
     * absent, which falls to that method's default branch.
     */
    private String change;

    // join point of onCreate, advised by ScreenAspect
    private static JoinPoint.StaticPart onCreateStaticPart;

    static {
        // Builds the static join point once, when the class loads, so every onCreate call can use
        // it.
        initStaticParts();
    }

    /**
     * Records onCreate's signature as a method-execution join point for ScreenAspect.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("SettlementFragment.java", SettlementFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.SettlementFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 101);
    }

    /**
     * Real body of onCreate, run by the closure when ScreenAspect proceeds. The layout id is set
     * before the base onCreate, so it is already in place when super.onCreateView later runs.
     */
    static final void onCreateAroundBody(SettlementFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.mLayoutId = R.layout.fragment_settlement;
        fragment.superOnCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Wraps this call in a join point and hands ScreenAspect.around a closure holding the
            // fragment, the Bundle and the join point. The body only runs if the advice proceeds.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new SettlementFragmentOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged. rethrow never returns, and the
            // throw keyword only satisfies Java's flow rules.
            throw rethrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData runs before initView because initView hands the lists and recipe fields it
        // fills to the adapters.
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Extras come from the host activity's intent. KEY_SELECTED_GOODS is read unconditionally,
        // while the group list and the two recipes are read only when present; otherwise the field
        // defaults stay.
        Bundle bundle = getActivity().getIntent().getExtras();
        selectedGoodsList = (List<MainGoodsListModel.DataBean>) bundle.getSerializable(Key.KEY_SELECTED_GOODS.getValue());
        if (bundle.containsKey(Key.KEY_SELECTED_GROUP_GOODS.getValue()))
            selectedGroupGoodsList = (List<GoodsGroupListModel.DataBean>) bundle.getSerializable(Key.KEY_SELECTED_GROUP_GOODS.getValue());
        if (bundle.containsKey(Key.KEY_RECIPE.getValue()))
            mRecipeModel = (RecipeResponseModel.DataBean) bundle.getSerializable(Key.KEY_RECIPE.getValue());
        if (bundle.containsKey(Key.KEY_VETERINARY_RECIPE.getValue()))
            mVeterRecipeModel = (VeterinaryRecipeModel.DataBean) bundle.getSerializable(Key.KEY_VETERINARY_RECIPE.getValue());
    }

    public void setSelectedGoodsList(List<? extends Object> list) {
        // Replaces the cart reference through an unchecked cast. Neither adapter is updated here.
        this.selectedGoodsList = (List<MainGoodsListModel.DataBean>) list;
    }

    /**
     * 列表数据
     */
    private void initView() {
        mAdapter = new SelementGoodsListAdapter(getContext(), false);
        // The shop config comes from the ACache disk cache and may be null.
        ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        // change must be set here, before the setTotal call at the end of this method, because
        // setTotal formats through getChangeSum.
        change = shopConfigModel != null && !Utils.isNull(shopConfigModel.change) ? shopConfigModel.change : "-1";
        // The flag passed to the adapter is true when either recipe was passed in.
        mAdapter.setSelectedGoodsList(mRecipeModel != null || mVeterRecipeModel != null, selectedGoodsList);
        mAdapter.setOnSelectedChangeListener(new SelementGoodsListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(MainGoodsListModel.DataBean dataBean, int selectedNum) {
                // Removing and re-adding moves the item to the end of the list. A count of zero
                // leaves it out, so this path keeps only goods with a nonzero count.
                selectedGoodsList.remove(dataBean);
                dataBean.selectedNum = selectedNum;
                if (selectedNum != 0) selectedGoodsList.add(dataBean);
                mAdapter.notifyDataSetChanged();
                // Other screens receive the new list over EventBus before the totals are redrawn.
                EventBusManager.refreshSelectedGoods(selectedGoodsList);
                setTotal();
            }

            @Override
            public void onValueClick(MainGoodsListModel.DataBean model, int position, int value, int num) {
                showEdit(model, position, value, num);
            }

            @Override
            public void onScanChange(MainGoodsListModel.DataBean model, int position, int type) {
                // Stores the scan target and asks for camera permission. The scan result arrives
                // later in onActivityResult.
                SettlementFragment.this.onScanChange(model, position, type);
            }

            @Override
            public boolean canAdd(MainGoodsListModel.DataBean model, int selectNum) {
                // Adding is allowed only when GoodsUtils.isSingleAdd accepts it against both
                // lists.
                return GoodsUtils.isSingleAdd(model, selectedGoodsList, selectedGroupGoodsList);
            }
        });
        mAdapter.setOnItemClickListener(new SelementGoodsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(MainGoodsListModel.DataBean models) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", models);
                // The detail screen gets the member status and rate, or "-1" and an empty rate
                // when no member is chosen. Its result comes back under REQUEST_CODE_GOODS.
                bundle.putString("is_vip", mDataBean != null ? mDataBean.status : "-1");
                bundle.putString("discount", mDataBean != null ? mDataBean.discount_rate : "");
                openActivityForResult(GoodsDetailActivity.class, REQUEST_CODE_GOODS, bundle);
            }
        });
        fragmentSettlementRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentSettlementRv.setAdapter(mAdapter);
        mAdapter.setAdapterData(selectedGoodsList);


        mGroupListAdapter = new SelementGoodsGroupListAdapter(getContext());
        mGroupListAdapter.setSelectedGoodsList(selectedGroupGoodsList);
        mGroupListAdapter.setOnSelectedChangeListener(new SelementGoodsGroupListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(GoodsGroupListModel.DataBean dataBean, int selectedNum) {
                // Same remove-and-re-add bookkeeping as for the single goods list.
                selectedGroupGoodsList.remove(dataBean);
                dataBean.selectedNum = selectedNum;
                if (selectedNum != 0) selectedGroupGoodsList.add(dataBean);
                mGroupListAdapter.notifyDataSetChanged();
                EventBusManager.refreshGroupSelectedGoods(selectedGroupGoodsList);
                setTotal();
            }

            @Override
            public void onValueClick(GoodsGroupListModel.DataBean model, int position, int value, int num) {
                showGroupEdit(model, position, value, num);
            }

            @Override
            public boolean canAdd(GoodsGroupListModel.DataBean model, int selectNum) {
                // Group additions are checked against both lists, with the group list passed
                // first.
                return GoodsUtils.isGroupAdd(model, selectedGroupGoodsList, selectedGoodsList);
            }

            @Override
            public void onScanChange(GoodsGroupListModel.DataBean dataBean, int position, int type) {

            }
        });
        mGroupListAdapter.setOnItemClickListener(new SelementGoodsGroupListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(GoodsGroupListModel.DataBean models) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", models);
                // The group detail screen is opened without expecting a result.
                openActivity(GoodsGroupActivity.class, bundle);
            }
        });
        fragmentSettlementGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentSettlementGroup.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setAdapterData(selectedGroupGoodsList);

        // First totals; they depend on change having been read above.
        setTotal();
        // Enables the clear-cart menu that onCreateOptionsMenu inflates.
        setHasOptionsMenu(true);
    }

    /**
     * Opens the count dialog for a group row, where value is the current count and an unchanged
     * count does nothing. Lowering is always accepted, while raising checks only the added amount;
     * for example, value 2 and count 5 asks isGroupAdd about 3 more.
     */
    private void showGroupEdit(GoodsGroupListModel.DataBean model, final int position, int value, int num) {
        EditCountDialog dialog = new EditCountDialog(getContext(), R.style.DialogStyle, value, num, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int count) {
                if (value != count) {
                    if (value > count || GoodsUtils.isGroupAdd(count - value, model, selectedGroupGoodsList, selectedGoodsList)) {
                        model.selectedNum = count;
                        mGroupListAdapter.getAdapterData().set(position, model);
                        mGroupListAdapter.notifyDataSetChanged();

                        // Moves the item to the end of the group list, broadcasts the change and
                        // redraws the totals.
                        selectedGroupGoodsList.remove(model);
                        selectedGroupGoodsList.add(model);
                        EventBusManager.refreshGroupSelectedGoods(selectedGroupGoodsList);
                        setTotal();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Single-goods counterpart of showGroupEdit, checked with GoodsUtils.isSingleAdd. Going from
     * value 4 to count 1 is accepted without any check.
     */
    private void showEdit(MainGoodsListModel.DataBean model, final int position, final int value, int num) {
        EditCountDialog dialog = new EditCountDialog(getContext(), R.style.DialogStyle, value, num, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int count) {
                if (value != count) {
                    if (value > count || GoodsUtils.isSingleAdd(count - value, model, selectedGoodsList, selectedGroupGoodsList)) {
                        model.selectedNum = count;
                        mAdapter.getAdapterData().set(position, model);
                        mAdapter.notifyDataSetChanged();

                        selectedGoodsList.remove(model);
                        selectedGoodsList.add(model);
                        EventBusManager.refreshSelectedGoods(selectedGoodsList);
                        setTotal();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_clear_buy_car, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing is offered only when single goods are selected. A cart holding only groups
        // shows no dialog.
        if (item.getItemId() == R.id.menu_clear) {
            if (selectedGoodsList != null && selectedGoodsList.size() != 0)
                showClearBuyCar();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击返回按钮
     */
    public void onBackPressed() {
        // Goes through showFinishDialog, which may ask before leaving.
        showFinishDialog();
    }

    private void showFinishDialog() {
        // Asks only when goods are selected and getFinishMessage reports something that would be
        // lost. Otherwise it falls through and closes with RESULT_OK.
        if (getActivity() != null && selectedGoodsList != null && selectedGoodsList.size() > 0) {
            String message = getFinishMessage();
            if (!Utils.isNull(message)) {
                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
                rxDialogSureCancel.setTitle(Utils.getString(R.string.exit_goods_title));
                rxDialogSureCancel.setContent(message);
                rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming posts GoodsClearChangeEvent before closing, so subscribers
                        // hear that the cart was dropped.
                        EventBus.getDefault().post(new GoodsClearChangeEvent());
                        rxDialogSureCancel.cancel();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
                // Returns so the screen stays open until a dialog button is pressed.
                return;
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Builds the exit prompt from a fixed prefix. It adds a phrase for the pesticide recipe, the
     * veterinary recipe, the member, and the first goods item with a changed price, with a
     * separator whenever the buffer already differs from the prefix. With a member and a changed
     * price, the result is prefix + 会员信息、商品价格修改信息 + ?.
     */
    private String getFinishMessage() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("若返回，将清空所选");
        if (mRecipeModel != null) stringBuffer.append("农药处方信息");
        if (mVeterRecipeModel != null) {
            if (!"若返回，将清空所选".equals(stringBuffer.toString())) stringBuffer.append("、");
            stringBuffer.append("兽药处方信息");
        }
        if (mDataBean != null) {
            if (!"若返回，将清空所选".equals(stringBuffer.toString())) stringBuffer.append("、");
            stringBuffer.append("会员信息");
        }
        if (selectedGoodsList != null) {
            for (MainGoodsListModel.DataBean goodsDetailModel : selectedGoodsList) {
                if (goodsDetailModel.isChange) {
                    if (!"若返回，将清空所选".equals(stringBuffer.toString()))
                        stringBuffer.append("、");
                    stringBuffer.append("商品价格修改信息");
                    // One changed item is enough, so the loop stops at it.
                    break;
                }
            }
        }
        // Null tells showFinishDialog there is nothing to warn about.
        if ("若返回，将清空所选".equals(stringBuffer.toString())) return null;

        stringBuffer.append("?");
        return stringBuffer.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 清空购物车
     */
    private void showClearBuyCar() {
        if (getActivity() != null) {
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
            rxDialogSureCancel.setTitle(Utils.getString(R.string.clear_goods_title));
            rxDialogSureCancel.setContent(Utils.getString(R.string.clear_goods_content));
            rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.cancel();
                    // Drops the cart, deletes every stored scan record and broadcasts null for
                    // both lists before closing with RESULT_OK.
                    selectedGoodsList = null;
                    DaoUtils.getGoodsScanInstance().deleteAll();
                    EventBusManager.refreshSelectedGoods(null);
                    EventBusManager.refreshGroupSelectedGoods(null);
                    setResult(Activity.RESULT_OK);
                    finish();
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
    }

    @OnClick({R.id.fragment_settlement_tv_confirm, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_settlement_tv_confirm:
                // Checkout needs at least one single goods item or one group.
                if (selectedGoodsList == null || selectedGoodsList.size() == 0) {
                    if (selectedGroupGoodsList == null || selectedGroupGoodsList.size() == 0) {
                        showToast("请添加商品！");
                        return;
                    }
                }

                ShopConfigModel.DataBean shopConfigModel = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
                // When the shop config's is_sfz is "1", a member must be chosen first. A missing
                // config or value counts as "-1".
                String is_sfz = shopConfigModel != null && !Utils.isNull(shopConfigModel.is_sfz) ? shopConfigModel.is_sfz : "-1";

                if ("1".equals(is_sfz) && mDataBean == null) {
                    showToast(Utils.getString(R.string.real_name_authentication));
                    return;
                }
                Bundle bundle = new Bundle();
                // Amounts are passed as strings already formatted by getChangeSum. For example,
                // sum 100 and discountedSum 95 send "100.0", "5.0" and "95.0" under the default
                // mode.
                bundle.putString(Key.KEY_OLD_NUM.getValue(), getChangeSum(sum));    //原价

                bundle.putString(Key.KEY_DISCOUNT_PRICE.getValue(), getChangeSum(sum - discountedSum));    //折扣金额

                // The charged amount is discountedSum only when it differs from sum by more than
                // 0.001, so tiny floating differences fall back to the list price.
                bundle.putString(Key.KEY_TOTAL_MONEY.getValue(), getChangeSum(Math.abs(sum - discountedSum) > 0.001 ? discountedSum : sum));//实付

                // Without a member, the rate is "10", which setTotal's rate/10 scaling treats as
                // no discount, member_id is "0" and the other fields are empty.
                bundle.putString("discount_rate", mDataBean != null ? mDataBean.discount_rate : "10");//折扣率
                bundle.putString("is_vip", mDataBean != null ? mDataBean.status : "-1");//会员状态
                bundle.putString("member_id", mDataBean != null ? mDataBean.member_id : "0");
                bundle.putString("member_name", mDataBean != null ? mDataBean.user_name : "");//会员姓名
                bundle.putString("pay_point", mDataBean != null ? mDataBean.pay_point : "");//积分
                bundle.putString("member_phone", mDataBean != null ? mDataBean.mobile : "");
                bundle.putString("member_idcard", mDataBean != null ? mDataBean.id_card : "");
                bundle.putString("member_balance", mDataBean != null ? mDataBean.account_balance + "" : "");

                // Only one recipe travels on, and the pesticide one wins when both are set.
                if (mRecipeModel != null) {
                    bundle.putSerializable(Key.KEY_RECIPE.getValue(), mRecipeModel != null ? mRecipeModel : null);
                } else if (mVeterRecipeModel != null) {
                    bundle.putSerializable(Key.KEY_VETERINARY_RECIPE.getValue(), mVeterRecipeModel != null ? mVeterRecipeModel : null);
                }

                bundle.putSerializable(Key.KEY_SELECTED_GOODS.getValue(), (Serializable) selectedGoodsList);
                bundle.putSerializable(Key.KEY_SELECTED_GROUP_GOODS.getValue(), (Serializable) selectedGroupGoodsList);


                openActivity(ReceivableActivity.class, bundle);
                break;
            case R.id.ll_vip:
                //添加会员信息
                Bundle bun = new Bundle();
                // isChoose is sent to the member screen, whose result arrives here under
                // REQUEST_CODE_MEMBER.
                bun.putBoolean("isChoose", true);
                openActivityForResult(MemberManageActivity.class, REQUEST_CODE_MEMBER, bun);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_MEMBER:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Stores the member and updates the labels. Status "1" turns on member
                        // pricing in the adapter with the member's rate, defaulting to 10.00; any
                        // other status gives the adapter 10.00 and adds the member_past string
                        // after the name.
                        mDataBean = (MembersListModel.DataBean) data.getSerializableExtra("member_detail");
                        if ("1".equals(mDataBean.status)) {
                            tvLevel.setText(Utils.getString(R.string.member_name) + mDataBean.user_name + "\n" + Utils.getString(R.string.member_mobile) + mDataBean.mobile);
                            mAdapter.setVipState(true, Double.parseDouble(Utils.isNull(mDataBean.discount_rate) ? "10.00" : mDataBean.discount_rate));
                        } else {
                            tvLevel.setText(Utils.getString(R.string.member_name) + mDataBean.user_name + Utils.getString(R.string.member_past) + "\n" + Utils.getString(R.string.member_mobile) + mDataBean.mobile);
                            mAdapter.setVipState(false, 10.00);
                        }

                        tvBalance.setVisibility(View.VISIBLE);
                        // The rate shown is RxTool.mul of the rate and 10.0, and a blank rate
                        // counts as 10.00.
                        tvBalance.setText(Utils.getString(R.string.member_balance) + mDataBean.user_money + "\n" + Utils.getString(R.string.member_discount_rate) + RxTool.mul(Double.parseDouble(Utils.isNull(mDataBean.discount_rate) ? "10.00" : mDataBean.discount_rate), 10.0));
                        ivMemberStatu.setImageResource(R.drawable.icon_settlement_member);
                        // Totals are redone because member prices may now apply.
                        setTotal();
                    }
                }
                break;
            case REQUEST_CODE_GOODS:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        MainGoodsListModel.DataBean dataBean = (MainGoodsListModel.DataBean) data.getSerializableExtra("goods_detail");

                        // The returned item is matched in the cart with indexOf, and no match
                        // leaves everything as it is.
                        int position = selectedGoodsList.indexOf(dataBean);

                        if (position < 0) return;

                        MainGoodsListModel.DataBean bean = selectedGoodsList.get(position);

                        // Only the count change is checked; for example, a stored 2 and a returned
                        // 5 asks isSingleAdd about 3, while a lower count passes a negative
                        // difference.
                        if (GoodsUtils.isSingleAdd(dataBean.selectedNum - bean.selectedNum, bean, selectedGoodsList, selectedGroupGoodsList)) {
                            selectedGoodsList.set(position, dataBean);

                            // Adapter data is cleared and reloaded from the updated list.
                            mAdapter.getAdapterData().clear();
                            mAdapter.setAdapterData(selectedGoodsList);
                            mAdapter.notifyDataSetChanged();

                            EventBusManager.refreshSelectedGoods(selectedGoodsList);
                            setTotal();
                        }
                    }
                }
                break;
            case MainActivity.START_LIMIT_SCAN :
                if (data == null) return;
                // Uses the row, position and direction that onScanChange saved, because the scan
                // result arrives later.
                dealScanData(dealGoodsNumber(data.getStringExtra(Key.KEY_SCAN_RESULT.getValue())), scanModel, position, type);

                break;
            case MainActivity.STARTLIMIT__SUMI_SCAN:
                if (data == null) return;
                // This scanner returns a list of maps, and only the first entry's VALUE is used.
                ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>)data.getExtras()
                        .getSerializable("data");
                if (list != null && list.size() > 0){
                    dealScanData(list.get(0).get("VALUE"), scanModel, position, type);
                }
                break;

        }
    }

    /**
     * 合计金额，数量
     */
    public void setTotal() {
        // Rebuilds both totals and the item count from scratch on every call.
        sum = 0.00;
        discountedSum = 0.00;
        int num = 0;
        if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
            String price;
            for (MainGoodsListModel.DataBean model : selectedGoodsList) {
                // A hand-changed price wins over everything else. Otherwise an active member pays
                // member_price, or goods_price scaled by discount_rate/10 when member_price is not
                // above 0.0001; for example, goods_price 20, member_price 0, rate 9.5 and count 2
                // give 19 each and 38 in all.
                if (model.isChange) {
                    discountedSum += (model.selectedNum * Double.parseDouble(model.changePrice));
                } else {
                    if (mDataBean != null && "1".equals(mDataBean.status)) {
                        // The scaled price is rounded to at most two decimals by the ##.## pattern
                        // before it is used.
                        price = Double.parseDouble(model.member_price) > 0.0001 ? model.member_price
                                : new DecimalFormat("##.##").format(RxTool.mul(Double.parseDouble(mDataBean.discount_rate) / 10, Double.parseDouble(model.goods_price)));
                        discountedSum += RxTool.mul(model.selectedNum, Double.parseDouble(price));
                    } else {
                        discountedSum += RxTool.mul(model.selectedNum, Double.parseDouble(model.goods_price));
                    }
                }
                // sum always uses goods_price, so it stays the list-price total whatever price is
                // charged.
                sum += RxTool.mul(model.selectedNum, Double.parseDouble(model.goods_price));
                num = num + model.selectedNum;
            }
        }
        if (selectedGroupGoodsList != null && selectedGroupGoodsList.size() > 0) {
            for (GoodsGroupListModel.DataBean model : selectedGroupGoodsList) {
                // Groups get no member pricing and add the same amount to both totals.
                discountedSum += RxTool.mul(model.selectedNum, Double.parseDouble(model.group_goods_price));
                sum += RxTool.mul(model.selectedNum, Double.parseDouble(model.group_goods_price));
                num = num + model.selectedNum;
            }
        }
        // An active member always sees the struck-through list price, even when the totals are
        // equal. Others see it only when the totals differ by more than 0.001.
        if (mDataBean != null && "1".equals(mDataBean.status)) {
            fragmentSettlementTvMoneySum.setVisibility(View.VISIBLE);
            fragmentSettlementTvMoney.setText("\uffe5" + Utils.keepTwoDecimal(getChangeSum(discountedSum)));
            RxTextTool.getBuilder("")
                    .append("\uffe5" + Utils.keepTwoDecimal(getChangeSum(sum)))
                    .setStrikethrough()
                    .into(fragmentSettlementTvMoneySum);
        } else if (Math.abs(sum - discountedSum) > 0.001) {
            fragmentSettlementTvMoneySum.setVisibility(View.VISIBLE);
            fragmentSettlementTvMoney.setText("\uffe5" + Utils.keepTwoDecimal(getChangeSum(discountedSum)));
            RxTextTool.getBuilder("")
                    .append("\uffe5" + Utils.keepTwoDecimal(getChangeSum(sum)))
                    .setStrikethrough()
                    .into(fragmentSettlementTvMoneySum);
        } else {
            fragmentSettlementTvMoneySum.setVisibility(View.GONE);
            fragmentSettlementTvMoney.setText("\uffe5" + Utils.keepTwoDecimal(getChangeSum(sum)));
        }
        fragmentSettlementTvNum.setText("共" + num + "件");
    }


    /**
     * Formats an amount by the shop's change mode after rounding it to whole cents. For example,
     * 12.36 gives cents 1236, intG 12, intS 3 and intB 6. Mode 1 gives 12, mode 2 gives 12.3 (the
     * tenths are cut, not rounded), mode 3 rounds on the tenths digit to 12, mode 4 rounds the
     * cents to 124 tenths and prints 12.4, and 0 or any other number prints the double as it is,
     * 12.36.
     */
    private String getChangeSum(double d) {
        // Integer.parseInt throws on text that is not a number. initView sets change before the
        // first call.
        int real = Integer.parseInt(change);

        long intNum = Math.round(d * 100);
        long intG = intNum / 100;
        long intS = (intNum % 100) / 10;
        long intB = (intNum % 100) % 10;


        StringBuffer sb = new StringBuffer();
        switch (real) {
            case 0:
                sb.append(d);
                break;
            case 1:
                sb.append(intG);
                break;
            case 2:
                sb.append(intG + "." + intS);
                break;
            case 3:
                // For example, 12.56 has intS 5, so it becomes 13.
                sb.append(intS >= 5 ? intG + 1 : intG);
                break;
            case 4:
                long tenths = intNum / 10 + (intB >= 5 ? 1 : 0);
                sb.append(tenths / 10 + "." + tenths % 10);
                break;
            default:
                sb.append(d);
                break;
        }
        return sb.toString();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Opens the scanner only if CAMERA is among the granted permissions; a storage grant alone
        // shows the camera error.
        if (perms.contains(Manifest.permission.CAMERA))
            openScanMain();
        else
            showToast(Utils.getString(R.string.camera_error));

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(Manifest.permission.CAMERA))
            showToast(Utils.getString(R.string.camera_error));
    }

    /**
     * Scan target saved by onScanChange and read back in onActivityResult. Type 0 adds one unit,
     * and any other type removes one.
     */
    private int type, position;
    private MainGoodsListModel.DataBean scanModel;

    public void onScanChangePermissions() {
        // Camera and storage are both required. The scanner opens directly when both are already
        // granted; otherwise EasyPermissions asks under RC_CAMERA_PERM.
        String[] called_permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getContext(), called_permissions)) {
            //已经打开权限
            openScanMain();
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？", RC_CAMERA_PERM, called_permissions);
        }
    }

    public void onScanChange(MainGoodsListModel.DataBean dataBean, int position, int type) {
        this.scanModel = dataBean;
        this.type = type;
        this.position = position;
        onScanChangePermissions();

    }

    /**
     * Derives the expected barcode newCode and the code to record, scanCode, from the scanned
     * text, then rejects the scan unless newCode equals the row's sku_barcode.
     */
    private void dealScanData(String code, MainGoodsListModel.DataBean dataBean, int position, int type) {
        String newCode = "", scanCode = "";
        // Fullwidth commas are normalised before splitting. Each piece goes through getVeterinary,
        // fullwidth brackets are normalised and the first bracketed part is removed; a non-empty
        // result sets newCode to key+000 and scanCode to that plus the first piece. Later pieces
        // overwrite earlier ones.
        String[] arrays = code.replaceAll("，", ",").split(",");

        if (arrays != null) {
            for (String str : arrays) {
                String key = getVeterinary(str).replace("（", "(").replace("）", ")");
                int startIndex = key.indexOf("(");
                int endIndex = key.indexOf(")");
                if (startIndex >= 0 && endIndex >= 0)
                    key = key.substring(0, startIndex) + key.substring(endIndex + 1);
                if (!Utils.isNull(key)) {
                    scanCode = key + "000," + arrays[0];
                    newCode = key + "000";
                }
            }
        }

        // 处方信息扫码
        String[] splits = code.replaceAll("[^\\d]", ",").split(",");
        // Second pass: every non-digit becomes a separator. A run of exactly 32 digits sets
        // newCode to 10 followed by the run's first 11 digits and appends the run to scanCode,
        // overriding the first pass.
        if (splits != null) {
            StringBuffer sb = new StringBuffer();
            StringBuffer sb1 = new StringBuffer();
            for (int i = 0; i < splits.length; i++) {
                if (splits[i].length() == 32) {
                    sb.setLength(0);
                    sb.append("10");
                    sb.append(splits[i].substring(0, 11));
                    scanCode = sb + "," + splits[i];
                    newCode = sb.toString();
                }
                if (!TextUtils.isEmpty(splits[i])) {
                    sb1.append(splits[i]);
                    sb1.append(",");
                }
            }

        }

        if (!dataBean.sku_barcode.equals(newCode)) {
            Utils.showRequiredToast("请扫描选中商品的条码标签");
            return;
        }

        if (type == 0) {
            // Adding requires GoodsUtils.dealGoods to accept the scan code against both lists.
            if (GoodsUtils.dealGoods(dataBean, scanCode, selectedGoodsList, selectedGroupGoodsList)) {
                dataBean.selectedNum++;
                mAdapter.getAdapterData().set(position, dataBean);
                mAdapter.notifyDataSetChanged();

                selectedGoodsList.remove(dataBean);
                if (dataBean.selectedNum != 0) selectedGoodsList.add(dataBean);
                EventBusManager.refreshSelectedGoods(selectedGoodsList);
                setTotal();
            }
        } else {
            // Removing requires a stored scan record for this sku, ratio and scanCode; otherwise a
            // toast says the label is not in the selection.
            if (!DaoUtils.getGoodsScanInstance().isEmpty(dataBean.sku_id, dataBean.ratio, scanCode, false)) {
                dataBean.selectedNum--;
                mAdapter.getAdapterData().set(position, dataBean);
                mAdapter.notifyDataSetChanged();

                selectedGoodsList.remove(dataBean);
                if (dataBean.selectedNum != 0) selectedGoodsList.add(dataBean);
                EventBusManager.refreshSelectedGoods(selectedGoodsList);
                setTotal();
            } else {
                Utils.showRequiredToast("当前扫描条码标签未在选中商品列表内");
            }
        }

    }

    /**
     * Throws any Throwable as unchecked. The cast to T is erased, so checked exceptions leave
     * onCreate without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateAroundBody reach BaseCommonFragment.onCreate for a given instance.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
