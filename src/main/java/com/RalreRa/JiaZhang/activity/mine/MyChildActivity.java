/*
 * Shows the signed-in user's children in a swipeable list that is reloaded from the server each
 * time the activity resumes, with a delete action on every row. getChild clears the shared
 * students list and sends a GET with the user's token. It then posts either update or failure to
 * the handler. The delete flow posts the same two runnables after its POST. The students list is
 * shared with the adapter and App.user, and update also saves App.user through SpUtils. The
 * showDialog flag and the msg field are written on the request path and read by the posted
 * runnables.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.MyChildAdapter;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.CustomLinearLayoutManager;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.ImmediateDialog;
import com.alibaba.fastjson.JSON;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MyChildActivity extends BasicActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;
    @BindView(R.id.tip)
    TextView tip;

    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.recycleview)
    SwipeRecyclerView recyclerView;


    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_hint)
    Button btnHint;

    @BindView(R.id.lin_load)
    LinearLayout linLoad;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    private Dialog dialog;
    private View inflate;
    /**
     * Error text copied from the callback's getMsg just before failure is posted; failure shows it
     * in a toast.
     */
    private String msg;
    /**
     * True when no load is in flight; getChild clears it so a repeated call does not open another
     * wait dialog, and update and failure set it back.
     */
    private boolean showDialog = true;
    /**
     * Created with the no-argument constructor while the activity is built, so runnables posted
     * here run on that thread's looper, where the views are touched.
     */
    private Handler handler = new Handler();

    private MyChildAdapter adapter;
    /**
     * The same list instance is handed to the adapter and to App.user, so clearing or refilling it
     * changes what both of them hold.
     */
    private List<Student> students = new ArrayList<>();
    private Context context = this;

    /**
     * Handles the retry button inside the load layout and the add-child button.
     */
    @OnClick({R.id.btn_load, R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Ignores the click when isFastClick reports it came too soon after the last one.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sign: {
                Intent intent = new Intent(this, AddChildActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_load: {
                getChild();
                break;
            }
        }
    }

    @Override
    protected void initData() {
        // Entry animation; finish plays the mirrored pair on exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        setTitle("我的孩子");
        back();

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Every row gets the right-side delete item from mSwipeMenuCreator, and taps on that item
        // go to mItemMenuClickListener.
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        // The adapter is built over the students field itself, which getChild and the delete
        // callback change in place.
        adapter = new MyChildAdapter(context, students);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one right-side delete item; viewType is not consulted, so all row types get the same
     * menu.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setText("    删除    ")
                        .setTextTypeface(Typeface.DEFAULT_BOLD)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT) // 高度，设置RecyclerView的Item-View高度是充满父包裹的父布局，这里也同样方式充满。
                        .setBackground(R.drawable.btn_delete_red);
                swipeRightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
            }
        }
    };

    /**
     * Handles a tap on the delete item; adapterPosition is the tapped row's index into students.
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped row first so it does not stay open behind the dialog.
            menuBridge.closeMenu();
            // Position 0 is never deleted: it gets a dialog with only a confirm button and a
            // listener that does nothing.
            if (adapterPosition == 0) {
                ImmediateDialog dialog = new ImmediateDialog(context, "提示", "当前使用孩子不能删除！", "确定", null, false);
                dialog.setImmediateListener(new ImmediateDialog.ImmediateListener() {
                    @Override
                    public void onClick(boolean sure) {

                    }
                });
            } else {
                // Any other row asks for confirmation, and only a confirming tap (sure true) sends
                // the request.
                ImmediateDialog dialog = new ImmediateDialog(context, "提示", "您确定要删除这个孩子吗？", "确定", "取消", true);
                dialog.setImmediateListener(new ImmediateDialog.ImmediateListener() {
                    @Override
                    public void onClick(boolean sure) {
                        if (sure) {

                            // 请求删除孩子
                            String url = App.URL + App.post_delete_student + "/" + students.get(adapterPosition).getStudent_id();
                            // The request carries no form fields; the id travels in the URL.
                            FormBody body = new FormBody.Builder()
                                    .build();
                            LogUtils.i("msg", url);
                            OkHttp.postRequest(url, App.user.getToken(), body, new OkHttp.MyCallback() {
                                @Override
                                public void onSuccess() {
                                    // A 200 code with non-null data counts as success; anything
                                    // else goes to failure with the server's message.
                                    if (getCode() == 200 && getData() != null) {
                                        String replace = getData();
                                        // An empty data string yields a null list instead of a
                                        // parse, so the rows on screen are kept.
                                        final List<Student> list = replace != null && replace.length() >= 1
                                                ? JSON.parseArray(replace, Student.class) : null;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A returned list replaces the shown rows wholesale,
                                                // and App.user is given the same list.
                                                if (list != null) {
                                                    students.clear();
                                                    students.addAll(list);
                                                    App.user.setStudents(students);
                                                }
                                                // update runs even when the list was null, so the
                                                // wait dialog and the load state are still cleared.
                                                update.run();
                                            }
                                        });
                                    } else {
                                        msg = getMsg();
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
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads views from the window, so it runs after super.onCreate rather than before
        // it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a child added in AddChildActivity appears when the user
        // comes back.
        getChild();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any wait dialog still open if the activity goes away mid-request.
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation, set after super.finish so it applies to this close.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void getChild() {
        // Only the first of several overlapping loads opens the wait dialog; showDialog stays
        // false until update or failure runs.
        if (showDialog) {
            showWaitDialog("正在加载...");
        }
        showDialog = false;

        if (students != null) {
            // Rows are emptied and the adapter is told at once, so no stale rows show while the
            // request runs; the response then appends into the empty list.
            students.clear();
            adapter.notifyDataSetChanged();
        }
        String url = App.URL + App.get_child_list;
        LogUtils.i("msg", url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Same success test as the delete callback; otherwise failure shows getMsg.
                if (getCode() == 200 && getData() != null) {
                    String replace = getData();
                    final List<Student> list = replace != null && replace.length() >= 1
                            ? JSON.parseArray(replace, Student.class) : null;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null) {
                                // Appends rather than replaces, because the list was cleared when
                                // the request started.
                                students.addAll(list);
                                App.user.setStudents(students);
                            }
                            update.run();
                        }
                    });
                } else {
                    msg = getMsg();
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
     * Final step of a successful load or delete: it resets showDialog, closes the wait dialog and
     * swaps the load layout for the content layout.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            hideWaitDialog();
            // Skips all view work when linLoad is null, which is the state unbind leaves the view
            // fields in.
            if (linLoad != null) {

                linLoad.setVisibility(View.GONE);
                linContent.setVisibility(View.VISIBLE);

                // With at least one child, the error layout is hidden, the adapter is refreshed
                // and App.user is saved through SpUtils; with none, showError displays the
                // empty-list hint.
                if (students != null && students.size() > 0) {
                    linError.setVisibility(View.GONE);
                    adapter.setData(students);

                    App.user.setStudents(students);
                    SpUtils.putObject(context, App.user);

                } else {
                    showError(true, "抱歉，暂无孩子信息～", R.mipmap.haizixinxi, false, "");
                }
            }
        }
    };

    /**
     * Shared failure step for both requests: it resets the dialog state, shows msg in a toast and
     * brings up the load layout, whose btn_load retries getChild.
     */
    private Runnable failure = new Runnable() {
        @Override
        public void run() {
            showDialog = true;
            hideWaitDialog();
            // Same null guard as update, for when the view fields have been cleared.
            if (linLoad != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                linContent.setVisibility(View.GONE);
                linLoad.setVisibility(View.VISIBLE);
            }
        }
    };
}
