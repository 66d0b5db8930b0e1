package stubs.backend;

import com.alpha.origin.network.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.alpha.origin.network.BettingApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import app.util.AesUtils;

/**
 * Stands in for the app's backend server, the one com.alpha.origin.network.BettingApiService
 * calls (no such server can be had). It listens on 127.0.0.1 at a free port and speaks the app's
 * protocol: POST /{basePath}/api/v2/... and /{basePath}/party/v2/game/..., bodies of "enc" calls
 * as {"body": AES text} under the session key the "key" header carries, replies as
 * {"code":200,"data":"<ApiResult JSON>"} with the ApiResult encrypted the same way for "enc" calls.
 * Its data set is stubs/resources/backend/data.json; what the calls change stays in memory
 * (BackendState). Every path of BettingApiService is answered: by an endpoint of BackendState,
 * else by the data set's "answers" entry for the path, else by an empty value of the type the
 * interface declares (an empty list or object: nothing of that kind in the data set). Which
 * paths are "enc" is read from the interface's @Headers, as the app's interceptor sees them.
 */
public class BackendServer {
    /** ApiResult codes as BaseObserver reads them. */
    static final int OK = 0;
    static final int ERROR = 1;
    static final int LOGIN_EXPIRED = 170;
    static final int VISIT_RESTRICTED = 303;
    /** Envelope code of a server under maintenance (the app's interceptor turns it into -54088). */
    static final int MAINTENANCE = 207;

    /** The default data set, relative to the project directory that tests and the start run in. */
    public static final File DATA = new File("stubs/resources/backend/data.json");

    /** One endpoint: its answer from the call, or a Refusal carrying the error code. */
    interface Endpoint {
        Object answer(Call call);
    }

    /** What an endpoint gets: the (decrypted) JSON body and the request headers. */
    static class Call {
        final JsonObject body;
        final Map<String, String> headers;

        Call(JsonObject body, Map<String, String> headers) {
            this.body = body;
            this.headers = headers;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A refused call: answered with its code and message in place of data. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Route {
        final boolean enc;
        final Endpoint endpoint;

        Route(boolean enc, Endpoint endpoint) {
            this.enc = enc;
            this.endpoint = endpoint;
        }
    }

    private final String basePath;
    private final BackendState state;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** path -> enc, for every POST path of the app's interface. */
    private final Map<String, Boolean> encrypted = new HashMap<>();
    /** While set, every call answers the maintenance notice / the visit restriction (server gates). */
    private volatile JsonElement maintenance;
    private volatile JsonElement restriction;

    private BackendServer(String basePath, BackendState state) throws IOException {
        this.basePath = basePath;
        this.state = state;
        for (Method method : BettingApiService.class.getMethods()) {
            POST post = method.getAnnotation(POST.class);
            if (post == null || post.value().isEmpty())
                continue;
            String path = post.value().replaceFirst("^/", "").replace("{basePath}/", "");
            boolean enc = isEnc(method);
            encrypted.put(path, enc);
            JsonElement empty = emptyOf(method.getGenericReturnType());
            JsonElement answer = state.answer(path);
            routes.put(path, new Route(enc, call -> answer != null ? answer : empty));
        }
        state.register(this);
        maintenance = state.answer("maintenance");
        restriction = state.answer("restriction");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in with the default data set for paths under basePath (R.string.base_url). */
    public static BackendServer start(String basePath) throws IOException {
        return start(basePath, DATA);
    }

    public static BackendServer start(String basePath, File data) throws IOException {
        BackendServer backend = new BackendServer(basePath, BackendState.load(data));
        backend.server.start();
        return backend;
    }

    /** http://127.0.0.1:port, the base URL the app's ApiClient takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's service at this stand-in, as the app's own line switch does. */
    public void pointApp() {
        ApiClient.getInstance().setBaseUrl(url());
    }

    /**
     * Also keeps this stand-in as the app's chosen line (the stored base URL, line URL and the line
     * list host the home page asks before its default_api_url), as that default API address (Clear
     * cache goes back to it) and as
     * the API host the home page sets, so the app's own line list and failover come back to it.
     */
    public void pointApp(android.content.Context context) {
        app.base.PrefKeys.baseUrl.store(url(), context);
        app.base.PrefKeys.apiLineUrl.store(url(), context);
        app.base.PrefKeys.apiBaseUrl.store(url(), context);
        app.base.PrefKeys.defaultApiUrl.store(url(), context);
        app.base.PrefKeys.apiHost.store(url(), context);
        app.base.PrefKeys.testApiHost.store(url(), context);
        pointApp();
    }

    /**
     * Puts the server under maintenance (notice: maintainTitle, maintainContent, maintainTime, ...)
     * or lifts it (null).
     */
    public void maintain(String noticeJson) {
        maintenance = noticeJson == null ? null : JsonParser.parseString(noticeJson);
    }

    /** Refuses this visitor's region or device (banner: url, code "1"/"2", info), or lifts it (null). */
    public void restrict(String bannerJson) {
        restriction = bannerJson == null ? null : JsonParser.parseString(bannerJson);
    }

    /** Publishes a new build of the app (VersionInfo: build, version, softUrl, updateForce, versionDesc). */
    public void release(String versionJson) {
        JsonElement version = JsonParser.parseString(versionJson);
        route("api/v2/app/getLatestVersion", call -> version);
    }

    /** The last SMS code the stand-in sent to the phone number and not yet used (what its owner reads), or null. */
    public String smsTo(String phone) {
        return state.smsTo(phone);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * path is what follows /{basePath}/, e.g. "api/v2/user/login", enc as the interface marks it;
     * paths the app calls by full URL (the line list) follow the host.
     */
    void route(String path, Endpoint endpoint) {
        routes.put(path, new Route(encrypted.getOrDefault(path, false), endpoint));
    }

    /** A path the app calls through an @Url method, enc as that method is. */
    void route(String path, String urlMethod, Endpoint endpoint) {
        boolean enc = false;
        for (Method method : BettingApiService.class.getMethods())
            if (method.getName().equals(urlMethod))
                enc = isEnc(method);
        routes.put(path, new Route(enc, endpoint));
    }

    private static boolean isEnc(Method method) {
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null)
            for (String header : headers.value())
                if (header.replace(" ", "").equals("enc:enc"))
                    return true;
        return false;
    }

    /** An empty value of the ApiResult's data type: [] for lists, {} for objects, null else. */
    private static JsonElement emptyOf(Type observable) {
        Type result = ((ParameterizedType) observable).getActualTypeArguments()[0];
        if (!(result instanceof ParameterizedType))
            return JsonNull.INSTANCE;
        Type data = ((ParameterizedType) result).getActualTypeArguments()[0];
        Class<?> raw = data instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) data).getRawType() : (Class<?>) data;
        if (Collection.class.isAssignableFrom(raw))
            return new JsonArray();
        if (raw == String.class || Number.class.isAssignableFrom(raw) || raw == Boolean.class || raw.isPrimitive())
            return JsonNull.INSTANCE;
        return new JsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String prefix = "/" + basePath + "/";
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.matches("/img/[\\w-]+\\.png")) {
            sendImage(exchange, path);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/page/") && state.answer(path.substring(1)) != null) {
            sendPage(exchange, state.answer(path.substring(1)).getAsString());
            return;
        }
        Route route = routes.get(path.startsWith(prefix) ? path.substring(prefix.length()) : path.substring(1));

        if (route == null || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "");
            return;
        }

        if (maintenance != null) {
            // The maintenance gate answers in the envelope itself, never encrypted.
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", MAINTENANCE);
            envelope.addProperty("message", "under maintenance");
            envelope.add("data", maintenance);
            send(exchange, 200, envelope.toString());
            return;
        }

        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, java.util.List<String>> entry : exchange.getRequestHeaders().entrySet())
            headers.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
        // Where the call came from, as a proxy in front of the server would hand it on.
        headers.put("remote-address", exchange.getRemoteAddress().getAddress().getHostAddress());
        String key = headers.get("key");

        JsonObject result = new JsonObject();
        try {
            String text = read(exchange.getRequestBody());
            if (route.enc) {
                // The session key travels in the "key" header; without it nothing can be read.
                if (key == null || key.isEmpty())
                    throw new Refusal(ERROR, "missing key");
                JsonObject payload = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                text = payload.has("body") ? AesUtils.decryptAes(key, payload.get("body").getAsString()) : "";
                if (text == null)
                    throw new Refusal(ERROR, "body cannot be decrypted");
            }
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if (restriction != null) {
                result.add("data", restriction);
                throw new Refusal(VISIT_RESTRICTED, "access restricted");
            }
            Object data = route.endpoint.answer(new Call(body, headers));
            result.addProperty("code", OK);
            result.addProperty("msg", "success");
            result.add("data", BackendState.GSON.toJsonTree(data));
        } catch (Refusal refusal) {
            result.addProperty("code", refusal.code);
            result.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            // A body that is not JSON or has fields of the wrong type.
            result.addProperty("code", ERROR);
            result.addProperty("msg", "bad request: " + e.getMessage());
        }

        String payload = result.toString();
        if (route.enc && key != null && !key.isEmpty()) {
            JsonObject encrypted = new JsonObject();
            encrypted.addProperty("body", AesUtils.encryptAes(key, payload));
            payload = encrypted.toString();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("data", payload);
        send(exchange, 200, envelope.toString());
    }

    /** The images the data set names (avatars): a plain square, its colour from the name. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x406080 + (path.hashCode() & 0x3f3f3f);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                image.setRGB(x, y, colour);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A web page of the data set (its "answers" entry "page/NAME.html"), as the app's web views load it. */
    private static void sendPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
