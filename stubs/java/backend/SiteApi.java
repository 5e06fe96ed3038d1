// Stand-in for the shop's backend (not the real server): the region list of the address picker
// and the small static pieces the answers point to (logo, poster image and page, download page).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static backend.Reply.row;

public final class SiteApi {

    private SiteApi() {
    }

    static void register(BackendServer s) {
        s.route("/site/region-list", SiteApi::regions);
        s.route("/site/logo.png", req -> png(req, new Color(0x2E, 0x9E, 0x5B)));
        s.route("/site/poster.png", req -> png(req, new Color(0xF5, 0xA6, 0x23)));
        s.route("/site/poster-page", req -> page("春耕农资节", "<p>春耕备货季，化肥、种子满减优惠进行中。</p>"));
        s.route("/site/download", req -> page("下载新版本", "<p>请联系客服获取最新版本安装包。</p>"));
    }

    /**
     * Children of parent_code ("0" = provinces), five levels down to villages; data is a list
     * holding one list of {region_code, region_name, parent_code}, as AreaPickerView reads it.
     */
    static Object regions(Req req) {
        String parent = req.param("parent_code").isEmpty() ? "0" : req.param("parent_code");
        JSONArray level = new JSONArray();
        for (JSONObject r : req.store.where("regions", "parent_code", parent)) {
            level.add(row("region_code", r.get("region_code"), "region_name", r.get("region_name"), "parent_code", parent));
        }
        JSONArray data = new JSONArray();
        data.add(level);
        return Reply.ok(data);
    }

    private static Object png(Req req, Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        req.respond(200, "image/png", bos.toByteArray());
        return null;
    }

    /** A plain mobile page. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(Object text) {
        return Reply.str(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
