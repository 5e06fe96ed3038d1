// Stand-in for the shop's backend (not the real server): goods, categories, goods groups, the
// stock list, the add-goods forms' initialisation lists and registration-code look-ups, and
// adding goods of the six kinds.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.Reply.isEmpty;
import static backend.Reply.list;
import static backend.Reply.money;
import static backend.Reply.row;
import static backend.Reply.str;
import static backend.Reply.toDouble;

public final class GoodsApi {

    /** Rows per page of the goods list. */
    static final int GOODS_PAGE = 20;
    /** Add-goods form type (1 veterinary, 2 pesticide, 3 manure, 4 fodder, 5 seed, 6 other) -> goods type code. */
    private static final String[] KIND_OF_FORM = {"", "17", "10", "11", "13", "12", "16"};

    private GoodsApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/category/get-category-list-by-mobile", GoodsApi::categories);
        s.route("/mobile/goods/get-sku-list", GoodsApi::skuList);
        s.route("/shop/goods/goods-group-list", GoodsApi::groups);
        s.route("/mobile/stock/get-stock-list", GoodsApi::stockList);
        s.route("/mobile/goods/initialization-pesticides", GoodsApi::init);
        s.route("/mobile/goods/select-code", GoodsApi::selectPesticide);
        s.route("/mobile/goods/select-animal-code", GoodsApi::selectAnimal);
        s.route("/mobile/goods/select-manure-code", GoodsApi::selectManure);
        s.route("/mobile/goods/select-semen-code", GoodsApi::selectSeed);
        s.route("/mobile/goods/add-animal-goods", req -> addGoods(req, 1));
        s.route("/mobile/goods/add-goods", req -> addGoods(req, 2));
        s.route("/mobile/goods/add-manure-goods", req -> addGoods(req, 3));
        s.route("/mobile/goods/add-fodder-goods", req -> addGoods(req, 4));
        s.route("/mobile/goods/add-semen-goods", req -> addGoods(req, 5));
        s.route("/mobile/goods/add-other-goods", req -> addGoods(req, 6));
    }

    // ---- shared goods helpers (orders, purchases, stocktakes use them too) ----

    public static JSONObject goods(Req req, Object skuId) {
        return req.find("goods", "sku_id", skuId);
    }

    /** Stock is kept in base units on the goods row. */
    public static void addStock(JSONObject goods, double delta) {
        goods.put("goods_number", Reply.num(goods.getDoubleValue("goods_number") + delta));
    }

    /** Base units in one unit of the given ratio (the box of 20 -> 20). */
    public static double ratioOf(JSONObject goods, String unitIdOrName) {
        for (Object o : goods.getJSONArray("units")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("unit_id").equals(unitIdOrName) || u.getString("unit_name").equals(unitIdOrName)) {
                return toDouble(u.get("ratio"));
            }
        }
        return 1;
    }

    /** The goods as the app's list rows: the base unit first, then one row per bigger unit. */
    public static List<JSONObject> skuRows(JSONObject g) {
        List<JSONObject> rows = new ArrayList<>();
        rows.add(skuRow(g, null));
        for (Object u : g.getJSONArray("units")) {
            rows.add(skuRow(g, (JSONObject) u));
        }
        return rows;
    }

    /** One list row (MainGoodsListModel.DataBean / StoreListModel.DataBean fields). */
    public static JSONObject skuRow(JSONObject g, JSONObject unit) {
        JSONArray units = g.getJSONArray("units");
        String bigName = units.isEmpty() ? "" : units.getJSONObject(0).getString("unit_name");
        JSONObject r = row("sku_id", g.get("sku_id"), "goods_id", g.get("goods_id"), "sku_name", g.get("sku_name"),
                "sku_barcode", unit == null ? g.get("sku_barcode") : unit.get("sku_barcode"),
                "goods_price", unit == null ? g.get("goods_price") : unit.get("goods_price"),
                "cost_price", unit == null ? g.get("cost_price") : unit.get("cost_price"),
                "wholesale_price", unit == null ? g.get("wholesale_price") : unit.get("wholesale_price"),
                "member_price", unit == null ? g.get("member_price") : unit.get("member_price"),
                "member_rebate", g.get("member_rebate"), "is_enable", g.get("is_enable"), "is_putaway", g.get("is_putaway"),
                "cat_id", g.get("cat_id"), "valuation_type", g.get("valuation_type"), "phonetic_alphabet", g.get("phonetic_alphabet"),
                "goods_images", g.get("goods_images"), "goods_number", g.get("goods_number"),
                "ratio", unit == null ? "1" : unit.get("ratio"),
                "unit_name", unit == null ? g.get("unit_name") : unit.get("unit_name"),
                "unit_id", unit == null ? g.get("unit_id") : unit.get("unit_id"),
                "main_name", g.get("unit_name"), "sub_name", bigName,
                "tmp_sku_id", g.get("sku_id") + "_" + (unit == null ? "1" : unit.get("ratio")),
                "single_unit_name", g.get("unit_name"), "single_unit_id", g.get("unit_id"),
                "single_goods_price", g.get("goods_price"), "single_cost_price", g.get("cost_price"),
                "min_warn", g.get("min_warn"), "is_delete", g.get("is_delete"), "store_id", g.get("store_id"),
                "mu_number", muNumber(g), "cost_total", money(g.getDoubleValue("goods_number") * g.getDoubleValue("cost_price")));
        for (String k : new String[]{"is_forbid", "recall_status", "semen_url", "goods_type", "is_limit", "ban_range", "djzh",
                "dx", "jx", "zhl", "scqy", "constituent", "licence_code", "remark", "scrq", "ph"}) {
            r.put(k, g.get(k));
        }
        return r;
    }

    /** Stock in words for multi-unit goods, e.g. "2箱10瓶" for 50 bottles at 20 a box. */
    private static String muNumber(JSONObject g) {
        double stock = g.getDoubleValue("goods_number");
        JSONArray units = g.getJSONArray("units");
        if (units.isEmpty() || stock < 0) {
            return Reply.num(stock) + g.getString("unit_name");
        }
        JSONObject big = units.getJSONObject(0);
        double ratio = toDouble(big.get("ratio"));
        long boxes = (long) Math.floor(stock / ratio);
        return boxes + big.getString("unit_name") + Reply.num(stock - boxes * ratio) + g.getString("unit_name");
    }

    static boolean matches(JSONObject g, String keyword) {
        if (isEmpty(keyword)) {
            return true;
        }
        String k = keyword.trim();
        String upper = k.toUpperCase(Locale.ROOT);
        if (str(g.get("sku_name")).contains(k) || str(g.get("sku_barcode")).equals(k) || str(g.get("sku_barcode")).contains(k)
                || str(g.get("phonetic_alphabet")).toUpperCase(Locale.ROOT).contains(upper)
                || (!isEmpty(g.get("djzh")) && (str(g.get("djzh")).contains(k) || k.contains(str(g.get("djzh")))))) {
            return true;
        }
        for (Object u : g.getJSONArray("units")) {
            if (k.equals(((JSONObject) u).getString("sku_barcode"))) {
                return true;
            }
        }
        return false;
    }

    // ---- categories ----

    static Object categories(Req req) {
        return Reply.ok(children(req.store, "0"));
    }

    private static JSONArray children(Store store, String parent) {
        JSONArray out = new JSONArray();
        for (JSONObject c : store.where("categories", "parent_id", parent)) {
            out.add(row("id", c.get("id"), "name", c.get("name"), "parent_id", c.get("parent_id"),
                    "children", children(store, c.getString("id")), "selected", false, "isExpanding", false));
        }
        return out;
    }

    // ---- goods list ----

    /** condition = {keyword, cat_id, page, is_all, store_id, url_code, ratio}; 20 rows a page. */
    static Object skuList(Req req) {
        JSONObject c = req.jsonParam("condition");
        String keyword = c.getString("keyword");
        String catId = c.getString("cat_id");
        String ratio = c.getString("ratio");
        Set<String> cats = isEmpty(catId) || "0".equals(catId) ? null : req.store.categoryTree(catId);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : req.rows("goods")) {
            if ("1".equals(g.getString("is_delete")) || (c.getIntValue("is_all") == 0 && !"1".equals(g.getString("is_enable")))
                    || (cats != null && !cats.contains(g.getString("cat_id"))) || !matches(g, keyword)) {
                continue;
            }
            for (JSONObject r : skuRows(g)) {
                if (isEmpty(ratio) || ratio.equals(r.getString("ratio"))) {
                    rows.add(r);
                }
            }
        }
        if (rows.isEmpty() && !isEmpty(keyword)) {
            // a look-up by name or code that finds nothing is answered as a failure
            return Reply.fail("没有找到相关商品");
        }
        return Reply.page(rows, Math.max(1, c.getIntValue("page")), GOODS_PAGE);
    }

    // ---- goods groups ----

    static Object groups(Req req) {
        JSONArray data = new JSONArray();
        for (JSONObject grp : req.rows("groups")) {
            data.add(groupRow(req, grp));
        }
        JSONObject o = Reply.ok(data);
        o.put("page", 1);
        o.put("total", 1);
        return o;
    }

    /** GoodsGroupListModel.DataBean: goods = JSON text of the parts, goods_list = their list rows. */
    public static JSONObject groupRow(Req req, JSONObject grp) {
        JSONArray parts = new JSONArray();
        JSONArray partRows = new JSONArray();
        for (Object o : grp.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject g = goods(req, item.get("sku_id"));
            if (g == null) {
                continue;
            }
            parts.add(row("comb_prod_id", grp.get("goods_id"), "sku_name", g.get("sku_name"), "sku_barcode", g.get("sku_barcode"),
                    "original_price", g.get("goods_price"), "valuation_type", 1, "is_times_card", "0", "sku_id", g.get("sku_id"),
                    "sale_money", g.get("goods_price"), "buy_number", item.get("buy_number"), "goods_discount_rate", "100",
                    "real_pay", money(g.getDoubleValue("goods_price") * toDouble(item.get("buy_number"))), "is_no_barcode", 0,
                    "ratio", "1", "unit_name", g.get("unit_name"), "goods_type", g.get("goods_type"), "cat_id", g.get("cat_id"),
                    "member_price", g.get("member_price"), "member_rebate", g.get("member_rebate"),
                    "main_name", g.get("unit_name"), "sub_name", ""));
            partRows.add(skuRow(g, null));
        }
        return row("add_time", str(grp.get("add_time")), "goods_id", grp.get("goods_id"), "group_goods_price", grp.get("group_goods_price"),
                "goods_name", grp.get("goods_name"),
                "goods_list", row("code", 0, "message", "", "page", 1, "total", 1, "data", partRows),
                "is_comb_prod", "1", "goods", JSON.toJSONString(parts), "goods_barcode", grp.get("goods_barcode"),
                "remark", grp.get("remark"), "last_time", str(grp.get("last_time")), "admin_id", grp.get("admin_id"));
    }

    /** GoodsGroupListModel.SubmitBean of a group (its parts as a list), as order lines carry it. */
    public static JSONObject groupSubmit(Req req, JSONObject grp) {
        JSONObject r = groupRow(req, grp);
        r.put("goods", JSON.parseArray(r.getString("goods")));
        return r;
    }

    // ---- stock list ----

    /** condition = {page, keyword, is_putaway, cat_id, is_negative_stock, is_warning, sku_id}; -1 / 0 = no filter. */
    static Object stockList(Req req) {
        JSONObject c = req.jsonParam("condition");
        int putaway = c.containsKey("is_putaway") ? c.getIntValue("is_putaway") : -1;
        String catId = c.getString("cat_id");
        Set<String> cats = isEmpty(catId) || "0".equals(catId) ? null : req.store.categoryTree(catId);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : req.rows("goods")) {
            if ("1".equals(g.getString("is_delete")) || (putaway >= 0 && putaway != g.getIntValue("is_putaway"))
                    || (cats != null && !cats.contains(g.getString("cat_id"))) || !matches(g, c.getString("keyword"))
                    || (!isEmpty(c.getString("sku_id")) && !"0".equals(c.getString("sku_id")) && !c.getString("sku_id").equals(g.getString("sku_id")))) {
                continue;
            }
            all.add(g);
        }
        double cost = 0, num = 0;
        int negative = 0, warning = 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : all) {
            double stock = g.getDoubleValue("goods_number");
            boolean isNegative = stock < 0;
            boolean isWarning = stock >= 0 && stock < g.getDoubleValue("min_warn");
            cost += stock * g.getDoubleValue("cost_price");
            num += stock;
            negative += isNegative ? 1 : 0;
            warning += isWarning ? 1 : 0;
            if ((c.getIntValue("is_negative_stock") == 1 && !isNegative) || (c.getIntValue("is_warning") == 1 && !isWarning)) {
                continue;
            }
            rows.add(skuRow(g, null));
        }
        JSONObject o = Reply.page(rows, Math.max(1, c.getIntValue("page")), 10);
        o.put("cost_total", money(cost));
        o.put("num_total", Reply.num(num));
        o.put("negative_stock_num", String.valueOf(negative));
        o.put("stock_warning_num", String.valueOf(warning));
        return o;
    }

    // ---- add-goods forms ----

    /**
     * Lists for the add-goods forms (goods_type = the kind's code: 17, 10, 11, 13, 12, 16) and for
     * the main screen (no goods_type). categoryInfo holds the categories of that kind; the forms
     * drop the first entry, so it starts with a "请选择" placeholder, except for the seed form (12),
     * which gets the flat {cat_id, parent_id, cat_name} list it builds its tree from.
     */
    static Object init(Req req) {
        String kind = req.param("goods_type");
        if (req.store.category(kind) == null) {
            kind = "";
        }
        JSONArray cats = new JSONArray();
        if (!"12".equals(kind)) {
            cats.add(row("id", 0, "info", "请选择"));
        }
        for (String id : kind.isEmpty() ? allCategoryIds(req.store) : req.store.categoryTree(kind)) {
            JSONObject cat = req.store.category(id);
            if (id.equals(kind)) {
                continue;
            }
            cats.add(row("id", Integer.parseInt(id), "info", cat.get("name"), "cat_id", id,
                    "parent_id", cat.get("parent_id"), "cat_name", cat.get("name")));
        }
        JSONArray units = new JSONArray();
        for (JSONObject u : req.rows("units")) {
            units.add(row("id", u.get("id"), "info", u.get("info")));
        }
        JSONArray suppliers = new JSONArray();
        for (JSONObject sp : req.rows("suppliers")) {
            suppliers.add(row("id", sp.get("supplier_id"), "info", sp.get("supplier_name")));
        }
        JSONArray top = new JSONArray();
        for (JSONObject cat : req.store.where("categories", "parent_id", "0")) {
            top.add(row("id", Integer.parseInt(cat.getString("id")), "info", cat.get("name")));
        }
        return Reply.ok(row("brands", list(row("id", 1, "info", "绿野"), row("id", 2, "info", "金沃")),
                "product_category", top,
                "mult_list", list(row("id", 1, "info", "瓶/箱"), row("id", 2, "info", "袋/件")),
                "units", units,
                "valuation", list(row("id", 1, "info", "计件"), row("id", 2, "info", "称重")),
                "suppliers", suppliers,
                "specs", list(row("id", 1, "info", "100ml"), row("id", 2, "info", "50g"), row("id", 3, "info", "50kg")),
                "categoryInfo", cats));
    }

    private static List<String> allCategoryIds(Store store) {
        List<String> ids = new ArrayList<>();
        for (JSONObject c : store.table("categories")) {
            ids.add(c.getString("id"));
        }
        return ids;
    }

    /** A library entry as the app reads it: request_url made absolute for this request's host. */
    static JSONObject libRow(Req req, JSONObject entry) {
        JSONObject r = entry.clone();
        r.put("request_url", req.baseUrl() + entry.getString("request_path"));
        r.remove("request_path");
        return r;
    }

    /** Finds the library entry whose registration code, barcode or trace code the scanned text holds. */
    static JSONObject lookUp(Req req, String library, String code, String... keys) {
        if (isEmpty(code)) {
            return null;
        }
        String c = code.trim();
        for (JSONObject e : req.store.table(library)) {
            for (String k : keys) {
                String v = e.getString(k);
                if (!isEmpty(v) && (c.equalsIgnoreCase(v) || c.contains(v)
                        || c.equals(req.baseUrl() + e.getString("request_path")))) {
                    return e;
                }
            }
        }
        return null;
    }

    static Object selectPesticide(Req req) {
        JSONObject e = lookUp(req, "lib_pesticide", req.param("url_code"), "djzh", "sku_barcode", "encode");
        return e == null ? Reply.fail("未查询到该农药登记信息，请核对登记证号") : Reply.ok(libRow(req, e));
    }

    static Object selectAnimal(Req req) {
        JSONObject e = lookUp(req, "lib_animal", req.param("animal_url"), "zsm", "djzh", "encode");
        return e == null ? Reply.fail("未查询到该兽药信息，请核对追溯码") : Reply.ok(libRow(req, e));
    }

    static Object selectManure(Req req) {
        JSONObject e = lookUp(req, "lib_manure", req.param("manure_code"), "djzh", "encode");
        return e == null ? Reply.fail("未查询到该肥料登记信息，请核对登记证号") : Reply.ok(libRow(req, e));
    }

    /**
     * Seed look-up in three steps on one path: djzh alone gives the categories, djzh + cat_id the
     * variety and the licensed companies, djzh + cat_id + scqy (company id) the goods data.
     */
    static Object selectSeed(Req req) {
        JSONObject e = lookUp(req, "lib_seed", req.param("djzh"), "djzh");
        if (e == null) {
            return Reply.failData("未查询到该品种审定信息，请核对审定编号");
        }
        if (!req.has("cat_id")) {
            return Reply.ok(row("cat_data", e.get("cats")));
        }
        JSONObject cat = null;
        for (Object o : e.getJSONArray("cats")) {
            if (((JSONObject) o).getString("cat_id").equals(req.param("cat_id"))) {
                cat = (JSONObject) o;
            }
        }
        if (cat == null) {
            return Reply.failData("该品种不属于所选分类");
        }
        if (!req.has("scqy")) {
            return Reply.ok(row("pesticide_id", Integer.parseInt(e.getString("id")), "VarietyName", e.get("VarietyName"),
                    "RegistrationNo", e.get("djzh"), "semenLicenceNoList", e.get("companies")));
        }
        JSONObject company = null;
        for (Object o : e.getJSONArray("companies")) {
            if (((JSONObject) o).getString("id").equals(req.param("scqy"))) {
                company = (JSONObject) o;
            }
        }
        if (company == null) {
            return Reply.fail("未查询到该生产经营企业");
        }
        String url = req.baseUrl() + e.getString("request_path");
        return Reply.ok(row("scqy", company.get("ApplyCompanyName"), "scqy_id", company.get("id"),
                "pesticide_id", Integer.parseInt(e.getString("id")), "cat_id", cat.get("cat_id"), "cat_name", cat.get("cat_name"),
                "djmc", e.get("VarietyName"), "operation_type", 2, "sku_barcode", e.get("sku_barcode"),
                "RegistrationNo", e.get("djzh"), "phonetic_alphabet", e.get("phonetic_alphabet"), "request_url", url,
                "semen_sku", list(row("id", "1", "create_time", "", "pesticide_sku_code_id", "1", "update_time", "",
                        "status", "1", "encode", e.get("sku_barcode"), "semen_id", e.get("id"),
                        "semen_licence_name", company.get("ApplyCompanyName"), "sku_name", "1kg", "semen_url", url,
                        "operation_type", "2"))));
    }

    /**
     * Adds goods of one kind. Single unit, or (unit_type_switch=1) a base unit plus the bigger
     * unit of mult_info [{unit_kind, unit, number (base units in it), goods_price, ...}]. The
     * answer lists the new rows: [big, base] for two units, [base] otherwise. Stock starts at 0.
     */
    static Object addGoods(Req req, int form) {
        String name = req.param("goods_name");
        if (name.isEmpty()) {
            return Reply.fail("请填写商品名称");
        }
        String catId = req.param("cat_id");
        if (req.store.category(catId) == null) {
            catId = req.param("select_cat_id");
        }
        if (req.store.category(catId) == null) {
            return Reply.fail("请选择商品分类");
        }
        if (req.param("goods_price").isEmpty() || req.dbl("goods_price") < 0) {
            return Reply.fail("请填写正确的售价");
        }
        if (form == 2 && "高毒".equals(req.param("dx")) && req.param("licence_code").isEmpty()) {
            return Reply.fail("添加高毒农药必须填写限制使用农药经营许可证号");
        }
        String adminId = req.adminId();
        JSONArray mult = new JSONArray();
        if (req.intParam("unit_type_switch", 0) == 1) {
            Object m = req.jsonValue("mult_info");
            if (!(m instanceof JSONArray) || ((JSONArray) m).size() < 2) {
                return Reply.fail("请填写多单位信息");
            }
            mult = (JSONArray) m;
        }
        JSONObject base = mult.isEmpty() ? null : mult.getJSONObject(0);
        String unitName = base != null ? unitName(req, base.getString("unit")) : unitName(req, req.param("unit_id"));
        if (unitName.isEmpty()) {
            return Reply.fail("请选择计量单位");
        }
        String barcode = req.param("sku_barcode");
        if (barcode.isEmpty()) {
            barcode = String.format("2%012d", Integer.parseInt(adminId) * 1000000L + req.store.next("barcode"));
        }
        if (barcodeUsed(req, barcode)) {
            return Reply.fail("条码 " + barcode + " 已被其他商品使用");
        }
        String type = req.param("goods_type");
        if (isEmpty(type) || req.store.category(type) == null) {
            type = KIND_OF_FORM[form];
        }
        String scqy = req.param("scqy");
        JSONObject seed = form == 5 && req.intParam("operation_type", 2) == 1 ? lookUp(req, "lib_seed", req.param("djzh"), "djzh") : null;
        for (Object o : seed == null ? new JSONArray() : seed.getJSONArray("companies")) {
            if (((JSONObject) o).getString("id").equals(scqy)) {
                scqy = ((JSONObject) o).getString("ApplyCompanyName"); // the look-up sends the company id; the name is stored
            }
        }
        double price = req.dbl("goods_price");
        JSONObject g = row("sku_id", "", "goods_id", "", "sku_name", name, "sku_barcode", barcode,
                "goods_price", money(price), "member_price", money(req.param("member_price").isEmpty() || req.dbl("member_price") <= 0 ? price : req.dbl("member_price")),
                "member_rebate", "0", "cost_price", money(req.dbl("cost_price")),
                "wholesale_price", money(req.dbl("wholesale_price") > 0 ? req.dbl("wholesale_price") : price),
                "is_enable", "1", "is_putaway", "0", "cat_id", catId, "valuation_type", "1",
                "phonetic_alphabet", req.param("phonetic_alphabet"), "goods_images", "", "goods_number", "0",
                "min_warn", Reply.num(req.dbl("min_warn")), "unit_id", req.store.unitId(adminId, unitName), "unit_name", unitName,
                "goods_type", type, "djzh", req.param("djzh"), "dx", req.param("dx"), "jx", req.param("jx"),
                "zhl", req.param("zhl"), "scqy", scqy, "is_limit", "是".equals(req.param("is_limit")) ? "1" : "0",
                "ban_range", "", "is_forbid", "0", "recall_status", "0", "constituent", req.param("constituent"),
                "licence_code", req.param("licence_code"), "semen_url", req.param("semen_url"), "remark", "",
                "scrq", "", "ph", "", "guige", req.param("guige"), "shelf_life", req.param("shelf_life"),
                "shelf_life_warn_days", req.param("shelf_life_warn_days"), "pesticide_id", req.param("pesticide_id"),
                "request_url", req.param("request_url"), "yplx", req.param("yplx"), "zxbz", req.param("zxbz"),
                "is_delete", "0", "admin_id", adminId, "store_id", adminId, "units", new JSONArray());
        if (base != null) {
            g.put("goods_price", money(toDouble(base.get("goods_price"))));
            g.put("cost_price", money(toDouble(base.get("cost_price"))));
            JSONObject big = mult.getJSONObject(1);
            double ratio = toDouble(big.get("number"));
            String bigName = unitName(req, big.getString("unit"));
            if (ratio <= 1 || bigName.isEmpty()) {
                return Reply.fail("副单位换算数量须大于1");
            }
            String bigCode = isEmpty(big.get("sku_barcode")) ? barcode + "1" : big.getString("sku_barcode");
            g.getJSONArray("units").add(row("unit_id", req.store.unitId(adminId, bigName), "unit_name", bigName,
                    "ratio", Reply.num(ratio), "goods_price", money(toDouble(big.get("goods_price"))),
                    "member_price", money(toDouble(big.get("goods_price"))), "cost_price", money(toDouble(big.get("cost_price"))),
                    "wholesale_price", money(toDouble(big.get("goods_price"))), "sku_barcode", bigCode));
        }
        req.store.add("goods", "sku_id", g);
        g.put("goods_id", g.getString("sku_id"));
        List<JSONObject> rows = skuRows(g);
        JSONArray data = new JSONArray();
        if (rows.size() > 1) {
            data.add(rows.get(1));
        }
        data.add(rows.get(0));
        return Reply.ok(data, "添加成功");
    }

    /** A unit given by id or by name (an unknown name becomes a new unit of the shop). */
    private static String unitName(Req req, String idOrName) {
        if (isEmpty(idOrName)) {
            return "";
        }
        for (JSONObject u : req.rows("units")) {
            if (u.getString("id").equals(idOrName) || u.getString("info").equals(idOrName)) {
                return u.getString("info");
            }
        }
        return idOrName.matches("\\d+") ? "" : idOrName;
    }

    private static boolean barcodeUsed(Req req, String barcode) {
        for (JSONObject g : req.rows("goods")) {
            if (barcode.equals(g.getString("sku_barcode"))) {
                return true;
            }
            for (Object u : g.getJSONArray("units")) {
                if (barcode.equals(((JSONObject) u).getString("sku_barcode"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
