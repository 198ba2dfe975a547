/*
 * Tests the agreement screen. A freshly registered parent, with location granted, is sent by the
 * main screen to the agreement screen, which loads page type 1. The page's confirm link is then
 * simulated, and the read flag must read "1" on the server, in App.user and in the saved User. The
 * second test checks that back is refused with a toast on type "1" and allowed on type "2".
 */
package com.RalreRa.JiaZhang.activity;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreements: the mandatory one after login is confirmed through its page link. */
public class UserAgreementActivityTest extends AppTestBase {

    @Test
    public void confirmingTheMandatoryAgreementRecordsIt() {
        String phone = newPhone();
        loggedIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A new phone gives a parent who has not yet read the agreement, so the main screen's next
        // launch is the agreement screen.
        Intent next = nextStarted(start(MainActivity.class, new Intent().putExtra("type", 3)));
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        UserAgreementActivity agreement = start(UserAgreementActivity.class, next);
        WebView page = agreement.findViewById(R.id.webView);
        waitFor("the agreement page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "/pages/agreement?type=1", shadowOf(page).getLastLoadedUrl());

        // The page's confirm link is delivered by calling the web client's URL hook directly with
        // the zhituo scheme.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zhituo://readagreement");
        waitFor("the screen to close", agreement::isFinishing);
        // The flag is kept in three copies: the server account, App.user, and the User saved
        // through SpUtils. All three must change.
        assertEquals("1", server.store().account(phone).getJSONObject("patriarch").getString("read_agreement"));
        assertEquals("1", App.user.getPatriarch().getRead_agreement());
        assertEquals("1", SpUtils.getObject(context(), User.class).getPatriarch().getRead_agreement());
    }

    @Test
    public void onlyTheMandatoryAgreementKeepsTheBackKey() {
        loggedIn();
        UserAgreementActivity must = start(UserAgreementActivity.class, new Intent().putExtra("type", "1"));
        // On type "1" the back key only shows a toast and leaves the screen open.
        must.onBackPressed();
        assertEquals("请确认阅读协议", toast());
        assertFalse(must.isFinishing());
        UserAgreementActivity read = start(UserAgreementActivity.class, new Intent().putExtra("type", "2"));
        read.onBackPressed();
        assertTrue(read.isFinishing());
    }
}
