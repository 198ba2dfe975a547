/*
 * Binds the list, refresh, error and load views of a ThisActionFragment layout into its fields and
 * connects the retry button's click to onVeiwClicked. The button is kept in a field of this
 * binding so unbind can remove its listener after nulling the target's fields. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThisActionFragment_ViewBinding implements Unbinder {
  private ThisActionFragment target;

  /**
   * This field keeps the retry button so unbind can still detach its listener after target.btnLoad
   * has been cleared.
   */
  private View view2131296407;

  public ThisActionFragment_ViewBinding(final ThisActionFragment target, View source) {
    this.target = target;

    View view;
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view2131296407 = view;
    // The listener forwards the click to onVeiwClicked, which reloads from the first page.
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
    ThisActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linError = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;

    // Removing the listener breaks the link from the button back to the fragment once the view is
    // unbound.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
