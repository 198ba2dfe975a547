/*
 * Binds the activity's view fields and its two click handlers by id. The constructor looks up each
 * required view in source, casting it to the declared type, and wires btn_sign and btn_load to
 * onVeiwClicked. The one-argument constructor uses the activity's decor view as source. unbind
 * nulls the fields and listeners, and throws if it is called a second time.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class AddFamilyNumberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private AddFamilyNumberActivity target;

  /**
   * Kept only so unbind can remove the btn_sign listener.
   */
  private View view7f0900a1;

  /**
   * Kept only so unbind can remove the btn_load listener.
   */
  private View view7f090097;

  @UiThread
  public AddFamilyNumberActivity_ViewBinding(AddFamilyNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyNumberActivity_ViewBinding(final AddFamilyNumberActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // Fails with a message naming the field and method if the layout lacks this id. castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view7f0900a1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onVeiwClicked,
    // which applies its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", RelativeLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.btnSign = null;
    target.linContent = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.linEmpty = null;

    // Removing the listeners stops the two buttons from holding references to the activity after
    // unbinding.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
