/*
 * Tests MainActivity's home screen for different accounts. It covers the articles, activity cards
 * and banner, the popups, the home buttons, switching child, and the entries' guards when there is
 * no child or no login. shown and imagePopup search every shown dialog, because popups stack over
 * the screen, and return the first match or null. The App button fields are set before
 * MainActivity starts.
 */
package com.RalreRa.JiaZhang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.activity.action.ActionDetailActivity;
import com.RalreRa.JiaZhang.activity.mine.AddChildActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AfterClassFragmentTest extends AppTestBase {

    @Test
    public void homeShowsArticlesActivitiesBannerPopupsAndButtons() {
        loggedIn();
        App.ZTApp_index_btn_one = "课后托管";
        // The first home button's label and URL come from these App fields; the last step checks
        // that the button opens this URL.
        App.ZTApp_index_btn_one_url = server.baseUrl() + "/pages/trusteeship";
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView articles = main.findViewById(R.id.recycleview1);
        waitFor("articles", () -> articles.getChildCount() == 3);
        assertNotNull(find(articles, "番禺区2024年秋季课后托管服务开始报名"));
        TextView total = main.findViewById(R.id.tv_total);
        // The card counter reads "/3" once three activity cards have loaded, and the page shows
        // "1" first.
        waitFor("activity cards", () -> "/3".contentEquals(total.getText()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_page)).getText().toString());
        assertEquals(2, ((BGABanner) main.findViewById(R.id.banner_first)).getItemCount());
        // The city's image popup (popInfo) and the district's alert popup.
        waitFor("popups", () -> ShadowDialog.getShownDialogs().size() == 2);
        assertNotNull(shown("国庆假期（10月1日至7日）托管服务暂停，10月8日恢复。"));
        imagePopup().performClick();
        // The image popup opens activity 801's page.
        assertEquals(server.baseUrl() + "/pages/activity/801", nextStarted(main).getStringExtra("url"));

        tap(main.findViewById(R.id.viewPager), "秋季亲子运动会");
        assertEquals(ActionDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main.getWindow().getDecorView(), "课后托管");
        Intent page = nextStarted(main);
        assertEquals(InformationDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(App.ZTApp_index_btn_one_url, page.getStringExtra("url"));
    }

    @Test
    public void popupsOfTheRichTextAndImageTypes() {
        JSONObject tianhe = server.store().createAccount("13900040001", "0", "0");
        // The account's region_id is changed before login, so this account gets a rich-text popup
        // among its two dialogs.
        tianhe.put("region_id", "440106");
        loggedIn("13900040001");
        start(MainActivity.class, new Intent());
        waitFor("rich text popup", () -> ShadowDialog.getShownDialogs().size() == 2);
        assertNotNull(shown("秋季报名"));

        // Clears the recorded dialogs, so the count of 1 below covers only the second account's
        // screen.
        ShadowDialog.reset();
        server.store().createAccount("13900040002", "114.05", "22.54");
        loggedIn("13900040002");
        start(MainActivity.class, new Intent());
        waitFor("image popup", () -> ShadowDialog.getShownDialogs().size() == 1);
        assertNotNull(imagePopup());
    }

    @Test
    public void pickingAnotherChildMakesItCurrent() {
        loggedIn("13900040003");
        JSONArray children = server.store().children(server.store().account("13900040003"));
        // Copies the default account's children into this account; the JSON round trip makes new
        // objects. Logging in again makes App.user hold both children.
        children.addAll(JSON.parseArray(server.store().children(server.store().account(PHONE)).toJSONString()));
        loggedIn("13900040003");
        MainActivity main = start(MainActivity.class, new Intent());
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("李子涵", name.getText().toString());
        waitFor("the popups", () -> ShadowDialog.getShownDialogs().size() == 2);
        tap(main.findViewById(R.id.lin_check_child), "李子涵");
        // Tapping the current child's name opens the chooser, and the row picked shows the other
        // child's name and school.
        pick("李子睿\n番禺区星海学校");
        waitFor("the switch", () -> "选择孩子成功".equals(toast()));
        // After the switch, the chosen child 50002 is first on the server and in App.user, and the
        // name label follows.
        assertEquals("50002", children.getJSONObject(0).getString("student_id"));
        assertEquals("50002", App.user.getStudents().get(0).getStudent_id());
        assertEquals("李子睿", name.getText().toString());
    }

    @Test
    public void withoutChildrenAnEntryOffersToAddOne() {
        loggedIn("13900040004");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.getWindow().getDecorView(), "托管服务");
        // The home popups may show around it.
        View message = shown("暂无孩子信息，请先添加孩子");
        assertNotNull(message);
        // The dialog's 去添加 button starts AddChildActivity.
        click(message.getRootView(), "去添加");
        assertEquals(AddChildActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void beforeLoginTheEntriesAskForLoginOrAChild() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.getWindow().getDecorView(), "托管服务");
        // Before login, the care entry asks the user to log in, while the leave entry reports that
        // there is no child.
        assertNotNull(shown("请先登陆"));
        tap(main.getWindow().getDecorView(), "学生请假");
        assertNotNull(shown("暂无孩子信息，请先添加孩子"));
    }

    /** The view labelled so in a shown dialog, or null. */
    public static View shown(String label) {
        // Searches the dialogs in the order ShadowDialog records them and returns the first view
        // with the label.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = find(dialog.getWindow().getDecorView(), label);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View imagePopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Looks for the img_popup view in each shown dialog and returns the first one found,
            // or null if none has it.
            View view = dialog.getWindow().getDecorView().findViewById(R.id.img_popup);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
