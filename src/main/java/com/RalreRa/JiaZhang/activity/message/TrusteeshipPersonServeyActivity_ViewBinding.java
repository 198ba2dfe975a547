/*
 * Binds the survey screen's views to TrusteeshipPersonServeyActivity's fields by layout id,
 * casting each one to the field's declared type. It sends debounced clicks on btn_load to
 * onVeiwClicked, which reloads the survey. The binder holds the activity and the button view from
 * construction until unbind, which nulls every bound field, detaches the listener and refuses a
 * second call.
 */
package com.RalreRa.JiaZhang.activity.message;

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

public class TrusteeshipPersonServeyActivity_ViewBinding implements Unbinder {
  private TrusteeshipPersonServeyActivity target;

  private View btnLoadView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public TrusteeshipPersonServeyActivity_ViewBinding(TrusteeshipPersonServeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrusteeshipPersonServeyActivity_ViewBinding(final TrusteeshipPersonServeyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw IllegalStateException naming
    // the field, so mismatches between the layout and the fields fail here rather than as a later
    // null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linChangeChild = Utils.findRequiredViewAsType(source, R.id.lin_change_child, "field 'linChangeChild'", LinearLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // Only the bound references are set here; the tab strip gets its pager later, once the
    // activity has loaded data.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    // The debouncing listener drops a tap that follows another too closely, so rapid taps on retry
    // do not all reach onVeiwClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrusteeshipPersonServeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind throw above.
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

    // The listener holds the activity, so it is detached through this saved view, because the
    // btnLoad field has already been nulled.
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
