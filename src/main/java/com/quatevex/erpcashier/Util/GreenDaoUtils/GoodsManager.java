/*
 * Reads the stored sale line items in the GoodsModel table and totals the money for returned
 * goods.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.GoodsModelDao;
import com.quatevex.erpcashier.Model.GoodsModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 营业数据
 */

public class GoodsManager extends BaseDao<GoodsModel> {
    public GoodsManager(Context mContext) {
        super(mContext);
    }

    /**
     * Sums number times sale_money over rows whose Is_back_goods is "1". For example, 2 × "3.5"
     * plus 1 × "4" gives 11.0. Any exception, such as an unparsable sale_money, returns 0 rather
     * than a partial sum.
     */
    public float getTotalBackMoney() {

        try {
            QueryBuilder<GoodsModel> querybulider = daoSession.getGoodsModelDao().queryBuilder();
            querybulider = querybulider.where(GoodsModelDao.Properties.Is_back_goods.eq("1"));
            List<GoodsModel> goodsModelList = querybulider.list();
            if (goodsModelList == null || goodsModelList.size() == 0) {
                return 0;
            }

            float total_back_money = 0;
            for (GoodsModel goodsModel : goodsModelList) {

                // Each product is computed in double and narrowed to float at every step, so
                // rounding can build up over many rows.
                total_back_money = (float) (total_back_money + goodsModel.getNumber() * Double.parseDouble(goodsModel.getSale_money()));
            }
            return total_back_money;
        } catch (Exception mE) {
            return 0;

        }

    }

}
