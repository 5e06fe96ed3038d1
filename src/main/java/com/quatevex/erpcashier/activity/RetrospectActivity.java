/*
 * Loads one detail record and lays it out as up to five label/value lists. onCreate reads an id
 * and a type from the launching Intent and calls search on a new thread. search fetches and parses
 * the record. Its callback either switches mLoading to an error or empty state, or passes the
 * model to refresh. refresh splits the model's fields into five lists and hands each to
 * initRecycler, which fills one RecyclerView per list index or hides that section when its list is
 * empty. refresh also stores request_url, which the tv_note click opens in X5WebActivity.
 */
package com.quatevex.erpcashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.RetrospedetailsModel;
import com.quatevex.erpcashier.Model.SearchCommModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtils;
import com.quatevex.erpcashier.adapter.SearchCommAdapter;
import com.yolanda.nohttp.NoHttp;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RetrospectActivity extends BaseCommonActivity {

    @BindView(R.id.mNongYao)
    RecyclerView mNongYao;

    @BindView(R.id.mBuy)
    RecyclerView mBuy;

    @BindView(R.id.cb_company)
    CheckBox mCbCompany;

    @BindView(R.id.mCompany)
    RecyclerView mCompany;

    @BindView(R.id.cb_saler)
    CheckBox mCbSaler;

    @BindView(R.id.mSaler)
    RecyclerView mSaler;

    @BindView(R.id.cb_buy)
    CheckBox mCbBuy;
    @BindView(R.id.cb_recipe)
    CheckBox mCbRecipe;
    @BindView(R.id.mRecipe)
    RecyclerView mRecipe;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_note)
    TextView tv_note;

    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ll_saler)
    LinearLayout mLlSaler;
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    @BindView(R.id.ll_recipe)
    LinearLayout mLlRecipe;

    @BindView(R.id.mLoading)
    LoadingLayout mLoading;


    /**
     * Both come from getInstance() in onCreate. mRequest builds the request that search sends, and
     * mResponse parses the returned body into a RetrospedetailsModel.
     */
    private Response mResponse;
    private Request mRequest;

    /**
     * These hold the Intent extras as strings, so the first load and every retry send the same
     * pair.
     */
    String id;
    String type;
    /**
     * Stays null until refresh copies it from a loaded model. Until then onViewClicked does
     * nothing.
     */
    private String request_url;

    /**
     * Returns no fragment; this screen shows its content through the activity_retrospect layout
     * assigned in onCreate.
     */
    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mLayoutId is assigned before super.onCreate, so it is already set while the base class
        // runs. The bound view fields such as mLoading are used only after super.onCreate returns.
        mLayoutId = R.layout.activity_retrospect;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // The extras are read as ints and turned into strings. A launch without "id" sends "-1",
        // and a launch without "type" sends "1".
        id = getIntent().getIntExtra("id", -1) + "";
        type = getIntent().getIntExtra("type", 1) + "";

        // search sends a blocking request on whatever thread calls it, because Observable.just
        // receives an already finished response. That is why it is started on a new Thread rather
        // than on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RetrospectActivity.this.search(id, type);
            }
        }).start();


        // Retry puts mLoading back into its loading state and repeats the same search on another
        // new thread.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RetrospectActivity.this.search(id, type);
                    }
                }).start();
            }
        });
        // This text appears when the parsed model or its data is null.
        mLoading.setEmptyText("暂无详细数据");
        // Each of the four checkboxes collapses its list when checked and shows it again when
        // unchecked. Only the RecyclerView changes visibility, not its enclosing LinearLayout.
        mCbBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBuy.setVisibility(View.GONE);
                } else {
                    mBuy.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCompany.setVisibility(View.GONE);
                } else {
                    mCompany.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbRecipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRecipe.setVisibility(View.GONE);
                } else {
                    mRecipe.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbSaler.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSaler.setVisibility(View.GONE);
                } else {
                    mSaler.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends the request for the current shop id plus the given id and type, then delivers the
     * response to the main thread. A 200 response body is parsed through mResponse. A non-200 code
     * or a failed parse shows the error state, which offers the retry listener set in onCreate.
     */
    final void search(String id, String type) {
        Observable.just(NoHttp.startRequestSync(mRequest.retrospedetails(UserInfoManager.getShopId() + "", id, type))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<com.yolanda.nohttp.rest.Response<String>>() {
            @Override
            public void accept(com.yolanda.nohttp.rest.Response<String> value) throws Exception {
                // The progress dialog is dismissed first, so it closes whether the result is
                // content, empty or error.
                RetrospectActivity.this.mProgress.dismiss();
                if (value.responseCode() == 200) {
                    mResponse.retrospedetails(value.get(), new RequestCallback<RetrospedetailsModel>() {
                        @Override
                        public void onSuccess(RetrospedetailsModel model) {
                            // Content is shown before the null check. For a null model or null
                            // data, the screen switches straight to the empty view and refresh is
                            // never reached.
                            mLoading.showContent();
                            if (model == null || model.data == null) {
                                mLoading.showEmpty();
                            } else {
                                refresh(model);
                            }
                        }

                        @Override
                        public void onFail(String response) {
                            mLoading.showError();
                        }
                    });
                } else {
                    mLoading.showError();
                }
            }
        });
    }


    /**
     * type selects the target list: 0 is mNongYao, 1 is mCompany, 2 is mSaler, 3 is mBuy and 4 is
     * mRecipe. For an empty list of types 1 to 4, the whole enclosing LinearLayout is hidden
     * rather than the list alone. Any other type value does nothing.
     */
    private void initRecycler(int type, List<SearchCommModel> data) {
        if (data.size() == 0) {
            // the pesticide section stays visible even without data
            if (type == 1) {
                mLlCompany.setVisibility(View.GONE);
            } else if (type == 2) {
                mLlSaler.setVisibility(View.GONE);
            } else if (type == 3) {
                mLlBuy.setVisibility(View.GONE);
            } else if (type == 4) {
                mLlRecipe.setVisibility(View.GONE);
            }
        } else {
            // Each call creates a new adapter over the list it was given, so a second refresh
            // replaces the earlier rows instead of adding to them.
            SearchCommAdapter mAdapter = new SearchCommAdapter(this, data);
            if (type == 0) {
                mNongYao.setHasFixedSize(true);
                mNongYao.setLayoutManager(new LinearLayoutManager(this));
                mNongYao.setAdapter(mAdapter);
            } else if (type == 1) {
                mCompany.setHasFixedSize(true);
                mCompany.setLayoutManager(new LinearLayoutManager(this));
                mCompany.setAdapter(mAdapter);
            } else if (type == 2) {
                mSaler.setHasFixedSize(true);
                mSaler.setLayoutManager(new LinearLayoutManager(this));
                mSaler.setAdapter(mAdapter);
            } else if (type == 3) {
                mBuy.setHasFixedSize(true);
                mBuy.setLayoutManager(new LinearLayoutManager(this));
                mBuy.setAdapter(mAdapter);
            } else if (type == 4) {
                mRecipe.setHasFixedSize(true);
                mRecipe.setLayoutManager(new LinearLayoutManager(this));
                mRecipe.setAdapter(mAdapter);
            }
        }
    }


    /**
     * Each field becomes one row only when TextUtils.isEmpty says it is neither null nor "", so a
     * section can end up with fewer rows than fields. The order of the checks is the order of the
     * rows on screen. Each list is handed to initRecycler as soon as it is built.
     */
    private void refresh(RetrospedetailsModel model) {
        request_url = model.data.request_url;
        List<SearchCommModel> nongyao = new ArrayList<>();
        if (!TextUtils.isEmpty(model.data.djzh)) {
            nongyao.add(new SearchCommModel("登记证号:", model.data.djzh));
        }
        if (!TextUtils.isEmpty(model.data.djmc)) {
            nongyao.add(new SearchCommModel("登记名称:", model.data.djmc));
        }
        if (!TextUtils.isEmpty(model.data.dx)) {
            nongyao.add(new SearchCommModel("毒性:", model.data.dx));
        }
        if (!TextUtils.isEmpty(model.data.jx)) {
            nongyao.add(new SearchCommModel("剂型:", model.data.jx));
        }
        if (!TextUtils.isEmpty(model.data.nylb)) {
            nongyao.add(new SearchCommModel("农药类型:", model.data.nylb));
        }
        if (!TextUtils.isEmpty(model.data.yxcfhl)) {
            nongyao.add(new SearchCommModel("有效成分含量:", model.data.yxcfhl));
        }
        if (!TextUtils.isEmpty(model.data.goods_code)) {
            nongyao.add(new SearchCommModel("追溯码:", model.data.goods_code));
        }

        initRecycler(0, nongyao);

        List<SearchCommModel> paichan = new ArrayList<>();
        if (!TextUtils.isEmpty(model.data.scqy)) {
            paichan.add(new SearchCommModel("企业名称:", model.data.scqy));
        }
        if (!TextUtils.isEmpty(model.data.address)) {
            paichan.add(new SearchCommModel("企业地址:", model.data.address));
        }
        if (!TextUtils.isEmpty(model.data.contacts)) {
            paichan.add(new SearchCommModel("联系人:", model.data.contacts));
        }
        if (!TextUtils.isEmpty(model.data.tel)) {
            paichan.add(new SearchCommModel("联系电话:", model.data.tel));
        }

        initRecycler(1, paichan);

        List<SearchCommModel> saler = new ArrayList<>();
        if (!TextUtils.isEmpty(model.data.real_name)) {
            saler.add(new SearchCommModel("店铺名称:", model.data.real_name));
        }
        if (!TextUtils.isEmpty(model.data.business_contactor)) {
            saler.add(new SearchCommModel("姓名:", model.data.business_contactor));
        }
        if (!TextUtils.isEmpty(model.data.mobile)) {
            saler.add(new SearchCommModel("电话:", model.data.mobile));
        }
        if (!TextUtils.isEmpty(model.data.detail_address)) {
            saler.add(new SearchCommModel("地址:", model.data.detail_address));
        }
        initRecycler(2, saler);


        List<SearchCommModel> buy = new ArrayList<>();
        if (!TextUtils.isEmpty(model.data.buy_name)) {
            buy.add(new SearchCommModel("姓名:", model.data.buy_name));
        }
        if (!TextUtils.isEmpty(model.data.buy_tel)) {
            buy.add(new SearchCommModel("电话:", model.data.buy_tel));
        }
        if (!TextUtils.isEmpty(model.data.buy_address)) {
            buy.add(new SearchCommModel("地址:", model.data.buy_address));
        }
        if (!TextUtils.isEmpty(model.data.buy_idcard)) {
            buy.add(new SearchCommModel("身份证号:", model.data.buy_idcard));
        }
        // sale_time becomes a row only when it is above 1000, so a value of 0 adds no
        // purchase-time row. The format string gives a two-digit year, for example "24-03-05
        // 14:30:00".
        if (model.data.sale_time > 1000) {
            buy.add(new SearchCommModel("购买时间:", DateUtils.timeStamp2Date(model.data.sale_time, "yy-MM-dd HH:mm:ss")));
        }
        initRecycler(3, buy);

        List<SearchCommModel> recipe = new ArrayList<>();
        if (!TextUtils.isEmpty(model.data.shijian)) {
            recipe.add(new SearchCommModel("施用时间:", model.data.shijian));
        }
        if (!TextUtils.isEmpty(model.data.xishi)) {
            recipe.add(new SearchCommModel("稀释比例:", model.data.xishi));
        }
        if (!TextUtils.isEmpty(model.data.zw)) {
            recipe.add(new SearchCommModel("作物:", model.data.zw));
        }
        initRecycler(4, recipe);
    }


    /**
     * This screen always reports the fixed key "retrospect_detail".
     */
    @Override
    public String getUmengEvent() {
        return "retrospect_detail";
    }


    /**
     * The click does nothing until a loaded record has supplied a non-empty request_url. After
     * that it opens the URL in X5WebActivity under the title passed as "name".
     */
    @OnClick(R.id.tv_note)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(request_url)) {
            Intent to_note = new Intent(this, X5WebActivity.class);
            to_note.putExtra("name", "追溯网址");
            to_note.putExtra("url", request_url);
            startActivity(to_note);
        }
    }
}
