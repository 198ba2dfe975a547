// Part of the stand-in for the app's backend (stubs/server): one request and its answer.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a handler reads (query, form or JSON body, token header, path parameters) and how it
 * answers: the envelope {code, msg, data[, status]}. Success is 200 on the main API and 0 on the
 * mall API (paths under /mall).
 */
public class Request {

    /** Rows per page of every paged list. */
    static final int PAGE_SIZE = 10;

    /** Thrown by user() when the token is missing or unknown; the router answers 401. */
    public static class Unauthorized extends RuntimeException {
    }

    private final HttpExchange exchange;
    private final Store store;
    private final String baseUrl;
    private final Map<String, String> pathParams;
    private Map<String, String> query;
    private Map<String, String> form;
    private String body;
    private boolean sent;

    Request(HttpExchange exchange, Store store, String baseUrl, Map<String, String> pathParams) {
        this.exchange = exchange;
        this.store = store;
        this.baseUrl = baseUrl;
        this.pathParams = pathParams;
    }

    public Store store() {
        return store;
    }

    /** The server's own address, e.g. http://localhost:8765. */
    public String base() {
        return baseUrl;
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        if (query == null) {
            query = parse(exchange.getRequestURI().getRawQuery());
        }
        return query.get(name);
    }

    /** A field of an application/x-www-form-urlencoded body. */
    public String form(String name) throws IOException {
        if (form == null) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(body()) : new HashMap<String, String>();
        }
        return form.get(name);
    }

    /** The body parsed as a JSON object (empty when there is none). */
    public JSONObject json() throws IOException {
        String text = body();
        return text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
    }

    public String body() throws IOException {
        if (body == null) {
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        }
        return body;
    }

    /** The bytes of the stream to its end; the stream is closed. */
    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public String token() {
        return exchange.getRequestHeaders().getFirst("token");
    }

    /** The account of the token header; a missing or unknown token ends the call with 401. */
    public JSONObject user() {
        JSONObject account = store.accountByToken(token());
        if (account == null) {
            throw new Unauthorized();
        }
        return account;
    }

    /** Success envelope: code 200, or 0 under /mall. */
    public void ok(Object data) throws IOException {
        int code = exchange.getRequestURI().getRawPath().startsWith("/mall/") ? 0 : 200;
        send(200, envelope(code, "成功", data));
    }

    public void fail(int code, String msg) throws IOException {
        send(200, envelope(code, msg, null));
    }

    public static JSONObject envelope(int code, String msg, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    /** Sends a whole body (an envelope, maybe with more keys such as status or meta). */
    public void send(int httpStatus, JSONObject body) throws IOException {
        sendBytes(httpStatus, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a body that is not an envelope (a page, a picture, the object storage's answers). */
    public void sendBytes(int httpStatus, String contentType, byte[] bytes) throws IOException {
        if (sent) {
            return;
        }
        sent = true;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A path under the server made a full URL; full URLs and empty values stay. */
    public String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path : path;
    }

    /** One page of the rows; page counts from 1 (a missing or bad number is page 1). */
    public static <T> List<T> page(List<T> rows, String page) {
        int number;
        try {
            number = Math.max(Integer.parseInt(page), 1);
        } catch (NumberFormatException e) {
            number = 1;
        }
        int from = Math.min((number - 1) * PAGE_SIZE, rows.size());
        return rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** The number of pages of so many rows, at least 1. */
    public static int pages(int rows) {
        return Math.max((rows + PAGE_SIZE - 1) / PAGE_SIZE, 1);
    }

    static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                values.put(decode(pair), "");
            } else {
                values.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return values;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The raw exchange, for the object storage's headers. */
    public HttpExchange exchange() {
        return exchange;
    }
}
