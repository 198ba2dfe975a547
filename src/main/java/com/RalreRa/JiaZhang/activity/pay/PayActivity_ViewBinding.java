/*
 * Binds the pay screen's layout views into the fields of a PayActivity and routes clicks on the
 * sign button, the Alipay row and the WeChat row to that activity's onViewClicked. The constructor
 * looks each view up by resource id in a source view and stores it on the target. It also
 * remembers the three clickable views so that unbind can detach their listeners. unbind then
 * clears every field, and can be called only once per binding.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

/**
 * Created once per activity instance. It holds the target until unbind.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove the listeners attached
   * in the constructor.
   */
  private View btnSignView;
  private View rlAlipayView;
  private View rlWxView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole activity layout can
   * be found.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type, so a layout change fails at bind time rather than later with a
    // null field.
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wz, "field 'iv_wx'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tvSpec1'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tvSpec2'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.trusteeshipInfo = Utils.findRequiredViewAsType(source, R.id.trusteeship_info, "field 'trusteeshipInfo'", LinearLayout.class);
    // Looked up as a plain View first because the same instance is both cast into the typed field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same target method and pass the clicked view, so the
        // activity must tell them apart itself.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay' and method 'onViewClicked'");
    target.rl_alipay = Utils.castView(view, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onViewClicked'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once its views are torn down.
    target.iv_alipay = null;
    target.iv_wx = null;
    target.back = null;
    target.title = null;
    target.imgType = null;
    target.tvType = null;
    target.img1 = null;
    target.tvName1 = null;
    target.tvSpec1 = null;
    target.tvNumber1 = null;
    target.tvPrice1 = null;
    target.lin1 = null;
    target.img2 = null;
    target.tvName2 = null;
    target.tvSpec2 = null;
    target.tvNumber2 = null;
    target.tvPrice2 = null;
    target.lin2 = null;
    target.trusteeshipInfo = null;
    target.btnSign = null;
    target.rl_alipay = null;
    target.rl_wx = null;
    target.rl_bg = null;

    // The anonymous listeners capture the target, so removing them ends that reference held by the
    // views.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
  }
}
