package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.User;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditChildActivityTest extends MineTestBase {

    @Test
    public void editOpensFromTheListAndSavesTheChild() {
        User user = parentWithChildren(newPhone(), 2);
        basicData();
        MyChildActivity children = start(MyChildActivity.class, new Intent());
        RecyclerView list = MyChildActivityTest.listed(children);
        tap(list.getChildAt(1), "编辑");
        EditChildActivity screen = start(EditChildActivity.class, nextStarted(children));
        TextView name = screen.findViewById(R.id.et_name);
        assertEquals("李子睿 番禺区沙湾中心小学", name.getText() + " " + text(screen, R.id.tv_old_school));

        name.setText("李子睿睿");
        tap(screen, R.id.rl_school);
        tap(latestDialog().getWindow().getDecorView(), "番禺区市桥第一小学");
        tap(screen, R.id.btn_sign);
        assertEquals("请选择所在年级", toast());
        tap(screen, R.id.rl_grade);
        pick("二年级");
        pickWhenOffered(screen, R.id.rl_class, "4班"); // the new school has more classes
        tap(screen, R.id.btn_sign);
        waitFor("saved", () -> "保存成功".equals(toast()));
        assertTrue(screen.isFinishing());
        JSONObject child = serverChildren(user).getJSONObject(1);
        assertEquals("李子睿睿 番禺区市桥第一小学 二年级 4班 ", child.getString("name") + " " + child.getString("school_name")
                + " " + child.getString("grade_name") + " " + child.getString("class_name") + " " + child.getString("old_school_name"));
    }

    @Test
    public void childNameRules() {
        User user = parentWithChildren(newPhone(), 1);
        basicData();
        assertNameRules(start(EditChildActivity.class, new Intent().putExtra("position", 0)));
        assertEquals("李子涵", serverChildren(user).getJSONObject(0).getString("name"));
    }
}
