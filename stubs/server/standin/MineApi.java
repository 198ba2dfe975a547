// Part of the stand-in for the app's backend (stubs/server): the Mine screens' calls.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The parent's profile (update_user), the children (add, edit, delete; a school's grades and
 * classes; former schools) and the family numbers. Family numbers belong to a main account; a
 * phone listed as another account's family number is not a main account and sees that list.
 * State: store.area("mine"), seeded from seed-mine.json.
 */
public class MineApi implements Api {
    private static final String NOT_MAIN = "只有主账号才可以添加删除亲情号";

    @Override
    public void register(Router router, Store store) {
        JSONObject state = store.area("mine");

        // type_id 1 name, 2 gender ("1"/"2"), 3 avatar URL; answers the whole profile.
        router.post("/api/update_user", req -> {
            JSONObject patriarch = req.user().getJSONObject("patriarch");
            String type = req.form("type_id");
            String value = req.form("value");
            String key = "1".equals(type) ? "name" : "2".equals(type) ? "gender" : "3".equals(type) ? "avatar" : null;
            if (key == null || value == null || value.trim().isEmpty()
                    || ("gender".equals(key) && !value.matches("[12]"))) {
                req.fail(400, "参数错误");
                return;
            }
            patriarch.put(key, value);
            JSONObject data = new JSONObject(true);
            for (String field : new String[]{"name", "avatar", "gender"}) {
                data.put(field, patriarch.get(field));
            }
            req.ok(data);
        });

        router.post("/api/post_add_child", req -> {
            JSONArray children = store.children(req.user());
            JSONObject child = new JSONObject(true);
            child.put("student_id", store.nextId());
            child.put("idcard", req.form("idcard") == null ? "" : req.form("idcard"));
            child.put("is_default", children.isEmpty() ? "1" : "0");
            String error = fill(req, store, state, child);
            if (error != null) {
                req.fail(400, error);
                return;
            }
            children.add(child);
            req.ok(studentList(children));
        });

        router.post("/api/post_edit_child", req -> {
            JSONArray children = store.children(req.user());
            JSONObject child = Store.find(children, "student_id", req.form("student_id"));
            if (child == null) {
                req.fail(400, "孩子不存在");
                return;
            }
            JSONObject edited = child.clone();
            String error = fill(req, store, state, edited);
            if (error != null) {
                req.fail(400, error);
                return;
            }
            child.putAll(edited);
            req.ok(studentList(children));
        });

        // The first child is the one in use (the app shows it first) and stays.
        router.post("/api/post_delete_student/{student_id}", req -> {
            JSONArray children = store.children(req.user());
            JSONObject child = Store.find(children, "student_id", req.path("student_id"));
            if (child == null) {
                req.fail(400, "孩子不存在");
                return;
            }
            if (children.indexOf(child) == 0) {
                req.fail(400, "当前使用孩子不能删除！");
                return;
            }
            children.remove(child);
            req.ok(children);
        });

        router.get("/api/get_grade_class", req -> {
            req.user();
            JSONObject gradeClass = gradeClass(store, state, req.query("school_id"));
            if (gradeClass == null) {
                req.fail(400, "学校不存在");
                return;
            }
            req.ok(gradeClass);
        });

        router.get("/api/get_old_schools", req -> {
            req.user();
            req.ok(state.getJSONObject("old_schools"));
        });

        router.get("/api/get_relatives_list", req -> {
            String phone = req.user().getString("phone");
            String main = mainPhone(state, phone);
            JSONObject data = new JSONObject(true);
            data.put("RelativesList", relatives(state, main));
            data.put("is_main", main.equals(phone) ? "1" : "0");
            req.ok(data);
        });

        // The new number must have received the code that send_message issued to it.
        router.post("/api/create_relatives", req -> {
            String phone = req.user().getString("phone");
            String relative = req.form("phone");
            String relationship = req.form("relationship");
            JSONArray list = relatives(state, phone);
            if (!mainPhone(state, phone).equals(phone)) {
                req.fail(403, NOT_MAIN);
            } else if (relationship == null || relationship.trim().isEmpty()) {
                req.fail(400, "请输入角色名称");
            } else if (relative == null || !relative.matches("1\\d{10}")) {
                req.fail(400, "请输入正确的手机号");
            } else if (relative.equals(phone) || Store.find(list, "phone", relative) != null) {
                req.fail(400, "该手机号已是亲情号");
            } else if (!store.useSmsCode(relative, req.form("code"))) {
                req.fail(400, "验证码错误");
            } else {
                JSONObject record = new JSONObject(true);
                record.put("id", store.nextId());
                record.put("relationship", relationship);
                record.put("phone", relative);
                list.add(record);
                state.getJSONObject("relatives").put(phone, list);
                req.ok(record);
            }
        });

        router.post("/api/delete_relatives", req -> {
            String phone = req.user().getString("phone");
            JSONObject record = Store.find(relatives(state, phone), "id", req.form("id"));
            if (!mainPhone(state, phone).equals(phone)) {
                req.fail(403, NOT_MAIN);
            } else if (record == null) {
                req.fail(400, "亲情号不存在");
            } else {
                relatives(state, phone).remove(record);
                req.ok(record);
            }
        });
    }

    /**
     * Sets name, gender, place, school, grade, class and former school from the form; the names
     * come from the region data and the school's grades and classes. Answers an error text or null.
     */
    private static String fill(Request req, Store store, JSONObject state, JSONObject child) throws Exception {
        String name = req.form("name");
        if (name == null || name.trim().isEmpty()) {
            return "请输入孩子姓名";
        }
        if (!"1".equals(req.form("gender")) && !"2".equals(req.form("gender"))) {
            return "请选择性别";
        }
        JSONObject region = null;
        JSONObject street = null;
        JSONObject school = null;
        for (Object city : store.regionData()) {
            region = Store.find(((JSONObject) city).getJSONArray("RegionArr"), "region_id", req.form("region_id"));
            if (region != null) {
                break;
            }
        }
        if (region != null) {
            street = Store.find(region.getJSONArray("streetArr"), "street_id", req.form("street_id"));
        }
        if (street != null) {
            school = Store.find(street.getJSONArray("schoolArr"), "school_id", req.form("school_id"));
        }
        if (school == null) {
            return "请选择所在学校";
        }
        JSONObject gradeClass = gradeClass(store, state, school.getString("school_id"));
        JSONObject grade = Store.find(gradeClass.getJSONArray("GradeArr"), "id", req.form("grade_id"));
        JSONObject cls = Store.find(gradeClass.getJSONArray("ClassArr"), "id", req.form("class_id"));
        if (grade == null) {
            return "请选择所在年级";
        }
        if (cls == null) {
            return "请选择所在班级";
        }
        String oldSchool = req.form("old_school_name");
        if ("6".equals(school.getString("type")) && (oldSchool == null || oldSchool.isEmpty())) {
            return "请选择原学校";
        }
        child.put("name", name);
        child.put("type", school.getString("type"));
        child.put("gender", req.form("gender"));
        child.put("region_id", region.getString("region_id"));
        child.put("region_name", region.getString("region_name"));
        child.put("street_id", street.getString("street_id"));
        child.put("street_name", street.getString("street_name"));
        child.put("school_id", school.getString("school_id"));
        child.put("school_name", school.getString("school_name"));
        child.put("grade_id", grade.getString("id"));
        child.put("grade_name", grade.getString("name"));
        child.put("class_id", cls.getString("id"));
        child.put("class_name", cls.getString("name"));
        child.put("old_school_name", "6".equals(school.getString("type")) ? oldSchool : "");
        return null;
    }

    /** The school's own grades and classes (seed-mine.json), else the common ones; null for no such school. */
    private static JSONObject gradeClass(Store store, JSONObject state, String schoolId) {
        JSONObject own = state.getJSONObject("gradeClass").getJSONObject(schoolId == null ? "" : schoolId);
        if (own != null) {
            return own;
        }
        for (Object city : store.regionData()) {
            for (Object region : ((JSONObject) city).getJSONArray("RegionArr")) {
                for (Object street : ((JSONObject) region).getJSONArray("streetArr")) {
                    if (Store.find(((JSONObject) street).getJSONArray("schoolArr"), "school_id", schoolId) != null) {
                        JSONObject common = new JSONObject(true);
                        common.put("GradeArr", store.grades());
                        common.put("ClassArr", store.classes());
                        return common;
                    }
                }
            }
        }
        return null;
    }

    /** The phone of the main account whose family numbers hold this phone, else the phone itself. */
    private static String mainPhone(JSONObject state, String phone) {
        JSONObject all = state.getJSONObject("relatives");
        for (String main : all.keySet()) {
            if (Store.find(all.getJSONArray(main), "phone", phone) != null) {
                return main;
            }
        }
        return phone;
    }

    private static JSONArray relatives(JSONObject state, String mainPhone) {
        JSONArray list = state.getJSONObject("relatives").getJSONArray(mainPhone);
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject studentList(JSONArray children) {
        JSONObject data = new JSONObject();
        data.put("studentList", children);
        return data;
    }
}
