/*
 * Binds the views of a StudiesFragment layout into the fragment's fields and sends clicks on four
 * of them to the fragment's onViewClicked. The constructor looks up each view by id, casting it
 * where the field has a specific type, and keeps each clickable view in a field of its own. unbind
 * later uses those fields to remove the click listeners after it has nulled the target's fields.
 * unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class StudiesFragment_ViewBinding implements Unbinder {
  private StudiesFragment target;

  /**
   * These four fields keep the clickable views for unbind, which detaches their listeners after
   * the target's own fields have been nulled.
   */
  private View view2131296818;

  private View view2131296804;

  private View view2131297129;

  private View view2131297527;

  public StudiesFragment_ViewBinding(StudiesFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.rl_wechat_share = Utils.findRequiredViewAsType(source, R.id.rl_wechat_share, "field 'rl_wechat_share'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    view2131296818 = view;
    // All four listeners call the same onViewClicked, so that method has to tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'll_pyq' and method 'onViewClicked'");
    target.ll_pyq = Utils.castView(view, R.id.ll_pyq, "field 'll_pyq'", LinearLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bg, "field 'share_bg' and method 'onViewClicked'");
    // share_bg is stored as a plain View, so no cast is needed and none is made.
    target.share_bg = view;
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "field 'tv_share_cancel' and method 'onViewClicked'");
    target.tv_share_cancel = Utils.castView(view, R.id.tv_share_cancel, "field 'tv_share_cancel'", TextView.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a repeated unbind fails at the null check rather than
    // running the clearing again.
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.back = null;
    target.rl_wechat_share = null;
    target.ll_wechat = null;
    target.ll_pyq = null;
    target.share_bg = null;
    target.tv_share_cancel = null;

    // The listeners are removed through this binding's own view fields, because the target's
    // fields were set to null above.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
