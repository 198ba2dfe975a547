/*
 * Binds the views of NewLeaveCenterActivity's layout into the activity's fields with ButterKnife's
 * lookup helpers, and wires fifteen of them to the activity's single onVeiwClicked handler. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the target. Clickable views are also kept in this object's own fields. unbind() reverses that
 * work: it nulls every target field and detaches each stored click listener. It may run only once
 * per binding.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the clickable views it wired, so one instance pairs with exactly one bind
 * and one unbind.
 */
public class NewLeaveCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value marks the binding as already
     * released.
     */
    private NewLeaveCenterActivity target;

    /**
     * These fifteen fields each keep a view whose listener was set in the constructor, so unbind()
     * can still reach it after the matching activity field is nulled.
     */
    private View backgroundView;
    private View linCheckView;
    private View tvCancelView;
    private View tvSubmitView;
    private View linCheckChildView;
    private View linTypeView;
    private View btnLoadView;
    private View lin1View;
    private View lin2View;
    private View lin3View;
    private View lin4View;
    private View tlin1View;
    private View tlin2View;
    private View tlin3View;
    private View tlin4View;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public NewLeaveCenterActivity_ViewBinding(NewLeaveCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes ButterKnife throw,
     * with the quoted field text in the message, and binding stops partway through. Apart from
     * that failure point, the order of the steps follows the layout and no step depends on
     * another.
     */
    public NewLeaveCenterActivity_ViewBinding(final NewLeaveCenterActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view once and then casts it, because the same view object is both the field
        // value and the listener host.
        view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onVeiwClicked'");
        target.background = Utils.castView(view, R.id.background, "field 'background'", ImageView.class);
        backgroundView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it after
        // the current one, so a quick double tap runs onVeiwClicked once. Each listener captures
        // the final target, which is why unbind() has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call and need no extra
        // reference in this class.
        target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_check, "field 'linCheck' and method 'onVeiwClicked'");
        target.linCheck = Utils.castView(view, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
        linCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onVeiwClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onVeiwClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.rlClassTime = Utils.findRequiredViewAsType(source, R.id.rl_class_time, "field 'rlClassTime'", LinearLayout.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
        // The id lin_check_child is stored in the field linChangeChild; a rename on either side
        // must keep this pairing and the quoted text in step.
        view = Utils.findRequiredView(source, R.id.lin_check_child, "field 'linChangeChild' and method 'onVeiwClicked'");
        target.linChangeChild = Utils.castView(view, R.id.lin_check_child, "field 'linChangeChild'", LinearLayout.class);
        linCheckChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call the same method, so onVeiwClicked has to tell the
                // views apart itself, for example by the clicked view's id.
                target.onVeiwClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onVeiwClicked'");
        target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", LinearLayout.class);
        linTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // refreshLayout is typed SmartRefreshLayout, so the layout element with this id must be
        // that class or a subclass, or castView throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
        target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
        target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        // btnLoad is both a field and a click source, while btnHint above and btnLeave below are
        // only bound and get no listener from this class.
        view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
        target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
        btnLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
        target.btnLeave = Utils.findRequiredViewAsType(source, R.id.btn_leave, "field 'btnLeave'", Button.class);
        target.stv1 = Utils.findRequiredViewAsType(source, R.id.stv1, "field 'stv1'", TextView.class);
        // v1 to v4 are bound as plain View with no cast, so any view class in the layout satisfies
        // them.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onVeiwClicked'");
        target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
        lin1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.stv2 = Utils.findRequiredViewAsType(source, R.id.stv2, "field 'stv2'", TextView.class);
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onVeiwClicked'");
        target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
        lin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.stv3 = Utils.findRequiredViewAsType(source, R.id.stv3, "field 'stv3'", TextView.class);
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onVeiwClicked'");
        target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
        lin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.stv4 = Utils.findRequiredViewAsType(source, R.id.stv4, "field 'stv4'", TextView.class);
        target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
        view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onVeiwClicked'");
        target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
        lin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.ttv1 = Utils.findRequiredViewAsType(source, R.id.ttv1, "field 'ttv1'", TextView.class);
        // The tlin1 to tlin4 block repeats the lin1 to lin4 pattern, with a text field bound first
        // and then its container wired to onVeiwClicked, but without a paired v view.
        view = Utils.findRequiredView(source, R.id.tlin1, "field 'tlin1' and method 'onVeiwClicked'");
        target.tlin1 = Utils.castView(view, R.id.tlin1, "field 'tlin1'", LinearLayout.class);
        tlin1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.ttv2 = Utils.findRequiredViewAsType(source, R.id.ttv2, "field 'ttv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tlin2, "field 'tlin2' and method 'onVeiwClicked'");
        target.tlin2 = Utils.castView(view, R.id.tlin2, "field 'tlin2'", LinearLayout.class);
        tlin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.ttv3 = Utils.findRequiredViewAsType(source, R.id.ttv3, "field 'ttv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tlin3, "field 'tlin3' and method 'onVeiwClicked'");
        target.tlin3 = Utils.castView(view, R.id.tlin3, "field 'tlin3'", LinearLayout.class);
        tlin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.ttv4 = Utils.findRequiredViewAsType(source, R.id.ttv4, "field 'ttv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tlin4, "field 'tlin4' and method 'onVeiwClicked'");
        target.tlin4 = Utils.castView(view, R.id.tlin4, "field 'tlin4'", LinearLayout.class);
        tlin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the activity.
        NewLeaveCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the field is cleared before any other step, the binding counts as released even
        // if a later step throws.
        this.target = null;

        // Drops the activity's references to every bound view, including the non-clickable ones
        // that have no counterpart field here.
        target.background = null;
        target.rlClick = null;
        target.linCheck = null;
        target.recyclerList = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.rlClassTime = null;
        target.imgCheck = null;
        target.back = null;
        target.title = null;
        target.imgHead = null;
        target.tvName = null;
        target.pull = null;
        target.linChangeChild = null;
        target.tvType = null;
        target.linType = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.imgHint = null;
        target.tvHint = null;
        target.btnHint = null;
        target.linError = null;
        target.imgLoad = null;
        target.tvLoad = null;
        target.btnLoad = null;
        target.linLoad = null;
        target.btnLeave = null;
        target.stv1 = null;
        target.v1 = null;
        target.lin1 = null;
        target.stv2 = null;
        target.v2 = null;
        target.lin2 = null;
        target.stv3 = null;
        target.v3 = null;
        target.lin3 = null;
        target.stv4 = null;
        target.v4 = null;
        target.lin4 = null;
        target.ttv1 = null;
        target.tlin1 = null;
        target.ttv2 = null;
        target.tlin2 = null;
        target.ttv3 = null;
        target.tlin3 = null;
        target.ttv4 = null;
        target.tlin4 = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target; nulling the stored view then drops this object's own reference.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        linCheckView.setOnClickListener(null);
        linCheckView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        linCheckChildView.setOnClickListener(null);
        linCheckChildView = null;
        linTypeView.setOnClickListener(null);
        linTypeView = null;
        btnLoadView.setOnClickListener(null);
        btnLoadView = null;
        lin1View.setOnClickListener(null);
        lin1View = null;
        lin2View.setOnClickListener(null);
        lin2View = null;
        lin3View.setOnClickListener(null);
        lin3View = null;
        lin4View.setOnClickListener(null);
        lin4View = null;
        tlin1View.setOnClickListener(null);
        tlin1View = null;
        tlin2View.setOnClickListener(null);
        tlin2View = null;
        tlin3View.setOnClickListener(null);
        tlin3View = null;
        tlin4View.setOnClickListener(null);
        tlin4View = null;
    }
}
