/*
 * Connects PastActionFragment's annotated view fields and its retry click handler to the views of
 * an inflated layout, and undoes this on unbind.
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

public class PastActionFragment_ViewBinding implements Unbinder {
  private PastActionFragment target;

  private View view2131296407;

  /**
   * Each lookup fails at bind time if the view is missing or has another type. The button is also
   * stored so its listener can be removed later.
   */
  public PastActionFragment_ViewBinding(final PastActionFragment target, View source) {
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
    // The debouncing listener drops rapid repeat clicks before they reach onVeiwClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
  }

  /**
   * A second call throws. Nulling the fragment's fields is what lets PastActionFragment.show
   * detect a destroyed view.
   */
  @Override
  public void unbind() {
    PastActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linError = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
