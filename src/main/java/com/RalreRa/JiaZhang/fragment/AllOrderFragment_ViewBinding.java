/*
 * Connects an AllOrderFragment to its layout by filling its seven view fields and routing clicks
 * on btn_load to onViewClicked. unbind clears those fields, detaches the listener and may run only
 * once.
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

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  /**
   * Kept only so unbind can remove the listener; the view has no field on the fragment.
   */
  private View view7f090097;

  public AllOrderFragment_ViewBinding(final AllOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // btn_load needs a listener but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    view7f090097 = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // double tap reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind throws instead of failing on the already-null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.linLoad = null;
    target.refreshLayout = null;

    // The listener captured target, so it is removed so the button does not keep the fragment
    // reachable.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
