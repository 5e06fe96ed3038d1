/*
 * Drives the cashier app under Robolectric to check sales documents. Orders are made either
 * through the checkout screens (checkout) or by sending the add-order request directly
 * (placeOrder). The documents list is reached through the person center (openSalesDocuments) and
 * searched by the serial-number label shown for each order. Lambdas passed to store read and edit
 * tables such as orders, goods, members, groups and configs, both to set conditions before login
 * and to confirm orders and stock afterwards. Each test logs in with loginToMain before opening
 * any screen.
 */
package com.quatevex.erpcashier.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsOrderModel;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.ReceivableActivity;
import com.quatevex.erpcashier.activity.ReturnGoodsActivity;
import com.quatevex.erpcashier.activity.SalesDocumentsActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SettlementActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;
import com.quatevex.erpcashier.activity.salesdocuments.SalesDocumentsDetailsActivity;
import com.yolanda.nohttp.NoHttp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 销售单据：当天的单据、会员的销售记录、按行退货
 */
public class SalesDocumentsTest extends AppTestCase {

    /**
     * Checks out one item through the UI. The today filter must keep that order and drop the
     * seeded credit order, which is found through its customer_name in the orders table.
     */
    @Test
    public void todaysCheckoutOrderIsListedAndTodayPresetLeavesOutOlderOnes() {
        MainActivity main = loginToMain();
        String sn = checkout(main, "吡虫啉可湿性粉剂 50g");
        SalesDocumentsActivity list = openSalesDocuments(main);
        // Documents are labelled 流水号 followed by two spaces and the serial, so every lookup in
        // these tests builds that exact string.
        waitShown(list, "流水号：  " + sn);

        // 种子里的赊账单是昨天的
        final String yesterday = "流水号：  " + store(s -> s.find("orders", "customer_name", "李四").getString("order_platform_sn"));
        // The decor view is taken once so the condition below can search it again on every poll
        // while the filter reloads.
        final View screen = list.getWindow().getDecorView();
        click(list, R.id.rb_choose_today);
        // Both conditions are checked together because the list reloads asynchronously after the
        // radio click, and an earlier state may still show the older order.
        waitUntil("只剩今天的单据", () -> findText(screen, yesterday) == null && findText(screen, "流水号：  " + sn) != null);
    }

    /**
     * Places one order for the member and one walk-in order with customer id "0", then opens the
     * member's sales from member management. Only the member's order may appear.
     */
    @Test
    public void memberSalesShowOnlyThatMembersDocuments() {
        MainActivity main = loginToMain();
        // The member id comes from the seeded members table, so the order is tied to the record
        // that member management lists.
        String li = store(s -> s.find("members", "user_name", "李四").getString("member_id"));
        String liSn = placeOrder(li, "2", 1, 6.00);
        String walkInSn = placeOrder("0", "2", 1, 6.00);

        clickText(openPersonCenter(main), "会员管理");
        MemberManageActivity members = next(MemberManageActivity.class);
        waitShown(members, "李四");
        // rowOf climbs from the name text to its list row, so the sale button clicked belongs to
        // that member and not to a neighbouring row.
        click(rowOf(members, "李四").findViewById(R.id.btn_sale));

        SalesDocumentsActivity list = next(SalesDocumentsActivity.class);
        waitShown(list, "流水号：  " + liSn);
        // The list opens with the search field already filled, and that value limits the list to
        // this member's documents.
        assertEquals("13900000002", ((TextView) list.findViewById(R.id.main_cet_search)).getText().toString());
        assertNull(findText(list.getWindow().getDecorView(), "流水号：  " + walkInSn));
    }

    /**
     * Sells two units of sku 2, returns one through the details and return pages, then checks the
     * refund order, the sale's return count, the stock and the list refresh.
     */
    @Test
    public void returningOneUnitRestocksAndRefreshesTheList() {
        MainActivity main = loginToMain();
        // 吡虫啉库存 5，卖出 2 袋后剩 3
        String sn = placeOrder("0", "2", 2, 6.00);
        SalesDocumentsActivity list = openSalesDocuments(main);
        waitShown(list, "流水号：  " + sn);
        clickText(list, "流水号：  " + sn);
        SalesDocumentsDetailsActivity detail = next(SalesDocumentsDetailsActivity.class);
        clickText(detail, "退货");
        ReturnGoodsActivity page = next(ReturnGoodsActivity.class);
        waitShown(page, "吡虫啉可湿性粉剂 50g");

        // 每行从购买数量开始，再加就超过了购买数量
        click(page, R.id.add_reduce_view_iv_add);
        // The add click is refused with a toast that states the bought quantity, so the row stays
        // at 2.
        assertEquals("退货数量不可超过购买数量：2", latestToast());
        // One reduce click takes the row from 2 to 1, which the total label then reflects.
        click(page, R.id.add_reduce_view_iv_reduce);
        assertEquals("共1件", ((TextView) page.findViewById(R.id.fragment_settlement_tv_num)).getText().toString());
        click(page, R.id.fragment_settlement_tv_confirm);

        // A refund is stored as an order with type -1. Waiting for it ensures the confirm request
        // has been handled before return counts and stock are read.
        waitUntil("退货单", () -> store(s -> s.find("orders", "type", "-1") != null));
        JSONObject refund = store(s -> s.find("orders", "type", "-1"));
        assertEquals("1", refund.getJSONArray("goods").getJSONObject(0).getString("buy_number"));
        JSONObject sale = store(s -> s.find("orders", "order_platform_sn", sn));
        assertEquals("1", sale.getJSONArray("goods").getJSONObject(0).getString("return_num"));
        // Stock is 5 − 2 sold + 1 returned = 4, so the return restocks exactly the returned
        // quantity.
        assertEquals(4, (int) store(s -> s.find("goods", "sku_id", "2").getIntValue("goods_number")));

        // 退货成功：退货页和详情页关闭，单据列表刷新出退货单
        waitUntil("退货页关闭", page::isFinishing);
        // Checked right after the return page closes, with no separate wait.
        assertTrue(detail.isFinishing());
        waitShown(list, "流水号：  " + refund.getString("order_platform_sn"));
    }

    /**
     * With the goods type set to scan-only, the add button on a return row opens the scanner
     * instead of raising the count. A code that matches none sold in the order leaves the count at
     * the bought 2.
     */
    @Test
    public void scanOfALabelNotInTheOrderLeavesTheReturnCountAlone() {
        // 店铺设置：吡虫啉所属的商品类型（10）仅支持扫码；吡虫啉带追溯码卖出 2 袋
        store(s -> s.table("configs").get(0).put("not_add_goods_type", "10"));
        MainActivity main = loginToMain();
        // Granted before the scanner is opened from the return page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The codes list follows the layout noted in placeOrder. The code typed into the scanner
        // later matches neither code given here.
        String sn = placeOrder("0", "2", 2, 6.00, Arrays.asList("吡虫啉可湿性粉剂 50g", "",
                "69200000000280000000000000000001", "1069200000000"));
        SalesDocumentsActivity list = openSalesDocuments(main);
        waitShown(list, "流水号：  " + sn);
        clickText(list, "流水号：  " + sn);
        clickText(next(SalesDocumentsDetailsActivity.class), "退货");
        ReturnGoodsActivity page = next(ReturnGoodsActivity.class);
        waitShown(page, "吡虫啉可湿性粉剂 50g");

        // 该行点加号去扫码；扫到的是普通商品条码，不是这单卖出的追溯码
        click(page, R.id.add_reduce_view_iv_add);
        ScanActivity scan = next(ScanActivity.class);
        click(scan, R.id.ll_handle);
        // The code is typed and confirmed rather than scanned from a camera image.
        type(scan, R.id.edit_content, "6920000000028");
        click(scan, R.id.btn_sure);
        // deliverResult hands the scanner's result back to the return page, which then runs the
        // code check and shows the toast.
        deliverResult(page, scan);
        assertEquals("当前扫描条码标签未在购买商品列表内", latestToast());
        assertEquals("共2件", ((TextView) page.findViewById(R.id.fragment_settlement_tv_num)).getText().toString());
    }

    @Test
    public void returnedGroupListingTheSameGoodsTwiceShowsOneSetReturned() {
        // 小麦治虫套餐改成吡虫啉 2 袋 + 吡虫啉 2 袋：一套卖出后单据里有两行相同的吡虫啉
        store(s -> {
            // Index 1 is overwritten with the entry at index 0, so the group lists the same goods
            // line twice.
            JSONArray items = s.find("groups", "goods_id", "9001").getJSONArray("items");
            return items.set(1, items.get(0));
        });
        MainActivity main = loginToMain();
        // The group tab is opened first so the group name is on screen for checkout to find.
        clickText(main, "组合商品");
        String sn = checkout(main, "小麦治虫套餐");
        SalesDocumentsActivity list = openSalesDocuments(main);
        waitShown(list, "流水号：  " + sn);
        clickText(list, "流水号：  " + sn);
        clickText(next(SalesDocumentsDetailsActivity.class), "退货");
        ReturnGoodsActivity page = next(ReturnGoodsActivity.class);
        // One click on the group row's add button marks one set for return.
        click(row(page, "小麦治虫套餐").findViewById(R.id.add_reduce_view_iv_add));
        click(page, R.id.fragment_settlement_tv_confirm);
        waitUntil("退货单", () -> store(s -> s.find("orders", "type", "-1") != null));
        // Seeing the refund serial confirms the list has refreshed before the sale's details are
        // reopened.
        waitShown(list, "流水号：  " + store(s -> s.find("orders", "type", "-1").getString("order_platform_sn")));

        // 退了一套：详情显示退货数 1，而不是把两行的退货数加到第一行上算成 2
        clickText(list, "流水号：  " + sn);
        SalesDocumentsDetailsActivity detail = next(SalesDocumentsDetailsActivity.class);
        TextView refunded = row(detail, "小麦治虫套餐").findViewById(R.id.item_order_details_tv_refund_num);
        assertEquals("退货数：X1", refunded.getText().toString());
    }

    /**
     * Reaches the list through the person center's 收银单据 entry and returns the activity that this
     * click starts.
     */
    private SalesDocumentsActivity openSalesDocuments(MainActivity main) {
        PersonCenterActivity center = openPersonCenter(main);
        clickText(center, "收银单据");
        return next(SalesDocumentsActivity.class);
    }

    /** 收银主界面选一件商品，去结算，现金收款 */
    private String checkout(MainActivity main, String goods) {
        waitShown(main, goods);
        // Exactly one unit is added with the row's add button before going to settlement.
        click(rowOf(main, goods).findViewById(R.id.add_reduce_view_iv_add));
        click(main, R.id.main_tv_checkout);
        SettlementActivity settlement = next(SettlementActivity.class);
        click(settlement, R.id.fragment_settlement_tv_confirm);
        ReceivableActivity receivable = next(ReceivableActivity.class);
        waitShown(receivable, "现金");
        clickText(receivable, "现金");
        click(receivable, R.id.fragment_receivables_tv_receive);
        // 种子数据里已有一张单据
        waitUntil("下单", () -> store(s -> s.table("orders").size()) == 2);
        return store(s -> s.table("orders").get(1).getString("order_platform_sn"));
    }

    /** 收银结算提交订单所用的同一个请求（add-order），现金支付，一行商品（可带扫到的追溯码） */
    @SafeVarargs
    private final String placeOrder(String customerId, String skuId, int count, double price, List<String>... codes) {
        AddOrderModel model = new AddOrderModel();
        model.order = new AddOrderModel.Order();
        model.order.shop_id = UserInfoManager.getShopId();
        model.order.cashier_id = UserInfoManager.getCashierId();
        model.order.pay_code = "cash";
        // Amount is count × price, e.g. 2 × 6.00 = 12.0, matching the single goods line below.
        model.order.order_amount = count * price;
        // The serial joins TimeUtils' timestamp with the next value of the test_orders sequence in
        // store.
        model.order.order_platform_sn = TimeUtils.getTimestamp() + store(s -> s.next("test_orders"));
        model.order.customer_id = customerId;
        model.order.cash_time = System.currentTimeMillis();
        GoodsOrderModel line = new GoodsOrderModel();
        line.setSku_id(skuId);
        line.setBuy_number(String.valueOf(count));
        line.setSale_money(String.valueOf(price));
        line.setOriginal_price(String.valueOf(price));
        line.setRatio("1");
        // 扫码卖出的追溯码：[商品名, "", 追溯码, 条码]
        if (codes.length > 0) {
            line.setGoodscode(Arrays.asList(codes));
        }
        model.goods = Collections.singletonList(line);
        // The request runs synchronously, so the order exists before any screen is opened. If the
        // reply lacks 下单成功, the assertion fails and reports the reply itself.
        String reply = NoHttp.startRequestSync(Request.getInstance().requestAddOrder(Collections.singletonList(model))).get();
        assertTrue(reply, reply.contains("下单成功"));
        return model.order.order_platform_sn;
    }

    /**
     * Polls because lists fill in asynchronously after an activity opens.
     */
    private static void waitShown(final Activity activity, final String text) {
        waitUntil("显示 " + text, () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /** 列表中显示该文字的那一行 */
    private static View rowOf(Activity activity, String text) {
        // Climbs parents until the parent is a RecyclerView and returns that row's root. If the
        // text is absent, findText gives null and the loop fails with a NullPointerException.
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
