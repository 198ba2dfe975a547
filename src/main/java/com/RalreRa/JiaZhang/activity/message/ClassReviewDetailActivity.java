/*
 * Loads one class review, chosen by the message id in the launching intent, and fills a detail
 * screen with it. initData reads the id, sets up the tag list and calls getContent. getContent
 * empties the tag list and sends a GET request with the user's token. Its callback stores the
 * response fields in this activity's fields and posts update or failure to handler, so the views
 * change on the thread that created the activity. show switches between the content panel and the
 * reload panel, and the reload button runs getContent again.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.ClassReviewDetailAdapter;
import com.RalreRa.JiaZhang.model.CommentTagsBean;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.view.PercentageRing;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassReviewDetailActivity extends BasicActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.circle)
    PercentageRing circle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lin_content1)
    LinearLayout linContent1;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.lin_comment)
    LinearLayout linComment;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * Built with the activity, so it uses the looper of the thread that created it; posting update
     * and failure here keeps view changes off the network callback's thread.
     */
    private Handler handler = new Handler();


    private String id;
    private String msg;
    /**
     * Starts true and is set false as soon as a request starts; only show sets it back, so a
     * second getContent before an answer opens no second wait dialog.
     */
    private boolean showDialog = true;
    private Context context = this;
    /**
     * The adapter is built on this same instance; getContent empties it, the success path refills
     * it, and update hands it to the adapter.
     */
    private List<CommentTagsBean> commentTagsBeans = new ArrayList<>();
    ClassReviewDetailAdapter adapter;

    private String student_name;
    private String class_name;
    private String date;
    private String comment;
    private String course_content;
    private int positive_percent;
    private int positive_count;
    private int negative_count;


    @OnClick(R.id.btn_load)
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_load:
                getContent();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_review_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        LogUtils.i("msg", "id:" + id);
        back();
        setTitle("报告详情");
        // The answer comes back through handler posts, and update uses adapter, which is assigned
        // a few lines below.
        getContent();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        adapter = new ClassReviewDetailAdapter(context, commentTagsBeans);
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    public void getContent() {
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        if (commentTagsBeans != null) {
            commentTagsBeans.clear();
        }
        showDialog = false;
        Map<String, Object> params = new HashMap<>();
        // The message id goes straight into the query string, so id 15 ends the URL with
        // "?message_id=15".
        String url = App.URL + App.get_comment_detail + "?message_id=" + id;
        Log.i("msg", "url:" + url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // A 200 code and non-null data are both required; anything else posts failure and
                // leaves the reload panel showing.
                if (getCode() == 200 && getData() != null) {
                    // Fields are stored here on the callback's thread and only read later by
                    // update on the handler's thread.
                    student_name = getDataJSONObject().getString("student_name");
                    class_name = getDataJSONObject().getString("class_name");
                    positive_percent = getDataJSONObject().getInteger("positive_percent");
                    date = getDataJSONObject().getString("date");
                    comment = getDataJSONObject().getString("comment");
                    course_content = getDataJSONObject().getString("course_content");
                    positive_count = getDataJSONObject().getInteger("positive_count");
                    negative_count = getDataJSONObject().getInteger("negative_count");
                    String tags = getDataJSONObject().getString("dict_app_review_tags");

                    // A tags string of zero or one character gives null, so no tags are added;
                    // "[]" has two characters, so it parses to an empty list and also adds
                    // nothing.
                    final List<CommentTagsBean> beans = tags != null && tags.length() > 1
                            ? JSON.parseArray(tags, CommentTagsBean.class) : null;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (beans != null) {
                                // The list is filled on the handler's thread, the same thread
                                // where update passes it to the adapter.
                                commentTagsBeans.addAll(beans);
                            }
                            update.run();
                        }
                    });
                } else {
                    handler.post(failure);
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();
                handler.post(failure);
            }
        });
    }

    /**
     * Fills every header view from the stored fields, then gives the refilled tag list to the
     * adapter; show(1) first closes the wait dialog and leaves only the content panel visible.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            show(1);
            tvChildName.setText(student_name + "的报告");
            tvClass.setText(class_name);
            tvTime.setText(date);
            tvContent.setText(comment);
            circle.setTargetPercent(positive_percent);
            // The count goes in parentheses before the label, so positive_count 3 gives "(3)" and
            // then the label text.
            tvGood.setText("(" + positive_count + ")" + "肯定的");
            tvBad.setText("(" + negative_count + ")" + "有待改善");
            SpannableString spannableString=new SpannableString("课时内容：" + course_content);
            // The color runs from index 2 to the end: with the five-character prefix and content
            // "abc", the length is 8 and the span covers indices 2 to 8.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4A4A4A")), 2, spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDetail.setText(spannableString);
            adapter.setData(commentTagsBeans);
        }
    };

    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            show(2);
        }
    };

    /**
     * Hides all three panels and then shows one: type 1 shows content, type 2 shows the reload
     * panel, and any other value leaves all three hidden. It also re-arms showDialog so the next
     * getContent shows the wait dialog again.
     */
    private void show(int type) {
        showDialog = true;
        hideWaitDialog();
        linContent.setVisibility(View.GONE);
        linError.setVisibility(View.GONE);
        linLoad.setVisibility(View.GONE);
        switch (type) {

            case 1:
                linContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                linLoad.setVisibility(View.VISIBLE);
                break;
        }
    }
}
