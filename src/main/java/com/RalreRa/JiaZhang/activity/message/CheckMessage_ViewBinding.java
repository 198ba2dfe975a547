/*
 * Connects CheckMessage's twelve view fields to the views in its layout and sends btn_load clicks
 * to onVeiwClicked; unbind undoes both. Each lookup fails when the id is missing or the view has
 * another type, so the layout must contain every bound id. Binding must happen before the activity
 * reads any field, and unbind may run only once, after which every field is null.
 */
package com.RalreRa.JiaZhang.activity.message;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckMessage_ViewBinding implements Unbinder {

  private CheckMessage target;

  private View btnLoadView;

  public CheckMessage_ViewBinding(CheckMessage target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CheckMessage_ViewBinding(CheckMessage target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    View view;
    // The retry button is fetched untyped first so the same View can be cast into btnLoad and kept
    // in btnLoadView for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    // The debouncing listener ignores a click that follows another one too closely, so a fast
    // double tap on retry triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    // linLoad is bound after the button, but every field is set before the constructor returns, so
    // the order does not matter to the activity.
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckMessage target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recycleview = null;
    // CheckMessage.show checks this field for null to skip view work once bindings are cleared.
    target.refreshLayout = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;

    // Clearing the listener stops the retry button from keeping the activity reachable through the
    // click handler.
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
