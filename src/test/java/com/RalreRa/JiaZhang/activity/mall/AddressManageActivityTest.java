/*
 * Tests the address list: setting a new default, deleting through a confirm dialog, and a delete
 * that fails because the address is already gone on the server. Helpers find a row by its receiver
 * name and delete it through the dialog. Checks look both at the server's address objects and at
 * the names and checkboxes shown.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressManageActivityTest extends MallTestBase {

    /** The row of the receiver in the shown list. */
    static View row(RecyclerView list, String receiver) {
        // Only laid-out rows count. A name not shown gives index -1, and getChildAt then returns
        // null, so callers wait until the name appears.
        return list.getChildAt(rows(list, R.id.tv_name).indexOf(receiver));
    }

    static void delete(AddressManageActivity manage, String receiver) {
        RecyclerView list = manage.findViewById(R.id.rv_address);
        tap(row(list, receiver).findViewById(R.id.btn_delete));
        View dialog = latestDialog().getWindow().getDecorView();
        // The dialog must ask for confirmation before 删除 is pressed.
        assertTrue(find(dialog, "确定要删除该地址吗？") != null);
        click(dialog, "删除");
    }

    @Test
    public void theParentSetsTheDefaultAndDeletesAnAddress() {
        String phone = "13900090011";
        parentWithChildren(phone, 1);
        JSONObject home = addAddress(phone, "王芳", true);
        JSONObject office = addAddress(phone, "赵强", false);
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_address);
        waitFor("the addresses", () -> rows(list, R.id.tv_name).equals(Arrays.asList("王芳", "赵强")));
        assertEquals("广东广州天河", ((TextView) row(list, "赵强").findViewById(R.id.tv_address)).getText().toString());

        tap(row(list, "赵强").findViewById(R.id.cb_default));
        // Setting a new default clears the old one on the server, so both flags are checked.
        waitFor("the new default", () -> office.getBooleanValue("defaultAddress") && !home.getBooleanValue("defaultAddress"));
        // The checkboxes are read again from the rows, since the list refreshes after the change.
        waitFor("the list", () -> ((CheckBox) row(list, "赵强").findViewById(R.id.cb_default)).isChecked()
                && !((CheckBox) row(list, "王芳").findViewById(R.id.cb_default)).isChecked());

        delete(manage, "王芳");
        waitFor("the deletion", () -> "删除地址成功".equals(toast()));
        waitFor("the list", () -> rows(list, R.id.tv_name).equals(Collections.singletonList("赵强")));
        // contains compares with the object that addAddress returned, the same one the server
        // held.
        assertFalse(server.store().area("mall").getJSONArray("addresses").contains(home));
    }

    @Test
    public void anAddressGoneFromTheServerCannotBeDeleted() {
        String phone = "13900090012";
        parentWithChildren(phone, 1);
        JSONObject address = addAddress(phone, "王芳", true);
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_address);
        waitFor("the address", () -> rows(list, R.id.tv_name).contains("王芳"));
        // Deleted meanwhile on another phone.
        server.store().area("mall").getJSONArray("addresses").remove(address);
        delete(manage, "王芳");
        waitFor("the failure", () -> "删除地址失败".equals(toast()));
    }
}
