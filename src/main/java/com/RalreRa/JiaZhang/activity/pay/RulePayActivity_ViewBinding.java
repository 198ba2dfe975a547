/*
 * Binds the single WebView of the rule payment layout into RulePayActivity's web_rule field,
 * looked up by resource id. It clears the field again on unbind, which may be called only once.
 */
package com.RalreRa.JiaZhang.activity.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class RulePayActivity_ViewBinding implements Unbinder {
  private RulePayActivity target;

  public RulePayActivity_ViewBinding(RulePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RulePayActivity_ViewBinding(RulePayActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a WebView.
    target.web_rule = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'web_rule'", WebView.class);
  }

  @Override
  public void unbind() {
    RulePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_rule = null;
  }
}
