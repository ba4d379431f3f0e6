// Stand-in for the app's servers: hands each HTTP request to the one handler registered for its
// method and path, and writes the handler's result as JSON.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Path patterns are absolute ("/v1/channels/{channel_id}/{channel_type}"); a "{name}" segment
 * matches any one segment and is read with {@link Call#path(String)}. A handler's result is sent
 * with status 200 (bytes and a String as they are, anything else as JSON); a {@link Failure} is
 * sent with its status and a {"status", "msg"} body, which is what the app reads from a failed
 * call.
 */
public final class Router implements HttpHandler {
    /** The API's base path: the app's Retrofit services name their paths relative to it. */
    public static final String API = "/v1/";

    /** One group of routes, installed when the stand-in starts. */
    public interface Routes {
        void install(StandInServer server);
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refused call: sent with this HTTP status and message. */
    public static final class Failure extends RuntimeException {
        public final int status;

        public Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/", -1);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final State state;

    public Router(State state) {
        this.state = state;
    }

    public void add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** An API route; path as the Retrofit service gives it, relative ("users/limit") or absolute. */
    public void api(String method, String path, Handler handler) {
        add(method, path.startsWith("/") ? path : API + path, handler);
    }

    /** The common success body of calls that answer only a status. */
    public static JSONObject ok() {
        JSONObject body = new JSONObject(true);
        body.put("status", 200);
        body.put("msg", "ok");
        return body;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String method = exchange.getRequestMethod();
            String[] segments = exchange.getRequestURI().getRawPath().split("/", -1);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.method.equals(method) && matches(candidate.segments, segments)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw new Failure(404, "no route for " + method + " " + exchange.getRequestURI().getPath());
            }
            result = route.handler.handle(new Call(exchange, state, route.segments, segments));
            if (exchange.getResponseCode() != -1) {
                return; // the handler sent its own answer (a file, a part of one)
            }
        } catch (Failure failure) {
            status = failure.status;
            result = error(failure.status, failure.getMessage());
        } catch (Exception e) {
            status = 500;
            result = error(500, String.valueOf(e));
        }
        byte[] bytes;
        if (result instanceof byte[]) {
            bytes = (byte[]) result;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            String text = result instanceof String ? (String) result
                    : JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect);
            bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean matches(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject error(int status, String msg) {
        JSONObject body = new JSONObject(true);
        body.put("status", status);
        body.put("msg", msg);
        return body;
    }
}
