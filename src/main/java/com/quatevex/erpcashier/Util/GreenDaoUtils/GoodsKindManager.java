/*
 * Saves a goods category tree into the GoodKindModel table and looks categories up by id. insert
 * walks the tree depth-first and writes each node with insertOrReplace, so loading the tree again
 * overwrites rows with the same id. Lookups return a placeholder with id 1 and empty strings when
 * the id is absent, so callers never get null.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;

import java.util.List;

public class GoodsKindManager extends BaseDao<GoodKindModel> {
    public GoodsKindManager(Context mContext) {
        super(mContext);
    }

    /**
     * Each node gets father as supplied, and its children receive the node's name rather than its
     * id. Long.parseLong throws on a non-numeric id, which ends the walk with only the earlier
     * nodes written.
     */
    public void insert(List<GoodsCategoryModel.DataBean> cashier_count_goods_cat, String father) {
        for (GoodsCategoryModel.DataBean goodsCategoryModel : cashier_count_goods_cat) {
            GoodKindModel goodKindModel = new GoodKindModel(Long.parseLong(goodsCategoryModel.id), goodsCategoryModel.name, father, goodsCategoryModel.parent_id);
            DaoUtils.getGoodsKindInstance().daoSession.insertOrReplace(goodKindModel);
            if (goodsCategoryModel.children != null && goodsCategoryModel.children.size() > 0) {
                insert(goodsCategoryModel.children, goodsCategoryModel.name);
            }
        }
    }

    public GoodKindModel getGoodKind(int cat_id) {
        GoodKindModel load = DaoUtils.getGoodsKindInstance().daoSession.getGoodKindModelDao().load((long) cat_id);
        if (load != null) {
            return load;
        } else {
            // Placeholder with id 1 and empty fields, so a missing category never yields null.
            return new GoodKindModel(Long.parseLong("1"), "", "", "");
        }

    }

    /**
     * Same fallback as the int version. A multi-id cat_id such as "2570;2375;2376" is looked up by
     * its first id; a non-numeric id throws NumberFormatException before the lookup.
     */
    public GoodKindModel getGoodKind(String cat_id) {
        GoodKindModel load = DaoUtils.getGoodsKindInstance().daoSession.getGoodKindModelDao().load(Long.parseLong(cat_id.split(";")[0]));
        if (load != null) {
            return load;
        } else {
            return new GoodKindModel(Long.parseLong("1"), "", "", "");
        }

    }

}
