package com.RalreRa.JiaZhang.activity.mine;

import android.app.Activity;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ClassArr;
import com.RalreRa.JiaZhang.model.GradeArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.User;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import static org.junit.Assert.assertEquals;

/** Helpers of the Mine screens' tests: the children on the server, start-up data, pickers, name rules. */
abstract class MineTestBase extends AppTestBase {

    static JSONArray serverChildren(User user) {
        return server.store().children(server.store().accountByToken(user.getToken()));
    }

    /** The places, grades and classes that start-up takes from get_basic_data. */
    static void basicData() {
        App.configuration.setRegionData(JSON.parseArray(server.store().regionData().toJSONString(), RegionData.class));
        App.configuration.setGradeArrs(JSON.parseArray(server.store().grades().toJSONString(), GradeArr.class));
        App.configuration.setClassArrs(JSON.parseArray(server.store().classes().toJSONString(), ClassArr.class));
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
