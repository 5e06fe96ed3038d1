// Stand-in for the network path to Aliyun OSS (not the real service): the TLS front of the object
// store. The OSS SDK calls https://BUCKET.oss-cn-beijing.aliyuncs.com/KEY on port 443. With the
// JVM's proxy settings (https.proxyHost / https.proxyPort) pointing here, the SDK's OkHttp opens a
// tunnel with "CONNECT host:443"; this front takes the tunnel, ends the TLS session with a
// certificate for that host name (from a key store the caller hands in; the JVM's trust store must
// hold the certificate) and passes the plain HTTP on to the backend stand-in, where OssApi keeps
// the objects.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class OssFront {

    private final int backendPort;
    private final SSLContext sslContext;
    private ServerSocket server;

    /**
     * @param backendPort port of the running BackendServer
     * @param keyStore    holds the private key and certificate for the OSS host name
     */
    public OssFront(int backendPort, KeyStore keyStore, char[] password) throws Exception {
        this.backendPort = backendPort;
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
    }

    /** Listens on a free loopback port and returns it (the value for https.proxyPort). */
    public int start() throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        daemon("oss-front", () -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    daemon("oss-front-conn", () -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server.getLocalPort();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            String[] requestLine = head.split("\r\n", 2)[0].split(" ");
            if (requestLine.length < 2 || !"CONNECT".equals(requestLine[0])) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            String host = requestLine[1].substring(0, requestLine[1].lastIndexOf(':'));
            client.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            client.getOutputStream().flush();
            SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(client, host, client.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            daemon("oss-front-up", () -> pump(tls, backend));
            pump(backend, tls);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies until either side closes, then closes both. */
    private static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    /** The proxy request up to the blank line, read byte by byte so nothing after it is taken. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString("ISO-8859-1");
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }
}
