package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.User;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddChildActivityTest extends MineTestBase {

    @Test
    public void eachMissingChoiceIsNamedUntilTheChildIsSaved() {
        User user = parentWithChildren(newPhone(), 0);
        basicData();
        AddChildActivity screen = start(AddChildActivity.class, new Intent());
        ((TextView) screen.findViewById(R.id.et_name)).setText("王小明");
        saveRefused(screen, "请选择性别");
        tap(screen, R.id.rl_sex);
        pick("男");
        saveRefused(screen, "请选择所在地区");
        tap(screen, R.id.rl_location);
        pick("番禺区", "市桥街道");
        saveRefused(screen, "请选择所在学校");
        tap(screen, R.id.rl_school);
        tap(latestDialog().getWindow().getDecorView(), "番禺区星海学校");
        saveRefused(screen, "请选择所在年级");
        pickWhenOffered(screen, R.id.rl_grade, "初一"); // this school's own grades
        saveRefused(screen, "请选择所在班级");
        tap(screen, R.id.rl_class);
        pick("3班");
        saveRefused(screen, "请选择原学校");
        tap(screen, R.id.rl_old_school);
        waitFor("former schools", () -> find(latestDialog().getWindow().getDecorView(), "天河区") != null);
        pick("番禺区", "番禺区沙湾中心小学");

        tap(screen, R.id.btn_sign);
        waitFor("saved", () -> "保存成功".equals(toast()));
        assertTrue(screen.isFinishing());
        JSONObject child = serverChildren(user).getJSONObject(0);
        assertEquals("王小明 1 番禺区星海学校 初一 3班 番禺区沙湾中心小学", child.getString("name") + " "
                + child.getString("gender") + " " + child.getString("school_name") + " " + child.getString("grade_name")
                + " " + child.getString("class_name") + " " + child.getString("old_school_name"));
        assertEquals("王小明", App.user.getStudents().get(0).getName());
    }

    @Test
    public void childNameRules() {
        User user = parentWithChildren(newPhone(), 0);
        basicData();
        assertNameRules(start(AddChildActivity.class, new Intent()));
        assertEquals(0, serverChildren(user).size());
    }

    private static void saveRefused(AddChildActivity screen, String message) {
        tap(screen, R.id.btn_sign);
        assertEquals(message, toast());
    }
}
