/*
 * ButterKnife binding that sets GuideFragment's iv_guide from source. It throws if the id is
 * missing or is not an ImageView, and unbind clears the field.
 */
package com.RalreRa.JiaZhang.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

/**
 * Provides unbinding from butter knife generated code
 *
 * @ClassName: GuideFragment_ViewBinding
 */
public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideFragment target = this.target;
        // target is nulled just below, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;
        this.target = null;

        target.iv_guide = null;
    }
}
