// Stand-in for the data service http://wsmobile.carmaker.example:8082/Service1.svc/GetAllJson/t/t/t/t
// (test scope): answers, from data/catalog.json, cars.json, agencies.json, faqs.json and news.json,
// the records dated after the times asked for, in the shape update._updatedata parses.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataService {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private DataService() {
    }

    /**
     * ticks is "t1/t2/t3/t4", each a time in ms since 1970 (update.java sends the newest car date less
     * 12 months, four times). t1 filters cars, t2 agencies, t3 FAQs, t4 news: a record is sent when
     * its date is later than its time.
     */
    static void getAllJson(HttpExchange ex, String ticks) throws IOException {
        String[] parts = ticks.split("/");
        long[] t = new long[4];
        try {
            if (parts.length < 4) throw new NumberFormatException("four times expected");
            for (int k = 0; k < 4; k++) t[k] = parseTicks(parts[k]);
        } catch (NumberFormatException e) {
            Servers.send(ex, 400, "text/plain; charset=utf-8", ("Bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("text", "OK");
        answer.put("Code", 1);
        answer.put("Cars", cars(t[0]));
        answer.put("Agencies", after("agencies.json", t[1]));
        answer.put("Faqs", after("faqs.json", t[2]));
        answer.put("News", after("news.json", t[3]));
        Servers.send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static long parseTicks(String s) {
        s = s.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    /** A data record as sent: its fields in file order, ageDays/time replaced by Date. */
    private static Map<String, Object> record(Map<String, Object> rec) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            if (e.getKey().equals("ageDays")) out.put("Date", DATE.format(Servers.dated(rec)));
            else if (!e.getKey().equals("time")) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private static boolean isAfter(Map<String, Object> rec, long t) {
        LocalDateTime d = Servers.dated(rec).withNano(0);
        return Servers.millis(d) > t;
    }

    private static List<Object> after(String file, long t) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object o : Json.arr(Json.read(Servers.DATA.resolve(file)))) {
            Map<String, Object> rec = Json.obj(o);
            if (isAfter(rec, t)) out.add(record(rec));
        }
        return out;
    }

    /**
     * Cars dated after t, each with its Vehicle_Tip -> Vehicle_Model -> Vehicle_Brand, the brand
     * carrying all its models -> tips -> the tip's cars dated after t (Lst_Vehicle_Info).
     */
    private static List<Object> cars(long t) throws IOException {
        Map<String, Object> catalog = Json.obj(Json.read(Servers.DATA.resolve("catalog.json")));
        List<Object> brands = Json.arr(catalog.get("brands"));
        List<Object> models = Json.arr(catalog.get("models"));
        List<Object> tips = Json.arr(catalog.get("tips"));
        List<Map<String, Object>> recent = new ArrayList<>();
        for (Object o : Json.arr(Json.read(Servers.DATA.resolve("cars.json")))) {
            if (isAfter(Json.obj(o), t)) recent.add(Json.obj(o));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> car : recent) {
            Map<String, Object> tip = byId(tips, car.get("Vehicle_Tip_id"));
            Map<String, Object> model = byId(models, tip.get("Vehicle_Model_id"));
            Map<String, Object> brand = byId(brands, model.get("Vehicle_Brand_id"));

            Map<String, Object> brandOut = record(brand);
            List<Object> modelList = new ArrayList<>();
            for (Object mo : models) {
                Map<String, Object> m = Json.obj(mo);
                if (!same(m.get("Vehicle_Brand_id"), brand.get("id"))) continue;
                Map<String, Object> mOut = record(m);
                List<Object> tipList = new ArrayList<>();
                for (Object to : tips) {
                    Map<String, Object> tp = Json.obj(to);
                    if (!same(tp.get("Vehicle_Model_id"), m.get("id"))) continue;
                    Map<String, Object> tOut = record(tp);
                    List<Object> info = new ArrayList<>();
                    for (Map<String, Object> c : recent) {
                        if (same(c.get("Vehicle_Tip_id"), tp.get("id"))) info.add(record(c));
                    }
                    tOut.put("Lst_Vehicle_Info", info);
                    tipList.add(tOut);
                }
                mOut.put("Lst_Vehicle_Tip", tipList);
                modelList.add(mOut);
            }
            brandOut.put("Lst_Vehicle_Model", modelList);

            Map<String, Object> modelOut = record(model);
            modelOut.put("Vehicle_Brand", brandOut);
            Map<String, Object> tipOut = record(tip);
            tipOut.put("Vehicle_Model", modelOut);
            Map<String, Object> carOut = record(car);
            carOut.put("Vehicle_Tip", tipOut);
            out.add(carOut);
        }
        return out;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number x && b instanceof Number y && x.longValue() == y.longValue();
    }

    private static Map<String, Object> byId(List<Object> list, Object id) {
        for (Object o : list) {
            if (same(Json.obj(o).get("id"), id)) return Json.obj(o);
        }
        throw new IllegalStateException("stand-in data: no record with id " + id);
    }
}
