/*
 * ButterKnife binding for ClassSchedulFragment. The constructor finds each required view in source
 * by id and stores it in the fragment's fields, and unbind clears those fields again. Four views,
 * the week, month and term tabs and lin_top, also forward clicks to the fragment's onVeiwClicked
 * through DebouncingOnClickListener. Their references are kept so unbind can remove those
 * listeners. A missing or wrongly typed view makes the constructor throw, and the message names
 * the field. unbind must run at most once, because a second call throws IllegalStateException.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.ContentListView;
import com.RalreRa.JiaZhang.view.WaveSideBar;
import com.yinglan.scrolllayout.ScrollLayout;

/**
 * Provides unbinding from butter knife generated code
 *
 * @ClassName: ClassSchedulFragment_ViewBinding
 */
public class ClassSchedulFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the binding as cleared.
     */
    private ClassSchedulFragment target;

    /**
     * These view references are kept only so unbind can detach the click listeners set on them.
     */
    private View weekClickView;
    private View monthClickView;
    private View termClickView;
    private View linTopClickView;

    /**
     * source is the fragment's inflated root, and every id used below must be present in it or
     * construction fails partway through.
     */
    public ClassSchedulFragment_ViewBinding(final ClassSchedulFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This variable is reused for each view that needs both a field and a click listener.
        View view;
        // The description string appears in the exception message if tv_week is absent.
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onVeiwClicked'");
        // castView checks that the found view is a TextView before assigning it, and throws with
        // the field name if not.
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        weekClickView = view;
        // DebouncingOnClickListener ignores a click that arrives while the previous click is still
        // being handled in the same frame, so a fast double tap reaches onVeiwClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the clicked view itself, so onVeiwClicked has to tell
                // them apart by id.
                target.onVeiwClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onVeiwClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        monthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_term, "field 'tvTerm' and method 'onVeiwClicked'");
        target.tvTerm = Utils.castView(view, R.id.tv_term, "field 'tvTerm'", TextView.class);
        termClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        // The remaining fields are bound by type only and get no listeners.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", LinearLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.imgPunch = Utils.findRequiredViewAsType(source, R.id.img_punch, "field 'imgPunch'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.imgRemark = Utils.findRequiredViewAsType(source, R.id.img_remark, "field 'imgRemark'", ImageView.class);
        target.linSchedul = Utils.findRequiredViewAsType(source, R.id.lin_schedul, "field 'linSchedul'", LinearLayout.class);
        target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPunch = Utils.findRequiredViewAsType(source, R.id.tv_punch, "field 'tvPunch'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        // lin_top is the fourth clickable view. Each lookup stands alone, so its place after the
        // other fields has no effect.
        view = Utils.findRequiredView(source, R.id.lin_top, "field 'linTop' and method 'onVeiwClicked'");
        target.linTop = Utils.castView(view, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        linTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVeiwClicked(p0);
            }
        });
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", ContentListView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", WaveSideBar.class);
        target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
    }

    @Override
    public void unbind() {
        ClassSchedulFragment target = this.target;
        // Guards against a second unbind: the field is cleared just below, so any later call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;
        this.target = null;

        // Nulls every bound field so the fragment keeps no references into the destroyed view
        // hierarchy.
        target.tvTitle = null;
        target.tvWeek = null;
        target.tvMonth = null;
        target.tvTerm = null;
        target.rlTitle = null;
        target.imgHead = null;
        target.rlHead = null;
        target.tvDate = null;
        target.rlTop = null;
        target.classTime = null;
        target.recycleview = null;
        target.linContent = null;
        target.imgPunch = null;
        target.imgCheck = null;
        target.imgRemark = null;
        target.linSchedul = null;
        target.rlClick = null;
        target.tvClass = null;
        target.tvSchool = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvPunch = null;
        target.tvRemark = null;
        target.tvCheck = null;
        target.linTop = null;
        target.recyclerList = null;
        target.tvIndex = null;
        target.llIndex = null;
        target.sidebar = null;
        target.scrollDownLayout = null;

        // Clearing the listeners drops their references to target, which each anonymous listener
        // captured in the constructor.
        weekClickView.setOnClickListener(null);
        weekClickView = null;
        monthClickView.setOnClickListener(null);
        monthClickView = null;
        termClickView.setOnClickListener(null);
        termClickView = null;
        linTopClickView.setOnClickListener(null);
        linTopClickView = null;
    }
}
