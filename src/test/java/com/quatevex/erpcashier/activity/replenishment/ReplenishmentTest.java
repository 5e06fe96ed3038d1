/*
 * Opens the replenishment page directly after login, adds two of one product, goes through
 * settlement to the done page, and checks the stored operations order. It then checks that the
 * order is listed on the order tab of a new ReplenishmentActivity. Finally it submits from that
 * second instance with every quantity at zero.
 */
package com.quatevex.erpcashier.activity.replenishment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 运营接口的补货单：填商品数量、确认提交，订单中心列出这张补货单（应用里没有入口，测试直接打开补货页）
 */
public class ReplenishmentTest extends AppTestCase {

    /**
     * The product row's display text, used both to find the row and later to check that it is
     * gone.
     */
    private static final String GLYPHOSATE = "草甘膦水剂 1000ml*1";

    @Test
    public void orderPlacedThroughSettlementIsListed() {
        loginToMain();
        // Built with Robolectric.buildActivity and setup(), since the test opens the page without
        // going through any screen of the app.
        final ReplenishmentActivity replenishment = Robolectric.buildActivity(ReplenishmentActivity.class).setup().get();
        waitUntil("收货地址和商品", () -> findText(decor(replenishment), "王建农") != null
                && findText(decor(replenishment), GLYPHOSATE) != null);
        settle(); // onCreateView 和 onResume 各请求一次地址和商品，等第二次的商品列表到了再填数量
        // Two taps on add make a quantity of 2. The row is looked up again for each tap, since the
        // list may redraw after a tap.
        click(row(replenishment, GLYPHOSATE).findViewById(R.id.add));
        click(row(replenishment, GLYPHOSATE).findViewById(R.id.add));
        click(replenishment, R.id.tv_submit);

        ReplenishsettlementActivity settlement = next(ReplenishsettlementActivity.class);
        assertNotNull(findText(decor(settlement), "山东省济南市历城区农资市场12号"));
        click(settlement, R.id.tv_submit);
        ReplenishOverActivity over = next(ReplenishOverActivity.class);
        // get(0) is taken as the new order, so op_orders must hold no earlier row.
        final JSONObject order = store(s -> s.table("op_orders").get(0));
        assertEquals("56.00", order.getString("order_amount"));
        assertEquals(1, order.getJSONArray("ordergoods").size());

        click(over, R.id.see_order);
        final ReplenishmentActivity orders = next(ReplenishmentActivity.class);
        // The see-order button opens the page on the order tab.
        assertTrue(((RadioButton) orders.findViewById(R.id.rb_classify)).isChecked());
        waitUntil("订单中心列出补货单", () -> findText(decor(orders), order.getString("order_platform_sn")) != null);

        // 回到补货页，数量全为0就提交：提示选择商品，数量为0的行从列表上去掉（不留下点了数量会越界的旧行）
        click(orders, R.id.rb_home);
        waitUntil("补货商品", () -> findText(decor(orders), GLYPHOSATE) != null);
        // Lets the reload finish before the empty submit.
        settle();
        click(orders, R.id.tv_submit);
        assertEquals("请选择补货商品并填写数量", latestToast());
        assertNull("数量为0的商品行还留在列表上", findText(decor(orders), GLYPHOSATE));
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
