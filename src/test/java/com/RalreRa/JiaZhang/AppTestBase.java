package com.RalreRa.JiaZhang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;



import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.InformationDetailActivity;
import com.RalreRa.JiaZhang.activity.LaunchActivity;
import com.RalreRa.JiaZhang.fragment.BaseFragment;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SPUtilGs;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.qqtheme.framework.picker.WheelPicker;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one stand-in server per test JVM, reached through
 * App.setServer as Application.onCreate does with the server_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded parent (stubs/server/standin/seed.json). */
    protected static final String PHONE = "13800138000";
    protected static StandInServer server;
    private static int phones;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        App.setServer(server.baseUrl());
        App.user = null;
        // The screens' double-tap guards must not carry over from the last test.
        clearClickGuards();
    }

    @After
    public void idleMainLooper() throws Exception {
        // ButterKnife re-arms its click guard through a post that a later test would otherwise lose.
        shadowOf(Looper.getMainLooper()).idle();
        // This test's activities stay alive: their EventBus subscriptions must not get the next test's events.
        EventBus bus = EventBus.getDefault();
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
    }

    /** Logs the seeded parent in the way the login screen leaves it: App.user, the stored user, isLogin. */
    protected static User loggedIn() {
        return loggedIn(PHONE);
    }

    /** A new phone number, not yet known to the server. */
    protected static String newPhone() {
        return String.format("1370808%04d", ++phones);
    }

    /** Logs in a new parent of this phone with copies of the seeded parent's first n children (the first at school 10101). */
    protected static User parentWithChildren(String phone, int n) {
        JSONObject account = server.store().createAccount(phone, "0", "0");
        JSONArray seeded = server.store().children(server.store().account(PHONE));
        for (int i = 0; i < n; i++) {
            JSONObject child = seeded.getJSONObject(i).clone();
            child.put("student_id", server.store().nextId());
            server.store().children(account).add(child);
        }
        return loggedIn(phone);
    }

    /** Logs in the account of this phone, creating it (no children) when the server has none. */
    protected static User loggedIn(String phone) {
        JSONObject account = server.store().account(phone);
        if (account == null) {
            account = server.store().createAccount(phone, "0", "0");
        }
        JSONObject data = server.store().userData(account);
        User user = JSON.parseObject(data.toJSONString(), User.class);
        user.setStudents(JSON.parseArray(data.getString("student"), Student.class));
        App.user = user;
        SpUtils.putObject(context(), user);
        context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
        return user;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper's clock moves with real time, so delayed posts (e.g. the splash's 500 ms) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * The next activity started (by any activity: Robolectric keeps one list), waiting for it. The
     * system's permission screen, which MainActivity opens for location, is passed over.
     */
    protected static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
                next[0] = shadowOf(from).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** A later start of the app: the policy agreed and the guide seen. */
    protected static LaunchActivity launchAgain() {
        SPUtilGs.put(context(), "policy", true);
        context().getSharedPreferences("First", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        return start(LaunchActivity.class, new Intent());
    }

    /** Starts the web page screen that the last start opened; the address its WebView loads. */
    protected static String openedPage(Activity from) {
        Intent page = nextStarted(from);
        assertEquals(InformationDetailActivity.class.getName(), page.getComponent().getClassName());
        return shadowOf((WebView) start(InformationDetailActivity.class, page).findViewById(R.id.webView)).getLastLoadedUrl();
    }

    protected static void waitText(Activity activity, String text) {
        waitFor(text, () -> find(activity.getWindow().getDecorView(), text) != null);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view under root whose text is the given label. */
    protected static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull("no view labelled " + label, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens' guards against a second tap within 500 ms (BasicActivity) or 1 s (BaseFragment), passed. */
    private static void clearClickGuards() {
        try {
            for (Class<?> screen : new Class<?>[]{BasicActivity.class, BaseFragment.class}) {
                Field lastClick = screen.getDeclaredField("lastClickTime");
                lastClick.setAccessible(true);
                lastClick.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a user does: long enough after the last tap for the screens' guards to take it,
     * then lets the app's requests (its one OkHttp client) be answered before the next step. Whether
     * a listener took the tap.
     */
    protected static boolean tap(View view) {
        clearClickGuards();
        boolean taken = view.performClick();
        settle();
        return taken;
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the labelled view as a finger does: its nearest clickable ancestor gets the click. */
    protected static void tap(View root, String label) {
        View view = find(root, label);
        assertNotNull("no view labelled " + label, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue("nothing takes a tap on " + label, tap(view));
    }

    protected static void settle() {
        try {
            Field client = OkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
            waitFor("the app's requests", () -> requests.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker on show, taps the rows of these labels (wheel after wheel), then 确定. */
    protected static void pick(String... labels) {
        View root = latestDialog().getWindow().getDecorView();
        for (String label : labels) {
            click(root, label);
        }
        tap(root.findViewWithTag(WheelPicker.TAG_SUBMIT));
    }

    /** The shown view under root whose text is the label, or null. */
    protected static View shown(View root, String label) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View find(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
