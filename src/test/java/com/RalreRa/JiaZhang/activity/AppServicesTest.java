/*
 * Checks what the app does outside its screens: it sends the push registration id at login and
 * starts analytics, keeps a record on the server when it is opened, and sets a location once
 * permission is granted. Each test reads the server's store to see what the app sent. It waits
 * with waitFor because the requests finish off the test thread. The record helper scans the stored
 * open records for the first one created by a given cid.
 */
package com.RalreRa.JiaZhang.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.model.User;
import com.RalreRa.JiaZhang.utils.SPUtilGs;
import com.alibaba.fastjson.JSONObject;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, analytics, the app-open record and location. */
public class AppServicesTest extends AppTestBase {

    @Test
    public void loginSendsThePushIdOfTheConsentedDeviceAndStartsAnalytics() {
        // Clearing the flag lets the later assertTrue show that this login started analytics.
        UMConfigure.isInit = false; // other tests in this JVM may have logged in already
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        click(latestDialog().getWindow().getDecorView(), "同意");
        nextStarted(launch); // the guide, once the start-up calls are answered
        String phone = newPhone();
        LoginActivityByAccountTest.logIn(start(LoginActivityByAccount.class, new Intent()), phone);
        assertTrue(UMConfigure.isInit);
        waitFor("the push id", () -> server.store().account(phone).getString("register_id") != null);
        String id = JPushInterface.getRegistrationID(context());
        // The id is first shown to be non-empty, so the match below cannot pass on two empty
        // values.
        assertFalse(id.isEmpty());
        assertEquals(id, server.store().account(phone).getString("register_id"));
    }

    @Test
    public void returnFromTheBackgroundIsRecordedButAChangeOfScreenIsNot() {
        User user = loggedIn(newPhone());
        // Sets the same stored policy flag that agreeing on the launch screen writes.
        SPUtilGs.put(context(), "policy", true);
        ActivityController<UserAgreementActivity> first = Robolectric.buildActivity(UserAgreementActivity.class, new Intent()).setup();
        // On to a second screen and back again, as the system orders the steps.
        first.pause();
        ActivityController<UserAgreementActivity> second = Robolectric.buildActivity(UserAgreementActivity.class, new Intent()).setup();
        // first stops only after second is set up, and second pauses before first resumes; this
        // overlap makes the move a change of screen, not a trip to the background.
        first.stop();
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        // settle lets pending work finish, so the null check below is not just early.
        settle();
        assertNull(record(user.getCid()));

        // With no other screen in between, this full cycle is a return from the background and
        // must add a record.
        first.pause().stop().restart().resume();
        waitFor("the open record", () -> record(user.getCid()) != null);
        assertEquals(1, record(user.getCid()).getIntValue("app_type"));
        assertEquals("1.0.0", record(user.getCid()).getString("app_version"));
    }

    @Test
    public void mainScreenLocatesTheUserOnceLocationIsGranted() {
        loggedIn();
        // Latitude "0" must stay as it is until the permission is granted, as the check after the
        // request shows.
        App.configuration.setLatitude("0");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 3));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertArrayEquals(location, asked.requestedPermissions);
        assertEquals("0", App.configuration.getLatitude());
        // The grant is made on the shadow application as well as reported to the screen, so the
        // app's own permission checks also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        main.onRequestPermissionsResult(asked.requestCode, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("a location", () -> "北京市".equals(App.user.getCity_name()));
        assertEquals("东城区", App.user.getRegion_name());
        assertEquals("39.915", App.configuration.getLatitude());
        assertEquals("116.404", App.configuration.getLongitude());
    }

    /**
     * Returns the first open record whose created_by equals the cid, or null if there is none; cid
     * must be non-null because equals is called on it.
     */
    private static JSONObject record(String cid) {
        for (JSONObject record : server.store().openRecords()) {
            if (cid.equals(record.getString("created_by"))) {
                return record;
            }
        }
        return null;
    }
}
