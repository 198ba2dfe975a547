/*
 * Shows one leave request passed in by the launching intent, filling labelled text rows from a
 * NewLeaveBean and colouring the review status. The date row shows only the first date. When there
 * are several dates, a tappable details row opens the full list in a dialog. Attached pictures
 * fill up to three thumbnails through Glide, and tapping one opens the whole set in an
 * ImageWatcher, which loads images through the lambda set in initData.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.NewLeaveModel;
import com.RalreRa.JiaZhang.utils.GlideSimpleTarget;
import com.RalreRa.JiaZhang.utils.Utils;
import com.RalreRa.JiaZhang.view.LeaveDaysListDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假详情
 */
public class NewLeaveCenterDetailsActivity extends BasicActivity implements ImageWatcher.Loader {


    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_application)
    TextView tv_application;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_obsolete_days)
    TextView tv_obsolete_days;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.iv_leave1)
    ImageView iv_leave1;
    @BindView(R.id.iv_leave2)
    ImageView iv_leave2;
    @BindView(R.id.iv_leave3)
    ImageView iv_leave3;
    @BindView(R.id.tv_check_status)
    TextView tv_check_status;
    @BindView(R.id.tv_check_remark)
    TextView tv_check_remark;
    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;

    /**
     * Kept so the anonymous click listeners below can reach the activity as a Context.
     */
    private Context context = this;
    /**
     * Read once in initData from the intent extra; the details-row listener reads it again on each
     * tap.
     */
    NewLeaveModel.NewLeaveBean model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_leave_center_details;
    }

    @Override
    protected void initData() {
        back();
        setTitle("详情");
        // Precondition: the intent carries a NewLeaveBean under the key "LeaveModel"; every later
        // line reads from it.
        model = (NewLeaveModel.NewLeaveBean) getIntent().getSerializableExtra("LeaveModel");
        tv_order.setText("订单：" + model.getOrder_title());
        tv_school.setText("学校：" + model.getSchool_name());
        tv_student_name.setText("名字：" + model.getStudent_name());
        tv_grade.setText("班级：" + model.getGrade_class());
        // When is_intact is 0 the label is private leave, whatever leave_type holds.
        if (model.getIs_intact() == 0) {//不完整课程 只支持私假
            tv_type.setText("请假类型：私假");
        } else {
            // Codes 5, 6 and 7 map to private, public and sick leave; any other code shows
            // unknown.
            if (model.getLeave_type() == 5) {
                tv_type.setText("请假类型：私假");
            } else if (model.getLeave_type() == 6) {
                tv_type.setText("请假类型：公假");
            } else if (model.getLeave_type() == 7) {
                tv_type.setText("请假类型：病假");
            } else {
                tv_type.setText("请假类型：未知");
            }
        }
        tv_submit.setText("提交时间：" + model.getCreated_at());
        String date = "";
        // An entry containing ")" loses its last five characters. For example, a 15-character
        // entry is shown as its first 10.
        if (!model.getLeave_date_list().isEmpty() && model.getLeave_date_list().get(0).contains(")")) {
            date = model.getLeave_date_list().get(0).substring(0, model.getLeave_date_list().get(0).length() - 5);
        } else if (!model.getLeave_date_list().isEmpty()) {
            date = model.getLeave_date_list().get(0);
        }
        // Appends "..." when more dates follow. For example, ["A", "B", "C"] shows "A...", ["A"]
        // shows "A", and an empty list shows nothing after the label.
        if (model.getLeave_date_list().size() > 1) {
            date += "...";
        } else if (model.getLeave_date_list().size() == 1) {
            date += "";
        } else {
            date = "";
        }
        tv_application.setText("请假日期：" + date);
        // Uses the same size test that adds "...", so the details row, and with it the dialog, is
        // reachable only when the summary is cut short.
        if (model.getLeave_date_list().size() > 1) {
            ll_details.setVisibility(View.VISIBLE);
        } else {
            ll_details.setVisibility(View.GONE);
        }
        // sku_type 1 counts in class hours and any other value counts in days; the leave and
        // revoked counts always share the unit.
        tv_days.setText(model.getSku_type() == 1 ? "请假课时：" + model.getLeave_count_days() + "课时" : "请假天数：" + model.getLeave_count_days() + "天");
        tv_obsolete_days.setText(model.getSku_type() == 1 ? "撤销课时：" + model.getObsolete_count_days() + "课时" : "撤销天数：" + model.getObsolete_count_days() + "天");
        tv_reason.setText("请假原因：" + model.getComment());

        tv_check_status.setText(model.getStatus_text());
        tv_check_remark.setText(model.getReason());
        // Status 2 is drawn in colorTextBlue, 3 in colorTextHong2, 0 in colorTextHuang2 and any
        // other value in colorTextGray2; status and remark always share a colour.
        if (model.getStatus() == 2) {
            tv_check_status.setTextColor(getResources().getColor(R.color.colorTextBlue));
            tv_check_remark.setTextColor(getResources().getColor(R.color.colorTextBlue));
        } else if (model.getStatus() == 3) {
            tv_check_status.setTextColor(getResources().getColor(R.color.colorTextHong2));
            tv_check_remark.setTextColor(getResources().getColor(R.color.colorTextHong2));
        } else if (model.getStatus() == 0) {
            tv_check_status.setTextColor(getResources().getColor(R.color.colorTextHuang2));
            tv_check_remark.setTextColor(getResources().getColor(R.color.colorTextHuang2));
        } else {
            tv_check_status.setTextColor(getResources().getColor(R.color.colorTextGray2));
            tv_check_remark.setTextColor(getResources().getColor(R.color.colorTextGray2));
        }
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the full date list untrimmed, so entries containing ")" appear whole in
                // the dialog.
                LeaveDaysListDialog.createLeaveDaysListDialog(context, model.getLeave_date_list());
            }
        });
        //图片浏览器设置
        //设置顶部状态栏高度
        imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        //设置加载失败的图片
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // The viewer fetches each Uri through Glide, and GlideSimpleTarget hands the result to the
        // viewer's load callback.
        imageWatcher.setLoader((loaderContext, uri, loadCallback) -> Glide.with(loaderContext).load(uri)
                .into(new GlideSimpleTarget(loadCallback)));


        // Precondition: at most three attachments, since the loop takes thumbnail i from a list of
        // three views. Thumbnails past the attachment count keep the visibility the layout gives
        // them.
        List<String> list = model.getAttachment_arr();
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(iv_leave1);
        imageViews.add(iv_leave2);
        imageViews.add(iv_leave3);
        // uris keeps the attachment order, so a thumbnail's index in imageViews is also its
        // picture's index here.
        final List<Uri> uris = new ArrayList<>(list.size());//图片浏览集合
        for (String item : list) {
            uris.add(Uri.parse(item));
        }
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setVisibility(View.VISIBLE);
            // A 20-pixel corner radius, with one image shown both while loading and on error; the
            // disk cache keeps the decoded image rather than the source data.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.yingyangcanzhaunyong)
                    .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide
                    .with(context)
                    .load(list.get(i))
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // indexOf returns i for this thumbnail, so the viewer opens on the tapped
                    // picture and can page through the others.
                    imageWatcher.show(uris, imageViews.indexOf(imageView));
                }
            });
        }
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
    }

}
