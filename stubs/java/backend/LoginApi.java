// Stand-in for the shop's backend (not the real server): domain check, app settings, poster,
// merchant and cashier login, shop logo and config, and merchant registration (with a stand-in
// SMS gateway that keeps the codes it "sends" in Store.smsCodes and prints them).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import static backend.Reply.list;
import static backend.Reply.row;

public final class LoginApi {

    private static final Random RANDOM = new Random();

    private LoginApi() {
    }

    static void register(BackendServer s) {
        s.route("/index/index/connect-state", req -> Reply.ok("connected", "连接成功"));
        s.route("/mobile/index/get-app-setting", LoginApi::appSetting);
        s.service("poster.poster/get-poster-info", LoginApi::poster);
        s.route("/mobile/admin/validate-admin", LoginApi::merchantLogin);
        s.route("/mobile/shop/get-shop-logo", LoginApi::shopLogo);
        s.route("/mobile/cashier/validate-admin", LoginApi::cashierLogin);
        s.route("/mobile/shop/get-shop-config", LoginApi::shopConfig);
        s.service("index.index/get-qualification-options", LoginApi::qualifications);
        s.suffix("/register/send-sms", LoginApi::sendSms);
        s.service("poster.poster/register", LoginApi::register);
    }

    /** Store.appVersionNumber: an app whose version code is below it is told to update. */
    static Object appSetting(Req req) {
        String base = req.baseUrl();
        return Reply.ok(row("app_type", 1, "app_version", "1.0.0", "app_close_reason", "", "app_force_updating", "0",
                "app_version_number", req.store.appVersionNumber, "app_url", base + "/site/download", "app_update_contents", "1.优化收银流程\n2.修复已知问题",
                "app_guide_map", 0, "app_guide_image", "", "app_button", "", "app_logo", base + "/site/logo.png",
                "app_poster_img", base + "/site/poster.png", "app_poster_url", base + "/site/poster-page",
                "app_poster2_img", base + "/site/poster.png", "app_poster2_url", base + "/site/poster-page"));
    }

    /** data.PosterData.setting is JSON text of [{linkurl, imageurl}], as MainActivity reads it. */
    static Object poster(Req req) {
        String base = req.baseUrl();
        String setting = JSON.toJSONString(list(row("linkurl", base + "/site/poster-page", "imageurl", base + "/site/poster.png")));
        return Reply.ok(row("PosterData", row("type", req.param("type"), "spaceId", req.param("spaceId"), "setting", setting)));
    }

    /** condition = {"name","pwd"}; the merchant logs in with the mobile (or user name) and password. */
    static Object merchantLogin(Req req) {
        JSONObject c = req.jsonParam("condition");
        String name = Reply.str(c.getString("name")).trim();
        String pwd = Reply.str(c.getString("pwd"));
        if (name.isEmpty() || pwd.isEmpty()) {
            return Reply.fail("请输入商户账号和密码");
        }
        JSONObject admin = null;
        for (JSONObject a : req.store.table("admins")) {
            if (name.equals(a.getString("user_name")) || name.equals(a.getString("mobile"))) {
                admin = a;
            }
        }
        if (admin == null) {
            return Reply.fail("商户账号不存在");
        }
        if (!pwd.equals(admin.getString("password"))) {
            return Reply.fail("商户账号或密码错误");
        }
        if (!"1".equals(admin.getString("status"))) {
            return Reply.fail("该商户已停用，请联系客服");
        }
        String token = req.store.newSession(admin.getString("admin_id"));
        req.setCookie(Req.SESSION_COOKIE, token);
        return Reply.ok(row("admin_id", admin.get("admin_id"), "shop_id", admin.getIntValue("shop_id"),
                "shop_name", admin.get("shop_name"), "real_name", admin.get("real_name"), "mobile", admin.get("mobile"),
                "hash_code", admin.get("hash_code"), "logo", req.baseUrl() + admin.getString("logo")), "登录成功");
    }

    static Object shopLogo(Req req) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "");
        o.put("logo", req.baseUrl() + req.admin().getString("logo"));
        return o;
    }

    /**
     * condition = {"name","pwd"}: a cashier of the logged-in merchant (of any merchant when no
     * merchant has logged in yet). The answer carries the session values the app stores.
     */
    static Object cashierLogin(Req req) {
        JSONObject c = req.jsonParam("condition");
        String name = Reply.str(c.getString("name")).trim();
        String pwd = Reply.str(c.getString("pwd"));
        if (name.isEmpty() || pwd.isEmpty()) {
            return Reply.fail("请输入收银员账号和密码");
        }
        JSONObject session = req.session();
        List<JSONObject> candidates = session == null ? req.store.table("cashiers") : req.rows("cashiers");
        JSONObject cashier = null;
        for (JSONObject k : candidates) {
            if (name.equals(k.getString("user_name")) || name.equals(k.getString("cashier_sn"))) {
                cashier = k;
            }
        }
        if (cashier == null) {
            return Reply.fail("收银员账号不存在");
        }
        if (!pwd.equals(cashier.getString("password"))) {
            return Reply.fail("收银员账号或密码错误");
        }
        if (!"1".equals(cashier.getString("status"))) {
            return Reply.fail("该收银员已停用");
        }
        if (session == null) {
            String token = req.store.newSession(cashier.getString("admin_id"));
            req.setCookie(Req.SESSION_COOKIE, token);
            session = req.store.sessions.get(token);
        }
        session.put("cashier_id", cashier.getString("cashier_id"));
        JSONObject admin = req.store.find("admins", "admin_id", cashier.getString("admin_id"));
        JSONObject config = req.store.find("configs", "admin_id", admin.getString("admin_id"));
        return Reply.ok(row("shop_config", row("note_content", config.get("note_content")), "tel", admin.get("mobile"),
                "cashier_id", cashier.getIntValue("cashier_id"), "cashier_status", cashier.get("status"),
                "shop_status", admin.get("status"), "shop_name", admin.get("shop_name"),
                "cashier_name", cashier.get("cashier_name"), "store_id", cashier.getIntValue("store_id"),
                "shop_id", admin.getIntValue("shop_id"), "auth", cashier.get("auth"), "cashier_sn", cashier.get("cashier_sn"),
                "admin_id", admin.get("admin_id"), "order_type", "1"), "登录成功");
    }

    /** ShopConfigModel.DataBean: the shop's settings plus admin_info and the logo. */
    static Object shopConfig(Req req) {
        JSONObject admin = req.admin();
        JSONObject data = req.store.find("configs", "admin_id", admin.getString("admin_id")).clone();
        data.remove("admin_id");
        data.remove("note_content");
        data.put("admin_info", row("admin_id", admin.getIntValue("admin_id"), "status", admin.getIntValue("status"),
                "real_name", admin.get("real_name")));
        data.put("logo", req.baseUrl() + admin.getString("logo"));
        return Reply.ok(data);
    }

    /** data maps option id to name, as RegisterActivity iterates it. */
    static Object qualifications(Req req) {
        return Reply.ok(row("1", "农药经营", "2", "种子经营", "3", "化肥经营", "4", "兽药经营", "5", "饲料经营"));
    }

    private static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    static Object sendSms(Req req) {
        String mobile = req.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (registered(req, mobile)) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        req.store.smsCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
        return Reply.ok(null, "验证码已发送");
    }

    private static boolean registered(Req req, String mobile) {
        for (JSONObject a : req.store.table("admins")) {
            if (mobile.equals(a.getString("mobile")) || mobile.equals(a.getString("user_name"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a merchant whose login is the mobile and the given password; its first cashier
     * logs in with the same mobile and password.
     */
    static Object register(Req req) {
        String mobile = req.param("mobile");
        String pwd = req.param("bright_pwd");
        if (!isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (registered(req, mobile)) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        String code = req.store.smsCodes.get(mobile);
        if (code == null || !code.equals(req.param("sms_captcha"))) {
            return Reply.fail("短信验证码错误");
        }
        if (pwd.length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        List<String> scopes = req.params("qualifications");
        if (scopes.isEmpty()) {
            return Reply.fail("请选择经营范围");
        }
        req.store.smsCodes.remove(mobile);
        String shopName = "农资店" + mobile.substring(7);
        JSONObject admin = req.store.newShop(mobile, pwd, mobile, "店主", shopName, mobile, pwd, "店长");
        admin.put("qualifications", scopes);
        admin.put("source_mark", req.param("source_mark"));
        return Reply.ok(row("url", req.baseUrl() + "/site/poster-page", "admin", admin.getIntValue("admin_id"),
                "save", row("type", "success", "data", list(row("shop_name", shopName, "hash_code", admin.get("hash_code"),
                        "shop_id", admin.getIntValue("shop_id"), "status", 1, "contact_staff", "店主", "contact_mobile", mobile)))),
                "注册成功");
    }
}
