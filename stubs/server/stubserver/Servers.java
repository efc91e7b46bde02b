// Stand-in servers (test scope) for every host the app names: the data service
// wsmobile.carmaker.example:8082 (GetAllJson), the attachments host mobile.carmaker.example
// (/Attachment/<carId>.zip, /Attachment/Agents.zip), the Google Directions XML API
// (maps.googleapis.com) and any other http URL (push-message pictures, news PDFs).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * One HTTP server on 127.0.0.1 reached through the JVM's http.proxyHost/http.proxyPort: requests
 * then arrive with the absolute URL as request URI and are routed by host and path. https requests
 * go through https.proxyHost/https.proxyPort to a CONNECT tunnel that joins them to an HTTPS server
 * with a throwaway certificate for the served hosts, made at start and trusted for the run; there
 * the Host header names the host.
 */
public final class Servers {
    /** Data folder, relative to the working directory (the repo root when Maven runs tests). */
    static final Path DATA = Path.of("stubs/server/stubserver/data").toAbsolutePath();

    /** Hosts the throwaway certificate names. */
    private static final String SAN = "dns:maps.googleapis.com,dns:wsmobile.carmaker.example,"
            + "dns:mobile.carmaker.example,dns:push.carmaker.example";

    private static HttpServer server;
    private static HttpsServer httpsServer;
    private static ServerSocket tunnel;
    private static ExecutorService pool;
    private static SSLSocketFactory previousFactory;

    private Servers() {
    }

    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        if (!Files.isDirectory(DATA)) throw new IllegalStateException("stand-in server data not found: " + DATA);
        SSLContext tls;
        try {
            tls = throwawayTls();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            HttpsServer hs = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            hs.setHttpsConfigurator(new HttpsConfigurator(tls));
            ExecutorService p = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer x : new HttpServer[] {s, hs}) {
                x.createContext("/", Servers::handle);
                x.setExecutor(p);
            }
            // started from a daemon thread, so their dispatcher threads are daemons too: a test that
            // never calls stop() does not keep the JVM alive
            Thread starter = new Thread(() -> {
                s.start();
                hs.start();
            }, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            ServerSocket t = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            int httpsPort = hs.getAddress().getPort();
            p.execute(() -> tunnel(t, httpsPort, p));
            server = s;
            httpsServer = hs;
            tunnel = t;
            pool = p;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting stand-in server", e);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot start stand-in server", e);
        }
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HttpsURLConnection made without its own factory now trusts only the throwaway
        // certificate, unlike the JDK default that trusts the installed CA certificates, so while
        // the server runs an https request that reaches a real host fails the TLS check; stop()
        // puts the previous factory back.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /**
     * A throwaway RSA key and self-signed certificate for the SAN hosts, made by the JDK's keytool
     * into a temp file deleted right after, in a SunJSSE context that serves with the key and trusts
     * that certificate alone; the JDK's hostname check stays on.
     */
    private static SSLContext throwawayTls() throws IOException, GeneralSecurityException, InterruptedException {
        char[] pass = "stubserver".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        Path dir = Files.createTempDirectory("stubserver");
        Path file = dir.resolve("key.p12");
        try {
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-alias", "stubserver",
                    "-dname", "CN=stubserver", "-ext", "SAN=" + SAN, "-storetype", "PKCS12",
                    "-keystore", file.toString(), "-storepass", new String(pass)).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out.trim());
            try (InputStream in = Files.newInputStream(file)) {
                keys.load(in, pass);
            }
        } finally {
            Files.deleteIfExists(file);
            Files.delete(dir);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
        trust.load(null, null);
        trust.setCertificateEntry("stubserver", keys.getCertificate("stubserver"));
        KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        km.init(keys, pass);
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tm.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        return tls;
    }

    /** The https proxy: accepts connections until stop() closes the listener. */
    private static void tunnel(ServerSocket listener, int httpsPort, ExecutorService p) {
        while (true) {
            Socket client;
            try {
                client = listener.accept();
            } catch (IOException e) {
                return;
            }
            try {
                p.execute(() -> connect(client, httpsPort, p));
            } catch (RuntimeException e) {
                close(client);
                return;
            }
        }
    }

    /** "CONNECT host:port" joins the client to the HTTPS server, whatever host it names; else 405. */
    private static void connect(Socket client, int httpsPort, ExecutorService p) {
        Socket upstream = null;
        try {
            String line = requestLine(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (line == null || !line.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                close(client);
                return;
            }
            // Unlike a real proxy, which opens the tunnel to the host and port the CONNECT line
            // names, this ignores the target, so every tunnel ends at the local HTTPS server,
            // where the Host header then picks the route.
            upstream = new Socket("127.0.0.1", httpsPort);
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Socket up = upstream;
            p.execute(() -> copy(up, client));
            copy(client, upstream);
        } catch (IOException | RuntimeException e) {
            close(client);
            if (upstream != null) close(upstream);
        }
    }

    /** Reads the request line and headers up to the blank line; the request line, or null. */
    private static String requestLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        while (b.length() < 8192 && (c = in.read()) >= 0) {
            b.append((char) c);
            if (b.length() >= 4 && b.lastIndexOf("\r\n\r\n") == b.length() - 4)
                return b.substring(0, b.indexOf("\r\n"));
        }
        return null;
    }

    /** Copies from one socket to the other until either side closes, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other direction closed the sockets
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // closing anyway
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        close(tunnel);
        server.stop(0);
        httpsServer.stop(0);
        pool.shutdownNow();
        server = null;
        httpsServer = null;
        tunnel = null;
        pool = null;
        previousFactory = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = "";
                int colon = host.indexOf(':');
                if (colon >= 0) host = host.substring(0, colon);
            }
            host = host.toLowerCase(Locale.ROOT);
            String path = uri.getPath() == null ? "/" : uri.getPath();
            if (host.equals("wsmobile.carmaker.example") && path.startsWith("/Service1.svc/GetAllJson/")) {
                DataService.getAllJson(ex, path.substring("/Service1.svc/GetAllJson/".length()));
            } else if (host.equals("mobile.carmaker.example") && path.startsWith("/Attachment/")) {
                Attachments.serve(ex, path.substring("/Attachment/".length()));
            } else if (host.equals("maps.googleapis.com") && path.equals("/maps/api/directions/xml")) {
                Directions.serve(ex, uri.getRawQuery());
            } else {
                serveFile(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Any other URL: data/files/<last path segment>, else 404. */
    private static void serveFile(HttpExchange ex, String path) throws IOException {
        // Only the last path segment picks the file, and the query is ignored, so unlike an
        // ordinary web server two URLs on any hosts that end in the same file name get the same
        // bytes.
        String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        Path file = DATA.resolve("files").resolve(name).normalize();
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")
                || !file.startsWith(DATA.resolve("files")) || !Files.isRegularFile(file)) {
            notFound(ex);
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(file));
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * A record's date: data files keep an age ("ageDays") and an optional time of day ("time",
     * HH:mm or HH:mm:ss, default 09:00), so dates stay relative to today.
     */
    static LocalDateTime dated(Map<String, Object> rec) {
        long age = ((Number) rec.getOrDefault("ageDays", 0L)).longValue();
        Object t = rec.get("time");
        LocalTime time = t == null ? LocalTime.of(9, 0) : LocalTime.parse(t.toString());
        return LocalDate.now().minusDays(age).atTime(time);
    }

    static long millis(LocalDateTime d) {
        return d.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
