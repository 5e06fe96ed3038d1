/*
 * Shows a recipe record for editing and hands it on to settlement. The record comes in as the
 * "recipe_detail" intent extra. Its text fields fill the edit boxes, and its goods rows marked
 * is_delete "0" fill the list adapter. Tapping a row, or picking a new goods from
 * GoodsListActivity, opens RxRecipeGoodsDialog. Confirming the dialog writes the row into the
 * adapter list, serializes mDataBeans into detail.goods and adjusts the matching detail.goods_list
 * entries. The sure button copies the boxes back into detail and opens SettlementActivity when
 * GoodsUtils.isRecipeAdd returns goods.
 */
package com.quatevex.erpcashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.dialog.RxRecipeGoodsDialog;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity;
import com.quatevex.erpcashier.adapter.RecipeGoodsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function : 处方详情
 */

public class RecipeActivity extends BaseCommonActivity {
    /**
     * Links the startActivityForResult call in the select_goods branch to its check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 0xB226;
    @BindView(R.id.et_crop_name)
    EditText mEtCropName;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.et_diseases)
    EditText mEtDiseases;
    @BindView(R.id.et_usage)
    EditText mEtUsage;
    @BindView(R.id.et_notice)
    EditText mEtNotice;
    @BindView(R.id.et_reipe_sn)
    EditText et_reipe_sn;
    @BindView(R.id.et_recipe_name)
    EditText et_recipe_name;
    @BindView(R.id.mRecycleView)
    RecyclerView mMRecycleView;
    private RecipeGoodsAdapter mAdapter;
    /**
     * Rows for the adapter, filled in refreshView. They are serialized into detail.goods after
     * each dialog confirm and passed to GoodsUtils.isRecipeAdd on sure.
     */
    private List<GoodsDataBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * The record being edited, taken from the intent. It stays null when the extra is absent, and
     * refreshView then binds nothing.
     */
    RecipeResponseModel.DataBean detail;
    @BindView(R.id.sc_choose)
    SwitchCompat mScChoose;
    @BindView(R.id.select_goods)
    ImageView select_goods;
    /**
     * Last goods returned by the picker. It is appended to detail.goods_list.data as soon as it
     * arrives.
     */
    private MainGoodsListModel.DataBean tempBean = new MainGoodsListModel.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_recipe;
        super.onCreate(savedInstanceState);
        // The toolbar is looked up after super.onCreate, and only recoloured when the layout has
        // one.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        if (null != mToolbar) {
            mToolbar.setBackgroundResource(R.color.colorPrimary);
            TextView title = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            title.setTextColor(getResources().getColor(R.color.white));
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("recipe_detail")) {
            detail = (RecipeResponseModel.DataBean) bundle.get("recipe_detail");
        }
        SoftHideKeyBoardUtil.assistActivity(this);
        mMRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mMRecycleView.setItemAnimator(new DefaultItemAnimator());
        mMRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshView(detail);
        // The switch writes "1" or "0" into detail.if_sycn, which is sent on with detail when sure
        // is pressed.
        mScChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    detail.if_sycn = "1";
                } else {
                    detail.if_sycn = "0";
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_GOODS) {
                Bundle bundle = data.getExtras();
                MainGoodsListModel.DataBean data1 = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                tempBean = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                // The picked goods joins goods_list before the dialog is confirmed, so it is there
                // even if the dialog is cancelled.
                detail.goods_list.data.add(tempBean);
                // Builds the dialog row with ratio "1". unit_name takes single_unit_name when that
                // is non-empty: unit "box" with single unit "bottle" gives "bottle".
                GoodsDataBean.DataBean bean = new GoodsDataBean.DataBean();
                bean.sku_id = data1.sku_id;
                bean.ratio = "1";
                bean.unit_name = data1.unit_name;
                if (null != data1.single_unit_name && data1.single_unit_name.length() > 0) {
                    bean.unit_name = data1.single_unit_name;
                }
                bean.goods_name = data1.sku_name;
                // A position equal to the current row count marks a new row: with 3 rows, position
                // 3 makes sureContent append at index 3 instead of replacing.
                showRecipeDialog(bean, mAdapter.getDate().size());
            }
        }

    }

    private void refreshView(RecipeResponseModel.DataBean item) {
        if (item != null) {
            mEtCropName.setText(item.goods_name);
            mEtDiseases.setText(item.bch);
            mEtArea.setText(item.mianji);
            mEtUsage.setText(item.syff);
            mEtNotice.setText(item.zysx);
            et_reipe_sn.setText(item.chufang_sn);
            et_recipe_name.setText(item.chufang_name);
            // item.goods is turned into a row list by getGoodsDataBean. Rows whose is_delete is
            // anything but "0", including null, are left out.
            List<GoodsDataBean.DataBean> goodsDataBean = item.getGoodsDataBean(item.goods).data;
            for (GoodsDataBean.DataBean goods : goodsDataBean) {
                if ("0".equals(goods.is_delete)) {
                    mDataBeans.add(goods);
                }
            }
            // The adapter is created only here, so it exists only when a record was supplied.
            mAdapter = new RecipeGoodsAdapter(this, mDataBeans);
            mAdapter.setOnSelectedChangeListener(new RecipeGoodsAdapter.OnSelectedChangeListener() {
                @Override
                public void onSelectedChange(GoodsDataBean.DataBean bean, int position) {
                    showRecipeDialog(bean, position);
                }

                @Override
                public void onDelete(int position) {
                    mAdapter.getDate().remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            mMRecycleView.setAdapter(mAdapter);
        }
    }


    private void showRecipeDialog(final GoodsDataBean.DataBean bean, final int position) {
        final RxRecipeGoodsDialog rxDialogSureCancel = new RxRecipeGoodsDialog(this, R.style.dialog_soft_input);
        rxDialogSureCancel.setContent(bean, position);
        rxDialogSureCancel.setSureListener(new RxRecipeGoodsDialog.OnIdCardListener() {
            @Override
            public void sureContent(GoodsDataBean.DataBean goods, int position) {
                List<GoodsDataBean.DataBean> date = mAdapter.getDate();
                // The new-row case from onActivityResult appends; an existing position is replaced
                // in place.
                if (position == mAdapter.getDate().size()) {
                    date.add(position, goods);
                } else {
                    date.set(position, goods);
                }
                hideSoftInput();
                mAdapter.setData(date);
                mAdapter.notifyDataSetChanged();
                rxDialogSureCancel.cancel();
                // For every goods_list entry with the confirmed sku_id, a ratio of "1" switches
                // that entry to its single-unit price and unit where these are non-empty. Example:
                // price "50" and single price "5" become "5", and ratio becomes "1".
                detail.goods = JSON.toJSONString(mDataBeans);
                for (int i = 0; i < detail.goods_list.data.size(); i++) {
                    if (detail.goods_list.data.get(i).sku_id.equals(goods.sku_id)) {
                        if (goods.ratio.equals("1")) {
                            MainGoodsListModel.DataBean data = detail.goods_list.data.get(i);
                            data.ratio = "1";
                            if (null != data.single_goods_price && data.single_goods_price.length() > 0) {
                                data.goods_price = data.single_goods_price;
                            }
                            if (null != data.single_unit_name && data.single_unit_name.length() > 0) {
                                data.unit_name = data.single_unit_name;
                            }
                        }
                    }
                }
            }
        });
        // Cancel only closes the dialog; no row is added or changed.
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete, R.id.btn_sure, R.id.select_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and delete both leave without writing anything back into detail.
            case R.id.btn_cancel:
            case R.id.btn_delete:
                hideSoftInput();
                finish();
                break;
            case R.id.btn_sure:
                hideSoftInput();
                // The trimmed box text is copied into detail before isRecipeAdd reads it.
                detail.chufang_name = et_recipe_name.getText().toString().trim();
                detail.goods_name = mEtCropName.getText().toString().trim();
                detail.mianji = mEtArea.getText().toString().trim();
                detail.bch = mEtDiseases.getText().toString().trim();
                detail.syff = mEtUsage.getText().toString().trim();
                detail.zysx = mEtNotice.getText().toString().trim();
                List<MainGoodsListModel.DataBean> selected = GoodsUtils.isRecipeAdd(detail, mDataBeans);
                // Settlement opens only when at least one goods comes back. Otherwise a toast is
                // shown and the screen stays open.
                if (null != selected && selected.size() > 0) {
                    // These two screens are closed so that they are no longer in the back stack
                    // behind settlement.
                    ActivityManager.finishSingleActivityByClass(PersonCenterActivity.class);
                    ActivityManager.finishSingleActivityByClass(ChooseRecipeActivity.class);
                    Bundle bundle = new Bundle();
                    EventBusManager.refreshSelectedGoods(selected);
                    bundle.putSerializable(Key.KEY_RECIPE.getValue(), detail);
                    bundle.putSerializable(Key.KEY_SELECTED_GOODS.getValue(), (Serializable) selected);
                    finish();
                    openActivity(SettlementActivity.class, bundle);
                } else {
                    showToast("处方商品不能为空");
                }
                break;
            case R.id.select_goods:
                Intent intent = new Intent(this, GoodsListActivity.class);
                // The "nong" flag goes to the goods list as is. The chosen goods returns as
                // "goods_detail" in onActivityResult.
                intent.putExtra("flag", "nong");
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS);
                break;
        }
    }

    /**
     * Returns true only when name exactly equals one comma-separated item of str. "a,b,c" with "b"
     * gives true; "a, b" with "b" gives false because of the space. A null or empty str gives
     * false.
     */
    public boolean setIsReduce(String str, String name) {
        boolean flag = false;
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(",");
            for (String value : split) {
                if (name.equals(value)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "recipe_detail";
    }
}
