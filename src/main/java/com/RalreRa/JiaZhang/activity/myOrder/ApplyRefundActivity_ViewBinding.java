/*
 * Binds the refund-request screen's layout views into the fields of an ApplyRefundActivity and
 * routes clicks from eight of those views to its onViewClicked method. Construction looks up every
 * view by id, casts it to the field's declared type and stores it on the activity; a missing id or
 * wrong view type fails the whole bind with an IllegalStateException. The eight clickable views
 * are also kept in this object's own fields so their listeners can be detached later. The activity
 * must call unbind exactly once, after which its view fields are null and the stored views have no
 * click listeners.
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

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;
import com.RalreRa.JiaZhang.view.NineGridView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the activity and the clickable views between construction and unbind; the activity's other
 * view fields are written directly and are not tracked here.
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  private ApplyRefundActivity target;

  /**
   * Each bound* field keeps the raw view that received a click listener, because unbind nulls the
   * activity's own fields before it detaches listeners and would otherwise lose the reference.
   */
  private View boundLeftMonth;

  private View boundRightMonth;

  private View boundRlDate;

  private View boundBtnSubmit;

  private View boundBtnLoad;

  private View boundTvLook;

  private View boundChipYes;

  private View boundChipNo;

  /**
   * Searches the activity's whole window, via its decor view, so the activity's content view must
   * already be set before this runs or every lookup fails.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id; the description string passed to each lookup
   * names the field and appears in the exception message when a view is missing or has an
   * unexpected type.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // Reused temporary for the clickable views, which need the uncast View for the listener and
    // the bound* field as well as the typed value for the activity field.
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
    // Looked up and cast in two steps, unlike the plain fields, so that the same view can be
    // stored, cast and given a listener.
    view = Utils.findRequiredView(source, R.id.left_month, "field 'leftMonth' and method 'onViewClicked'");
    target.leftMonth = Utils.castView(view, R.id.left_month, "field 'leftMonth'", ImageView.class);
    boundLeftMonth = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, which
    // keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class calls the same handler, so onViewClicked has to tell
        // them apart by the clicked view, typically by its id.
        target.onViewClicked(clicked);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_month, "field 'rightMonth' and method 'onViewClicked'");
    target.rightMonth = Utils.castView(view, R.id.right_month, "field 'rightMonth'", ImageView.class);
    boundRightMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here down to rlDate the fields are looked up in declaration order; the order has no
    // effect except which missing id is reported first.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The whole rl_date layout is clickable, not only the tvDate text inside it.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    boundRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.recycleViewHour = Utils.findRequiredViewAsType(source, R.id.recycleview_hour, "field 'recycleViewHour'", RecyclerView.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    // Debouncing matters most on the submit button, where a double tap would otherwise reach the
    // handler twice in a row.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    boundBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    // btnLoad is the only clickable view in the loading group; imgLoad, tvLoad and linLoad are
    // bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    boundBtnLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linHour = Utils.findRequiredViewAsType(source, R.id.lin_hour, "field 'linHour'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // btnHint is bound as a field without a click listener here, so any handling of its clicks has
    // to be set up elsewhere.
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    boundTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'imageWatcher'", ImageWatcher.class);
    // The field name differs from the layout id it is bound to, so searching for one does not find
    // the other; the error description uses the field name.
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.lin_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    target.cgRefundType = Utils.findRequiredViewAsType(source, R.id.cg_refund_type, "field 'cgRefundType'", ChipGroup.class);
    target.cgRefundTag = Utils.findRequiredViewAsType(source, R.id.cg_refund_tag, "field 'cgRefundTag'", ChipGroup.class);
    target.ll_refund_date_select = Utils.findRequiredViewAsType(source, R.id.ll_refund_date_select, "field 'll_refund_date_select'", LinearLayout.class);
    // Both chips feed the same handler as the buttons, and clicking one does not by itself clear
    // the other through any code here.
    view = Utils.findRequiredView(source, R.id.chip_yes, "field 'chip_yes' and method 'onViewClicked'");
    target.chip_yes = Utils.castView(view, R.id.chip_yes, "field 'chip_yes'", Chip.class);
    boundChipYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_no, "field 'chip_no' and method 'onViewClicked'");
    target.chip_no = Utils.castView(view, R.id.chip_no, "field 'chip_no'", Chip.class);
    boundChipNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_chaban = Utils.findRequiredViewAsType(source, R.id.et_chaban, "field 'et_chaban'", EditText.class);
    target.ll_chaban = Utils.findRequiredViewAsType(source, R.id.ll_chaban, "field 'll_chaban'", LinearLayout.class);
    target.tv_reason_remark = Utils.findRequiredViewAsType(source, R.id.tv_reason_remark, "field 'tv_reason_remark'", TextView.class);
  }

  /**
   * Detaches the activity from its views; it must run at most once, because it clears the target
   * first and fails on any later call.
   */
  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so a second call fails even if this one throws partway
    // through.
    this.target = null;

    // After this block every bound field on the activity is null, so code that runs after unbind
    // and touches these fields gets a NullPointerException.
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
    target.tv2 = null;
    target.img2 = null;
    target.tvDate = null;
    target.rlDate = null;
    target.linTime = null;
    target.recycleViewHour = null;
    target.linType = null;
    target.etReason = null;
    target.tvNum = null;
    target.recyclerPicture = null;
    target.btnSubmit = null;
    target.scrollview = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.linLoad = null;
    target.tvRemark = null;
    target.linHour = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linError = null;
    target.tvLook = null;
    target.nineGridView = null;
    target.imageWatcher = null;
    target.llBalance = null;
    target.tvBalance = null;
    target.tvRefund = null;
    target.llRules = null;
    target.cgRefundType = null;
    target.cgRefundTag = null;
    target.ll_refund_date_select = null;
    target.chip_yes = null;
    target.chip_no = null;
    target.et_chaban = null;
    target.ll_chaban = null;
    target.tv_reason_remark = null;

    // Removing each listener drops the anonymous handler, which holds a reference back to the
    // activity; eight setOnClickListener calls are made here, matching the eight clickable views
    // bound in the constructor.
    boundLeftMonth.setOnClickListener(null);
    boundLeftMonth = null;
    boundRightMonth.setOnClickListener(null);
    boundRightMonth = null;
    boundRlDate.setOnClickListener(null);
    boundRlDate = null;
    boundBtnSubmit.setOnClickListener(null);
    boundBtnSubmit = null;
    boundBtnLoad.setOnClickListener(null);
    boundBtnLoad = null;
    boundTvLook.setOnClickListener(null);
    boundTvLook = null;
    boundChipYes.setOnClickListener(null);
    boundChipYes = null;
    boundChipNo.setOnClickListener(null);
    boundChipNo = null;
  }
}
