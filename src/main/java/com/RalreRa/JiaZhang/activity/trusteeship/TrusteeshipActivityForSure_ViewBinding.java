/*
 * Binds the confirmation screen's views to the fields of a TrusteeshipActivityForSure and wires
 * its sign button, then undoes all of it on request. The constructor runs first: it looks up each
 * required view in the given root, casts it to the field's declared type and assigns it to the
 * activity, and it attaches one click listener that forwards to the activity's onVeiwClicked.
 * unbind is the only other call and must come once, after construction; it nulls every assigned
 * field and detaches the listener so neither side keeps the other reachable.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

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

public class TrusteeshipActivityForSure_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so a null value here means the bindings are
   * already cleared.
   */
  private TrusteeshipActivityForSure target;

  /**
   * Keeps the sign button's view so unbind can remove the listener set on it.
   */
  private View view2131231087;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise each
   * required lookup fails.
   */
  public TrusteeshipActivityForSure_ViewBinding(TrusteeshipActivityForSure target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing from source or has the wrong view type, the ButterKnife lookup throws
   * IllegalStateException with the quoted description, and fields bound before that point stay
   * assigned.
   */
  public TrusteeshipActivityForSure_ViewBinding(final TrusteeshipActivityForSure target,
      View source) {
    this.target = target;

    View view;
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
    // Fetched untyped first so the same reference can be cast into btnSign and also kept in the
    // listener field below.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view2131231087 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished posting, so a fast double tap calls onVeiwClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.childName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childName'", TextView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TrusteeshipActivityForSure target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener field after it has
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.llAgree = null;
    target.btnAgree = null;
    target.tvContent = null;

    // The anonymous listener captures target, so it is cleared from the button to stop the view
    // from holding the activity alive.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
