/*
 * Shows the About screen with this app's versionName read from PackageManager; it slides in from
 * the right on start and back out to the right on finish.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;

/**
 * 关于我们: the app name and the installed version.
 */
public class AboutUsActivity extends BasicActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("关于我们");
        try {
            // If the lookup throws, the version TextView keeps its layout text; with versionName
            // 2.1 it reads 版本号：V2.1.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The animation is set right after super.finish so it replaces the default closing
        // transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
