/*
 * Shows a lookup result in one of three panels, each a LinearLayout holding a RecyclerView list of
 * label and value rows. A caller passes a parsed response to setFeiLiao, setNongyao or setShouyao.
 * Each setter makes its panel visible, turns every non-empty data field into a SearchCommModel row
 * in a fixed order, and gives the rows to a SearchCommAdapter on a vertical LinearLayoutManager.
 * If no rows result, the hosting SearchCommonActivity is told through setNull. The setters use
 * bound views, so they work only between onCreateView and onDestroyView.
 */
package com.quatevex.erpcashier.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Model.ResponseModel.AnimalModel;
import com.quatevex.erpcashier.Model.ResponseModel.FeiliaoModel;
import com.quatevex.erpcashier.Model.ResponseModel.NongyaoModel;
import com.quatevex.erpcashier.Model.SearchCommModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.SearchCommonActivity;
import com.quatevex.erpcashier.activity.X5WebActivity;
import com.quatevex.erpcashier.adapter.SearchCommAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchModelFragment extends BaseCommonFragment {
    /**
     * Set only by setNongyao and null until then; the tv_note click passes it as the "url" extra.
     */
    private String goodslink;
    private String pdno;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * These bound views are null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.mShouYao)
    RecyclerView mShouYao;
    @BindView(R.id.mNongYao)
    RecyclerView mNongYao;
    @BindView(R.id.mCompany)
    RecyclerView mCompany;
    @BindView(R.id.mFeiLiao)
    RecyclerView mFeiLiao;
    @BindView(R.id.ll_shouyao)
    LinearLayout ll_shouyao;
    @BindView(R.id.ll_nongyao)
    LinearLayout ll_nongyao;
    @BindView(R.id.ll_feiliao)
    LinearLayout ll_feiliao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate, so it is already set while the base
        // onCreate runs and later in the base onCreateView.
        mLayoutId = R.layout.fragment_search_model;
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads feiliaoModel.data without a null check, so the model and its data must both be
     * non-null. TextUtils.isEmpty treats null and "" alike, so only fields with text become rows.
     * For example, if only comm_name and scqy are set, the list has two rows in that order.
     */
    public void setFeiLiao(FeiliaoModel feiliaoModel) {
        ll_feiliao.setVisibility(View.VISIBLE);
        List<SearchCommModel> searchCommModels = new ArrayList<>();
        if (!TextUtils.isEmpty(feiliaoModel.data.comm_name))
            searchCommModels.add(new SearchCommModel("通用名称:", feiliaoModel.data.comm_name));
        if (!TextUtils.isEmpty(feiliaoModel.data.djmc))
            searchCommModels.add(new SearchCommModel("商品名称:", feiliaoModel.data.djmc));
        if (!TextUtils.isEmpty(feiliaoModel.data.sku_name))
            searchCommModels.add(new SearchCommModel("含量:", feiliaoModel.data.sku_name));
        if (!TextUtils.isEmpty(feiliaoModel.data.djzh))
            searchCommModels.add(new SearchCommModel("登记证号:", feiliaoModel.data.djzh));
        if (!TextUtils.isEmpty(feiliaoModel.data.zxbz))
            searchCommModels.add(new SearchCommModel("执行标准:", feiliaoModel.data.zxbz));
        if (!TextUtils.isEmpty(feiliaoModel.data.djzw))
            searchCommModels.add(new SearchCommModel("登记作物:", feiliaoModel.data.djzw));
        if (!TextUtils.isEmpty(feiliaoModel.data.scqy))
            searchCommModels.add(new SearchCommModel("企业名称:", feiliaoModel.data.scqy));

        // Each call builds a new layout manager and adapter, so calling again replaces the earlier
        // rows instead of adding to them.
        mFeiLiao.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mFeiLiao.setLayoutManager(mLayoutManager);
        SearchCommAdapter adapter = new SearchCommAdapter(getActivity(), searchCommModels);
        mFeiLiao.setAdapter(adapter);
        // The cast requires the host activity to be a SearchCommonActivity; any other host throws
        // ClassCastException here, but only when the list is empty.
        if(searchCommModels.size()==0){
            ((SearchCommonActivity) getActivity()).setNull();
        }

    }

    /**
     * Splits one response into two lists: the registration fields go to mNongYao and the company
     * fields go to mCompany. The link is stored even when it is null or empty.
     */
    public void setNongyao(NongyaoModel nongyaoModel, String goodslink) {
        ll_nongyao.setVisibility(View.VISIBLE);
        this.goodslink = goodslink;
        List<SearchCommModel> searchCommModels = new ArrayList<>();
        List<SearchCommModel> searchCompanyModels = new ArrayList<>();
        if (!TextUtils.isEmpty(nongyaoModel.data.djzh)) {
            searchCommModels.add(new SearchCommModel("登记证号:", nongyaoModel.data.djzh));
            // Records djzh only when it has text; otherwise pdno keeps its earlier value.
            pdno=nongyaoModel.data.djzh;
        }
        if (!TextUtils.isEmpty(nongyaoModel.data.djmc))
            searchCommModels.add(new SearchCommModel("登记名称:", nongyaoModel.data.djmc));
        if (!TextUtils.isEmpty(nongyaoModel.data.dx))
            searchCommModels.add(new SearchCommModel("毒性:", nongyaoModel.data.dx));
        if (!TextUtils.isEmpty(nongyaoModel.data.jx))
            searchCommModels.add(new SearchCommModel("剂型:", nongyaoModel.data.jx));
        if (!TextUtils.isEmpty(nongyaoModel.data.nylb))
            searchCommModels.add(new SearchCommModel("农药类型:", nongyaoModel.data.nylb));
        // This row is added with no emptiness check, so searchCommModels always holds at least
        // this entry. A start of X and an end of Y read as "X--Y".
        searchCommModels.add(new SearchCommModel("有效期至:", nongyaoModel.data.date_start+"--"+nongyaoModel.data.date_end));
        if (!TextUtils.isEmpty(nongyaoModel.data.yxcfhl))
            searchCommModels.add(new SearchCommModel("有效成分含量:", nongyaoModel.data.yxcfhl));
        if (!TextUtils.isEmpty(nongyaoModel.data.is_limit))
            searchCommModels.add(new SearchCommModel("限制性农药:", nongyaoModel.data.is_limit));
        if (!TextUtils.isEmpty(nongyaoModel.data.ban_range))
            searchCommModels.add(new SearchCommModel("限制范围:", nongyaoModel.data.ban_range));

        // Company details go into a separate list so they appear in their own RecyclerView,
        // mCompany.
        if (!TextUtils.isEmpty(nongyaoModel.data.scqy))
            searchCompanyModels.add(new SearchCommModel("生产企业:", nongyaoModel.data.scqy));
        if (!TextUtils.isEmpty(nongyaoModel.data.country))
            searchCompanyModels.add(new SearchCommModel("国家:", nongyaoModel.data.country));
        if (!TextUtils.isEmpty(nongyaoModel.data.contacts))
            searchCompanyModels.add(new SearchCommModel("联系人:", nongyaoModel.data.contacts));
        if (!TextUtils.isEmpty(nongyaoModel.data.tel))
            searchCompanyModels.add(new SearchCommModel("电话:", nongyaoModel.data.tel));
        if (!TextUtils.isEmpty(nongyaoModel.data.address))
            searchCompanyModels.add(new SearchCommModel("单位地址:", nongyaoModel.data.address));

        mNongYao.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mNongYao.setLayoutManager(mLayoutManager);
        SearchCommAdapter adapter = new SearchCommAdapter(getActivity(), searchCommModels);
        mNongYao.setAdapter(adapter);

        mCompany.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mCompany.setLayoutManager(mLayoutManager1);
        SearchCommAdapter adapter1 = new SearchCommAdapter(getActivity(), searchCompanyModels);
        mCompany.setAdapter(adapter1);
        // setNull is called only when both lists are empty.
        if(searchCommModels.size()==0&&searchCompanyModels.size()==0){
            ((SearchCommonActivity) getActivity()).setNull();
        }

    }

    /**
     * Builds up to fifteen rows, one per non-empty field, in the order listed. animalModel and its
     * data must be non-null.
     */
    public void setShouyao(AnimalModel animalModel) {
        ll_shouyao.setVisibility(View.VISIBLE);
        List<SearchCommModel> searchCommModels = new ArrayList<>();
        if (!TextUtils.isEmpty(animalModel.data.zsm))
            searchCommModels.add(new SearchCommModel("追溯码:", animalModel.data.zsm));
        if (!TextUtils.isEmpty(animalModel.data.cpname))
            searchCommModels.add(new SearchCommModel("商品名称:", animalModel.data.cpname));
        if (!TextUtils.isEmpty(animalModel.data.qyname))
            searchCommModels.add(new SearchCommModel("生产企业:", animalModel.data.qyname));
        if (!TextUtils.isEmpty(animalModel.data.yplxname))
            searchCommModels.add(new SearchCommModel("药品类型:", animalModel.data.yplxname));
        if (!TextUtils.isEmpty(animalModel.data.jxname))
            searchCommModels.add(new SearchCommModel("剂型:", animalModel.data.jxname));
        if (!TextUtils.isEmpty(animalModel.data.pzwh))
            searchCommModels.add(new SearchCommModel("批准文号:", animalModel.data.pzwh));
        if (!TextUtils.isEmpty(animalModel.data.ph))
            searchCommModels.add(new SearchCommModel("商品批号:", animalModel.data.ph));
        if (!TextUtils.isEmpty(animalModel.data.scrq))
            searchCommModels.add(new SearchCommModel("生产日期:", animalModel.data.scrq));
        if (!TextUtils.isEmpty(animalModel.data.yxq))
            searchCommModels.add(new SearchCommModel("有效期:", animalModel.data.yxq));
        if (!TextUtils.isEmpty(animalModel.data.specification))
            searchCommModels.add(new SearchCommModel("商品规格:", animalModel.data.specification));
        if (!TextUtils.isEmpty(animalModel.data.minpackunit))
            searchCommModels.add(new SearchCommModel("最小包装单位:", animalModel.data.minpackunit));
        if (!TextUtils.isEmpty(animalModel.data.mintagunit))
            searchCommModels.add(new SearchCommModel("最小贴码单位:", animalModel.data.mintagunit));
        if (!TextUtils.isEmpty(animalModel.data.tagratio))
            searchCommModels.add(new SearchCommModel("贴码包装比例:", animalModel.data.tagratio));
        if (!TextUtils.isEmpty(animalModel.data.tmjb))
            searchCommModels.add(new SearchCommModel("贴码级别:", animalModel.data.tmjb));
        if (!TextUtils.isEmpty(animalModel.data.cxcs))
            searchCommModels.add(new SearchCommModel("查询次数:", animalModel.data.cxcs));

        // The rows go into mShouYao, and ll_shouyao, made visible above, is that list's container.
        mShouYao.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mShouYao.setLayoutManager(mLayoutManager);
        SearchCommAdapter adapter = new SearchCommAdapter(getActivity(), searchCommModels);
        mShouYao.setAdapter(adapter);
        if(searchCommModels.size()==0){
            ((SearchCommonActivity) getActivity()).setNull();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view, and binding runs on the view it returns, so the fields
        // are set before any setter can use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field, so a setter called after
        // this point throws NullPointerException.
        unbinder.unbind();
    }

    /**
     * Only tv_note is bound to this method. The switch on the view id means any further ids bound
     * here need a case of their own.
     */
    @OnClick({ R.id.tv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_note:
                Intent intent = new Intent(getActivity(), X5WebActivity.class);
                // If setNongyao was never called, the url extra is null.
                intent.putExtra("url", goodslink);
                intent.putExtra("name", "追溯网址");
                startActivity(intent);
                break;

        }
    }
}
