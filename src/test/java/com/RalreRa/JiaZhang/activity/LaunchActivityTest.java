package com.RalreRa.JiaZhang.activity;

import android.app.Dialog;
import android.content.Intent;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void agreeingToThePolicyRunsStartUpAndOpensTheGuide() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        Dialog policy = latestDialog();
        assertNotNull(policy);
        click(policy.getWindow().getDecorView(), "同意");
        Intent next = nextStarted(launch);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl(), App.domain.getRequest_domain());
        assertTrue(launch.isFinishing());
    }
}
