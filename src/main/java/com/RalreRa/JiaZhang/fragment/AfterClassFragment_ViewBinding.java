/*
 * Connects an AfterClassFragment to its inflated layout so that the fragment's annotated fields
 * and click handler work. The constructor looks up every required view inside source, casts it to
 * the field's declared type and stores it on the target. Eleven of those views also get a
 * debouncing click listener that forwards to target.onViewClicked, and they are kept in private
 * fields here. unbind reverses all of this: it nulls the target's fields, detaches each listener
 * and drops the kept views. unbind may run once per binding, and a second call throws.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;

public class AfterClassFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  private AfterClassFragment target;

  /**
   * Each of these view fields keeps a clickable view so unbind can remove its listener without
   * searching the layout again.
   */
  private View view7f0901d9;

  private View view7f09020c;

  private View view7f09020d;

  private View view7f09020e;

  private View view7f09020f;

  private View view7f090210;

  private View view7f090211;

  private View view7f090212;

  private View view7f090213;

  private View view7f0901f0;

  private View view7f09016d;

  /**
   * source must contain every id used below; a missing view or one of the wrong type throws, and
   * the quoted description text is what the error uses to name the field or method.
   */
  public AfterClassFragment_ViewBinding(final AfterClassFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw View is needed both for the cast into the
    // field and for attaching the listener.
    View view;
    target.tvClassServer = Utils.findRequiredViewAsType(source, R.id.tv_class_server, "field 'tvClassServer'", TextView.class);
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    target.tvWeekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'tvWeekend'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPull = Utils.findRequiredViewAsType(source, R.id.img_pull, "field 'imgPull'", ImageView.class);
    // Clickable fields take two steps, a lookup and then a cast, instead of
    // findRequiredViewAsType, so the same View object can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_check_child, "field 'linCheckChild' and method 'onViewClicked'");
    target.linCheckChild = Utils.castView(view, R.id.lin_check_child, "field 'linCheckChild'", LinearLayout.class);
    view7f0901d9 = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eleven listeners call the same handler, so the fragment has to tell them apart by
        // the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need a field, with no click handler, are looked up and cast in one call.
    target.tv_btn_one = Utils.findRequiredViewAsType(source, R.id.tv_btn_one, "field 'tv_btn_one'", TextView.class);
    target.tv_btn_two = Utils.findRequiredViewAsType(source, R.id.tv_btn_two, "field 'tv_btn_two'", TextView.class);
    target.tv_btn_three = Utils.findRequiredViewAsType(source, R.id.tv_btn_three, "field 'tv_btn_three'", TextView.class);
    target.bannerFirst = Utils.findRequiredViewAsType(source, R.id.banner_first, "field 'bannerFirst'", BGABanner.class);
    // ll_1 to ll_8 follow the same pattern: a field, a kept view and a listener forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.ll_7, "field 'll7'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "field 'll8' and method 'onViewClicked'");
    target.ll8 = Utils.castView(view, R.id.ll_8, "field 'll8'", LinearLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lin_more is also clickable and shares the same handler.
    view = Utils.findRequiredView(source, R.id.lin_more, "field 'linMore' and method 'onViewClicked'");
    target.linMore = Utils.castView(view, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list, page label and pager are display-only, so they get a field and no listener.
    target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.recycleview1, "field 'recycleview1'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // img_load is the last clickable view; it is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_load, "field 'imgLoad' and method 'onViewClicked'");
    target.imgLoad = Utils.castView(view, R.id.img_load, "field 'imgLoad'", ImageView.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvTotal is the last lookup, after which every annotated field on the target is non-null.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterClassFragment target = this.target;
    // Guards against a double unbind; a second call would otherwise hit the already-null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's destroyed views be released even if the fragment instance
    // itself lives on.
    target.tvClassServer = null;
    target.tvNight = null;
    target.tvWeekend = null;
    target.imgHead = null;
    target.tvName = null;
    target.imgPull = null;
    target.linCheckChild = null;
    target.tv_btn_one = null;
    target.tv_btn_two = null;
    target.tv_btn_three = null;
    target.bannerFirst = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.linMore = null;
    target.recycleview1 = null;
    target.tvPage = null;
    target.viewPager = null;
    target.imgLoad = null;
    target.tvTotal = null;

    // Each listener captured target, so leaving it attached would keep the fragment reachable from
    // the view; the field is cleared right after.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
  }
}
