/*
 * Wires the views of a MessageFragment layout to the fragment's fields and sends clicks on the
 * four message rows to target.onVeiwClicked; unbind undoes all of it. The constructor looks up
 * every id under source and fails, naming the field in its description, when a view is missing or
 * of the wrong type. Each row view is stored twice, once in the fragment's field and once here, so
 * that unbind can still remove its listener after the fragment's fields are nulled. unbind may run
 * once per binding; a second call throws.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that as its "already cleared"
   * marker.
   */
  private MessageFragment target;

  /**
   * Kept apart from target.rlMessage1 so unbind can reach the view after that field has been
   * nulled.
   */
  private View rlMessage1View;
  private View rlMessage2View;
  private View rlMessage3View;
  private View rlMessage4View;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.pot1 = Utils.findRequiredViewAsType(source, R.id.pot1, "field 'pot1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.pot2 = Utils.findRequiredViewAsType(source, R.id.pot2, "field 'pot2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.pot3 = Utils.findRequiredViewAsType(source, R.id.pot3, "field 'pot3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.pot4 = Utils.findRequiredViewAsType(source, R.id.pot4, "field 'pot4'", ImageView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    // Looked up as a plain View first because the same view is needed both for the typed field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_message1, "field 'rlMessage1' and method 'onVeiwClicked'");
    target.rlMessage1 = Utils.castView(view, R.id.rl_message1, "field 'rlMessage1'", RelativeLayout.class);
    rlMessage1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows call the same handler, so the fragment has to tell them apart by
        // clicked.getId().
        target.onVeiwClicked(clicked);
      }
    });
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message2, "field 'rlMessage2' and method 'onVeiwClicked'");
    target.rlMessage2 = Utils.castView(view, R.id.rl_message2, "field 'rlMessage2'", RelativeLayout.class);
    rlMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message3, "field 'rlMessage3' and method 'onVeiwClicked'");
    target.rlMessage3 = Utils.castView(view, R.id.rl_message3, "field 'rlMessage3'", RelativeLayout.class);
    rlMessage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message4, "field 'rlMessage4' and method 'onVeiwClicked'");
    target.rlMessage4 = Utils.castView(view, R.id.rl_message4, "field 'rlMessage4'", RelativeLayout.class);
    rlMessage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.pot1 = null;
    target.img2 = null;
    target.pot2 = null;
    target.img3 = null;
    target.pot3 = null;
    target.img4 = null;
    target.pot4 = null;
    target.tvNumber1 = null;
    target.rlMessage1 = null;
    target.tvNumber2 = null;
    target.rlMessage2 = null;
    target.tvNumber3 = null;
    target.rlMessage3 = null;
    target.tvNumber4 = null;
    target.rlMessage4 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    rlMessage1View.setOnClickListener(null);
    rlMessage1View = null;
    rlMessage2View.setOnClickListener(null);
    rlMessage2View = null;
    rlMessage3View.setOnClickListener(null);
    rlMessage3View = null;
    rlMessage4View.setOnClickListener(null);
    rlMessage4View = null;
  }
}
