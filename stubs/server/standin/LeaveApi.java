// Part of the stand-in for the app's backend (stubs/server): leave requests, refunds and the schools' leave and refund rules.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Leave requests and refunds of paid orders, kept in store.area("leave") (seeded from
 * seed-leave.json with the schools' switches, the leave and refund rules, leave types, special days,
 * tips and refund tags). Leave can be asked for the order's slots (OrderListApi.slots) from tomorrow
 * on that no live request holds and no refund ends; a slot on a special day needs a proof picture.
 * Private leave goes to review (status 1); public and sick leave without proof waits for it (0) and
 * goes to review once handed in. Revoked slots leave the request; with none left it is revoked (4).
 * A refund takes effect on a class day to come and returns the unused share of the amount paid, at
 * the rate for the month of the service it falls in; care and meal refunds need a picture, course
 * refunds a reason tag and an answer whether another course is wanted.
 */
public class LeaveApi implements Api {
    private static final String[] STATUS_TEXT = {"待补交凭证", "审核中", "已通过", "未通过", "已撤销"};

    @Override
    public void register(Router router, Store store) {
        JSONObject state = store.area("leave");

        router.get("/api/get_leave_date", req -> {
            JSONObject order = paid(req, req.query("order_id"), req.query("sku_type"), "该订单不可请假");
            if (order == null) {
                return;
            }
            List<JSONObject> slots = leaveable(store, order);
            Map<String, Integer> perDay = new LinkedHashMap<>();
            for (JSONObject slot : slots) {
                perDay.merge(slot.getString("date"), 1, Integer::sum);
            }
            Map<String, JSONArray> months = new LinkedHashMap<>();
            for (JSONObject slot : slots) {
                JSONObject day = OrderListApi.day(slot);
                day.put("day_class_count", perDay.get(slot.getString("date")));
                day.put("is_special_leave", special(state, slot) ? 1 : 0);
                months.computeIfAbsent(OrderListApi.month(LocalDate.parse(slot.getString("date"))), k -> new JSONArray()).add(day);
            }
            JSONObject data = new JSONObject(true);
            data.put("date_list", OrderListApi.monthList(months));
            data.put("conflict_hint", state.getString("leave_hint"));
            data.put("attendance_rule", state.getJSONObject("attendance_rule"));
            data.put("leave_tip", state.getJSONObject("leave_tip"));
            req.ok(data);
        });

        router.post("/api/post_leaves", req -> {
            JSONObject body = req.json();
            JSONObject order = paid(req, body.getString("order_id"), body.getString("sku_type"), "该订单不可请假");
            if (order == null) {
                return;
            }
            Map<String, JSONObject> open = new LinkedHashMap<>();
            for (JSONObject slot : leaveable(store, order)) {
                open.put(slot.getString("schedule_id"), slot);
            }
            JSONArray ids = body.getJSONArray("schedule_id");
            JSONArray attachment = body.getJSONArray("attachment") == null ? new JSONArray() : body.getJSONArray("attachment");
            String type = body.getString("leave_type");
            JSONArray slots = new JSONArray();
            boolean special = false;
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject slot = open.remove(ids.getString(i));
                if (slot == null) {
                    req.fail(400, "所选请假时间不可请假，请刷新后重试");
                    return;
                }
                special |= special(state, slot);
                JSONObject held = slot.clone();
                held.put("revoked", false);
                slots.add(held);
            }
            String problem = slots.isEmpty() ? "请选择请假时间"
                    : !"5".equals(type) && !"6".equals(type) && !"7".equals(type) ? "请选择请假类型"
                    : empty(body.getString("comment")) ? "请填写请假原因"
                    : special && attachment.isEmpty() ? "所选日期请假需上传证明材料" : null;
            if (problem != null) {
                req.fail(400, problem);
                return;
            }
            JSONObject leave = new JSONObject(true);
            leave.put("application_id", store.nextId());
            leave.put("cid", order.getString("cid"));
            leave.put("student_id", order.getString("student_id"));
            leave.put("order_id", order.getString("order_id"));
            leave.put("leave_type", type);
            leave.put("comment", body.getString("comment"));
            leave.put("attachment", attachment);
            leave.put("created_at", LocalDateTime.now().format(OrderApi.TIME));
            leave.put("status", "5".equals(type) || !attachment.isEmpty() ? 1 : 0);
            leave.put("slots", slots);
            synchronized (state) {
                state.getJSONArray("leaves").add(leave);
            }
            req.ok(null);
        });

        router.get("/api/get_leave_types", req -> {
            req.user();
            req.ok(state.getJSONArray("types"));
        });

        // The requests of the child the app shows (the account's first), newest first.
        router.get("/api/get_leaves_new", req -> {
            JSONObject child = store.child(req.user());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject leave : leaves(store, req.user(), child == null ? null : child.getString("student_id"))) {
                int status = leave.getIntValue("status");
                String audit = req.query("audit_status");
                boolean inTab = "1".equals(audit) ? status <= 1 : "2".equals(audit) ? status == 2 : "3".equals(audit) ? status >= 3 : true;
                if (inTab && ("0".equals(req.query("type")) || leave.getString("leave_type").equals(req.query("type")))) {
                    list.add(leave);
                }
            }
            JSONArray data = new JSONArray();
            for (JSONObject leave : Request.page(list, req.query("current_page"))) {
                data.add(newBean(store, leave));
            }
            JSONObject meta = new JSONObject();
            meta.put("last_page", Request.pages(list.size()));
            JSONObject body = Request.envelope(200, "成功", data);
            body.put("meta", meta);
            req.send(200, body);
        });

        // The older list: a child's requests by type ("" or 0 = all), each field as text.
        router.get("/api/get_leaves", req -> {
            List<JSONObject> list = new ArrayList<>();
            String type = req.query("type");
            for (JSONObject leave : leaves(store, req.user(), req.query("student_id"))) {
                if (empty(type) || "0".equals(type) || leave.getString("leave_type").equals(type)) {
                    list.add(leave);
                }
            }
            JSONArray beans = new JSONArray();
            for (JSONObject leave : Request.page(list, req.query("page"))) {
                JSONObject bean = newBean(store, leave);
                JSONObject old = new JSONObject(true);
                for (String key : new String[]{"application_id", "comment", "created_at", "status_text", "sku_type_text"}) {
                    old.put(key, bean.getString(key));
                }
                List<String> dates = new ArrayList<>();
                for (Object date : bean.getJSONArray("leave_date_list")) {
                    dates.add(date.toString().substring(0, 10));
                }
                old.put("order_id", leave.getString("order_id"));
                old.put("leave_type", leave.getString("leave_type"));
                old.put("leave_days", bean.getString("leave_count_days"));
                old.put("leave_date_list", JSON.toJSONString(dates));
                old.put("audit_status", leave.getString("status"));
                old.put("is_intact", "1");
                old.put("accden", bean.getString("reason"));
                old.put("status", leave.getString("status"));
                old.put("sku_type", bean.getString("sku_type"));
                old.put("show_repeal", bean.getString("show_repeal"));
                beans.add(old);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", beans);
            data.put("last_page", Request.pages(list.size()));
            req.ok(data);
        });

        router.get("/api/get_leave_repeal", req -> {
            JSONObject leave = leave(store, req.user(), req.query("application_id"));
            if (leave == null) {
                req.fail(404, "请假记录不存在");
                return;
            }
            JSONArray times = new JSONArray();
            for (JSONObject slot : slots(leave)) {
                JSONObject time = new JSONObject(true);
                time.put("id", slot.getString("schedule_id"));
                time.put("leave_date", dateText(slot.getString("date")) + " " + slot.getString("show_time"));
                time.put("enabled", revocable(leave, slot) ? "1" : "0");
                times.add(time);
            }
            req.ok(times);
        });

        router.post("/api/get_leave_repeal", req -> {
            JSONArray ids = req.json().getJSONArray("id");
            JSONObject account = req.user();
            synchronized (state) {
                List<JSONObject> chosen = new ArrayList<>();
                JSONObject leave = null;
                for (JSONObject mine : leaves(store, account, null)) {
                    for (JSONObject slot : slots(mine)) {
                        if (ids != null && ids.contains(slot.getString("schedule_id")) && revocable(mine, slot)) {
                            chosen.add(slot);
                            leave = mine;
                        }
                    }
                }
                if (ids == null || ids.isEmpty() || chosen.size() != ids.size()) {
                    req.fail(400, "所选时间不可撤销");
                    return;
                }
                for (JSONObject slot : chosen) {
                    slot.put("revoked", true);
                }
                boolean left = false;
                for (JSONObject slot : slots(leave)) {
                    left |= !slot.getBooleanValue("revoked");
                }
                if (!left) {
                    leave.put("status", 4);
                }
            }
            req.ok(null);
        });

        router.post("/api/post_leave_attachment", req -> {
            JSONObject body = req.json();
            JSONObject leave = leave(store, req.user(), body.getString("application_id"));
            JSONArray attachment = body.getJSONArray("attachment");
            if (leave == null) {
                req.fail(404, "请假记录不存在");
            } else if (leave.getIntValue("status") != 0) {
                req.fail(400, "该请假无需补交凭证");
            } else if (attachment == null || attachment.isEmpty()) {
                req.fail(400, "请上传图片凭证");
            } else {
                leave.put("attachment", attachment);
                leave.put("status", 1);
                req.ok(null);
            }
        });

        router.get("/api/get_refund_date", req -> {
            JSONObject order = paid(req, req.query("order_id"), req.query("sku_type"), "该订单不可退款");
            if (order == null) {
                return;
            }
            Map<String, List<JSONObject>> days = refundDays(store, order);
            String from = null;
            for (Map.Entry<String, List<JSONObject>> day : days.entrySet()) {
                if (from == null || day.getValue().get(0).getString("schedule_id").equals(req.query("schedule_id"))) {
                    from = day.getKey();
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("conflict_hint", state.getString("refund_hint"));
            data.put("is_show", needsPicture(order) ? 1 : 0);
            double[] amounts = amounts(store, state, order, from);
            data.put("amount_refundable", amounts[0]);
            data.put("money_refund", amounts[1]);
            data.put("month_num", (int) amounts[2]);
            JSONArray rules = new JSONArray();
            for (Object rate : state.getJSONArray("refund_rates")) {
                JSONObject rule = new JSONObject(true);
                rule.put("month", ((JSONObject) rate).getIntValue("month"));
                rule.put("text", ((JSONObject) rate).getString("text"));
                rules.add(rule);
            }
            data.put("refund_rule", rules);
            Map<String, JSONArray> months = new LinkedHashMap<>();
            for (List<JSONObject> slots : days.values()) {
                JSONObject day = OrderListApi.day(slots.get(0));
                if (OrderListApi.isCourse(order)) {
                    JSONArray times = new JSONArray();
                    for (JSONObject slot : slots) {
                        JSONObject time = new JSONObject(true);
                        time.put("schedule_id", slot.getString("schedule_id"));
                        time.put("show_time", slot.getString("show_time"));
                        times.add(time);
                    }
                    day.put("time", times);
                }
                months.computeIfAbsent(OrderListApi.month(LocalDate.parse(slots.get(0).getString("date"))), k -> new JSONArray()).add(day);
            }
            data.put("date_list", OrderListApi.monthList(months));
            req.ok(data);
        });

        router.get("/api/get_refund_tags", req -> {
            req.user();
            req.ok(state.getJSONArray("refund_tags"));
        });

        router.post("/api/post_refund", req -> {
            JSONObject body = req.json();
            JSONObject order = paid(req, body.getString("order_id"), body.getString("sku_type"), "该订单不可退款");
            if (order == null) {
                return;
            }
            String from = null;
            for (Map.Entry<String, List<JSONObject>> day : refundDays(store, order).entrySet()) {
                for (JSONObject slot : day.getValue()) {
                    if (slot.getString("schedule_id").equals(body.getString("schedule_id"))) {
                        from = day.getKey();
                    }
                }
            }
            if ("9".equals(order.getString("sku_type")) && "Yanxue".equals(body.getString("schedule_id"))) {
                from = LocalDate.now().toString();
            }
            JSONObject tag = null;
            for (Object type : state.getJSONArray("refund_tags")) {
                for (Object item : ((JSONObject) type).getJSONArray("list")) {
                    if (((JSONObject) item).getIntValue("refund_tag_id") == body.getIntValue("refund_tag_id")) {
                        tag = ((JSONObject) item).clone();
                        tag.put("type", ((JSONObject) type).getIntValue("type"));
                    }
                }
            }
            JSONArray attachment = body.getJSONArray("attachment") == null ? new JSONArray() : body.getJSONArray("attachment");
            boolean course = "1".equals(order.getString("sku_type"));
            String problem = from == null ? "请选择退款生效时间"
                    : needsPicture(order) && attachment.isEmpty() ? "请上传至少1张图片"
                    : course && tag == null ? "请选择退款原因"
                    : course && body.getIntValue("is_repair") != 0 && body.getIntValue("is_repair") != 1 ? "请选择是否需要补报其他课程"
                    : (tag == null || tag.getIntValue("type") == 0) && empty(body.getString("comment")) ? "请填写退款原因" : null;
            if (problem != null) {
                req.fail(400, problem);
                return;
            }
            double[] amounts = amounts(store, state, order, from);
            JSONObject refund = new JSONObject(true);
            refund.put("order_id", order.getString("order_id"));
            refund.put("effective_date", from);
            refund.put("amount", OrderApi.money(amounts[1]));
            refund.put("reason", tag == null || empty(tag.getString("name")) ? body.getString("comment") : tag.getString("name"));
            refund.put("comment", body.getString("comment"));
            refund.put("attachment", attachment);
            refund.put("refund_tag_id", tag == null ? null : tag.getIntValue("refund_tag_id"));
            refund.put("is_repair", body.getInteger("is_repair"));
            refund.put("repair_class", body.getString("repair_class"));
            refund.put("created_at", LocalDateTime.now().format(OrderApi.TIME));
            synchronized (state) {
                state.getJSONArray("refunds").add(refund);
            }
            OrderApi.setStatus(order, "3");
            req.ok(null);
        });

        // The school's leave or refund rule for the kind of course (and sku, when the rule names one); {} when it has none.
        router.get("/mall/rule/getRuleForSchool", req -> {
            req.user();
            JSONObject data = new JSONObject(true);
            for (Object item : state.getJSONArray("rules")) {
                JSONObject rule = (JSONObject) item;
                if (data.isEmpty() && rule.getString("rule_type").equals(req.query("ruleType"))
                        && rule.getString("course_type").equals(req.query("courseType"))
                        && rule.getString("school_id").equals(req.query("schoolId"))
                        && (!rule.containsKey("sku_type") || rule.getString("sku_type").equals(req.query("skuType")))) {
                    data.put("ruleName", rule.getString("rule_name"));
                    data.put("ruleContent", rule.getString("rule_content"));
                }
            }
            req.ok(data);
        });
    }

    /** A school's switches: is_leave (leave requests open), is_refund (refunds open); 0 for an unknown school. */
    public static JSONObject school(Store store, String schoolId) {
        JSONObject school = schoolId == null ? null : store.area("leave").getJSONObject("schools").getJSONObject(schoolId);
        return school == null ? new JSONObject() : school;
    }

    /** The schedule_ids of the order held by live requests (not revoked, not refused). */
    public static Set<String> onLeave(Store store, JSONObject order) {
        Set<String> ids = new HashSet<>();
        for (JSONObject leave : Store.list(store.area("leave"), "leaves")) {
            if (leave.getString("order_id").equals(order.getString("order_id")) && leave.getIntValue("status") <= 2) {
                for (JSONObject slot : slots(leave)) {
                    if (!slot.getBooleanValue("revoked")) {
                        ids.add(slot.getString("schedule_id"));
                    }
                }
            }
        }
        return ids;
    }

    /** The order's refund, or null. */
    public static JSONObject refund(Store store, JSONObject order) {
        JSONObject found = null;
        for (JSONObject refund : Store.list(store.area("leave"), "refunds")) {
            if (refund.getString("order_id").equals(order.getString("order_id"))) {
                found = refund;
            }
        }
        return found;
    }

    private static List<JSONObject> slots(JSONObject leave) {
        return Store.list(leave, "slots");
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The caller's paid order of this id and sku, else null with the refusal sent. */
    private static JSONObject paid(Request req, String orderId, String skuType, String refusal) throws Exception {
        JSONObject order = orderId == null ? null : OrderApi.owned(req, orderId);
        if (order == null) {
            req.fail(404, "订单不存在");
            return null;
        }
        if (!("1".equals(order.getString("status")) || "5".equals(order.getString("status")))
                || !order.getString("sku_type").equals(skuType)) {
            req.fail(400, refusal);
            return null;
        }
        return order;
    }

    /** Slots leave can be asked for: from tomorrow, not held by a live request, before a refund takes effect. */
    private static List<JSONObject> leaveable(Store store, JSONObject order) {
        Set<String> held = onLeave(store, order);
        JSONObject refund = refund(store, order);
        List<JSONObject> slots = new ArrayList<>();
        for (JSONObject slot : OrderListApi.slots(store, order)) {
            LocalDate date = LocalDate.parse(slot.getString("date"));
            if (date.isAfter(LocalDate.now()) && !held.contains(slot.getString("schedule_id"))
                    && (refund == null || date.isBefore(LocalDate.parse(refund.getString("effective_date"))))) {
                slots.add(slot);
            }
        }
        return slots;
    }

    private static boolean special(JSONObject state, JSONObject slot) {
        return state.getJSONObject("special_days").containsKey(slot.getString("date"));
    }

    /** The account's requests, newest first, of one child when studentId is given. */
    private static List<JSONObject> leaves(Store store, JSONObject account, String studentId) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject leave : Store.list(store.area("leave"), "leaves")) {
            if (leave.getString("cid").equals(account.getString("cid"))
                    && (studentId == null || leave.getString("student_id").equals(studentId))) {
                mine.add(leave);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    private static JSONObject leave(Store store, JSONObject account, String applicationId) {
        for (JSONObject leave : leaves(store, account, null)) {
            if (leave.getString("application_id").equals(applicationId)) {
                return leave;
            }
        }
        return null;
    }

    private static boolean revocable(JSONObject leave, JSONObject slot) {
        return leave.getIntValue("status") <= 2 && !slot.getBooleanValue("revoked")
                && LocalDate.parse(slot.getString("date")).isAfter(LocalDate.now());
    }

    /** "2027-03-01(星期一)". */
    private static String dateText(String date) {
        return date + "(星期" + OrderListApi.WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1].charAt(1) + ")";
    }

    /** A request as model.NewLeaveModel.NewLeaveBean; dates are counted as lessons for courses, else as days. */
    private static JSONObject newBean(Store store, JSONObject leave) {
        JSONObject order = OrderApi.find(store, leave.getString("order_id"));
        boolean lessons = "1".equals(order.getString("sku_type"));
        List<String> dateList = new ArrayList<>();
        Set<String> held = new HashSet<>();
        Set<String> revoked = new HashSet<>();
        boolean repeal = false;
        for (JSONObject slot : slots(leave)) {
            String text = dateText(slot.getString("date"));
            if (lessons || !dateList.contains(text)) {
                dateList.add(text);
            }
            (slot.getBooleanValue("revoked") ? revoked : held).add(lessons ? slot.getString("schedule_id") : slot.getString("date"));
            repeal |= revocable(leave, slot);
        }
        revoked.removeAll(held);
        int status = leave.getIntValue("status");
        JSONObject bean = new JSONObject(true);
        bean.put("application_id", leave.getString("application_id"));
        bean.put("sku_type", order.getIntValue("sku_type"));
        bean.put("sku_type_text", order.getString("sku_title"));
        bean.put("is_intact", 1);
        bean.put("leave_type", leave.getIntValue("leave_type"));
        bean.put("status", status);
        bean.put("status_text", STATUS_TEXT[status]);
        bean.put("reason", status == 0 ? "请补交医生证明或请假条等凭证" : "");
        bean.put("order_title", order.getString("order_title"));
        bean.put("school_name", order.getString("school_name"));
        bean.put("student_name", order.getString("student_name"));
        bean.put("grade_class", order.getString("class_grade_text"));
        bean.put("comment", leave.getString("comment"));
        bean.put("created_at", leave.getString("created_at"));
        bean.put("leave_date_list", dateList);
        bean.put("show_repeal", repeal ? 1 : 0);
        bean.put("leave_count_days", String.valueOf(held.size()));
        bean.put("obsolete_count_days", String.valueOf(revoked.size()));
        bean.put("attachment_arr", leave.getJSONArray("attachment"));
        return bean;
    }

    private static boolean needsPicture(JSONObject order) {
        return !OrderListApi.isCourse(order) && !"9".equals(order.getString("sku_type"));
    }

    /** The days a refund can take effect (from tomorrow): date -> its slots. */
    private static Map<String, List<JSONObject>> refundDays(Store store, JSONObject order) {
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject slot : OrderListApi.slots(store, order)) {
            if (LocalDate.parse(slot.getString("date")).isAfter(LocalDate.now())) {
                days.computeIfAbsent(slot.getString("date"), k -> new ArrayList<>()).add(slot);
            }
        }
        return days;
    }

    /**
     * {refundable, refund, month} for a refund from the date: refundable = amount paid times the
     * share of slots from that date on; refund = refundable times the rate of the month of service
     * the date is in (the last rate for later months). A study trip returns all it cost.
     */
    private static double[] amounts(Store store, JSONObject state, JSONObject order, String from) {
        double paid = order.getDoubleValue("amount_paid");
        if ("9".equals(order.getString("sku_type"))) {
            return new double[]{paid, paid, 1};
        }
        List<JSONObject> slots = OrderListApi.slots(store, order);
        int left = 0;
        for (JSONObject slot : slots) {
            left += from != null && slot.getString("date").compareTo(from) >= 0 ? 1 : 0;
        }
        double refundable = slots.isEmpty() ? 0 : Math.round(paid * left / slots.size() * 100) / 100.0;
        JSONArray rates = state.getJSONArray("refund_rates");
        int month = 1;
        if (from != null && !slots.isEmpty()) {
            LocalDate start = LocalDate.parse(slots.get(0).getString("date"));
            LocalDate date = LocalDate.parse(from);
            month = Math.max(1, (date.getYear() - start.getYear()) * 12 + date.getMonthValue() - start.getMonthValue() + 1);
        }
        double rate = rates.getJSONObject(Math.min(month, rates.size()) - 1).getDoubleValue("rate");
        return new double[]{refundable, Math.round(refundable * rate * 100) / 100.0, Math.min(month, rates.size())};
    }
}
