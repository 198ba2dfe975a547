/*
 * Connects MyOrderMoneyDetailActivity's annotated view fields to the views in a layout, and later
 * releases them. A constructor looks up each id under a root view and stores the typed view
 * straight into the matching field of the activity. unbind nulls those same fields and the stored
 * target. Binding must finish before the activity touches any of these fields, and each binding
 * can be unbound only once.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RalreRa.JiaZhang.R;

public class MyOrderMoneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private MyOrderMoneyDetailActivity target;

    public MyOrderMoneyDetailActivity_ViewBinding(MyOrderMoneyDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderMoneyDetailActivity_ViewBinding(MyOrderMoneyDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and the view to have the given class.
        // The quoted field name appears in the exception raised when either check fails.
        target.nsDetailView = Utils.findRequiredViewAsType(source, R.id.ns_detail_view, "field 'nsDetailView'", NestedScrollView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.tvTotalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseValue = Utils.findRequiredViewAsType(source, R.id.tv_course_value, "field 'tvCourseValue'", TextView.class);
        target.tvPayPriceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_name, "field 'tvPayPriceName'", TextView.class);
        target.tvPayPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_value, "field 'tvPayPriceValue'", TextView.class);
        target.tvPayWayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_name, "field 'tvPayWayName'", TextView.class);
        target.tvPayWayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_value, "field 'tvPayWayValue'", TextView.class);
        target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
        target.tvAliValue = Utils.findRequiredViewAsType(source, R.id.tv_ali_value, "field 'tvAliValue'", TextView.class);
        target.tvPayStatusName = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_name, "field 'tvPayStatusName'", TextView.class);
        target.tvPayStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_value, "field 'tvPayStatusValue'", TextView.class);
        target.tvPayTimeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_name, "field 'tvPayTimeName'", TextView.class);
        target.tvPayTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_value, "field 'tvPayTimeValue'", TextView.class);
        // The field name differs from the id here: the view with id rv_refund goes into
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'recyclerView'", RecyclerView.class);
        target.llRefundingSign = Utils.findRequiredViewAsType(source, R.id.ll_refunding_sign, "field 'llRefundingSign'", LinearLayout.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
        target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
        target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
        target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_load, "field 'linLoad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderMoneyDetailActivity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so once unbind returns the binding no
        // longer holds the activity.
        this.target = null;

        // Nulling these fields drops the activity's references to its views. The activity's
        // Runnables and callbacks read these fields, so they must not run after unbind.
        target.nsDetailView = null;
        target.tvRealPay = null;
        target.tvTotalRefund = null;
        target.tvOrderName = null;
        target.tvOrderValue = null;
        target.tvCourseName = null;
        target.tvCourseValue = null;
        target.tvPayPriceName = null;
        target.tvPayPriceValue = null;
        target.tvPayWayName = null;
        target.tvPayWayValue = null;
        target.tvAliName = null;
        target.tvAliValue = null;
        target.tvPayStatusName = null;
        target.tvPayStatusValue = null;
        target.tvPayTimeName = null;
        target.tvPayTimeValue = null;
        target.recyclerView = null;
        target.llRefundingSign = null;
        target.imgHint = null;
        target.tvHint = null;
        target.btnHint = null;
        target.linError = null;
        target.imgLoad = null;
        target.tvLoad = null;
        target.btnLoad = null;
        target.linLoad = null;
    }
}
