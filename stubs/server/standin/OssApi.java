// Part of the stand-in for the app's backend (stubs/server): the object storage the app uploads pictures to.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Object storage for the bucket "jiazhang", as the app's OSS SDK uses it:
 * - GET /oss/token (App.get_al_token): temporary credentials for the logged-in user, valid one hour.
 * - PUT /jiazhang/parent/{folder}/{file} or PUT /parent/{folder}/{file}: the SDK's upload to the
 *   endpoint (this server). The SDK puts the bucket in the path when the host is an IP address, and
 *   takes any other host that is not an Aliyun one as the bucket's own domain (key right after the
 *   address). The access key id and security token must be ones this server issued, not expired.
 * - GET /oss/jiazhang/parent/{folder}/{file} (App.get_host + key): the stored bytes.
 * Keys under parent/ are what the app writes (parent/headimg/..., parent/leaveimg/...).
 */
public class OssApi implements Api {
    private static final long TOKEN_MILLIS = 60 * 60 * 1000;

    /** Issued credentials: AccessKeyId -> {secret, token, expires}. */
    private final Map<String, String[]> credentials = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    @Override
    public void register(Router router, Store store) {
        router.get("/oss/token", req -> {
            req.user();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String secret = UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString().replace("-", "");
            long expires = System.currentTimeMillis() + TOKEN_MILLIS;
            synchronized (this) {
                credentials.put(id, new String[]{secret, token, String.valueOf(expires)});
            }
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            JSONObject data = new JSONObject(true);
            data.put("AccessKeyId", id);
            data.put("AccessKeySecret", secret);
            data.put("SecurityToken", token);
            data.put("Expiration", iso.format(new Date(expires)));
            req.ok(data);
        });

        Router.Handler put = req -> {
            HttpExchange exchange = req.exchange();
            String key = "parent/" + req.path("folder") + "/" + req.path("file");
            if (!authorized(exchange)) {
                error(req, 403, "AccessDenied", "The OSS Access Key Id or security token is invalid or expired.");
                return;
            }
            byte[] bytes = Request.readAll(exchange.getRequestBody());
            synchronized (this) {
                objects.put(key, bytes);
            }
            String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
            exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
        };
        router.route("PUT", "/jiazhang/parent/{folder}/{file}", put);
        router.route("PUT", "/parent/{folder}/{file}", put);

        router.get("/oss/jiazhang/parent/{folder}/{file}", req -> {
            byte[] bytes;
            synchronized (this) {
                bytes = objects.get("parent/" + req.path("folder") + "/" + req.path("file"));
            }
            if (bytes == null) {
                error(req, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            String file = req.path("file");
            req.sendBytes(200, file.endsWith(".png") ? "image/png"
                    : file.endsWith(".jpg") || file.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", bytes);
        });
    }

    /** Authorization "OSS <AccessKeyId>:<signature>" with an issued, unexpired id and its security token. */
    private synchronized boolean authorized(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.indexOf(':') < 0) {
            return false;
        }
        String[] issued = credentials.get(authorization.substring(4, authorization.indexOf(':')));
        return issued != null && issued[1].equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))
                && System.currentTimeMillis() < Long.parseLong(issued[2]);
    }

    /** An error in the storage's XML form, which the SDK reads into a ServiceException. */
    private static void error(Request req, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>"
                + req.exchange().getRequestHeaders().getFirst("Host") + "</HostId></Error>";
        req.sendBytes(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
