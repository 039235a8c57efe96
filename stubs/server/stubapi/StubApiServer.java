/*
 * Stand-in for the app's PHP JSON API (Const.BASE_URL .../ticket/api and Const.FCM_BASE_URL
 * .../ticket/FMC), which cannot be had here. A small working replacement on the JDK's HTTP
 * server, listening on this machine only. It keeps line men, customers, problems, SMS templates,
 * tickets and marketing leads in memory, seeded from stubs/seed.json, and answers each path that
 * the app calls in the shape that the app's parsing code reads. SMS and push sends are recorded
 * and printed, not sent.
 *
 * Run alone: java ... stubapi.StubApiServer, port from -Dstub.port (default 8080), seed file from
 * -Dstub.seed (default stubs/seed.json).
 */
package stubapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubApiServer {
    private static final List<JSONObject> linemen = new ArrayList<>();
    private static final List<JSONObject> customers = new ArrayList<>();
    private static final List<JSONObject> problems = new ArrayList<>();
    private static final List<JSONObject> templates = new ArrayList<>();
    private static final List<JSONObject> tickets = new ArrayList<>();
    private static final List<JSONObject> leads = new ArrayList<>();
    private static final List<String[]> sentSms = new ArrayList<>();
    private static final List<JSONObject> pushes = new ArrayList<>();
    private static final Map<String, Integer> hits = new HashMap<>();
    private static int lastTicketId;
    private static int lastLeadId;
    private static HttpServer server;

    private StubApiServer() {
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Stub API at " + start(Integer.getInteger("stub.port", 8080)) + "/ticket/api");
    }

    /**
     * Starts the server on the loopback address (port 0 picks a free one) and returns its base
     * address, e.g. http://127.0.0.1:8080.
     */
    public static synchronized String start(int port) throws IOException, JSONException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ticket/api/", exchange -> handle(exchange, "/ticket/api/"));
        server.createContext("/ticket/FMC/", exchange -> handle(exchange, "/ticket/FMC/"));
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /**
     * Puts the state back to the seed file's and forgets the recorded sends.
     */
    public static synchronized void reset() throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(
                Paths.get(System.getProperty("stub.seed", "stubs/seed.json"))), StandardCharsets.UTF_8));
        load(seed, "linemen", linemen);
        load(seed, "customers", customers);
        load(seed, "problems", problems);
        load(seed, "sms_templates", templates);
        load(seed, "tickets", tickets);
        load(seed, "marketing", leads);
        lastTicketId = maxId(tickets);
        lastLeadId = maxId(leads);
        sentSms.clear();
        pushes.clear();
        hits.clear();
    }

    /** How many requests a path (e.g. all_ticket.php) has had since the last reset. */
    public static synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Each SMS that send_sms.php was asked to send: {number, message}. */
    public static synchronized List<String[]> sentSms() {
        return new ArrayList<>(sentSms);
    }

    /** Each JSON body posted to send_notification_to_all.php. */
    public static synchronized List<JSONObject> pushes() {
        return new ArrayList<>(pushes);
    }

    public static synchronized JSONObject ticket(String id) throws JSONException {
        JSONObject ticket = find(tickets, id);
        return ticket == null ? null : new JSONObject(ticket.toString());
    }

    public static synchronized JSONObject lead(String id) throws JSONException {
        JSONObject lead = find(leads, id);
        return lead == null ? null : new JSONObject(lead.toString());
    }

    /** Drops an SMS template, as a server whose admin has not written it yet. */
    public static synchronized void removeTemplate(String key) {
        templates.removeIf(template -> key.equals(template.optString("key")));
    }

    private static void handle(HttpExchange exchange, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 200;
        Object answer;
        try {
            synchronized (StubApiServer.class) {
                hits.merge(path, 1, Integer::sum);
                if (prefix.contains("FMC")) {
                    answer = notification(path, new String(body, StandardCharsets.UTF_8));
                } else {
                    Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                    params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                    answer = answer(path, params);
                }
            }
            if (answer == null) {
                code = 404;
                answer = failure("Unknown path " + path);
            }
        } catch (JSONException e) {
            code = 400;
            answer = "{\"status\":\"error\",\"message\":\"Bad request\"}";
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Object answer(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "login_line_man.php":
                for (JSONObject lineman : linemen) {
                    if (lineman.getString("phone").equals(p.get("phone"))
                            && lineman.getString("password").equals(p.get("password"))) {
                        JSONObject answer = withoutPassword(lineman);
                        answer.put("status", "success");
                        answer.put("message", "Login successful");
                        return answer;
                    }
                }
                return failure("Wrong phone or password");
            case "all_ticket.php":
                return new JSONArray(tickets);
            case "ticket_details.php": {
                JSONObject ticket = find(tickets, p.get("id"));
                return ticket == null ? failure("No ticket " + p.get("id")) : ticket;
            }
            case "add_ticket.php": {
                JSONObject ticket = new JSONObject(p);
                ticket.put("id", String.valueOf(++lastTicketId));
                if (ticket.optString("status").isEmpty()) {
                    ticket.put("status", "pending");
                }
                for (String key : new String[]{"check_time", "closed_by", "closed_at", "assign_at"}) {
                    ticket.put(key, ticket.optString(key));
                }
                ticket.put("check_count", "0");
                ticket.put("editor", 0);
                ticket.put("creator", creator(ticket));
                tickets.add(ticket);
                return success("Ticket created").put("ticket_id", ticket.getString("id"));
            }
            case "update-_ticket.php":
            case "reopen_ticket.php":
            case "update_check.php": {
                JSONObject ticket = find(tickets, p.get("id"));
                if (ticket == null) {
                    return failure("No ticket " + p.get("id"));
                }
                putAll(ticket, p);
                ticket.put("creator", creator(ticket));
                return success("Ticket updated");
            }
            case "all_line_man.php": {
                JSONArray answer = new JSONArray();
                for (JSONObject lineman : linemen) {
                    answer.put(withoutPassword(lineman));
                }
                return answer;
            }
            case "all_problem.php":
                return new JSONArray(problems);
            case "user_info.php":
                return new JSONArray(customers);
            case "admin/sms_templates.php":
                return new JSONArray(templates);
            case "all_marketing.php":
                return new JSONArray(leads);
            case "get_marketing_info.php": {
                JSONObject lead = find(leads, p.get("id"));
                return lead == null ? failure("No marketing " + p.get("id")) : lead;
            }
            case "add_marketing.php": {
                JSONObject lead = new JSONObject(p);
                lead.put("id", String.valueOf(++lastLeadId));
                lead.put("status", "pending");
                leads.add(lead);
                return success("Marketing added");
            }
            case "update_marketing.php": {
                JSONObject lead = find(leads, p.get("id"));
                if (lead == null) {
                    return failure("No marketing " + p.get("id"));
                }
                putAll(lead, p);
                return success("Marketing updated");
            }
            case "send_sms.php":
                sentSms.add(new String[]{p.get("number"), p.get("message")});
                System.out.println("[stub] SMS to " + p.get("number") + ": " + p.get("message"));
                return success("SMS recorded, not sent");
            default:
                return null;
        }
    }

    private static Object notification(String path, String body) throws JSONException {
        if (!path.equals("send_notification_to_all.php")) {
            return null;
        }
        pushes.add(new JSONObject(body));
        System.out.println("[stub] push to all: " + body);
        return success("Notification recorded, not sent");
    }

    private static JSONObject success(String message) throws JSONException {
        return new JSONObject().put("status", "success").put("message", message);
    }

    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("status", "error").put("message", message);
    }

    private static JSONObject withoutPassword(JSONObject lineman) throws JSONException {
        JSONObject copy = new JSONObject(lineman.toString());
        copy.remove("password");
        return copy;
    }

    private static void putAll(JSONObject into, Map<String, String> fields) throws JSONException {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            into.put(field.getKey(), field.getValue());
        }
    }

    private static String creator(JSONObject ticket) {
        JSONObject lineman = find(linemen, ticket.optString("create_by"));
        return lineman == null ? "" : lineman.optString("name");
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject item : list) {
            if (item.optString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static void load(JSONObject seed, String key, List<JSONObject> into) throws JSONException {
        into.clear();
        JSONArray array = seed.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            into.add(array.getJSONObject(i));
        }
    }

    private static int maxId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject item : list) {
            max = Math.max(max, item.optInt("id"));
        }
        return max;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
