/*
 * Connects TrusteeshipPersonActivityForSure's fields to views under a source root and routes
 * clicks on the sign button and the agreement text to its onViewClicked. The constructor looks up
 * each required id, assigns the cast view to the matching field, and keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls every field and both listeners and may run
 * only once.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

/**
 * target stays set between binding and unbind; a null target marks the binding as cleared.
 */
public class TrusteeshipPersonActivityForSure_ViewBinding implements Unbinder {
  private TrusteeshipPersonActivityForSure target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View btnSignView;

  private View tvContentView;

  public TrusteeshipPersonActivityForSure_ViewBinding(
      TrusteeshipPersonActivityForSure target) {
    // Ids are looked up under the window's decor view, and each one must exist there or the lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public TrusteeshipPersonActivityForSure_ViewBinding(
      final TrusteeshipPersonActivityForSure target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts the view to the given class. The quoted text
    // names the field in the error raised when the id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.trusteeshipInfo = Utils.findRequiredViewAsType(source, R.id.trusteeship_info, "field 'trusteeshipInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // btn_sign is found once and used both for the field and as a click source.
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.childName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childName'", TextView.class);
    target.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    // tv_content is wired the same way; in the activity its click toggles the agreement checkbox.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeshipPersonActivityForSure target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds view references after unbinding.
    target.back = null;
    target.title = null;
    target.imgType = null;
    target.tvType = null;
    target.img1 = null;
    target.tvName1 = null;
    target.tvNumber1 = null;
    target.tvPrice1 = null;
    target.lin1 = null;
    target.img2 = null;
    target.tvName2 = null;
    target.tvNumber2 = null;
    target.tvPrice2 = null;
    target.lin2 = null;
    target.trusteeshipInfo = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvClass = null;
    target.tvSchool = null;
    target.rlContent = null;
    target.btnSign = null;
    target.childName = null;
    target.tvHints = null;
    target.llAgree = null;
    target.btnAgree = null;
    target.tvContent = null;

    // Removing the listeners stops the views from reaching the target through the anonymous
    // listener classes.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
