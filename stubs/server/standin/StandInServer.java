// Part of the stand-in for the app's backend (stubs/server): starts the HTTP server.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server that answers the app's API calls from an in-memory Store, for tests and
 * for running the app without its backend.
 */
public class StandInServer {

    /** The API areas, one line each. */
    static List<Api> apis() {
        return Arrays.asList(
                new OssApi(),
                new MineApi(),
                new StartApi(),
                new MessageApi(),
                new AccountApi(),
                new WechatApi(),
                new HomeApi(),
                new CareApi(),
                new MallApi(),
                new OrderApi(),
                new OrderListApi(),
                new LeaveApi()
        );
    }

    private final HttpServer server;
    private final Store store;
    private final String baseUrl;

    private StandInServer(HttpServer server, Store store, String baseUrl) {
        this.server = server;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Starts on the port (0 = any free port) of the loopback interface. */
    public static StandInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String baseUrl = "http://localhost:" + server.getAddress().getPort();
        Store store = new Store();
        Router router = new Router(store, baseUrl);
        for (Api api : apis()) {
            api.register(router, store);
        }
        server.createContext("/", router);
        server.start();
        return new StandInServer(server, store, baseUrl);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    /** A value read with a regex group from a project file, or fallback when either is missing. */
    static String projectSetting(String file, String regex, String fallback) {
        Path path = Paths.get(file);
        if (!Files.exists(path)) {
            return fallback;
        }
        try {
            Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : fallback;
        } catch (IOException e) {
            return fallback;
        }
    }

    /** Runs on the port of the app's server_url setting until the process is stopped. */
    public static void main(String[] args) throws Exception {
        String port = projectSetting("src/main/res/values/strings.xml",
                "name=\"server_url\">[^<]*:(\\d+)/?<", "8765");
        StandInServer server = start(Integer.parseInt(port));
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
