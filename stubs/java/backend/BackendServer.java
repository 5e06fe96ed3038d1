// Stand-in for the shop's backend (not the real server): a small HTTP server on a loopback port
// that answers every path the app calls, from in-memory state (see Store.seed for the data).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests are dispatched by PATH alone, whatever the Host header says: the app reaches this one
 * server as api.localhost, operate.localhost, search.localhost, mall.localhost, ... (all mapped to
 * 127.0.0.1 by the JVM hosts file). "/site/index?service=X" is dispatched by the service value.
 * A path no area serves goes to the object store (OssApi), which is how the Aliyun OSS SDK's
 * "PUT/GET https://BUCKET.ENDPOINT/KEY" requests arrive: path = "/KEY".
 *
 * Start: {@code new BackendServer().start(0)} (0 = a free loopback port; returns the port), or
 * {@code java backend.BackendServer 8080}. Each server holds its own freshly seeded Store.
 */
public class BackendServer {

    /** One endpoint. Returns the JSON answer (or an HTML String), or null when it set req's answer. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> services = new LinkedHashMap<>();
    private final Map<String, Handler> suffixes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Store store = new Store();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        store.seed();
        LoginApi.register(this);
        SiteApi.register(this);
        GoodsApi.register(this);
        MemberApi.register(this);
        OrderApi.register(this);
        FinanceApi.register(this);
        PurchaseApi.register(this);
        StockApi.register(this);
        RecipeApi.register(this);
        SearchApi.register(this);
        MallApi.register(this);
        OperateApi.register(this);
    }

    /** Serves an exact path. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves "/site/index?service=NAME". */
    public void service(String name, Handler handler) {
        services.put(name, handler);
    }

    /** Serves any path ending with the given text (for bases the app's Api class chooses). */
    public void suffix(String tail, Handler handler) {
        suffixes.put(tail, handler);
    }

    /** Serves any path starting with the given text (a code appended to the path). */
    public void prefix(String head, Handler handler) {
        prefixes.put(head, handler);
    }

    public Store store() {
        return store;
    }

    /** The paths this server answers (for the README). */
    public TreeSet<String> paths() {
        TreeSet<String> all = new TreeSet<>(routes.keySet());
        for (String s : services.keySet()) {
            all.add("/site/index?service=" + s);
        }
        for (String s : suffixes.keySet()) {
            all.add("*" + s);
        }
        for (String s : prefixes.keySet()) {
            all.add(s + "*");
        }
        return all;
    }

    /** Starts on the given port (0 = a free one) of the loopback address and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex, store);
            synchronized (store) {
                Object answer = dispatch(req);
                if (answer instanceof JSONObject) {
                    req.out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                            .getBytes(StandardCharsets.UTF_8);
                } else if (answer instanceof String) {
                    req.contentType = "text/html;charset=utf-8";
                    req.out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                }
            }
            for (Map.Entry<String, String> h : req.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            for (String c : req.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            if (req.contentType != null) {
                ex.getResponseHeaders().set("Content-Type", req.contentType);
            }
            byte[] out = req.out == null ? new byte[0] : req.out;
            boolean head = "HEAD".equals(req.method);
            ex.sendResponseHeaders(req.status, head ? -1 : (out.length == 0 ? -1 : out.length));
            if (!head && out.length > 0) {
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] out = Reply.fail("服务器错误：" + e).toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req req) throws Exception {
        Handler h = routes.get(req.path);
        if (h == null && "/site/index".equals(req.path)) {
            h = services.get(req.param("service"));
            if (h == null) {
                return Reply.fail("未知服务：" + req.param("service"));
            }
        }
        if (h == null) {
            for (Map.Entry<String, Handler> e : suffixes.entrySet()) {
                if (req.path.endsWith(e.getKey())) {
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (req.path.startsWith(e.getKey())) {
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            h = OssApi::object;
        }
        return h.handle(req);
    }

    /** Starts the server on the port given as first argument (default 0 = any free port). */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(port);
        System.out.flush();
    }
}
