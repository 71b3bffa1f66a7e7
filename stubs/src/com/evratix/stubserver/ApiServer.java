package com.evratix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST server (api/v2/...), which cannot be had: an HTTP server on 127.0.0.1 with an
 * in-memory store. Route files register their endpoints in {@link #registerRoutes()}; a handler gets the
 * {@link Request} (path parameters, query, form or JSON body, the signed-in user from the bearer token) and returns
 * what is sent back as JSON. Errors are {@code {"message": "..."}} with a 4xx code.
 */
public class ApiServer {

    public interface Handler {
        Object handle(Request request);
    }

    /**
     * Thrown by a handler to answer with an error status.
     */
    public static class ApiException extends RuntimeException {
        final int status;

        public ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * Stands for this server's base URL in stored values ("{base}/api/v2/files/1"); replaced in every response.
     */
    public static final String BASE_URL = "{base}/";

    private final int mPort;
    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<String, Table> mTables = new LinkedHashMap<>();
    private final Map<String, Long> mTokens = new LinkedHashMap<>();
    private HttpServer mServer;
    private ExecutorService mExecutor;

    /**
     * @param port the loopback port to listen on; 0 picks a free one (see {@link #getPort()} after start)
     */
    public ApiServer(int port) {
        mPort = port;
        registerRoutes();
    }

    /**
     * Every area's route file registers here.
     */
    private void registerRoutes() {
        CoreRoutes.register(this);
        DynamicRoutes.register(this);
        CircleRoutes.register(this);
        QARoutes.register(this);
        ShopRoutes.register(this);
        ActivitiesRoutes.register(this);
        PersonalCenterRoutes.register(this);
        TrainRoutes.register(this);
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        SmallRoutes.register(this);
        LoginRoutes.register(this);
    }

    public void get(String path, Handler handler) {
        mRoutes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        mRoutes.add(new Route("POST", path, handler));
    }

    public void put(String path, Handler handler) {
        mRoutes.add(new Route("PUT", path, handler));
    }

    public void patch(String path, Handler handler) {
        mRoutes.add(new Route("PATCH", path, handler));
    }

    public void delete(String path, Handler handler) {
        mRoutes.add(new Route("DELETE", path, handler));
    }

    /**
     * The table of that name, created empty on first use.
     */
    public synchronized Table table(String name) {
        Table table = mTables.get(name);
        if (table == null) {
            table = new Table();
            mTables.put(name, table);
        }
        return table;
    }

    /**
     * A new bearer token for the user.
     */
    public synchronized String issueToken(long userId) {
        String token = randomToken();
        mTokens.put(token, userId);
        return token;
    }

    public static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        mExecutor = Executors.newFixedThreadPool(4);
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    public int getPort() {
        return mServer == null ? mPort : mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        Object result;
        try {
            Request request = new Request(this, exchange, readAll(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : mRoutes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(exchange.getRequestMethod())) {
                        route = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (route == null) {
                throw new ApiException(pathKnown ? 405 : 404, "没有这个接口：" + exchange.getRequestMethod() + " " + path);
            }
            for (int i = 0; i < route.names.size(); i++) {
                request.pathParams.put(route.names.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }
            synchronized (this) {
                result = route.handler.handle(request);
            }
            status = "POST".equals(route.method) ? 201 : 200;
        } catch (ApiException e) {
            status = e.status;
            result = message(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = message(String.valueOf(e.getMessage()));
        }
        if (result == NO_CONTENT) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        byte[] body;
        if (result instanceof Bytes) {
            body = ((Bytes) result).data;
            exchange.getResponseHeaders().set("Content-Type", ((Bytes) result).mime);
        } else {
            body = GSON.toJson(result == null ? message("ok") : result).replace(BASE_URL, getBaseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        keepHeaderCase(exchange.getResponseHeaders(), "Content-Type");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The JDK server writes a header name as "Content-type"; the OSS SDK looks "Content-Type" up case-exactly, so the
     * name goes out as given (needs --add-opens jdk.httpserver/com.sun.net.httpserver).
     */
    @SuppressWarnings("unchecked")
    private static void keepHeaderCase(Headers headers, String name) {
        try {
            Field field = Headers.class.getDeclaredField("map");
            field.setAccessible(true);
            Map<String, List<String>> map = (Map<String, List<String>>) field.get(headers);
            map.put(name, map.remove(name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A handler's answer for "done, nothing to say" (HTTP 204, no body).
     */
    public static final Object NO_CONTENT = new Object();

    public static JsonObject message(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        return object;
    }

    /**
     * The time now as the API writes it ("yyyy-MM-dd HH:mm:ss", UTC).
     */
    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * A deep copy of a stored object, so that a response can be changed without changing the store.
     */
    public static JsonObject copy(JsonObject object) {
        return object == null ? null : object.deepCopy();
    }

    public static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }

    public static long getLong(JsonObject object, String name, long defaultValue) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? defaultValue : element.getAsLong();
    }

    public static String getString(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Raw bytes sent back with their content type (files, pictures).
     */
    public static final class Bytes {
        final byte[] data;
        final String mime;

        public Bytes(byte[] data, String mime) {
            this.data = data;
            this.mime = mime;
        }
    }

    /**
     * Rows of one kind, each a JSON object with a numeric "id" given on insert.
     */
    public static final class Table {
        private final Map<Long, JsonObject> mRows = new LinkedHashMap<>();
        private long mNextId = 1;

        /**
         * Stores the object, giving it the next id unless it has one, and created_at/updated_at when missing.
         */
        public synchronized JsonObject insert(JsonObject row) {
            long id = getLong(row, "id", 0);
            if (id == 0) {
                id = mNextId;
                row.addProperty("id", id);
            }
            mNextId = Math.max(mNextId, id + 1);
            if (!row.has("created_at")) {
                row.addProperty("created_at", now());
            }
            if (!row.has("updated_at")) {
                row.addProperty("updated_at", row.get("created_at").getAsString());
            }
            mRows.put(id, row);
            return row;
        }

        public synchronized JsonObject find(long id) {
            return mRows.get(id);
        }

        /**
         * @throws ApiException 404 when there is no such row
         */
        public synchronized JsonObject require(long id) {
            JsonObject row = mRows.get(id);
            if (row == null) {
                throw new ApiException(404, "不存在或已删除");
            }
            return row;
        }

        public synchronized JsonObject remove(long id) {
            return mRows.remove(id);
        }

        public synchronized List<JsonObject> all() {
            return new ArrayList<>(mRows.values());
        }

        public synchronized List<JsonObject> where(Predicate<JsonObject> predicate) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : mRows.values()) {
                if (predicate.test(row)) {
                    rows.add(row);
                }
            }
            return rows;
        }

        public synchronized JsonObject first(Predicate<JsonObject> predicate) {
            for (JsonObject row : mRows.values()) {
                if (predicate.test(row)) {
                    return row;
                }
            }
            return null;
        }

        public synchronized int size() {
            return mRows.size();
        }
    }

    /**
     * One request: path parameters, query, body (form fields, JSON or multipart) and the caller's token.
     */
    public static final class Request {
        private final ApiServer mServer;
        private final HttpExchange mExchange;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        private final Map<String, String> mQuery;
        private final Map<String, String> mForm = new LinkedHashMap<>();
        private final Map<String, Upload> mFiles = new LinkedHashMap<>();
        private final JsonElement mJson;
        private final byte[] mBody;

        Request(ApiServer server, HttpExchange exchange, byte[] body) {
            mServer = server;
            mExchange = exchange;
            mBody = body;
            mQuery = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.US);
            JsonElement json = JsonNull.INSTANCE;
            if (type.startsWith("application/json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                mForm.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            mJson = json;
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> values = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return values;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    values.put(key, value);
                } catch (IOException e) {
                    throw new ApiException(400, "参数有误");
                }
            }
            return values;
        }

        private void parseMultipart(byte[] body, String contentType) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!m.find()) {
                throw new ApiException(400, "multipart 缺少 boundary");
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher mime = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        mFiles.put(name.group(1), new Upload(fileName.group(1),
                                mime.find() ? mime.group(1).trim() : "application/octet-stream", content));
                    } else {
                        mForm.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        public ApiServer server() {
            return mServer;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public long pathLong(String name) {
            try {
                return Long.parseLong(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new ApiException(404, "不存在或已删除");
            }
        }

        public String query(String name) {
            String value = mQuery.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public long queryLong(String name, long defaultValue) {
            String value = query(name);
            return value == null ? defaultValue : Long.parseLong(value);
        }

        /**
         * A value of the body: a form field, or a member of a JSON object (non-string members as JSON text).
         */
        public String field(String name) {
            if (mForm.containsKey(name)) {
                return mForm.get(name);
            }
            JsonElement element = mJson.isJsonObject() ? mJson.getAsJsonObject().get(name) : null;
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        public long fieldLong(String name, long defaultValue) {
            String value = field(name);
            return value == null || value.isEmpty() ? defaultValue : Long.parseLong(value);
        }

        /**
         * The JSON body as an object (form fields as string members when the body was a form).
         */
        public JsonObject body() {
            if (mJson.isJsonObject()) {
                return mJson.getAsJsonObject().deepCopy();
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<String, String> entry : mForm.entrySet()) {
                object.add(entry.getKey(), new JsonPrimitive(entry.getValue()));
            }
            return object;
        }

        public Upload file(String name) {
            return mFiles.get(name);
        }

        /**
         * The body as sent (e.g. the bytes of a PUT upload).
         */
        public byte[] rawBody() {
            return mBody;
        }

        public String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The signed-in user's id, or null for a request without a valid token.
         */
        public Long userId() {
            String authorization = mExchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null) {
                return null;
            }
            String token = authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
            synchronized (mServer) {
                return mServer.mTokens.get(token);
            }
        }

        /**
         * @throws ApiException 401 for a tourist
         */
        public long requireUser() {
            Long userId = userId();
            if (userId == null) {
                throw new ApiException(401, "请先登录");
            }
            return userId;
        }

        /**
         * The rows of the page the query asks for: "after"/"before" by id, then "offset" and "limit" (default 15).
         */
        public List<JsonObject> page(List<JsonObject> rows) {
            long after = queryLong("after", 0);
            long before = queryLong("before", 0);
            List<JsonObject> filtered = new ArrayList<>();
            for (JsonObject row : rows) {
                long id = getLong(row, "id", 0);
                if ((after <= 0 || id > after) && (before <= 0 || id < before)) {
                    filtered.add(row);
                }
            }
            int offset = (int) queryLong("offset", 0);
            int limit = (int) queryLong("limit", 15);
            int from = Math.min(offset, filtered.size());
            return new ArrayList<>(filtered.subList(from, Math.min(filtered.size(), from + limit)));
        }
    }

    /**
     * A file sent in a multipart body.
     */
    public static final class Upload {
        public final String name;
        public final String mime;
        public final byte[] data;

        Upload(String name, String mime, byte[] data) {
            this.name = name;
            this.mime = mime;
            this.data = data;
        }
    }

    /**
     * Runs the stand-in on its own: {@code ApiServer [port]} (default 18080).
     */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        server.start();
        System.out.println("API stand-in at " + server.getBaseUrl());
    }
}
