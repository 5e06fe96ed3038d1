/*
 * Carries a response whose data is one Serializable search result: a long run of text fields plus
 * a sku_info list of SkuInfoDataBean entries. Flags and dates such as is_delete, is_limit,
 * date_start and date_end are kept as strings. In the sample, "0" and empty text both appear, so
 * code converting them must handle both forms.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SearchPesticideModel extends ResponseCommonModel {

    /**
     * status : success
     * message : 搜索成功
     */

    public DataBean data;

    /**
     * request_url, djmc and scqy are not in the sample. The sample's sku_info is an empty array,
     * so code reading it must cope with zero entries as well as with a null list.
     */
    public static class DataBean implements Serializable{
        /**
         * overtop :
         * cat_id : 3
         * phonetic_alphabet : HGKNZZ
         * company_id : 0
         * id : 26542
         * encode :
         * is_delete : 0
         * sku_barcode : 0
         * dx :
         * jx :
         * zw :
         * scxkz :
         * zhl :
         * bz :
         * gj :
         * date_start : 0
         * date_end : 0
         * ban_range :
         * is_limit : 0
         * is_forbid :
         * compared :
         * recall_status :
         * yxcf :
         * yxcfyyl :
         * yxcfhl :
         * fzdx :
         * nylb :
         * djzh :
         * sku_info : []
         * source :
         * ssbf :
         */
        public String request_url;
        public String overtop;
        public String cat_id;
        public String phonetic_alphabet;
        public String company_id;
        public String id;
        public String encode;
        public String is_delete;
        public String sku_barcode;
        public String djmc;
        public String dx;
        public String jx;
        public String zw;
        public String scxkz;
        public String scqy;
        public String zhl;
        public String bz;
        public String gj;
        public String date_start;
        public String date_end;
        public String ban_range;
        public String is_limit;
        public String is_forbid;
        public String compared;
        public String recall_status;
        public String yxcf;
        public String yxcfyyl;
        public String yxcfhl;
        public String fzdx;
        public String nylb;
        public String djzh;
        public String source;
        public String ssbf;
        public List<SkuInfoDataBean> sku_info;

        /**
         * Has fields only for id, encode and sku_name, fewer than the SKU entries of the
         * fertiliser search result.
         */
        public static class SkuInfoDataBean implements Serializable{
            public String id;

            public String encode;
            public String sku_name;
        }
    }
}
