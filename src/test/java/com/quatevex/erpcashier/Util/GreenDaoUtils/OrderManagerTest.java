/*
 * Checks the local order store used at checkout and at shift change. Orders saved with their goods
 * are read back by order number, or searched by a number fragment and a checkout-time window.
 * Shift totals are summed per pay code over sales, one return and credit sales. Each test has the
 * database opened by openDatabase, builds orders with the order and goods helpers, and saves them
 * through checkout. The second test ends with deleteAll and expects the totals to read zero again.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 结账存下的订单按单号取回（带商品）；交接班按支付方式汇总多笔订单和退货。
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    @Before
    public void openDatabase() {
        // Runs before every test, so DaoUtils has the Robolectric application before any
        // getOrderInstance call.
        DaoUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unreturned order (is_back_goods "0"). The arrears argument is the amount left
     * owing, and cashTime is the checkout time that searchOrderByNumber filters on.
     */
    private static OrderModel order(String sn, String payCode, double amount, double proceeds, double arrears, long cashTime) {
        OrderModel order = new OrderModel();
        order.setOrder_platform_sn(sn);
        order.setPay_code(payCode);
        order.setOrder_amount(amount);
        order.setProceeds_sale(proceeds);
        order.setArrears(arrears);
        order.setCash_time(cashTime);
        order.setIs_back_goods("0");
        return order;
    }

    /**
     * Builds a goods line with ratio "1" and the same count in number and buy_number. The sale
     * money is a string, so returning goods 101 (1 × "10") later gives a back sum of 10.
     */
    private static GoodsModel goods(String skuId, int number, String saleMoney) {
        GoodsModel goods = new GoodsModel();
        goods.setSku_id(skuId);
        goods.setRatio("1");
        goods.setNumber(number);
        goods.setBuy_number(number + "");
        goods.setSale_money(saleMoney);
        goods.setIs_back_goods("0");
        return goods;
    }

    private static void checkout(OrderModel order, GoodsModel... goods) {
        // insertOrder receives a growable ArrayList rather than the fixed-size view that
        // Arrays.asList returns.
        DaoUtils.getOrderInstance().insertOrder(order, new ArrayList<>(Arrays.asList(goods)));
    }

    @Test
    public void checkoutOrderComesBackByNumberWithItsGoods() {
        // Two orders are saved, so both the lookup and the search must pick A1001 out from A1002.
        checkout(order("A1001", "cash", 30, 30, 0, 1000), goods("101", 2, "10"), goods("102", 1, "10"));
        checkout(order("A1002", "weixin", 5, 5, 0, 5000), goods("103", 1, "5"));

        OrderModel back = DaoUtils.getOrderInstance().getOrderByOrderNumber("A1001");
        List<String> skuIds = new ArrayList<>();
        for (GoodsModel goodsModel : back.getGoods()) {
            skuIds.add(goodsModel.getSku_id());
        }
        // Only A1001's own goods come back, in insertion order; 103 belongs to A1002.
        assertEquals(Arrays.asList("101", "102"), skuIds);
        // An unknown order number gives null.
        assertNull(DaoUtils.getOrderInstance().getOrderByOrderNumber("A9999"));

        // 销售单据按单号片段和结账时间（秒）查找
        List<OrderModel> found = DaoUtils.getOrderInstance().searchOrderByNumber("A100", 0, 2000);
        // "A100" matches both numbers, but the window 0–2000 admits only A1001 (cash time 1000);
        // A1002 at 5000 falls outside it.
        assertEquals(1, found.size());
        assertEquals("A1001", found.get(0).getOrder_platform_sn());
    }

    @Test
    public void shiftTotalsPerPayCodeAddUpOverOrdersAndReturns() {
        checkout(order("S1", "cash", 100, 90, 0, 1000), goods("101", 1, "10"), goods("102", 2, "40"));
        checkout(order("S2", "cash", 50, 50, 20, 1001), goods("103", 1, "50"));
        checkout(order("S3", "weixin", 60, 60, 0, 1002), goods("104", 1, "60"));
        checkout(order("S4", "personal_alipay", 25, 25, 0, 1003), goods("105", 1, "25"));
        // S5 is a fully unpaid credit sale: its whole 40 is arrears.
        checkout(order("S5", "shezhang", 40, 40, 40, 1004), goods("106", 1, "40"));

        // 退掉 S1 的 101，做法同 ReturnGoodsFragment.returnGoodsSuccess
        OrderModel orderModel = DaoUtils.getOrderInstance().getOrderByOrderNumber("S1");
        List<GoodsModel> returned = new ArrayList<>();
        for (GoodsModel goodsModel : orderModel.getGoods()) {
            if ("101".equals(goodsModel.getSku_id())) {
                goodsModel.setIs_back_goods("1");
                returned.add(goodsModel);
            }
        }
        // The fetched S1 becomes the return order. Its goods were marked "1" in the loop above.
        orderModel.setIs_back_goods("1");
        // Clearing the id makes insertOrder store a new row instead of overwriting S1.
        orderModel.setId(null);
        orderModel.setOrder_platform_sn("R1");
        for (GoodsModel goodsModel : returned) {
            // Removes 101 from S1's stored goods before storing it again flagged as returned, so
            // S1 keeps only 102 (checked below).
            DaoUtils.getGoodsInstance().deleteObject(goodsModel);
        }
        DaoUtils.getGoodsInstance().insertMultObject(returned);
        DaoUtils.getOrderInstance().insertOrder(orderModel, returned);

        OrderManager orders = DaoUtils.getOrderInstance();
        // R1 is a return, so only the five sales are counted.
        assertEquals(5, orders.getTotalOrderNum());
        // 265 is the sum of proceeds (90+50+60+25+40), not of order amounts, which would give 275.
        assertEquals(265, orders.getTotalSellSum(), 0.001);
        assertEquals(1, orders.getTotalBackNum());
        // The back sum is the returned line's 1 × 10.
        assertEquals(10, orders.getTotalBackSum(), 0.001);
        // 现金：90 + (50 - 20 欠款) - 10 退款
        assertEquals(110, orders.getTotalPayMoney("cash"), 0.001);
        assertEquals(60, orders.getTotalPayMoney("weixin"), 0.001);
        assertEquals(25, orders.getTotalPayMoney("personal_alipay"), 0.001);
        // A pay code with no orders sums to 0.
        assertEquals(0, orders.getTotalPayMoney("alipay"), 0.001);
        // Credit total is S2's 20 arrears plus S5's 40.
        assertEquals(60, orders.getTotalOnCreditSum(), 0.001);
        // 收银员手上的钱：现金加个人收款
        assertEquals(135, orders.getTotalCash(), 0.001);
        // 原单还在，剩下未退的商品
        assertEquals(1, orders.getOrderByOrderNumber("S1").getGoods().size());

        // 交接班后清空，下一班从零开始
        orders.deleteAll(OrderModel.class);
        // deleteAll on OrderModel resets every count and sum checked above.
        assertEquals(0, orders.getTotalOrderNum());
        assertEquals(0, orders.getTotalCash(), 0.001);
    }
}
