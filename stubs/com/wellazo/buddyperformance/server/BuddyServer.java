// Stand-in for the app's server (which cannot be had): a small HTTP server on loopback that
// answers the endpoints of com.wellazo.buddyperformance.data.api.ApiService, and the pictures its
// answers name, from the in-memory data of ServerData. The app reaches it through the
// buddy.api.url setting.
package com.wellazo.buddyperformance.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every answer carries the x-result-code and x-result-message headers the app reads (the message
 * URL-encoded); a refused request answers its HTTP status with {"result_code", "result_message"}.
 * Signed-in endpoints take the token of a sign-in as the Authorization header, the others the
 * client id as the X-Client-Id header.
 */
public final class BuddyServer {

    public static final String PORT_PROPERTY = "buddy.server.port";

    private interface Endpoint {
        Object answer(Call call) throws ServerData.Failure;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean signedIn;
        final Endpoint endpoint;

        Route(String method, String path, boolean signedIn, Endpoint endpoint) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.signedIn = signedIn;
            this.endpoint = endpoint;
        }
    }

    /**
     * One request: its path values, query and form or JSON fields, and the signed-in employee.
     */
    private static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> fields = new HashMap<>();
        JsonObject json;
        int me;
        String base;

        Call(HttpExchange exchange, Matcher path) {
            this.exchange = exchange;
            this.path = path;
        }

        int pathId() throws ServerData.Failure {
            return number(path.group(1), "id");
        }

        String field(String name) {
            return fields.get(name);
        }

        int number(String name, int fallback) throws ServerData.Failure {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? fallback : number(value, name);
        }

        static int number(String value, String name) throws ServerData.Failure {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ServerData.Failure(400, ServerData.BAD_REQUEST, "\"" + name + "\" is not a number.");
            }
        }
    }

    /**
     * A successful answer with its own status and result code.
     */
    private static final class Answer {
        final int status;
        final int code;
        final String message;
        final JsonElement body;

        Answer(int status, int code, String message, JsonElement body) {
            this.status = status;
            this.code = code;
            this.message = message;
            this.body = body;
        }
    }

    private final ServerData data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    // The push token each employee's device sent last, where a real server would send pushes.
    private final Map<Integer, String> deviceTokens = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile String language;

    /**
     * Accepts the client id the app sends (YOUR_CLIENT_ID); a token lasts one hour.
     */
    public BuddyServer() {
        this(Clock.systemDefaultZone());
    }

    public BuddyServer(Clock clock) {
        this.data = new ServerData(clock, Duration.ofHours(1), "YOUR_CLIENT_ID");
        addRoutes();
    }

    /**
     * Listens on loopback; port 0 takes any free port.
     */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The address to give the app, ending in a slash.
     */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /**
     * The X-Device-Token the employee's app sent with its last signed-in request; null before any.
     */
    public String deviceToken(int employeeId) {
        return deviceTokens.get(employeeId);
    }

    /**
     * The codes a real server would send by e-mail or SMS, newest last; printed as they are sent.
     */
    public List<String> outbox() {
        return data.outbox();
    }

    /**
     * The language the latest API request asked its answer in (its Accept-Language header).
     */
    public String language() {
        return language;
    }

    private void addRoutes() {
        // Account, before a session
        route("POST", "api/account/login", false, call -> {
            ServerData.Login login = data.login(call.field("email"), call.field("password"));
            if (login.code == ServerData.OTP_REQUIRED) {
                return new Answer(204, login.code, login.json.toString(), null);
            }
            return login.json;
        });
        route("POST", "api/account/refresh-token", false, call -> data.refresh(call.field("refresh_token")));
        route("GET", "api/account/check-email", false, call -> data.checkEmail(call.field("username")));
        route("GET", "api/account/route", false, call -> data.route(call.field("username"), call.base));
        route("GET", "api/account/verify-code", false, call -> data.verifyCode(call.field("code")));
        route("POST", "api/account/forgot-password", false, call -> data.forgotPassword(call.field("username")));
        route("POST", "api/account/set-password", false,
                call -> data.setPassword(call.field("code"), call.field("password")));
        route("POST", "api/account/validate-otp", false, call -> data.validateOtp(call.field("otp")));
        route("POST", "api/account/resend-code", false,
                call -> data.resendCode(call.field("reason"), call.field("phone_number")));
        // Account, signed in
        route("POST", "api/account/logout", true, call -> {
            data.logout(call.exchange.getRequestHeaders().getFirst("Authorization"));
            return ServerData.result(ServerData.OK, "Signed out.");
        });
        route("POST", "api/account/change-password", true, call -> data.changePassword(call.me, call.json));
        // Employees
        route("GET", "api/employees/current", true, call -> data.currentEmployee(call.me, call.base));
        route("GET", "api/employees", true, call -> data.searchEmployees(call.me, call.field("search"),
                Math.max(1, call.number("page", 1)), call.number("limit", 20),
                Boolean.parseBoolean(call.field("is_private")), call.base));
        route("GET", "api/employees/(\\d+)/colleagues", true,
                call -> data.colleagues(call.pathId(), call.field("scope"), call.base));
        route("GET", "api/employees/(\\d+)/competencies", true, call -> data.employeeCompetencies(call.pathId()));
        route("GET", "api/employees/(\\d+)/badges", true, call -> data.employeeBadges(call.pathId(), call.base));
        route("GET", "api/employees/(\\d+)/weighted-point", true,
                call -> new JsonPrimitive(data.weightedPoint(call.pathId())));
        // Competencies, badges and KPIs
        route("GET", "api/competencies", true, call -> data.competencies());
        route("GET", "api/competencies/(\\d+)", true, call -> data.competencyDetail(call.pathId()));
        route("GET", "api/badges", true, call -> data.badges(call.base));
        route("GET", "api/badges/(\\d+)", true, call -> data.badgeDetail(call.me, call.pathId(), call.base));
        route("GET", "api/kpis", true, call -> data.kpis(call.me, call.number("year", 0)));
        // Feedback
        route("GET", "api/feed-box", true, call -> data.feedBox(call.me, call.number("offset", 0),
                call.number("limit", 20), call.base));
        route("POST", "api/feedback-requests", true, call -> data.requestFeedback(call.me, call.json));
        route("GET", "api/feedback-requests/(\\d+)", true,
                call -> data.feedbackRequest(call.me, call.pathId(), call.base));
        route("GET", "api/feedback-requests/(\\d+)/detail", true,
                call -> data.feedbackRequestDetail(call.me, call.pathId(), call.base));
        route("GET", "api/feedback-requests/(\\d+)/cards", true, call -> data.cards(call.me, call.pathId()));
        route("POST", "api/feedback-cards/(\\d+)/like", true,
                call -> data.answerCard(call.me, call.pathId(), true, call.json));
        route("POST", "api/feedback-cards/(\\d+)/pass", true,
                call -> data.answerCard(call.me, call.pathId(), false, call.json));
        route("POST", "api/feedback/like", true, call -> data.feedbackWithoutRequest(call.me, true, call.json));
        route("POST", "api/feedback/pass", true, call -> data.feedbackWithoutRequest(call.me, false, call.json));
        // Polls
        route("GET", "api/polls", true, call -> data.polls(call.me, Boolean.parseBoolean(call.field("is_template")),
                Math.max(1, call.number("page", 1)), call.number("size", 20), call.number("type", 2), call.base));
        route("POST", "api/poll-templates/(\\d+)/polls", true,
                call -> data.createPoll(call.me, call.pathId(), call.json, call.base));
        route("PUT", "api/polls/(\\d+)", true, call -> data.modifyPoll(call.me, call.pathId(), call.json, call.base));
        route("GET", "api/polls/(\\d+)", true, call -> data.pollDetail(call.me, call.pathId(), call.base));
        route("POST", "api/polls/(\\d+)/responses", true, call -> {
            data.respondPoll(call.me, call.pathId(), call.json);
            return new Answer(204, ServerData.OK, "Answered.", null);
        });
        // Notifications
        route("GET", "api/notifications", true, call -> data.notificationPage(call.me,
                call.number("employee_id", call.me), Math.max(1, call.number("page", 1)), call.number("size", 10),
                call.base));
        route("GET", "api/notifications/count", true,
                call -> new JsonPrimitive(data.unreadCount(call.me, call.number("employee_id", call.me))));
        route("POST", "api/notifications/(\\d+)/read", true, call -> data.markRead(call.me, call.pathId()));
        route("POST", "api/notifications/read-all", true, call -> data.markAllRead(call.me));
    }

    private void route(String method, String path, boolean signedIn, Endpoint endpoint) {
        routes.add(new Route(method, "/" + path, signedIn, endpoint));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("/api/images/")) {
                sendImage(exchange, path.substring("/api/images/".length()));
                return;
            }
            language = exchange.getRequestHeaders().getFirst("Accept-Language");
            Answer answer;
            try {
                answer = dispatch(exchange, path);
            } catch (ServerData.Failure failure) {
                answer = new Answer(failure.status, failure.code, failure.getMessage(),
                        ServerData.result(failure.code, failure.getMessage()));
            }
            send(exchange, answer);
        } catch (RuntimeException e) {
            send(exchange, new Answer(500, 500, "Server error: " + e, ServerData.result(500, "Server error.")));
        } finally {
            exchange.close();
        }
    }

    private Answer dispatch(HttpExchange exchange, String path) throws IOException, ServerData.Failure {
        boolean known = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            known = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Call call = read(exchange, matcher);
            if (route.signedIn) {
                call.me = data.authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
                String device = exchange.getRequestHeaders().getFirst("X-Device-Token");
                if (device != null) deviceTokens.put(call.me, device);
            } else {
                data.checkClient(exchange.getRequestHeaders().getFirst("X-Client-Id"));
            }
            Object result = route.endpoint.answer(call);
            if (result instanceof Answer) return (Answer) result;
            return new Answer(200, ServerData.OK, "OK", (JsonElement) result);
        }
        throw known ? new ServerData.Failure(405, ServerData.BAD_REQUEST, "Method not allowed.")
                : new ServerData.Failure(404, ServerData.NOT_FOUND, "No endpoint " + path + ".");
    }

    private Call read(HttpExchange exchange, Matcher matcher) throws IOException, ServerData.Failure {
        Call call = new Call(exchange, matcher);
        String host = exchange.getRequestHeaders().getFirst("Host");
        call.base = "http://" + (host != null ? host : url().substring("http://".length(), url().length() - 1)) + "/";
        decode(exchange.getRequestURI().getRawQuery(), call.fields);
        String body = readBody(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, call.fields);
        } else if (!body.trim().isEmpty()) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (!json.isJsonObject()) throw new JsonParseException("not an object");
                call.json = json.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new ServerData.Failure(400, ServerData.BAD_REQUEST, "The body is not a JSON object.");
            }
        }
        return call;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void decode(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, Answer answer) throws IOException {
        exchange.getResponseHeaders().set("x-result-code", String.valueOf(answer.code));
        exchange.getResponseHeaders().set("x-result-message", URLEncoder.encode(answer.message, "UTF-8"));
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
            return;
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The pictures the answers name: a plain square whose colour follows the name.
     */
    private void sendImage(HttpExchange exchange, String name) throws IOException {
        if (!ServerData.isImage(name)) {
            send(exchange, new Answer(404, ServerData.NOT_FOUND, "No picture " + name + ".",
                    ServerData.result(ServerData.NOT_FOUND, "No picture " + name + ".")));
            return;
        }
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }
}
