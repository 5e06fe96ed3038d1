// Stand-in for the shop's backend (not the real server): one request as the area handlers see
// it (query and form parameters, cookies, the session's merchant) and the answer they set.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters come from the query string and, for form-encoded bodies, from the body; a key may
 * repeat ("qualifications[]"). The session is the ERPSESSID cookie set by the merchant login (or
 * MALLSESSID set by the mall login). A request that carries neither acts for the merchant who
 * logged in last, and before any login for the first (seed) merchant: the app reaches this server
 * under several host names and its cookie store keeps each host's cookies apart.
 */
public class Req {
    public static final String SESSION_COOKIE = "ERPSESSID";
    public static final String MALL_COOKIE = "MALLSESSID";

    public final Store store;
    public final String method;
    public final String path;
    public final byte[] body;
    private final HttpExchange exchange;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> cookies = new LinkedHashMap<>();

    // the answer
    int status = 200;
    String contentType = "application/json;charset=utf-8";
    byte[] out;
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<String> setCookies = new ArrayList<>();

    Req(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getRawPath();
        this.body = readAll(exchange.getRequestBody());
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type").toLowerCase();
        if (body.length > 0 && (type.isEmpty() || type.contains("x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseMultipart(header("Content-Type").substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        for (String h : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
    }

    // ---- parameters ----

    public String param(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
    }

    public List<String> params(String key) {
        List<String> all = new ArrayList<>();
        all.addAll(params.getOrDefault(key, Collections.<String>emptyList()));
        all.addAll(params.getOrDefault(key + "[]", Collections.<String>emptyList()));
        return all;
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    public int intParam(String key, int def) {
        String v = param(key);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key) {
        return Reply.toDouble(param(key));
    }

    /** A parameter holding a JSON object (the app sends "condition" and "param" this way). */
    public JSONObject jsonParam(String key) {
        Object v = jsonValue(key);
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject();
    }

    /** A parameter holding a JSON array; an object is wrapped, or its values taken when keyed. */
    public JSONArray jsonArray(String key) {
        Object v = jsonValue(key);
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        JSONArray a = new JSONArray();
        if (v instanceof JSONObject) {
            a.add(v);
        }
        return a;
    }

    public Object jsonValue(String key) {
        String v = param(key);
        if (v.isEmpty()) {
            return null;
        }
        try {
            return JSON.parse(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    /** http://host:port of this request, for the URLs the answers hand back. */
    public String baseUrl() {
        String host = header("Host");
        if (host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    // ---- session ----

    /** The session of the request's cookie, else that of the latest merchant login. */
    public JSONObject session() {
        JSONObject s = cookieSession();
        if (s == null && store.lastSession != null) {
            s = store.sessions.get(store.lastSession);
        }
        return s;
    }

    private JSONObject cookieSession() {
        JSONObject s = store.sessions.get(Reply.str(cookie(SESSION_COOKIE)));
        return s != null ? s : store.sessions.get(Reply.str(cookie(MALL_COOKIE)));
    }

    /**
     * The merchant (admins row) this request acts for: the cookie's session, else the shop named
     * by a shop_id / shopId parameter, else the latest login, else the seed merchant.
     */
    public JSONObject admin() {
        JSONObject s = cookieSession();
        JSONObject a = null;
        if (s == null) {
            a = store.find("admins", "shop_id", param("shop_id").isEmpty() ? param("shopId") : param("shop_id"));
            s = session();
        }
        if (a == null && s != null) {
            a = store.find("admins", "admin_id", s.getString("admin_id"));
        }
        return a != null ? a : store.table("admins").get(0);
    }

    public String adminId() {
        return admin().getString("admin_id");
    }

    /** The cashier logged in on this session, or the merchant's first cashier. */
    public JSONObject cashier() {
        JSONObject s = session();
        JSONObject c = s == null ? null : store.find("cashiers", "cashier_id", s.getString("cashier_id"));
        if (c == null || !adminId().equals(c.getString("admin_id"))) {
            List<JSONObject> all = store.rows("cashiers", adminId());
            c = all.isEmpty() ? new JSONObject() : all.get(0);
        }
        return c;
    }

    /** Rows of a per-shop table that belong to this request's merchant. */
    public List<JSONObject> rows(String table) {
        return store.rows(table, adminId());
    }

    public JSONObject find(String table, String key, Object value) {
        for (JSONObject r : rows(table)) {
            if (Reply.str(value).equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    // ---- answer ----

    public void setCookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/");
    }

    public void respond(int status, String contentType, byte[] out) {
        this.status = status;
        this.contentType = contentType;
        this.out = out;
    }

    public void header(String name, String value) {
        headers.put(name, value);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> list = params.get(k);
            if (list == null) {
                list = new ArrayList<>();
                params.put(k, list);
            }
            list.add(v);
        }
    }

    /** Text fields of a multipart body (file parts are left to the object store). */
    private void parseMultipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split || part.substring(0, split).contains("filename=")) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            List<String> list = params.get(name);
            if (list == null) {
                list = new ArrayList<>();
                params.put(name, list);
            }
            list.add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
