// Part of the stand-in for the app's backend (stubs/server): the order list, order detail, attendance and money.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The caller's orders (OrderApi's one list) as the order screens read them: the list by tab, cancel,
 * the detail (new and older forms), attendance and where the money went. The class days of an order
 * ("slots", one per lesson or service of a day) follow from what was bought: the school days of the
 * care or meal term (weekdays without holidays; one slot for the care and one for the meal), the
 * chosen night-care days, or the weekdays of a course between its first and last day. Study trips
 * have none. A slot's schedule_id is order_id-yyyyMMdd-n. Class teachers come from
 * seed-orderlist.json; leave and refund state from LeaveApi.
 */
public class OrderListApi implements Api {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** get_orders type: its tab's title and order statuses. */
    private static final Map<String, List<String>> TABS = new LinkedHashMap<>();
    private static final Map<String, String> TITLES = new LinkedHashMap<>();
    private static final String[] ITEM_KEYS = {"order_id", "created_at", "order_title", "sku_type", "sku_title", "status",
            "order_status_text", "amount_payable", "amount_paid", "student_name", "school_id", "school_name", "grade",
            "class_num", "class_grade_text", "cover_img", "term_title", "period", "days_list", "class_id", "class_status",
            "class_status_text", "is_chaban", "is_group_buy", "is_group_buy_confirm"};

    static {
        tab("0", "待支付", "0");
        tab("2", "已支付", "1", "5");
        tab("4", "退款", "3", "4");
        tab("1", "已关闭", "2");
    }

    private static void tab(String type, String title, String... statuses) {
        TABS.put(type, Arrays.asList(statuses));
        TITLES.put(type, title);
    }

    @Override
    public void register(Router router, Store store) {
        router.get("/api/get_orders", req -> {
            List<String> statuses = TABS.get(req.query("type"));
            if (statuses == null) {
                req.fail(400, "订单类型有误");
                return;
            }
            String cid = req.user().getString("cid");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject order : OrderApi.orders(store)) {
                if (order.getString("cid").equals(cid) && statuses.contains(order.getString("status"))) {
                    mine.add(order);
                }
            }
            Collections.reverse(mine);
            JSONArray rows = new JSONArray();
            for (JSONObject order : Request.page(mine, req.query("page"))) {
                rows.add(row(store, order));
            }
            JSONObject list = new JSONObject(true);
            list.put("title", TITLES.get(req.query("type")));
            list.put("orderList", rows);
            req.ok(Collections.singletonList(list));
        });

        router.post("/api/set_order_cancel", req -> {
            JSONObject order = OrderApi.owned(req, req.form("order_id"));
            if (order == null) {
                req.fail(404, "订单不存在");
            } else if (!"0".equals(order.getString("status"))) {
                req.fail(400, "订单" + order.getString("order_status_text") + "，不能取消");
            } else {
                OrderApi.setStatus(order, "2");
                req.ok(null);
            }
        });

        router.get("/api/get_order_info", req -> {
            JSONObject order = OrderApi.owned(req, req.query("order_id"));
            if (order == null) {
                req.fail(404, "订单不存在");
                return;
            }
            JSONObject refund = LeaveApi.refund(store, order);
            JSONObject data = new JSONObject(true);
            data.put("status", order.getString("status"));
            data.put("order_status_text", order.getString("order_status_text"));
            data.put("refunding_text", refund == null ? "" : "退出申请已提交，退款金额：¥" + refund.getString("amount"));
            data.put("refunding_next_text", refund == null ? "" : "款项将在审核通过后原路退回");
            data.put("effective_date", refund == null ? "" : refund.getString("effective_date"));
            data.put("sku_title", order.getString("sku_title"));
            data.put("amount_payable", order.getString("amount_payable"));
            data.put("dining_url", diningUrl(req, store, order));
            JSONArray goods = new JSONArray();
            for (Object item : order.getJSONArray("cart_list")) {
                JSONObject cart = (JSONObject) item;
                JSONObject good = new JSONObject(true);
                good.put("cover_img", cart.getString("cover_img"));
                good.put("title", cart.getString("sku_name"));
                good.put("price", "¥" + cart.getString("sku_total"));
                good.put("sku_id", isCourse(order) ? order.getString("class_id") : "");
                goods.add(good);
            }
            data.put("order_goods", goods);
            JSONArray details = new JSONArray();
            details.add(detail("订单编号", order.getString("out_trade_no")));
            details.add(detail("下单时间", order.getString("created_at")));
            details.add(detail("学生姓名", order.getString("student_name")));
            details.add(detail("学校", order.getString("school_name")));
            details.add(detail("年级班级", order.getString("class_grade_text")));
            if (order.getString("start_date") != null && !order.getString("start_date").isEmpty()) {
                details.add(detail("服务日期", order.getString("start_date") + "~" + order.getString("end_date")));
            }
            if (isCourse(order)) {
                details.add(detail("上课时间", JSON.toJSONString(classTimes(store, order))));
                JSONObject teacher = teacher(store, order);
                if (teacher != null) {
                    details.add(detail("上课老师", teacher.toJSONString()));
                }
            }
            data.put("order_detail", details);
            req.ok(data);
        });

        router.get("/api/get_attendance", req -> {
            JSONObject order = OrderApi.owned(req, req.query("order_id"));
            if (order == null || !OrderApi.isPaid(order)) {
                req.fail(404, "暂无考勤记录");
                return;
            }
            Map<String, List<JSONObject>> byPart = new LinkedHashMap<>();
            for (JSONObject slot : slots(store, order)) {
                byPart.computeIfAbsent(slot.getString("name"), k -> new ArrayList<>()).add(slot);
            }
            JSONArray data = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> part : byPart.entrySet()) {
                JSONObject type = new JSONObject(true);
                type.put("name", part.getKey());
                type.put("list", months(store, order, part.getValue()));
                data.add(type);
            }
            req.ok(data);
        });

        router.get("/api/get_order_money_query", req -> {
            JSONObject order = OrderApi.owned(req, req.query("order_id"));
            if (order == null || !OrderApi.isPaid(order)) {
                req.fail(400, "该订单暂无钱款记录");
                return;
            }
            JSONObject refund = LeaveApi.refund(store, order);
            JSONArray pay = new JSONArray();
            pay.add(detail("订单金额", "¥" + order.getString("amount_payable")));
            pay.add(detail("支付方式", "在线支付"));
            pay.add(detail("支付流水号", order.getString("out_trade_no")));
            pay.add(detail("支付状态", "已支付"));
            pay.add(detail("下单时间", order.getString("created_at")));
            JSONArray refunds = new JSONArray();
            if (refund != null) {
                JSONArray row = new JSONArray();
                row.add(detail("退款金额", "¥" + refund.getString("amount")));
                row.add(detail("退款状态", order.getString("order_status_text")));
                row.add(detail("退出生效日期", refund.getString("effective_date")));
                row.add(detail("申请时间", refund.getString("created_at")));
                row.add(detail("退款原因", refund.getString("reason")));
                row.add(detail("退款方式", "原路退回"));
                refunds.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("amount_paid", order.getString("amount_paid"));
            data.put("refund_paid", refund == null ? "0.00" : refund.getString("amount"));
            data.put("pay_info", pay);
            data.put("refund_info", refunds);
            req.ok(data);
        });

        Router.Handler olderDetail = req -> {
            JSONObject order = OrderApi.owned(req, req.query("order_id"));
            if (order == null) {
                req.fail(404, "订单不存在");
                return;
            }
            JSONObject refund = LeaveApi.refund(store, order);
            List<JSONObject> main = new ArrayList<>();
            List<JSONObject> dining = new ArrayList<>();
            for (JSONObject slot : slots(store, order)) {
                ("dining".equals(slot.getString("part")) ? dining : main).add(slot);
            }
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"sku_type", "status", "order_status_text", "order_title", "created_at",
                    "amount_payable", "amount_paid", "out_trade_no", "school_name", "student_name", "unit_price",
                    "buy_total", "start_date", "end_date", "cover_img", "period", "term_title", "class_id"}) {
                data.put(key, order.getString(key));
            }
            data.put("order_period", "0".equals(order.getString("period")) ? "2" : "1");
            data.put("num", order.getString("buy_total"));
            data.put("class_status", row(store, order).getString("class_status"));
            data.put("effective_date", refund == null ? "" : refund.getString("effective_date"));
            data.put("node_time", refund == null ? "" : refund.getString("created_at"));
            data.put("dining_buy_total", String.valueOf(days(dining)));
            data.put("service_time", isCourse(order) ? String.join("、", classTimes(store, order)) : main.isEmpty() ? ""
                    : main.get(0).getString("show_time"));
            data.put("url", diningUrl(req, store, order));
            JSONArray titles = new JSONArray();
            for (Object month : months(store, order, main.isEmpty() ? dining : main)) {
                JSONObject m = new JSONObject(true);
                m.put("month", ((JSONObject) month).getString("month"));
                m.put("num", String.valueOf(((JSONObject) month).getJSONArray("days").size()));
                m.put("title", order.getString("order_title"));
                titles.add(m);
            }
            data.put("month", titles);
            data.put("days", months(store, order, main));
            data.put("dining_days", months(store, order, dining));
            if (isCourse(order)) {
                data.put("class_time", JSON.toJSONString(classTimes(store, order)));
                JSONObject teacher = teacher(store, order);
                data.put("teacher_name", teacher == null ? "" : teacher.getString("teacher_name"));
                data.put("teacher_phone", teacher == null ? "" : teacher.getString("teacher_phone"));
            }
            req.ok(data);
        };
        router.get("/api/get_order_detail", olderDetail);
        router.get("/api/new_get_order_detail", olderDetail);
    }

    /** An order as a row of the list (model.OrderItem): the school's leave and refund switches; a course's class state today. */
    private static JSONObject row(Store store, JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String key : ITEM_KEYS) {
            row.put(key, order.get(key));
        }
        JSONObject school = LeaveApi.school(store, order.getString("school_id"));
        row.put("school_is_leave", school.getIntValue("is_leave"));
        row.put("school_is_refund", school.getIntValue("is_refund"));
        row.put("is_money", OrderApi.isPaid(order) ? 1 : 0);
        if (isCourse(order)) {
            LocalDate today = LocalDate.now();
            int state = today.isBefore(LocalDate.parse(order.getString("start_date"))) ? 1
                    : today.isAfter(LocalDate.parse(order.getString("end_date"))) ? 3 : 2;
            row.put("class_status", String.valueOf(state));
            row.put("class_status_text", new String[]{"", "未开班", "上课中", "已结课"}[state]);
        }
        return row;
    }

    static boolean isCourse(JSONObject order) {
        return "1".equals(order.getString("sku_type")) || "7".equals(order.getString("sku_type"));
    }

    private static JSONObject detail(String name, String value) {
        JSONObject detail = new JSONObject(true);
        detail.put("name", name);
        detail.put("value", value);
        return detail;
    }

    private static String diningUrl(Request req, Store store, JSONObject order) {
        JSONObject offer = offer(store, order);
        return offer != null && offer.containsKey("dining") ? CareApi.menuUrl(req, offer) : "";
    }

    private static JSONObject offer(Store store, JSONObject order) {
        return Store.find(store.area("care").getJSONArray("offers"), "school_sku_id", order.getString("school_sku_id"));
    }

    /** A course's class teacher (seed-orderlist.json), or null. */
    private static JSONObject teacher(Store store, JSONObject order) {
        return store.area("orderlist").getJSONObject("teachers").getJSONObject(order.getString("class_id"));
    }

    /** A course's lesson times, e.g. "周二 16:30-18:00". */
    private static List<String> classTimes(Store store, JSONObject order) {
        JSONObject cls = Store.find(store.area("care").getJSONArray("classes"), "class_id", order.getString("class_id"));
        List<String> times = new ArrayList<>();
        for (Object time : cls == null ? new JSONArray() : cls.getJSONArray("course_datetime")) {
            times.add(time.toString().replace(',', ' '));
        }
        return times;
    }

    /**
     * The order's slots in date order: schedule_id, date (yyyy-MM-dd), show_time, part (noon, dining,
     * night or class) and name (what the slot is, for attendance).
     */
    public static List<JSONObject> slots(Store store, JSONObject order) {
        List<JSONObject> slots = new ArrayList<>();
        if (isCourse(order)) {
            List<String> times = classTimes(store, order);
            for (LocalDate d = LocalDate.parse(order.getString("start_date")); !d.isAfter(LocalDate.parse(order.getString("end_date"))); d = d.plusDays(1)) {
                int n = 0;
                for (String time : times) {
                    if (time.startsWith(WEEK[d.getDayOfWeek().getValue() - 1])) {
                        slots.add(slot(order, d, ++n, time.substring(3), "class", order.getString("order_title")));
                    }
                }
            }
            return slots;
        }
        JSONObject offer = offer(store, order);
        if (offer == null) {
            return slots;
        }
        JSONObject term = CareApi.term(store.area("care"), offer);
        if (!order.getString("days_list").isEmpty()) {
            for (String day : order.getString("days_list").split(";")) {
                LocalDate date = LocalDate.parse(day, DAY);
                slots.add(slot(order, date, 1, offer.getString("time"), "night",
                        offer.getJSONObject("night").getString("sku_name")));
                if (offer.containsKey("dining")) {
                    slots.add(slot(order, date, 2, "营养餐", "dining",
                            offer.getJSONObject("dining").getString("sku_name")));
                }
            }
            return slots;
        }
        for (LocalDate d = LocalDate.parse(order.getString("start_date")); !d.isAfter(LocalDate.parse(order.getString("end_date"))); d = d.plusDays(1)) {
            if (!CareApi.schoolDay(term, d)) {
                continue;
            }
            int n = 0;
            if (offer.containsKey("noon")) {
                slots.add(slot(order, d, ++n, offer.getString("time"), "noon", offer.getJSONObject("noon").getString("sku_name")));
            }
            if (offer.containsKey("dining")) {
                slots.add(slot(order, d, ++n, n > 1 ? "营养餐" : offer.getString("time"), "dining",
                        offer.getJSONObject("dining").getString("sku_name")));
            }
        }
        return slots;
    }

    private static JSONObject slot(JSONObject order, LocalDate date, int n, String time, String part, String name) {
        JSONObject slot = new JSONObject(true);
        slot.put("schedule_id", order.getString("order_id") + "-" + date.format(DAY) + "-" + n);
        slot.put("date", date.toString());
        slot.put("show_time", time);
        slot.put("part", part);
        slot.put("name", name);
        return slot;
    }

    private static int days(List<JSONObject> slots) {
        Set<String> dates = new HashSet<>();
        for (JSONObject slot : slots) {
            dates.add(slot.getString("date"));
        }
        return dates.size();
    }

    /**
     * Slots by month as the attendance views read them ({month, days:[Days]}): a day on leave "5" 请假,
     * from a refund's effective date "-2" 已退出, a day to come "0" 未开始, a day gone "1" 已上课.
     */
    private static JSONArray months(Store store, JSONObject order, List<JSONObject> slots) {
        Set<String> onLeave = LeaveApi.onLeave(store, order);
        JSONObject refund = LeaveApi.refund(store, order);
        Map<String, JSONArray> months = new LinkedHashMap<>();
        for (JSONObject slot : slots) {
            LocalDate date = LocalDate.parse(slot.getString("date"));
            String[] attendance = onLeave.contains(slot.getString("schedule_id")) ? new String[]{"5", "请假"}
                    : refund != null && !date.isBefore(LocalDate.parse(refund.getString("effective_date"))) ? new String[]{"-2", "已退出"}
                    : date.isAfter(LocalDate.now().minusDays(1)) ? new String[]{"0", "未开始"} : new String[]{"1", "已上课"};
            JSONObject day = day(slot);
            day.put("attendance", attendance[0]);
            day.put("attendance_text", attendance[1]);
            months.computeIfAbsent(month(date), k -> new JSONArray()).add(day);
        }
        return monthList(months);
    }

    /** Days grouped by month as the app reads them: [{month, days}]. */
    static JSONArray monthList(Map<String, JSONArray> months) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> month : months.entrySet()) {
            JSONObject m = new JSONObject(true);
            m.put("month", month.getKey());
            m.put("days", month.getValue());
            list.add(m);
        }
        return list;
    }

    static String month(LocalDate date) {
        return date.getYear() + "年" + String.format("%02d", date.getMonthValue()) + "月";
    }

    /** A slot as model.Days: show_date and date "MM月dd日", week "周X". */
    static JSONObject day(JSONObject slot) {
        LocalDate date = LocalDate.parse(slot.getString("date"));
        JSONObject day = new JSONObject(true);
        day.put("schedule_id", slot.getString("schedule_id"));
        day.put("show_date", String.format("%02d月%02d日", date.getMonthValue(), date.getDayOfMonth()));
        day.put("date", day.getString("show_date"));
        day.put("week", WEEK[date.getDayOfWeek().getValue() - 1]);
        day.put("show_time", slot.getString("show_time"));
        return day;
    }
}
