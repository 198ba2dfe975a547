package com.RalreRa.JiaZhang.activity.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.ClassArr;
import com.RalreRa.JiaZhang.model.GradeArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.User;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;

import cn.qqtheme.framework.picker.WheelPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Mine screens' tests: new parents, start-up data, taps past the click guard, pickers. */
abstract class MineTestBase extends AppTestBase {
    private static int parents;

    /** A new phone number, not yet known to the server. */
    static String newPhone() {
        return String.format("1370808%04d", ++parents);
    }

    /** Logs in a new parent of the first seeded city who has copies of the seeded parent's first n children. */
    static User parentWithChildren(int n) {
        String phone = newPhone();
        JSONObject account = server.store().createAccount(phone, "0", "0");
        JSONArray seeded = server.store().children(server.store().account(PHONE));
        for (int i = 0; i < n; i++) {
            JSONObject child = (JSONObject) seeded.getJSONObject(i).clone();
            child.put("student_id", server.store().nextId());
            server.store().children(account).add(child);
        }
        return loggedIn(phone);
    }

    static JSONArray serverChildren(User user) {
        return server.store().children(server.store().accountByToken(user.getToken()));
    }

    /** The places, grades and classes that start-up takes from get_basic_data. */
    static void basicData() {
        App.configuration.setRegionData(JSON.parseArray(server.store().regionData().toJSONString(), RegionData.class));
        App.configuration.setGradeArrs(JSON.parseArray(server.store().grades().toJSONString(), GradeArr.class));
        App.configuration.setClassArrs(JSON.parseArray(server.store().classes().toJSONString(), ClassArr.class));
    }

    /** Taps the view once the app's 500 ms guard against double taps (BasicActivity.isFastClick) has passed. */
    static void tap(View view) {
        try {
            Field last = BasicActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the list row (the parent) of the text. */
    static void tapRow(View root, String label) {
        View text = find(root, label);
        assertNotNull("no row " + label, text);
        tap((View) text.getParent());
    }

    /** In the picker on show, taps the rows of these labels (wheel after wheel), then 确定. */
    static void pick(String... labels) {
        View root = latestDialog().getWindow().getDecorView();
        for (String label : labels) {
            click(root, label);
        }
        root.findViewWithTag(WheelPicker.TAG_SUBMIT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the picker of the row and picks the label once it is offered: a school's grades and
     * classes arrive with get_grade_class, so until then the picker offers the earlier ones.
     */
    static void pickWhenOffered(Activity screen, int row, String label) {
        waitFor(label + " offered", () -> {
            tap(screen, row);
            if (find(latestDialog().getWindow().getDecorView(), label) == null) {
                latestDialog().dismiss();
                return false;
            }
            pick(label);
            return true;
        });
    }

    /** Saves with each name the child-name rules refuse; each is refused with its toast. */
    static void assertNameRules(Activity screen) {
        String[][] rules = {{"", "请输入孩子姓名"}, {"   ", "孩子姓名不能全为空格"},
                {"欧阳一二三四五六七八九", "孩子姓名最多为10个字符"}, {"小明\ud83d\ude00", "孩子姓名不能有表情"}};
        for (String[] rule : rules) {
            ((TextView) screen.findViewById(R.id.et_name)).setText(rule[0]);
            tap(screen, R.id.btn_sign);
            assertEquals(rule[1], toast());
        }
    }
}
