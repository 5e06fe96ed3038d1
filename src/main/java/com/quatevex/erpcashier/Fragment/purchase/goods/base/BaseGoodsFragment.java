/*
 * Base class for goods-entry fragments. It keeps the latest scanned or typed goods number and
 * shows a drop-down list anchored under a view. searchGoods cleans its input and stores it in
 * public fields that subclasses read. showList replaces any open popup with a new one.
 * creatAdapter picks the popup's RecyclerView adapter from the runtime type of the list's first
 * element. Each item click hands the chosen bean to one of three hooks and then closes the popup.
 * Subclasses must fill mCategoryInfoBeans (or mCategorySeedInfoBeans) before calling showList;
 * otherwise it returns false and shows nothing.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedCatModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedComModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.adapter.CatBeanAdapter;
import com.quatevex.erpcashier.adapter.CategoryAdapter;
import com.quatevex.erpcashier.adapter.SemenLicenceNoAdapter;

import java.util.List;

public abstract class BaseGoodsFragment extends BaseCommonFragment {


    /**
     * Subclass hook that this class never calls; each subclass decides how and when it loads its
     * goods.
     */
    public abstract void initGoods();

    /**
     * Receives the category the user taps in the default CategoryAdapter list; the popup is
     * dismissed right after this returns.
     */
    protected abstract void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean kindsModel);

    /**
     * Does nothing by default, so only subclasses that show CatDataBean lists need to override it
     * to receive the tapped item.
     */
    protected void setCatBean(SeedCatModel.DataBean.CatDataBean catDataBean) {
    }

    /**
     * Does nothing by default; subclasses that show licence-number lists override it to receive
     * the tapped bean.
     */
    protected void setSemenLicenceNoBean(SeedComModel.DataBean.SemenLicenceNoListBean semenLicenceNoBean) {
    }

    /**
     * Category data for the default adapter; while it is null, the one-argument showList refuses
     * to open.
     */
    public List<InitGoodsModel.DataBean.CategoryInfoBean> mCategoryInfoBeans;
    public List<InitGoodsSeedModel.Data.CategoryInfo> mCategorySeedInfoBeans;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Only searchGoods writes these. request_url is written only for scanner input, goodsNumber
     * whenever a non-null number arrives, and isScan on every call.
     */
    public boolean isScan;
    public String request_url;
    public String goodsNumber;

    public void searchGoods(String request_url, String goodsNumber, boolean isScan) {
        if (goodsNumber != null) {
            goodsNumber = goodsNumber.trim();
            if (goodsNumber.startsWith("\uFEFF")) {
                goodsNumber = goodsNumber.replace("\uFEFF", "");
            } else if (goodsNumber.endsWith("\uFEFF")) {
                goodsNumber = goodsNumber.replace("\uFEFF", "");
            }
            // request_url is cleaned only inside the non-null goodsNumber branch, and it must
            // itself be non-null here.
            request_url = request_url.trim();
            if (request_url.startsWith("\uFEFF")) {
                request_url = request_url.replace("\uFEFF", "");
            } else if (request_url.endsWith("\uFEFF")) {
                request_url = request_url.replace("\uFEFF", "");
            }
            //扫描枪扫描
            if (isScan) {
                this.request_url = request_url;
            }
            this.goodsNumber = goodsNumber;
        }
        this.isScan = isScan;
    }

    protected boolean showList(View view) {
        if (mCategoryInfoBeans == null) return false;
        // Only one popup is held at a time, so a repeated call closes the old one before building
        // the new one.
        if (mCustomPopWindow != null) {
            //关闭窗口
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        // A null list makes creatAdapter fall through to a CategoryAdapter over
        // mCategoryInfoBeans.
        View contentView = getContentView(null);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view, 0, 10);
        return true;
    }

    protected boolean showList(View view, List list) {
        // Unlike the one-argument form, this opens even when only the seed category list has been
        // loaded.
        if (mCategoryInfoBeans == null && mCategorySeedInfoBeans == null) return false;
        if (mCustomPopWindow != null) {
            //关闭窗口
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(list);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view, 0, 10);
        return true;
    }

    /**
     * Inflates pop_list and sets up its RecyclerView as a vertical list backed by the adapter
     * creatAdapter returns.
     */
    private View getContentView(List list) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_list, null);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(creatAdapter(list));
        return contentView;
    }


    /**
     * Chooses the adapter by the class of list.get(0): CatDataBean gives CatBeanAdapter and
     * SemenLicenceNoListBean gives SemenLicenceNoAdapter. A null list, an empty list or any other
     * element type gives CategoryAdapter, filled from mCategoryInfoBeans rather than from the
     * given list.
     */
    protected RecyclerView.Adapter creatAdapter(List list) {
        if (list != null && list.size() > 0) {
            // 判断集合类型，进而实例化适配器
            if (list.get(0) instanceof SeedCatModel.DataBean.CatDataBean) {
                CatBeanAdapter mCategoryAdapter = new CatBeanAdapter();
                mCategoryAdapter.setOnItemClickListener(new CatBeanAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(SeedCatModel.DataBean.CatDataBean catDataBean) {
                        // mCustomPopWindow is assigned only after this adapter is built, but a
                        // click can happen only once the popup is showing, so the field is set by
                        // then.
                        setCatBean(catDataBean);
                        mCustomPopWindow.dissmiss();
                    }
                });
                mCategoryAdapter.setData(list);
                return mCategoryAdapter;
            } else if (list.get(0) instanceof SeedComModel.DataBean.SemenLicenceNoListBean) {
                SemenLicenceNoAdapter semenLicenceNoAdapter = new SemenLicenceNoAdapter();
                semenLicenceNoAdapter.setOnItemClickListener(new SemenLicenceNoAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(SeedComModel.DataBean.SemenLicenceNoListBean semenLicenceNoBean) {
                        setSemenLicenceNoBean(semenLicenceNoBean);
                        mCustomPopWindow.dissmiss();
                    }
                });
                semenLicenceNoAdapter.setData(list);
                return semenLicenceNoAdapter;
            }
        }
        CategoryAdapter mCategoryAdapter = new CategoryAdapter();
        mCategoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(InitGoodsModel.DataBean.CategoryInfoBean category) {
                setKindsModel(category);
                mCustomPopWindow.dissmiss();
            }
        });
        mCategoryAdapter.setData(mCategoryInfoBeans);
        return mCategoryAdapter;
    }


}
