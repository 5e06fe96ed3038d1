/*
 * Plain holder of ten public String fields for one activity, covering its ids, times, stock,
 * price, color and goods number, with no logic.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

public class ActivityModel {

    public String act_id;
    public String act_code;
    public String act_stock;
    public String start_time;
    public String end_time;
    public String act_type;
    public String purchase_num;
    public String act_price;
    public String act_color;

    public String goods_number;
}
