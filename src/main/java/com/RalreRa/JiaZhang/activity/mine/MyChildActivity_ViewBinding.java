/*
 * Connects MyChildActivity's view fields to views found by id under a source view, and sends
 * clicks on the two buttons to onVeiwClicked through DebouncingOnClickListener. The two button
 * views are kept in fields so that unbind can remove their listeners after it nulls every bound
 * field. A second unbind throws.
 */
package com.RalreRa.JiaZhang.activity.mine;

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
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyChildActivity_ViewBinding implements Unbinder {
  private MyChildActivity target;

  /**
   * Button view held only so unbind can detach its click listener.
   */
  private View view7f090097;

  private View view7f0900a1;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set.
   */
  public MyChildActivity_ViewBinding(MyChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChildActivity_ViewBinding(final MyChildActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type, so a layout that drops one of these ids fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    // The button needs both its field and a click handler, so the view is found once, cast into
    // the field, saved, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view7f090097 = view;
    // DebouncingOnClickListener lets one click through and drops further ones until it re-enables
    // after a post to the main thread; the activity's isFastClick check applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", SwipeRecyclerView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyChildActivity target = this.target;
    // Clearing target first makes a second call fail here instead of working on already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, which its runnables detect through
    // linLoad.
    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.tip = null;
    target.linContent = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.btnSign = null;
    target.recyclerView = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linLoad = null;
    target.linError = null;

    // Listeners are removed so the button views no longer reference the activity.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
