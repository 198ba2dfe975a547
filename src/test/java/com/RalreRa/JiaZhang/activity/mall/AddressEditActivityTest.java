/*
 * Tests the address edit screen in both its new and edit modes, opened from the address list. The
 * helpers open it from a given button, save and wait for an expected toast, type into a text view,
 * and pick names from the area selector's list. The first test walks through each required field
 * by its toast, then checks the stored address. The second saves a number the server refuses, then
 * a mobile number it takes.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static com.RalreRa.JiaZhang.activity.mall.AddressManageActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressEditActivityTest extends MallTestBase {

    /** Opens the edit screen from the address list with the view found there. */
    static AddressEditActivity open(AddressManageActivity manage, View button) {
        // The list screen records the launch, and the edit screen is started with that intent.
        tap(button);
        return start(AddressEditActivity.class, nextStarted(manage));
    }

    static void save(AddressEditActivity edit, String expectedToast) {
        tap(edit.findViewById(R.id.btn_save));
        // Waiting covers toasts raised at once and also those that follow a server reply.
        waitFor(expectedToast, () -> expectedToast.equals(toast()));
    }

    static void type(AddressEditActivity edit, int id, String text) {
        ((TextView) edit.findViewById(id)).setText(text);
    }

    /** In the area selector on show, taps province, city and district. */
    static void chooseArea(String... names) {
        // The selector's list is found by its "list" tag. Each name is looked up in the adapter as
        // it stands after the previous tap, and a name that is not found is skipped silently.
        ListView list = latestDialog().getWindow().getDecorView().findViewWithTag("list");
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    // No row view is passed; the position is given as both position and id.
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    @Test
    public void aNewAddressNeedsReceiverPhoneAreaAndDetail() {
        String phone = "13900090021";
        parentWithChildren(phone, 1);
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        AddressEditActivity edit = open(manage, manage.findViewById(R.id.btn_add_address));
        assertEquals("新增地址", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        save(edit, "请填写联系人");
        type(edit, R.id.et_name, "王芳");
        save(edit, "请填写手机号码");
        type(edit, R.id.et_phone, "13912345678");
        save(edit, "请选择地区");
        tap(edit.findViewById(R.id.tv_address));
        chooseArea("广东", "广州", "番禺");
        // The chosen parts are joined without separators.
        assertEquals("广东广州番禺", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        save(edit, "请填写详细地址");
        type(edit, R.id.et_detail_address, "市桥街道光明北路8号");
        save(edit, "保存成功");
        assertTrue(edit.isFinishing());

        // The address is found by the parent's cid stored as userId, so addresses of other parents
        // are ignored.
        JSONObject saved = server.store().area("mall").getJSONArray("addresses").stream().map(JSONObject.class::cast)
                .filter(a -> a.getString("userId").equals(server.store().account(phone).getString("cid")))
                .findFirst().get();
        assertEquals("番禺", saved.getString("region"));
        // Only province, city and district were picked, so street is stored empty.
        assertEquals("", saved.getString("street"));
        // The parent had no address before, and this first one is saved as the default.
        assertTrue(saved.getBooleanValue("defaultAddress"));
    }

    @Test
    public void anEditedAddressIsSavedOnceTheServerTakesIt() {
        String phone = "13900090022";
        parentWithChildren(phone, 1);
        JSONObject address = addAddress(phone, "王芳", true);
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_address);
        // Rows load from the server after start, so the name is waited for.
        waitFor("the address", () -> rows(list, R.id.tv_name).contains("王芳"));
        AddressEditActivity edit = open(manage, row(list, "王芳").findViewById(R.id.btn_edit));
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("广东广州天河", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());

        // The server takes mobile numbers only.
        type(edit, R.id.et_phone, "020-1234");
        save(edit, "保存失败");
        type(edit, R.id.et_phone, "13600001111");
        save(edit, "保存成功");
        // The server updates the object that addAddress returned in place, so this reference shows
        // the new number.
        assertEquals("13600001111", address.getString("phoneNumber"));
    }
}
