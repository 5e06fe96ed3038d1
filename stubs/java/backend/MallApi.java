// Stand-in for the shop's backend (not the real server): the supply mall the replenish screens
// use: mall login chain (session cookie), catalogue, cart, checkout and the mall / mall-order
// pages the web screens open.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static backend.Reply.list;
import static backend.Reply.money;
import static backend.Reply.row;
import static backend.Reply.str;

/**
 * Login chain: GET /shop/index/mall-login answers data = a one-time URL /mall/login?token=..
 * on the mall host (the request's host with "api." turned into "mall."); GET of that URL sets
 * the MALLSESSID cookie. Cart paths (the app's Api.API_* constants, on the mall host): /cart/add,
 * /change-number, /remove, /index, /delete, /select and /cart/go-checkout; pages: /checkout (cart
 * and checkout, Api.getShopMallUrl; its form posts back to place the order) and /user/order
 * (Api.getShopMallOrderUrl). The cart belongs to the merchant of the mall (or shop) session. Once
 * loaded, each page calls the app's bridge (MallWebActivity: window.android) dismissLoading();
 * the placed order's page also calls payresult().
 */
public final class MallApi {

    private MallApi() {
    }

    static void register(BackendServer s) {
        s.route("/shop/index/mall-login", MallApi::mallLogin);
        s.route("/mall/login", MallApi::login);
        s.route("/shop/goods/get-jinong-goods", MallApi::goods);
        s.route("/cart/add", req -> changeCart(req, "add"));
        s.route("/cart/change-number", req -> changeCart(req, "change"));
        s.route("/cart/remove", req -> changeCart(req, "remove"));
        s.route("/cart/index", MallApi::cartList);
        s.route("/cart/delete", MallApi::delete);
        s.route("/cart/select", MallApi::select);
        s.route("/cart/go-checkout", MallApi::goCheckout);
        s.route("/checkout", MallApi::mallPage);
        s.route("/user/order", MallApi::orderPage);
    }

    static Object mallLogin(Req req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        req.store.add("mall_tokens", null, row("token", token, "admin_id", req.adminId()));
        String base = req.baseUrl().replaceFirst("^http://api\\.", "http://mall.");
        return Reply.ok(base + "/mall/login?token=" + token);
    }

    static Object login(Req req) {
        JSONObject t = req.store.find("mall_tokens", "token", req.param("token"));
        if (t == null) {
            return Reply.fail("登录已失效，请重新进入");
        }
        req.store.table("mall_tokens").remove(t);
        String session = UUID.randomUUID().toString().replace("-", "");
        req.store.sessions.put(session, row("admin_id", t.getString("admin_id"), "cashier_id", "", "mall", true));
        req.setCookie(Req.MALL_COOKIE, session);
        return Reply.ok(null, "商城登录成功");
    }

    /** limit, page; total = number of goods (the app works out the pages with 10 a page). */
    static Object goods(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : req.store.table("mall_goods")) {
            JSONObject r = g.clone();
            r.put("selectedNum", 0);
            rows.add(r);
        }
        int limit = Math.max(1, req.intParam("limit", 10));
        JSONObject o = Reply.ok200(Reply.slice(rows, req.intParam("page", 1), limit));
        o.put("page", Math.max(1, req.intParam("page", 1)));
        o.put("total", rows.size());
        return o;
    }

    private static JSONObject cartRow(Req req, String skuId) {
        for (JSONObject c : req.rows("carts")) {
            if (skuId.equals(c.getString("sku_id"))) {
                return c;
            }
        }
        return null;
    }

    /** add: number more; change: number becomes the count (0 removes); remove: number (1) fewer. */
    static Object changeCart(Req req, String how) {
        String skuId = req.param("sku_id");
        JSONObject g = req.store.find("mall_goods", "sku_id", skuId);
        if (g == null || !"1".equals(g.getString("is_enable"))) {
            return Reply.fail("商品不存在或已下架");
        }
        int number = req.intParam("number", "remove".equals(how) ? 1 : 0);
        JSONObject c = cartRow(req, skuId);
        int now = c == null ? 0 : c.getIntValue("goods_number");
        int next;
        if ("add".equals(how)) {
            if (number <= 0) {
                return Reply.fail("请输入正确的数量");
            }
            next = now + number;
        } else if ("change".equals(how)) {
            if (number < 0) {
                return Reply.fail("请输入正确的数量");
            }
            next = number;
        } else {
            if (c == null) {
                return Reply.fail("购物车中没有该商品");
            }
            next = Math.max(0, now - Math.max(1, number));
        }
        if (next > g.getIntValue("goods_number")) {
            return Reply.fail("库存不足，最多可购买" + g.getString("goods_number") + "件");
        }
        if (next == 0) {
            if (c != null) {
                req.store.table("carts").remove(c);
            }
        } else if (c == null) {
            req.store.add("carts", "cart_id", row("cart_id", "", "sku_id", skuId, "goods_number", next, "select", true,
                    "admin_id", req.adminId()));
        } else {
            c.put("goods_number", next);
        }
        return Reply.ok(row("sku_id", skuId, "number", next), "购物车已更新");
    }

    /** CartModelBean: data.cart with one shop and its goods_list (cart_id ...). */
    static Object cartList(Req req) {
        JSONArray goodsList = new JSONArray();
        int count = 0;
        int selectedCount = 0;
        double amount = 0;
        double selected = 0;
        for (JSONObject c : req.rows("carts")) {
            JSONObject g = req.store.find("mall_goods", "sku_id", c.get("sku_id"));
            int n = c.getIntValue("goods_number");
            double line = n * g.getDoubleValue("goods_price");
            count += n;
            amount += line;
            if (c.getBooleanValue("select")) {
                selectedCount += n;
                selected += line;
            }
            goodsList.add(row("cart_id", c.get("cart_id"), "sku_id", c.get("sku_id"), "goods_id", g.get("goods_id"),
                    "goods_name", g.get("sku_name"), "sku_name", g.get("sku_name"), "goods_price", g.get("goods_price"),
                    "goods_number", n, "goods_amount", money(line), "goods_image", g.get("sku_image"),
                    "select", c.getBooleanValue("select"), "shop_id", "1"));
        }
        JSONObject shop = row("shop_info", row("shop_name", "绿禾商城自营", "site_id", "1", "start_price", "0", "shop_type", "1",
                "shop_id", "1", "user_id", ""), "goods_list", goodsList, "bonus_list", new JSONArray());
        JSONObject cart = row("goods_number", count, "goods_amount", Math.round(amount * 100) / 100.0,
                "select_goods_amount_format", "￥" + money(selected), "select_goods_amount", (int) Math.round(selected),
                "select_goods_number", selectedCount, "full_cut_amount", 0, "submit_enable", selectedCount > 0 ? 1 : 0,
                "shop_delivery_enable", list(row("enable", 1, "shop_id", 1)), "invalid_list", new JSONArray(),
                "show_start_price_ids", new JSONArray(), "pre_sale_mode", null,
                "shop_list", goodsList.isEmpty() ? new JSONArray() : list(shop));
        return Reply.ok(row("cart", cart));
    }

    private static Set<String> ids(Req req) {
        Set<String> ids = new HashSet<>();
        for (String s : Arrays.asList(req.param("cart_ids").split(","))) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        return ids;
    }

    static Object delete(Req req) {
        Set<String> ids = ids(req);
        int removed = 0;
        for (Iterator<JSONObject> it = req.store.table("carts").iterator(); it.hasNext(); ) {
            JSONObject c = it.next();
            if (req.adminId().equals(c.getString("admin_id")) && ids.contains(c.getString("cart_id"))) {
                it.remove();
                removed++;
            }
        }
        return Reply.ok(row("deleted", removed), "删除成功");
    }

    static Object select(Req req) {
        Set<String> ids = ids(req);
        if (ids.isEmpty()) {
            return Reply.fail("请选择要结算的商品");
        }
        for (JSONObject c : req.rows("carts")) {
            c.put("select", ids.contains(c.getString("cart_id")));
        }
        return Reply.ok(null, "已选择");
    }

    /** Checks that cart lines are selected; the checkout page's form places the order. */
    static Object goCheckout(Req req) {
        for (JSONObject c : req.rows("carts")) {
            if (c.getBooleanValue("select")) {
                return Reply.ok(null, "去结算");
            }
        }
        return Reply.fail("请选择要结算的商品");
    }

    /** Turns the selected cart lines into a mall order waiting for payment. */
    static Object checkout(Req req) {
        JSONArray items = new JSONArray();
        double amount = 0;
        for (Iterator<JSONObject> it = req.store.table("carts").iterator(); it.hasNext(); ) {
            JSONObject c = it.next();
            if (!req.adminId().equals(c.getString("admin_id")) || !c.getBooleanValue("select")) {
                continue;
            }
            JSONObject g = req.store.find("mall_goods", "sku_id", c.get("sku_id"));
            double line = c.getIntValue("goods_number") * g.getDoubleValue("goods_price");
            amount += line;
            items.add(row("sku_id", g.get("sku_id"), "sku_name", g.get("sku_name"), "goods_price", g.get("goods_price"),
                    "goods_number", c.getIntValue("goods_number"), "goods_amount", money(line)));
            it.remove();
        }
        if (items.isEmpty()) {
            return Reply.fail("请选择要结算的商品");
        }
        JSONObject order = req.store.add("mall_orders", "order_id", row("order_id", "", "admin_id", req.adminId(),
                "order_sn", Reply.sn("SC", req.store.next("mall_order_sn")), "order_amount", money(amount),
                "status", "待付款", "create_time", Reply.now(), "items", items));
        return Reply.ok(row("order_sn", order.get("order_sn"), "order_amount", order.get("order_amount")), "下单成功");
    }

    private static boolean mallSession(Req req) {
        JSONObject s = req.store.sessions.get(str(req.cookie(Req.MALL_COOKIE)));
        return s != null;
    }

    /** A mall page that, once loaded, has the app show it and, after an order, reset its cart (no bridge outside the app). */
    private static String page(String title, String body, boolean ordered) {
        return SiteApi.page(title, body + "<script>window.onload = function () { if (window.android) { android.dismissLoading();"
                + (ordered ? " android.payresult();" : "") + " } };</script>");
    }

    /** The mall page: needs the mall session cookie; shows the cart and the orders to pay. POST places the order. */
    static Object mallPage(Req req) {
        if (!mallSession(req)) {
            return page("绿禾商城", "<p id=\"login\">请先登录商城</p>", false);
        }
        if ("POST".equals(req.method)) {
            JSONObject placed = (JSONObject) checkout(req);
            return page("绿禾商城", "<p id=\"result\">" + SiteApi.esc(placed.get("message")) + "</p>", placed.getIntValue("code") == 0);
        }
        StringBuilder b = new StringBuilder("<p>门店：").append(SiteApi.esc(req.admin().get("shop_name"))).append("</p>");
        b.append("<h3>购物车</h3><ul>");
        for (JSONObject c : req.rows("carts")) {
            JSONObject g = req.store.find("mall_goods", "sku_id", c.get("sku_id"));
            b.append("<li>").append(SiteApi.esc(g.get("sku_name"))).append(" × ").append(c.get("goods_number")).append("</li>");
        }
        b.append("</ul><form method=\"post\" action=\"/checkout\"><button type=\"submit\">提交订单</button></form>");
        b.append("<h3>待付款订单</h3>").append(orders(req, "待付款"));
        return page("绿禾商城", b.toString(), false);
    }

    static Object orderPage(Req req) {
        if (!mallSession(req)) {
            return page("商城订单", "<p id=\"login\">请先登录商城</p>", false);
        }
        return page("商城订单", orders(req, null), false);
    }

    private static String orders(Req req, String status) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JSONObject o : req.rows("mall_orders")) {
            if (status != null && !status.equals(o.getString("status"))) {
                continue;
            }
            b.append("<li>").append(o.get("order_sn")).append(" ￥").append(o.get("order_amount")).append(" ")
                    .append(o.get("status")).append("</li>");
        }
        return b.append("</ul>").toString();
    }
}
