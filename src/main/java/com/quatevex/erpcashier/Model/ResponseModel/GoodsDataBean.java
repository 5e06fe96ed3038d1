package com.quatevex.erpcashier.Model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 处方中的商品：处方的 goods 文本包成 {"data":...} 后解析
 */
public class GoodsDataBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String sku_id;
        //系数
        public String ratio;
        //单位
        public String unit_name;
        //大单位
        public String max_unit_name;
        //小单位
        public String min_unit_name;
        //商品名称
        public String goods_name;
        //是否删除 (0:否|1:是)
        public String is_delete;
        //数量
        public String number;
        //施药时间
        public String shijian;
        //稀释倍数
        public String xishi;
        //用量
        public String yongliang;
        //用法
        public String yongfa;
        //休药期
        public String xiuyaoqi;
    }
}
