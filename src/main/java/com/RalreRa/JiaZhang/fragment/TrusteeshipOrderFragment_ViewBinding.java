/*
 * Binds the recycler view, refresh layout and error view of a TrusteeshipOrderFragment layout into
 * the fragment's fields, and unbind sets them back to null. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrusteeshipOrderFragment_ViewBinding implements Unbinder {
  private TrusteeshipOrderFragment target;

  public TrusteeshipOrderFragment_ViewBinding(TrusteeshipOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrusteeshipOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above reject a second unbind.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.linError = null;
  }
}
