/*
 * A supplier picker whose onCreate runs through ScreenAspect's around advice. The advice's closure
 * calls onCreateAroundBody, which sets the layout, runs the base onCreate, colours the toolbar and
 * fills the list from the local supplier table. Tapping a supplier, or getting an OK result back
 * from AddSupplierActivity, ends the screen through backSupplier with RESULT_OK, supplier_id and
 * supplier_name. The add button sends the current supplier names so the add screen can check for
 * duplicates.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Model.entity.SupplierBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.View.DividerItemDecorations;
import com.quatevex.erpcashier.adapter.SupplierAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择供应商：列出本地供应商表（采购初始化时写入），也可新增供应商。
 * 返回 RESULT_OK，int supplier_id 与 supplier_name
 */
public class ChooseSupplierActivity extends BaseCommonActivity {
    /**
     * Lets onActivityResult tell the add-supplier result apart from other results.
     */
    private static final int REQUEST_CODE_ADD_SUPPLIER = 12308;
    /**
     * Built once in the static initializer, before any onCreate call needs it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private CommonRecyclerView mRecyclerView;
    private SupplierAdapter mAdapter;
    /**
     * Initialized inline, so the around body can addAll into it without a null check.
     */
    private List<SupplierBean> mSupplierBeans = new ArrayList<>();

    static {
        initJoinPoints();
    }

    /**
     * makeSJP pairs the method-execution join point kind with a signature built from the declaring
     * class, the Bundle parameter and the void return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChooseSupplierActivity.java", ChooseSupplierActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.ChooseSupplierActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 50);
    }

    /**
     * Static, with the activity passed in explicitly, because the closure calls it rather than an
     * instance; it holds the real body of onCreate.
     */
    static final void onCreateAroundBody(final ChooseSupplierActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.mLayoutId = R.layout.activity_choose_supplier;
        // A static method cannot call super.onCreate, so it reaches BaseCommonActivity.onCreate
        // through the superOnCreate bridge.
        activity.superOnCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);
        // The toolbar may be absent from the layout, in which case its title is left alone; when
        // the toolbar is present, the title view is assumed to be present too.
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView textView = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
            textView.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // Reads every row of the local supplier table; a null result leaves the list empty.
        List<SupplierBean> list = DaoUtils.getSupplierManagerInstance().QueryAll(SupplierBean.class);
        if (list != null) {
            activity.mSupplierBeans.addAll(list);
        }

        activity.mRecyclerView = (CommonRecyclerView) activity.findViewById(R.id.recyclerView);
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mRecyclerView.addItemDecoration(new DividerItemDecorations());
        activity.mAdapter = new SupplierAdapter();
        // 当前已选的供应商标蓝，未选时为 0
        activity.mAdapter.setSelectId(activity.getIntent().getIntExtra("supplier_id", 0));
        activity.mAdapter.setOnSelectedChangeListener(new SupplierAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(SupplierBean supplierBean) {
                // The id is narrowed with intValue to match the int supplier_id extra the caller
                // reads.
                activity.backSupplier(supplierBean.getId().intValue(), supplierBean.getInfo());
            }
        });
        activity.mRecyclerView.setAdapter(activity.mAdapter);
        // The data is set after the adapter is attached; with no rows, the empty view below is
        // shown instead.
        activity.mAdapter.setAdapterData(activity.mSupplierBeans);
        if (activity.mSupplierBeans.size() == 0) {
            activity.mRecyclerView.setEmptySubtitle(R.string.emptyList);
            activity.mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
            activity.mRecyclerView.showEmptyView();
        }
        // The activity is the click listener, so the add button's click arrives in onClick.
        activity.findViewById(R.id.btn_add).setOnClickListener(activity);
    }

    /**
     * Builds the join point for this call and packs the activity, saved state and join point in
     * the order the closure unpacks them. ScreenAspect's around advice then decides when the
     * closure runs the real body.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new ChooseSupplierActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a caught Throwable, checked or not, leave unchanged from a method that
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // 已有的供应商名称用于新增页的重名检查
            ArrayList<String> names = new ArrayList<>();
            // The names come from the suppliers loaded in onCreate, not from a fresh query.
            for (SupplierBean supplierBean : mSupplierBeans) {
                names.add(supplierBean.getInfo());
            }
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so all the names travel as a single extra under the key
            // datas.
            bundle.putSerializable("datas", names);
            Intent intent = new Intent(this, AddSupplierActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_ADD_SUPPLIER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增的供应商直接作为所选供应商返回
        if (requestCode == REQUEST_CODE_ADD_SUPPLIER && resultCode == Activity.RESULT_OK && data != null) {
            // A result from the add screen that lacks supplier_id arrives here as 0.
            backSupplier(data.getIntExtra("supplier_id", 0), data.getStringExtra("supplier_name"));
        }
    }

    /**
     * The single exit for both selection paths; setResult comes before finish so the caller
     * receives supplier_id and supplier_name.
     */
    private void backSupplier(int supplierId, String supplierName) {
        Intent intent = new Intent();
        intent.putExtra("supplier_id", supplierId);
        intent.putExtra("supplier_name", supplierName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "choose_supplier";
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, while the original
     * Throwable is thrown unchanged at runtime. The RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A bridge that gives the static around body access to the superclass onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
