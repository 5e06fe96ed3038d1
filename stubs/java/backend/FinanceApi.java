// Stand-in for the shop's backend (not the real server): receipts from members and payments to
// suppliers (collection-pay): init data, open debts of a client, add (settling those debts and
// moving the account balance), list and detail.
package backend;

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

/**
 * list_type 1 = receipt (收款, from a member, settles credit sales), -1 = payment (付款, to a
 * supplier, settles unpaid purchases). The init, debt and add answers are read by the app at the
 * top level (listSn, clearingAccounts ...; page, total, countMoney, data; code, message).
 */
public final class FinanceApi {

    private FinanceApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/collection-pay/init", FinanceApi::init);
        s.route("/mobile/collection-pay/get-debt-by-client-id", FinanceApi::debts);
        s.route("/mobile/collection-pay/add", FinanceApi::add);
        s.route("/mobile/collection-pay/list", FinanceApi::list);
        s.route("/mobile/collection-pay/detail", FinanceApi::detail);
    }

    private static boolean isPayment(String listType) {
        return "-1".equals(listType);
    }

    static Object init(Req req) {
        boolean pay = isPayment(req.param("list_type"));
        JSONObject o = Reply.ok(null);
        o.put("listSn", nextSn(req, pay));
        JSONArray accounts = new JSONArray();
        for (JSONObject a : req.rows("accounts")) {
            if ("1".equals(a.getString("status"))) {
                accounts.add(row("accountId", a.getIntValue("account_id"), "accountTypeId", a.getIntValue("account_type_id"),
                        "isDefault", a.getIntValue("is_default"), "currentBalance", a.get("current_balance"),
                        "name", a.get("name"), "info", a.get("name")));
            }
        }
        o.put("clearingAccounts", accounts);
        JSONArray depts = new JSONArray();
        for (JSONObject d : req.rows("depts")) {
            depts.add(row("id", d.getIntValue("id"), "info", d.get("info")));
        }
        o.put("depts", depts);
        JSONArray suppliers = new JSONArray();
        for (JSONObject sp : req.rows("suppliers")) {
            suppliers.add(row("supplierId", sp.get("supplier_id"), "supplierName", sp.get("supplier_name"),
                    "supplierSn", sp.get("supplier_sn"), "prepaymentBalance", sp.get("prepayment_balance")));
        }
        o.put("suppliers", suppliers);
        return o;
    }

    private static String nextSn(Req req, boolean pay) {
        String prefix = pay ? "FK" : "SK";
        String sn;
        do {
            sn = Reply.sn(prefix, req.store.next("collection_sn_" + prefix));
        } while (req.find("collections", "list_sn", sn) != null);
        return sn;
    }

    /** Documents of the client with money still open: credit sales (type 2) or purchases (type -1). */
    private static List<JSONObject> openDocs(Req req, String clientId, boolean supplier) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : req.rows(supplier ? "purchases" : "orders")) {
            String owner = supplier ? d.getString("supplier_id") : d.getString("customer_id");
            if (clientId.equals(owner) && d.getDoubleValue("debt_left") > 0.004) {
                out.add(d);
            }
        }
        return out;
    }

    /** type "2" = a member's debts, "-1" = what the shop owes a supplier. total = number of rows. */
    static Object debts(Req req) {
        boolean supplier = isPayment(req.param("type"));
        JSONArray data = new JSONArray();
        double sum = 0;
        for (JSONObject d : openDocs(req, req.param("client_id"), supplier)) {
            String debt = money(d.getDoubleValue("debt_left"));
            sum += d.getDoubleValue("debt_left");
            String id = supplier ? d.getString("purchase_id") : d.getString("order_id");
            String sn = supplier ? d.getString("purchase_sn") : d.getString("order_erp_sn");
            long time = supplier ? d.getLongValue("purchase_time") : d.getLongValue("create_time");
            data.add(row("jiesuanAmount", "0", "shoukuanAmount", "0", "remainingAmount", debt, "purchase_recede_id", "",
                    "order_id", supplier ? "" : id, "purchase_id", id, "purchase_sn", sn, "danju_type", supplier ? "采购单" : "零售单",
                    "order_erp_sn", sn, "order_platform_sn", supplier ? "" : d.get("order_platform_sn"), "shop_id", d.get("admin_id"),
                    "type", supplier ? 2 : 1, "arrears", supplier ? money(d.getDoubleValue("purchase_amount") - d.getDoubleValue("deposit")) : d.get("arrears"),
                    "this_times_amount", "0", "collection_pay_id", "", "from_type", "1", "return_order_sn", "",
                    "point_amount", "0", "note", "", "pay_code", supplier ? "" : d.get("pay_code"),
                    "customer_id", supplier ? d.get("supplier_id") : d.get("customer_id"),
                    "order_amount", supplier ? d.get("purchase_amount") : d.get("order_amount"), "pay_point", "0",
                    "create_time", Reply.date(time, "yyyy-MM-dd HH:mm:ss"), "balance", "0", "debt_amount", debt,
                    "clearing_amount_input", "0", "abstain_amount", "0", "discount_amount", "0", "admin_id", d.get("admin_id"),
                    "primary_key", Integer.parseInt(id), "gathering_type", "0", "status", "1", "cashier_id", "",
                    "pay_time", "", "pay_name", ""));
        }
        JSONObject o = Reply.ok(data);
        o.put("page", 1);
        o.put("total", data.size());
        o.put("countMoney", money(sum));
        return o;
    }

    /**
     * Settles each row's clearing_amount against its document's open debt, then moves the
     * account: a receipt adds the amount, a payment takes it (from the supplier's prepayment
     * when the account is the prepayment account, type 4).
     */
    static Object add(Req req) {
        String listType = req.param("list_type");
        boolean pay = isPayment(listType);
        if (!"1".equals(listType) && !pay) {
            return Reply.fail("单据类型错误");
        }
        String clientId = req.param("contacts_client_id");
        JSONObject client = pay ? req.find("suppliers", "supplier_id", clientId) : req.find("members", "member_id", clientId);
        if (client == null) {
            return Reply.fail(pay ? "请选择供应商" : "请选择会员");
        }
        double amount = req.dbl("clearing_amount");
        if (amount <= 0) {
            return Reply.fail(pay ? "请输入付款金额" : "请输入收款金额");
        }
        JSONObject account = req.find("accounts", "account_id", req.param("clearing_account_id"));
        if (account == null) {
            return Reply.fail("请选择结算账户");
        }
        String sn = req.param("list_sn");
        if (sn.isEmpty()) {
            sn = nextSn(req, pay);
        } else if (req.find("collections", "list_sn", sn) != null) {
            return Reply.fail("单据编号已存在，请重新进入页面");
        }
        boolean prepay = pay && account.getIntValue("account_type_id") == 4;
        if (prepay && client.getDoubleValue("prepayment_balance") < amount - 1e-9) {
            return Reply.fail("预付款余额不足，当前余额" + client.getString("prepayment_balance"));
        }
        List<JSONObject[]> settle = new ArrayList<>();
        double settled = 0;
        for (Object o : req.jsonArray("data")) {
            JSONObject r = (JSONObject) o;
            double part = toDouble(r.get("clearing_amount"));
            if (part <= 0) {
                continue;
            }
            JSONObject doc = findDoc(req, r, pay);
            String owner = doc == null ? "" : (pay ? doc.getString("supplier_id") : doc.getString("customer_id"));
            if (doc == null || !clientId.equals(owner)) {
                return Reply.fail("欠款单据不存在：" + str(r.get("purchase_sn")));
            }
            part = Math.min(part, doc.getDoubleValue("debt_left"));
            settled += part;
            settle.add(new JSONObject[]{doc, r, row("part", part)});
        }
        if (settled <= 0.004) {
            return Reply.fail("没有可结算的欠款");
        }
        JSONArray details = new JSONArray();
        for (JSONObject[] s : settle) {
            JSONObject doc = s[0];
            double part = s[2].getDoubleValue("part");
            double before = doc.getDoubleValue("debt_left");
            doc.put("debt_left", money(before - part));
            String docSn = pay ? doc.getString("purchase_sn") : doc.getString("order_erp_sn");
            long time = pay ? doc.getLongValue("purchase_time") : doc.getLongValue("create_time");
            details.add(row("purchase_sn", docSn, "order_erp_sn", docSn, "danju_type", pay ? "采购单" : "零售单",
                    "create_time", Reply.date(time, "yyyy-MM-dd HH:mm:ss"), "debt_amount", money(before),
                    "unclearing_amount", money(before - part), "clearing_amount", money(part)));
        }
        if (prepay) {
            client.put("prepayment_balance", money(client.getDoubleValue("prepayment_balance") - amount));
        } else {
            account.put("current_balance", money(account.getDoubleValue("current_balance") + (pay ? -amount : amount)));
        }
        JSONObject dept = req.find("depts", "id", req.param("operate_department_id"));
        JSONObject cashier = req.cashier();
        long time = Reply.parseTime(req.param("operate_time_d"), false);
        req.store.add("collections", "id", row("id", "", "admin_id", req.adminId(), "list_type", pay ? "-1" : "1",
                "list_sn", sn, "operate_time", time < 0 ? Reply.now() : time,
                "operate_department_id", req.param("operate_department_id"), "operate_department_name", dept == null ? "" : dept.get("info"),
                "originator_name", isEmpty(cashier.get("cashier_name")) ? req.admin().get("real_name") : cashier.get("cashier_name"),
                "contacts_client_type", req.param("contacts_client_type"), "contacts_client_id", clientId,
                "contacts_client_name", pay ? client.get("supplier_name") : client.get("user_name"),
                "clearing_amount", money(amount), "clearing_account_id", account.get("account_id"),
                "clearing_account_name", account.get("name"), "remark", req.param("remark"), "detail_list", details,
                "create_time", Reply.now()));
        return Reply.ok(null, pay ? "付款单添加成功" : "收款单添加成功");
    }

    private static JSONObject findDoc(Req req, JSONObject r, boolean pay) {
        String table = pay ? "purchases" : "orders";
        JSONObject doc = req.find(table, pay ? "purchase_id" : "order_id", r.get("purchase_id"));
        if (doc == null && !isEmpty(r.get("purchase_sn"))) {
            doc = req.find(table, pay ? "purchase_sn" : "order_erp_sn", r.get("purchase_sn"));
        }
        return doc;
    }

    /** rows, page, list_type, list_sn, contacts_client_name, operate_time_start, operate_time_end. */
    static Object list(Req req) {
        boolean pay = isPayment(req.param("list_type"));
        long start = Reply.parseTime(req.param("operate_time_start"), false);
        long end = Reply.parseTime(req.param("operate_time_end"), true);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : req.rows("collections")) {
            long t = c.getLongValue("operate_time");
            if (pay != "-1".equals(c.getString("list_type")) || !Reply.like(c.get("list_sn"), req.param("list_sn"))
                    || !Reply.like(c.get("contacts_client_name"), req.param("contacts_client_name"))
                    || (start >= 0 && t < start) || (end >= 0 && t > end)) {
                continue;
            }
            JSONObject r = c.clone();
            r.remove("detail_list");
            r.put("operate_time", Reply.date(t, "yyyy-MM-dd"));
            rows.add(r);
        }
        Collections.reverse(rows);
        int size = Math.max(1, req.intParam("rows", 10));
        return Reply.page(rows, req.intParam("page", 1), size);
    }

    /** operate_time comes back as epoch seconds here (the detail screens parse it as a number). */
    static Object detail(Req req) {
        JSONObject c = req.find("collections", "id", req.param("id"));
        if (c == null) {
            return Reply.fail("单据不存在");
        }
        JSONObject r = c.clone();
        r.put("operate_time", String.valueOf(c.getLongValue("operate_time")));
        return Reply.ok(r);
    }
}
