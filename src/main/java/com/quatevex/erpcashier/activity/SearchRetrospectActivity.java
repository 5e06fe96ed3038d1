package com.quatevex.erpcashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.SearchRetrospectModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.adapter.BuyerAdapter;

/**
 * 溯源查询：按扫到或输入的追溯码（"number"）列出购买者，点击进入溯源详情
 */
public class SearchRetrospectActivity extends BaseCommonActivity {

    private Request mRequest;
    private Response mResponse;
    private RecyclerView mRecyclerView;
    private View mSearchNull;
    private BuyerAdapter mAdapter;
    /**
     * 查询结果的类型，随购买者id一起传给溯源详情
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_search_retrospect;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mSearchNull = findViewById(R.id.ll_search_null);

        mAdapter = new BuyerAdapter(this, null);
        mAdapter.setOnItemClickListener(new BuyerAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchRetrospectModel.DataBean model) {
                Intent intent = new Intent(SearchRetrospectActivity.this, RetrospectActivity.class);
                intent.putExtra("id", model.id);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // 类型为空时由查询结果给出
        addRequest(mRequest.searchRetrospect("", getIntent().getStringExtra("number")));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_COMMON:
                mResponse.responseSearchRetrospect(response, new RequestCallback<SearchRetrospectModel>() {
                    @Override
                    public void onSuccess(SearchRetrospectModel model) {
                        if (model == null || Utils.isNull(model.data) || model.data.size() <= 0) {
                            setNull();
                        } else {
                            type = model.type;
                            mAdapter.setData(model.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        setNull();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String msg) {
        if (HttpWhat.valueOf(what) == HttpWhat.HTTP_SEARCH_COMMON) {
            showToast(getString(R.string.request_failed));
            setNull();
        }
    }

    /**
     * 没有追溯信息
     */
    private void setNull() {
        mRecyclerView.setVisibility(View.GONE);
        mSearchNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "search_retrospect";
    }
}
