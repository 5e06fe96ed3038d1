/*
 * A category picker with two lists: top-level categories in one, and the selected category's
 * second- and third-level categories flattened into the other. Categories come from the ACache
 * entry goods_category_model, or from a request when that entry is unusable; a successful request
 * also refills the cache, and both paths end in setCategory. Picking a child, or a top-level
 * category that has no children, finishes with RESULT_OK and the extras cat_id, parent_id and
 * cat_name.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.adapter.ParentKindsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品分类：左边一级分类，右边其下的二、三级分类。
 * 传入 cat_id、parent_id，选中后返回 cat_id、parent_id（所在一级分类）、cat_name
 */
public class GoodsKindsActivity extends BaseCommonActivity {
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mActivityCommonToolbar;
    @BindView(R.id.main_goods)
    RecyclerView main_goods;
    @BindView(R.id.main_child_goods)
    RecyclerView main_child_goods;

    /**
     * The incoming selection from the intent; it is 0 when the caller passes nothing.
     */
    private int cat_id;
    private int parent_id;
    private List<GoodsCategoryModel.DataBean> mParents = new ArrayList<>();
    /**
     * The current top-level category, whose selected flag stays true while it is current;
     * setCategory sets it and selectParent replaces it.
     */
    private GoodsCategoryModel.DataBean mParent;
    /**
     * Both lists use the same adapter class: this one only acts on its parent callback, and
     * mChildAdapter only on its child callback.
     */
    private ParentKindsAdapter mParentAdapter;
    private ParentKindsAdapter mChildAdapter;

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_goods_kinds;
        super.onCreate(savedInstanceState);
        // When both extras are missing they are 0, so unless some category id is "0", setCategory
        // falls back to the first top-level category.
        cat_id = getIntent().getIntExtra("cat_id", 0);
        parent_id = getIntent().getIntExtra("parent_id", 0);

        main_goods.setLayoutManager(new LinearLayoutManager(this));
        main_child_goods.setLayoutManager(new LinearLayoutManager(this));

        // 分类在主界面加载时已缓存，没有缓存时再请求
        GoodsCategoryModel model = (GoodsCategoryModel) ACache.get(this).getAsObject("goods_category_model");
        if (model != null && model.data != null) {
            setCategory(model.data);
        } else {
            // With no usable cache, the categories arrive later in onRequestSucceed.
            addRequest(Request.getInstance().requestGoodsCategoryList());
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Only the category request is handled here; other what codes are ignored.
        if (what == HttpWhat.HTTP_GOODS_CATEGORY.getValue()) {
            Response.getInstance().responseGoodsCategory(response, new RequestCallback<GoodsCategoryModel>() {
                @Override
                public void onSuccess(GoodsCategoryModel model) {
                    // A response without data updates neither the cache nor the lists.
                    if (model.data != null) {
                        // Cached before display so that later openings can skip the request.
                        ACache.get(GoodsKindsActivity.this).put("goods_category_model", model);
                        setCategory(model.data);
                    }
                }

                @Override
                public void onFail(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    @Override
    protected void onRequestFailed(int what, String message) {
        // Any failed request shows the same generic message, whatever its what code.
        showToast(Utils.getString(R.string.request_failed));
    }

    private void setCategory(List<GoodsCategoryModel.DataBean> data) {
        // Replaces the list rather than appending to it, so a repeated call does not duplicate
        // categories.
        mParents.clear();
        mParents.addAll(data);
        // With no categories, neither list gets an adapter.
        if (mParents.isEmpty()) {
            return;
        }
        // 选中传入的一级分类，没有则选第一个
        mParent = mParents.get(0);
        // The loop does not stop at its first match, so the last category whose id equals
        // parent_id or cat_id wins. For example, parent_id 5 with cat_id 0 selects the category
        // "5", and a top-level cat_id with parent_id 0 selects that category too.
        for (GoodsCategoryModel.DataBean bean : mParents) {
            if (bean.id.equals(String.valueOf(parent_id)) || bean.id.equals(String.valueOf(cat_id))) {
                mParent = bean;
            }
        }
        mParent.selected = true;
        // The parent adapter receives the selected id so it can mark that category.
        mParentAdapter = new ParentKindsAdapter(this, mParents, mParent.id);
        mParentAdapter.setOnSelectedChangeListener(new ParentKindsAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedParentChange(GoodsCategoryModel.DataBean model, int position) {
                selectParent(model);
            }

            @Override
            public void onSelectedChildChange(GoodsCategoryModel.DataBean model, int position) {
            }
        });
        main_goods.setAdapter(mParentAdapter);

        // The child list is built from the chosen parent and marks cat_id passed as a string, for
        // example "12".
        mChildAdapter = new ParentKindsAdapter(this, getChildren(mParent), String.valueOf(cat_id));
        mChildAdapter.setOnSelectedChangeListener(new ParentKindsAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedParentChange(GoodsCategoryModel.DataBean model, int position) {
            }

            @Override
            public void onSelectedChildChange(GoodsCategoryModel.DataBean model, int position) {
                finishWithKind(model);
            }
        });
        main_child_goods.setAdapter(mChildAdapter);
    }

    /**
     * 点一级分类显示其子分类；没有子分类时直接选中它
     */
    private void selectParent(GoodsCategoryModel.DataBean model) {
        // The old flag is cleared first so only one parent stays marked; this also works when
        // model is already the current parent.
        mParent.selected = false;
        mParent = model;
        mParent.selected = true;
        mParentAdapter.notifyDataSetChanged();
        List<GoodsCategoryModel.DataBean> children = getChildren(model);
        // With no children, the tapped top-level category is itself the result, so parent_id
        // equals cat_id.
        if (children.isEmpty()) {
            finishWithKind(model);
        } else {
            // Otherwise the child list is replaced, and the user still has to pick a child.
            mChildAdapter.setData(children);
        }
    }

    /**
     * 二级分类后面跟着它的三级分类
     */
    private List<GoodsCategoryModel.DataBean> getChildren(GoodsCategoryModel.DataBean parent) {
        // Example: a parent with child A (whose children are A1 and A2) and child B gives [A, A1,
        // A2, B]. Levels below A1 are not included.
        List<GoodsCategoryModel.DataBean> list = new ArrayList<>();
        if (parent.children != null) {
            for (GoodsCategoryModel.DataBean child : parent.children) {
                list.add(child);
                if (child.children != null) {
                    list.addAll(child.children);
                }
            }
        }
        return list;
    }

    private void finishWithKind(GoodsCategoryModel.DataBean model) {
        Intent intent = new Intent();
        // Ids are strings in the model and are parsed to int here; an id that is not numeric
        // throws NumberFormatException.
        intent.putExtra("cat_id", Integer.parseInt(model.id));
        // parent_id is always the current top-level category, even when model is a third-level
        // one.
        intent.putExtra("parent_id", Integer.parseInt(mParent.id));
        intent.putExtra("cat_name", model.name);
        // This is the only place a result is set; leaving the screen with back keeps the
        // activity's default RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();
    }
}
