/*
 * Looks up the views of an EditChildActivity layout, stores them in the activity's fields and
 * sends clicks on nine of them to the activity's onVeiwClicked; unbind undoes all of it. The
 * constructor fills twenty target fields in layout order. It also keeps a second reference to each
 * clickable view in this object, so unbind can null the activity's fields first and still reach
 * the views to detach their listeners. Each binding supports one unbind; a second call throws.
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

public class EditChildActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is how unbind tells
   * that the bindings are already gone.
   */
  private EditChildActivity target;

  /**
   * Kept apart from target.rlName so unbind can still remove the click listener after the
   * activity's field is nulled; the view fields below do the same for their own views.
   */
  private View rlNameView;

  private View rlSexView;

  private View rlLocationView;

  private View rlSchoolView;

  private View rlGradeView;

  private View rlClassView;

  private View rlCardView;

  private View btnSignView;

  private View rlOldSchoolView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set; a
   * missing required id makes the lookup throw IllegalStateException instead of leaving a field
   * null.
   */
  public EditChildActivity_ViewBinding(EditChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public EditChildActivity_ViewBinding(final EditChildActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The cast is to TextView, which also accepts an EditText or any other TextView subclass
    // placed under this id.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    // findRequiredView followed by castView keeps the plain View at hand for the listener field
    // and the setOnClickListener call; the description string only feeds the exception message
    // when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onVeiwClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // A debouncing listener suppresses a rapid second click, so a double tap reaches onVeiwClicked
    // once; every clickable view passes itself as p0, so the single handler can branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onVeiwClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onVeiwClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onVeiwClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'onVeiwClicked'");
    target.rlGrade = Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onVeiwClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onVeiwClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    // The button itself is both the stored field and the click target, with no separate display
    // view bound beside it.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onVeiwClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
    target.tvOldSchool = Utils.findRequiredViewAsType(source, R.id.tv_old_school, "field 'tvOldSchool'", TextView.class);
    target.etOldSchool = Utils.findRequiredViewAsType(source, R.id.et_old_school, "field 'etOldSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_old_school, "field 'rlOldSchool' and method 'onVeiwClicked'");
    target.rlOldSchool = Utils.castView(view, R.id.rl_old_school, "field 'rlOldSchool'", RelativeLayout.class);
    rlOldSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeiwClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditChildActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so repeating it throws instead
    // of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected along with the activity.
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
    target.etCard = null;
    target.rlCard = null;
    target.btnSign = null;
    target.tvOldSchool = null;
    target.etOldSchool = null;
    target.rlOldSchool = null;

    // Each listener is detached before its view is forgotten; the listeners capture the activity,
    // so leaving them attached would keep it reachable through the view tree.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    rlOldSchoolView.setOnClickListener(null);
    rlOldSchoolView = null;
  }
}
