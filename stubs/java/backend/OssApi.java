// Stand-in for the Aliyun OSS object storage service (not the real service), served by the
// backend stand-in: PUT an object, GET / HEAD it back, DELETE it, with the headers and error XML
// the OSS Android SDK reads.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * How a request reaches it: the SDK sends virtual-hosted requests "https://BUCKET.ENDPOINT/KEY"
 * (bucket "zhenbainong", endpoint "oss-cn-beijing.aliyuncs.com" in OssService); once that host
 * name leads to this server (hosts file, and TLS or a plain-http endpoint decided by the build),
 * the request line carries "/KEY", and BackendServer hands every path that no API area serves to
 * this handler. Objects are kept by path; the bucket is the first label of the Host header.
 * Signatures are not checked.
 */
public final class OssApi {

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC_TABLE[n] = c;
        }
    }

    private OssApi() {
    }

    static Object object(Req req) throws Exception {
        String key = URLDecoder.decode(req.path, "UTF-8");
        String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
        req.header("x-oss-request-id", requestId);
        req.header("Server", "AliyunOSS");
        req.header("Date", httpDate(new Date()));
        Map<String, Object> obj = req.store.objects.get(key);
        switch (req.method) {
            case "PUT":
                byte[] bytes = req.body;
                obj = new LinkedHashMap<>();
                obj.put("bytes", bytes);
                obj.put("content_type", req.header("Content-Type").isEmpty() ? "application/octet-stream" : req.header("Content-Type"));
                obj.put("etag", "\"" + md5(bytes) + "\"");
                obj.put("crc64", Long.toUnsignedString(crc64(bytes)));
                obj.put("time", new Date());
                String host = req.header("Host");
                obj.put("bucket", host.contains(".") ? host.substring(0, host.indexOf('.')) : "");
                req.store.objects.put(key, obj);
                req.header("ETag", (String) obj.get("etag"));
                req.header("x-oss-hash-crc64ecma", (String) obj.get("crc64"));
                req.respond(200, null, new byte[0]);
                return null;
            case "GET":
            case "HEAD":
                if (obj == null) {
                    return error(req, 404, "NoSuchKey", "The specified key does not exist.", key, requestId);
                }
                req.header("ETag", (String) obj.get("etag"));
                req.header("x-oss-hash-crc64ecma", (String) obj.get("crc64"));
                req.header("Last-Modified", httpDate((Date) obj.get("time")));
                req.header("x-oss-object-type", "Normal");
                if ("HEAD".equals(req.method)) {
                    req.header("Content-Length", String.valueOf(((byte[]) obj.get("bytes")).length));
                }
                req.respond(200, (String) obj.get("content_type"), (byte[]) obj.get("bytes"));
                return null;
            case "DELETE":
                req.store.objects.remove(key);
                req.respond(204, null, new byte[0]);
                return null;
            default:
                return error(req, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key, requestId);
        }
    }

    private static Object error(Req req, int status, String code, String message, String key, String requestId) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + SiteApi.esc(req.header("Host"))
                + "</HostId>\n  <Key>" + SiteApi.esc(key.startsWith("/") ? key.substring(1) : key) + "</Key>\n</Error>\n";
        req.respond(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
            b.append(String.format("%02X", x));
        }
        return b.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] bytes) {
        long crc = ~0L;
        for (byte b : bytes) {
            crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }

    private static String httpDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(d);
    }
}
