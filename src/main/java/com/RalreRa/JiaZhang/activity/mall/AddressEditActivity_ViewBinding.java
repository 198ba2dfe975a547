/*
 * Connects AddressEditActivity's four fields to views looked up by id in the given root. It routes
 * clicks on the address label and the save button to onViewClicked through debouncing listeners.
 * Every lookup is required, so a layout missing one of these ids fails during construction with a
 * message naming the field. unbind clears the fields and listeners and may run only once.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View tvAddressView;

  private View btnSaveView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_address is both a bound field and a click source, so the view is fetched once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
      target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Kept so unbind can detach the listener; the save button has no activity field and is held
    // only in btnSaveView.
    tvAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind() {
    final AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw.
    this.target = null;

      target.etName = null;
      target.etPhone = null;
      target.tvAddress = null;
      target.etDetailAddress = null;

      tvAddressView.setOnClickListener(null);
      tvAddressView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
  }
}
