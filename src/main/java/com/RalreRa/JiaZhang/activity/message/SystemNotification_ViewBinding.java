/*
 * Connects SystemNotification's text views and content area to its fields by layout id, and routes
 * debounced taps on lin_content to the activity's onVeiwClicked. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class SystemNotification_ViewBinding implements Unbinder {
  private SystemNotification target;

  private View linContentView;

  /**
   * The one-argument form searches the activity's decor view, so it needs the content view already
   * in place.
   */
  public SystemNotification_ViewBinding(SystemNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNotification_ViewBinding(final SystemNotification target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Found as a plain View so one lookup feeds both the linContent field and the click listener;
    // the message names both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.lin_content, "field 'linContent' and method 'onVeiwClicked'");
    target.linContent = Utils.castView(view, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    linContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemNotification target = this.target;
    // Nulling target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvDate = null;
    target.linContent = null;

    linContentView.setOnClickListener(null);
    linContentView = null;
  }
}
