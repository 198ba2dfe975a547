package com.RalreRa.JiaZhang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.SPUtilGs;
import com.RalreRa.JiaZhang.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the launch screen's paths: first run with the policy dialog, refusing the policy, later
 * starts, an unreachable server, a stored login and version upgrades. Each version test changes
 * the server's version. It puts back 1.0.0 with 21 in finally, so a failed assertion does not
 * leave an upgrade dialog for the tests that follow.
 */
public class LaunchActivityTest extends AppTestBase {

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void agreeingToThePolicyRunsStartUpAndOpensTheGuide() {
        // Clearing privacy_url lets the wait below see the address fetched by this launch, not one
        // left by an earlier test.
        App.privacy_url = null;
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        Dialog policy = latestDialog();
        assertNotNull(policy);
        // 《隐私政策》 in the dialog's text opens the page that getYinsi names, with no token before login.
        waitFor("the privacy address", () -> App.privacy_url != null);
        TextView message = policy.findViewById(R.id.message);
        ((Spanned) message.getText()).getSpans(65, 71, ClickableSpan.class)[0].onClick(message);
        // Only the prefix up to rand= is compared, so whatever follows it is not checked.
        assertTrue(openedPage(launch).startsWith(server.baseUrl() + "/pages/privacy?token=&rand="));
        click(policy.getWindow().getDecorView(), "同意");
        assertEquals(GuideActivity.class.getName(), target(nextStarted(launch)));
        assertTrue((Boolean) SPUtilGs.get(context(), "policy", false));
        // The request domain becomes the server's base URL once the start-up calls have been
        // answered.
        assertEquals(server.baseUrl(), App.domain.getRequest_domain());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void refusingThePolicyClosesTheApp() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        click(latestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(launch.isFinishing());
        assertFalse((Boolean) SPUtilGs.get(context(), "policy", false));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void laterStartsWithoutLoginGoToTheLoginScreen() {
        assertEquals(LoginActivityByAccount.class.getName(), target(nextStarted(launchAgain())));
    }

    @Test
    public void withoutTheServerTheNetworkTipGoesOnToLogin() {
        // Nothing answers on port 1, so the start-up calls fail and the network tip appears.
        App.setServer("http://localhost:1");
        LaunchActivity launch = launchAgain();
        waitFor("the network tip", () -> latestDialog() != null && latestDialog().isShowing());
        click(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LoginActivityByAccount.class.getName(), target(nextStarted(launch)));
    }

    @Test
    public void aStoredLoginGoesToTheMainScreenWithFreshChildren() {
        loggedIn();
        // The children are cleared and saved, so a count of 2 can only come from a new fetch at
        // launch.
        App.user.getStudents().clear();
        SpUtils.putObject(context(), App.user);
        assertEquals(MainActivity.class.getName(), target(nextStarted(launchAgain())));
        waitFor("the children", () -> App.user.getStudents().size() == 2);
    }

    @Test
    public void aNewerVersionAsksToUpgradeAndCancelGoesOn() {
        // With 9.9.9 the upgrade dialog appears; with 21 it keeps a cancel button, while 22 in the
        // next test removes it.
        server.store().setVersion("9.9.9", 21);
        try {
            LaunchActivity launch = launchAgain();
            waitFor("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
            View dialog = latestDialog().getWindow().getDecorView();
            assertNotNull(find(dialog, "提示升级"));
            click(dialog, "取消");
            assertEquals(LoginActivityByAccount.class.getName(), target(nextStarted(launch)));
        } finally {
            server.store().setVersion("1.0.0", 21);
        }
    }

    @Test
    public void aForcedUpgradeCannotBeDismissed() {
        server.store().setVersion("9.9.9", 22);
        try {
            launchAgain();
            waitFor("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
            View dialog = latestDialog().getWindow().getDecorView();
            assertNotNull(find(dialog, "立即升级"));
            assertNull(find(dialog, "取消"));
            // A dialog that is not cancelable cannot be closed with back or an outside tap either.
            assertFalse(shadowOf(latestDialog()).isCancelable());
        } finally {
            server.store().setVersion("1.0.0", 21);
        }
    }
}
