/*
 * Binds AddressManageActivity's RecyclerView and sends clicks on the add button to onViewClicked
 * through a debouncing listener. The one-argument constructor searches the activity's decor view,
 * while the other takes an explicit root. unbind clears the field and listener, and a second call
 * throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View addAddressView;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // The button is needed only for its listener, so it is kept in addAddressView for unbind
    // rather than in an activity field.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onViewClicked'");
      addAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind() {
    final AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.rvAddress = null;

      addAddressView.setOnClickListener(null);
      addAddressView = null;
  }
}
