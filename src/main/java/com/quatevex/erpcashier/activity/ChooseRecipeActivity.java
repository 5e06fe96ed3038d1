/*
 * Lists pesticide prescriptions with keyword search and uses a radio group to switch to a
 * veterinary list held by ChooseVeterinaryRecipeFragment. A search calls requestRecipeList, the
 * reply arrives in onRequestSucceed under HTTP_GET_RECIPE_LIST, and Response parses it into the
 * adapter or the empty view. Tapping a row opens RecipeActivity with the row under the
 * "recipe_detail" key. Both tabs stay in the layout and switching only toggles visibility, so the
 * pesticide list keeps its results while hidden.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.ChooseVeterinaryRecipeFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.RequestModel.RecipeRequestModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.adapter.RecipeAdapter;

/**
 * 处方销售：农药处方列表和兽药处方列表（ChooseVeterinaryRecipeFragment），点击处方进入处方详情。
 * 处方详情去结算时结束本页面。
 */
public class ChooseRecipeActivity extends BaseCommonActivity {

    /**
     * Shared instances: mRequest creates the HTTP requests passed to addRequest, and mResponse
     * parses their replies.
     */
    private Request mRequest;
    private Response mResponse;
    private CommonEditText mCetSearch;
    private CommonRecyclerView mRecyclerView;
    private LinearLayout mLlPesticide;
    private FrameLayout mFlVeterinary;
    private RecipeAdapter mAdapter;
    private ChooseVeterinaryRecipeFragment mVeterinaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_choose_recipe;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();

        mCetSearch = (CommonEditText) findViewById(R.id.recipe_cet_search);
        mRecyclerView = (CommonRecyclerView) findViewById(R.id.recipe_recyclerView);
        mLlPesticide = (LinearLayout) findViewById(R.id.ll_pesticide_recipe);
        mFlVeterinary = (FrameLayout) findViewById(R.id.fl_veterinary_recipe);

        mAdapter = new RecipeAdapter();
        mAdapter.setOnSelectedChangeListener(new RecipeAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(RecipeResponseModel.DataBean dataBean) {
                //农药处方列表跳转农药处方详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("recipe_detail", dataBean);
                openActivity(RecipeActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles the keyboard's search action, or only the key-down of a hardware Enter,
                // so one press searches once instead of twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchRecipe();
                    return true;
                }
                return false;
            }
        });
        mCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                // Clearing the box reloads the full list with the default keyword instead of
                // leaving old search results on screen.
                requestRecipeList("");
            }
        });
        findViewById(R.id.recipe_iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRecipe();
            }
        });

        // 兽药处方列表在第一次切换过去时才加入
        ((RadioGroup) findViewById(R.id.rg_recipe_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the keyboard on a tab switch so it does not stay open over the other list.
                hideSoftInput();
                if (checkedId == R.id.rb_veterinary_recipe) {
                    // Created only on the first switch; later switches reuse it, so its state
                    // survives tab changes.
                    if (mVeterinaryFragment == null) {
                        mVeterinaryFragment = new ChooseVeterinaryRecipeFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_veterinary_recipe, mVeterinaryFragment).commit();
                    }
                    mLlPesticide.setVisibility(View.GONE);
                    mFlVeterinary.setVisibility(View.VISIBLE);
                } else {
                    mFlVeterinary.setVisibility(View.GONE);
                    mLlPesticide.setVisibility(View.VISIBLE);
                }
            }
        });

        requestRecipeList("");
    }

    private void searchRecipe() {
        String searchKey = mCetSearch.getText().toString();
        // Rejected input shows a toast and sends no request; clearing the box is what reloads the
        // full list.
        if (Utils.isNull(searchKey)) {
            showToast("请输入搜索关键词！");
            return;
        }
        hideSoftInput();
        requestRecipeList(searchKey);
    }

    /**
     * 农药处方列表，关键字为空时与兽药处方一样使用默认值
     */
    private void requestRecipeList(String searchKey) {
        String keyword = searchKey;
        // A null, empty or whitespace-only key such as "  " is replaced by "CF", so the request
        // always carries a keyword.
        if (searchKey == null || searchKey.trim().length() == 0) {
            keyword = "CF";
        }
        addRequest(mRequest.requestRecipeList(new RecipeRequestModel(keyword)));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_RECIPE_LIST:
                mResponse.responseRecipeList(response, new RequestCallback<RecipeResponseModel>() {
                    @Override
                    public void onSuccess(RecipeResponseModel model) {
                        // Old rows are cleared before either branch, so an empty reply never
                        // leaves earlier results on screen.
                        mAdapter.getAdapterData().clear();
                        // Null data and an empty list both end in the empty view.
                        if (Utils.isNull(model.data) || model.data.size() <= 0) {
                            showEmptyTip();
                        } else {
                            mRecyclerView.hideEmptyView();
                            mAdapter.setAdapterData(model.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        showEmptyTip();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String msg) {
        // Only failures of the recipe list request are reported; other request codes are ignored
        // here.
        if (HttpWhat.valueOf(what) == HttpWhat.HTTP_GET_RECIPE_LIST) {
            showToast(getString(R.string.request_failed));
        }
    }

    private void showEmptyTip() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        // The subtitle depends on the search box: an empty box means the whole list is empty, and
        // text in it means the search found nothing.
        if (Utils.isNull(mCetSearch.getText().toString())) {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
        }
        mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        mRecyclerView.showEmptyView();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "choose_recipe";
    }
}
