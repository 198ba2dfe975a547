// Part of the stand-in for the app's backend (stubs/server): orders and their payment.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Orders and their payment. All orders are one list, store.area("orders").orders (seeded from
 * seed-orders.json, whose "pay" holds the pay switches and merchant ids); the buy calls of other
 * areas add to it through place(). An order record holds the keys the app reads (model.OrderItem
 * and the order-detail calls), the owner and the bought item:
 * <ul>
 * <li>order_id; out_trade_no ("JZ" + yyyyMMddHHmmss + order_id, the pay providers' number);
 * created_at "yyyy-MM-dd HH:mm:ss"</li>
 * <li>cid (owner account), student_id, student_name, school_id, school_name, grade (grade name),
 * class_num (class name), class_grade_text</li>
 * <li>sku_type (App.sku_*: "1" course, "2" noon care, "3" night care, "4" lunch, "5" noon care + lunch,
 * "7" holiday course, "12" breakfast, "14" tea, "15" dinner), sku_title, order_title, cover_img,
 * term_title, period ("0" = a whole term)</li>
 * <li>school_sku_id (care and meals) or class_id (courses); sku_id; start_date, end_date
 * "yyyy-MM-dd"; days_list ("yyyyMMdd;yyyyMMdd" of night care, else ""); buy_total (days or lesson
 * hours); unit_price</li>
 * <li>class_status "1"/"2"/"3" and class_status_text (the class's, for courses; "3" and "" else)</li>
 * <li>amount_payable, amount_paid ("0.00" until paid), status (App.status_*: "0" unpaid, "1" paid,
 * "2" closed, "3" refunding, "4" refunded, "5" changed class) and its order_status_text</li>
 * <li>cart_list: the goods as the pay screen lists them, [{sku_name, sku_total, cover_img,
 * sku_total_days, sku_units}]</li>
 * <li>int flags school_is_leave, school_is_refund, is_money, is_chaban, is_group_buy,
 * is_group_buy_confirm</li>
 * </ul>
 * An unpaid order closes 30 minutes after it was made. Nothing here marks an order paid: no wallet
 * answers the stand-in, so check_wxpay reports an order unpaid until its status changes.
 */
public class OrderApi implements Api {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long PAY_MINUTES = 30;
    /** Statuses of orders whose payment went through. */
    private static final List<String> PAID = Arrays.asList("1", "3", "4", "5");

    @Override
    public void register(Router router, Store store) {
        // The cart of an unpaid order, to pay it (again).
        router.post("/api/post_wxpay_bay", req -> {
            JSONObject order = unpaid(req);
            if (order != null) {
                req.ok(cart(store, order));
            }
        });

        router.post("/api/get_wxpay_info", req -> {
            JSONObject order = unpaid(req);
            if (order != null) {
                req.ok(wechatPay(pay(store), order));
            }
        });

        router.post("/api/post_alipay", req -> {
            JSONObject order = unpaid(req);
            if (order != null) {
                req.ok(alipayOrder(pay(store), order));
            }
        });

        // Paid: the pay rules shown on the result page; else the order's state as the message.
        router.post("/api/check_wxpay", req -> {
            JSONObject order = owned(req, req.form("order_id"));
            if (order == null) {
                req.fail(404, "订单不存在");
            } else if (PAID.contains(order.getString("status"))) {
                JSONObject data = new JSONObject(true);
                data.put("title", "支付成功");
                data.put("content", "请在订单中查看服务时间，如需请假或退款请按平台规则申请。");
                data.put("url", req.base() + "/pages/payrule?order_id=" + order.getString("order_id"));
                req.ok(data);
            } else {
                req.fail(400, "订单" + order.getString("order_status_text"));
            }
        });

        router.post("/api/getOrderId", req -> {
            String outTradeNo = req.form("out_trade_no");
            JSONObject account = req.user();
            for (JSONObject order : orders(store)) {
                if (order.getString("out_trade_no").equals(outTradeNo)
                        && order.getString("cid").equals(account.getString("cid"))) {
                    JSONObject data = new JSONObject(true);
                    data.put("order_id", order.getString("order_id"));
                    data.put("sku_type", order.getString("sku_type"));
                    req.ok(data);
                    return;
                }
            }
            req.fail(404, "订单不存在");
        });
    }

    /** The pay switches and merchant ids (seed-orders.json "pay"). */
    public static JSONObject pay(Store store) {
        return store.area("orders").getJSONObject("pay");
    }

    /** Every order, each brought up to date (an unpaid order past its pay time is closed). */
    public static List<JSONObject> orders(Store store) {
        JSONObject state = store.area("orders");
        synchronized (state) {
            JSONArray all = state.getJSONArray("orders");
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                JSONObject order = all.getJSONObject(i);
                if ("0".equals(order.getString("status")) && LocalDateTime.parse(order.getString("created_at"), TIME)
                        .plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now())) {
                    setStatus(order, "2");
                }
                list.add(order);
            }
            return list;
        }
    }

    /** The orders of one child of an account. */
    public static List<JSONObject> orders(Store store, JSONObject account, JSONObject student) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : orders(store)) {
            if (order.getString("cid").equals(account.getString("cid"))
                    && order.getString("student_id").equals(student.getString("student_id"))) {
                list.add(order);
            }
        }
        return list;
    }

    public static JSONObject find(Store store, String orderId) {
        for (JSONObject order : orders(store)) {
            if (order.getString("order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The order of the caller's account with this id, or null. */
    public static JSONObject owned(Request req, String orderId) {
        JSONObject account = req.user();
        JSONObject order = find(req.store(), orderId);
        return order != null && order.getString("cid").equals(account.getString("cid")) ? order : null;
    }

    public static boolean isPaid(JSONObject order) {
        return PAID.contains(order.getString("status"));
    }

    /** The caller's order of the form's order_id if it can be paid, else null with the reason sent. */
    private static JSONObject unpaid(Request req) throws Exception {
        String orderId = req.form("order_id");
        JSONObject order = orderId == null || orderId.isEmpty() ? null : owned(req, orderId);
        if (order == null) {
            req.fail(404, "订单不存在");
            return null;
        }
        if (!"0".equals(order.getString("status"))) {
            req.fail(400, "订单" + order.getString("order_status_text"));
            return null;
        }
        return order;
    }

    /**
     * Makes an unpaid order of the child for the item (keys of the record listed above: sku_type,
     * titles, school_sku_id or class_id, days, amount_payable, cart_list...). An unpaid order of the
     * same child for the same item is closed first, so one item has one order to pay.
     */
    public static JSONObject place(Store store, JSONObject account, JSONObject student, JSONObject item) {
        String itemKey = item.containsKey("class_id") ? "class_id" : "school_sku_id";
        for (JSONObject order : orders(store, account, student)) {
            if ("0".equals(order.getString("status")) && item.getString(itemKey).equals(order.getString(itemKey))) {
                setStatus(order, "2");
            }
        }
        LocalDateTime now = LocalDateTime.now();
        String id = store.nextId();
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("out_trade_no", "JZ" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        order.put("created_at", now.format(TIME));
        order.put("cid", account.getString("cid"));
        order.put("student_id", student.getString("student_id"));
        order.put("student_name", student.getString("name"));
        order.put("school_id", student.getString("school_id"));
        order.put("school_name", student.getString("school_name"));
        order.put("grade", student.getString("grade_name"));
        order.put("class_num", student.getString("class_name"));
        order.put("class_grade_text", student.getString("grade_name") + student.getString("class_name"));
        order.put("period", "0");
        order.put("days_list", "");
        order.put("class_status", "3");
        order.put("class_status_text", "");
        order.putAll(item);
        order.put("amount_paid", "0.00");
        setStatus(order, "0");
        for (String flag : new String[]{"school_is_leave", "school_is_refund", "is_money", "is_chaban",
                "is_group_buy", "is_group_buy_confirm"}) {
            order.put(flag, order.getIntValue(flag));
        }
        JSONObject state = store.area("orders");
        synchronized (state) {
            state.getJSONArray("orders").add(order);
        }
        return order;
    }

    /** Sets an order's status and its text. */
    public static void setStatus(JSONObject order, String status) {
        order.put("status", status);
        order.put("order_status_text", Arrays.asList("待支付", "已支付", "已关闭", "退款中", "已退款", "已调班")
                .get(Integer.parseInt(status)));
    }

    /** The cart reply that opens the pay screen; without goods it has no cart_list. */
    public static JSONObject cart(Store store, JSONObject order) {
        JSONObject pay = pay(store);
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getString("order_id"));
        data.put("sku_title", order.getString("sku_title"));
        data.put("order_title", order.getString("order_title"));
        if (!order.getJSONArray("cart_list").isEmpty()) {
            data.put("cart_list", order.getJSONArray("cart_list"));
        }
        for (String flag : new String[]{"is_ccb", "is_alipay", "is_wechatpay", "is_ccb_ali"}) {
            data.put(flag, pay.getIntValue(flag));
        }
        return data;
    }

    /** A row of an order's cart_list. */
    static JSONObject cartRow(String name, double total, String cover, int count, String units) {
        JSONObject row = new JSONObject(true);
        row.put("sku_name", name);
        row.put("sku_total", money(total));
        row.put("cover_img", cover);
        row.put("sku_total_days", String.valueOf(count));
        row.put("sku_units", units);
        return row;
    }

    /** Seconds since the epoch of a TIME text in the server's zone. */
    static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    public static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** WeChat app-pay parameters of a prepaid order, signed as WeChat signs them (MD5 with the key). */
    private static JSONObject wechatPay(JSONObject pay, JSONObject order) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", pay.getString("wechat_appid"));
        params.put("partnerid", pay.getString("wechat_mch_id"));
        params.put("prepayid", "wx" + order.getString("out_trade_no"));
        params.put("package", "Sign=WXPay");
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(pay.getString("sign_key"));
        JSONObject data = new JSONObject(true);
        data.put("return_code", "SUCCESS");
        data.put("return_msg", "OK");
        data.put("result_code", "SUCCESS");
        data.put("trade_type", "APP");
        data.put("appid", params.get("appid"));
        data.put("mch_id", params.get("partnerid"));
        data.put("partnerid", params.get("partnerid"));
        data.put("prepay_id", params.get("prepayid"));
        data.put("package", params.get("package"));
        data.put("nonce_str", params.get("noncestr"));
        data.put("timestamp", params.get("timestamp"));
        data.put("sign", hex(digest("MD5", text.toString())).toUpperCase());
        return data;
    }

    /** The Alipay app-pay order string (sorted, URL-encoded parameters and their sign). */
    private static String alipayOrder(JSONObject pay, JSONObject order) throws UnsupportedEncodingException {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.getString("out_trade_no"));
        biz.put("total_amount", order.getString("amount_payable"));
        biz.put("subject", order.getString("order_title"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", pay.getString("alipay_app_id"));
        params.put("biz_content", biz.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", LocalDateTime.now().format(TIME));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content + pay.getString("sign_key")));
        return encoded.append("sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
