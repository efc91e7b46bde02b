// Stand-in for the Google Directions XML API https://maps.googleapis.com/maps/api/directions/xml
// (test scope): computes an L-shaped route (north/south first, then east/west) between origin and
// destination and answers it in the API's XML shape, with Google's encoded polylines and distances in
// metres along the path. Like the API, it answers a plain http request with REQUEST_DENIED.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Imitates the Directions XML API with no road data. The answer is at most one route of one leg,
 * made of straight pieces and timed at a fixed 40 km/h. The real API follows roads and can return
 * alternative routes.
 */
final class Directions {
    private static final int STEPS_PER_LEG = 4;
    private static final double SPEED = 40 / 3.6; // m/s
    private static final String OVER_SSL =
            "Requests to this API must be over SSL. Load the API with \"https://\" instead of \"http://\".";

    private Directions() {
    }

    /**
     * Only origin and destination are read. Every other parameter is ignored, the key included, so
     * over https a missing or wrong key never gives REQUEST_DENIED as it does in the real API.
     * Likewise, mode never changes the DRIVING travel mode.
     */
    static void serve(HttpExchange ex, String rawQuery) throws IOException {
        double[] from = null;
        double[] to = null;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String k = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (k.equals("origin")) from = latLng(v);
                else if (k.equals("destination")) to = latLng(v);
            }
        }
        String xml = !(ex instanceof HttpsExchange) ? status("REQUEST_DENIED", OVER_SSL)
                : from == null || to == null ? status("INVALID_REQUEST", null) : route(from, to);
        Servers.send(ex, 200, "application/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Only "lat,lng" is accepted. Addresses and place IDs, which the real API geocodes, give null
     * here, so the answer is INVALID_REQUEST rather than a route or NOT_FOUND.
     */
    private static double[] latLng(String v) {
        String[] p = v.split(",");
        if (p.length != 2) return null;
        try {
            double lat = Double.parseDouble(p[0].trim());
            double lng = Double.parseDouble(p[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[] {lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String status(String s, String error) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse>\n <status>" + s + "</status>\n"
                + (error == null ? "" : " <error_message>" + escape(error) + "</error_message>\n")
                + "</DirectionsResponse>\n";
    }

    private static String route(double[] from, double[] to) {
        double[] corner = {to[0], from[1]};
        List<List<double[]>> legs = new ArrayList<>();
        for (double[][] seg : new double[][][] {{from, corner}, {corner, to}}) {
            if (seg[0][0] == seg[1][0] && seg[0][1] == seg[1][1]) continue;
            List<double[]> pts = new ArrayList<>();
            for (int k = 0; k <= STEPS_PER_LEG; k++) {
                double f = (double) k / STEPS_PER_LEG;
                pts.add(new double[] {seg[0][0] + (seg[1][0] - seg[0][0]) * f, seg[0][1] + (seg[1][1] - seg[0][1]) * f});
            }
            legs.add(pts);
        }
        if (legs.isEmpty()) legs.add(List.of(from, to));

        List<double[]> all = new ArrayList<>();
        StringBuilder steps = new StringBuilder();
        double total = 0;
        for (List<double[]> pts : legs) {
            double d = length(pts);
            total += d;
            for (double[] p : pts) {
                if (all.isEmpty() || !sameAs(all.get(all.size() - 1), p)) all.add(p);
            }
            double[] a = pts.get(0);
            double[] b = pts.get(pts.size() - 1);
            String heading = a[0] != b[0] ? (b[0] > a[0] ? "north" : "south") : (b[1] > a[1] ? "east" : "west");
            steps.append("   <step>\n")
                    .append("    <travel_mode>DRIVING</travel_mode>\n")
                    .append(location("start_location", a, "    "))
                    .append(location("end_location", b, "    "))
                    .append("    <polyline>\n     <points>").append(escape(encode(pts))).append("</points>\n    </polyline>\n")
                    .append(quantity("duration", Math.round(d / SPEED), durationText(d / SPEED), "    "))
                    .append("    <html_instructions>Head &lt;b&gt;").append(heading).append("&lt;/b&gt;</html_instructions>\n")
                    .append(quantity("distance", Math.round(d), distanceText(d), "    "))
                    .append("   </step>\n");
        }
        double minLat = Math.min(from[0], to[0]);
        double maxLat = Math.max(from[0], to[0]);
        double minLng = Math.min(from[1], to[1]);
        double maxLng = Math.max(from[1], to[1]);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse>\n <status>OK</status>\n <route>\n"
                + "  <summary>Stand-in route</summary>\n  <leg>\n" + steps
                + quantity("duration", Math.round(total / SPEED), durationText(total / SPEED), "   ")
                + quantity("distance", Math.round(total), distanceText(total), "   ")
                + location("start_location", from, "   ") + location("end_location", to, "   ")
                + "   <start_address>" + coords(from) + "</start_address>\n"
                + "   <end_address>" + coords(to) + "</end_address>\n  </leg>\n"
                + "  <copyrights>Stand-in data</copyrights>\n"
                + "  <overview_polyline>\n   <points>" + escape(encode(all)) + "</points>\n  </overview_polyline>\n"
                + "  <bounds>\n" + location("southwest", new double[] {minLat, minLng}, "   ")
                + location("northeast", new double[] {maxLat, maxLng}, "   ") + "  </bounds>\n"
                + " </route>\n</DirectionsResponse>\n";
    }

    private static boolean sameAs(double[] a, double[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }

    private static String coords(double[] p) {
        return String.format(Locale.ROOT, "%.7f,%.7f", p[0], p[1]);
    }

    private static String location(String tag, double[] p, String indent) {
        return String.format(Locale.ROOT, "%s<%s>\n%s <lat>%.7f</lat>\n%s <lng>%.7f</lng>\n%s</%s>\n",
                indent, tag, indent, p[0], indent, p[1], indent, tag);
    }

    private static String quantity(String tag, long value, String text, String indent) {
        return indent + "<" + tag + ">\n" + indent + " <value>" + value + "</value>\n" + indent + " <text>" + text
                + "</text>\n" + indent + "</" + tag + ">\n";
    }

    /**
     * Always metric here, while the real API's text follows the units parameter or the region.
     */
    private static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + " m" : String.format(Locale.ROOT, "%.1f km", m / 1000);
    }

    private static String durationText(double s) {
        long min = Math.max(1, Math.round(s / 60));
        return min == 1 ? "1 min" : min < 60 ? min + " mins" : (min / 60) + " hours " + (min % 60) + " mins";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Great-circle length (haversine) of the path, in metres. */
    static double length(List<double[]> pts) {
        double sum = 0;
        for (int k = 1; k < pts.size(); k++) {
            double[] a = pts.get(k - 1);
            double[] b = pts.get(k);
            double dLat = Math.toRadians(b[0] - a[0]);
            double dLng = Math.toRadians(b[1] - a[1]);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            sum += 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
        }
        return sum;
    }

    /** Google's encoded polyline: 1e-5 degree steps, deltas, zig-zag sign, 5-bit chunks + 63. */
    static String encode(List<double[]> pts) {
        StringBuilder b = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            value(b, lat - lastLat);
            value(b, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return b.toString();
    }

    private static void value(StringBuilder b, long v) {
        long s = v < 0 ? ~(v << 1) : v << 1;
        while (s >= 0x20) {
            b.append((char) ((0x20 | (s & 0x1f)) + 63));
            s >>= 5;
        }
        b.append((char) (s + 63));
    }
}
