/*
 * Fills the view fields of SuppleDocumentsActivity by resource id and routes clicks on btn_sign to
 * its onVeiwClicked. The constructor does every lookup at once and fails if a required view is
 * absent or of the wrong type. unbind reverses it: it clears every field, detaches the click
 * listener and drops the target. Calling unbind a second time throws.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class SuppleDocumentsActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound marker: non-null until unbind clears it.
   */
  private SuppleDocumentsActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View btnSignView;

  public SuppleDocumentsActivity_ViewBinding(SuppleDocumentsActivity target) {
    // Uses the window's decor view as the root, so the lookups succeed only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SuppleDocumentsActivity_ViewBinding(final SuppleDocumentsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so both errors name the field and
    // the method.
    View view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run
    // again, in addition to isFastClick in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.linLabel = Utils.findRequiredViewAsType(source, R.id.lin_label, "field 'linLabel'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.linReason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'linReason'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuppleDocumentsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.btnSign = null;
    target.tvClass = null;
    target.tvType = null;
    target.linLabel = null;
    target.tvApplyTime = null;
    target.tvLeaveTime = null;
    target.tvReason = null;
    target.linReason = null;
    target.recycleview = null;
    target.linContent = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.ll_details = null;

    // Removing the listener drops the button's reference to the anonymous listener that still
    // points at the activity.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
