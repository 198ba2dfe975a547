// Part of the stand-in for the app's backend (stubs/server): messages, surveys, activities and articles.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Messages of four types (attandance, comment, activity, system) sent to one parent (key "to", a
 * phone) or to every parent; what a parent has read is kept per phone under "read". A comment
 * message has a class report, a survey message (system_type "3") a course survey whose "want"
 * marks are kept per phone under "likes". Also the activities with their sign-ups, the attendance
 * appeals and the evening and weekend articles. State: store.area("message").
 */
public class MessageApi implements Api {
    /** The message types in the order of get_message_count_new's count. */
    static final List<String> COUNTED = Arrays.asList("attandance", "comment", "system");

    @Override
    public void register(Router router, Store store) {
        JSONObject state = store.area("message");

        router.get("/api/get_message_count_new", req -> {
            String phone = req.user().getString("phone");
            int[] count = new int[COUNTED.size()];
            synchronized (state) {
                for (JSONObject message : inbox(state, phone, null)) {
                    int index = COUNTED.indexOf(message.getString("type"));
                    if (index >= 0 && !read(state, phone).contains(message.getString("message_id"))) {
                        count[index]++;
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("count", count);
            req.ok(data);
        });

        // Marks every message of the type read.
        router.get("/api/get_message_read", req -> {
            String phone = req.user().getString("phone");
            String type = req.query("type");
            if (!COUNTED.contains(type) && !"activity".equals(type)) {
                req.fail(400, "消息类型错误");
                return;
            }
            synchronized (state) {
                JSONArray read = read(state, phone);
                for (JSONObject message : inbox(state, phone, type)) {
                    if (!read.contains(message.getString("message_id"))) {
                        read.add(message.getString("message_id"));
                    }
                }
            }
            req.ok(null);
        });

        // Newest first; an activity message carries its activity's title, times and picture.
        router.get("/api/get_message", req -> {
            String phone = req.user().getString("phone");
            JSONArray rows = new JSONArray();
            synchronized (state) {
                for (JSONObject message : inbox(state, phone, req.query("type"))) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(message);
                    row.remove("to");
                    JSONObject activity = activity(state, message.getString("activity_id"));
                    if (activity != null) {
                        for (String key : new String[]{"title", "sub_title", "activity_start", "activity_end"}) {
                            row.put(key, activity.get(key));
                        }
                        row.put("activity_type", activity.getString("type"));
                        row.put("cover_img_url", req.url(activity.getString("cover_img_url")));
                    }
                    row.put("url", req.url(message.getString("url")));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("sent_at").compareTo(((JSONObject) a).getString("sent_at")));
            JSONObject data = new JSONObject(true);
            data.put("list", Request.page(rows, req.query("page")));
            data.put("last_page", Request.pages(rows.size()));
            req.ok(data);
        });

        // The report of a comment message; the praise share comes from its tags (type "1" praise).
        router.get("/api/get_comment_detail", req -> {
            String phone = req.user().getString("phone");
            String id = req.query("message_id");
            JSONObject report = mine(state, phone, id) ? state.getJSONObject("reports").getJSONObject(id) : null;
            if (report == null) {
                req.fail(404, "报告不存在");
                return;
            }
            JSONObject data = new JSONObject(true);
            data.putAll(report);
            int positive = 0;
            JSONArray tags = report.getJSONArray("dict_app_review_tags");
            for (int i = 0; i < tags.size(); i++) {
                if ("1".equals(tags.getJSONObject(i).getString("type"))) {
                    positive++;
                }
            }
            data.put("positive_count", positive);
            data.put("negative_count", tags.size() - positive);
            data.put("positive_percent", tags.isEmpty() ? 0 : Math.round(100f * positive / tags.size()));
            req.ok(data);
        });

        // The survey's categories, each course marked with this parent's "want".
        router.get("/api/get_message_servey", req -> {
            String phone = req.user().getString("phone");
            String id = req.query("message_id");
            JSONArray survey = mine(state, phone, id) ? state.getJSONObject("surveys").getJSONArray(id) : null;
            if (survey == null) {
                req.fail(404, "调查不存在");
                return;
            }
            JSONArray data = new JSONArray();
            synchronized (state) {
                JSONArray likes = likes(state, phone);
                for (int i = 0; i < survey.size(); i++) {
                    JSONArray list = new JSONArray();
                    JSONArray courses = survey.getJSONObject(i).getJSONArray("list");
                    for (int j = 0; j < courses.size(); j++) {
                        JSONObject course = new JSONObject(true);
                        course.putAll(courses.getJSONObject(j));
                        course.put("course_plan_id", course.getString("course_id"));
                        course.put("cover_img", req.url(course.getString("cover_img")));
                        course.put("like_status", likes.contains(likeKey(course.getString("survey_id"), course.getString("course_id"))) ? "1" : "0");
                        list.add(course);
                    }
                    JSONObject category = new JSONObject(true);
                    category.put("category_title", survey.getJSONObject(i).getString("category_title"));
                    category.put("list", list);
                    data.add(category);
                }
            }
            req.ok(data);
        });

        // Toggles this parent's "want" of a survey course; the envelope's status is the new mark.
        router.post("/api/post_survey_like", req -> {
            String phone = req.user().getString("phone");
            String surveyId = req.form("survey_id");
            String courseId = req.form("course_plan_id");
            if (!surveyHasCourse(state, surveyId, courseId)) {
                req.fail(404, "课程不存在");
                return;
            }
            String status;
            synchronized (state) {
                JSONArray likes = likes(state, phone);
                String key = likeKey(surveyId, courseId);
                status = likes.remove(key) ? "0" : "1";
                if ("1".equals(status)) {
                    likes.add(key);
                }
            }
            JSONObject data = new JSONObject();
            data.put("status", status);
            JSONObject body = Request.envelope(200, "成功", data);
            body.put("status", status);
            req.send(200, body);
        });

        router.post("/api/post_appeal_check", req -> {
            String phone = req.user().getString("phone");
            String id = req.form("app_attandance_messages_id");
            String text = req.form("message");
            JSONObject message = mine(state, phone, id) ? message(state, id) : null;
            if (message == null || !"attandance".equals(message.getString("type"))) {
                req.fail(404, "考勤消息不存在");
                return;
            }
            if (text == null || text.isEmpty()) {
                req.fail(400, "请输入申诉内容");
                return;
            }
            JSONObject appeal = new JSONObject(true);
            appeal.put("appeal_id", store.nextId());
            appeal.put("phone", phone);
            appeal.put("app_attandance_messages_id", id);
            appeal.put("message", text);
            synchronized (state) {
                state.getJSONArray("appeals").add(appeal);
            }
            req.ok(appeal);
        });

        // Activities of the user's city with the status asked for (1 open, 2 ended).
        router.get("/api/get_activities_list", req -> {
            req.user();
            String city = req.query("city_id");
            JSONArray rows = new JSONArray();
            synchronized (state) {
                JSONArray activities = state.getJSONArray("activities");
                for (int i = 0; i < activities.size(); i++) {
                    JSONObject activity = activities.getJSONObject(i);
                    if (activity.getString("status").equals(req.query("status"))
                            && (city == null || city.isEmpty() || city.equals(activity.getString("city_id")))) {
                        JSONObject row = new JSONObject(true);
                        row.putAll(activity);
                        row.put("url", req.url(activity.getString("url")));
                        row.put("cover_img_url", req.url(activity.getString("cover_img_url")));
                        rows.add(row);
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("activities", Request.page(rows, req.query("page")));
            data.put("lastPage", Request.pages(rows.size()));
            req.ok(data);
        });

        router.post("/api/enroll_activity", req -> {
            String phone = req.user().getString("phone");
            JSONObject enrolment = new JSONObject(true);
            for (String key : new String[]{"activity_id", "city_name", "name", "phone", "student_name"}) {
                String value = req.form(key);
                if (value == null || value.trim().isEmpty()) {
                    req.fail(400, "请填写完整的报名信息");
                    return;
                }
                enrolment.put(key, value);
            }
            synchronized (state) {
                JSONObject activity = activity(state, enrolment.getString("activity_id"));
                if (activity == null) {
                    req.fail(404, "活动不存在");
                    return;
                }
                if (!"1".equals(activity.getString("status"))) {
                    req.fail(400, "活动已结束");
                    return;
                }
                enrolment.put("enroll_id", store.nextId());
                enrolment.put("user_phone", phone);
                state.getJSONArray("enrolments").add(enrolment);
                activity.put("enroll_count", String.valueOf(activity.getIntValue("enroll_count") + 1));
            }
            req.ok(enrolment);
        });

        router.get("/api/get_night_time", req -> articles(req, state, "night"));
        router.get("/api/get_weekend_time", req -> articles(req, state, "weekend"));
    }

    private static void articles(Request req, JSONObject state, String kind) throws Exception {
        req.user();
        JSONArray rows = new JSONArray();
        synchronized (state) {
            JSONArray articles = state.getJSONObject("articles").getJSONArray(kind);
            for (int i = 0; i < articles.size(); i++) {
                JSONObject row = new JSONObject(true);
                row.putAll(articles.getJSONObject(i));
                row.put("url", req.url(row.getString("url")));
                row.put("cover_img_url", req.url(row.getString("cover_img_url")));
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("article", Request.page(rows, req.query("page")));
        data.put("lastPage", Request.pages(rows.size()));
        req.ok(data);
    }

    /** The messages to this phone or to everyone, of one type (all types when type is null). */
    static List<JSONObject> inbox(JSONObject state, String phone, String type) {
        List<JSONObject> inbox = new ArrayList<>();
        JSONArray messages = state.getJSONArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            JSONObject message = messages.getJSONObject(i);
            String to = message.getString("to");
            if ((to == null || to.equals(phone)) && (type == null || type.equals(message.getString("type")))) {
                inbox.add(message);
            }
        }
        return inbox;
    }

    /** True when the message exists and was sent to this phone or to everyone. */
    private static boolean mine(JSONObject state, String phone, String id) {
        JSONObject message = message(state, id);
        return message != null && (message.getString("to") == null || message.getString("to").equals(phone));
    }

    private static JSONObject message(JSONObject state, String id) {
        return Store.find(state.getJSONArray("messages"), "message_id", id);
    }

    private static JSONObject activity(JSONObject state, String id) {
        return Store.find(state.getJSONArray("activities"), "activity_id", id);
    }

    private static boolean surveyHasCourse(JSONObject state, String surveyId, String courseId) {
        JSONObject surveys = state.getJSONObject("surveys");
        for (String id : surveys.keySet()) {
            JSONArray categories = surveys.getJSONArray(id);
            for (int i = 0; i < categories.size(); i++) {
                JSONArray courses = categories.getJSONObject(i).getJSONArray("list");
                for (int j = 0; j < courses.size(); j++) {
                    JSONObject course = courses.getJSONObject(j);
                    if (course.getString("survey_id").equals(surveyId) && course.getString("course_id").equals(courseId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String likeKey(String surveyId, String courseId) {
        return surveyId + "/" + courseId;
    }

    /** The ids of the messages this phone has read. */
    static JSONArray read(JSONObject state, String phone) {
        return perPhone(state, "read", phone);
    }

    private static JSONArray likes(JSONObject state, String phone) {
        return perPhone(state, "likes", phone);
    }

    private static JSONArray perPhone(JSONObject state, String key, String phone) {
        return (JSONArray) state.getJSONObject(key).computeIfAbsent(phone, k -> new JSONArray());
    }
}
