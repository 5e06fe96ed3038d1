package com.quatevex.erpcashier.Model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 *======================
 * 详情：扫码记录信息
 *======================
 */
@Entity
public class GoodsScanModel {
    @Id
    private Long trace_code_id;

    /*此商品的溯源码*/
    @Unique
    private String goods_scan_trace_code;

    //商品id
    private String sku_id;
    //系数
    private String ratio;

    @Generated(hash = 1546935354)
    public GoodsScanModel(Long trace_code_id, String goods_scan_trace_code,
                          String sku_id, String ratio) {
        this.trace_code_id = trace_code_id;
        this.goods_scan_trace_code = goods_scan_trace_code;
        this.sku_id = sku_id;
        this.ratio = ratio;
    }

    @Generated(hash = 486556003)
    public GoodsScanModel() {
    }

    public Long getTrace_code_id() {
        return this.trace_code_id;
    }

    public void setTrace_code_id(Long trace_code_id) {
        this.trace_code_id = trace_code_id;
    }

    public String getGoods_scan_trace_code() {
        return this.goods_scan_trace_code;
    }

    public void setGoods_scan_trace_code(String goods_scan_trace_code) {
        this.goods_scan_trace_code = goods_scan_trace_code;
    }

    public String getSku_id() {
        return this.sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getRatio() {
        return this.ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        return "GoodsScanModel{" +
                "trace_code_id=" + trace_code_id +
                ", goods_scan_trace_code='" + goods_scan_trace_code + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
