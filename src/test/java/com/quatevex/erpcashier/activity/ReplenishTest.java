/*
 * Drives the restock screen against the test back end's mall. A cart line left over from before is
 * cleared on entry. Goods are added, recounted and removed, each time polling the back end cart.
 * Checkout opens the mall web page with the session from the mall login. That session then fetches
 * the test mall's pages, places the order, and finds it on the order page. mallPage issues those
 * requests with the session cookie, and cartNumber reads a cart line's count with a missing line
 * counted as 0.
 */
package com.quatevex.erpcashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.R;
import com.tencent.smtt.sdk.CookieManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;

/**
 * 下单补货：商城商品加入、改数、移出购物车，结算打开带商城会话的商城页
 */
public class ReplenishTest extends AppTestCase {

    private static final String GLYPHOSATE = "草甘膦水剂 1000ml";
    private static final String CARBENDAZIM = "多菌灵可湿性粉剂 500g";

    @Test
    public void cartFollowsTheListAndCheckoutOpensMallWithSession() throws IOException {
        MainActivity main = loginToMain();
        // 上次留在商城购物车里的商品，进入页面时被清掉
        final String adminId = store(s -> s.find("admins", "mobile", MERCHANT).getString("admin_id"));
        JSONObject stale = new JSONObject();
        stale.put("cart_id", "");
        stale.put("sku_id", "5003");
        stale.put("goods_number", 2);
        stale.put("select", true);
        stale.put("admin_id", adminId);
        // Seeded before the screen opens, so clearing it must happen on entry.
        store(s -> s.add("carts", "cart_id", stale));

        clickText(openPersonCenter(main), "下单补货");
        final ReplenishActivity replenish = next(ReplenishActivity.class);
        // Waits both for the mall goods to show and for the back end carts table to be empty.
        waitUntil("商城商品和清空的购物车", () -> findText(decor(replenish), GLYPHOSATE) != null && store(s -> s.table("carts").isEmpty()));

        click(row(replenish, GLYPHOSATE).findViewById(R.id.quantity_control_tv_add));
        // The add button updates the back end cart asynchronously, so its count is polled.
        waitUntil("加入购物车", () -> cartNumber("5001") == 1);
        click(row(replenish, CARBENDAZIM).findViewById(R.id.quantity_control_tv_add));
        waitUntil("加入购物车", () -> cartNumber("5002") == 1);
        // One of each gives ￥43.00. The later ￥84.00 for three glyphosate alone means 28.00 each,
        // leaving 15.00 for carbendazim.
        waitUntil("合计", () -> money(replenish).equals("￥43.00"));

        click(row(replenish, GLYPHOSATE).findViewById(R.id.quantity_control_tv_amount));
        Dialog count = latestDialog();
        ((EditText) count.findViewById(R.id.count_tv)).setText("3");
        click(count.findViewById(R.id.ok_btn));
        waitUntil("改数量", () -> cartNumber("5001") == 3);
        // Reducing a count of 1 removes the line from the cart rather than keeping it at 0, so one
        // cart row remains.
        click(row(replenish, CARBENDAZIM).findViewById(R.id.quantity_control_tv_reduce));
        waitUntil("移出购物车", () -> cartNumber("5002") == 0);
        assertEquals(1, (int) store(s -> s.table("carts").size()));
        waitUntil("合计", () -> money(replenish).equals("￥84.00"));

        click(replenish, R.id.main_tv_checkout);
        MallWebActivity mall = next(MallWebActivity.class);
        String url = mall.getIntent().getStringExtra("url");
        assertEquals(Api.getShopMallUrl(), url);
        assertTrue(url.startsWith("http://mall.localhost:"));
        // 商城页带上了商城登录得到的会话
        ArrayList<String> session = mall.getIntent().getStringArrayListExtra("session");
        String mallCookie = null;
        for (String cookie : session) {
            // The mall session cookie is picked out by name; its value is the key of the back end
            // session.
            if (cookie.startsWith("MALLSESSID=")) {
                mallCookie = cookie;
            }
        }
        assertNotNull(mallCookie);
        String sessionId = mallCookie.substring("MALLSESSID=".length());
        JSONObject mallSession = store(s -> s.sessions.get(sessionId));
        assertEquals(adminId, mallSession.getString("admin_id"));
        // The session cookie is also placed in the WebView cookie store for the mall URL, and the
        // WebView loads that URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(mallCookie));
        assertEquals(url, shadowOf((WebView) mall.mWebView.getView()).getLastLoadedUrl());

        // 替身的商城页加载后请应用显示页面；结算页的表单把购物车下成订单后通知应用，订单页列出该订单
        assertTrue(mallPage("GET", url, mallCookie).contains("android.dismissLoading()"));
        assertTrue(mallPage("POST", url, mallCookie).contains("android.payresult()"));
        JSONObject order = store(s -> s.find("mall_orders", "admin_id", adminId));
        // The placed order holds the recounted quantity of 3.
        assertEquals(3, order.getJSONArray("items").getJSONObject(0).getIntValue("goods_number"));
        String orders = mallPage("GET", Api.getShopMallOrderUrl(), mallCookie);
        assertTrue(orders.contains(order.getString("order_sn")) && orders.contains("android.dismissLoading()"));
    }

    /** 带商城会话请求替身的商城页，返回页面 HTML */
    private static String mallPage(String method, String url, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Cookie", cookie);
        // A POST is sent with an empty body: enabling output and closing the stream completes the
        // request.
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // With "\\A" as delimiter, next() returns the whole body as one token; an empty body
            // would throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    private int cartNumber(String skuId) {
        JSONObject line = store(s -> s.find("carts", "sku_id", skuId));
        // A missing cart line reads as 0, which is how removal is detected.
        return line == null ? 0 : line.getIntValue("goods_number");
    }

    private static String money(ReplenishActivity replenish) {
        return ((TextView) replenish.findViewById(R.id.main_tv_money)).getText().toString();
    }

    private static View decor(ReplenishActivity activity) {
        return activity.getWindow().getDecorView();
    }
}
