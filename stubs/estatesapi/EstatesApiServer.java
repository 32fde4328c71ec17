package estatesapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the estates API server (not to be had here), written from what the app's
 * ServerConnection sends and reads. It serves the estates of a data file and registers devices:
 * - GET /api/estates?filter[]=date|gte|yyyy-MM-dd HH:mm:ss: the estates created on or after that
 * time, as {count, start, limit, items}; a filter it cannot read gets 400.
 * - POST /api/device-register with the device's JSON: keeps it by its deviceId; none gets 400.
 * In the data file each estate's age in days ("ageDays") stands for its creationDate, so the
 * estates stay as fresh as the data says whatever the day.
 * Run on its own: EstatesApiServer PORT DATA_FILE (it listens on 127.0.0.1).
 */
public class EstatesApiServer {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final JsonArray estates;
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<String, JsonObject>();
    private volatile int registrations;

    public EstatesApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            estates = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/estates", this::estates);
        server.createContext("/api/device-register", this::register);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's melkade.server.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int registrations() {
        return registrations;
    }

    private void estates(HttpExchange exchange) throws IOException {
        Date since = readDateFilter(exchange.getRequestURI().getRawQuery());
        if (!"GET".equals(exchange.getRequestMethod()) || since == null) {
            send(exchange, 400, "{\"error\":\"bad filter\"}");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
        long now = System.currentTimeMillis();
        JsonArray items = new JsonArray();
        for (JsonElement element : estates) {
            JsonObject estate = element.getAsJsonObject().deepCopy();
            Date created = new Date(now - estate.remove("ageDays").getAsLong() * DAY);
            if (!created.before(since)) {
                estate.addProperty("creationDate", format.format(created));
                items.add(estate);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("count", items.size());
        list.addProperty("start", 0);
        list.addProperty("limit", items.size());
        list.add("items", items);
        send(exchange, 200, list.toString());
    }

    /** Reads filter[]=date|gte|yyyy-MM-dd HH:mm:ss; null when there is none or it is unreadable. */
    private static Date readDateFilter(String rawQuery) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length < 2
                    || !"filter[]".equals(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8))) {
                continue;
            }
            String[] filter = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8).split("\\|", 3);
            if (filter.length == 3 && filter[0].equals("date") && filter[1].equals("gte")) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
                    format.setLenient(false);
                    return format.parse(filter[2]);
                } catch (ParseException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void register(HttpExchange exchange) throws IOException {
        JsonObject device = null;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (body.isJsonObject()) {
                device = body.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            device = null;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || device == null || !device.has("deviceId")) {
            send(exchange, 400, "{\"error\":\"no device id\"}");
            return;
        }
        devices.put(device.get("deviceId").getAsString(), device);
        registrations++;
        send(exchange, 200, "{\"registered\":true}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        EstatesApiServer server = new EstatesApiServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        server.start();
        System.out.println("Estates API stand-in at " + server.baseUrl());
    }
}
