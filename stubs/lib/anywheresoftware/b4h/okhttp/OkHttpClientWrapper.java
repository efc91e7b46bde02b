// Stand-in for B4A's OkHttp library (outside code): an HTTP client over java.net.HttpURLConnection
// (which honours http.proxyHost / http.proxyPort, and https.proxyHost / https.proxyPort for https);
// no OkHttp. Execute blocks: call it off the main thread.
package anywheresoftware.b4h.okhttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class OkHttpClientWrapper {
    /** Sends the request and reads the whole answer, whatever its status. IOException when no answer came. */
    public OkHttpResponse Execute(OkHttpRequest request) throws IOException {
        // Returns the finished response to the caller. The B4A OkHttp library works differently:
        // its Execute takes a task id, returns at once, and reports through ResponseSuccess or
        // ResponseError events.
        HttpURLConnection con = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setRequestMethod("GET");
            for (Map.Entry<String, String> h : request.getHeaders().entrySet())
                con.setRequestProperty(h.getKey(), h.getValue());
            int code = con.getResponseCode();
            // A 4xx or 5xx status comes back here as a normal response. The library raises
            // ResponseError instead, with the status code and reason.
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] buf = new byte[16384];
                    int n;
                    while ((n = s.read(buf)) > 0)
                        body.write(buf, 0, n);
                }
            }
            String reason = con.getResponseMessage();
            return new OkHttpResponse(code, reason == null ? "" : reason, body.toByteArray());
        } finally {
            con.disconnect();
        }
    }

    public static class OkHttpRequest {
        private String url;
        private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        /** A GET of url. */
        public void InitializeGet(String url) {
            this.url = url;
            headers.clear();
        }

        /** Sets (replaces) a request header. */
        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public String getUrl() {
            return url;
        }

        /** The headers set so far, in the order they were set. */
        public Map<String, String> getHeaders() {
            return new LinkedHashMap<>(headers);
        }
    }

    /** A finished exchange: status code, reason phrase and the whole body (the error body for 4xx/5xx). */
    public static class OkHttpResponse {
        private final int statusCode;
        private final String reason;
        private final byte[] body;

        OkHttpResponse(int statusCode, String reason, byte[] body) {
            this.statusCode = statusCode;
            this.reason = reason;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getReason() {
            return reason;
        }

        public byte[] getBody() {
            return body;
        }
    }
}
