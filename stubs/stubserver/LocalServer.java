/*
 * Local replacement for the servers the app calls (its own JSON server, the terms texts, the
 * day-tour booking API and the Flybus API, images and static maps), which can't be reached from
 * here. It listens on 127.0.0.1 only and computes every answer from the data files in stubs/data
 * and from the request. Start it with: mvn -q exec:java (see README).
 */
package stubserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class LocalServer {
    public static final int DEFAULT_PORT = 18080;
    static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final HttpServer server;
    private final GuideApi guide;
    private final DayToursApi dayTours;
    private final FlybusApi flybus;

    public LocalServer(int port, File dataDir) throws IOException {
        guide = new GuideApi(JSON.readTree(new File(dataDir, "guide.json")));
        JsonNode tours = JSON.readTree(new File(dataDir, "daytours.json"));
        dayTours = new DayToursApi(tours);
        flybus = new FlybusApi(JSON.readTree(new File(dataDir, "flybus.json")));
        guide.setTours(tours.get("tours"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static LocalServer started;

    /** Starts a server on the default port unless one answers there already. */
    public static synchronized void ensureRunning() throws IOException {
        try (Socket probe = new Socket("127.0.0.1", DEFAULT_PORT)) {
            return;
        } catch (IOException notRunning) {
            started = new LocalServer(DEFAULT_PORT, new File("stubs/data"));
            started.start();
        }
    }

    /** Stops the server that ensureRunning started, as a network failure would. */
    public static synchronized void stopStarted() {
        if (started != null) {
            started.stop();
            started = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new LocalServer(port, new File(args.length > 1 ? args[1] : "stubs/data")).start();
        System.out.println("Local server listening on http://127.0.0.1:" + port + "/");
    }

    /** One request: its method, path below the API's prefix, query, body and headers. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
            body = readAll(exchange.getRequestBody());
        }

        String param(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** All values of a key; a value may itself be a comma-separated list. */
        List<Long> longs(String key) {
            List<Long> out = new ArrayList<>();
            for (String value : query.getOrDefault(key, new ArrayList<>())) {
                for (String part : value.replaceAll("[\\[\\]\\s]", "").split(",")) {
                    if (!part.isEmpty()) out.add(Long.parseLong(part));
                }
            }
            return out;
        }

        long longParam(String key, long fallback) {
            String value = param(key);
            try {
                return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The address images are served from, as the client reached this server. */
        String base() {
            return "http://" + header("Host") + "/";
        }
    }

    /** An answer: a status, a content type and a body. */
    static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response json(int status, Object value) {
            try {
                return new Response(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(value));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Response json(Object value) {
            return json(200, value);
        }

        static Response notFound(String path) {
            return json(404, map("status", 404, "message", "No such address: " + path));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/daytours/")) {
                response = dayTours.answer(new Request(exchange, path.substring("/daytours/".length())));
            } else if (path.startsWith("/flybus-api/")) {
                response = flybus.answer(new Request(exchange, path.substring("/flybus-api/".length())));
            } else if (path.startsWith("/terms/")) {
                response = terms(path.substring("/terms/".length()));
            } else if (path.startsWith("/images/") || path.equals("/staticmap")) {
                response = image(exchange, path);
            } else {
                response = guide.answer(new Request(exchange, path.substring(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.json(500, map("status", 500, "message", String.valueOf(e.getMessage())));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private Response terms(String name) {
        if (name.equals("terms-app")) {
            return Response.json(map("title", "Terms and conditions", "body", guide.termsBody()));
        }
        if (name.equals("terms-bokun")) {
            return Response.json(dayTours.terms());
        }
        return Response.notFound(name);
    }

    /** A plain solid image for any image path: its colour comes from the path, its size from the query. */
    private Response image(HttpExchange exchange, String path) {
        int width = 320, height = 200;
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.contains("size=")) {
            String[] size = query.replaceAll(".*size=([0-9,]+)x([0-9,]+).*", "$1 $2").replace(",", "").split(" ");
            width = Math.min(2048, Integer.parseInt(size[0]));
            height = Math.min(2048, Integer.parseInt(size[1]));
        }
        // Every static map comes back in the same fixed colour whatever else its query asks for,
        // and every other image gets a colour that depends only on its path, so the pictures
        // differ but show nothing, unlike the real services, which return the image or map that
        // was asked for.
        int rgb = path.equals("/staticmap") ? 0xCFE3D4 : (path.hashCode() & 0x7F7F7F) + 0x303030;
        return new Response(200, "image/png", png(width, height, rgb));
    }

    static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) raw.write(row, 0, row.length);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, long value) {
        out.write((int) (value >> 24));
        out.write((int) (value >> 16));
        out.write((int) (value >> 8));
        out.write((int) value);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], pairs[i + 1]);
        return out;
    }
}
