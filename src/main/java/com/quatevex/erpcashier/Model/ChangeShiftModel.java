/*
 * A plain data holder for a shift summary: who worked, the time range both as longs and as text,
 * sales totals, and a nested breakdown of amounts per payment method. There is no logic here; all
 * fields are public and are assigned directly.
 */
package com.quatevex.erpcashier.Model;

public class ChangeShiftModel {

    public int shop_id;
    public int cashier_id;
    public long start_time;
    public long end_time;
    public int admin_id;
    public String cashier_name;
    public String cashSum;
    public long sellNum;
    public String sales;
    public String startTime;
    public int reserve_funds;

    public PaymentListBean payment_list;


    public static class PaymentListBean {

        /**
         * cash : 104.00
         * card : 20.00
         * union : 0.00
         * alipay : 0.00
         * weixin : 210.00
         * cash_credit : 3.00
         */

        public double cash;

        public double shezhang;
        public double card;
        public double union;
        public double alipay;
        public double weixin;
        public double cash_credit;
        public double personal_alipay;
        public double personal_weixin;
    }
}
