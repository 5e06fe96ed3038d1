// Stand-in for the shop's backend (not the real server): the shop's pesticide and veterinary
// prescriptions (处方), searched by keyword.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.Reply.row;
import static backend.Reply.str;

/**
 * Each prescription answers "goods" as JSON text of its lines ({sku_id, ratio, unit_name,
 * goods_name, is_delete, number, shijian, xishi, yongliang, yongfa, xiuyaoqi}) and "goods_list"
 * as the goods' list rows, as RecipeResponseModel / VeterinaryRecipeModel read them.
 */
public final class RecipeApi {

    private RecipeApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/order/get-chufang-list", req -> recipes(req, "pesticide"));
        s.route("/shop/order/get-chufang-animal-list", req -> recipes(req, "animal"));
    }

    static Object recipes(Req req, String kind) {
        String k = req.param("keyword");
        JSONArray data = new JSONArray();
        for (JSONObject r : req.rows("recipes")) {
            if (!kind.equals(r.getString("kind"))) {
                continue;
            }
            if (!(Reply.like(r.get("chufang_name"), k) || Reply.like(r.get("chufang_sn"), k) || Reply.like(r.get("goods_name"), k)
                    || Reply.like(r.get("bch"), k) || Reply.like(r.get("zhengduan"), k) || Reply.like(r.get("name"), k))) {
                continue;
            }
            data.add(recipeRow(req, r));
        }
        JSONObject o = Reply.ok(data);
        o.put("page", 1);
        o.put("total", 1);
        return o;
    }

    private static JSONObject recipeRow(Req req, JSONObject r) {
        JSONObject out = r.clone();
        out.remove("items");
        out.remove("kind");
        out.remove("admin_id");
        JSONArray lines = new JSONArray();
        JSONArray goodsRows = new JSONArray();
        for (Object o : r.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject g = GoodsApi.goods(req, item.get("sku_id"));
            if (g == null) {
                continue;
            }
            JSONObject line = row("sku_id", g.get("sku_id"), "ratio", "1", "unit_name", g.get("unit_name"),
                    "max_unit_name", g.get("unit_name"), "min_unit_name", g.get("unit_name"), "goods_name", g.get("sku_name"),
                    "is_delete", "1".equals(g.getString("is_delete")) ? "1" : "0", "number", str(item.get("number")));
            for (String key : new String[]{"shijian", "xishi", "yongliang", "yongfa", "xiuyaoqi"}) {
                line.put(key, str(item.get(key)));
            }
            lines.add(line);
            goodsRows.add(GoodsApi.skuRow(g, null));
        }
        out.put("goods", JSON.toJSONString(lines));
        out.put("goods_list", row("code", 0, "message", "", "page", 1, "total", 1, "data", goodsRows));
        return out;
    }
}
