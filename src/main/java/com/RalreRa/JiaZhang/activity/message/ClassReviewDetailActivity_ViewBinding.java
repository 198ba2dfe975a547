/*
 * Connects the activity's annotated fields to the views in its layout and wires the reload button
 * to onVeiwClicked. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor then looks up each field in turn, and a required lookup throws, naming
 * the field, when the id is absent or the view has the wrong type. unbind nulls every field and
 * detaches the click listener, and it may run only once.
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
import com.RalreRa.JiaZhang.view.PercentageRing;

public class ClassReviewDetailActivity_ViewBinding implements Unbinder {
  private ClassReviewDetailActivity target;

  /**
   * Keeps the reload button after binding, so unbind can still remove its listener once the
   * activity's btnLoad field has been nulled.
   */
  private View view7f090097;

  public ClassReviewDetailActivity_ViewBinding(ClassReviewDetailActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ClassReviewDetailActivity_ViewBinding(final ClassReviewDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", PercentageRing.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.linContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'linContent1'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    // Looked up as a plain View first, because this one view serves both the btnLoad field and the
    // click listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view7f090097 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a very fast double tap reaches onVeiwClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassReviewDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvChildName = null;
    target.tvClass = null;
    target.circle = null;
    target.tvTime = null;
    target.tvGood = null;
    target.tvBad = null;
    target.tvContent = null;
    target.linContent1 = null;
    target.recycleview = null;
    target.linComment = null;
    target.linContent = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.tvDetail = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
