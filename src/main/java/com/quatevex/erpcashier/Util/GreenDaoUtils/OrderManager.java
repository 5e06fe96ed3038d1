/*
 * Saves orders with their goods and computes shift summaries from every order in the local table.
 * Orders split into sales and returns by is_back_goods; sale totals use getSellMoney, return
 * totals sum goods quantity times sale price through getBackMoney, and per-payment totals net the
 * two. An order's return amount only counts once insertOrder has stored its goods linked through
 * customId.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.OrderModelDao;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本班次的订单：交接班统计、订单查询、保存订单
 * 退货单 is_back_goods 为 "1"，其余为销售单。
 */
public class OrderManager extends BaseDao<OrderModel> {
    public OrderManager(Context mContext) {
        super(mContext);
    }

    /**
     * 先保存订单取得 id，再把商品的 customId 记为该 id 一并保存，getGoods() 按 customId 查回商品
     */
    public void insertOrder(OrderModel orderModel, List<GoodsModel> goodsModelList) {
        // Must come first: insertOrReplace writes the generated id back into orderModel, and that
        // id is what the goods are tagged with.
        daoSession.getOrderModelDao().insertOrReplace(orderModel);
        for (GoodsModel goodsModel : goodsModelList) {
            goodsModel.setCustomId(orderModel.getId());
        }
        daoSession.getGoodsModelDao().insertOrReplaceInTx(goodsModelList);
        // Clears the order's cached goods list so the next getGoods() reloads the rows just saved.
        orderModel.resetGoods();
    }

    /**
     * 按平台订单号取订单，没有时返回 null
     */
    public OrderModel getOrderByOrderNumber(String order_number) {
        List<OrderModel> list = daoSession.getOrderModelDao().queryBuilder()
                .where(OrderModelDao.Properties.Order_platform_sn.eq(order_number)).list();
        // When several orders share the number, the first row the query returns is used.
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 订单号包含 number，结账时间（秒）在 start_time 与 end_time 之间
     */
    public List<OrderModel> searchOrderByNumber(String number, long start_time, long end_time) {
        // The number is wrapped in % wildcards, so an empty number matches every order; BETWEEN
        // includes both end times.
        return daoSession.getOrderModelDao().queryBuilder()
                .where(OrderModelDao.Properties.Order_platform_sn.like("%" + number + "%"),
                        OrderModelDao.Properties.Cash_time.between(start_time, end_time)).list();
    }

    /**
     * 销售单数
     */
    public int getTotalOrderNum() {
        return getSellOrders().size();
    }

    /**
     * 销售总额
     */
    public double getTotalSellSum() {
        double sum = 0;
        for (OrderModel orderModel : getSellOrders()) {
            sum += getSellMoney(orderModel);
        }
        return sum;
    }

    /**
     * 挂账（欠款）总额
     */
    public double getTotalOnCreditSum() {
        double sum = 0;
        for (OrderModel orderModel : getSellOrders()) {
            sum += orderModel.getArrears();
        }
        return sum;
    }

    /**
     * 退货单数
     */
    public int getTotalBackNum() {
        return getBackOrders().size();
    }

    /**
     * 退款总额
     */
    public double getTotalBackSum() {
        double sum = 0;
        for (OrderModel orderModel : getBackOrders()) {
            sum += getBackMoney(orderModel);
        }
        return sum;
    }

    /**
     * 某支付方式的实收：销售单实收（除去欠款）减去该支付方式的退款
     */
    public double getTotalPayMoney(String pay_code) {
        double sum = 0;
        for (OrderModel orderModel : getSellOrders()) {
            if (pay_code.equals(orderModel.getPay_code())) {
                // Example: a 100 cash sale with 20 arrears adds 80; a cash return of 2 items at 15
                // subtracts 30, leaving 50.
                sum += getSellMoney(orderModel) - orderModel.getArrears();
            }
        }
        for (OrderModel orderModel : getBackOrders()) {
            if (pay_code.equals(orderModel.getPay_code())) {
                sum -= getBackMoney(orderModel);
            }
        }
        return sum;
    }

    /**
     * 收银员手上收的钱：现金加个人支付宝、个人微信（交接班再从中扣出个人收款得到现金）
     */
    public double getTotalCash() {
        return getTotalPayMoney("cash") + getTotalPayMoney("personal_alipay") + getTotalPayMoney("personal_weixin");
    }

    private List<OrderModel> getSellOrders() {
        List<OrderModel> sellOrders = new ArrayList<>();
        for (OrderModel orderModel : daoSession.getOrderModelDao().loadAll()) {
            // Filtering in memory counts orders with null or any value other than "1" as sales,
            // while getBackOrders selects only "1" in SQL, so each order lands in exactly one
            // group.
            if (!"1".equals(orderModel.getIs_back_goods())) {
                sellOrders.add(orderModel);
            }
        }
        return sellOrders;
    }

    private List<OrderModel> getBackOrders() {
        return daoSession.getOrderModelDao().queryBuilder()
                .where(OrderModelDao.Properties.Is_back_goods.eq("1")).list();
    }

    /**
     * 订单实收，与订单详情一致：改价后的 proceeds_sale 低于原价时取它，否则取 order_amount
     */
    private double getSellMoney(OrderModel orderModel) {
        // Example: order_amount 100 and proceeds_sale 90 differ by 10, so 90 is used; with
        // proceeds_sale 100 or 120 the difference is below 0.001, so 100 is used.
        return orderModel.getOrder_amount() - orderModel.getProceeds_sale() < 0.001 ? orderModel.getOrder_amount() : orderModel.getProceeds_sale();
    }

    /**
     * 退货单退款：退回商品 数量 × 售价
     */
    private double getBackMoney(OrderModel orderModel) {
        double money = 0;
        for (GoodsModel goodsModel : daoSession.getGoodsModelDao()._queryOrderModel_Goods(orderModel.getId())) {
            // sale_money is text parsed per goods row; a null or non-numeric value throws
            // NumberFormatException and aborts the total.
            money += goodsModel.getNumber() * Double.parseDouble(goodsModel.getSale_money());
        }
        return money;
    }
}
