// Stand-in servers (test scope) for every host the app names: the data service
// wsmobile.carmaker.example:8082 (GetAllJson), the attachments host mobile.carmaker.example
// (/Attachment/<carId>.zip, /Attachment/Agents.zip), the Google Directions XML API
// (maps.googleapis.com) and any other http URL (push-message pictures, news PDFs).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 reached through the JVM's http.proxyHost/http.proxyPort: requests
 * then arrive with the absolute URL as request URI and are routed by host and path.
 */
public final class Servers {
    /** Data folder, relative to the working directory (the repo root when Maven runs tests). */
    static final Path DATA = Path.of("stubs/server/stubserver/data").toAbsolutePath();

    private static HttpServer server;
    private static ExecutorService pool;

    private Servers() {
    }

    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        if (!Files.isDirectory(DATA)) throw new IllegalStateException("stand-in server data not found: " + DATA);
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", Servers::handle);
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            // started from a daemon thread, so its dispatcher thread is a daemon too: a test that
            // never calls stop() does not keep the JVM alive
            Thread starter = new Thread(s::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting stand-in server", e);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stand-in server", e);
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        pool = null;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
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
