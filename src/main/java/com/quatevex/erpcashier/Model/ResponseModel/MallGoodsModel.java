/*
 * Paged reply for mall goods, each row a flat DataBean of SKU columns. sku_images, mobile_desc,
 * pc_desc and market_price are typed Object, so their JSON shape is kept as whatever the parser
 * produces.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class MallGoodsModel extends ResponseCommonModel {

    public List<DataBean> data;
    public int page;
    public int total;

    public static class DataBean {
       public int selectedNum;
        public String sku_id;
        public String sku_number_version;
        public String goods_id;
        public String sku_name;
        public String sku_image;
        public Object sku_images;
        public String spec_names;
        public String spec_ids;
        public String spec_vids;
        public String goods_sn;
        public String goods_stockcode;
        public String goods_barcode;
        public String goods_price;
        public String mobile_price;
        public String cat_id;
        public String member_type;
        public String member_value;
        public Object mobile_desc;
        public Object pc_desc;
        public String is_enable;
        public String is_spu;
        public String warn_number;
        public String goods_number;
        public String goods_weight;
        public String goods_volume;
        public Object market_price;
        public String shop_id;

        /**
         * Matches any DataBean, subclasses included through instanceof, whose sku_id and goods_id
         * equal this one's; selectedNum and all other fields are ignored. The argument's ids are
         * dereferenced directly, so it must carry a non-null sku_id and goods_id. Anything that is
         * not a DataBean, null included, gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DataBean){
                DataBean bean = (DataBean) obj;
                return bean.sku_id.equals(sku_id)&&bean.goods_id.equals(goods_id);
            }
            return false;
        }
    }
}
