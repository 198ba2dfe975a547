/*
 * Binds the single RecyclerView field of MyOrderDetailForNewNight, found by the id rv_night under
 * the source view, and clears it in unbind. The one-argument constructor searches the activity's
 * window decor view, and a second unbind call throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class MyOrderDetailForNewNight_ViewBinding implements Unbinder {
  private MyOrderDetailForNewNight target;

  public MyOrderDetailForNewNight_ViewBinding(MyOrderDetailForNewNight target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailForNewNight_ViewBinding(MyOrderDetailForNewNight target, View source) {
    this.target = target;

    target.rv_night = Utils.findRequiredViewAsType(source, R.id.rv_night, "field 'rv_night'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailForNewNight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_night = null;
  }
}
