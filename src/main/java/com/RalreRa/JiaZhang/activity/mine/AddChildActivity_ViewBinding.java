/*
 * Connects an add-child screen's layout to its activity with the ButterKnife library. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * a debouncing click listener to nine clickable views. All nine listeners forward to the
 * activity's single onVeiwClicked handler. unbind reverses this by nulling the activity's view
 * fields and detaching every listener, and it may be called only once per binding.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class AddChildActivity_ViewBinding implements Unbinder {
  /**
   * Also marks whether the binding is live: it is non-null until unbind clears it.
   */
  private AddChildActivity target;

  /**
   * These hold the clickable views separately from the activity's fields, so unbind can still
   * detach their listeners after those fields are set to null.
   */
  private View nameClickView;
  private View sexClickView;
  private View locationClickView;
  private View schoolClickView;
  private View gradeClickView;
  private View classClickView;
  private View oldSchoolClickView;
  private View cardClickView;
  private View signClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup fails.
   */
  public AddChildActivity_ViewBinding(AddChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source or the view has the wrong type, so
   * a layout change that drops any listed id makes binding fail here.
   */
  public AddChildActivity_ViewBinding(final AddChildActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    // The view is fetched untyped, then cast for the field, so the same instance can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onVeiwClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    nameClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same handler, so onVeiwClicked must tell
        // the rows apart by the view's id.
        target.onVeiwClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onVeiwClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onVeiwClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onVeiwClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'onVeiwClicked'");
    target.rlGrade = Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onVeiwClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    // The old-school row binds a label and an editable field without listeners; only the
    // surrounding row gets the click listener.
    target.tvOldSchool = Utils.findRequiredViewAsType(source, R.id.tv_old_school, "field 'tvOldSchool'", TextView.class);
    target.etOldSchool = Utils.findRequiredViewAsType(source, R.id.et_old_school, "field 'etOldSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_old_school, "field 'rlOldSchool' and method 'onVeiwClicked'");
    target.rlOldSchool = Utils.castView(view, R.id.rl_old_school, "field 'rlOldSchool'", RelativeLayout.class);
    oldSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onVeiwClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
    // The sign view is cast to Button, not RelativeLayout, yet shares the same handler as the
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVeiwClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method finish,
    // while any later call sees null and fails.
    AddChildActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these view fields gets null, so it must not
    // touch them once unbinding has run.
    target.back = null;
    target.title = null;
    target.etName = null;
    target.rlName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvGrade = null;
    target.rlGrade = null;
    target.tvClass = null;
    target.rlClass = null;
    target.tvOldSchool = null;
    target.etOldSchool = null;
    target.rlOldSchool = null;
    target.etCard = null;
    target.rlCard = null;
    target.btnSign = null;

    // Each listener captures the activity, so clearing it here, and then dropping the held view,
    // stops the views from keeping the activity reachable.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    oldSchoolClickView.setOnClickListener(null);
    oldSchoolClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
  }
}
