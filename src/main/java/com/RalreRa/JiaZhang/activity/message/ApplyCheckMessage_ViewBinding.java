/*
 * Connects ApplyCheckMessage's view fields to the views in its layout and sends btn_sign clicks to
 * onVeiwClicked; unbind undoes both. Each lookup fails when the id is missing or the view has
 * another type, so the layout must contain every bound id. Binding must happen before any code
 * reads the fields, and unbind may run only once.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class ApplyCheckMessage_ViewBinding implements Unbinder {

  private ApplyCheckMessage target;

  private View btnSignView;

  public ApplyCheckMessage_ViewBinding(ApplyCheckMessage target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCheckMessage_ViewBinding(ApplyCheckMessage target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.etFk = Utils.findRequiredViewAsType(source, R.id.et_fk, "field 'etFk'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // The button is fetched untyped first so that one View can be both cast into btnSign and kept
    // in btnSignView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely, on
    // top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCheckMessage target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.etFk = null;
    target.tvNum = null;
    target.btnSign = null;

    // Clearing the listener stops the button from keeping the activity reachable through the click
    // handler.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
