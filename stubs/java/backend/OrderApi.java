// Stand-in for the shop's backend (not the real server): pay methods, the stand-in payment
// service of the two micro-pay calls, orders (stock falls), the sales documents list, returns
// (stock comes back) and the cashiers' change-shift log.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Reply.isEmpty;
import static backend.Reply.money;
import static backend.Reply.row;
import static backend.Reply.str;
import static backend.Reply.toDouble;

public final class OrderApi {

    static final int ORDER_PAGE = 10;

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/shop/pay-method", OrderApi::payMethods);
        s.route("/mobile/shop/alipay", req -> microPay(req, "alipay", "[12][5-9]\\d{14,22}|30\\d{14,22}", "支付宝"));
        s.route("/mobile/shop/weixin-micro-pay", req -> microPay(req, "weixin", "1[0-5]\\d{16}", "微信"));
        s.route("/mobile/order/add-order", OrderApi::addOrder);
        s.route("/mobile/order/get-order-list", OrderApi::orderList);
        s.route("/mobile/order/refund-goods", OrderApi::refund);
        s.route("/mobile/log-cashier/add-log", OrderApi::addLog);
    }

    static Object payMethods(Req req) {
        JSONArray save = new JSONArray();
        for (JSONObject p : req.rows("pay_methods")) {
            save.add(row("image", 0, "isSelected", false, "pay_id", p.get("pay_id"), "pay_code", p.get("pay_code"),
                    "pay_name", p.get("pay_name"), "is_enable", p.get("is_enable"), "hash_code", p.get("hash_code")));
        }
        return Reply.ok(row("save", save, "update", new JSONArray()));
    }

    /**
     * The stand-in payment service: a customer's pay code must look like one of that wallet
     * (Alipay 25-30 + 14..22 digits, WeChat 10-15 + 16 digits); the amount must be positive and
     * the shop's trade number new. Answers PayBackModel {code, data, bank_order}.
     */
    static Object microPay(Req req, String channel, String codePattern, String label) {
        String authCode = req.param("auth_code");
        String outTradeNo = req.param("out_trade_no");
        double fee = req.dbl("total_fee");
        if (!authCode.matches(codePattern)) {
            return Reply.fail(label + "付款码无效，请让顾客刷新付款码后重试");
        }
        if (fee <= 0) {
            return Reply.fail("收款金额必须大于0");
        }
        if (outTradeNo.isEmpty()) {
            return Reply.fail("缺少商户订单号");
        }
        if (req.find("payments", "out_trade_no", outTradeNo) != null) {
            return Reply.fail("该订单已支付，请勿重复收款");
        }
        String bankOrder = (channel.equals("alipay") ? "2088" : "4200") + Reply.date(Reply.now(), "yyyyMMddHHmmss")
                + String.format("%06d", req.store.next("payments"));
        req.store.add("payments", null, row("bank_order", bankOrder, "out_trade_no", outTradeNo, "channel", channel,
                "total_fee", money(fee), "auth_code", authCode, "admin_id", req.adminId(), "create_time", Reply.now()));
        JSONObject o = Reply.ok(row("trade_no", bankOrder, "out_trade_no", outTradeNo, "total_amount", money(fee),
                "channel", channel), "收款成功");
        o.put("bank_order", bankOrder);
        return o;
    }

    // ---- orders ----

    /** Base units the order line takes from stock: buy_number in the sold unit times its ratio. */
    private static double ratio(JSONObject line) {
        double r = toDouble(line.get("ratio"));
        return r > 0 ? r : 1;
    }

    /** The group's parts: from the line's comb_prod_goods, or from the shop's group definition. */
    private static JSONArray groupParts(Req req, JSONObject line) {
        Object parts = isEmpty(line.get("comb_prod_goods")) ? null : JSON.parse(line.getString("comb_prod_goods"));
        if (parts instanceof JSONArray && !((JSONArray) parts).isEmpty()) {
            return (JSONArray) parts;
        }
        JSONObject grp = req.find("groups", "goods_id", line.get("sku_id"));
        JSONArray out = new JSONArray();
        if (grp != null) {
            for (Object o : grp.getJSONArray("items")) {
                out.add(((JSONObject) o).clone());
            }
        }
        return out;
    }

    /**
     * param = JSON list of {order{...}, goods[GoodsOrderModel]}. Checks everything first, then
     * stores each order as a sales document, lowers stock (group lines by their parts), settles
     * points (used points are taken, one point per yuan paid is given) and records traced codes.
     * An order number already stored is answered as done without a second booking.
     */
    static Object addOrder(Req req) {
        JSONArray list = req.jsonArray("param");
        if (list.isEmpty()) {
            return Reply.fail("订单数据为空");
        }
        JSONObject config = req.store.find("configs", "admin_id", req.adminId());
        for (Object o : list) {
            JSONObject m = (JSONObject) o;
            JSONObject order = m.getJSONObject("order");
            JSONArray goods = m.getJSONArray("goods");
            if (order == null || goods == null || goods.isEmpty()) {
                return Reply.fail("订单中没有商品");
            }
            JSONObject member = memberOf(req, order.getString("customer_id"));
            if (!isEmpty(order.get("customer_id")) && !"0".equals(order.getString("customer_id")) && member == null) {
                return Reply.fail("会员不存在");
            }
            if (order.getDoubleValue("arrears") > 0.001 && member == null) {
                return Reply.fail("赊账销售必须选择会员");
            }
            if (order.getIntValue("pay_point") > 0 && (member == null || member.getIntValue("pay_point") < order.getIntValue("pay_point"))) {
                return Reply.fail("会员积分不足");
            }
            String bankOrder = order.getString("bank_order");
            if (!isEmpty(bankOrder) && req.find("payments", "bank_order", bankOrder) == null) {
                return Reply.fail("支付流水号不存在：" + bankOrder);
            }
            for (Object g : goods) {
                JSONObject line = (JSONObject) g;
                if (line.getIntValue("is_comb_prod") == 1) {
                    for (Object p : groupParts(req, line)) {
                        String err = checkStock(req, config, ((JSONObject) p).get("sku_id"),
                                toDouble(line.get("buy_number")) * toDouble(((JSONObject) p).get("buy_number")) * ratio((JSONObject) p));
                        if (err != null) {
                            return Reply.fail(err);
                        }
                    }
                } else {
                    String err = checkStock(req, config, line.get("sku_id"), toDouble(line.get("buy_number")) * ratio(line));
                    if (err != null) {
                        return Reply.fail(err);
                    }
                }
            }
        }
        JSONArray saved = new JSONArray();
        for (Object o : list) {
            JSONObject m = (JSONObject) o;
            JSONObject order = m.getJSONObject("order");
            JSONObject old = req.find("orders", "order_platform_sn", order.get("order_platform_sn"));
            if (!isEmpty(order.get("order_platform_sn")) && old != null) {
                saved.add(row("order_id", old.get("order_id"), "order_erp_sn", old.get("order_erp_sn")));
                continue;
            }
            JSONObject doc = book(req, order, m.getJSONArray("goods"));
            saved.add(row("order_id", doc.get("order_id"), "order_erp_sn", doc.get("order_erp_sn")));
        }
        return Reply.ok(saved, "下单成功");
    }

    private static JSONObject memberOf(Req req, String customerId) {
        return isEmpty(customerId) || "0".equals(customerId) ? null : req.find("members", "member_id", customerId);
    }

    private static String checkStock(Req req, JSONObject config, Object skuId, double need) {
        JSONObject g = GoodsApi.goods(req, skuId);
        if (g == null) {
            return "商品不存在（sku_id " + str(skuId) + "）";
        }
        if ("1".equals(config.getString("is_ban_sale")) && g.getDoubleValue("goods_number") < need - 1e-9) {
            return g.getString("sku_name") + " 库存不足，当前库存" + g.getString("goods_number");
        }
        return null;
    }

    private static JSONObject book(Req req, JSONObject order, JSONArray goods) {
        String adminId = req.adminId();
        JSONObject member = memberOf(req, order.getString("customer_id"));
        long time = order.getLongValue("cash_time") > 100000000000L ? order.getLongValue("cash_time") / 1000
                : (order.getLongValue("cash_time") > 0 ? order.getLongValue("cash_time") : Reply.now());
        JSONObject payMethod = req.find("pay_methods", "pay_code", order.get("pay_code"));
        double amount = order.getDoubleValue("order_amount");
        double arrears = order.getDoubleValue("arrears");
        String orderId = String.valueOf(req.store.next("orders"));
        JSONArray lines = new JSONArray();
        JSONArray groups = new JSONArray();
        String cashierId = str(order.get("cashier_id")).isEmpty() ? str(req.cashier().get("cashier_id")) : order.getString("cashier_id");
        for (Object o : goods) {
            JSONObject line = (JSONObject) o;
            double buy = toDouble(line.get("buy_number"));
            double unitPrice = unitPrice(line);
            if (line.getIntValue("is_comb_prod") == 1) {
                JSONObject grp = req.find("groups", "goods_id", line.get("sku_id"));
                String info = str(line.get("comb_prod_info"));
                if (isEmpty(info) && grp != null) {
                    info = JSON.toJSONString(GoodsApi.groupSubmit(req, grp));
                }
                JSONObject infoObj = isEmpty(info) ? new JSONObject() : JSON.parseObject(info);
                String groupId = str(infoObj.get("goods_id")).isEmpty() ? str(line.get("sku_id")) : infoObj.getString("goods_id");
                groups.add(row("admin_id", adminId, "comb_prod_id", groupId,
                        "comb_prod_name", str(infoObj.get("goods_name")).isEmpty() && grp != null ? grp.get("goods_name") : infoObj.get("goods_name"),
                        "content", info, "create_time", String.valueOf(time), "num", Reply.num(buy), "order_id", orderId,
                        "sale_amount", money(unitPrice * buy), "countMoney", money(unitPrice * buy),
                        "office_order_group_id", String.valueOf(req.store.next("order_groups"))));
                for (Object p : groupParts(req, line)) {
                    JSONObject part = (JSONObject) p;
                    JSONObject g = GoodsApi.goods(req, part.get("sku_id"));
                    double qty = buy * toDouble(part.get("buy_number"));
                    GoodsApi.addStock(g, -qty * ratio(part));
                    lines.add(orderLine(req, orderId, g, groupId, qty, part.get("ratio"), str(part.get("unit_name")),
                            isEmpty(part.get("sale_money")) ? g.getDoubleValue("goods_price") : toDouble(part.get("sale_money")),
                            g.getDoubleValue("goods_price"), cashierId, null));
                }
            } else {
                JSONObject g = GoodsApi.goods(req, line.get("sku_id"));
                GoodsApi.addStock(g, -buy * ratio(line));
                JSONObject l = orderLine(req, orderId, g, "0", buy, line.get("ratio"), str(line.get("unit_name")), unitPrice,
                        isEmpty(line.get("original_price")) ? unitPrice : toDouble(line.get("original_price")), cashierId,
                        line.getJSONArray("goodscode"));
                l.put("goods_discount_rate", isEmpty(line.get("goods_discount_rate")) ? "100" : line.getString("goods_discount_rate"));
                lines.add(l);
                traceCodes(req, g, line.getJSONArray("goodscode"), member, time);
            }
        }
        int usedPoints = order.getIntValue("pay_point");
        if (member != null && usedPoints > 0) {
            MemberApi.addPoints(req, member, -usedPoints, "积分抵现", "订单抵扣" + money(order.getDoubleValue("point_amount")) + "元");
        }
        int earned = (int) Math.floor(amount - order.getDoubleValue("point_amount"));
        if (member != null && earned > 0) {
            MemberApi.addPoints(req, member, earned, "消费赠送", "消费" + money(amount) + "元");
        }
        JSONObject doc = row("order_id", orderId, "shop_id", adminId, "admin_id", adminId,
                "order_erp_sn", Reply.sn("XS", req.store.next("order_sn")), "order_platform_sn", str(order.get("order_platform_sn")),
                "order_amount", money(amount), "pay_code", str(order.get("pay_code")),
                "pay_name", payMethod == null ? str(order.get("pay_code")) : payMethod.get("pay_name"),
                "bank_order", str(order.get("bank_order")),
                "customer_id", member == null ? "0" : member.get("member_id"), "customer_name", member == null ? "" : member.get("user_name"),
                "mobile", member == null ? "" : member.get("mobile"), "cashier_id", cashierId,
                "create_time", String.valueOf(time), "pay_time", String.valueOf(time), "status", "1", "type", "1",
                "arrears", money(arrears), "debt_left", money(arrears), "balance", str(order.get("balance")),
                "abstain_amount", isEmpty(order.get("abstain")) ? "0.00" : money(order.getDoubleValue("abstain")),
                "discount_amount", "0.00", "is_have_pint", isEmpty(order.get("is_have_pint")) ? "0" : order.getString("is_have_pint"),
                "pay_point", isEmpty(order.get("pay_point")) ? "0" : order.getString("pay_point"),
                "point_amount", money(order.getDoubleValue("point_amount")), "note", str(order.get("note")),
                "gathering_type", "0", "this_times_amount", money(amount - arrears), "collection_pay_id", "", "from_type", "1",
                "goods", lines, "group", groups, "chufangdata", order.get("chufangdata"),
                "chufangAnimalData", order.get("chufangAnimalData"), "chufangAnimalObject", order.get("chufangAnimalObject"));
        return req.store.add("orders", null, doc);
    }

    /** Unit price charged: sale_money, else real_pay / buy_number, else original_price. */
    private static double unitPrice(JSONObject line) {
        if (!isEmpty(line.get("sale_money"))) {
            return toDouble(line.get("sale_money"));
        }
        double buy = toDouble(line.get("buy_number"));
        if (!isEmpty(line.get("real_pay")) && buy > 0) {
            return toDouble(line.get("real_pay")) / buy;
        }
        return toDouble(line.get("original_price"));
    }

    private static JSONObject orderLine(Req req, String orderId, JSONObject g, String combId, double qty, Object ratio,
                                        String unitName, double price, double originalPrice, String cashierId, JSONArray codes) {
        String r = isEmpty(ratio) ? "1" : Reply.num(toDouble(ratio));
        JSONArray codeRows = new JSONArray();
        if (codes != null) {
            for (Object c : codes) {
                JSONArray code = (JSONArray) c;
                codeRows.add(row("goodscode_id", String.valueOf(req.store.next("goodscodes")), "order_goods_id", "",
                        "order_id", orderId, "goods_id", g.get("goods_id"), "goods_name", g.get("sku_name"), "member_id", "",
                        "sku_id", g.get("sku_id"), "goodscode", code.size() > 2 ? code.getString(2) : "", "type", "1",
                        "instock_outstock_detail_id", "", "create_time", String.valueOf(Reply.now()), "consignee_region", "",
                        "admin_id", g.get("admin_id"), "barcode", code.size() > 3 ? code.getString(3) : ""));
            }
        }
        String lineId = String.valueOf(req.store.next("order_goods"));
        for (Object c : codeRows) {
            ((JSONObject) c).put("order_goods_id", lineId);
        }
        return row("order_goods_id", lineId, "order_id", orderId, "goods_id", g.get("goods_id"), "sku_id", g.get("sku_id"),
                "sku_name", g.get("sku_name"), "price", money(price), "original_price", money(originalPrice),
                "goods_discount_rate", "100", "cost_price", g.get("cost_price"), "number", (int) Math.round(qty),
                "cat_id", g.get("cat_id"), "batch_number", "", "goods_type", g.get("goods_type"), "comb_prod_id", combId,
                "unit_name", unitName.isEmpty() ? g.get("unit_name") : unitName, "ratio", r, "sale_money", money(price),
                "admin_id", g.get("admin_id"), "cashier_id", cashierId, "buy_number", Reply.num(qty), "is_no_barcode", "0",
                "return_num", "0", "goodscode", codeRows);
    }

    /** Each scanned code ([name, "", goodscode, barcode]) of a sale becomes a trace-back record. */
    private static void traceCodes(Req req, JSONObject g, JSONArray codes, JSONObject member, long time) {
        if (codes == null) {
            return;
        }
        for (Object c : codes) {
            JSONArray code = (JSONArray) c;
            if (code.size() < 3 || isEmpty(code.get(2))) {
                continue;
            }
            req.store.add("traces", "id", row("id", "", "type", "1", "admin_id", g.get("admin_id"), "goodscode", code.getString(2),
                    "djzh", g.get("djzh"), "sku_name", g.get("sku_name"), "sale_time", time,
                    "buy_name", member == null ? "散客" : member.get("user_name"), "buy_tel", member == null ? "" : member.get("mobile"),
                    "buy_idcard", member == null ? "" : member.get("id_card"),
                    "buy_address", member == null ? "" : str(member.get("province")) + str(member.get("city")) + str(member.get("region")) + str(member.get("address")),
                    "zw", "", "shijian", "", "xishi", ""));
        }
    }

    /**
     * param = {"page","keywords","shop_id","start_time","end_time"}: sales and return documents,
     * newest first, 10 a page; keywords match the document numbers or the member's mobile/name.
     */
    static Object orderList(Req req) {
        JSONObject c = req.jsonParam("param");
        long start = Reply.parseTime(c.getString("start_time"), false);
        long end = Reply.parseTime(c.getString("end_time"), true);
        String k = c.getString("keywords");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : req.rows("orders")) {
            long t = o.getLongValue("create_time");
            if ((start >= 0 && t < start) || (end >= 0 && t > end)) {
                continue;
            }
            if (!isEmpty(k) && !(Reply.like(o.get("order_erp_sn"), k) || Reply.like(o.get("order_platform_sn"), k)
                    || Reply.like(o.get("mobile"), k) || Reply.like(o.get("customer_name"), k))) {
                continue;
            }
            rows.add(o);
        }
        Collections.reverse(rows);
        return Reply.page(rows, Math.max(1, c.getIntValue("page")), ORDER_PAGE);
    }

    /**
     * param = ReturnGoodsMoel JSON. Lines give number in base units (groups: sets); more than
     * bought minus already returned is refused. Stock comes back, the lines' return_num rises,
     * a credit sale's open debt falls by the refund, and a return document (type -1) is stored.
     */
    static Object refund(Req req) {
        JSONObject p = req.jsonParam("param");
        JSONArray goods = p.getJSONArray("goods");
        if (goods == null || goods.isEmpty()) {
            return Reply.fail("请选择退货商品");
        }
        JSONObject order = req.find("orders", "order_platform_sn", p.get("out_trade_no"));
        if (order == null || isEmpty(p.get("out_trade_no"))) {
            order = req.find("orders", "order_id", goods.getJSONObject(0).get("order_id"));
        }
        if (order == null) {
            return Reply.fail("原销售单不存在");
        }
        if ("-1".equals(order.getString("type"))) {
            return Reply.fail("退货单不能再退货");
        }
        if (!isEmpty(p.get("refund_sn")) && req.find("orders", "order_platform_sn", p.get("refund_sn")) != null) {
            return Reply.ok(null, "退货已完成");
        }
        // check first
        for (Object o : goods) {
            JSONObject r = (JSONObject) o;
            double n = toDouble(r.get("number"));
            if (n <= 0) {
                continue;
            }
            if (r.getIntValue("is_comb_prod") == 1) {
                JSONObject grp = groupOf(order, r);
                if (grp == null) {
                    return Reply.fail("原单中没有该组合商品：" + str(r.get("sku_name")));
                }
                if (n > grp.getDoubleValue("num") - grp.getDoubleValue("return_num") + 1e-9) {
                    return Reply.fail("退货数量超过可退数量：" + grp.getString("comb_prod_name"));
                }
            } else {
                JSONObject line = lineOf(order, r);
                if (line == null) {
                    return Reply.fail("原单中没有该商品：" + str(r.get("sku_name")));
                }
                double units = n / ratio(line);
                if (units > line.getDoubleValue("buy_number") - line.getDoubleValue("return_num") + 1e-9) {
                    return Reply.fail("退货数量超过可退数量：" + line.getString("sku_name"));
                }
            }
        }
        // then book
        double refund = 0;
        JSONArray lines = new JSONArray();
        JSONArray groups = new JSONArray();
        String docId = String.valueOf(req.store.next("orders"));
        for (Object o : goods) {
            JSONObject r = (JSONObject) o;
            double n = toDouble(r.get("number"));
            if (n <= 0) {
                continue;
            }
            if (r.getIntValue("is_comb_prod") == 1) {
                JSONObject grp = groupOf(order, r);
                double sets = grp.getDoubleValue("num");
                grp.put("return_num", Reply.num(grp.getDoubleValue("return_num") + n));
                for (Object l : order.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) l;
                    if (grp.getString("comb_prod_id").equals(line.getString("comb_prod_id"))) {
                        double back = line.getDoubleValue("buy_number") / sets * n;
                        line.put("return_num", Reply.num(line.getDoubleValue("return_num") + back));
                        GoodsApi.addStock(GoodsApi.goods(req, line.get("sku_id")), back * ratio(line));
                    }
                }
                double perSet = grp.getDoubleValue("sale_amount") / sets;
                refund += perSet * n;
                JSONObject g2 = grp.clone();
                g2.put("num", Reply.num(n));
                g2.put("return_num", "0");
                g2.put("sale_amount", money(perSet * n));
                g2.put("order_id", docId);
                groups.add(g2);
            } else {
                JSONObject line = lineOf(order, r);
                double units = n / ratio(line);
                line.put("return_num", Reply.num(line.getDoubleValue("return_num") + units));
                GoodsApi.addStock(GoodsApi.goods(req, line.get("sku_id")), n);
                refund += units * line.getDoubleValue("price");
                JSONObject l2 = line.clone();
                l2.put("buy_number", Reply.num(units));
                l2.put("number", (int) Math.round(units));
                l2.put("return_num", "0");
                l2.put("order_id", docId);
                lines.add(l2);
            }
        }
        double debt = order.getDoubleValue("debt_left");
        if (debt > 0) {
            order.put("debt_left", money(Math.max(0, debt - refund)));
        }
        JSONObject doc = order.clone();
        doc.putAll(row("order_id", docId, "order_erp_sn", Reply.sn("TH", req.store.next("refund_sn")),
                "order_platform_sn", isEmpty(p.get("refund_sn")) ? "R" + docId : p.getString("refund_sn"),
                "order_amount", money(refund), "type", "-1", "arrears", "0.00", "debt_left", "0.00",
                "create_time", String.valueOf(Reply.now()), "pay_time", String.valueOf(Reply.now()),
                "this_times_amount", money(refund), "gathering_type", "1", "refund_order_sn", order.get("order_erp_sn"),
                "cashier_id", isEmpty(p.get("cashier_id")) ? order.get("cashier_id") : p.getString("cashier_id"),
                "goods", lines, "group", groups));
        req.store.add("orders", null, doc);
        return Reply.ok(row("order_id", docId, "order_erp_sn", doc.get("order_erp_sn"), "refund_amount", money(refund)), "退货成功");
    }

    private static JSONObject lineOf(JSONObject order, JSONObject r) {
        for (Object l : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) l;
            if ("0".equals(line.getString("comb_prod_id")) && (str(r.get("order_goods_id")).equals(line.getString("order_goods_id"))
                    || (isEmpty(r.get("order_goods_id")) && str(r.get("sku_id")).equals(line.getString("sku_id"))))) {
                return line;
            }
        }
        return null;
    }

    private static JSONObject groupOf(JSONObject order, JSONObject r) {
        for (Object o : order.getJSONArray("group")) {
            JSONObject grp = (JSONObject) o;
            if (str(r.get("order_goods_id")).equals(grp.getString("office_order_group_id"))
                    || (isEmpty(r.get("order_goods_id")) && str(r.get("sku_id")).equals(grp.getString("comb_prod_id")))) {
                return grp;
            }
        }
        return null;
    }

    /** cashier_log = JSON list of ChangeShiftModel. */
    static Object addLog(Req req) {
        JSONArray logs = req.jsonArray("cashier_log");
        if (logs.isEmpty()) {
            return Reply.fail("交接班数据为空");
        }
        for (Object o : logs) {
            JSONObject log = ((JSONObject) o).clone();
            log.put("admin_id", req.adminId());
            log.put("log_id", String.valueOf(req.store.next("cashier_logs")));
            req.store.table("cashier_logs").add(log);
        }
        return Reply.ok(null, "交接班成功");
    }
}
