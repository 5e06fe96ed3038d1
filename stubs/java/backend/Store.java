// Stand-in for the shop's backend (not the real server): all its state, in memory, and the one
// seed method (Store.seed) that fills it when a server starts.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Reply.list;
import static backend.Reply.money;
import static backend.Reply.now;
import static backend.Reply.row;

/**
 * Tables are lists of JSON rows whose keys are the field names the app's models read, so a row
 * goes out as it is stored (or with a few fields computed by its area handler). Rows of a shop
 * carry "admin_id" (the merchant); platform data (categories, the registration libraries of
 * pesticides / veterinary drugs / fertilisers / seeds, regions, the mall catalogue, the operate
 * API's customers) has none. Ids are kept as strings.
 */
public class Store {

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    /** Login sessions: token -> {admin_id, cashier_id}. */
    public final Map<String, JSONObject> sessions = new HashMap<>();
    /** Token of the latest merchant login, used by requests that carry no session cookie. */
    public String lastSession;
    /** SMS codes sent by the registration screen: mobile -> code (the stand-in SMS gateway). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Version code of the newest app release (get-app-setting); an app below it is told to update. */
    public int appVersionNumber = 1;
    /** The object store: "/key" -> {bytes, content_type, etag, crc64, time, bucket}. */
    public final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();

    public List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** Next number of a sequence (1, 2, 3 ...). */
    public int next(String counter) {
        int n = counters.getOrDefault(counter, 0) + 1;
        counters.put(counter, n);
        return n;
    }

    /** Appends a row; when idKey is given and empty in the row, assigns the table's next id. */
    public JSONObject add(String table, String idKey, JSONObject row) {
        if (idKey != null && Reply.isEmpty(row.get(idKey))) {
            row.put(idKey, String.valueOf(next(table)));
        }
        table(table).add(row);
        return row;
    }

    public JSONObject find(String table, String key, Object value) {
        String v = Reply.str(value);
        for (JSONObject r : table(table)) {
            if (v.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        String v = Reply.str(value);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table(table)) {
            if (v.equals(r.getString(key))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Rows of a per-shop table that belong to one merchant. */
    public List<JSONObject> rows(String table, String adminId) {
        return where(table, "admin_id", adminId);
    }

    public String newSession(String adminId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, row("admin_id", adminId, "cashier_id", ""));
        lastSession = token;
        return token;
    }

    // ---- categories (three levels, platform-wide) ----

    public JSONObject category(Object id) {
        return find("categories", "id", id);
    }

    /** The category and everything below it. */
    public Set<String> categoryTree(String id) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JSONObject c : table("categories")) {
                if (ids.contains(c.getString("parent_id")) && ids.add(c.getString("id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** Top-level id of a category (equal to the goods type code: 10 农药, 11 肥料 ...). */
    public String topCategory(String id) {
        JSONObject c = category(id);
        while (c != null && !"0".equals(c.getString("parent_id"))) {
            c = category(c.getString("parent_id"));
        }
        return c == null ? "" : c.getString("id");
    }

    // ---- shops ----

    /**
     * A new merchant with everything a shop starts with: its store, one cashier (login = the
     * given cashier name), config, pay methods, member levels, units, accounts and departments.
     * Used by the seed and by registration.
     */
    public JSONObject newShop(String login, String password, String mobile, String realName, String shopName,
                              String cashierLogin, String cashierPassword, String cashierName) {
        String id = String.valueOf(next("admins"));
        JSONObject admin = add("admins", null, row("admin_id", id, "shop_id", id, "user_name", login,
                "password", password, "mobile", mobile, "real_name", realName, "shop_name", shopName,
                "status", "1", "hash_code", "shop" + id, "logo", "/site/logo.png", "create_time", now()));
        add("stores", null, row("store_id", id, "store_sn", "MD" + String.format("%04d", Integer.parseInt(id)),
                "store_name", shopName + "门店", "store_type_id", "1", "region_code", "370112000000",
                "address", "山东省济南市历城区", "tel", mobile, "contact", realName, "admin_id", id,
                "store_status", "1", "store_remark", "", "is_deleted", "0"));
        int cashierNo = next("cashiers");
        add("cashiers", null, row("cashier_id", String.valueOf(cashierNo), "cashier_sn", "SY" + String.format("%04d", cashierNo),
                "cashier_name", cashierName, "user_name", cashierLogin, "password", cashierPassword, "tel", mobile,
                "auth", "xsdj,tjcg,kc,bjhy,xzhy,jfxg,xgsl,dpgj,yxxgzk,jjbxsmx,xdbh,ckdd,pdqx,skd,fkd", "status", "1", "admin_id", id, "store_id", id));
        add("configs", null, row("admin_id", id, "change", "2", "is_open_point_pay", "1", "templet_title", shopName,
                "templet_bottom", "谢谢惠顾，欢迎再次光临", "key_switch", "0", "is_open_point_pay_add_point", "0",
                "point_pay_consume_amount", "100", "is_ban_sale", "0", "sfz_type", "1", "is_sfz", "0",
                "add_goods_type", list("10", "11", "12", "13", "16", "17"), "not_add_goods_type", "",
                "note_content", "农资有保障，购买请索要票据",
                "close_all", row("type", "close_all", "code", "0", "remark", "关闭全部功能", "value", "0"),
                "close_all_reason", row("type", "close_all_reason", "code", "", "remark", "关闭原因", "value", "")));
        String[][] pays = {{"cash", "现金"}, {"alipay", "支付宝"}, {"weixin", "微信"}, {"union", "银联"},
                {"card", "会员卡"}, {"shezhang", "赊账"}};
        for (String[] p : pays) {
            add("pay_methods", "pay_id", row("pay_id", "", "pay_code", p[0], "pay_name", p[1], "is_enable", "1",
                    "hash_code", p[0] + id, "admin_id", id));
        }
        Object[][] ranks = {{"普通会员", "10.00", 0}, {"银卡会员", "9.50", 1000}, {"金卡会员", "9.00", 5000}};
        for (Object[] r : ranks) {
            add("ranks", "rank_id", row("rank_id", "", "rank_name", r[0], "discount", r[1], "min_points", r[2], "admin_id", id));
        }
        for (String u : new String[]{"瓶", "袋", "箱", "包", "千克", "个", "盒", "台"}) {
            add("units", "id", row("id", "", "info", u, "admin_id", id));
        }
        add("accounts", "account_id", account(id, "现金账户", "", "0.00", 1, 1));
        add("accounts", "account_id", account(id, "农商银行", "6228480000000000", "0.00", 2, 0));
        add("accounts", "account_id", account(id, "预付款账户", "", "0.00", 4, 0));
        add("depts", "id", row("id", "", "info", "销售部", "admin_id", id));
        add("depts", "id", row("id", "", "info", "采购部", "admin_id", id));
        return admin;
    }

    private static JSONObject account(String adminId, String name, String number, String opening, int type, int isDefault) {
        return row("account_id", "", "name", name, "admin_id", adminId, "account_number", number, "remark", "",
                "opening_balance", opening, "current_balance", opening, "create_time", now(), "update_time", now(),
                "status", "1", "is_default", String.valueOf(isDefault), "is_deleted", "0", "account_type_id", String.valueOf(type));
    }

    /**
     * THE SEED: one merchant (login 13800138000 / 123456) with its store and one cashier
     * (login syy001 / 123456), shop config, pay methods, member levels and two members, a
     * three-level category tree, goods of each kind with barcodes, prices, units, stock and
     * warning levels (one sold by the box too), two goods groups, a supplier with an open purchase,
     * a member's credit sale, a pesticide and a veterinary prescription, the registration
     * libraries the code look-ups and the public query read, trace-back records, regions for the
     * address picker, the mall catalogue and the operate API's customer.
     */
    public void seed() {
        seedCategories();
        seedLibraries();
        seedRegions();
        seedMall();

        JSONObject admin = newShop("13800138000", "123456", "13800138000", "王建农", "绿野农资店",
                "syy001", "123456", "李收银");
        String a = admin.getString("admin_id");

        // goods: name, type, category, barcode, price, member, cost, wholesale, unit, stock, warn
        goods(a, "高效氯氰菊酯乳油 100ml", "10", "100102", "6920000000011", 12.50, 11.00, 8.00, 10.00, "瓶", 50, 10,
                row("djzh", "PD20081234", "dx", "中等毒", "jx", "乳油", "zhl", "4.5%", "scqy", "山东绿丰农药有限公司",
                        "constituent", "高效氯氰菊酯"));
        goods(a, "吡虫啉可湿性粉剂 50g", "10", "100101", "6920000000028", 6.00, 5.50, 3.50, 5.00, "袋", 5, 10,
                row("djzh", "PD20121234", "dx", "低毒", "jx", "可湿性粉剂", "zhl", "10%", "scqy", "河北禾田化工有限公司",
                        "constituent", "吡虫啉"));
        goods(a, "三元复合肥 15-15-15 50kg", "11", "110101", "6920000000035", 150.00, 145.00, 120.00, 140.00, "袋", 30, 5,
                row("djzh", "鲁农肥(2019)准字1234", "scqy", "山东金沃肥业有限公司"));
        goods(a, "生物有机肥 40kg", "11", "110201", "6920000000042", 68.00, 65.00, 50.00, 60.00, "袋", -2, 5,
                row("djzh", "微生物肥(2020)准字5678", "scqy", "临沂沃土生物科技有限公司"));
        goods(a, "尿素 5kg", "11", "110102", "6920000000097", 12.35, 12.00, 9.00, 11.00, "袋", 60, 10,
                row("scqy", "山东华鲁恒升化工股份有限公司"));
        goods(a, "郑单958 玉米种子 1kg", "12", "120101", "6920000000059", 35.00, 33.00, 26.00, 30.00, "袋", 100, 20,
                row("djzh", "国审玉20000009", "scqy", "河南秋乐种业科技股份有限公司"));
        goods(a, "育肥猪配合饲料 40kg", "13", "130101", "6920000000066", 120.00, 115.00, 95.00, 110.00, "袋", 20, 5,
                row("scqy", "六和饲料股份有限公司"));
        goods(a, "阿莫西林可溶性粉 100g", "17", "170101", "6920000000073", 18.00, 16.00, 11.00, 15.00, "袋", 40, 10,
                row("djzh", "兽药字(2019)150011234", "jx", "粉剂", "scqy", "齐鲁动物保健品有限公司"));
        goods(a, "手动喷雾器 16L", "16", "160101", "6920000000080", 85.00, 80.00, 60.00, 75.00, "台", 8, 3, null);
        String[] initials = {"GXLQJZRY", "BCLKSXFJ", "SYFHF", "SWYJF", "NS", "ZD958YMZZ", "YFZPHSL", "AMXLKRXF", "SDPWQ"};
        for (int i = 0; i < initials.length; i++) {
            table("goods").get(i).put("phonetic_alphabet", initials[i]);
        }
        // the insecticide is also sold by the box of 20 bottles
        JSONObject first = table("goods").get(0);
        first.put("units", list(row("unit_id", unitId(a, "箱"), "unit_name", "箱", "ratio", "20", "goods_price", "240.00",
                "member_price", "215.00", "cost_price", "160.00", "wholesale_price", "200.00", "sku_barcode", "6920000000019")));

        add("groups", "goods_id", row("goods_id", "9001", "goods_name", "小麦治虫套餐", "group_goods_price", "22.00",
                "goods_barcode", "6929000000011", "remark", "吡虫啉2袋+高效氯氰菊酯1瓶", "is_comb_prod", "1",
                "add_time", now(), "last_time", now(), "admin_id", a,
                "items", list(row("sku_id", "2", "buy_number", "2"), row("sku_id", "1", "buy_number", "1"))));
        add("groups", "goods_id", row("goods_id", "9002", "goods_name", "生猪保健套餐", "group_goods_price", "130.00",
                "goods_barcode", "6929000000028", "remark", "饲料1袋+阿莫西林1袋", "is_comb_prod", "1",
                "add_time", now(), "last_time", now(), "admin_id", a,
                "items", list(row("sku_id", "7", "buy_number", "1"), row("sku_id", "8", "buy_number", "1"))));

        add("members", "member_id", member(a, "张三", "13900000001", "1", "2", 1200, "370112001001", "山东省", "济南市", "历城区"));
        JSONObject li = add("members", "member_id", member(a, "李四", "13900000002", "1", "1", 50, "370112001001", "山东省", "济南市", "历城区"));

        JSONObject supplier = add("suppliers", "supplier_id", row("supplier_id", "", "supplier_sn", "GYS0001",
                "supplier_name", "山东农资供应有限公司", "legal_person", "赵经理", "business_license", "913701000000000001",
                "pesticide_jyxkz", "农药经许(鲁)37010001", "taxes", "", "deposit", "0.00", "deposit_overplus", "0.00",
                "prepayment_balance", "500.00", "supplier_remark", "", "admin_id", a, "supplier_type", "2", "is_show", "1",
                "is_deleted", "0", "create_time", now(), "mobile", "13700000001"));
        next("suppliers_sn");

        // history: a purchase with 200.00 still owed to the supplier, and a credit sale to 李四
        long yesterday = now() - 86400;
        JSONObject purchase = row("purchase_id", "", "purchase_sn", Reply.sn("CG", next("purchase_sn")), "purchase_time", yesterday,
                "purchase_type_id", "1", "supplier_id", supplier.getString("supplier_id"), "supplier_name", supplier.getString("supplier_name"),
                "order_sn", "", "purchase_amount", "1200.00", "discount_rate", "0", "discount_amount", "0.00", "purchase_expense", "0.00",
                "purchase_remark", "开业备货", "status", "1", "check_status", "1", "admin_id", a, "create_time", yesterday,
                "create_user_id", a, "operate_user_id", a, "dept_id", "2", "first_pay", "1000.00", "deposit", "1000.00",
                "collection_pay_id", "", "operate_id", a, "operate_name", "王建农", "goods_amount", "1200.00", "check_user_id", a,
                "is_show", "1", "account_type_id", "1", "debt_left", "200.00",
                "goods", list(row("purchase_goods_id", "1", "instock_goods_id", "1", "purchase_plan_goods_id", "", "goods_id", "3",
                        "store_id", a, "sku_id", "3", "goods_price", "120.00", "goods_number", "10", "goods_discount_rate", "0",
                        "goods_discount_amount", "0", "purchase_goods_amount", "1200.00", "admin_id", a, "is_show", "1",
                        "sku_name", "三元复合肥 15-15-15 50kg", "sub_name", "", "main_name", "袋", "production_date", "",
                        "product_sn", "", "product_sn_remark", "", "goods_type", "11", "parent_id", "", "mult_unit_type", "0",
                        "batch_number", "", "unit_id", unitId(a, "袋"))));
        add("purchases", "purchase_id", purchase);

        JSONObject feed = find("goods", "sku_id", "7");
        JSONObject order = row("order_id", "", "shop_id", a, "admin_id", a, "order_erp_sn", Reply.sn("XS", next("order_sn")),
                "order_platform_sn", "P" + yesterday + "01", "order_amount", "120.00", "pay_code", "shezhang", "pay_name", "赊账",
                "customer_id", li.getString("member_id"), "customer_name", "李四", "mobile", "13900000002", "cashier_id", "1",
                "create_time", String.valueOf(yesterday), "pay_time", String.valueOf(yesterday), "status", "1", "type", "1",
                "arrears", "50.00", "debt_left", "50.00", "balance", "0", "abstain_amount", "0.00", "discount_amount", "0.00",
                "is_have_pint", "0", "pay_point", "0", "point_amount", "0.00", "note", "", "gathering_type", "0",
                "this_times_amount", "70.00", "collection_pay_id", "", "from_type", "1", "group", new JSONArray(),
                "goods", list(row("order_goods_id", "", "goods_id", "7", "sku_id", "7", "sku_name", feed.getString("sku_name"),
                        "price", "120.00", "original_price", "120.00", "goods_discount_rate", "100", "cost_price", "95.00",
                        "number", 1, "cat_id", "130101", "batch_number", "", "goods_type", "13", "comb_prod_id", "0",
                        "unit_name", "袋", "ratio", "1", "sale_money", "120.00", "admin_id", a, "cashier_id", "1",
                        "buy_number", "1", "is_no_barcode", "0", "return_num", "0", "goodscode", new JSONArray())));
        JSONObject saved = add("orders", "order_id", order);
        for (Object g : saved.getJSONArray("goods")) {
            ((JSONObject) g).put("order_goods_id", String.valueOf(next("order_goods")));
            ((JSONObject) g).put("order_id", saved.getString("order_id"));
        }

        add("recipes", "chufang_id", row("chufang_id", "", "kind", "pesticide", "admin_id", a, "chufang_sn", "CF20240001",
                "chufang_name", "小麦蚜虫防治", "goods_name", "小麦", "bch", "蚜虫", "mianji", "10亩", "syff", "兑水喷雾",
                "zysx", "避开高温时段施药，安全间隔期14天", "if_sycn", "0",
                "items", list(row("sku_id", "2", "number", "2", "shijian", "发生初期", "xishi", "1000倍", "yongliang", "20克/亩",
                        "yongfa", "喷雾", "xiuyaoqi", "14天"), row("sku_id", "1", "number", "1", "shijian", "发生盛期",
                        "xishi", "1500倍", "yongliang", "30毫升/亩", "yongfa", "喷雾", "xiuyaoqi", "14天"))));
        add("recipes", "chufang_id", row("chufang_id", "", "kind", "animal", "admin_id", a, "chufang_sn", "SCF20240001",
                "chufang_name", "育肥猪呼吸道感染", "name", "李四养殖场", "pinzhong", "猪", "riling", "90", "tizhong", "60kg",
                "shuliang", "10", "zhengduan", "呼吸道感染", "yisheng", "刘兽医", "if_sycn", "0",
                "items", list(row("sku_id", "8", "number", "2", "yongliang", "每升水0.2克", "yongfa", "混饮", "xiuyaoqi", "7天"))));

        add("traces", "id", row("id", "", "type", "1", "admin_id", a, "goodscode", "10920081234000010001",
                "djzh", "PD20081234", "sku_name", "高效氯氰菊酯乳油 100ml", "sale_time", yesterday, "buy_name", "张三",
                "buy_tel", "13900000001", "buy_idcard", "370112199001010011", "buy_address", "山东省济南市历城区王舍人街道",
                "zw", "棉花", "shijian", "棉铃虫卵孵盛期", "xishi", "1500倍"));

        add("op_customers", "customer_id", row("customer_id", "", "erp_admin_id", a, "tel", "13800138000",
                "company_info", list(row("customer_company_id", 1, "company_name", "绿禾农资供应链有限公司")),
                "address_list", list(row("address_id", 1, "customer_id", 1, "business_scope_id", 1, "consignee", "王建农",
                        "mobile", "13800138000", "tel", "0531-88888888", "address_name", "山东省济南市历城区",
                        "address_detail", "农资市场12号", "region_name", "历城区"))));
        add("op_deliveries", "delivery_id", row("delivery_id", "", "customer_id", "1", "delivery_sn", "FH" + Reply.date(yesterday, "yyyyMMdd") + "0001",
                "company_name", "绿禾农资供应链有限公司", "consignee", "王建农", "tel", "13800138000",
                "address", "山东省济南市历城区农资市场12号", "send_time", yesterday, "order_saleman_remark", "春耕备货",
                "shipping_name", "德邦物流", "express_sn", "DPK000000001",
                "delivery_goods", list(row("goods_name", "三元复合肥 15-15-15 50kg", "ratio", 1, "unit_name", "袋",
                        "sale_price", "118.00", "send_number", "20"))));
    }

    public String unitId(String adminId, String name) {
        for (JSONObject u : rows("units", adminId)) {
            if (name.equals(u.getString("info"))) {
                return u.getString("id");
            }
        }
        return add("units", "id", row("id", "", "info", name, "admin_id", adminId)).getString("id");
    }

    private void goods(String a, String name, String type, String cat, String barcode, double price, double member,
                       double cost, double wholesale, String unit, double stock, double warn, JSONObject extra) {
        JSONObject g = row("sku_id", "", "goods_id", "", "sku_name", name, "sku_barcode", barcode,
                "goods_price", money(price), "member_price", money(member), "member_rebate", "0",
                "cost_price", money(cost), "wholesale_price", money(wholesale), "is_enable", "1", "is_putaway", "0",
                "cat_id", cat, "valuation_type", "1", "phonetic_alphabet", "", "goods_images", "",
                "goods_number", Reply.num(stock), "min_warn", Reply.num(warn), "unit_id", unitId(a, unit), "unit_name", unit,
                "goods_type", type, "djzh", "", "dx", "", "jx", "", "zhl", "", "scqy", "", "is_limit", "0", "ban_range", "",
                "is_forbid", "0", "recall_status", "0", "constituent", "", "licence_code", "", "semen_url", "", "remark", "",
                "scrq", "", "ph", "", "guige", "", "shelf_life", "", "is_delete", "0", "admin_id", a, "store_id", a,
                "units", new JSONArray());
        if (extra != null) {
            g.putAll(extra);
        }
        add("goods", "sku_id", g);
        g.put("goods_id", g.getString("sku_id"));
    }

    private JSONObject member(String a, String name, String mobile, String sex, String rank, int points, String regionCode,
                              String province, String city, String region) {
        return row("member_id", "", "shop_id", a, "admin_id", a, "user_name", name, "rank_id", rank,
                "sex", sex, "mobile", mobile, "stores_id", a, "member_sn", String.format("M%06d", next("member_sn")),
                "id_card", "", "birthday", "", "province", province, "city", city, "region", region, "region_code", regionCode,
                "address", "王舍人街道", "times_card", "0", "times_card_count", "0", "activation_date", String.valueOf(now()),
                "pay_point", String.valueOf(points), "user_money", "0.00", "account_balance", 0, "status", "1",
                "is_update_mobile", 0, "online_status", 1, "phonetic_alphabet", "");
    }

    private void seedCategories() {
        String[][] cats = {
                {"10", "0", "农药"}, {"1001", "10", "杀虫剂"}, {"100101", "1001", "新烟碱类"}, {"100102", "1001", "菊酯类"},
                {"1002", "10", "杀菌剂"}, {"100201", "1002", "三唑类"}, {"1003", "10", "除草剂"}, {"100301", "1003", "草甘膦类"},
                {"11", "0", "肥料"}, {"1101", "11", "化肥"}, {"110101", "1101", "复合肥"}, {"110102", "1101", "氮肥"},
                {"1102", "11", "有机肥"}, {"110201", "1102", "生物有机肥"},
                {"12", "0", "种子"}, {"1201", "12", "粮食作物"}, {"120101", "1201", "玉米"}, {"120102", "1201", "小麦"},
                {"1202", "12", "蔬菜"}, {"120201", "1202", "番茄"},
                {"13", "0", "饲料"}, {"1301", "13", "配合饲料"}, {"130101", "1301", "猪饲料"}, {"130102", "1301", "禽饲料"},
                {"17", "0", "兽药"}, {"1701", "17", "化学药品"}, {"170101", "1701", "抗生素"}, {"1702", "17", "中兽药"},
                {"170201", "1702", "散剂"},
                {"16", "0", "其他"}, {"1601", "16", "农机具"}, {"160101", "1601", "喷雾器"}};
        for (String[] c : cats) {
            add("categories", null, row("id", c[0], "parent_id", c[1], "name", c[2]));
        }
    }

    /** The national registration libraries the code look-ups and the public query search. */
    private void seedLibraries() {
        add("lib_pesticide", "id", pesticide("PD20081234", "高效氯氰菊酯", "杀虫剂", "中等毒", "乳油", "4.5%", "高效氯氰菊酯",
                "山东绿丰农药有限公司", "100102", "6920000000011", "棉花", "棉铃虫"));
        add("lib_pesticide", "id", pesticide("PD20121234", "吡虫啉", "杀虫剂", "低毒", "可湿性粉剂", "10%", "吡虫啉",
                "河北禾田化工有限公司", "100101", "6920000000028", "小麦", "蚜虫"));
        add("lib_pesticide", "id", pesticide("PD20150001", "苯醚甲环唑", "杀菌剂", "低毒", "水分散粒剂", "10%", "苯醚甲环唑",
                "江苏丰登作物保护股份有限公司", "100201", "6920000001001", "番茄", "早疫病"));
        add("lib_animal", "id", animal("兽药字(2019)150011234", "阿莫西林可溶性粉", "粉剂", "处方药", "齐鲁动物保健品有限公司",
                "170101", "81234567890123450001", "100g/袋"));
        add("lib_animal", "id", animal("兽药字(2020)150025678", "氟苯尼考粉", "粉剂", "处方药", "河北远征药业有限公司",
                "170101", "81234567890123450002", "100g/袋"));
        add("lib_manure", "id", manure("鲁农肥(2019)准字1234", "三元复合肥", "复合肥料", "山东金沃肥业有限公司", "110101",
                "N-P2O5-K2O:15-15-15", "GB/T 15063-2020", "6920000000035", "50kg"));
        add("lib_manure", "id", manure("微生物肥(2021)准字9999", "复合微生物肥料", "微生物肥料", "临沂沃土生物科技有限公司", "110201",
                "有效活菌数≥0.2亿/g", "NY/T 798-2015", "6920000001002", "40kg"));
        String[][] initials = {{"lib_pesticide", "GXLQJZ", "BCL", "BMJHZ"}, {"lib_animal", "AMXLKRXF", "FBNKF"},
                {"lib_manure", "SYFHF", "FHWSWFL"}};
        for (String[] t : initials) {
            for (int i = 1; i < t.length; i++) {
                table(t[0]).get(i - 1).put("phonetic_alphabet", t[i]);
            }
        }
        add("lib_seed", "id", row("id", "", "djzh", "国审玉20000009", "VarietyName", "郑单958", "phonetic_alphabet", "ZD958",
                "cats", list(row("cat_id", 120101, "cat_name", "玉米")),
                "companies", list(row("id", 1, "ApplyCompanyName", "河南秋乐种业科技股份有限公司"),
                        row("id", 2, "ApplyCompanyName", "北京德农种业有限公司")),
                "sku_barcode", "6920000000059", "request_path", pagePath("国审玉20000009")));
        add("lib_seed", "id", row("id", "", "djzh", "国审玉20170001", "VarietyName", "登海605", "phonetic_alphabet", "DH605",
                "cats", list(row("cat_id", 120101, "cat_name", "玉米")),
                "companies", list(row("id", 1, "ApplyCompanyName", "山东登海种业股份有限公司")),
                "sku_barcode", "6920000001003", "request_path", pagePath("国审玉20170001")));
    }

    private JSONObject pesticide(String djzh, String djmc, String nylb, String dx, String jx, String zhl, String yxcf,
                                 String scqy, String cat, String barcode, String zw, String fzdx) {
        return row("id", "", "djzh", djzh, "djmc", djmc, "nylb", nylb, "dx", dx, "jx", jx, "zhl", zhl, "yxcf", yxcf,
                "yxcfhl", zhl, "yxcfyyl", "", "scqy", scqy, "scxkz", "农药生许(鲁)0001", "cat_id", cat, "sku_barcode", barcode,
                "encode", barcode, "phonetic_alphabet", "", "company_id", "1", "overtop", "0", "is_delete", "0", "bz", "",
                "gj", "中国", "country", "中国", "date_start", "2018-01-01", "date_end", "2028-01-01", "ban_range", "",
                "is_limit", "0", "is_forbid", "0", "compared", "0", "recall_status", "0", "zw", zw, "fzdx", fzdx,
                "ssbf", "喷雾", "source", "1", "contacts", "张经理", "tel", "0531-80000000", "address", "山东省济南市",
                "sku_info", list(row("id", "1", "encode", barcode, "sku_name", "100ml")),
                "request_path", pagePath(djzh));
    }

    private JSONObject animal(String pzwh, String name, String jx, String yplx, String scqy, String cat, String zsm, String spec) {
        return row("id", "", "djzh", pzwh, "pzwh", pzwh, "djmc", name, "cpname", name, "jx", jx, "jxname", jx,
                "yplx", yplx, "yplxname", yplx, "cat_id", cat, "goodscode", zsm, "zsm", zsm, "encode", zsm,
                "batch_number", "20240101", "ph", "20240101", "scrq", "2024-01-01", "yxq", "24个月", "minunit", "袋",
                "minpackunit", "袋", "mintagunit", "袋", "tagratio", "1", "tmjb", "1", "cxcs", "0", "scqy", scqy,
                "qyname", scqy, "specification", spec, "phonetic_alphabet", "", "sku_info", list(row("sku_name", spec)),
                "request_path", pagePath(zsm));
    }

    private JSONObject manure(String djzh, String name, String cate, String company, String cat, String zhl, String zxbz,
                              String encode, String weight) {
        return row("id", "", "djzh", djzh, "goods_name", name, "comm_name", name, "djmc", name, "sku_name", name + " " + weight,
                "cate_name", cate, "company", company, "scqy", company, "cat_id", cat, "encode", encode, "unit", "袋",
                "is_delete", "0", "zhl", zhl, "weight", weight, "jx", "颗粒", "is_green", "0", "zxbz", zxbz,
                "djzw", "小麦、玉米", "phonetic_alphabet", "",
                "sku_info", list(row("id", "1", "encode", encode, "fertilizer_id", "1", "sku_name", weight, "add_time", "",
                        "status", "1", "is_green", "0", "unit", "袋")),
                "request_path", pagePath(djzh));
    }

    /** Path of the registration page of a code (SearchApi.page). */
    static String pagePath(String code) {
        try {
            return "/search/page?code=" + URLEncoder.encode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seedRegions() {
        String[][] regions = {
                {"370000000000", "0", "山东省"}, {"370100000000", "370000000000", "济南市"},
                {"370112000000", "370100000000", "历城区"}, {"370112001000", "370112000000", "王舍人街道"},
                {"370112001001", "370112001000", "王舍人村"}, {"370112001002", "370112001000", "冷水沟村"},
                {"370112002000", "370112000000", "港沟街道"}, {"370112002001", "370112002000", "港沟村"},
                {"370300000000", "370000000000", "淄博市"}, {"370303000000", "370300000000", "张店区"},
                {"370303001000", "370303000000", "车站街道"}, {"370303001001", "370303001000", "车站村"},
                {"130000000000", "0", "河北省"}, {"130100000000", "130000000000", "石家庄市"},
                {"130102000000", "130100000000", "长安区"}, {"130102001000", "130102000000", "建北街道"},
                {"130102001001", "130102001000", "建北村"}};
        for (String[] r : regions) {
            add("regions", null, row("region_code", r[0], "parent_code", r[1], "region_name", r[2]));
        }
    }

    private void seedMall() {
        String[][] items = {
                {"草甘膦水剂 1000ml", "10", "28.00"}, {"多菌灵可湿性粉剂 500g", "10", "15.00"},
                {"阿维菌素乳油 200ml", "10", "18.50"}, {"苯醚甲环唑水分散粒剂 10g", "10", "6.80"},
                {"硫酸钾复合肥 50kg", "11", "165.00"}, {"磷酸二铵 50kg", "11", "178.00"},
                {"水溶肥 10kg", "11", "96.00"}, {"登海605 玉米种子 1kg", "12", "42.00"},
                {"济麦22 小麦种子 25kg", "12", "95.00"}, {"蛋鸡配合饲料 40kg", "13", "132.00"},
                {"电动喷雾器 18L", "16", "260.00"}, {"遮阳网 6针 100㎡", "16", "120.00"}};
        int i = 0;
        for (String[] it : items) {
            i++;
            add("mall_goods", "sku_id", row("sku_id", String.valueOf(5000 + i), "goods_id", String.valueOf(500 + i),
                    "sku_name", it[0], "sku_number_version", "1", "sku_image", "", "sku_images", new JSONArray(),
                    "spec_names", "", "spec_ids", "", "spec_vids", "", "goods_sn", "JN" + (5000 + i), "goods_stockcode", "",
                    "goods_barcode", "69300000000" + String.format("%02d", i), "goods_price", it[2], "mobile_price", it[2],
                    "cat_id", it[1], "member_type", "0", "member_value", "", "mobile_desc", "", "pc_desc", "", "is_enable", "1",
                    "is_spu", "0", "warn_number", "10", "goods_number", "999", "goods_weight", "", "goods_volume", "",
                    "market_price", it[2], "shop_id", "1"));
        }
    }
}
