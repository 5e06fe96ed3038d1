/*
 * Shows a searchable list of veterinary recipes and opens a detail screen for a tapped row. Every
 * fetch goes through requestRecipeAnimalList, which queues a request with the base list fragment.
 * Replies handled in onRequestCallback are parsed by callbackShouyaoRecipeList, which then either
 * fills the adapter through setUpAdapterData or shows the empty view. Results fetched while the
 * search box is empty (as judged by Utils.isNull) are kept in recipeList and reused when the box
 * is edited or cleared. Keyword results go to recipeSearchList instead.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.RequestModel.RecipeRequestModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel.DataBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.VeterinaryRecipeActivity;
import com.quatevex.erpcashier.adapter.VeterinaryRecipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseVeterinaryRecipeFragment extends BaseDataListFragment {
    @BindView(R.id.main_cet_search)
    CommonEditText mMainCetSearch;
    @BindView(R.id.cl_search)
    LinearLayout mClSearch;
    /**
     * Holds the rows of the latest keyword search; it is refilled only when a search with text in
     * the box returns rows.
     */
    private List<DataBean> recipeSearchList = new ArrayList<>();
    /**
     * Cache of the rows fetched while the box was empty; edits and the clear control redisplay it
     * instead of fetching again, as long as it has rows.
     */
    private List<DataBean> recipeList = new ArrayList<>();
    private VeterinaryRecipeAdapter mAdapter;

    private Request mRequest;
    private Response mResponse;
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned ahead of super.onCreate, so it is already set whenever the
        // base class reads it during creation.
        mLayoutId = R.layout.fragment_veterinary_choose_recipe;
        super.onCreate(savedInstanceState);
        mAdapter = new VeterinaryRecipeAdapter();

        mRequest = Request.getInstance();
        mResponse = Response.getInstance();

        // Tapping a row passes its DataBean to VeterinaryRecipeActivity in a Bundle; the activity
        // must read it back under the same "recipe_detail" key.
        mAdapter.setOnSelectedChangeListener(new VeterinaryRecipeAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(DataBean dataBean) {
                //兽药处方列表跳转兽药处方详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("recipe_detail", dataBean);
                openActivity(VeterinaryRecipeActivity.class, bundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // mMainCetSearch must already be bound when super.onCreateView returns, since listeners
        // are attached to it right away.
        mMainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Send action and a hardware Enter key both run the search; when
                // the keyword is empty, searchRecipe returns false and the event is left
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return searchRecipe();
                }
                return false;
            }
        });
        mMainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On any edit, a non-empty cached full list replaces whatever is shown, including
                // keyword results. Only when nothing is cached and the box has become empty is the
                // default list fetched.
                if (recipeList != null && recipeList.size() > 0) {
                    mAdapter.getAdapterData().clear();
                    mAdapter.setAdapterData(recipeList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (Utils.isNull(mMainCetSearch.getText().toString())) {
                        requestRecipeAnimalList("");
                    }
                }

            }
        });
        mMainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                // The clear control restores the cached full list, or fetches the default list if
                // nothing has been cached yet.
                if (recipeList != null && recipeList.size() > 0) {
                    mAdapter.getAdapterData().clear();
                    mAdapter.setAdapterData(recipeList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    requestRecipeAnimalList("");
                }
            }
        });
        // The initial load uses an empty key, which requestRecipeAnimalList turns into its default
        // key.
        requestRecipeAnimalList("");
        return view;
    }

    private boolean searchRecipe() {
        String searchKey = mMainCetSearch.getText().toString();
        // An empty keyword only shows a toast and sends no request.
        if (Utils.isNull(searchKey)) {
            showToast("请输入搜索关键词！");
            return false;
        }

        requestRecipeAnimalList(searchKey);
        return true;
    }

    /**
     * 搜索关键字
     *
     * @param searchKey
     */
    private void requestRecipeAnimalList(String searchKey) {
        String str = searchKey;
        // Null, empty or blank keys fall back to "CF". For example, "  " trims to length 0 and
        // sends "CF", while " ab" is sent untrimmed as " ab".
        if (searchKey == null || searchKey.trim().length() == 0) {
            //搜索关键字为空时使用默认值
            str = "CF";
        }
        RecipeRequestModel recipeRequestModel = new RecipeRequestModel(str);

        // The request is handed to the base fragment through addCommonRequest; its reply is
        // handled in onRequestCallback.
        addCommonRequest(mRequest.requestVeterinaryMedicineList(recipeRequestModel));
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onPullLoading() {
        // Pull-to-refresh with an empty box does not fetch; it calls onRequestSucceed with what 0
        // and an empty body. With text in the box, the current keyword is searched again.
        if (Utils.isNull(mMainCetSearch.getEditableText().toString())) {
            onRequestSucceed(0, "");
        } else {
            requestRecipeAnimalList(mMainCetSearch.getEditableText().toString());
        }
    }

    @Override
    protected void onLoadMore() {


    }

    @Override
    protected void onRequestCallback(int what, String json) {
        // Only HTTP_GET_RECIPE_ANIMAL_LIST replies are handled; any other what value is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_RECIPE_ANIMAL_LIST:
                callbackShouyaoRecipeList(json);
                json.length();
                break;
            default:
                break;
        }
    }

    /**
     * 兽药处方列表
     *
     * @param json
     */
    private void callbackShouyaoRecipeList(String json) {
        mResponse.responseVerterinaryRecipeList(json, new RequestCallback<VeterinaryRecipeModel>() {
            @Override
            public void onSuccess(VeterinaryRecipeModel model) {
                setCurrentPageInfo(0, 0);
                // Data that is null (per Utils.isNull) or has no rows shows the empty view;
                // otherwise the rows go to setUpAdapterData.
                if (Utils.isNull(model.data) || model.data.size() <= 0) {
                    showEmptyTip();
                } else {
                    setUpAdapterData(model.data);
                    showNoMore();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the list is cleared and the empty view is shown, rather than keeping
                // the old rows.
                setCurrentPageInfo(0, 0);
                showEmptyTip();
            }
        });
    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showEmptyTip() {
        mAdapter.getAdapterData().clear();
        mAdapter.notifyDataSetChanged();
        // The empty view depends on the box. With an empty box it shows search_empty with no image
        // (0); otherwise it shows emptyList with icon_empty.
        if (Utils.isNull(mMainCetSearch.getEditableText().toString())) {
            mRecyclerView.setEmptySubtitle(R.string.search_empty);
            mRecyclerView.setEmptyImage(0);
        } else {
            mRecyclerView.setEmptySubtitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.icon_empty);
        }
        mRecyclerView.showEmptyView();
    }

    @Override
    public void setCurrentPageInfo(int totalItem, int currentPage) {

    }

    @Override
    public void setUpAdapterData(List list) {
        // Rows are copied into recipeList when Utils.isNull holds for the box text, or into
        // recipeSearchList otherwise, and that list is then handed to the adapter.
        if (Utils.isNull(mMainCetSearch.getEditableText().toString())) {
            // In either branch a null or empty result leaves the target list untouched, so its
            // previous rows are shown again.
            if (list != null && list.size() > 0) {
                recipeList.clear();
                for (int i = 0, size = list.size(); i < size; i++) {
                    DataBean recipeListModel = (DataBean) list.get(i);
                    recipeList.add(recipeListModel);
                }
            }
            mAdapter.getAdapterData().clear();
            mAdapter.setAdapterData(recipeList);
        } else {
            if (list != null && list.size() > 0) {
                recipeSearchList.clear();
                for (int i = 0, size = list.size(); i < size; i++) {
                    DataBean recipeListModel = (DataBean) list.get(i);
                    recipeSearchList.add(recipeListModel);
                }
            }
            mAdapter.getAdapterData().clear();
            mAdapter.setAdapterData(recipeSearchList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showOfflineTip() {
        // When rows are already on screen, only a toast is shown and the list stays visible;
        // otherwise the offline view replaces it.
        if (mAdapter.getAdapterData().size() > 0) {
            showToast(AppManager.offlineTip());
        } else {
            mRecyclerView.showOfflineView();
        }
    }


    /**
     * The search icon runs the same search as the keyboard action; the return value of
     * searchRecipe is unused here.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        searchRecipe();
    }
}
