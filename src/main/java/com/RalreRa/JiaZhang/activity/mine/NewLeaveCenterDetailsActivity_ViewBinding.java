/*
 * Fills NewLeaveCenterDetailsActivity's text, image and ImageWatcher fields from the layout. No
 * click listeners are set, so unbind only nulls fields. The constructor throws
 * IllegalStateException naming the field if an id is missing or its view is of another type, which
 * stops binding at that field. unbind may run once: it takes the target, clears the stored
 * reference, then clears each of the seventeen fields.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.R;

public class NewLeaveCenterDetailsActivity_ViewBinding implements Unbinder {
  private NewLeaveCenterDetailsActivity target;

  /**
   * The decor view is the search root, so the content view must be set before this constructor
   * runs.
   */
  public NewLeaveCenterDetailsActivity_ViewBinding(NewLeaveCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaveCenterDetailsActivity_ViewBinding(final NewLeaveCenterDetailsActivity target, View source) {
    this.target = target;

    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_application = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tv_application'", TextView.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_obsolete_days = Utils.findRequiredViewAsType(source, R.id.tv_obsolete_days, "field 'tv_obsolete_days'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // iv_leave1 to iv_leave3 are three separate fields, not a list, so each of the three ids must
    // exist in the layout or binding stops at the missing one.
    target.iv_leave1 = Utils.findRequiredViewAsType(source, R.id.iv_leave1, "field 'iv_leave1'", ImageView.class);
    target.iv_leave2 = Utils.findRequiredViewAsType(source, R.id.iv_leave2, "field 'iv_leave2'", ImageView.class);
    target.iv_leave3 = Utils.findRequiredViewAsType(source, R.id.iv_leave3, "field 'iv_leave3'", ImageView.class);
    target.tv_check_status = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tv_check_status'", TextView.class);
    target.tv_check_remark = Utils.findRequiredViewAsType(source, R.id.tv_check_remark, "field 'tv_check_remark'", TextView.class);
    // ImageWatcher comes from the byc.imagewatcher library; the image_watcher id must be that
    // class or the typed lookup throws.
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    NewLeaveCenterDetailsActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order = null;
    target.tv_school = null;
    target.tv_student_name = null;
    target.tv_grade = null;
    target.tv_type = null;
    target.tv_submit = null;
    target.tv_application = null;
    target.ll_details = null;
    target.tv_days = null;
    target.tv_obsolete_days = null;
    target.tv_reason = null;
    target.iv_leave1 = null;
    target.iv_leave2 = null;
    target.iv_leave3 = null;
    target.tv_check_status = null;
    target.tv_check_remark = null;
    target.imageWatcher = null;
  }
}
