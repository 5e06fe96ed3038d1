package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.view.View;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.SearchModelFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.AnimalModel;
import com.quatevex.erpcashier.Model.ResponseModel.FeiliaoModel;
import com.quatevex.erpcashier.Model.ResponseModel.NongyaoModel;
import com.quatevex.erpcashier.R;

/**
 * 公众查询：按扫到或输入的码（"number"）查询登记信息，按类型显示农药、兽药或肥料，查不到时显示空页面
 */
public class SearchCommonActivity extends BaseCommonActivity {

    private Request mRequest;
    private Response mResponse;
    private SearchModelFragment mSearchModelFragment;
    private View mSearchNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_search_common;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        mSearchModelFragment = (SearchModelFragment) getSupportFragmentManager().findFragmentById(R.id.search_model_fragment);
        mSearchNull = findViewById(R.id.ll_search_null);

        addRequest(mRequest.searchCommon(getIntent().getStringExtra("number")));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_COMMON:
                mResponse.responseSearchCommon(response, new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // 按返回的类型显示，其他类型或没有数据时显示空页面
                        if (model instanceof NongyaoModel && ((NongyaoModel) model).data != null) {
                            NongyaoModel nongyaoModel = (NongyaoModel) model;
                            mSearchModelFragment.setNongyao(nongyaoModel, nongyaoModel.data.request_url);
                        } else if (model instanceof AnimalModel && ((AnimalModel) model).data != null) {
                            mSearchModelFragment.setShouyao((AnimalModel) model);
                        } else if (model instanceof FeiliaoModel && ((FeiliaoModel) model).data != null) {
                            mSearchModelFragment.setFeiLiao((FeiliaoModel) model);
                        } else {
                            setNull();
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
     * 没有查询结果
     */
    public void setNull() {
        mSearchModelFragment.getView().setVisibility(View.GONE);
        mSearchNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "search_common";
    }
}
