/*
 * Caches goods SKU details in the local GoodsDetailModel table and converts between those rows and
 * MainGoodsListModel.DataBean. Single-row access is keyed by the pair sku_id and ratio:
 * insertGoodsDetail upserts by it, and getGoodsDetailModel and updateDataNum look rows up by it.
 * The category, barcode, semen_url and keyword queries keep only rows with Is_enable "1" and
 * Is_putaway "0". Each matching row is copied field by field into a new DataBean by
 * getMainGoodsModel, while getModel copies in the other direction. A new field therefore has to be
 * added to both copy methods.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.GoodKindModelDao;
import com.quatevex.erpcashier.GreenDao.GoodsDetailModelDao;
import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.GoodsDetailModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailManager extends BaseDao<GoodsDetailModel> {
    public GoodsDetailManager(Context mContext) {
        super(mContext);
    }


    /**
     * Takes the first row when several share sku_id and ratio, and returns null when none exist.
     * Unlike the list queries, this lookup applies no enable or putaway filter.
     */
    public MainGoodsListModel.DataBean getGoodsDetailModel(String sku_id, String ratio) {
        List<GoodsDetailModel> goodsDetailModelList = daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Ratio.eq(ratio), GoodsDetailModelDao.Properties.Sku_id.eq(sku_id)).list();
        if (goodsDetailModelList != null && goodsDetailModelList.size() > 0) {
            GoodsDetailModel goodsDetailModel = goodsDetailModelList.get(0);
            return getMainGoodsModel(goodsDetailModel);
        } else {
            return null;
        }
    }

    public void updateDataNum(String sku_id, String ratio, String goods_num) {
        try {
            // unique() throws when more than one row matches. That exception, and a
            // NumberFormatException from a non-numeric goods_num, are caught below, and the stored
            // count is left unchanged.
            GoodsDetailModel detailModel = daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Ratio.eq(ratio),
                    GoodsDetailModelDao.Properties.Sku_id.eq(sku_id)).build().forCurrentThread().unique();
            if(detailModel!=null){
                // Stores getGoodsNumber() minus goods_num as a string. If that value is 10 and
                // goods_num is "3", "7" is written. Nothing stops the result from going negative.
                detailModel.setGoods_number(String.valueOf(detailModel.getGoodsNumber() - Integer.parseInt(goods_num)));
                DaoUtils.getGoodsDetailInstance().daoSession.update(detailModel);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Upsert keyed by ratio and sku_id. An existing row is overwritten through getModel and
     * updated; otherwise a new row is built and inserted. The stored count comes from the bean's
     * goods_number field, which getModel copies.
     */
    public void insertGoodsDetail(MainGoodsListModel.DataBean goodsDetailModel, String goods_number) {
        // unique() throws if duplicate rows already exist for this pair, and this method does not
        // catch the exception.
        GoodsDetailModel oldGoodsDetailModel = daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Ratio.eq(goodsDetailModel.ratio), GoodsDetailModelDao.Properties.Sku_id.eq(goodsDetailModel.sku_id)).build().forCurrentThread().unique();
        if (oldGoodsDetailModel != null) {
            GoodsDetailModel model = getModel(oldGoodsDetailModel, goodsDetailModel);
            DaoUtils.getGoodsDetailInstance().daoSession.update(model);
        } else {
            GoodsDetailModel newGoodsDetailModel = new GoodsDetailModel();
            // The key fields are set here because getModel copies every field except sku_id and
            // ratio.
            newGoodsDetailModel.setRatio(goodsDetailModel.ratio);
            newGoodsDetailModel.setSku_id(goodsDetailModel.sku_id);
            GoodsDetailModel goodsDetailModel1 = getModel(newGoodsDetailModel, goodsDetailModel);
            DaoUtils.getGoodsDetailInstance().daoSession.insert(goodsDetailModel1);
        }

    }

    /**
     * Builds a fresh DataBean for each call, so callers can change it without touching the cached
     * row. Unlike getModel, this copies sku_id and ratio too.
     */
    private MainGoodsListModel.DataBean getMainGoodsModel(GoodsDetailModel goodsDetailModel) {
        MainGoodsListModel.DataBean dataBean = new MainGoodsListModel.DataBean();
        dataBean.sku_id = goodsDetailModel.getSku_id();
        dataBean.ratio = goodsDetailModel.getRatio();
        dataBean.sku_name = goodsDetailModel.getSku_name();
        dataBean.sku_barcode = goodsDetailModel.getSku_barcode();
        dataBean.goods_price = goodsDetailModel.getGoods_price();
        dataBean.cost_price = goodsDetailModel.getCost_price();
        dataBean.is_enable = goodsDetailModel.getIs_enable();
        dataBean.is_putaway = goodsDetailModel.getIs_putaway();
        dataBean.cat_id = goodsDetailModel.getCat_id();
        dataBean.valuation_type = goodsDetailModel.getValuation_type();
        dataBean.member_price = goodsDetailModel.getMember_price();
        dataBean.member_rebate = goodsDetailModel.getMember_rebate();
        dataBean.phonetic_alphabet = goodsDetailModel.getPhonetic_alphabet();
        dataBean.goods_images = goodsDetailModel.getGoods_images();
        dataBean.goods_number = goodsDetailModel.getGoods_number();
        dataBean.unit_name = goodsDetailModel.getUnit_name();
        dataBean.main_name = goodsDetailModel.getMain_name();
        dataBean.sub_name = goodsDetailModel.getSub_name();
        dataBean.tmp_sku_id = goodsDetailModel.getTmp_sku_id();
        dataBean.goods_type = goodsDetailModel.getGoods_type();
        dataBean.semen_url = goodsDetailModel.getSemen_url();
        dataBean.is_forbid = goodsDetailModel.getIs_forbid();
        dataBean.recall_status = goodsDetailModel.getRecall_status();
        dataBean.is_limit = goodsDetailModel.getIs_limit();
        dataBean.ban_range = goodsDetailModel.getBan_range();
        dataBean.djzh = goodsDetailModel.getDjzh();
        dataBean.dx = goodsDetailModel.getDx();
        dataBean.jx = goodsDetailModel.getJx();
        dataBean.zhl = goodsDetailModel.getZhl();
        dataBean.scqy = goodsDetailModel.getScqy();
        dataBean.constituent = goodsDetailModel.getConstituent();
        dataBean.licence_code = goodsDetailModel.getLicence_code();
        dataBean.goods_id = goodsDetailModel.getGoods_id();
        dataBean.wholesale_price = goodsDetailModel.getWholesale_price();
        return dataBean;
    }

    /**
     * Mutates and returns the row passed in rather than a copy. sku_id and ratio are not copied,
     * so an existing row keeps its key.
     */
    private GoodsDetailModel getModel(GoodsDetailModel oldGoodsDetailModel, MainGoodsListModel.DataBean goodsDetailModel) {
        oldGoodsDetailModel.setSemen_url(goodsDetailModel.semen_url);
        oldGoodsDetailModel.setSku_name(goodsDetailModel.sku_name);
        oldGoodsDetailModel.setGoods_price(goodsDetailModel.goods_price);
        oldGoodsDetailModel.setSku_barcode(goodsDetailModel.sku_barcode);
        oldGoodsDetailModel.setCost_price(goodsDetailModel.cost_price);
        oldGoodsDetailModel.setIs_enable(goodsDetailModel.is_enable);
        oldGoodsDetailModel.setIs_putaway(goodsDetailModel.is_putaway);
        oldGoodsDetailModel.setCat_id(goodsDetailModel.cat_id);
        oldGoodsDetailModel.setGoods_type(goodsDetailModel.goods_type);
        oldGoodsDetailModel.setValuation_type(goodsDetailModel.valuation_type);
        oldGoodsDetailModel.setMember_price(goodsDetailModel.member_price);
        oldGoodsDetailModel.setMember_rebate(goodsDetailModel.member_rebate);
        oldGoodsDetailModel.setPhonetic_alphabet(goodsDetailModel.phonetic_alphabet);
        oldGoodsDetailModel.setGoods_images(goodsDetailModel.goods_images);
        oldGoodsDetailModel.setGoods_number(goodsDetailModel.goods_number);
        oldGoodsDetailModel.setUnit_name(goodsDetailModel.unit_name);
        oldGoodsDetailModel.setMain_name(goodsDetailModel.main_name);
        oldGoodsDetailModel.setSub_name(goodsDetailModel.sub_name);
        oldGoodsDetailModel.setTmp_sku_id(goodsDetailModel.tmp_sku_id);
        oldGoodsDetailModel.setIs_forbid(goodsDetailModel.is_forbid);
        oldGoodsDetailModel.setRecall_status(goodsDetailModel.recall_status);
        oldGoodsDetailModel.setIs_limit(goodsDetailModel.is_limit);
        oldGoodsDetailModel.setBan_range(goodsDetailModel.ban_range);
        oldGoodsDetailModel.setDjzh(goodsDetailModel.djzh);
        oldGoodsDetailModel.setDx(goodsDetailModel.dx);
        oldGoodsDetailModel.setJx(goodsDetailModel.jx);
        oldGoodsDetailModel.setZhl(goodsDetailModel.zhl);
        oldGoodsDetailModel.setScqy(goodsDetailModel.scqy);
        oldGoodsDetailModel.setConstituent(goodsDetailModel.constituent);
        oldGoodsDetailModel.setLicence_code(goodsDetailModel.licence_code);
        oldGoodsDetailModel.setGoods_id(goodsDetailModel.goods_id);
        oldGoodsDetailModel.setWholesale_price(goodsDetailModel.wholesale_price);
        return oldGoodsDetailModel;
    }

    /**
     * If goods_kind has child categories (GoodKindModel rows whose Parent_id equals it), the
     * result holds the sellable goods of each child in query order. Otherwise it holds the goods
     * of goods_kind itself. Only one level is expanded, and the parent's own goods are left out
     * once it has children. Example: kind "5" with children 7 and 9 returns the goods of 7
     * followed by those of 9.
     */
    public List<MainGoodsListModel.DataBean> getGoodsList(String goods_kind) {
        List<GoodKindModel> goodKindModelList = daoSession.getGoodKindModelDao().queryBuilder().where(GoodKindModelDao.Properties.Parent_id.eq(goods_kind)).list();
        List<MainGoodsListModel.DataBean> mainGoodsModelList = new ArrayList<>();
        if (goodKindModelList != null && goodKindModelList.size() > 0) {
            for (GoodKindModel goodKindModel : goodKindModelList) {
                // The numeric cat_id becomes a string by concatenation with "" so it can be
                // compared with the string Cat_id column.
                List<GoodsDetailModel> single_goodsList = getSingleGoodsList(goodKindModel.getCat_id() + "");
                for (GoodsDetailModel goodsDetailModel : single_goodsList) {
                    mainGoodsModelList.add(getMainGoodsModel(goodsDetailModel));
                }
            }

        } else {
            List<GoodsDetailModel> single_goodsList = getSingleGoodsList(goods_kind);
            for (GoodsDetailModel goodsDetailModel : single_goodsList) {
                mainGoodsModelList.add(getMainGoodsModel(goodsDetailModel));
            }
        }
        return mainGoodsModelList;
    }

    /**
     * Cat_id must equal goods_kind exactly as a string, with no partial or multi-id matching. The
     * list is never null; it may be empty.
     */
    public List<GoodsDetailModel> getSingleGoodsList(String goods_kind) {
        return daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Cat_id.eq(goods_kind), GoodsDetailModelDao.Properties.Is_enable.eq("1"), GoodsDetailModelDao.Properties.Is_putaway.eq("0")).list();

    }

    /**
     * Returns null rather than an empty list when no sellable row has this barcode, so callers
     * must check for null. Every matching row is returned, for example the same barcode under
     * several ratios.
     */
    public List<MainGoodsListModel.DataBean> getExactGoodsList(String barCode) {
        List<GoodsDetailModel> goodsDetailModelList = daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Sku_barcode.eq(barCode), GoodsDetailModelDao.Properties.Is_enable.eq("1"), GoodsDetailModelDao.Properties.Is_putaway.eq("0")).list();
        if (goodsDetailModelList != null && goodsDetailModelList.size() > 0) {
            List<MainGoodsListModel.DataBean> mainGoodsModelList = new ArrayList<>();
            for (GoodsDetailModel goodsDetailModel : goodsDetailModelList) {
                mainGoodsModelList.add(getMainGoodsModel(goodsDetailModel));
            }
            return mainGoodsModelList;
        } else {
            return null;
        }

    }

    /**
     * Uses the same null-on-no-match contract as getExactGoodsList, matching on semen_url instead
     * of the barcode.
     */
    public List<MainGoodsListModel.DataBean> getGoodsKindList(String semen_url) {
        List<GoodsDetailModel> goodsDetailModelList = daoSession.getGoodsDetailModelDao().queryBuilder().where(GoodsDetailModelDao.Properties.Semen_url.eq(semen_url), GoodsDetailModelDao.Properties.Is_enable.eq("1"), GoodsDetailModelDao.Properties.Is_putaway.eq("0")).list();
        if (goodsDetailModelList != null && goodsDetailModelList.size() > 0) {
            List<MainGoodsListModel.DataBean> mainGoodsModelList = new ArrayList<>();
            for (GoodsDetailModel goodsDetailModel : goodsDetailModelList) {
                mainGoodsModelList.add(getMainGoodsModel(goodsDetailModel));
            }
            return mainGoodsModelList;
        } else {
            return null;
        }

    }

    /**
     * 模糊搜索商品
     */
    public List<MainGoodsListModel.DataBean> getLikeGoodsList(String[] seek_text) {
        // Results are appended keyword by keyword with no de-duplication. A row matching two
        // keywords appears twice, and an empty array gives an empty list.
        List<MainGoodsListModel.DataBean> mainGoodsModelList = new ArrayList<>();
        for (String text : seek_text) {
            daoSession.getGoodsDetailModelDao().queryBuilder();
            List<GoodsDetailModel> goodsDetailModelList = getLikeGoodsList(text);
            if (goodsDetailModelList != null && goodsDetailModelList.size() > 0) {
                for (GoodsDetailModel goodsDetailModel : goodsDetailModelList) {
                    mainGoodsModelList.add(getMainGoodsModel(goodsDetailModel));
                }
            }
        }
        return mainGoodsModelList;
    }

    public List<GoodsDetailModel> getLikeGoodsList(String keyword) {
        // The keyword may match name, phonetic alphabet or barcode; the sellable filter still
        // applies. like() adds no wildcards; the caller supplies them, e.g.
        // "%ab%".
        return daoSession.getGoodsDetailModelDao().queryBuilder().whereOr(GoodsDetailModelDao.Properties.Sku_name.like(keyword), GoodsDetailModelDao.Properties.Phonetic_alphabet.like(keyword), GoodsDetailModelDao.Properties.Sku_barcode.like(keyword)).where(GoodsDetailModelDao.Properties.Is_enable.eq("1"), GoodsDetailModelDao.Properties.Is_putaway.eq("0")).list();
    }
}
