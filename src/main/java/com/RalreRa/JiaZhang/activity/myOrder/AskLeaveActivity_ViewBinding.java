/*
 * Binds the leave-request screen's layout views into the fields of an AskLeaveActivity and sends
 * clicks from seven of them to its onVeiwClicked method. The constructor finds each view by id in
 * a root view, casts it to the field's type and assigns it, and throws an IllegalStateException if
 * an id is absent or the type does not match. The clickable views are also kept here so unbind can
 * remove their listeners after clearing the activity's fields. Calling unbind a second time
 * throws.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;

/**
 * Ties an AskLeaveActivity to its views from construction until unbind; only the clickable views
 * are also recorded in this object.
 */
public class AskLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AskLeaveActivity target;

  /**
   * Raw copies of the seven views given listeners; unbind needs them because it sets the
   * activity's fields to null before detaching listeners.
   */
  private View boundLeftMonth;

  private View boundRightMonth;

  private View boundBtn1;

  private View boundBtn2;

  private View boundBtn3;

  private View boundBtnSubmit;

  private View boundBtnLoad;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or each required lookup throws.
   */
  public AskLeaveActivity_ViewBinding(AskLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in field order and the first missing or mistyped view stops the bind, leaving
   * the activity's remaining fields unassigned.
   */
  public AskLeaveActivity_ViewBinding(AskLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    target.progressShape = Utils.findRequiredViewAsType(source, R.id.progress_shape, "field 'progressShape'", ProgressBar.class);
    target.potFirst = Utils.findRequiredViewAsType(source, R.id.pot_first, "field 'potFirst'", ImageView.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", TextView.class);
    target.potSecond = Utils.findRequiredViewAsType(source, R.id.pot_second, "field 'potSecond'", ImageView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.potThird = Utils.findRequiredViewAsType(source, R.id.pot_third, "field 'potThird'", ImageView.class);
    target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", TextView.class);
    // The handler name is used exactly as the activity declares it; renaming it in the activity
    // without changing these calls breaks compilation here.
    view = Utils.findRequiredView(source, R.id.left_month, "field 'leftMonth' and method 'onVeiwClicked'");
    target.leftMonth = Utils.castView(view, R.id.left_month, "field 'leftMonth'", ImageView.class);
    boundLeftMonth = view;
    // The debouncing listener ignores a repeat click that comes before it resets, so month
    // stepping cannot fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_month, "field 'rightMonth' and method 'onVeiwClicked'");
    target.rightMonth = Utils.castView(view, R.id.right_month, "field 'rightMonth'", ImageView.class);
    boundRightMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.recycleviewDate = Utils.findRequiredViewAsType(source, R.id.recycleview_date, "field 'recycleviewDate'", RecyclerView.class);
    // The three btn views are TextViews, not Buttons, yet like the month arrows and the submit and
    // load buttons they send clicks to the single handler, which tells them apart by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onVeiwClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    boundBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onVeiwClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    boundBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onVeiwClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    boundBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Submit is debounced like the other clickable views, which guards against sending the same
    // request twice from a double tap.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onVeiwClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    boundBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onVeiwClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    boundBtnLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVeiwClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // btnHint gets a field but no listener in this class.
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  /**
   * Undoes the constructor once; the activity must not rely on any of these fields afterwards.
   */
  @Override
  public void unbind() {
    AskLeaveActivity target = this.target;
    // Throws on a second call instead of doing nothing, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above even if this call stops
    // partway.
    this.target = null;

    // After these assignments every view field set by the constructor reads null on the activity.
    target.back = null;
    target.title = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.linCheckChild = null;
    target.progressShape = null;
    target.potFirst = null;
    target.textFirst = null;
    target.potSecond = null;
    target.textSecond = null;
    target.potThird = null;
    target.textThird = null;
    target.leftMonth = null;
    target.month = null;
    target.rightMonth = null;
    target.linTime = null;
    target.recycleviewDate = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.linType = null;
    target.etReason = null;
    target.tvNum = null;
    target.recyclerPicture = null;
    target.tvRemark = null;
    target.btnSubmit = null;
    target.scrollview = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;

    // Listeners are detached through the saved views because the activity's fields are already
    // null; each removal drops the anonymous handler that refers back to the activity.
    boundLeftMonth.setOnClickListener(null);
    boundLeftMonth = null;
    boundRightMonth.setOnClickListener(null);
    boundRightMonth = null;
    boundBtn1.setOnClickListener(null);
    boundBtn1 = null;
    boundBtn2.setOnClickListener(null);
    boundBtn2 = null;
    boundBtn3.setOnClickListener(null);
    boundBtn3 = null;
    boundBtnSubmit.setOnClickListener(null);
    boundBtnSubmit = null;
    boundBtnLoad.setOnClickListener(null);
    boundBtnLoad = null;
  }
}
