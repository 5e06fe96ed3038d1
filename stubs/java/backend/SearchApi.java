// Stand-in for the shop's backend (not the real server): the public query by code (pesticide,
// veterinary drug, fertiliser, seed registrations), the trace-back search of sold coded goods
// and its detail, and the registration page the answers link to.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import static backend.Reply.isEmpty;
import static backend.Reply.list;
import static backend.Reply.row;
import static backend.Reply.str;

/**
 * Paths (the app's Api builds them): public query GET /search/common?keyword=CODE or
 * /search/common/CODE; trace-back GET /search/retrospect?type=T&keyword=CODE; trace-back detail
 * POST /search/retrospect-detail (admin_id, id, type); page GET /search/page?code=CODE.
 * These answer code 200 on success.
 */
public final class SearchApi {

    private SearchApi() {
    }

    static void register(BackendServer s) {
        s.route("/search/common", SearchApi::common);
        s.prefix("/search/common/", SearchApi::common);
        s.route("/search/retrospect", SearchApi::retrospect);
        s.route("/search/retrospect-detail", SearchApi::retrospectDetail);
        s.route("/search/page", SearchApi::page);
    }

    private static String code(Req req) {
        String code = req.param("keyword");
        if (code.isEmpty() && req.path.startsWith("/search/common/")) {
            try {
                code = URLDecoder.decode(req.path.substring("/search/common/".length()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                code = "";
            }
        }
        return code.replace("\ufeff", "").trim();
    }

    /** type nongyao / shouyao / feiliao / zhongzi with data; no type when nothing matches. */
    static Object common(Req req) {
        String code = code(req);
        JSONObject e = GoodsApi.lookUp(req, "lib_pesticide", code, "djzh", "sku_barcode", "encode");
        String type = "nongyao";
        if (e == null) {
            e = GoodsApi.lookUp(req, "lib_animal", code, "zsm", "djzh", "encode");
            type = "shouyao";
        }
        if (e == null) {
            e = GoodsApi.lookUp(req, "lib_manure", code, "djzh", "encode");
            type = "feiliao";
        }
        if (e == null) {
            e = GoodsApi.lookUp(req, "lib_seed", code, "djzh", "sku_barcode");
            type = "zhongzi";
        }
        if (e == null || code.isEmpty()) {
            JSONObject o = Reply.ok200(null);
            o.put("message", "未查询到相关信息");
            return o;
        }
        JSONObject o = Reply.ok200(GoodsApi.libRow(req, e));
        o.put("type", type);
        o.put("mesage", "查询成功");
        return o;
    }

    /** Sales of coded goods whose trace code or registration code matches keyword. */
    static Object retrospect(Req req) {
        String k = str(req.param("keyword")).replace("\ufeff", "").trim();
        JSONArray data = new JSONArray();
        for (JSONObject t : req.store.table("traces")) {
            if (k.isEmpty() || !(k.equals(t.getString("goodscode")) || k.contains(t.getString("goodscode"))
                    || k.equalsIgnoreCase(t.getString("djzh")))) {
                continue;
            }
            JSONObject lib = req.store.find("lib_pesticide", "djzh", t.get("djzh"));
            JSONObject shop = req.store.find("admins", "admin_id", t.get("admin_id"));
            data.add(row("id", t.getIntValue("id"), "djmc", lib == null ? t.get("sku_name") : lib.get("djmc"), "djzh", t.get("djzh"),
                    "scqy", lib == null ? "" : lib.get("scqy"), "shop_name", shop == null ? "" : shop.get("shop_name"),
                    "sale_time", t.getIntValue("sale_time"), "goodscode", t.get("goodscode"), "buy_name", t.get("buy_name"),
                    "sku_name", t.get("sku_name"), "request_url", lib == null ? "" : req.baseUrl() + lib.getString("request_path"),
                    "date_start", lib == null ? "" : lib.get("date_start"), "date_end", lib == null ? "" : lib.get("date_end")));
        }
        JSONObject o = Reply.ok200(data);
        o.put("type", isEmpty(req.param("type")) ? 1 : req.intParam("type", 1));
        if (data.isEmpty()) {
            o.put("message", "未查询到追溯信息");
        }
        return o;
    }

    /** One trace-back record: the registration, the producer, the seller (shop) and the buyer. */
    static Object retrospectDetail(Req req) {
        JSONObject t = req.store.find("traces", "id", req.param("id"));
        if (t == null) {
            return Reply.fail("未找到该追溯记录");
        }
        JSONObject lib = req.store.find("lib_pesticide", "djzh", t.get("djzh"));
        if (lib == null) {
            lib = new JSONObject();
        }
        JSONObject shop = req.store.find("admins", "admin_id", t.get("admin_id"));
        JSONObject store = req.store.find("stores", "admin_id", t.get("admin_id"));
        JSONObject d = row("djzh", t.get("djzh"), "djmc", str(lib.get("djmc")), "dx", str(lib.get("dx")), "jx", str(lib.get("jx")),
                "nylb", str(lib.get("nylb")), "yxcf", str(lib.get("yxcf")), "yxcfhl", str(lib.get("yxcfhl")),
                "yxcfyyl", str(lib.get("yxcfyyl")), "zhl", str(lib.get("zhl")), "fzdx", str(lib.get("fzdx")),
                "ssbf", str(lib.get("ssbf")), "zw", isEmpty(t.get("zw")) ? str(lib.get("zw")) : t.get("zw"),
                "bz", str(lib.get("bz")), "scqy", str(lib.get("scqy")), "scxkz", str(lib.get("scxkz")),
                "contacts", str(lib.get("contacts")), "tel", str(lib.get("tel")), "address", str(lib.get("address")),
                "date_start", str(lib.get("date_start")), "date_end", str(lib.get("date_end")),
                "request_url", lib.isEmpty() ? "" : req.baseUrl() + lib.getString("request_path"), "goods_code", t.get("goodscode"),
                "real_name", shop == null ? "" : shop.get("shop_name"), "business_contactor", shop == null ? "" : shop.get("real_name"),
                "mobile", shop == null ? "" : shop.get("mobile"), "detail_address", store == null ? "" : store.get("address"),
                "buy_name", t.get("buy_name"), "buy_tel", t.get("buy_tel"), "buy_idcard", t.get("buy_idcard"),
                "buy_address", t.get("buy_address"), "sale_time", t.getIntValue("sale_time"), "shijian", t.get("shijian"),
                "xishi", t.get("xishi"),
                "arr", list(row("fzdx", str(lib.get("fzdx")), "ssbf", str(lib.get("ssbf")), "yxcfyyl", str(lib.get("yxcfyyl")),
                        "zw", str(lib.get("zw")))),
                "arrhl", list(row("yxcf", str(lib.get("yxcf")), "hl", str(lib.get("yxcfhl")))));
        return Reply.ok200(d);
    }

    /** The registration page a result's request_url opens. */
    static Object page(Req req) {
        String code = req.param("code");
        for (String lib : new String[]{"lib_pesticide", "lib_animal", "lib_manure", "lib_seed"}) {
            JSONObject e = GoodsApi.lookUp(req, lib, code, "djzh", "zsm");
            if (e != null) {
                StringBuilder b = new StringBuilder("<table>");
                for (String key : new String[]{"djzh", "djmc", "VarietyName", "nylb", "yplx", "cate_name", "dx", "jx", "zhl",
                        "scqy", "date_start", "date_end", "specification"}) {
                    if (!isEmpty(e.get(key))) {
                        b.append("<tr><td>").append(key).append("</td><td>").append(SiteApi.esc(e.get(key))).append("</td></tr>");
                    }
                }
                return SiteApi.page("登记信息 " + code, b.append("</table>").toString());
            }
        }
        req.status = 404;
        return SiteApi.page("未查询到登记信息", "<p>" + SiteApi.esc(code) + "</p>");
    }
}
