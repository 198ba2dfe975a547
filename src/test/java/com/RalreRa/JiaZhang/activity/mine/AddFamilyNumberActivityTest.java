package com.RalreRa.JiaZhang.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AddFamilyNumberActivityTest extends MineTestBase {

    @Test
    public void mainAccountAddsANumberWithItsCodeAndDeletesIt() {
        String phone = newPhone();
        loggedIn(phone);
        String relative = newPhone();
        AddFamilyNumberActivity screen = start(AddFamilyNumberActivity.class, new Intent());
        waitFor("the empty list", () -> screen.findViewById(R.id.lin_empty).getVisibility() == View.VISIBLE);
        tap(screen, R.id.btn_sign);
        Dialog add = latestDialog();
        ((TextView) add.findViewById(R.id.et_relationship)).setText("爷爷");
        ((TextView) add.findViewById(R.id.et_phone)).setText(relative);
        tap(add.findViewById(R.id.tv_code));
        waitFor("the SMS code", () -> server.store().smsCode(relative) != null);
        ((TextView) add.findViewById(R.id.et_code)).setText(server.store().smsCode(relative));
        click(add.getWindow().getDecorView(), "确定");

        View list = screen.findViewById(R.id.recycleview);
        waitFor("the new number", () -> find(list, relative) != null);
        assertNotNull(find(list, "爷爷"));
        tap(list, relative);
        View confirm = latestDialog().getWindow().getDecorView();
        assertNotNull(find(confirm, "是否删除亲情号？"));
        click(confirm, "删除");
        waitFor("the number to go", () -> find(list, relative) == null);
        assertEquals(0, server.store().area("mine").getJSONObject("relatives").getJSONArray(phone).size());
    }

    @Test
    public void onlyTheMainAccountMayAddOrDeleteNumbers() {
        loggedIn("13800138001"); // a family number of the seeded parent
        AddFamilyNumberActivity screen = start(AddFamilyNumberActivity.class, new Intent());
        View list = screen.findViewById(R.id.recycleview);
        waitFor("the main account's numbers", () -> find(list, "妈妈") != null);
        tap(screen, R.id.btn_sign);
        assertEquals("只有主账号才可以添加删除亲情号", toast());
        tap(list, "妈妈");
        assertEquals("只有主账号才可以添加删除亲情号", toast());
        assertNull(find(latestDialog().getWindow().getDecorView(), "是否删除亲情号？"));
    }
}
