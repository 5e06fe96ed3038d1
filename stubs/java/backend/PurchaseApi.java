// Stand-in for the shop's backend (not the real server): purchases (init data, list, add: stock
// rises), suppliers (types, add) and clearing accounts (add).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static backend.Reply.isEmpty;
import static backend.Reply.money;
import static backend.Reply.row;
import static backend.Reply.str;
import static backend.Reply.toDouble;

/**
 * Each of the six paths that register binds on BackendServer goes to a handler that reads its
 * parameters through Req, reads and changes rows in req.store, and answers through Reply, so
 * whatever add, addSupplier and addAccount store is what init, list and later purchases see.
 * Purchase and supplier numbers come from a store counter that is drawn again while a row already
 * holds that number. list filters purchases by period, check state, paid state, keyword and
 * category subtree, then gives them newest first. add checks every line, the supplier and the
 * account before it changes anything, then takes the deposit from the supplier's prepayment
 * balance for account type 4 or from the account's balance otherwise.
 */
public final class PurchaseApi {

    private PurchaseApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/purchase/init-data", PurchaseApi::init);
        s.route("/mobile/purchase/get-purchase-list", PurchaseApi::list);
        s.route("/mobile/purchase/add-purchase", PurchaseApi::add);
        s.route("/mobile/supplier/init-data", PurchaseApi::supplierInit);
        s.route("/mobile/supplier/add-supplier", PurchaseApi::addSupplier);
        s.route("/mobile/clearing-account/add-clearing-account", PurchaseApi::addAccount);
    }

    private static String nextPurchaseSn(Req req) {
        String sn;
        do {
            sn = Reply.sn("CG", req.store.next("purchase_sn"));
        } while (req.find("purchases", "purchase_sn", sn) != null);
        return sn;
    }

    static Object init(Req req) {
        JSONArray stores = new JSONArray();
        for (JSONObject st : req.rows("stores")) {
            stores.add(st);
        }
        JSONArray suppliers = new JSONArray();
        for (JSONObject sp : req.rows("suppliers")) {
            suppliers.add(row("id", sp.get("supplier_id"), "info", sp.get("supplier_name")));
        }
        JSONArray depts = new JSONArray();
        for (JSONObject d : req.rows("depts")) {
            depts.add(row("id", d.getIntValue("id"), "info", d.get("info")));
        }
        JSONArray accounts = new JSONArray();
        for (JSONObject a : req.rows("accounts")) {
            accounts.add(row("id", a.getIntValue("account_id"), "info", a.get("name"), "is_default", a.getIntValue("is_default"),
                    "account_type_id", a.getIntValue("account_type_id")));
        }
        return Reply.ok(row("purchase_sn", nextPurchaseSn(req), "stores", stores, "suppliers", suppliers, "depts", depts,
                "clearingAccounts", accounts));
    }

    /**
     * condition = {page, keyword, times, check_status, status, cat_id}. times: "" / "0" all,
     * "1"/"today", "2"/"week", "3"/"month", "4"/"year"; check_status 1 = not checked, 2 = checked;
     * status 1 = money still owed (stored 0 unpaid / 1 part paid), 2 = paid in full; cat_id filters
     * when above 0. Newest first, 10 a page.
     */
    static Object list(Req req) {
        JSONObject c = req.jsonParam("condition");
        long from = Reply.periodStart(str(c.getString("times")));
        String catId = c.getString("cat_id");
        Set<String> cats = isEmpty(catId) || Reply.toInt(catId) <= 0 ? null : req.store.categoryTree(catId);
        String k = c.getString("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : req.rows("purchases")) {
            if ((from >= 0 && p.getLongValue("purchase_time") < from)
                    || (c.getIntValue("check_status") > 0 && c.getIntValue("check_status") - 1 != p.getIntValue("check_status"))
                    || (c.getIntValue("status") > 0 && (c.getIntValue("status") == 2) != (p.getIntValue("status") == 2))) {
                continue;
            }
            boolean keyHit = isEmpty(k) || Reply.like(p.get("purchase_sn"), k) || Reply.like(p.get("supplier_name"), k);
            boolean catHit = cats == null;
            for (Object o : p.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                keyHit = keyHit || Reply.like(g.get("sku_name"), k);
                JSONObject goods = GoodsApi.goods(req, g.get("sku_id"));
                catHit = catHit || (goods != null && cats.contains(goods.getString("cat_id")));
            }
            if (keyHit && catHit) {
                rows.add(p);
            }
        }
        Collections.reverse(rows);
        return Reply.page(rows, Math.max(1, c.getIntValue("page")), 10);
    }

    /**
     * data = JSON list of AddPurchaseGoodModel.DataBean (goods_number in the line's unit; with
     * mult_unit_type "1" the unit is the bigger one). Stock rises in base units, the paid part
     * (deposit) leaves the account, the rest is owed to the supplier.
     */
    static Object add(Req req) {
        JSONArray lines = req.jsonArray("data");
        if (lines.isEmpty()) {
            return Reply.failData("请选择采购商品");
        }
        JSONObject supplier = req.find("suppliers", "supplier_id", req.param("supplier_id"));
        if (supplier == null) {
            return Reply.failData("请选择供应商");
        }
        JSONObject account = req.find("accounts", "account_id", req.param("account_type_id"));
        if (account == null) {
            return Reply.failData("请选择结算账户");
        }
        String sn = req.param("purchase_sn");
        if (sn.isEmpty()) {
            sn = nextPurchaseSn(req);
        } else if (req.find("purchases", "purchase_sn", sn) != null) {
            return Reply.failData("采购单号已存在，请重新进入页面");
        }
        double goodsSum = 0;
        for (Object o : lines) {
            JSONObject l = (JSONObject) o;
            JSONObject g = GoodsApi.goods(req, l.get("sku_id"));
            if (g == null) {
                return Reply.failData("商品不存在：" + str(l.get("sku_name")));
            }
            if (toDouble(l.get("goods_number")) <= 0) {
                return Reply.failData("请填写 " + g.getString("sku_name") + " 的采购数量");
            }
            if (toDouble(l.get("cost_price")) < 0) {
                return Reply.failData("请填写 " + g.getString("sku_name") + " 的采购价");
            }
            goodsSum += amountOf(l);
        }
        double discount = req.dbl("discount_amount");
        double amount = req.param("purchase_amount").isEmpty() ? goodsSum - discount : req.dbl("purchase_amount");
        double deposit = req.dbl("deposit");
        if (amount < 0) {
            return Reply.failData("优惠金额不能大于采购金额");
        }
        if (deposit < 0 || deposit > amount + 0.004) {
            return Reply.failData("本次付款不能大于采购金额");
        }
        boolean prepay = account.getIntValue("account_type_id") == 4;
        if (prepay && supplier.getDoubleValue("prepayment_balance") < deposit - 1e-9) {
            return Reply.failData("预付款余额不足，当前余额" + supplier.getString("prepayment_balance"));
        }
        String adminId = req.adminId();
        String purchaseId = String.valueOf(req.store.next("purchases"));
        JSONArray goods = new JSONArray();
        for (Object o : lines) {
            JSONObject l = (JSONObject) o;
            JSONObject g = GoodsApi.goods(req, l.get("sku_id"));
            boolean big = "1".equals(l.getString("mult_unit_type"));
            double ratio = big ? GoodsApi.ratioOf(g, isEmpty(l.get("goods_unit")) ? str(l.get("unit_name")) : l.getString("goods_unit")) : 1;
            if (big && ratio == 1) {
                ratio = GoodsApi.ratioOf(g, str(l.get("unit_name")));
            }
            double qty = toDouble(l.get("goods_number"));
            GoodsApi.addStock(g, qty * ratio);
            g.put("cost_price", money(toDouble(l.get("cost_price")) / ratio));
            goods.add(row("purchase_goods_id", String.valueOf(req.store.next("purchase_goods")), "instock_goods_id", "",
                    "purchase_plan_goods_id", str(l.get("purchase_plan_goods_id")), "goods_id", g.get("goods_id"), "store_id", adminId,
                    "sku_id", g.get("sku_id"), "goods_price", money(toDouble(l.get("cost_price"))), "goods_number", Reply.num(qty),
                    "goods_discount_rate", str(l.get("goods_discount_rate")), "goods_discount_amount", str(l.get("goods_discount_amount")),
                    "purchase_goods_amount", money(amountOf(l)), "admin_id", adminId, "is_show", "1", "sku_name", g.get("sku_name"),
                    "sub_name", big ? str(l.get("unit_name")) : "", "main_name", g.get("unit_name"),
                    "production_date", str(l.get("production_date")), "product_sn", str(l.get("real_batch_number")),
                    "product_sn_remark", "", "goods_type", g.get("goods_type"), "parent_id", "",
                    "mult_unit_type", big ? "1" : "0", "batch_number", str(l.get("real_batch_number")),
                    "unit_id", isEmpty(l.get("goods_unit")) ? g.get("unit_id") : l.get("goods_unit")));
        }
        if (prepay) {
            supplier.put("prepayment_balance", money(supplier.getDoubleValue("prepayment_balance") - deposit));
        } else {
            account.put("current_balance", money(account.getDoubleValue("current_balance") - deposit));
        }
        long time = Reply.parseTime(req.param("purchase_time_d"), false);
        JSONObject cashier = req.cashier();
        JSONObject p = row("purchase_id", purchaseId, "purchase_sn", sn, "purchase_time", time < 0 ? Reply.now() : time,
                "purchase_type_id", "1", "supplier_id", supplier.get("supplier_id"), "supplier_name", supplier.get("supplier_name"),
                "order_sn", "", "purchase_amount", money(amount), "discount_rate", req.param("discount_rate"),
                "discount_amount", money(discount), "purchase_expense", "0.00", "purchase_remark", req.param("purchase_remark"),
                "status", deposit <= 0.004 ? "0" : deposit >= amount - 0.004 ? "2" : "1", "check_status", "1", "admin_id", adminId, "create_time", Reply.now(),
                "create_user_id", str(cashier.get("cashier_id")), "operate_user_id", req.param("operate_id"),
                "dept_id", req.param("dept_id"), "first_pay", money(deposit), "deposit", money(deposit), "collection_pay_id", "",
                "operate_id", req.param("operate_id"),
                "operate_name", req.param("operate_name").isEmpty() ? req.admin().get("real_name") : req.param("operate_name"),
                "goods_amount", money(goodsSum), "check_user_id", adminId, "is_show", "1",
                "account_type_id", account.get("account_id"), "debt_left", money(amount - deposit), "goods", goods);
        req.store.add("purchases", null, p);
        return Reply.ok(p, "采购单提交成功");
    }

    private static double amountOf(JSONObject line) {
        return isEmpty(line.get("purchase_goods_amount"))
                ? toDouble(line.get("goods_number")) * toDouble(line.get("cost_price"))
                : toDouble(line.get("purchase_goods_amount"));
    }

    static Object supplierInit(Req req) {
        return Reply.ok(row("supplier_sn", nextSupplierSn(req), "supplier_types", Reply.list(row("id", "1", "info", "生产厂家"),
                row("id", "2", "info", "经销商"), row("id", "3", "info", "合作社"), row("id", "4", "info", "其他"))));
    }

    private static String nextSupplierSn(Req req) {
        String sn;
        do {
            sn = String.format("GYS%04d", req.store.next("suppliers_sn"));
        } while (req.find("suppliers", "supplier_sn", sn) != null);
        return sn;
    }

    /** deposit = the prepayment held for the supplier; data = [{supplier_contact_name, moblie, qq, address_detail}]. */
    static Object addSupplier(Req req) {
        String name = req.param("supplier_name");
        if (name.isEmpty()) {
            return Reply.failData("请输入供应商名称");
        }
        if (req.find("suppliers", "supplier_name", name) != null) {
            return Reply.failData("供应商名称已存在");
        }
        String sn = req.param("supplier_sn");
        if (sn.isEmpty()) {
            sn = nextSupplierSn(req);
        } else if (req.find("suppliers", "supplier_sn", sn) != null) {
            return Reply.failData("供应商编号已存在");
        }
        String type = req.param("supplier_type").isEmpty() ? "4" : req.param("supplier_type");
        JSONArray contacts = req.jsonArray("data");
        String mobile = contacts.isEmpty() ? "" : str(contacts.getJSONObject(0).get("moblie"));
        double deposit = req.dbl("deposit");
        JSONObject sp = req.store.add("suppliers", "supplier_id", row("supplier_id", "", "supplier_sn", sn, "supplier_name", name,
                "legal_person", req.param("legal_person"), "business_license", req.param("business_license"),
                "pesticide_jyxkz", req.param("pesticide_jyxkz"), "taxes", "", "deposit", money(deposit),
                "deposit_overplus", money(deposit), "prepayment_balance", money(deposit), "arrear", money(req.dbl("arrear")),
                "supplier_remark", "", "admin_id", req.adminId(), "supplier_type", type, "is_show", "1", "is_deleted", "0",
                "create_time", Reply.now(), "mobile", mobile, "contacts", contacts));
        JSONObject out = sp.clone();
        out.remove("contacts");
        return Reply.ok(out, "供应商添加成功");
    }

    /** account_type_id 1 现金, 2 银行, 3 第三方, 4 预付款; a new default account takes the flag from the others. */
    static Object addAccount(Req req) {
        String name = req.param("name");
        if (name.isEmpty()) {
            return Reply.failData("请输入账户名称");
        }
        if (req.find("accounts", "name", name) != null) {
            return Reply.failData("账户名称已存在");
        }
        int type = req.intParam("account_type_id", 0);
        if (type < 1 || type > 4) {
            return Reply.failData("请选择账户类型");
        }
        if (!req.param("opening_balance").isEmpty() && !req.param("opening_balance").matches("-?\\d+(\\.\\d+)?")) {
            return Reply.failData("期初余额格式不正确");
        }
        int isDefault = req.intParam("is_default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JSONObject a : req.rows("accounts")) {
                a.put("is_default", "0");
            }
        }
        String opening = money(req.dbl("opening_balance"));
        JSONObject a = req.store.add("accounts", "account_id", row("account_id", "", "name", name, "admin_id", req.adminId(),
                "account_number", req.param("account_number"), "remark", req.param("remark"), "opening_balance", opening,
                "current_balance", opening, "create_time", Reply.now(), "update_time", Reply.now(),
                "status", req.param("status").isEmpty() ? "1" : req.param("status"), "is_default", String.valueOf(isDefault),
                "is_deleted", "0", "account_type_id", String.valueOf(type)));
        return Reply.ok(a, "结算账户添加成功");
    }
}
