/*
 * Connects a TrusteeshipNightActivity to its layout: the constructor finds every required view
 * under a root view, casts it to the field's type and assigns it to the activity. Four of those
 * views (the sign button, the change-child row, the load button and the calendar button) also get
 * a click listener, and each one calls the same onVeiwClicked with the clicked view. Each of these
 * four views is also kept in a field of this class. unbind reverses the work once: it nulls each
 * activity field, then removes the four listeners and drops the kept views. The two calls must
 * come in that order, and unbind may be called only once.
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

public class TrusteeshipNightActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is cleared at the start of unbind, and that null is what makes a
   * repeated unbind throw.
   */
  private TrusteeshipNightActivity target;

  /**
   * The four View fields each keep one clickable view from construction until unbind, because
   * unbind needs them to remove the listeners after the activity's own fields are already null.
   */
  private View view2131231087;

  private View view2131231354;

  private View view2131230812;

  private View view2131230795;

  /**
   * Uses the window's decor view as the search root, which only works once the activity has set
   * its content view; a missing view makes the lookup throw IllegalStateException.
   */
  public TrusteeshipNightActivity_ViewBinding(TrusteeshipNightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that a failed lookup stops construction partway: every field assigned
   * before the failing id stays set and the rest stay unset. Listeners are attached in the same
   * pass, so a view bound before the failure may already forward clicks.
   */
  public TrusteeshipNightActivity_ViewBinding(final TrusteeshipNightActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that also take a click, the untyped lookup is done once, and the result is then
    // cast for the field and also stored for unbind; the description names both the field and the
    // method so an error message points at both.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view2131231087 = view;
    // The debouncing base class ignores a click that arrives while the previous one is still
    // pending. Taps on any of the four bound views therefore reach onVeiwClicked at most once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    // This row is a LinearLayout, not a button, yet it gets the same handler as the buttons;
    // onVeiwClicked receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.lin_change_child, "field 'linChangeChild' and method 'onVeiwClicked'");
    target.linChangeChild = Utils.castView(view, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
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
    // Bound as a plain WebView field; loading content into it and its lifecycle are left to the
    // activity.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linYyc = Utils.findRequiredViewAsType(source, R.id.lin_yyc, "field 'linYyc'", LinearLayout.class);
    // MyScrollView and CircleImageView are the app's own view classes, so the layout must declare
    // these ids with those classes or the cast in the lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    // The load button follows the same pattern as the sign button: cast into btnLoad, kept in its
    // own field, and sent to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tv_isSelect = Utils.findRequiredViewAsType(source, R.id.tv_isSelect, "field 'tv_isSelect'", TextView.class);
    // The calendar button is the fourth and last view wired to onVeiwClicked, and its view is kept
    // for unbind like the others.
    view = Utils.findRequiredView(source, R.id.btn_calendar, "field 'btn_calendar' and method 'onVeiwClicked'");
    target.btn_calendar = Utils.castView(view, R.id.btn_calendar, "field 'btn_calendar'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    // ImageWatcher comes from the byc.imagewatcher library; it is bound here like any other
    // required view and has no listener.
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'imageWatcher'", ImageWatcher.class);
    target.tv_days_title = Utils.findRequiredViewAsType(source, R.id.tv_days_title, "field 'tv_days_title'", TextView.class);
    target.tv_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tv_fee_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TrusteeshipNightActivity target = this.target;
    // A second call finds target already null and throws here, before it can touch the listener
    // fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_isSelect = null;
    target.btn_calendar = null;
    target.imageWatcher = null;
    target.tv_days_title = null;
    target.tv_fee_title = null;

    // Each listener holds the final target reference, so detaching all four lets the activity be
    // collected even if one of these views outlives it.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
