// Stand-in for the reporting server that the bug-reporting SDK parts (anr/, comments/, services/,
// bugreport/) send to: a small HTTP server in this process (com.sun.net.httpserver) that keeps what
// it receives and answers with the ids it gives out. NetworkManager sends to it by default.
package reportingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes: POST /anrs (needs a title), POST /crashes/{id}/attachments (multipart),
 * POST /crashes/{id}/state_logs, GET /features (needs the IBG-APP-TOKEN header; answers 304 to
 * the current ETag sent as If-Match), GET /comments/{id}, POST /comments (needs a body),
 * POST /bugs (needs a message) and GET /files/{name}.
 */
public class ReportingServer {
    public static final int DEFAULT_PORT = 8787;

    /** One thing the server took in: its kind, its id, and what it carried. */
    public static class Record {
        public final String kind;
        public final String id;
        public final JSONObject json;
        public final Map<String, String> fields;
        public final byte[] file;

        Record(String kind, String id, JSONObject json, Map<String, String> fields, byte[] file) {
            this.kind = kind;
            this.id = id;
            this.json = json;
            this.fields = fields;
            this.file = file;
        }
    }

    private static final Pattern CRASH_PART = Pattern.compile("/crashes/([^/]+)/(attachments|state_logs)");
    private static final Pattern COMMENT = Pattern.compile("/comments/(\\d+)");

    private final HttpServer server;
    private final List<Record> records = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String features = "{\"ttl\":3600}";
    private long nextId = 1;

    private ReportingServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static ReportingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReportingServer reportingServer = new ReportingServer(http);
        http.createContext("/", reportingServer::handle);
        http.start();
        return reportingServer;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What was received of one kind ("anr", "attachment", "state_logs", "comment", "bug"). */
    public synchronized List<Record> received(String kind) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (record.kind.equals(kind)) found.add(record);
        }
        return found;
    }

    public synchronized void setFeatures(String json) {
        features = json;
    }

    /** Serves the bytes under /files/{name}; returns their URL. */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return getUrl() + "/files/" + name;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (JSONException e) {
            answer(exchange, 400, error("body is not JSON: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher crashPart = CRASH_PART.matcher(path);
        Matcher comment = COMMENT.matcher(path);
        if (method.equals("POST") && path.equals("/anrs")) {
            JSONObject report = new JSONObject(body(exchange));
            if (report.optString("title").isEmpty()) {
                answer(exchange, 422, error("title is required"));
                return;
            }
            answer(exchange, 200, new JSONObject().put("id", keep("anr", report, null, null).id).toString());
        } else if (method.equals("POST") && crashPart.matches()) {
            if (find("anr", crashPart.group(1)) == null) {
                answer(exchange, 404, error("no report " + crashPart.group(1)));
            } else if (crashPart.group(2).equals("attachments")) {
                Map<String, String> fields = new LinkedHashMap<>();
                byte[] file = readMultipart(exchange, fields);
                Record record = keep("attachment", null, fields, file);
                answer(exchange, 200, new JSONObject().put("id", record.id).toString());
            } else {
                JSONObject logs = new JSONObject(body(exchange));
                answer(exchange, 200, new JSONObject().put("id", keep("state_logs", logs, null, null).id).toString());
            }
        } else if (method.equals("GET") && path.equals("/features")) {
            String token = exchange.getRequestHeaders().getFirst("IBG-APP-TOKEN");
            if (token == null || token.isEmpty() || token.equals("null")) {
                answer(exchange, 401, error("IBG-APP-TOKEN is required"));
                return;
            }
            String etag = "\"" + Integer.toHexString(features.hashCode()) + "\"";
            // The SDK parts read the ETag back from an If-Match header, so it goes out under both.
            exchange.getResponseHeaders().set("ETag", etag);
            exchange.getResponseHeaders().set("If-Match", etag);
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-Match"))) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                answer(exchange, 200, features);
            }
        } else if (method.equals("GET") && comment.matches()) {
            Record found = find("comment", comment.group(1));
            if (found == null) {
                answer(exchange, 404, error("no comment " + comment.group(1)));
            } else {
                answer(exchange, 200, found.json.toString());
            }
        } else if (method.equals("POST") && path.equals("/comments")) {
            JSONObject posted = new JSONObject(body(exchange));
            if (posted.optString("body").isEmpty()) {
                answer(exchange, 422, error("body is required"));
                return;
            }
            Record record = keep("comment", posted, null, null);
            posted.put("id", Long.parseLong(record.id));
            answer(exchange, 200, posted.toString());
        } else if (method.equals("POST") && path.equals("/bugs")) {
            JSONObject bug = new JSONObject(body(exchange));
            if (bug.optString("message").trim().isEmpty()) {
                answer(exchange, 422, error("message is required"));
                return;
            }
            answer(exchange, 200, new JSONObject().put("id", keep("bug", bug, null, null).id).toString());
        } else if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            byte[] bytes = files.get(path.substring(7));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            answer(exchange, 404, error("no route " + method + " " + path));
        }
    }

    private Record keep(String kind, JSONObject json, Map<String, String> fields, byte[] file) {
        Record record = new Record(kind, String.valueOf(nextId++), json, fields, file);
        records.add(record);
        return record;
    }

    private Record find(String kind, String id) {
        for (Record record : records) {
            if (record.kind.equals(kind) && record.id.equals(id)) return record;
        }
        return null;
    }

    private static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] bytes(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(bytes(exchange), StandardCharsets.UTF_8);
    }

    /** Puts the form fields into the map and returns the file part's bytes (null without one). */
    private static byte[] readMultipart(HttpExchange exchange, Map<String, String> fields) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(bytes(exchange), StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (fileName.find()) fields.put(name.group(1), fileName.group(1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
