/*
 * Runs whole sales from the cashier screen to a saved order. Goods are added on the main list,
 * SettlementActivity shows the total, ReceivableActivity takes the payment, and the test then
 * checks both the fake backend's orders table and the local order database. The totals cover
 * member prices, points deductions and the shop's rounding settings from the configs table.
 * waitOrder assumes the seed already holds one order, so each test expects exactly one new order.
 */
package com.quatevex.erpcashier.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.ReceivableActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SettlementActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * 结算与收款：在收银主界面选商品，去结算，收款下单
 */
public class CheckoutTest extends AppTestCase {

    @Test
    public void settleGoodsAndGroupInCashWithChange() {
        MainActivity main = loginToMain();
        add(main, "高效氯氰菊酯乳油 100ml");
        add(main, "吡虫啉可湿性粉剂 50g");
        clickText(main, "组合商品");
        add(main, "小麦治虫套餐");
        SettlementActivity settlement = openSettlement(main);
        // 40.50 covers the two single items plus the combo at one piece each, and the pesticide
        // alone is 12.50.
        assertEquals("￥40.50", text(settlement, R.id.fragment_settlement_tv_money));

        ReceivableActivity receivable = openReceivable(settlement);
        clickText(receivable, "现金");
        type(receivable, R.id.fragment_shishou_et_amount_collected, "50");
        // Change is the amount collected minus the total: 50 − 40.50 = 9.50.
        assertEquals("￥9.50", text(receivable, R.id.fragment_receivables_tv_give_change));
        click(receivable, R.id.fragment_receivables_tv_receive);
        JSONObject order = waitOrder();
        assertEquals("40.50", order.getString("order_amount"));
        assertEquals("cash", order.getString("pay_code"));
        // Only one combo was added, so the group array holds a single entry.
        assertEquals(1, order.getJSONArray("group").size());
        // 单品各 1 件，套餐含吡虫啉 2 袋、氯氰菊酯 1 瓶
        assertEquals(48, store(s -> s.find("goods", "sku_id", "1").getDoubleValue("goods_number")), 0.001);
        assertEquals(2, store(s -> s.find("goods", "sku_id", "2").getDoubleValue("goods_number")), 0.001);

        String sn = order.getString("order_platform_sn");
        waitUntil("本地订单", () -> DaoUtils.getOrderInstance().getOrderByOrderNumber(sn) != null);
        OrderModel local = DaoUtils.getOrderInstance().getOrderByOrderNumber(sn);
        // The local record keeps the change that was given and lists three goods lines: the two
        // single items and the combo.
        assertEquals(9.5, local.getTmp_change(), 0.001);
        assertEquals(3, local.getGoods().size());
        assertEquals(40.5, DaoUtils.getOrderInstance().getTotalCash(), 0.001);
        // After payment the settlement screen closes and the main screen's total goes back to
        // 0.00.
        assertTrue(settlement.isFinishing());
        assertEquals("￥0.00", text(main, R.id.main_tv_money));
    }

    @Test
    public void memberPriceAndPointsChangeTheTotal() {
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        for (int i = 0; i < 7; i++) {
            add(main, "三元复合肥 15-15-15 50kg");
        }
        SettlementActivity settlement = openSettlement(main);
        // Seven bags at 150.00 each give 1050.00 at the normal price.
        assertEquals("￥1050.00", text(settlement, R.id.fragment_settlement_tv_money));
        click(settlement, R.id.ll_vip);
        MemberManageActivity members = next(MemberManageActivity.class);
        click(row(members, "李四"));
        deliverResult(settlement, members);
        // Choosing the member lowers the total to 1015.00, which is 145.00 per bag for seven bags.
        assertEquals("￥1015.00", text(settlement, R.id.fragment_settlement_tv_money));

        // 李四的 50 积分按 100 积分抵 1 元抵扣 0.50
        ReceivableActivity receivable = openReceivable(settlement);
        click(receivable, R.id.tv_pay_point);
        // The amount to collect is 1015.00 − 0.50 = 1014.50, while the order still reports an
        // order_amount of 1015.00 and the points amount separately.
        assertEquals("￥1014.50", text(receivable, R.id.fragment_receivables_et_amount_collecte));
        click(receivable, R.id.fragment_receivables_tv_receive);
        JSONObject order = waitOrder();
        assertEquals("1015.00", order.getString("order_amount"));
        assertEquals("0.50", order.getString("point_amount"));
        final JSONObject li = store(s -> s.find("members", "user_name", "李四"));
        // The order's customer_id must match the member_id of the chosen member in the backend
        // store.
        assertEquals(li.getString("member_id"), order.getString("customer_id"));
        // 消费 1014.50 元得 1014 积分，够 1000 升为银卡会员
        waitUntil("会员升级", () -> "2".equals(li.getString("rank_id")));
        // waitUntil re-reads rank_id on the same object that store returned, and the points saved
        // are the integer part of 1014.50.
        assertEquals(1014, li.getIntValue("pay_point"));
    }

    @Test
    public void refusedPayCodeSavesNoOrderUntilAValidOne() {
        MainActivity main = loginToMain();
        add(main, "高效氯氰菊酯乳油 100ml");
        ReceivableActivity receivable = openReceivable(openSettlement(main));
        clickText(receivable, "支付宝");

        // The payment service refuses a short code, so the failure toast appears and no order is
        // saved.
        scanPayCode(receivable, "123456");
        waitUntil("收款失败提示", () -> "收款失败，请重试！".equals(latestToast()));
        // After settle(), the backend still holds only its seeded order and the local database
        // holds none.
        settle();
        assertEquals(1, (int) store(s -> s.table("orders").size()));
        assertEquals(0, DaoUtils.getOrderInstance().getTotalOrderNum());

        // A longer code then goes through, and the recorded payment must carry a non-empty
        // bank_order.
        scanPayCode(receivable, "281234567890123456");
        JSONObject order = waitOrder();
        assertEquals("alipay", order.getString("pay_code"));
        assertFalse(order.getString("bank_order").isEmpty());
        waitUntil("本地订单", () -> DaoUtils.getOrderInstance().getTotalOrderNum() == 1);
    }

    @Test
    public void roundingRuleOfTheShop() {
        // 店铺设置 change = 2：只保留一位小数，其余舍去
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        add(main, "尿素 5kg");
        clickText(main, "饲料");
        add(main, "育肥猪配合饲料 40kg");
        SettlementActivity settlement = openSettlement(main);
        // Urea at 12.35 plus the feed, truncated to one decimal place, gives 132.30.
        assertEquals("￥132.30", text(settlement, R.id.fragment_settlement_tv_money));
        // 结算页上再加一袋尿素：144.70 不需要舍，也不能因浮点误差变成 144.60
        click(row(settlement, "尿素 5kg").findViewById(R.id.add_reduce_view_iv_add));
        assertEquals("￥144.70", text(settlement, R.id.fragment_settlement_tv_money));
    }

    @Test
    public void pointsJustEnoughAreUsedInFull() {
        // 李四正好 110 积分，100 积分抵 1 元：抵 1.10 元用 110 积分，不能因浮点误差算成 111
        store(s -> s.find("members", "user_name", "李四").put("pay_point", "110"));
        MainActivity main = loginToMain();
        add(main, "高效氯氰菊酯乳油 100ml");
        SettlementActivity settlement = openSettlement(main);
        click(settlement, R.id.ll_vip);
        MemberManageActivity members = next(MemberManageActivity.class);
        click(row(members, "李四"));
        deliverResult(settlement, members);
        ReceivableActivity receivable = openReceivable(settlement);
        click(receivable, R.id.tv_pay_point);
        // 110 points at 100 per yuan gives 1.10, and the whole balance is used because the 12.50
        // total is larger.
        assertEquals("使用110积分，抵扣￥1.10", text(receivable, R.id.tv_point_content));
        click(receivable, R.id.fragment_receivables_tv_receive);
        JSONObject order = waitOrder();
        assertEquals("1.10", order.getString("point_amount"));
        // The order sends both the deducted amount and the number of points spent.
        assertEquals("110", order.getString("pay_point"));
    }

    @Test
    public void roundingToTenthsCarriesIntoTheYuan() {
        // 店铺设置 change = 4：四舍五入到角；尿素 12.95 元进位成 13.0 元
        store(s -> {
            // Only the first configs row is changed, and that row holds the shop's rounding
            // setting.
            s.table("configs").get(0).put("change", "4");
            // Urea's price is raised to 12.95 so that a single bag needs rounding up.
            return s.find("goods", "sku_name", "尿素 5kg").put("goods_price", "12.95");
        });
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        add(main, "尿素 5kg");
        SettlementActivity settlement = openSettlement(main);
        assertEquals("￥13.00", text(settlement, R.id.fragment_settlement_tv_money));
        ReceivableActivity receivable = openReceivable(settlement);
        // The receivable screen shows the same rounded 13.00 as the amount to collect.
        assertEquals("￥13.00", text(receivable, R.id.fragment_receivables_et_amount_collecte));
    }

    /** 商品行上点“+” */
    private void add(Activity activity, String name) {
        // row waits for the goods row with that name, and pressing its plus button adds one unit.
        click(row(activity, name).findViewById(R.id.add_reduce_view_iv_add));
    }

    private SettlementActivity openSettlement(MainActivity main) {
        // Checkout opens SettlementActivity, and next returns that started activity.
        click(main, R.id.main_tv_checkout);
        return next(SettlementActivity.class);
    }

    private ReceivableActivity openReceivable(SettlementActivity settlement) {
        click(settlement, R.id.fragment_settlement_tv_confirm);
        final ReceivableActivity receivable = next(ReceivableActivity.class);
        // Waits until the payment methods are drawn, because the callers click payment types
        // straight after.
        waitUntil("支付方式", () -> findText(receivable.getWindow().getDecorView(), "现金") != null);
        return receivable;
    }

    /** 收款，在扫一扫页手动输入顾客付款码 */
    private void scanPayCode(ReceivableActivity receivable, String code) {
        // With a scan-based payment method chosen, pressing receive opens ScanActivity instead of
        // completing the payment directly.
        click(receivable, R.id.fragment_receivables_tv_receive);
        ScanActivity scan = next(ScanActivity.class);
        click(scan, R.id.ll_handle);
        type(scan, R.id.edit_content, code);
        click(scan, R.id.btn_sure);
        // deliverResult passes the scan screen's result back to the receivable screen, where the
        // code starts the payment.
        deliverResult(receivable, scan);
    }

    /** 种子数据里已有一张单据，等第二张 */
    private JSONObject waitOrder() {
        // Polls until the orders table has two entries, then returns the second one, which is the
        // order just placed.
        waitUntil("下单", () -> store(s -> s.table("orders").size()) == 2);
        List<JSONObject> orders = store(s -> new ArrayList<>(s.table("orders")));
        return orders.get(1);
    }

    private static String text(Activity activity, int id) {
        // The id must refer to a TextView, otherwise the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
