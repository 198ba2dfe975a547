/*
 * Walks the app from a cold launch to the main screen in one Robolectric test and prints what each
 * screen shows. Each hand-over goes through next, which takes the intent the previous activity
 * started, builds that activity with Robolectric and passes it to show for a printed title line.
 * The login step reads the SMS code straight from the server's store after the send tap, so the
 * code field gets exactly what the server issued. The home page is read only once its article list
 * has items.
 */
package com.RalreRa.JiaZhang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.RalreRa.JiaZhang.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start under Robolectric (its host here), against the stand-in server: the splash, the
 * policy dialog, the start-up calls, the first-run guide, the phone login of the seeded parent and the
 * main screen. Prints each screen it reaches. Run: mvn -B -q test -Dtest=Start
 */
public class Start extends AppTestBase {

    @Test
    public void run() {
        System.out.println("stand-in server at " + server.baseUrl());
        Activity launch = show(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        View policy = latestDialog().getWindow().getDecorView();
        System.out.println("  dialog: " + ((TextView) policy.findViewById(R.id.title)).getText() + " -> 同意");
        click(policy, "同意");

        Activity guide = next(launch);
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        System.out.println("  guide page 3 -> 立即体验");
        guide.findViewById(R.id.start).performClick();

        Activity login = next(guide);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        tap(login, R.id.btn_send);
        // The code is stored only after the send request is answered, so reading it before this
        // wait could give null.
        waitFor("the SMS code", () -> server.store().smsCode(PHONE) != null);
        String code = server.store().smsCode(PHONE);
        System.out.println("  phone " + PHONE + ", SMS code " + code + ", agreement ticked -> 登录");
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        // The agreement box is found by its label text and must be ticked before the login tap.
        click(login.findViewById(R.id.btn_content), "我已阅读并同意");
        tap(login, R.id.btn_login);

        Activity main = next(login);
        RecyclerView articles = main.findViewById(R.id.recycleview1);
        // The adapter alone is not enough: the wait also needs at least one article from the
        // server.
        waitFor("the home page", () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        System.out.println("  logged in as " + App.user.getPatriarch().getName() + ", children "
                + App.user.getStudents().size());
        for (int tab : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4}) {
            System.out.println("  tab: " + ((TextView) main.findViewById(tab)).getText());
        }
        System.out.println("  home: child " + ((TextView) main.findViewById(R.id.tv_name)).getText()
                + ", buttons " + ((TextView) main.findViewById(R.id.tv_btn_one)).getText() + " / "
                + ((TextView) main.findViewById(R.id.tv_btn_two)).getText() + " / "
                + ((TextView) main.findViewById(R.id.tv_btn_three)).getText()
                + ", articles " + articles.getAdapter().getItemCount());
        // A dialog may or may not be up over the home screen; one with no title view is printed as
        // a picture.
        if (latestDialog() != null && latestDialog().isShowing()) {
            TextView popup = latestDialog().findViewById(R.id.title);
            System.out.println("  popup: " + (popup == null ? "picture" : popup.getText()));
        }
    }

    private static Activity next(Activity from) {
        Intent intent = nextStarted(from);
        try {
            // The class comes from the intent's component name; if it cannot be loaded, the test
            // fails with an AssertionError instead of a checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return show(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity show(Activity activity) {
        // Screens use either title or tv_title for their heading; a screen with neither prints
        // only its class name.
        TextView title = activity.findViewById(R.id.title);
        if (title == null) {
            title = activity.findViewById(R.id.tv_title);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (title == null ? "" : " — " + title.getText()));
        return activity;
    }
}
