// Stand-in for the attachments host http://mobile.carmaker.example/Attachment/ (test scope):
// <carId>.zip zips, at request time, the car's files in data/attachments/<carId>/; Agents.zip holds
// AgentsInfo.txt, AgentsTelInfo.txt and their date files, made from data/agents/*.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Attachments {
    private static final DateTimeFormatter AGENTS_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Attachments() {
    }

    static void serve(HttpExchange ex, String name) throws IOException {
        if (name.equals("Agents.zip")) {
            agents(ex);
            return;
        }
        if (!name.matches("\\d+\\.zip")) {
            Servers.notFound(ex);
            return;
        }
        long carId = Long.parseLong(name.substring(0, name.length() - 4));
        if (!knownCar(carId)) {
            Servers.notFound(ex);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            Path dir = Servers.DATA.resolve("attachments").resolve(String.valueOf(carId));
            if (Files.isDirectory(dir)) {
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.filter(Files::isRegularFile).sorted().toList()) {
                        add(zip, f.getFileName().toString(), Files.readAllBytes(f));
                    }
                }
            }
        }
        Servers.send(ex, 200, "application/zip", bytes.toByteArray());
    }

    private static boolean knownCar(long id) throws IOException {
        for (Object o : Json.arr(Json.read(Servers.DATA.resolve("cars.json")))) {
            if (Json.obj(o).get("id") instanceof Number n && n.longValue() == id) return true;
        }
        return false;
    }

    /**
     * data/agents/agents.json and tels.json each hold {"ageDays", "time", "list"}: the list is
     * written as AgentsInfo.txt / AgentsTelInfo.txt, the date as AgentsInfoDate.txt /
     * AgentsTelInfoDate.txt (one line "yyyy-MM-dd HH:mm").
     */
    private static void agents(HttpExchange ex) throws IOException {
        Map<String, Object> info = Json.obj(Json.read(Servers.DATA.resolve("agents/agents.json")));
        Map<String, Object> tels = Json.obj(Json.read(Servers.DATA.resolve("agents/tels.json")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            add(zip, "AgentsInfo.txt", utf8(Json.write(list(info))));
            add(zip, "AgentsTelInfo.txt", utf8(Json.write(list(tels))));
            add(zip, "AgentsInfoDate.txt", utf8(AGENTS_DATE.format(Servers.dated(info))));
            add(zip, "AgentsTelInfoDate.txt", utf8(AGENTS_DATE.format(Servers.dated(tels))));
        }
        Servers.send(ex, 200, "application/zip", bytes.toByteArray());
    }

    private static List<Object> list(Map<String, Object> m) {
        return Json.arr(m.get("list"));
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void add(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}
