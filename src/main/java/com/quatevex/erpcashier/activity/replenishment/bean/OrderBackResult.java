/*
 * Serializable holder for one goods line of an order: names, unit names, type and weight as
 * strings, integer goods and SKU ids, ratio and purchase quantity, and a boxed sale price. It has
 * no logic beyond plain getters and setters, so any defaults or checks must come from whoever
 * fills it.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

import java.io.Serializable;

public class OrderBackResult implements Serializable {

    private String goods_item_name;
    private String item_name;
    private String main_unit_name;
    private String goods_name;
    private String goods_type;
    private String goods_weight;
    private String express;
    private int goods_id;
    private int sku_id;
    private int ratio;
    /**
     * Starts at 0, so a freshly built item counts as zero quantity until setBuy_number is called.
     */
    private int buy_number = 0;
    /**
     * Boxed Double rather than double, so it stays null until set; code that unboxes it into a
     * double must check for null first or it throws NullPointerException.
     */
    private Double sale_price;
    private String unit_name;


    public String getGoods_item_name() {
        return goods_item_name;
    }

    public void setGoods_item_name(String goods_item_name) {
        this.goods_item_name = goods_item_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getMain_unit_name() {
        return main_unit_name;
    }

    public void setMain_unit_name(String main_unit_name) {
        this.main_unit_name = main_unit_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * This getter and setter pair reads and writes the express field; express has no accessors
     * under its own name, so anything bound to goods_sku_price_id gets the express value.
     */
    public String getGoods_sku_price_id() {
        return express;
    }

    public void setGoods_sku_price_id(String express) {
        this.express = express;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public Double getSale_price() {
        return sale_price;
    }

    public void setSale_price(Double sale_price) {
        this.sale_price = sale_price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }
}
