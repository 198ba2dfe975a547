/*
 * Shows one system notification passed in through the launching Intent. Its content, team name and
 * date go into text views, and a tap on the content area opens the notification's url in whatever
 * app handles it. Clicks reach onVeiwClicked through the bound lin_content view, and go() later
 * depends on the url read in onCreate.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;

public class SystemNotification extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_team)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    private Context context;
    private Intent intent;
    /**
     * getStringExtra returns null when the extra is missing, so this may become null in onCreate;
     * go() checks for both null and empty.
     */
    private String url = "";

    @OnClick(R.id.lin_content)
    public void onVeiwClicked(View v) {
        // Returns without navigating whenever isFastClick returns true.
        if(isFastClick())return;
        switch (v.getId()){
            case R.id.lin_content:
                go();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("系统通知");
        back();
    }

    private void go(){
        // With no url nothing happens; otherwise ACTION_VIEW lets the system pick an app for the
        // parsed Uri.
        if(url != null && !url.isEmpty()){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window, so it runs after super.onCreate and before the
        // extras are written into the text views.
        ButterKnife.bind(this);
        intent = getIntent();
        if(intent != null){
            tvContent.setText(intent.getStringExtra("notificationContent"));
            tvName.setText(intent.getStringExtra("teamName"));
            tvDate.setText(intent.getStringExtra("date"));
            url = intent.getStringExtra("url");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse of the slide used on entry in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
