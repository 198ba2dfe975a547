// Part of the stand-in for the app's backend (stubs/server): maps method + path to a handler.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes requests by method and path. A path segment written {name} matches any one segment and
 * is handed to the handler as a path parameter. An unknown route answers HTTP 404 with an
 * envelope of code 404.
 */
public class Router implements HttpHandler {

    public interface Handler {
        void handle(Request req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}") && !path[i].isEmpty()) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), Request.decode(path[i]));
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final String baseUrl;

    public Router(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        Route found = null;
        Map<String, String> params = null;
        for (Route route : routes) {
            if (route.method.equals(exchange.getRequestMethod())) {
                params = route.match(path);
                if (params != null) {
                    found = route;
                    break;
                }
            }
        }
        Request req = new Request(exchange, store, baseUrl, params);
        try {
            if (found == null) {
                req.send(404, Request.envelope(404, "接口不存在", null));
            } else {
                found.handler.handle(req);
            }
        } catch (Request.Unauthorized e) {
            req.fail(401, "登录凭证失效，请重新登录！");
        } catch (Exception e) {
            e.printStackTrace();
            req.send(500, Request.envelope(500, "服务器错误", null));
        } finally {
            exchange.close();
        }
    }
}
