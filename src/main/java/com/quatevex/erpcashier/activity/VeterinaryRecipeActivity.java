/*
 * Lets the user view and edit a veterinary recipe passed in under the intent extra
 * "recipe_detail", edit its goods lines in a list, and send the recipe and its goods to the
 * settlement screen on confirmation. onCreate hands its work to ScreenAspect, whose around advice
 * runs onCreateBody through the closure class. onCreateBody lays out the screen, reads the recipe
 * into detail and calls refreshView, which fills the fields and builds the adapter over
 * mDataBeans. Goods picked in GoodsListActivity come back through onActivityResult and open the
 * line dialog, and confirming that dialog writes the line into the adapter list and serializes
 * mDataBeans into detail.goods. The switch listener, the result handler, the dialog confirm and
 * the confirm button all read or write detail or mAdapter, which are only set when the intent
 * carries a recipe.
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

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.View.dialog.RxVeterinaryRecipeGoodsDialog;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity;
import com.quatevex.erpcashier.adapter.VeterinaryRecipeGoodsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VeterinaryRecipeActivity extends BaseCommonActivity {

    /**
     * Request code sent with the goods-search intent and matched in onActivityResult to recognise
     * its reply.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 0xb226;
    /**
     * Static description of onCreate's execution, built once by the static initializer and
     * combined on each call with the instance and bundle into a JoinPoint for ScreenAspect.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    @BindView(R.id.et_recipe_number)
    EditText et_recipe_number;
    @BindView(R.id.et_recipe_name)
    EditText et_recipe_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_varieties)
    EditText et_varieties;
    @BindView(R.id.et_day_age)
    EditText et_day_age;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_diagnosis)
    EditText et_diagnosis;
    @BindView(R.id.et_yishi)
    EditText et_yishi;
    @BindView(R.id.mRecycleView)
    RecyclerView mMRecycleView;
    @BindView(R.id.sc_choose)
    SwitchCompat mScChoose;
    @BindView(R.id.select_goods)
    ImageView select_goods;
    private VeterinaryRecipeGoodsAdapter mAdapter;
    /**
     * Recipe being edited: read from the intent extras in onCreateBody, changed in place by the
     * switch, the goods dialog and the confirm button, then sent on to settlement.
     */
    VeterinaryRecipeModel.DataBean detail;
    /**
     * Goods lines shown in the list: refreshView fills it with the undeleted lines and gives it to
     * the adapter, and each confirmed dialog serializes it into detail.goods.
     */
    private List<GoodsDataBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Goods returned by the latest goods search, replaced on each successful result.
     */
    private MainGoodsListModel.DataBean tempBean = new MainGoodsListModel.DataBean();

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point for onCreate; the static block runs it before any instance
     * exists, so onCreateJoinPoint is ready when onCreate first runs.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VeterinaryRecipeActivity.java", VeterinaryRecipeActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.VeterinaryRecipeActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 81);
    }

    static final void onCreateBody(final VeterinaryRecipeActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.mLayoutId = R.layout.activity_verterinary_recipe;
        activity.superOnCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            ((TextView) activity.findViewById(R.id.toolbar_common_titleTextView)).setTextColor(activity.getResources().getColor(R.color.white));
        }
        Bundle bundle = activity.getIntent().getExtras();
        // Without the "recipe_detail" extra, detail stays null, refreshView does nothing and
        // mAdapter is never created.
        if (bundle.containsKey("recipe_detail")) {
            activity.detail = (VeterinaryRecipeModel.DataBean) bundle.get("recipe_detail");
        }
        SoftHideKeyBoardUtil.assistActivity(activity);
        activity.mMRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mMRecycleView.setItemAnimator(new DefaultItemAnimator());
        activity.mMRecycleView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        activity.refreshView(activity.detail);
        // The switch writes detail.if_sycn as "1" when on and "0" when off; nothing is written
        // until the user toggles it, so an untouched switch keeps the loaded value.
        activity.mScChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    activity.detail.if_sycn = "1";
                }else {
                    activity.detail.if_sycn = "0";
                }
            }
        });
    }

    //onCreate 的实际逻辑由 ScreenAspect 环绕执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the JoinPoint for this call, packs this activity, the bundle and the point into
        // the closure's state, and lets ScreenAspect.around decide when onCreateBody runs through
        // the closure.
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.around(new VeterinaryRecipeActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, passes through rethrow unchanged, so
            // onCreate keeps its signature without wrapping the error.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; a cancelled goods search leaves the recipe as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_GOODS:
                    Bundle bundle = intent.getExtras();
                    MainGoodsListModel.DataBean datum = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                    tempBean = (MainGoodsListModel.DataBean) bundle.get("goods_detail");
                    // The picked goods is added to detail.goods_list before the dialog opens, so
                    // the entry stays there whether the dialog is confirmed or cancelled.
                    detail.goods_list.data.add(tempBean);
                    GoodsDataBean.DataBean dataBean = new GoodsDataBean.DataBean();
                    dataBean.sku_id = datum.sku_id;
                    // A new line starts at ratio "1", which the dialog confirm later uses to
                    // switch the matching goods_list entry to its single-unit price and unit.
                    dataBean.ratio = "1";
                    dataBean.unit_name = datum.unit_name;
                    //有单品单位时使用单品单位
                    if (datum.single_unit_name != null && datum.single_unit_name.length() > 0) {
                        dataBean.unit_name = datum.single_unit_name;
                    }
                    dataBean.goods_name = datum.sku_name;
                    // Passing the current row count as the position makes the dialog append: with
                    // 3 rows, position 3 leads to date.add(3, bean).
                    showRecipeDialog(dataBean, mAdapter.getDate().size());
                    break;
            }

        }
    }

    /**
     * Fills the text fields and builds the goods adapter, or does nothing when data is null. The
     * lines come from getGoodsDataBean applied to data.goods, and only those whose is_delete
     * equals "0" are kept, so "1" or a null is_delete leaves a line out.
     */
    private void refreshView(VeterinaryRecipeModel.DataBean data) {
        if (data != null) {
            et_recipe_number.setText(data.chufang_sn);
            et_recipe_name.setText(data.chufang_name);
            et_name.setText(data.name);
            et_varieties.setText(data.pinzhong);
            et_day_age.setText(data.riling);
            et_number.setText(data.shuliang);
            et_diagnosis.setText(data.zhengduan);
            et_weight.setText(data.tizhong);
            et_yishi.setText(data.yisheng);
            List<GoodsDataBean.DataBean> goodsDatas = data.getGoodsDataBean(data.goods).data;
            for (GoodsDataBean.DataBean bean : goodsDatas) {
                if ("0".equals(bean.is_delete)){
                    mDataBeans.add(bean);
                }
            }
            mAdapter = new VeterinaryRecipeGoodsAdapter(this, mDataBeans);
            // Tapping a row reopens the dialog at that row's position for editing. Delete removes
            // the row from the adapter's list and redraws the list.
            mAdapter.setOnSelectedChangeListener(new VeterinaryRecipeGoodsAdapter.OnSelectedChangeListener() {
                @Override
                public void onSelectedChange(GoodsDataBean.DataBean goodsBean, int position) {
                    showRecipeDialog(goodsBean, position);
                }

                @Override
                public void onDelete(int position) {
                    // detail.goods is not rewritten here; it is next rebuilt from mDataBeans when
                    // a dialog is confirmed.
                    mAdapter.getDate().remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            mMRecycleView.setAdapter(mAdapter);
        }
    }

    /**
     * Opens the edit dialog for one line, where postion is either an existing row index to replace
     * or the row count to append.
     */
    private void showRecipeDialog(final GoodsDataBean.DataBean goodsBean, final int postion) {
        final RxVeterinaryRecipeGoodsDialog rxDialogSureCancel = new RxVeterinaryRecipeGoodsDialog(VeterinaryRecipeActivity.this, R.style.dialog_soft_input);
        rxDialogSureCancel.setContent(goodsBean, postion);
        rxDialogSureCancel.setSureListener(new RxVeterinaryRecipeGoodsDialog.OnIdCardListener() {

            @Override
            public void sureContent(GoodsDataBean.DataBean bean, int position) {
                List<GoodsDataBean.DataBean> date = mAdapter.getDate();
                // A position equal to the size means a new line from the goods search: with 2
                // rows, position 2 adds a third row, and any smaller index overwrites the row
                // being edited.
                if (position == mAdapter.getDate().size()) {
                    date.add(position, bean);
                } else {
                    date.set(position, bean);
                }
                hideSoftInput();
                mAdapter.setData(date);
                mAdapter.notifyDataSetChanged();
                rxDialogSureCancel.cancel();
                // Serializes the shown lines into detail.goods as JSON, so the recipe sent on
                // confirmation carries this edit.
                detail.goods=JSON.toJSONString(mDataBeans);
                // Each goods_list entry with the same sku_id, when the confirmed line has ratio
                // "1", switches to single-unit pricing: goods_price takes single_goods_price and
                // unit_name takes single_unit_name, each only when non-empty. A line with any
                // other ratio leaves goods_list unchanged.
                for (int i = 0; i < detail.goods_list.data.size(); i++) {
                    if (detail.goods_list.data.get(i).sku_id.equals(bean.sku_id) && bean.ratio.equals("1")) {
                        MainGoodsListModel.DataBean dataBean = detail.goods_list.data.get(i);
                        dataBean.ratio = "1";
                        if (dataBean.single_goods_price != null && dataBean.single_goods_price.length() > 0) {
                            dataBean.goods_price = dataBean.single_goods_price;
                        }
                        if (dataBean.single_unit_name != null && dataBean.single_unit_name.length() > 0) {
                            dataBean.unit_name = dataBean.single_unit_name;
                        }
                    }
                }
            }
        });
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftInput();
                rxDialogSureCancel.cancel();

            }
        });
        rxDialogSureCancel.show();
    }

    @OnClick({R.id.btn_delete, R.id.btn_cancel, R.id.btn_sure, R.id.select_goods})
    public void onViewClicked(View view) {
        // Delete and cancel behave the same: hide the keyboard and close without saving.
        switch (view.getId()) {
            case R.id.btn_delete:
                hideSoftInput();
                finish();
                break;
            case R.id.btn_cancel:
                hideSoftInput();
                finish();
                break;
            case R.id.btn_sure:
                hideSoftInput();
                // Confirmation copies each trimmed field back into detail, overwriting the loaded
                // values.
                detail.chufang_sn = et_recipe_number.getText().toString().trim();
                detail.chufang_name = et_recipe_name.getText().toString().trim();
                detail.name = et_name.getText().toString().trim();
                detail.pinzhong = et_varieties.getText().toString().trim();
                detail.riling = et_day_age.getText().toString().trim();
                detail.shuliang = et_number.getText().toString().trim();
                detail.zhengduan = et_diagnosis.getText().toString().trim();
                detail.tizhong = et_weight.getText().toString().trim();
                detail.yisheng = et_yishi.getText().toString().trim();
                // GoodsUtils.isVeterinaryRecipeAdd takes the recipe and its lines and returns the
                // goods to settle; a null or empty result stops here with a toast.
                List<MainGoodsListModel.DataBean> list = GoodsUtils.isVeterinaryRecipeAdd(detail, mDataBeans);
                if (list!=null&&list.size()>0){
                    //退出处方购物车页面
                    ActivityManager.finishSingleActivityByClass(PersonCenterActivity.class);
                    ActivityManager.finishSingleActivityByClass(ChooseRecipeActivity.class);
                    // The goods list goes to EventBusManager and, with the recipe, into the bundle
                    // for SettlementActivity; this activity finishes before the new one opens. The
                    // cast to Serializable requires the returned list to implement it.
                    Bundle arg = new Bundle();
                    EventBusManager.refreshSelectedGoods(list);
                    arg.putSerializable(Key.KEY_VETERINARY_RECIPE.getValue(), detail);
                    arg.putSerializable(Key.KEY_SELECTED_GOODS.getValue(), (Serializable) list);
                    finish();
                    openActivity(SettlementActivity.class, arg);
                }else {
                    showToast("处方商品不能为空");
                }
                break;
            case R.id.select_goods:
                //商品搜索列表
                Intent intent = new Intent(this, GoodsListActivity.class);
                // GoodsListActivity gets the extra "flag" set to "show", and its reply returns
                // under REQUEST_CODE_CHOOSE_GOODS with the goods under "goods_detail".
                intent.putExtra("flag","show");
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS);
                break;
        }
    }

    @Override
    protected CommonFragment createFragment() {
        // Returns null; the screen's content comes from the layout set in onCreateBody.
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "recipe_detail";
    }

    /**
     * 判断 sku_id 是否在逗号分隔的列表中
     */
    public boolean setIsReduce(String cashier_complex_discount, String sku_id) {
        // A null or empty list returns false.
        if (TextUtils.isEmpty(cashier_complex_discount)) {
            return false;
        }
        // Entries must match exactly, with no trimming: "12,34" with "34" gives true, but "12, 34"
        // splits into " 34" and gives false. sku_id must not be null, since equals is called on
        // it.
        String[] split = cashier_complex_discount.split(",");
        for (String aSplit : split) {
            if (sku_id.equals(aSplit)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the base onCreate to the static onCreateBody, which cannot call super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
