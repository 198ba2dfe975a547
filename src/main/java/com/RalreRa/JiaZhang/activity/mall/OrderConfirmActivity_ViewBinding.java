/*
 * Wires OrderConfirmActivity's views and click handlers on top of the parent binding. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * binds the parent first, then looks up each view by id, stores it in the activity's fields, and
 * routes clicks on the address row, both spec rows and submit to onViewClicked. unbind undoes this
 * in reverse: it clears the fields, detaches the four listeners, then unbinds the parent.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class OrderConfirmActivity_ViewBinding extends ProductSpecActivity_ViewBinding {
  private OrderConfirmActivity target;

  private View viewLlAddress;

  private View viewSpec1Opt;

  private View viewSpec2Opt;

  private View viewBtnSubmit;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    // Binding the parent first means its fields are in place before this class adds its own.
    super(target, source);

    this.target = target;

    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    View view;
    // findRequiredView fails with a message built from this description when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The view is kept only so unbind can detach its listener later.
    viewLlAddress = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildGrade = Utils.findRequiredViewAsType(source, R.id.tv_child_grade, "field 'tvChildGrade'", TextView.class);
    target.tvChildClass = Utils.findRequiredViewAsType(source, R.id.tv_child_class, "field 'tvChildClass'", TextView.class);
    target.tvChildSchool = Utils.findRequiredViewAsType(source, R.id.tv_child_school, "field 'tvChildSchool'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvName'", TextView.class);
    // The spec rows are not stored in activity fields; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.ll_spec1_opt, "method 'onViewClicked'");
    viewSpec1Opt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spec2_opt, "method 'onViewClicked'");
    viewSpec2Opt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryType = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvChildName = null;
    target.tvChildGrade = null;
    target.tvChildClass = null;
    target.tvChildSchool = null;
    target.tvName = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // classes.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewSpec1Opt.setOnClickListener(null);
    viewSpec1Opt = null;
    viewSpec2Opt.setOnClickListener(null);
    viewSpec2Opt = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // The parent unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
