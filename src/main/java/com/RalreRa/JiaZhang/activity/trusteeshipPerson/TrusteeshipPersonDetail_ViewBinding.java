/*
 * Fills TrusteeshipPersonDetail's many view fields from one layout, builds four lists of matching
 * views for its tab strip, and routes clicks on nine views to the single handler onViewClicked.
 * The constructor looks up each id in order and stops with IllegalStateException, naming the
 * field, at the first id that is missing or of the wrong type. Each clicked view is kept in its
 * own private field so unbind can remove its listener. unbind nulls the target first, then each
 * view field and list, then each listener, and a second call throws.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.MyScrollView;

public class TrusteeshipPersonDetail_ViewBinding implements Unbinder {
  private TrusteeshipPersonDetail target;

  /**
   * Each ClickView field holds the exact view that got a listener, so unbind can detach it even
   * after the matching public field has been cleared; lin1 to lin4 have no public field of their
   * own.
   */
  private View backgroundClickView;

  private View linWantClickView;

  private View btnSubmitClickView;

  private View btnLoadClickView;

  private View scrollviewClickView;

  private View lin1ClickView;

  private View lin2ClickView;

  private View lin3ClickView;

  private View lin4ClickView;

  /**
   * The decor view is the search root, so the activity's content view must be set first.
   */
  public TrusteeshipPersonDetail_ViewBinding(TrusteeshipPersonDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source, which need not be the window; the one-argument constructor
   * passes the decor view.
   */
  public TrusteeshipPersonDetail_ViewBinding(final TrusteeshipPersonDetail target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // background is typed as a plain View, so any view class at this id passes the cast; tapping
    // it calls onViewClicked like the other eight sources.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", View.class);
    backgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img1 to img6 are separate fields, so each of the six ids must be present in the layout or
    // binding stops at the first missing one.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.imgBan = Utils.findRequiredViewAsType(source, R.id.img_ban, "field 'imgBan'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvConflict = Utils.findRequiredViewAsType(source, R.id.tv_conflict, "field 'tvConflict'", TextView.class);
    target.tvCourseText = Utils.findRequiredViewAsType(source, R.id.tv_course_text, "field 'tvCourseText'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.tvMateralsFee = Utils.findRequiredViewAsType(source, R.id.tv_materals_fee, "field 'tvMateralsFee'", TextView.class);
    target.linNoFull = Utils.findRequiredViewAsType(source, R.id.lin_no_full, "field 'linNoFull'", LinearLayout.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    // linWant is looked up once, cast to LinearLayout and given the listener, so the field and the
    // click source are the same view.
    view = Utils.findRequiredView(source, R.id.lin_want, "field 'linWant' and method 'onViewClicked'");
    target.linWant = Utils.castView(view, R.id.lin_want, "field 'linWant'", LinearLayout.class);
    linWantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWant = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'tvWant'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so a fast double tap on submit reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linError, imgHint, tvHint and btnHint get no listener here, unlike btnLoad below, so any tap
    // handling for btnHint lives outside this binding.
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWant = Utils.findRequiredViewAsType(source, R.id.img_want, "field 'imgWant'", ImageView.class);
    target.imgNumber = Utils.findRequiredViewAsType(source, R.id.img_number, "field 'imgNumber'", ImageView.class);
    // head is the app's own CircleImageView; a layout using another class at this id makes the
    // typed lookup throw.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    // Field names mix snake_case (tv_enroll, rl_enroll) and camelCase exactly as the activity
    // declares them, and the description strings repeat them, so renaming a field means changing
    // both places.
    target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // listFilteringNull builds a list in argument order and drops null entries; each lookup here
    // throws rather than returning null, so tvTabs holds four views with tv1 at index 0.
    target.tvTabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvTabs'", TextView.class));
    // vTabs, llTabs and vLines use the same tab order, so one index picks the matching entry in
    // all four lists.
    target.vTabs = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view1, "field 'vTabs'"), 
        Utils.findRequiredView(source, R.id.view2, "field 'vTabs'"), 
        Utils.findRequiredView(source, R.id.view3, "field 'vTabs'"), 
        Utils.findRequiredView(source, R.id.view4, "field 'vTabs'"));
    target.llTabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.lin1, "field 'llTabs'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin2, "field 'llTabs'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin3, "field 'llTabs'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin4, "field 'llTabs'", LinearLayout.class));
    // The first entry of vLines is the view with id ll_detail_title, not a v_line view; the other
    // three are v_line2 to v_line4.
    target.vLines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ll_detail_title, "field 'vLines'"), 
        Utils.findRequiredView(source, R.id.v_line2, "field 'vLines'"), 
        Utils.findRequiredView(source, R.id.v_line3, "field 'vLines'"), 
        Utils.findRequiredView(source, R.id.v_line4, "field 'vLines'"));
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linCheckChild = Utils.findRequiredViewAsType(source, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    // scrollview (lower-case v) is a plain ScrollView that takes clicks, while scrollView further
    // down is a MyScrollView with no listener; the two fields differ only in case, so take care
    // when editing either.
    view = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview' and method 'onViewClicked'");
    target.scrollview = Utils.castView(view, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    scrollviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlClassTime = Utils.findRequiredViewAsType(source, R.id.rl_class_time, "field 'rlClassTime'", RelativeLayout.class);
    target.rlWant = Utils.findRequiredViewAsType(source, R.id.rl_want, "field 'rlWant'", RelativeLayout.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.rl_enroll = Utils.findRequiredViewAsType(source, R.id.rl_enroll, "field 'rl_enroll'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // lin1 to lin4 are already in llTabs; here the same four views become click sources, so a tap
    // on any tab container calls onViewClicked with that container.
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    lin1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onViewClicked'");
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onViewClicked'");
    lin3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onViewClicked'");
    lin4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeshipPersonDetail target = this.target;
    // The first call nulls target, so a repeat call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.background = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.imgBan = null;
    target.tv6 = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvTotal = null;
    target.tvGrade = null;
    target.tvHour = null;
    target.tvConflict = null;
    target.tvCourseText = null;
    target.tvCk = null;
    target.tvTotalPrice = null;
    target.tvFull = null;
    target.tvMateralsFee = null;
    target.linNoFull = null;
    target.linPrice = null;
    target.linWant = null;
    target.tvWant = null;
    target.btnSubmit = null;
    target.linError = null;
    target.imgHint = null;
    target.tvHint = null;
    target.btnHint = null;
    target.linLoad = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.btnLoad = null;
    target.imgWant = null;
    target.imgNumber = null;
    target.head = null;
    target.tvName = null;
    target.pull = null;
    target.tv_enroll = null;
    target.rlContent = null;
    // Only the four list references are dropped here; the tab views in them are no longer
    // reachable through the activity once the lists are cleared.
    target.tvTabs = null;
    target.vTabs = null;
    target.llTabs = null;
    target.vLines = null;
    target.linTop = null;
    target.linCheckChild = null;
    target.scrollview = null;
    target.llContainer = null;
    target.scrollView = null;
    target.rlClassTime = null;
    target.rlWant = null;
    target.llUnit = null;
    target.rl_enroll = null;
    target.webView = null;

    // Nine detaches match the nine listeners set in the constructor; each removal drops the
    // anonymous listener's reference to the activity, and the private view field is then cleared.
    backgroundClickView.setOnClickListener(null);
    backgroundClickView = null;
    linWantClickView.setOnClickListener(null);
    linWantClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    btnLoadClickView.setOnClickListener(null);
    btnLoadClickView = null;
    scrollviewClickView.setOnClickListener(null);
    scrollviewClickView = null;
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
    lin4ClickView.setOnClickListener(null);
    lin4ClickView = null;
  }
}
