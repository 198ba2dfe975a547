/*
 * Binds the views of a TrusteeshipNoonActivity layout to the activity's fields through
 * ButterKnife's Utils lookups, and sends clicks on three of them (btn_sign, lin_change_child,
 * btn_load) to the activity's onViewClicked. The two-argument constructor does every lookup
 * against a source view, and the one-argument form uses the window's decor view as that source.
 * unbind undoes the work: it nulls the activity fields, removes the three click listeners and
 * drops the held views. It can succeed only once per binding.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;

public class TrusteeshipNoonActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and that null is how a second unbind call is
     * detected.
     */
    private TrusteeshipNoonActivity target;
    /**
     * The three View fields keep the clickable views so unbind can still reach them to remove
     * their listeners after the activity's own fields have been nulled.
     */
    private View view7f0900a1;
    private View view7f0901d7;
    private View view7f090097;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    public TrusteeshipNoonActivity_ViewBinding(TrusteeshipNoonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it and call back into it.
     */
    public TrusteeshipNoonActivity_ViewBinding(final TrusteeshipNoonActivity target, View source) {
        this.target = target;
        // findRequiredView throws if btn_sign is not under source; the description names both the
        // field and the click method, so the error says which binding failed.
        View view7f0900a1 = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        // castView checks that the found view really is a Button before it is stored on the
        // activity.
        target.btnSign = Utils.castView(view7f0900a1, R.id.btn_sign, "field 'btnSign'", Button.class);
        // Held for unbind, which detaches this view's listener.
        this.view7f0900a1 = view7f0900a1;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked only once.
        view7f0900a1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handling are found and cast in one step; each lookup still throws if
        // the id is missing or the view has another type.
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
        // Same pattern as btn_sign: the view is both stored on the activity and given a click
        // listener that forwards to the shared onViewClicked.
        View view7f0901d7 = Utils.findRequiredView(source, R.id.lin_change_child, "field 'linChangeChild' and method 'onViewClicked'");
        target.linChangeChild = Utils.castView(view7f0901d7, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
        this.view7f0901d7 = view7f0901d7;
        view7f0901d7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.linDays = Utils.findRequiredViewAsType(source, R.id.lin_days, "field 'linDays'", LinearLayout.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.linUnitPrice = Utils.findRequiredViewAsType(source, R.id.lin_unit_price, "field 'linUnitPrice'", LinearLayout.class);
        target.imgTishi = Utils.findRequiredViewAsType(source, R.id.img_tishi, "field 'imgTishi'", ImageView.class);
        target.tvNoonPrice = Utils.findRequiredViewAsType(source, R.id.tv_noon_price, "field 'tvNoonPrice'", TextView.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
        target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tvTotalDays'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.linYyc = Utils.findRequiredViewAsType(source, R.id.lin_yyc, "field 'linYyc'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
        target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
        target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        // The third clickable view; onViewClicked tells the three apart by the clicked view's id.
        View view7f090097 = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
        target.btnLoad = Utils.castView(view7f090097, R.id.btn_load, "field 'btnLoad'", Button.class);
        this.view7f090097 = view7f090097;
        view7f090097.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
        target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // imageWatcher is a library widget type, so the layout must declare this exact class at
        // image_watcher or castView fails.
        target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'imageWatcher'", ImageWatcher.class);
        target.tv_days_title = Utils.findRequiredViewAsType(source, R.id.tv_days_title, "field 'tv_days_title'", TextView.class);
        target.tv_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tv_fee_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity fields are nulled.
        TrusteeshipNoonActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound field lets the activity release its view references; any later use
        // of these fields in the activity would hit null.
        target.btnSign = null;
        target.rlSign = null;
        target.back = null;
        target.title = null;
        target.imgHead = null;
        target.tvName = null;
        target.pull = null;
        target.linChangeChild = null;
        target.linTitle = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvDays = null;
        target.linDays = null;
        target.tvUnitPrice = null;
        target.linUnitPrice = null;
        target.imgTishi = null;
        target.tvNoonPrice = null;
        target.tvFoodPrice = null;
        target.tvTotalDays = null;
        target.webView = null;
        target.linYyc = null;
        target.scrollView = null;
        target.imgHint = null;
        target.tvHint = null;
        target.btnHint = null;
        target.linError = null;
        target.imgLoad = null;
        target.tvLoad = null;
        target.btnLoad = null;
        target.linLoad = null;
        target.rlHint = null;
        target.rlContent = null;
        target.tvHints = null;
        target.tvState = null;
        target.imageWatcher = null;
        target.tv_days_title = null;
        target.tv_fee_title = null;
        // Listeners are removed through the fields held here and not through the activity, whose
        // fields were already nulled above.
        this.view7f0900a1.setOnClickListener(null);
        this.view7f0900a1 = null;
        this.view7f0901d7.setOnClickListener(null);
        this.view7f0901d7 = null;
        this.view7f090097.setOnClickListener(null);
        this.view7f090097 = null;
    }
}
