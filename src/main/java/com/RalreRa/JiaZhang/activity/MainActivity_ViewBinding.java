/*
 * Binds MainActivity's header, four tab items, location row and content container from the
 * window's view tree into the activity's fields. It also routes clicks on the four tab rows and
 * the location row to the activity's onVeiwClicked. The constructor must run before unbind, and
 * unbind may run only once. Unbind nulls every bound field and detaches the five click listeners
 * so the views stop calling back into the activity.
 */
package com.RalreRa.JiaZhang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

/**
 * The binding keeps the activity in target until unbind. A null target marks the binding as
 * already cleared.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The click views are held separately from the activity's fields so unbind can still reach them
   * to remove listeners after those fields are nulled.
   */
  private View lin1ClickView;

  private View lin2ClickView;

  private View lin3ClickView;

  private View lin4ClickView;

  private View rlLocationClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content is found
    // without a separate root view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent or the view is not of the given class. The quoted
    // text only names the field in that error message.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The view is fetched untyped first because it is needed both as the cast field and as the
    // plain View that carries the click listener.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onVeiwClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap triggers onVeiwClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onVeiwClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onVeiwClicked'");
    // Unlike the other three tab rows, lin3 is cast to RelativeLayout. The layout must declare it
    // that way or the cast throws.
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", RelativeLayout.class);
    lin3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onVeiwClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.homeFragment = Utils.findRequiredViewAsType(source, R.id.home_fragment, "field 'homeFragment'", FrameLayout.class);
    // The field name in the message is written as 'rlLoaction' to match the activity's field; the
    // click view's own name uses a different spelling.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLoaction' and method 'onVeiwClicked'");
    target.rlLoaction = Utils.castView(view, R.id.rl_location, "field 'rlLoaction'", RelativeLayout.class);
    rlLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.pot = Utils.findRequiredViewAsType(source, R.id.pot, "field 'pot'", ImageView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so later calls see the binding as released.
    this.target = null;

    target.img1 = null;
    target.tv1 = null;
    target.lin1 = null;
    target.img2 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.img3 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.img4 = null;
    target.tv4 = null;
    target.lin4 = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.tvTitle = null;
    target.homeFragment = null;
    target.rlLoaction = null;
    target.pot = null;
    target.ll_tab = null;
    target.rl_head = null;

    // Listeners are removed through the stored views because the activity's fields referring to
    // the same views are already null here.
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
    lin4ClickView.setOnClickListener(null);
    lin4ClickView = null;
    rlLocationClickView.setOnClickListener(null);
    rlLocationClickView = null;
  }
}
