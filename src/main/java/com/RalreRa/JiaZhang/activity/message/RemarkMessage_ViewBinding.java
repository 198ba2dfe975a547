/*
 * Binds a RemarkMessage's views by id from a root view into its fields, and sends clicks on
 * btn_load to its onVeiwClicked retry handler. The constructor sets every field, so the activity
 * can use them only after it runs. unbind releases the fields and the click listener, and it may
 * be called once.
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

public class RemarkMessage_ViewBinding implements Unbinder {
  private RemarkMessage target;

  /**
   * Holds the button separately so unbind can still clear its listener after the target's btnLoad
   * field is nulled.
   */
  private View btnLoadView;

  /**
   * Uses the window's decor view as the search root, so the layout must be in place before this
   * runs.
   */
  public RemarkMessage_ViewBinding(RemarkMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkMessage_ViewBinding(final RemarkMessage target, View source) {
    this.target = target;

    View view;
    // A lookup throws if its id is not found or the view has the wrong class; the quoted text
    // names the field in the error.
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
    // The view is looked up once as a plain View because it serves both as the btnLoad field and
    // as the retry click source.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    // Clicks that arrive in quick succession after an accepted one are dropped before reaching the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkMessage target = this.target;
    // Calling unbind twice fails here. The binder's reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;

    // Detaching the listener stops it from keeping the activity reachable.
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
