/*
 * Connects TrusteeshipPersonActivity's fields to views under a source root and routes clicks on
 * the child-switch row and the load button to the activity's onViewClicked. Every id is required,
 * and a missing or mistyped view fails during construction. Both clickable views are kept so
 * unbind can null the fields and remove the two listeners; unbind may run only once.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.SlidingTabLayout;

public class TrusteeshipPersonActivity_ViewBinding implements Unbinder {
  private TrusteeshipPersonActivity target;

  private View linChangeChildView;

  private View btnLoadView;

  public TrusteeshipPersonActivity_ViewBinding(TrusteeshipPersonActivity target) {
    // Uses the window's decor view as the root, so every id must be present there.
    this(target, target.getWindow().getDecorView());
  }

  public TrusteeshipPersonActivity_ViewBinding(final TrusteeshipPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    // lin_change_child is bound both as a field and as a click source; its
    // DebouncingOnClickListener drops rapid repeats before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_change_child, "field 'linChangeChild' and method 'onViewClicked'");
    target.linChangeChild = Utils.castView(view, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
    linChangeChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    // btn_load is wired the same way and shares onViewClicked, which has to tell the two views
    // apart by their ids.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    // The ids img_hint and tv_hint are bound to the fields imgError and tvError, so the error
    // panel depends on these layout ids.
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    TrusteeshipPersonActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgHead = null;
    target.tvName = null;
    target.pull = null;
    target.linChangeChild = null;
    target.linTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.linContent = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.linError = null;
    target.imgError = null;
    target.tvError = null;

    // Detaching the listeners stops the views from calling into an unbound activity.
    linChangeChildView.setOnClickListener(null);
    linChangeChildView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
