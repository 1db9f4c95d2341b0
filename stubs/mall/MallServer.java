package mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the mall's web service, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the methods the app calls, in its two request forms — form POSTs to
 * /WebService.asmx/&lt;Method&gt; and JSON POSTs to /api/Page/App/&lt;Method&gt; — from its own state
 * ({@link MallState}, loaded from seed.json and changed by the requests). The app is pointed at it
 * through its stored API host lists (ConfigUtil "api"/"apiV2" = {@link #getHost()}).
 */
public class MallServer {

    /** One server method: reads the request, answers in the reply shape the app parses. */
    public interface Method {
        Reply call(Request request) throws Exception;
    }

    private final HttpServer server;
    private final MallState state;
    private final Map<String, Method> methods = new HashMap<String, Method>();

    public static MallServer start() throws IOException {
        return new MallServer(0);
    }

    public MallServer(int port) throws IOException {
        state = MallState.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        server.createContext("/WebService.asmx/", handler);
        server.createContext("/api/Page/App/", handler);
        Methods.registerAll(this);
        server.start();
        log("listening on " + getHost());
    }

    public void register(String name, Method method) {
        methods.put(name, method);
    }

    /** host:port, the form the app's API host lists hold. */
    public String getHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public MallState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    static void log(String line) {
        System.out.println("[mall] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).trim();
        String body = read(exchange.getRequestBody());
        Request request = new Request(name, path.startsWith("/api/"), body, exchange.getRequestURI().getRawQuery());
        Method method = methods.get(name);
        Reply reply;
        if (method == null) {
            log("unknown method " + name);
            reply = Reply.status(404, "no such method: " + name);
        } else {
            reply = answer(state, method, request);
        }
        log(name + " " + request.describe() + " -> " + reply.summary());
        send(exchange, reply);
    }

    /** A method's reply to a request, one request on the state at a time; 500 when it fails. */
    static Reply answer(MallState state, Method method, Request request) {
        try {
            synchronized (state) {
                return method.call(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.status(500, String.valueOf(e));
        }
    }

    /** Sends a reply as the HTTP answer to an exchange. */
    static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpStatus, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /** A stream's text (UTF-8). */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A request in either form: form fields (legacy) or a JSON body (V2). */
    public static class Request {
        public final String method;
        public final boolean json;
        public final Map<String, String> form = new LinkedHashMap<String, String>();
        public final JSONObject body;

        Request(String method, boolean json, String text, String query) throws IOException {
            this.method = method;
            this.json = json;
            if (json) {
                body = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
            } else {
                body = null;
                parseForm(text);
                if (query != null) {
                    parseForm(query);
                }
            }
        }

        private void parseForm(String text) throws IOException {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(key, value);
            }
        }

        /** A form field, or a top-level field of the JSON body. */
        public String param(String name) {
            if (json) {
                Object v = body.get(name);
                return v == null ? null : String.valueOf(v);
            }
            return form.get(name);
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String describe() {
            String s = json ? body.toJSONString() : form.toString();
            return s.length() > 300 ? s.substring(0, 300) + "..." : s;
        }
    }

    /** A reply in one of the shapes the app parses. */
    public static class Reply {
        final int httpStatus;
        final String body;
        final String contentType;

        private Reply(int httpStatus, String body, String contentType) {
            this.httpStatus = httpStatus;
            this.body = body;
            this.contentType = contentType;
        }

        /** Plain text such as "true", "0" or an integer. */
        public static Reply text(String text) {
            return new Reply(200, text, "text/plain; charset=utf-8");
        }

        /** A bare JSON array or object. */
        public static Reply json(Object value) {
            return new Reply(200, JSON.toJSONString(value), "application/json; charset=utf-8");
        }

        /** The {code, message, result} envelope: 200 = ok, 404 = no more pages. */
        public static Reply envelope(int code, String message, Object result) {
            JSONObject o = new JSONObject(true);
            o.put("code", code);
            o.put("message", message);
            o.put("result", result);
            return json(o);
        }

        public static Reply ok(Object result) {
            return envelope(200, "success", result);
        }

        static Reply status(int status, String text) {
            return new Reply(status, text, "text/plain; charset=utf-8");
        }

        String summary() {
            String s = body.length() > 200 ? body.substring(0, 200) + "..." : body;
            return httpStatus + " " + s;
        }
    }
}
