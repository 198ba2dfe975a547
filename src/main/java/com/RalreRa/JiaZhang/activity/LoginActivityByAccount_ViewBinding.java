/*
 * Fills LoginActivityByAccount's view fields from the layout and sends clicks on eight views to
 * the single handler onViewClicked, each passing the tapped view so the handler learns which one
 * it was. One of those views, btn_content, is bound only for its click and has no field. Each
 * clicked view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * stored target first, then each view field, then each listener, so calling it twice throws.
 */
package com.RalreRa.JiaZhang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class LoginActivityByAccount_ViewBinding implements Unbinder {
  private LoginActivityByAccount target;

  private View btnSendClickView;

  private View btnLoginClickView;

  private View btnWechartClickView;

  private View btnAgreeClickView;

  private View btnContent1ClickView;

  private View btnContent2ClickView;

  private View btnContent3ClickView;

  private View btnContentClickView;

  /**
   * The decor view is the search root, so the activity's content view must be set before this
   * runs.
   */
  public LoginActivityByAccount_ViewBinding(LoginActivityByAccount target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written; the first missing or mistyped id stops construction with an
   * IllegalStateException whose message names the field, and no later field gets bound.
   */
  public LoginActivityByAccount_ViewBinding(final LoginActivityByAccount target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btn_send is both a field and a click source: findRequiredView fetches it once, castView
    // checks that it is a TextView, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so a fast double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CompleteInfoActivity hides this view with GONE, which stops its clicks while the binding and
    // listener stay in place.
    view = Utils.findRequiredView(source, R.id.btn_wechart, "field 'btnWechart' and method 'onViewClicked'");
    target.btnWechart = Utils.castView(view, R.id.btn_wechart, "field 'btnWechart'", LinearLayout.class);
    btnWechartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On a CheckBox the box toggles its checked state before the click listener runs, so
    // onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    btnAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_content1, "field 'btnContent1' and method 'onViewClicked'");
    target.btnContent1 = Utils.castView(view, R.id.btn_content1, "field 'btnContent1'", TextView.class);
    btnContent1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_content2, "field 'btnContent2' and method 'onViewClicked'");
    target.btnContent2 = Utils.castView(view, R.id.btn_content2, "field 'btnContent2'", TextView.class);
    btnContent2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_content3, "field 'btnContent3' and method 'onViewClicked'");
    target.btnContent3 = Utils.castView(view, R.id.btn_content3, "field 'btnContent3'", TextView.class);
    btnContent3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the activity has no field for btn_content and unbind has none
    // to clear.
    view = Utils.findRequiredView(source, R.id.btn_content, "method 'onViewClicked'");
    btnContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivityByAccount target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etPhone = null;
    target.btnSend = null;
    target.etCode = null;
    target.btnLogin = null;
    target.btnWechart = null;
    target.btnAgree = null;
    target.btnContent1 = null;
    target.btnContent2 = null;
    target.btnContent3 = null;

    // The eight detach pairs match the eight listeners set in the constructor; each removal drops
    // the anonymous listener's reference to the activity.
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    btnWechartClickView.setOnClickListener(null);
    btnWechartClickView = null;
    btnAgreeClickView.setOnClickListener(null);
    btnAgreeClickView = null;
    btnContent1ClickView.setOnClickListener(null);
    btnContent1ClickView = null;
    btnContent2ClickView.setOnClickListener(null);
    btnContent2ClickView = null;
    btnContent3ClickView.setOnClickListener(null);
    btnContent3ClickView = null;
    btnContentClickView.setOnClickListener(null);
    btnContentClickView = null;
  }
}
