package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.User;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MyChildActivityTest extends MineTestBase {
    private static final String DELETE = "    删除    ";

    @Test
    public void swipeMenuDeletesAChildAndAddOpensTheAddScreen() {
        User user = parentWithChildren(newPhone(), 2);
        MyChildActivity screen = start(MyChildActivity.class, new Intent());
        RecyclerView list = listed(screen);
        tap(list.getChildAt(1), DELETE);
        View confirm = latestDialog().getWindow().getDecorView();
        assertNotNull(find(confirm, "您确定要删除这个孩子吗？"));
        click(confirm, "确定");
        waitFor("the child to go", () -> find(list, "李子睿") == null);
        assertEquals(1, serverChildren(user).size());

        tap(screen, R.id.btn_sign);
        assertEquals(AddChildActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theChildInUseCannotBeDeleted() {
        User user = parentWithChildren(newPhone(), 2);
        RecyclerView list = listed(start(MyChildActivity.class, new Intent()));
        tap(list.getChildAt(0), DELETE);
        View notice = latestDialog().getWindow().getDecorView();
        assertNotNull(find(notice, "当前使用孩子不能删除！"));
        click(notice, "确定");
        assertEquals(2, serverChildren(user).size());
        assertNotNull(find(list, "李子涵"));
    }

    @Test
    public void noChildShowsTheHint() {
        parentWithChildren(newPhone(), 0);
        MyChildActivity screen = start(MyChildActivity.class, new Intent());
        TextView hint = screen.findViewById(R.id.tv_hint);
        waitFor("the hint", () -> "抱歉，暂无孩子信息～".contentEquals(hint.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_error).getVisibility());
    }

    /** The list once get_child_list has filled it. */
    static RecyclerView listed(MyChildActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        waitFor("the children", () -> find(list, "李子睿") != null);
        return list;
    }
}
