// Stand-in for the shop's backend (not the real server): stocktakes (initialisation, list, add:
// the counted quantity becomes the stock).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Reply.isEmpty;
import static backend.Reply.row;
import static backend.Reply.str;
import static backend.Reply.toDouble;

public final class StockApi {

    private StockApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/inventory/initialization", StockApi::init);
        s.route("/mobile/inventory/get-list", StockApi::list);
        s.route("/mobile/inventory/add-inventory", StockApi::add);
    }

    private static String nextSn(Req req) {
        String sn;
        do {
            sn = Reply.sn("PD", req.store.next("inventory_sn"));
        } while (req.find("inventories", "inventory_sn", sn) != null);
        return sn;
    }

    /** other_category_id / inventory type: 3 = whole stock, 4 = part of it. */
    static Object init(Req req) {
        JSONArray stores = new JSONArray();
        for (JSONObject st : req.rows("stores")) {
            stores.add(row("id", st.getIntValue("store_id"), "info", st.get("store_name")));
        }
        JSONArray cats = new JSONArray();
        for (JSONObject c : req.store.where("categories", "parent_id", "0")) {
            cats.add(row("id", c.getIntValue("id"), "info", c.get("name")));
        }
        return Reply.ok(row("inventory_sn", nextSn(req), "stores", stores, "categories", cats,
                "inventory_types", Reply.list(row("id", 3, "info", "全部盘点"), row("id", 4, "info", "部分盘点"))));
    }

    /**
     * condition = {page, inventory_sn, other_category_id, store, check_status (1 unchecked,
     * 2 checked), inventory_time_start, inventory_time_end}; empty values do not filter.
     */
    static Object list(Req req) {
        JSONObject c = req.jsonParam("condition");
        long start = Reply.parseTime(c.getString("inventory_time_start"), false);
        long end = Reply.parseTime(c.getString("inventory_time_end"), true);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject inv : req.rows("inventories")) {
            long t = inv.getLongValue("inventory_time");
            if (!Reply.like(inv.get("inventory_sn"), c.getString("inventory_sn"))
                    || (!isEmpty(c.getString("other_category_id")) && !c.getString("other_category_id").equals(inv.getString("other_category_id")))
                    || (!isEmpty(c.getString("check_status")) && !c.getString("check_status").equals(inv.getString("check_status")))
                    || (c.getIntValue("store") > 0 && c.getIntValue("store") != inv.getIntValue("inventory_store_id"))
                    || (start >= 0 && t < start) || (end >= 0 && t > end)) {
                continue;
            }
            rows.add(inv);
        }
        Collections.reverse(rows);
        return Reply.page(rows, Math.max(1, c.getIntValue("page")), 10);
    }

    /**
     * data = {"1":{sku_id, goods_id, sku_name, hidden_inventory_goods_number (counted),
     * before_inventory_num, inventory_profit_loss, inventory_goods_remarks}, ...}. The count
     * becomes the stock; the stocktake is stored as checked (check_status 2).
     */
    static Object add(Req req) {
        Object raw = req.jsonValue("data");
        List<JSONObject> lines = new ArrayList<>();
        if (raw instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) raw).entrySet()) {
                lines.add((JSONObject) e.getValue());
            }
        } else if (raw instanceof JSONArray) {
            for (Object o : (JSONArray) raw) {
                lines.add((JSONObject) o);
            }
        }
        if (lines.isEmpty()) {
            return Reply.fail("请选择盘点商品");
        }
        String sn = req.param("inventory_sn");
        if (sn.isEmpty()) {
            sn = nextSn(req);
        } else if (req.find("inventories", "inventory_sn", sn) != null) {
            return Reply.fail("盘点单号已存在，请重新提交");
        }
        for (JSONObject l : lines) {
            if (GoodsApi.goods(req, l.get("sku_id")) == null) {
                return Reply.fail("商品不存在：" + str(l.get("sku_name")));
            }
            if (toDouble(l.get("hidden_inventory_goods_number")) < 0) {
                return Reply.fail("盘点数量不能为负数");
            }
        }
        String id = String.valueOf(req.store.next("inventories"));
        String adminId = req.adminId();
        JSONArray goods = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject g = GoodsApi.goods(req, l.get("sku_id"));
            double before = g.getDoubleValue("goods_number");
            double counted = toDouble(l.get("hidden_inventory_goods_number"));
            g.put("goods_number", Reply.num(counted));
            goods.add(row("inventory_id", id, "main_name", g.get("unit_name"), "sub_name", "", "goods_id", g.get("goods_id"),
                    "sku_id", g.get("sku_id"), "sku_name", g.get("sku_name"), "cat_id", g.get("cat_id"), "goods_type", g.get("goods_type"),
                    "inventory_num", Reply.num(counted), "inventory_goods_remarks", str(l.get("inventory_goods_remarks")),
                    "inventory_goods_id", String.valueOf(req.store.next("inventory_goods")), "admin_id", adminId, "is_deleted", "0",
                    "before_inventory_num", Reply.num(before), "inventory_profit_loss", Reply.num(counted - before),
                    "mult_unit_type", "0", "instock_goods_id", ""));
        }
        long time = Reply.parseTime(req.param("inventory_time_d"), false);
        long now = Reply.now();
        JSONObject inv = row("inventory_id", id, "inventory_sn", sn,
                "other_category_id", req.param("other_category_id").isEmpty() ? "3" : req.param("other_category_id"),
                "check_user_id", req.param("inventory_user_id"), "check_time", String.valueOf(now), "check_status", "2",
                "type", "1", "inventory_time", String.valueOf(time < 0 ? now : time), "check_remark", req.param("check_remark"),
                "admin_id", adminId, "is_deleted", "0", "create_time", String.valueOf(now),
                "inventory_store_id", req.param("inventory_store_id").isEmpty() ? adminId : req.param("inventory_store_id"),
                "inventory_user_id", req.param("inventory_user_id"), "create_date", Reply.date(now, "yyyy-MM-dd"),
                "inventory_user_name", req.param("inventory_user_name"), "check_user_name", req.param("inventory_user_name"),
                "create_user_name", req.param("inventory_user_name"), "create_user_id", req.param("inventory_user_id"),
                "goods", goods);
        req.store.add("inventories", null, inv);
        return Reply.ok(inv, "盘点单提交成功");
    }
}
