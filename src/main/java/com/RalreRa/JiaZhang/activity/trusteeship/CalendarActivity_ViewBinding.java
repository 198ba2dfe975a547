/*
 * Binds CalendarActivity's views and click handling in one pass, and undoes it later. The
 * constructor finds each view by id in the source view. It stores the RecyclerView and six
 * TextViews in the activity's fields. Those six TextViews and the submit button each get a
 * debouncing click listener that forwards to onClickView. The binding keeps its own reference to
 * each clickable view so that unbind can detach the listeners, clear the activity fields and
 * refuse a second call.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

/**
 * @description 代替findViewById()
 */
public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private CalendarActivity target;

  /**
   * These views are held only so that unbind can remove their listeners; btnSubmitView has no
   * matching activity field.
   */
  private View tvRightView;
  private View tvMondyView;
  private View tvFridayView;
  private View tvTuesdayView;
  private View tvWednesdayView;
  private View tvThursdayView;
  private View btnSubmitView;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message thrown when the id is missing or the
    // view is not a RecyclerView.
    target.mRvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'mRvCalendar'", RecyclerView.class);

    View view;
    // The view is found once as a plain View and then cast for the field, so one instance carries
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    this.tvRightView = view;
    // The debouncing base class filters rapid repeated taps before doClick forwards the tapped
    // view to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_Mondy, "field 'tv_Mondy' and method 'onClickView'");
    target.tv_Mondy = Utils.castView(view, R.id.tv_Mondy, "field 'tv_Mondy'", TextView.class);
    this.tvMondyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_Friday, "field 'tv_Friday' and method 'onClickView'");
    target.tv_Friday = Utils.castView(view, R.id.tv_Friday, "field 'tv_Friday'", TextView.class);
    this.tvFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_Tuesday, "field 'tv_Tuesday' and method 'onClickView'");
    target.tv_Tuesday = Utils.castView(view, R.id.tv_Tuesday, "field 'tv_Tuesday'", TextView.class);
    this.tvTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_Wednesday, "field 'tv_Wednesday' and method 'onClickView'");
    target.tv_Wednesday = Utils.castView(view, R.id.tv_Wednesday, "field 'tv_Wednesday'", TextView.class);
    this.tvWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_Thursday, "field 'tv_Thursday' and method 'onClickView'");
    target.tv_Thursday = Utils.castView(view, R.id.tv_Thursday, "field 'tv_Thursday'", TextView.class);
    this.tvThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });

    // Only a listener is attached here, so the description names just the method and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    this.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRvCalendar = null;
    target.tv_right = null;
    target.tv_Mondy = null;
    target.tv_Friday = null;
    target.tv_Tuesday = null;
    target.tv_Wednesday = null;
    target.tv_Thursday = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a path back to the activity.
    this.tvRightView.setOnClickListener(null);
    this.tvRightView = null;
    this.tvMondyView.setOnClickListener(null);
    this.tvMondyView = null;
    this.tvFridayView.setOnClickListener(null);
    this.tvFridayView = null;
    this.tvTuesdayView.setOnClickListener(null);
    this.tvTuesdayView = null;
    this.tvWednesdayView.setOnClickListener(null);
    this.tvWednesdayView = null;
    this.tvThursdayView.setOnClickListener(null);
    this.tvThursdayView = null;
    this.btnSubmitView.setOnClickListener(null);
    this.btnSubmitView = null;
  }
}
