// Stand-in for the shop's backend (not the real server): the operate API of the replenishment
// screens (the supplier side that knows the shop as a customer): customer and addresses,
// authorised goods, replenishment orders and deliveries.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Reply.isEmpty;
import static backend.Reply.list;
import static backend.Reply.money;
import static backend.Reply.row;
import static backend.Reply.str;
import static backend.Reply.toDouble;

/** Answers {"code":200,"msg":..,"data":..}; lists are data{lists, total = last page}. */
public final class OperateApi {

    private OperateApi() {
    }

    static void register(BackendServer s) {
        s.route("/public/customer/getData", OperateApi::customer);
        s.route("/public/customer_goods/getList", OperateApi::customerGoods);
        s.route("/public/order/getList", req -> lists(req, "op_orders", "order_platform_sn", "ordergoods"));
        s.route("/public/delivery/getList", req -> lists(req, "op_deliveries", "delivery_sn", "delivery_goods"));
        s.route("/public/order/addData", OperateApi::addOrder);
    }

    private static JSONObject answer(int code, String msg, Object data) {
        return row("code", code, "msg", msg, "data", data);
    }

    /** The customer kept for an ERP merchant (erp_admin_id), or for its phone number. */
    static Object customer(Req req) {
        for (JSONObject c : req.store.table("op_customers")) {
            if (c.getString("erp_admin_id").equals(req.param("erp_admin_id"))
                    || (!req.param("tel").isEmpty() && c.getString("tel").equals(req.param("tel")))) {
                return answer(200, "查询成功", row("customer_id", c.getIntValue("customer_id"),
                        "address_list", c.get("address_list"), "company_info", c.get("company_info")));
            }
        }
        return answer(400, "未找到该门店的客户信息", null);
    }

    /** The mall catalogue in the shape the replenish goods list reads. */
    static Object customerGoods(Req req) {
        if (req.store.find("op_customers", "customer_id", req.param("customer_id")) == null) {
            return answer(400, "客户不存在", null);
        }
        JSONArray lists = new JSONArray();
        for (JSONObject g : req.store.table("mall_goods")) {
            JSONObject cat = req.store.category(g.get("cat_id"));
            lists.add(row("goods_id", g.getIntValue("goods_id"), "ratio", 1, "sku_name", g.get("sku_name"),
                    "goods_item_name", cat == null ? "" : cat.get("name"),
                    "goods_price", list(row("goods_price", g.get("goods_price"), "ratio", 1, "sku_id", g.getIntValue("sku_id"),
                            "unit_name", "件"))));
        }
        return answer(200, "查询成功", row("lists", lists));
    }

    /** customer_id, page, keywords, limit; newest first. */
    static Object lists(Req req, String table, String snKey, String goodsKey) {
        String k = req.param("keywords");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : req.store.where(table, "customer_id", req.param("customer_id"))) {
            boolean hit = isEmpty(k) || Reply.like(r.get(snKey), k) || Reply.like(r.get("consignee"), k);
            for (Object o : r.getJSONArray(goodsKey)) {
                hit = hit || Reply.like(((JSONObject) o).get("goods_name"), k);
            }
            if (hit) {
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        int limit = Math.max(1, req.intParam("limit", 10));
        return answer(200, "查询成功", row("lists", Reply.slice(rows, req.intParam("page", 1), limit),
                "total", Reply.lastPage(rows.size(), limit)));
    }

    /** order_goods = JSON list of {goods_id, sku_id, goods_name, ratio, unit_name, sale_price, buy_number}. */
    static Object addOrder(Req req) {
        JSONObject c = req.store.find("op_customers", "customer_id", req.param("customer_id"));
        if (c == null) {
            return answer(400, "客户不存在", null);
        }
        JSONObject address = null;
        for (Object o : c.getJSONArray("address_list")) {
            if (((JSONObject) o).getString("address_id").equals(req.param("address_id"))) {
                address = (JSONObject) o;
            }
        }
        if (address == null) {
            return answer(400, "请选择收货地址", null);
        }
        JSONArray goods = new JSONArray();
        double amount = 0;
        for (Object o : req.jsonArray("order_goods")) {
            JSONObject g = (JSONObject) o;
            int n = g.getIntValue("buy_number");
            if (n <= 0) {
                continue;
            }
            amount += n * toDouble(g.get("sale_price"));
            goods.add(row("goods_name", str(g.get("goods_name")), "ratio", Math.max(1, g.getIntValue("ratio")),
                    "unit_name", str(g.get("unit_name")), "sale_price", money(toDouble(g.get("sale_price"))), "buy_number", n,
                    "sku_id", g.get("sku_id"), "goods_id", g.get("goods_id")));
        }
        if (goods.isEmpty()) {
            return answer(400, "请选择补货商品", null);
        }
        JSONObject company = c.getJSONArray("company_info").getJSONObject(0);
        req.store.add("op_orders", "order_id", row("order_id", "", "customer_id", c.getString("customer_id"),
                "order_platform_sn", Reply.sn("BH", req.store.next("op_order_sn")), "company_name", company.get("company_name"),
                "create_time", Reply.now(), "consignee", address.get("consignee"), "tel", address.get("mobile"),
                "address", str(address.get("address_name")) + str(address.get("address_detail")), "remark", req.param("remark"),
                "order_amount", money(amount), "shipping_amount", money(req.dbl("shipping_amount")), "ordergoods", goods));
        return answer(200, "补货单提交成功", row("order_amount", money(amount)));
    }
}
