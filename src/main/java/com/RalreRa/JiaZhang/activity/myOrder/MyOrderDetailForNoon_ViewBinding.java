/*
 * Connects the views of the MyOrderDetailForNoon screen to that object's fields, and sends clicks
 * on six of them to its onVeiwClicked method. A constructor looks up each view by resource ID
 * under a source view, checks its type and stores it in the matching field of target. For the six
 * clickable views it also keeps the View in a private field and installs a debouncing click
 * listener. unbind reverses this: it nulls every field it set on target and detaches the six
 * listeners. Each instance binds once and can be unbound once; a second unbind throws.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;

/**
 * Implements ButterKnife's Unbinder so the owning screen can keep this object and call unbind when
 * its views go away. Apart from the target, the only state it holds is the six click sources.
 */
public class MyOrderDetailForNoon_ViewBinding implements Unbinder {
    /**
     * Screen whose fields get filled. It stays set from construction until the first unbind, and
     * unbind checks it for null to tell that the bindings were already cleared.
     */
    private MyOrderDetailForNoon target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor. The target's typed
     * fields are nulled separately, so each of these holds the same view under a second reference.
     */
    private View refund1View;
    private View laave1View;
    private View refund2View;
    private View laave2View;
    private View rlTypeView;
    private View rlMonthView;

    /**
     * Binds against the window's decor view, so every ID is searched in the activity's whole view
     * tree. This only succeeds once the layout holding these IDs is in the window, because a
     * missing view makes the lookup throw.
     */
    public MyOrderDetailForNoon_ViewBinding(MyOrderDetailForNoon target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Works with any root view that contains these IDs. Lookups run in the order written, and the
     * first missing ID or wrong type throws IllegalStateException. Fields and listeners assigned
     * before that point stay set, and since no binder object is returned, nothing can unbind them.
     */
    public MyOrderDetailForNoon_ViewBinding(MyOrderDetailForNoon target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It holds the untyped View so the same
        // object can be cast into the field, remembered for unbind and given a listener.
        View view;
        // findRequiredViewAsType both finds and casts the view. The string only feeds the
        // exception message, naming the field so that a layout mismatch can be traced.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
        target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
        target.progressShape = Utils.findRequiredViewAsType(source, R.id.progress_shape, "field 'progressShape'", ProgressBar.class);
        target.potFirst = Utils.findRequiredViewAsType(source, R.id.pot_first, "field 'potFirst'", ImageView.class);
        target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", TextView.class);
        target.potSecond = Utils.findRequiredViewAsType(source, R.id.pot_second, "field 'potSecond'", ImageView.class);
        target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
        target.potThird = Utils.findRequiredViewAsType(source, R.id.pot_third, "field 'potThird'", ImageView.class);
        target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", TextView.class);
        target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
        target.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", RelativeLayout.class);
        target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tvDoTime'", TextView.class);
        target.tvStartTime2 = Utils.findRequiredViewAsType(source, R.id.tv_start_time2, "field 'tvStartTime2'", TextView.class);
        target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", LinearLayout.class);
        target.tvStartTime3 = Utils.findRequiredViewAsType(source, R.id.tv_start_time3, "field 'tvStartTime3'", TextView.class);
        target.top3 = Utils.findRequiredViewAsType(source, R.id.top3, "field 'top3'", RelativeLayout.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
        // Clickable views are fetched untyped first because the listener needs a plain View.
        // Keeping it also lets unbind reach the same object after target.tvRefund1 has been
        // cleared.
        view = Utils.findRequiredView(source, R.id.tv_refund1, "field 'tvRefund1' and method 'onVeiwClicked'");
        // castView throws IllegalStateException if the layout gives this ID a view that is not a
        // TextView.
        target.tvRefund1 = Utils.castView(view, R.id.tv_refund1, "field 'tvRefund1'", TextView.class);
        refund1View = view;
        // The listener captures the constructor parameter target, not the field, so clearing
        // this.target in unbind does not stop clicks; only removing the listener does.
        // DebouncingOnClickListener drops a click while the re-enable from any earlier debounced
        // click is still pending on the main thread. This keeps a quick double tap from calling
        // onVeiwClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share one handler and pass themselves in, so
                // onVeiwClicked has to tell them apart from v, for example by its ID. Adding
                // another clickable view here means that method must handle its ID too.
                target.onVeiwClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_laave1, "field 'tvLaave1' and method 'onVeiwClicked'");
        target.tvLaave1 = Utils.castView(view, R.id.tv_laave1, "field 'tvLaave1'", TextView.class);
        laave1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVeiwClicked(v);
            }
        });
        target.linContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'linContent1'", LinearLayout.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2' and method 'onVeiwClicked'");
        target.tvRefund2 = Utils.castView(view, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
        refund2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVeiwClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_laave2, "field 'tvLaave2' and method 'onVeiwClicked'");
        target.tvLaave2 = Utils.castView(view, R.id.tv_laave2, "field 'tvLaave2'", TextView.class);
        laave2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVeiwClicked(v);
            }
        });
        target.linContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content2, "field 'linContent2'", LinearLayout.class);
        // The t, tv and rl fields come in groups of three per suffix (1 to 4, then 11 to 13). None
        // of them gets a listener here, so their behaviour is left entirely to the target.
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        target.t11 = Utils.findRequiredViewAsType(source, R.id.t11, "field 't11'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
        target.rl11 = Utils.findRequiredViewAsType(source, R.id.rl11, "field 'rl11'", RelativeLayout.class);
        target.t12 = Utils.findRequiredViewAsType(source, R.id.t12, "field 't12'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        target.rl12 = Utils.findRequiredViewAsType(source, R.id.rl12, "field 'rl12'", RelativeLayout.class);
        target.t13 = Utils.findRequiredViewAsType(source, R.id.t13, "field 't13'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
        target.rl13 = Utils.findRequiredViewAsType(source, R.id.rl13, "field 'rl13'", RelativeLayout.class);
        target.linTrustship = Utils.findRequiredViewAsType(source, R.id.lin_trustship, "field 'linTrustship'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
        target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
        target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
        target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
        // castView checks against LinearLayout here, so the layout element with ID rl_type must be
        // a LinearLayout or a subclass of it. The field type on target has to match that class
        // argument; rl_month below follows the same rule.
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onVeiwClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", LinearLayout.class);
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVeiwClicked(v);
            }
        });
        target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tv_months, "field 'tvMonths'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onVeiwClicked'");
        target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", LinearLayout.class);
        rlMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVeiwClicked(v);
            }
        });
        target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
        target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.linBtn1 = Utils.findRequiredViewAsType(source, R.id.lin_btn1, "field 'linBtn1'", LinearLayout.class);
        target.linBtn2 = Utils.findRequiredViewAsType(source, R.id.lin_btn2, "field 'linBtn2'", LinearLayout.class);
        target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Any field added to this constructor must also be nulled in unbind. Otherwise the screen
        // keeps a reference to that view after unbinding.
        target.tv_xqdate = Utils.findRequiredViewAsType(source, R.id.tv_xqdate, "field 'tv_xqdate'", TextView.class);
    }

    /**
     * Called when the target's views are no longer used. Clearing the references lets the view
     * tree be collected even if this binder or the target lives on longer.
     */
    @Override
    public void unbind() {
        MyOrderDetailForNoon target = this.target;
        // The field is copied to a local because it is nulled next. A second call finds it null
        // and throws, so callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before clearing anything else marks the binding as spent even if a
        // later step fails.
        this.target = null;

        // Only the target's fields are nulled; the views themselves are left unchanged, except the
        // six whose listeners are removed below.
        target.back = null;
        target.title = null;
        target.head = null;
        target.tvName = null;
        target.pull = null;
        target.linCheckChild = null;
        target.progressShape = null;
        target.potFirst = null;
        target.textFirst = null;
        target.potSecond = null;
        target.textSecond = null;
        target.potThird = null;
        target.textThird = null;
        target.rlProgressbar = null;
        target.top1 = null;
        target.tvDoTime = null;
        target.tvStartTime2 = null;
        target.top2 = null;
        target.tvStartTime3 = null;
        target.top3 = null;
        target.imgType = null;
        target.tvType = null;
        target.img1 = null;
        target.tvPrice1 = null;
        target.tvTime1 = null;
        target.tvTitle1 = null;
        target.rlPrice1 = null;
        target.tvRefund1 = null;
        target.tvLaave1 = null;
        target.linContent1 = null;
        target.tvPrice2 = null;
        target.tvTime2 = null;
        target.tvTitle2 = null;
        target.rlPrice2 = null;
        target.recycleview = null;
        target.tvRefund2 = null;
        target.tvLaave2 = null;
        target.linContent2 = null;
        target.t1 = null;
        target.tv1 = null;
        target.rl1 = null;
        target.t2 = null;
        target.tv2 = null;
        target.rl2 = null;
        target.t3 = null;
        target.tv3 = null;
        target.rl3 = null;
        target.t4 = null;
        target.tv4 = null;
        target.rl4 = null;
        target.t11 = null;
        target.tv11 = null;
        target.rl11 = null;
        target.t12 = null;
        target.tv12 = null;
        target.rl12 = null;
        target.t13 = null;
        target.tv13 = null;
        target.rl13 = null;
        target.linTrustship = null;
        target.scrollview = null;
        target.imgHint = null;
        target.tvHint = null;
        target.btnHint = null;
        target.linError = null;
        target.imgLoad = null;
        target.tvLoad = null;
        target.btnLoad = null;
        target.linLoad = null;
        target.tvHistory = null;
        target.tvTypes = null;
        target.rlType = null;
        target.tvMonths = null;
        target.rlMonth = null;
        target.linCheck = null;
        target.recycleview1 = null;
        target.tvNumber = null;
        target.linBtn1 = null;
        target.linBtn2 = null;
        target.linDetail = null;
        target.tvTotal = null;
        target.tvStatus = null;
        target.tv_xqdate = null;

        // Removing the listener drops the anonymous listener, which holds the target. Without this
        // step the view would keep the screen reachable and could still call onVeiwClicked after
        // unbind.
        refund1View.setOnClickListener(null);
        refund1View = null;
        laave1View.setOnClickListener(null);
        laave1View = null;
        refund2View.setOnClickListener(null);
        refund2View = null;
        laave2View.setOnClickListener(null);
        laave2View = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        // The private View fields are nulled last. Unlike the typed fields on target, they were
        // needed only to reach these views for listener removal.
        rlMonthView.setOnClickListener(null);
        rlMonthView = null;
    }
}
