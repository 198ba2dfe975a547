// Part of the stand-in for the app's backend (stubs/server): care, meals, personalised and holiday courses.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Care and meal offers of the child's school (lists, noon care and meal detail, the night-care
 * calendar) and personalised courses of the child's school and classes of holiday schools (lists,
 * detail, unit outline, "want" marks), with their buy calls. The child is the account's first
 * child, the one the app shows. Offers, terms, classes and holiday schools come from
 * seed-care.json; the "want" marks are kept per account under "wants". The buy calls make orders
 * through OrderApi.place, priced from the seeded sku: care and meals per school day of the term
 * (weekdays without holidays), night care per chosen day (extra days at their own price; a dinner
 * of its offer at the dinner's price each day), courses per class.
 */
public class CareApi implements Api {
    private static final String[] ENROLL_TEXT = {"", "报名未开始", "立即报名", "报名已结束"};

    @Override
    public void register(Router router, Store store) {
        JSONObject state = store.area("care");

        router.get("/api/get_puhuiListPopup", req -> {
            req.user();
            req.ok(state.getJSONObject("popups").getJSONObject(req.query("type")));
        });

        // type 1 = care offers, 2 = meal offers of the child's school.
        router.get("/api/get_trusteeship_or_nutrition", req -> {
            JSONObject child = child(req);
            JSONArray list = new JSONArray();
            for (JSONObject offer : Store.list(state, "offers")) {
                if (child != null && offer.getString("school_id").equals(child.getString("school_id"))
                        && offer.getString("list_type").equals(req.query("type"))) {
                    list.add(offerRow(state, offer));
                }
            }
            req.ok(list);
        });

        router.get("/api/get_hosting_detail", req -> {
            JSONObject offer = Store.find(state.getJSONArray("offers"), "school_sku_id", req.query("school_sku_id"));
            if (offer == null || offer.containsKey("night") || !offer.getString("sku_type").equals(req.query("sku_type"))) {
                req.fail(404, "托管不存在");
                return;
            }
            JSONObject data = offerDetail(req, state, offer);
            JSONObject noon = offer.getJSONObject("noon");
            data.put("sku_type", offer.getString("sku_type"));
            data.put("noon_hosting", noon == null ? null : sku(noon, days(state, offer)));
            data.put("noon_hosting_name", offer.getString("name"));
            data.put("noon_hosting_total", total(state, offer));
            data.put("date_section", dateSection(state, offer));
            if (offer.containsKey("dining")) {
                data.put("dining", dining(req, offer, days(state, offer)));
            }
            req.ok(data);
        });

        router.get("/api/get_course_afternoon_new", req -> {
            JSONObject offer = Store.find(state.getJSONArray("offers"), "school_sku_id", req.query("school_sku_id"));
            if (offer == null || !offer.containsKey("night")) {
                req.fail(404, "托管不存在");
                return;
            }
            JSONObject data = offerDetail(req, state, offer);
            JSONObject child = child(req);
            if (data.getIntValue("is_open") == 0) {
                req.ok(data);
                return;
            }
            JSONObject night = offer.getJSONObject("night");
            Set<String> unpaid = new HashSet<>();
            JSONArray months = calendar(store, state, offer, req.user(), child, unpaid);
            boolean toBePaid = !unpaid.isEmpty();
            double total = 0;
            int counted = 0;
            for (JSONObject day : days(months).values()) {
                if (toBePaid ? day.getIntValue("is_selected") == 1 : day.getIntValue("is_choose") == 1) {
                    total += day.getDoubleValue("price");
                    counted++;
                }
            }
            // Night care with dinner (sku 16): the dinner of the same days.
            if (offer.containsKey("dining")) {
                data.put("dining", dining(req, offer, counted));
            }
            JSONObject afternoon = new JSONObject(true);
            afternoon.put("school_sku_id", offer.getString("school_sku_id"));
            afternoon.put("sku_id", night.getString("sku_id"));
            afternoon.put("sku_name", night.getString("sku_name"));
            afternoon.put("sku_price", night.getString("sku_price"));
            afternoon.put("sku_total", total);
            afternoon.put("can_selected", 1);
            afternoon.put("comment", offer.getString("comment"));
            afternoon.put("remarks", offer.getString("remarks"));
            afternoon.put("platform_url", req.base() + "/pages/platform_rule");
            afternoon.put("month_arr", months);
            data.put("Afternoon", afternoon);
            data.put("is_ToBePaid", toBePaid ? 1 : 0);
            data.put("afternoon_hosting_total", OrderApi.money(total));
            data.put("sku_name", night.getString("sku_name"));
            req.ok(data);
        });

        router.post("/api/new_buy_noon_trusteeship", req -> {
            JSONObject offer = Store.find(state.getJSONArray("offers"), "school_sku_id", req.form("school_sku_id"));
            JSONObject child = buyable(req, state, offer);
            if (child == null) {
                return;
            }
            if (offer.containsKey("night") || !offer.getString("sku_type").equals(req.form("sku_type"))) {
                req.fail(400, "商品类型有误");
                return;
            }
            for (JSONObject order : OrderApi.orders(store, req.user(), child)) {
                if (OrderApi.isPaid(order) && offer.getString("school_sku_id").equals(order.getString("school_sku_id"))) {
                    req.fail(400, "该孩子已报名，请勿重复购买");
                    return;
                }
            }
            int days = days(state, offer);
            JSONArray cart = new JSONArray();
            for (String key : new String[]{"noon", "dining"}) {
                if (offer.containsKey(key)) {
                    cart.add(OrderApi.cartRow(offer.getJSONObject(key).getString("sku_name"),
                            days * offer.getJSONObject(key).getDoubleValue("sku_price"), "", days, "天"));
                }
            }
            JSONObject sku = offer.containsKey("noon") ? offer.getJSONObject("noon") : offer.getJSONObject("dining");
            JSONObject item = offerItem(state, offer, sku == null ? "" : sku.getString("sku_id"), days,
                    OrderApi.money(total(state, offer) / days), cart);
            item.put("amount_payable", OrderApi.money(total(state, offer)));
            req.ok(OrderApi.cart(store, OrderApi.place(store, req.user(), child, item)));
        });

        // The days come as "yyyyMMdd;yyyyMMdd"; each must be choosable for the child.
        router.post("/api/post_afternoon_buy", req -> {
            JSONObject offer = Store.find(state.getJSONArray("offers"), "school_sku_id", req.form("school_sku_id"));
            JSONObject child = buyable(req, state, offer);
            if (child == null) {
                return;
            }
            JSONObject night = offer.getJSONObject("night");
            if (night == null || !night.getString("sku_id").equals(req.form("sku_id"))) {
                req.fail(400, "商品类型有误");
                return;
            }
            Map<String, JSONObject> choosable = new LinkedHashMap<>();
            for (Map.Entry<String, JSONObject> day : days(calendar(store, state, offer, req.user(), child, new HashSet<>())).entrySet()) {
                if (day.getValue().getIntValue("is_choose") == 1) {
                    choosable.put(day.getKey(), day.getValue());
                }
            }
            String daysList = req.form("days_list") == null ? "" : req.form("days_list");
            Set<String> chosen = new HashSet<>();
            double amount = 0;
            for (String date : daysList.split(";")) {
                if (!choosable.containsKey(date) || !chosen.add(date)) {
                    req.fail(400, "所选日期不可报名，请重新选择");
                    return;
                }
                amount += choosable.get(date).getDoubleValue("price");
            }
            if (!String.valueOf(chosen.size()).equals(req.form("total_days"))) {
                req.fail(400, "报名天数有误，请重新选择");
                return;
            }
            JSONArray cart = new JSONArray();
            cart.add(OrderApi.cartRow(night.getString("sku_name"), amount, "", chosen.size(), "天"));
            JSONObject dining = offer.getJSONObject("dining");
            if (dining != null) {
                double dinner = chosen.size() * dining.getDoubleValue("sku_price");
                cart.add(OrderApi.cartRow(dining.getString("sku_name"), dinner, "", chosen.size(), "天"));
                amount += dinner;
            }
            JSONObject item = offerItem(state, offer, night.getString("sku_id"), chosen.size(), night.getString("sku_price"), cart);
            item.put("days_list", daysList);
            item.put("amount_payable", OrderApi.money(amount));
            req.ok(OrderApi.cart(store, OrderApi.place(store, req.user(), child, item)));
        });

        router.get("/api/get_person_trusteeship", req -> {
            JSONObject child = child(req);
            req.ok(cateList(req, state, child == null ? null : "school_id", child == null ? null : child.getString("school_id")));
        });

        router.get("/api/get_hols_index", req -> req.ok(cateList(req, state, "hols_school_id", req.query("school_id"))));

        router.get("/api/get_hols_school", req -> {
            JSONObject account = req.user();
            JSONArray list = new JSONArray();
            for (JSONObject school : Store.list(state, "hols_schools")) {
                if (school.getString("city_id").equals(account.getString("city_id"))) {
                    JSONObject row = school.clone();
                    row.remove("city_id");
                    row.put("logo", req.base() + school.getString("logo"));
                    list.add(row);
                }
            }
            req.ok(list);
        });

        router.get("/api/get_person_trusteeship_detail", req -> {
            JSONObject cls = Store.find(state.getJSONArray("classes"), "class_id", req.query("class_id"));
            if (cls == null) {
                req.fail(404, "课程不存在");
                return;
            }
            JSONObject row = courseRow(req, state, cls, child(req));
            JSONObject course = state.getJSONObject("courses").getJSONObject(cls.getString("course_id"));
            int enroll = row.getIntValue("enroll_status");
            JSONObject data = new JSONObject(true);
            data.putAll(row);
            data.put("msg", "");
            data.put("hour_fee", OrderApi.money(cls.getDoubleValue("price") / cls.getDoubleValue("hours_total")));
            data.put("books_fee", "0.00");
            data.put("material_fee", "0.00");
            data.put("banner_img", req.base() + cls.getString("banner_img"));
            data.put("date_time", cls.getString("start_date") + "~" + cls.getString("end_date"));
            data.put("url", req.base() + "/pages/course?class_id=" + cls.getString("class_id") + "&course_id=" + cls.getString("course_id"));
            data.put("remarks", course.getString("remarks"));
            data.put("material_text", "");
            data.put("course_text", course.getString("course_text"));
            data.put("course_explain", course.getJSONArray("explain"));
            data.put("platform_url", req.base() + "/pages/platform_rule");
            data.put("conflict_text", "");
            data.put("hour_text", cls.getString("hours_total") + (row.getIntValue("is_hols") == 1 ? "天" : "课时"));
            data.put("price_text", "¥" + cls.getString("price"));
            data.put("course_detail_title", JSONArray.parseArray("[\"课程介绍\",\"课程大纲\",\"报名须知\"]"));
            data.put("enroll_status_text", enroll == 2 && "1".equals(row.getString("is_full")) ? "已报满" : ENROLL_TEXT[enroll]);
            req.ok(data);
        });

        router.post("/api/post_survey_likes", req -> {
            JSONObject account = req.user();
            String classId = req.form("class_id");
            if (Store.find(state.getJSONArray("classes"), "class_id", classId) == null) {
                req.fail(404, "课程不存在");
                return;
            }
            String want = "1".equals(req.form("is_want")) ? "1" : "0";
            synchronized (state) {
                JSONArray wants = wants(state, account);
                wants.remove(classId);
                if ("1".equals(want)) {
                    wants.add(classId);
                }
            }
            JSONObject body = Request.envelope(200, "成功", null);
            body.put("status", want);
            req.send(200, body);
        });

        router.post("/api/get_course_term", req -> {
            req.user();
            JSONObject course = state.getJSONObject("courses").getJSONObject(req.form("course_id"));
            JSONArray unit = course == null ? null : course.getJSONObject("units").getJSONArray(req.form("unit"));
            if (unit == null) {
                req.fail(404, "课程单元不存在");
            } else {
                req.ok(unit);
            }
        });

        router.post("/api/buy_course", req -> {
            JSONObject cls = Store.find(state.getJSONArray("classes"), "class_id", req.form("class_id"));
            JSONObject child = child(req);
            if (cls == null) {
                req.fail(404, "课程不存在");
                return;
            }
            if (child == null) {
                req.fail(400, "请先添加孩子");
                return;
            }
            JSONObject row = courseRow(req, state, cls, child);
            String problem = row.getIntValue("enroll_status") != 2 ? "不在报名时间内"
                    : row.getIntValue("is_buy") == 1 ? "已报名该班级，请勿重复购买"
                    : !inGrades(cls, child) ? "孩子年级不符合该班级要求"
                    : "1".equals(row.getString("is_full")) ? "该班级已报满" : null;
            if (problem != null) {
                req.fail(400, problem);
                return;
            }
            boolean hols = row.getIntValue("is_hols") == 1;
            String units = hols ? "天" : "课时";
            JSONArray cart = new JSONArray();
            cart.add(OrderApi.cartRow(cls.getString("class_name"), cls.getDoubleValue("price"), row.getString("cover_img"),
                    cls.getIntValue("hours_total"), units));
            JSONObject item = new JSONObject(true);
            item.put("class_id", cls.getString("class_id"));
            item.put("sku_id", cls.getString("plan_id"));
            item.put("sku_type", hols ? "7" : "1");
            item.put("sku_title", hols ? "假期课程" : "个性化课程");
            item.put("order_title", cls.getString("class_name"));
            item.put("cover_img", row.getString("cover_img"));
            item.put("term_title", cls.getString("start_date").substring(0, 4) + (hols ? "年假期班" : "年春季班"));
            item.put("start_date", cls.getString("start_date"));
            item.put("end_date", cls.getString("end_date"));
            item.put("buy_total", cls.getString("hours_total"));
            item.put("unit_price", OrderApi.money(cls.getDoubleValue("price") / cls.getDoubleValue("hours_total")));
            item.put("class_status", String.valueOf(row.getIntValue("status")));
            item.put("class_status_text", row.getString("class_status_text"));
            item.put("amount_payable", OrderApi.money(cls.getDoubleValue("price")));
            item.put("cart_list", cart);
            req.ok(OrderApi.cart(store, OrderApi.place(store, req.user(), child, item)));
        });
    }

    // The child and the seeded records

    /** The account's first child (the one the app shows), or null. */
    private static JSONObject child(Request req) {
        return req.store().child(req.user());
    }

    private static JSONArray wants(JSONObject state, JSONObject account) {
        return (JSONArray) state.getJSONObject("wants").computeIfAbsent(account.getString("cid"), k -> new JSONArray());
    }

    /** 1 not yet open, 2 open, 3 closed. */
    private static int enrollStatus(JSONObject record) {
        long now = System.currentTimeMillis() / 1000;
        return now < OrderApi.seconds(record.getString("enroll_start")) ? 1 : now > OrderApi.seconds(record.getString("enroll_end")) ? 3 : 2;
    }

    /** The school term of a care or meal offer. */
    static JSONObject term(JSONObject state, JSONObject offer) {
        return state.getJSONObject("terms").getJSONObject(offer.getString("term"));
    }

    /** A weekday of the term that is no holiday. */
    static boolean schoolDay(JSONObject term, LocalDate date) {
        return date.getDayOfWeek().getValue() <= 5 && !term.getJSONArray("holidays").contains(date.toString());
    }

    // Care and meals

    /** The school days of the offer's term: weekdays without holidays. */
    private static int days(JSONObject state, JSONObject offer) {
        JSONObject term = term(state, offer);
        int days = 0;
        for (LocalDate d = LocalDate.parse(term.getString("start_date")); !d.isAfter(LocalDate.parse(term.getString("end_date"))); d = d.plusDays(1)) {
            if (schoolDay(term, d)) {
                days++;
            }
        }
        return days;
    }

    /** Price of the whole term: the day prices of the offer's skus times the school days. */
    private static double total(JSONObject state, JSONObject offer) {
        double perDay = 0;
        for (String key : new String[]{"noon", "night", "dining"}) {
            if (offer.containsKey(key)) {
                perDay += offer.getJSONObject(key).getDoubleValue("sku_price");
            }
        }
        return perDay * days(state, offer);
    }

    private static String dateSection(JSONObject state, JSONObject offer) {
        JSONObject term = term(state, offer);
        return term.getString("start_date") + "~" + term.getString("end_date");
    }

    /** A row of the care or meal list (TrusteeshipOrNutritionModel). */
    private static JSONObject offerRow(JSONObject state, JSONObject offer) {
        int enroll = enrollStatus(offer);
        int days = days(state, offer);
        JSONObject row = new JSONObject(true);
        row.put("active", enroll == 2 ? 1 : 0);
        row.put("enroll_status", enroll);
        row.put("is_open", 1);
        row.put("on_sale", 1);
        row.put("sku_type", offer.getIntValue("sku_type"));
        row.put("total_days", days);
        row.put("enroll_start", OrderApi.seconds(offer.getString("enroll_start")));
        row.put("enroll_end", OrderApi.seconds(offer.getString("enroll_end")));
        row.put("date_section", dateSection(state, offer));
        row.put("enroll_status_text", ENROLL_TEXT[enroll]);
        row.put("hosting_name", offer.getString("name"));
        row.put("school_sku_id", offer.getString("school_sku_id"));
        JSONObject care = offer.containsKey("noon") ? offer.getJSONObject("noon") : offer.getJSONObject("night");
        row.put("hosting_price", care == null ? "" : care.getString("sku_price"));
        row.put("dining_price", offer.containsKey("dining") ? offer.getJSONObject("dining").getString("sku_price") : "");
        row.put("enroll_time", offer.getString("enroll_start").substring(0, 16) + "~" + offer.getString("enroll_end").substring(0, 16));
        row.put("fee_text", OrderApi.money(total(state, offer) / days) + "元/天");
        return row;
    }

    /** The fields the noon and night detail share; is_open 0 when the offer is not the child's school's. */
    private static JSONObject offerDetail(Request req, JSONObject state, JSONObject offer) {
        JSONObject child = child(req);
        int enroll = enrollStatus(offer);
        int days = days(state, offer);
        JSONObject data = new JSONObject(true);
        data.put("is_open", child != null && offer.getString("school_id").equals(child.getString("school_id")) ? 1 : 0);
        data.put("on_sale", 1);
        data.put("school_sku_id", offer.getString("school_sku_id"));
        data.put("sku_title", offer.getString("sku_title"));
        data.put("comment", offer.getString("comment"));
        data.put("platform_url", req.base() + "/pages/platform_rule");
        JSONArray details = new JSONArray();
        details.add(detail("服务时间", offer.getString("time")));
        details.add(detail("服务天数", days + "天（排除节假日）"));
        details.add(detail("收费标准", OrderApi.money(total(state, offer) / days) + "元/天"));
        data.put("detail_arr", details);
        data.put("enroll_status", enroll);
        data.put("enroll_status_text", ENROLL_TEXT[enroll]);
        data.put("enroll_start", OrderApi.seconds(offer.getString("enroll_start")));
        data.put("enroll_end", OrderApi.seconds(offer.getString("enroll_end")));
        return data;
    }

    private static JSONObject detail(String key, String value) {
        JSONObject detail = new JSONObject(true);
        detail.put("key", key);
        detail.put("value", value);
        return detail;
    }

    /** A Noon or Dining record for the term. */
    private static JSONObject sku(JSONObject sku, int days) {
        JSONObject record = new JSONObject(true);
        record.put("sku_id", sku.getString("sku_id"));
        record.put("sku_name", sku.getString("sku_name"));
        record.put("sku_total", days * sku.getDoubleValue("sku_price"));
        record.put("sku_price", sku.getString("sku_price"));
        record.put("sku_total_days", String.valueOf(days));
        return record;
    }

    /** The offer's Dining record for these days, with its menu page. */
    private static JSONObject dining(Request req, JSONObject offer, int days) {
        JSONObject meal = sku(offer.getJSONObject("dining"), days);
        meal.put("sku_url", menuUrl(req, offer));
        return meal;
    }

    /** The menu page of an offer's meals. */
    static String menuUrl(Request req, JSONObject offer) {
        return req.base() + "/pages/menu?school_sku_id=" + offer.getString("school_sku_id");
    }

    /** The order fields of a care or meal offer. */
    private static JSONObject offerItem(JSONObject state, JSONObject offer, String skuId, int days, String unitPrice, JSONArray cart) {
        JSONObject term = term(state, offer);
        JSONObject item = new JSONObject(true);
        item.put("school_sku_id", offer.getString("school_sku_id"));
        item.put("sku_id", skuId);
        item.put("sku_type", offer.getString("sku_type"));
        item.put("sku_title", offer.getString("sku_title"));
        item.put("order_title", offer.getString("name"));
        item.put("cover_img", "");
        item.put("term_title", term.getString("term_title"));
        item.put("start_date", term.getString("start_date"));
        item.put("end_date", term.getString("end_date"));
        item.put("buy_total", String.valueOf(days));
        item.put("unit_price", unitPrice);
        item.put("cart_list", cart);
        return item;
    }

    /** The child when the offer is open to it for enrolment, else null with the reason sent. */
    private static JSONObject buyable(Request req, JSONObject state, JSONObject offer) throws Exception {
        JSONObject child = child(req);
        if (child == null) {
            req.fail(400, "请先添加孩子");
        } else if (offer == null || !offer.getString("school_id").equals(child.getString("school_id"))) {
            req.fail(404, "托管不存在");
        } else if (enrollStatus(offer) != 2) {
            req.fail(400, "不在报名时间内");
        } else {
            return child;
        }
        return null;
    }

    /**
     * The night-care calendar of the child: every day of the term's months. A term weekday that is
     * no holiday, or an extra day, can be chosen unless a paid order of the child has it (is_afternoon);
     * days of the child's unpaid order are selected and collected in unpaid.
     */
    private static JSONArray calendar(Store store, JSONObject state, JSONObject offer, JSONObject account, JSONObject child,
                                      Set<String> unpaid) {
        JSONObject term = term(state, offer);
        JSONObject night = offer.getJSONObject("night");
        Set<String> paid = new HashSet<>();
        for (JSONObject order : OrderApi.orders(store, account, child)) {
            if (offer.getString("school_sku_id").equals(order.getString("school_sku_id")) && !order.getString("days_list").isEmpty()) {
                Set<String> into = OrderApi.isPaid(order) ? paid : "0".equals(order.getString("status")) ? unpaid : new HashSet<>();
                for (String date : order.getString("days_list").split(";")) {
                    into.add(date);
                }
            }
        }
        LocalDate start = LocalDate.parse(term.getString("start_date"));
        LocalDate end = LocalDate.parse(term.getString("end_date"));
        JSONArray months = new JSONArray();
        for (LocalDate first = start.withDayOfMonth(1); !first.isAfter(end); first = first.plusMonths(1)) {
            JSONArray days = new JSONArray();
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                boolean inTerm = !d.isBefore(start) && !d.isAfter(end);
                boolean holiday = term.getJSONArray("holidays").contains(d.toString());
                boolean extra = inTerm && term.getJSONArray("extra_days").contains(d.toString());
                boolean schoolDay = inTerm && schoolDay(term, d);
                String date = d.format(OrderListApi.DAY);
                JSONObject day = new JSONObject(true);
                day.put("day", String.format("%02d", d.getDayOfMonth()));
                day.put("week", String.valueOf(d.getDayOfWeek().getValue()));
                day.put("is_choose", (schoolDay || extra) && !paid.contains(date) ? 1 : 0);
                day.put("is_selected", unpaid.contains(date) ? 1 : 0);
                day.put("is_extra", extra ? 1 : 0);
                day.put("price", Double.parseDouble(night.getString(extra ? "extra_price" : "sku_price")));
                day.put("is_afternoon", paid.contains(date) ? 1 : 0);
                day.put("is_course", 0);
                day.put("is_publicholi", holiday ? 1 : 0);
                days.add(day);
            }
            JSONObject month = new JSONObject(true);
            month.put("year", String.valueOf(first.getYear()));
            month.put("month", String.format("%02d", first.getMonthValue()));
            month.put("days", days);
            months.add(month);
        }
        return months;
    }

    /** The calendar's days by date "yyyyMMdd". */
    private static Map<String, JSONObject> days(JSONArray months) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (int i = 0; i < months.size(); i++) {
            JSONObject month = months.getJSONObject(i);
            JSONArray list = month.getJSONArray("days");
            for (int j = 0; j < list.size(); j++) {
                days.put(month.getString("year") + month.getString("month") + list.getJSONObject(j).getString("day"), list.getJSONObject(j));
            }
        }
        return days;
    }

    // Courses

    private static boolean inGrades(JSONObject cls, JSONObject child) {
        int grade = Integer.parseInt(child.getString("grade_id"));
        return grade >= cls.getIntValue("min_grade") && grade <= cls.getIntValue("max_grade");
    }

    /**
     * "全部" and one category each of the classes whose key is value, listing those for the child's
     * grade (a category may so be empty).
     */
    private static JSONObject cateList(Request req, JSONObject state, String key, String value) {
        JSONObject child = child(req);
        Map<String, JSONArray> categories = new LinkedHashMap<>();
        categories.put("全部", new JSONArray());
        for (JSONObject cls : Store.list(state, "classes")) {
            if (key != null && value != null && value.equals(cls.getString(key))) {
                if (!categories.containsKey(cls.getString("category"))) {
                    categories.put(cls.getString("category"), new JSONArray());
                }
                if (inGrades(cls, child)) {
                    JSONObject row = courseRow(req, state, cls, child);
                    categories.get("全部").add(row);
                    categories.get(cls.getString("category")).add(row);
                }
            }
        }
        JSONArray cateList = new JSONArray();
        for (Map.Entry<String, JSONArray> e : categories.entrySet()) {
            JSONObject cate = new JSONObject(true);
            cate.put("name", e.getKey());
            cate.put("courseList", e.getValue());
            cateList.add(cate);
        }
        JSONObject data = new JSONObject();
        data.put("CateList", cateList);
        return data;
    }

    /**
     * A class as the course list shows it (CourseList): joined = seeded + paid orders; status 3
     * not started, 2 in class, 1 ended; want and bought for the caller and child.
     */
    private static JSONObject courseRow(Request req, JSONObject state, JSONObject cls, JSONObject child) {
        String classId = cls.getString("class_id");
        int joined = cls.getIntValue("join_number");
        int bought = 0;
        for (JSONObject order : OrderApi.orders(req.store())) {
            if (classId.equals(order.getString("class_id")) && OrderApi.isPaid(order)) {
                joined++;
                if (child != null && order.getString("student_id").equals(child.getString("student_id"))) {
                    bought = 1;
                }
            }
        }
        LocalDate today = LocalDate.now();
        int status = today.isBefore(LocalDate.parse(cls.getString("start_date"))) ? 3
                : today.isAfter(LocalDate.parse(cls.getString("end_date"))) ? 1 : 2;
        JSONArray grades = req.store().grades();
        int enroll = enrollStatus(cls);
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"class_id", "class_name", "plan_id", "start_date", "end_date", "min_grade",
                "max_grade", "max_students", "is_heat", "price", "hours_total", "course_datetime"}) {
            row.put(key, cls.get(key));
        }
        row.put("join_number", String.valueOf(joined));
        row.put("is_full", joined >= cls.getIntValue("max_students") ? "1" : "0");
        row.put("cover_img", req.base() + cls.getString("cover_img"));
        row.put("enroll_start", OrderApi.seconds(cls.getString("enroll_start")));
        row.put("enroll_end", OrderApi.seconds(cls.getString("enroll_end")));
        row.put("enroll_status", enroll);
        row.put("is_end", enroll == 3 ? "1" : "0");
        row.put("is_want", wants(state, req.user()).contains(classId) ? "1" : "0");
        row.put("is_buy", bought);
        row.put("is_hols", cls.containsKey("hols_school_id") ? 1 : 0);
        row.put("status", status);
        row.put("class_status_text", new String[]{"", "已结课", "上课中", "未开课"}[status]);
        row.put("grade_text", grades.getJSONObject(cls.getIntValue("min_grade") - 1).getString("name") + "~"
                + grades.getJSONObject(cls.getIntValue("max_grade") - 1).getString("name"));
        return row;
    }
}
