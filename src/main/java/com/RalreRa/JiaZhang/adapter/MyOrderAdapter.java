/*
 * Binds a list of OrderItem records to RecyclerView rows and handles each row's actions: paying,
 * cancelling, asking for leave or a refund, sharing a group buy and opening details.
 * onBindViewHolder picks one of two row layouts (lin1 or lin2) and which buttons show, based on
 * the order's status, sku type and class status. It then attaches click listeners that call OkHttp
 * endpoints. Network callbacks write their results into adapter fields (msg, order_id, the payment
 * flags, productLists, cancelOrderId) and post Runnables to a Handler, which show toasts or
 * dialogs or start activities. myType must be set before getPayInfo, and cancelOrderId must be set
 * before the cancel request, because the posted Runnables read those fields.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.NewRuleActivity;
import com.RalreRa.JiaZhang.activity.myOrder.ApplyRefundActivity;
import com.RalreRa.JiaZhang.activity.myOrder.AskLeaveActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderDetailForAll;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderMoneyDetailActivity;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.RalreRa.JiaZhang.message.MessageEventForCancelOrder;
import com.RalreRa.JiaZhang.model.OrderItem;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.model.WXShareModel;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.model.mall.Rule;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-row views live in ViewHolder. Request results live in adapter fields shared by every row, so
 * the Runnables read whatever the most recent callback wrote.
 */
public class MyOrderAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate rows and dialogs, load images with Glide, show toasts and start every
     * activity launched from here.
     */
    private Context context;
    /**
     * Holds the dialog most recently built by showDialog, so its button listeners can dismiss it.
     */
    private AlertDialog dialog;
    private List<OrderItem> orderList;
    /**
     * A no-argument Handler is bound to the Looper of the thread that constructs the adapter. All
     * toasts, dialogs and activity starts that follow a network callback are posted here.
     */
    private Handler handler = new Handler();
    /**
     * msg is written by a callback just before it posts a toast Runnable. sku_title and
     * order_title come from the pay-info response and are forwarded to PayActivity.
     */
    private String msg, sku_title, order_title;
    /**
     * cancelOrderId is set by setOrderCancel and read by tip_dialog_success1. order_id comes from
     * the pay-info response. myType is set by the pay click before getPayInfo runs.
     */
    private String cancelOrderId,order_id,myType;
    /**
     * cancelId records the adapter position when a cancel dialog opens. The four is_* flags come
     * from the pay-info response and are passed to PayActivity as int extras.
     */
    private int cancelId, is_ccb,is_alipay,is_wechatpay,is_ccb_ali;
    /**
     * A single list that is reused: each successful pay-info response clears and refills it, and
     * it is then passed as a Serializable extra.
     */
    private List<ProductList> productLists = new ArrayList<>();

    /**
     * Handles the getPayInfo response. It needs code 200 and data at least two characters long.
     * The title, id and flag fields are read before cart_list is checked, so they are overwritten
     * even when the empty-result toast is shown.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                String cartList = getDataJSONObject().getString("cart_list");
                order_id = getDataJSONObject().getString("order_id");
                sku_title = getDataJSONObject().getString("sku_title");
                is_ccb = getDataJSONObject().getIntValue("is_ccb");
                is_alipay = getDataJSONObject().getIntValue("is_alipay");
                is_wechatpay = getDataJSONObject().getIntValue("is_wechatpay");
                is_ccb_ali = getDataJSONObject().getIntValue("is_ccb_ali");
                order_title = getDataJSONObject().getString("order_title");
                // A missing or empty cart_list leads to the "not found" toast instead of
                // PayActivity.
                if (cartList != null && cartList.length() >= 1) {
                    // Clearing first keeps items from an earlier order out of the list sent to
                    // PayActivity.
                    productLists.clear();
                    productLists.addAll(JSON.parseArray(cartList, ProductList.class));
                    handler.post(tip_dialog_success);
                } else {
                    handler.post(tip_dialog_empty);
                }
            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            // A transport failure uses this fixed message instead of the server's msg.
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };

    /**
     * msg is read when the Runnable runs, not when it is posted, so a later write before it runs
     * changes the text shown.
     */
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends everything the pay-info callback stored. "type" comes from myType, which the pay click
     * set before the request was made.
     */
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("type", myType);
            intent.putExtra("order_id", order_id);
            intent.putExtra("productLists", (Serializable) productLists);
            intent.putExtra("sku_title", sku_title);
            intent.putExtra("order_title", order_title);
            intent.putExtra("is_ccb", is_ccb);
            intent.putExtra("is_alipay", is_alipay);
            intent.putExtra("is_wechatpay", is_wechatpay);
            intent.putExtra("is_ccb_ali", is_ccb_ali);
            context.startActivity(intent);
        }
    };

    private Runnable tip_dialog_empty = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "未查询到该商品", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles setOrderCancel. Only code 200 counts as success; any other code shows the server's
     * msg.
     */
    private OkHttp.MyCallback callback1 = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            if (getCode() == 200) {
                handler.post(tip_dialog_success1);
            } else {
                msg = getMsg();
                handler.post(tip_dialog_fail1);
            }
        }

        @Override
        public void onFail() {
            // A failed request also shows getMsg() rather than a fixed network message.
            msg = getMsg();
            handler.post(tip_dialog_fail1);
        }
    };

    private Runnable tip_dialog_fail1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * After the toast, an EventBus event carrying cancelOrderId goes out so subscribers can react.
     * The adapter does not change orderList itself here.
     */
    private Runnable tip_dialog_success1 = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MessageEventForCancelOrder(cancelOrderId));
        }
    };

    /**
     * When App.order_id is set, every item in the given list whose order id matches it gets status
     * "5" before the list is stored. This changes the caller's OrderItem objects directly. For
     * example, with App.order_id "A1" and items A1, B2, A1, both A1 items become "5".
     */
    public MyOrderAdapter(Context context, List<OrderItem> orderList) {
        this.context = context;
        if (App.order_id != null && !App.order_id.isEmpty()) {
            for (int i = 0; i < orderList.size(); i ++) {
                if (App.order_id.equals(orderList.get(i).getOrder_id())) {
                    orderList.get(i).setStatus("5");
                }
            }
        }
        this.orderList = orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this ViewHolder, so the cast always holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        // A position past the end of the list leaves the row as it was, with nothing bound.
        if (orderList != null && orderList.size() > position) {
            final OrderItem orderItem = orderList.get(position);

            // A corner radius of 6 is shared by every cover image loaded in this bind.
            RoundedCorners roundedCorners = new RoundedCorners(6);

            // Rows are recycled. The status colours, the countdown and the pay button background
            // are reset at every bind because the group-buy and unpaid branches below change them,
            // and a reused row would otherwise keep an earlier order's look.
            viewHolder.tvTime.setText("下单时间：" + orderItem.getCreated_at());
            viewHolder.tvStatus.setText(orderItem.getOrder_status_text());
            viewHolder.tvStatus.setBackground(context.getDrawable(R.drawable.rounded_rectangle_gray_1));
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextGray2));
            viewHolder.tvRemain.setVisibility(View.GONE);
            viewHolder.btnPay1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_blue_3dp));

            // is_chaban 1 shows the tvChaban marker. The same flag also turns off the payment
            // countdown further down.
            if (orderItem.getIs_chaban() == 1) {
                viewHolder.tvChaban.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvChaban.setVisibility(View.GONE);
            }

            String status = orderItem.getStatus();
            String sku_type = orderItem.getSku_type();
            String class_status = orderItem.getClass_status();
            // Stays 0 unless the order is paid, the only branch that reads it from the order.
            int school_is_refund = 0;

            // A period of "0" shows as a term label. Any other value is shown with a month suffix,
            // so "3" becomes "3月". Only the lin2 and return branches use it.
            String period = orderItem.getPeriod();
            String strPeriod;
            if ("0".equals(period)) {
                strPeriod = "学期";
            } else {
                strPeriod = period + "月";
            }

            // Unpaid orders use lin1 with both cancel and pay buttons. The price shown is the
            // amount still payable.
            if (App.status_no_pay.equals(status)) {
                viewHolder.lin1.setVisibility(View.VISIBLE);
                viewHolder.lin2.setVisibility(View.GONE);

                // Loads the cover into imgContent1 with the rounded-corner transform.
                RequestBuilder requestBuilder = Glide.with(context).load(orderItem.getCover_img());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.zhengfangxing)
                        .error(R.mipmap.zhengfangxing).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent1);

                viewHolder.btnCancel1.setVisibility(View.VISIBLE);
                viewHolder.btnCancel1.setText("取消订单");
                viewHolder.btnPay1.setVisibility(View.VISIBLE);
                viewHolder.btnPay1.setText("付款");
                viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvTitle1.setText(orderItem.getOrder_title());
                viewHolder.tvName1.setText("学生姓名：" + orderItem.getStudent_name());
                viewHolder.tvSchool1.setText("学校：" + orderItem.getSchool_name());
                viewHolder.tvGrade1.setText("年级班级：" + orderItem.getClass_grade_text());
                viewHolder.tvPrice1.setText("¥" + orderItem.getAmount_payable());
                viewHolder.btnDetails.setVisibility(View.GONE);

                // Uses the device's default time zone. Example: created 10:00:00 and now 10:12:30
                // gives a deadline of 10:30:00, l = 1,050,000 ms and second = 1050, shown as
                // 17分30秒. The value is computed once per bind, not updated while shown. If second
                // is 0 or less, or parsing fails, tvRemain stays hidden from the reset above.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (orderItem.getIs_chaban() != 1) {
                    try {
                        // remaining time of the 30-minute payment window
                        Date date = simpleDateFormat.parse(orderItem.getCreated_at());
                        long tamp = date.getTime() + 30 * 60 * 1000;
                        long l = tamp - System.currentTimeMillis();
                        long second = l / 1000;
                        if (second > 0) {
                            viewHolder.tvRemain.setVisibility(View.VISIBLE);
                            viewHolder.tvRemain.setText(String.format("剩余:%02d分%02d秒", second / 60, second % 60));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            } else if (App.status_payed.equals(status)) {

                // Paid orders are the only ones that read school_is_refund, which later decides
                // whether the exit button shows.
                school_is_refund = orderItem.getSchool_is_refund();

                viewHolder.lin1.setVisibility(View.VISIBLE);
                viewHolder.lin2.setVisibility(View.GONE);

                // Paid mall orders get no action buttons. Other paid orders get an exit (refund)
                // button and a leave button. The exit button is hidden when the school does not
                // allow refunds (school_is_refund 0).
                if (App.sku_mall.equals(sku_type)) {

                    viewHolder.btnPay1.setVisibility(View.GONE);
                    viewHolder.btnCancel1.setVisibility(View.GONE);

                } else {
                    viewHolder.btnPay1.setVisibility(View.VISIBLE);
                    viewHolder.btnCancel1.setVisibility(View.VISIBLE);

                    if (school_is_refund == 0) {
                        viewHolder.btnCancel1.setVisibility(View.GONE);
                    }
                    viewHolder.btnCancel1.setText("申请退出");
                    viewHolder.btnPay1.setText("申请请假");

                }

                RequestBuilder requestBuilder = Glide.with(context).load(orderItem.getCover_img());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent1);
                viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvTitle1.setText(orderItem.getOrder_title());
                viewHolder.tvName1.setText("学生姓名：" + orderItem.getStudent_name());
                viewHolder.tvSchool1.setText("学校：" + orderItem.getSchool_name());
                viewHolder.tvGrade1.setText("年级班级：" + orderItem.getClass_grade_text());
                // Paid orders show the amount paid, while unpaid ones show the amount payable.
                viewHolder.tvPrice1.setText("¥" + orderItem.getAmount_paid());
                int is_money = orderItem.getIs_money();

                // is_money 1 shows the money-detail button for this paid order.
                if(is_money == 1){
                    viewHolder.btnDetails.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.btnDetails.setVisibility(View.GONE);
                }

            } else if(App.status_return.equals(status)){
                // A return-status order uses the read-only lin2 layout by default. With is_money 1
                // it switches to lin1 instead, fills lin1's fields, hides both action buttons and
                // shows the details button.
                viewHolder.lin1.setVisibility(View.GONE);
                viewHolder.lin2.setVisibility(View.VISIBLE);

                RequestBuilder requestBuilder = Glide.with(context).load(orderItem.getCover_img());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent2);

                viewHolder.tvType2.setText(strPeriod);
                viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvTitle2.setText(orderItem.getOrder_title());
                viewHolder.tvName2.setText("学生姓名：" + orderItem.getStudent_name());
                viewHolder.tvSchool2.setText("学校：" + orderItem.getSchool_name());
                viewHolder.tvGrade2.setText("年级班级：" + orderItem.getClass_grade_text());
                viewHolder.tvTermTitle2.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvPrice2.setText("¥" + orderItem.getAmount_paid());

                int is_money = orderItem.getIs_money();

                if(is_money == 1){
                    viewHolder.btnDetails.setVisibility(View.VISIBLE);

                    viewHolder.btnCancel1.setVisibility(View.GONE);
                    viewHolder.btnPay1.setVisibility(View.GONE);
                    viewHolder.lin1.setVisibility(View.VISIBLE);
                    viewHolder.lin2.setVisibility(View.GONE);

                    RequestBuilder requestBuilder1 = Glide.with(context).load(orderItem.getCover_img());
                    RequestOptions requestOptions1 = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                            .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                    requestBuilder1.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent1);

                    viewHolder.tvType1.setText(strPeriod);
                    viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                    viewHolder.tvTitle1.setText(orderItem.getOrder_title());
                    viewHolder.tvName1.setText("学生姓名：" + orderItem.getStudent_name());
                    viewHolder.tvSchool1.setText("学校：" + orderItem.getSchool_name());
                    viewHolder.tvGrade1.setText("年级班级：" + orderItem.getClass_grade_text());
                    viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                    viewHolder.tvPrice1.setText("¥" + orderItem.getAmount_paid());
                } else {
                    viewHolder.btnDetails.setVisibility(View.GONE);
                }

            } else if(App.status_returned.equals(status)){
                // The same as the return case, except that lin2 shows no price.
                viewHolder.lin1.setVisibility(View.GONE);
                viewHolder.lin2.setVisibility(View.VISIBLE);

                RequestBuilder requestBuilder = Glide.with(context).load(orderItem.getCover_img());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent2);

                viewHolder.tvType2.setText(strPeriod);
                viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvTitle2.setText(orderItem.getOrder_title());
                viewHolder.tvName2.setText("学生姓名：" + orderItem.getStudent_name());
                viewHolder.tvSchool2.setText("学校：" + orderItem.getSchool_name());
                viewHolder.tvGrade2.setText("年级班级：" + orderItem.getClass_grade_text());
                viewHolder.tvTermTitle2.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvPrice2.setText("");

                int is_money = orderItem.getIs_money();

                if(is_money == 1){
                    viewHolder.btnDetails.setVisibility(View.VISIBLE);

                    viewHolder.btnCancel1.setVisibility(View.GONE);
                    viewHolder.btnPay1.setVisibility(View.GONE);
                    viewHolder.lin1.setVisibility(View.VISIBLE);
                    viewHolder.lin2.setVisibility(View.GONE);

                    RequestBuilder requestBuilder1 = Glide.with(context).load(orderItem.getCover_img());
                    RequestOptions requestOptions1 = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                            .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                    requestBuilder1.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent1);

                    viewHolder.tvType1.setText(strPeriod);
                    viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                    viewHolder.tvTitle1.setText(orderItem.getOrder_title());
                    viewHolder.tvName1.setText("学生姓名：" + orderItem.getStudent_name());
                    viewHolder.tvSchool1.setText("学校：" + orderItem.getSchool_name());
                    viewHolder.tvGrade1.setText("年级班级：" + orderItem.getClass_grade_text());
                    viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                    viewHolder.tvPrice1.setText("¥" + orderItem.getAmount_paid());
                } else {
                    viewHolder.btnDetails.setVisibility(View.GONE);
                }

            } else {

                // Every other status, including closed, uses lin2. Closed orders show no price;
                // the rest show the amount payable.
                viewHolder.lin1.setVisibility(View.GONE);
                viewHolder.lin2.setVisibility(View.VISIBLE);

                RequestBuilder requestBuilder = Glide.with(context).load(orderItem.getCover_img());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.imgContent2);

                viewHolder.tvType2.setText(strPeriod);
                viewHolder.tvTermTitle1.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvTitle2.setText(orderItem.getOrder_title());
                viewHolder.tvName2.setText("学生姓名：" + orderItem.getStudent_name());
                viewHolder.tvSchool2.setText("学校：" + orderItem.getSchool_name());
                viewHolder.tvGrade2.setText("年级班级：" + orderItem.getClass_grade_text());
                viewHolder.tvTermTitle2.setText("学期：" + orderItem.getTerm_title());
                viewHolder.tvPrice2.setText(App.status_close.equals(status) ? "" : "¥" + orderItem.getAmount_payable());

            }
            // Each label is written to both tvType1 and tvType2 because either layout may be the
            // visible one. equals is called on the App constants, so a null sku_type matches
            // nothing here.
            if(App.sku_person.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("个性化课程");
                viewHolder.tvType2.setText("个性化课程");
            }
            else if(App.sku_noon.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("普惠午托");
                viewHolder.tvType2.setText("普惠午托");
            }
            else if(App.sku_afternoon.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("普惠晚托");
                viewHolder.tvType2.setText("普惠晚托");
            }
            else if(App.sku_meal.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("营养餐");
                viewHolder.tvType2.setText("营养餐");
            }
            else if(App.sku_noon_meal.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("午托+营养餐");
                viewHolder.tvType2.setText("午托+营养餐");
            }
            else if(App.sku_mall.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("便民商城");
                viewHolder.tvType2.setText("便民商城");
            }else if (App.sku_hols.equals(orderItem.getSku_type())) {
                viewHolder.tvType1.setText("假期课程");
                viewHolder.tvType2.setText("假期课程");
            }
            else if(App.sku_yanxue.equals(orderItem.getSku_type())){

                // Study-tour rows reuse the name and school lines for activity time and place, and
                // blank the grade and term lines in both layouts.
                viewHolder.tvType1.setText("研学");
                viewHolder.tvType2.setText("研学");
                viewHolder.tvTitle1.setText(orderItem.getOrder_title());
                viewHolder.tvName1.setText("活动时间 ："+orderItem.getDays_list());
                viewHolder.tvSchool1.setText("活动地点 ："+orderItem.getSchool_name());
                viewHolder.tvGrade1.setText("");
                viewHolder.tvTermTitle1.setText("");

                viewHolder.tvTitle2.setText(orderItem.getOrder_title());
                viewHolder.tvName2.setText("活动时间 ："+orderItem.getDays_list());
                viewHolder.tvSchool2.setText("活动地点 ："+orderItem.getSchool_name());
                viewHolder.tvGrade2.setText("");
                viewHolder.tvTermTitle2.setText("");

                // A paid group buy that is not yet confirmed gets red status styling and an orange
                // "invite" pay button. Its click is routed to the share request by the pay
                // listener.
                int is_group_buy = orderItem.getIs_group_buy();
                if (is_group_buy == 1){
                    if (App.status_payed.equals(status)){
                        int is_group_buy_confirm = orderItem.getIs_group_buy_confirm();
                        if (is_group_buy_confirm == 0){
                            viewHolder.tvStatus.setBackground(context.getDrawable(R.drawable.rounded_rectangle_red_1));
                            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.share_red));
                            viewHolder.btnPay1.setText("邀请拼团");
                            viewHolder.btnPay1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_orange_3dp));
                        }
                    }

                    }else if(App.status_payed.equals(status)){
                    // A paid study tour that is not a group buy shows lin1 with only the cancel
                    // (refund) button. This shows the button even if the paid branch hid it
                    // because school_is_refund was 0.
                    viewHolder.lin1.setVisibility(View.VISIBLE);
                    viewHolder.btnPay1.setVisibility(View.GONE);
                    viewHolder.btnCancel1.setVisibility(View.VISIBLE);
                    }

            }
            else if(App.sku_morn.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("早托");
                viewHolder.tvType2.setText("早托");
            }
            else if(App.sku_breakfast.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("早餐");
                viewHolder.tvType2.setText("早餐");
            }
            else if(App.sku_morn_breakfast.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("早托+早餐");
                viewHolder.tvType2.setText("早托+早餐");
            }
            else if(App.sku_tea_time.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("午点");
                viewHolder.tvType2.setText("午点");
            }
            else if(App.sku_dinner.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("晚餐");
                viewHolder.tvType2.setText("晚餐");
            }
            else if(App.sku_night_dinner.equals(orderItem.getSku_type())){
                viewHolder.tvType1.setText("晚托+晚餐");
                viewHolder.tvType2.setText("晚托+晚餐");
            }
            viewHolder.tvType1.setText("未知类型");
            viewHolder.tvType2.setText("未知类型");
            // The type labels end up showing getSku_title() for every row, replacing any text set
            // above.
            viewHolder.tvType1.setText(orderItem.getSku_title());
            viewHolder.tvType2.setText(orderItem.getSku_title());

            // Written to both layouts because either may be visible.
            viewHolder.tv_class_status1.setText(orderItem.getClass_status_text());
            viewHolder.tv_class_status2.setText(orderItem.getClass_status_text());

            // Class status "1" gets a grey badge, "2" a red one and anything else blue-green. An
            // empty status text then replaces that with a clear background.
            if(orderItem.getClass_status().equals("1")){
                viewHolder.tv_class_status1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_gray_3dp));
                viewHolder.tv_class_status2.setBackground(context.getDrawable(R.drawable.rounded_rectangle_gray_3dp));
            }else if(orderItem.getClass_status().equals("2")){
                viewHolder.tv_class_status1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_red_3dp));
                viewHolder.tv_class_status2.setBackground(context.getDrawable(R.drawable.rounded_rectangle_red_3dp));
            }else {
                viewHolder.tv_class_status1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_blue_green_3dp));
                viewHolder.tv_class_status2.setBackground(context.getDrawable(R.drawable.rounded_rectangle_blue_green_3dp));
            }

            if(orderItem.getClass_status_text().equals("")){
                viewHolder.tv_class_status1.setBackground(context.getDrawable(R.drawable.rounded_rectangle_clear_3dp));
                viewHolder.tv_class_status2.setBackground(context.getDrawable(R.drawable.rounded_rectangle_clear_3dp));
            }

            // Runs after all the status and sku choices, so any class status other than "1", "2"
            // or "3" hides both action buttons whatever was chosen above.
            if(!orderItem.getClass_status().equals("1") && !orderItem.getClass_status().equals("2") && !orderItem.getClass_status().equals("3")){
                viewHolder.btnCancel1.setVisibility(View.GONE);
                viewHolder.btnPay1.setVisibility(View.GONE);
            }

            viewHolder.btnPay1.setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                // The group-buy check runs before the leave check. Any group-buy order that is not
                // unpaid goes to the share request instead of leave.
                if (orderItem.getIs_group_buy() == 1 && !App.status_no_pay.equals(orderItem.getStatus())){
                    // Requests share data for this class and order. On success the parsed
                    // WXShareModel is posted on EventBus for a subscriber to handle. On failure
                    // msg is set and nothing is shown.
                    OkHttp.getRequest(App.URL + App.get_yanxue_wxshare+"?"+"class_id="+orderItem.getClass_id()
                            +"&"+"order_id="+orderItem.getOrder_id(), App.user.getToken(), new OkHttp.MyCallback() {
                        @Override
                        public void onSuccess() {
                            if (getCode() == 200 && getData() != null) {
                                String data = getData();
                                LogUtils.i("get_yanxue_wxshare", data);
                                if (data != null && data.length() > 1) {
                                    WXShareModel wxShareModel = JSON.parseObject(data, WXShareModel.class);
                                    if (wxShareModel != null) {
                                        EventBus.getDefault().post(wxShareModel);
                                    }
                                }
                            } else {
                                msg = getMsg();
                            }
                        }

                        @Override
                        public void onFail() {
                            msg = getMsg();
                        }
                    });
                    // Returning here keeps group-buy orders out of the pay and leave paths.
                    return;
                }

                // myType is set before the request because tip_dialog_success reads it when
                // building the PayActivity intent. Mall orders take the two-step mall REST path;
                // all others use getPayInfo.
                if (App.status_no_pay.equals(orderItem.getStatus())) {
                    myType = orderItem.getSku_type();
                    if (App.sku_mall.equals(orderItem.getSku_type())) {
                        getOrderInfo(orderItem.getOrder_id());
                    } else {
                        getPayInfo(orderItem.getOrder_id());
                    }
                    return;
                }else{
                    // A paid order whose class status is "1" cannot ask for leave, so only a toast
                    // is shown.
                    if(orderItem.getClass_status().equals("1")){
                        Toast.makeText(context,"学校开班后才能发起请假申请喔!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // school_is_leave 0 shows a toast and 1 fetches the leave rule. Any other value
                // does nothing, because the switch has no default.
                int school_is_leave = orderItem.getSchool_is_leave();
                switch (school_is_leave) {
                    case 0:
                        Toast.makeText(context, "新学期课程尚未开始，最早可在该课程开始上课前一周开始请假", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // Personalised and holiday courses map to "individual", afternoon courses
                        // to "evening", and everything else to "noon".
                        String courseType = "noon";
                        if (orderItem.getSku_type().equals(App.sku_person) || orderItem.getSku_type().equals(App.sku_hols)) {
                            courseType = "individual";
                        } else if (orderItem.getSku_type().equals(App.sku_afternoon)) {
                            courseType = "evening";
                        }
                        String ruleUrl = App.MALL_URL + "/rule/getRuleForSchool";
                        ruleUrl = ruleUrl + "?ruleType=leave&courseType=" + courseType + "&schoolId=" +
                                orderItem.getSchool_id();
                        OkHttp.getRequest(ruleUrl, App.user.getToken(), new OkHttp.MyCallback() {
                            @Override
                            public void onSuccess() {
                                // The MALL_URL endpoints signal success with code 0, while the
                                // App.URL endpoints in this adapter use 200.
                                if (getCode() == 0 && getData() != null) {
                                    String data = getData();
                                    Rule rule = JSON.parseObject(data, Rule.class);
                                    // A rule missing either its name or its content is treated as
                                    // having no rule at all.
                                    if (rule.getRuleName() == null || rule.getRuleContent() == null) {
                                        handler.post(() -> Toast.makeText(context, "没有请假规则", Toast.LENGTH_SHORT).show());
                                    } else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The rule text is rendered as HTML. The left button
                                                // opens rules page 2 and the right button starts
                                                // AskLeaveActivity with the order id and sku type.
                                                // Both buttons dismiss the dialog first.
                                                showDialog(rule.getRuleName(), Html.fromHtml(rule.getRuleContent()), "查看规则详情", "确认，知悉", () -> showRule(2), () -> {
                                                    Intent intent = new Intent(context, AskLeaveActivity.class);
                                                    intent.putExtra("order_id", orderItem.getOrder_id());
                                                    intent.putExtra("sku_type", orderItem.getSku_type());
                                                    context.startActivity(intent);
                                                });
                                            }
                                        });
                                    }


                                } else {
                                    handler.post(() -> Toast.makeText(context, "没有请假规则", Toast.LENGTH_SHORT).show());
                                }
                            }

                            @Override
                            public void onFail() {
                                // Posted to the handler like the other results, so the toast is
                                // shown from the handler's thread.
                                handler.post(() -> Toast.makeText(context, "网络出错", Toast.LENGTH_SHORT).show());
                            }
                        });
                        break;

                }

            }));


            // The same button either cancels an unpaid order or starts a refund request, depending
            // on the status at click time.
            viewHolder.btnCancel1.setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                if (App.status_no_pay.equals(orderItem.getStatus())) {

                    // The close button has no action (null Runnable); only confirm calls
                    // setOrderCancel.
                    showDialog("温馨提示", "是否取消订单？", "关闭", "确认", null, new Runnable() {
                        @Override
                        public void run() {
                            setOrderCancel(orderItem.getOrder_id());
                        }
                    });
                    // The position captured when this row was bound, not looked up again at click
                    // time.
                    cancelId = position;

                } else {

                    // The same course-type mapping as the leave request.
                    String courseType = "noon";
                    if (orderItem.getSku_type().equals(App.sku_person) || orderItem.getSku_type().equals(App.sku_hols)) {
                        courseType = "individual";
                    } else if (orderItem.getSku_type().equals(App.sku_afternoon)) {
                        courseType = "evening";
                    }
                    String ruleUrl = App.MALL_URL + "/rule/getRuleForSchool";
                    // A one-element array lets the callback assign the parsed rule while the
                    // posted lambdas read it.
                    final Rule[] rule = new Rule[1];
                    // For example, an afternoon order at school 7 produces
                    // ...getRuleForSchool?ruleType=refund&courseType=evening&schoolId=7&skuType=
                    // followed by its sku type.
                    ruleUrl = ruleUrl + "?ruleType=refund&courseType=" + courseType + "&schoolId=" +
                            orderItem.getSchool_id()+"&skuType=" + orderItem.getSku_type();
                    // Study-tour refunds also send the class id as activityId.
                    if (App.sku_yanxue.equals(orderItem.getSku_type())) {
                        ruleUrl = ruleUrl + "&activityId=" + orderItem.getClass_id();
                    }
                    OkHttp.getRequest(ruleUrl, App.user.getToken(), new OkHttp.MyCallback() {
                        @Override
                        public void onSuccess() {
                            if (getCode() == 0 && getData() != null) {
                                String data = getData();
                                rule[0] = JSON.parseObject(data, Rule.class);
                                if (rule[0].getRuleName() == null || rule[0].getRuleContent() == null) {
                                    handler.post(() -> Toast.makeText(context, "没有退款规则", Toast.LENGTH_SHORT).show());
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                             // Study tours pass "" as the left label, so
                                             // showDialog hides that button. Other orders get a
                                             // button that opens rules page 3. Confirm starts
                                             // ApplyRefundActivity.
                                             showDialog(rule[0].getRuleName(), Html.fromHtml(rule[0].getRuleContent()),
                                                    App.sku_yanxue.equals(orderItem.getSku_type()) ? "" : "查看规则详情", "确认，知悉", () -> showRule(3),
                                                    () -> {
                                                        Intent intent = new Intent(context, ApplyRefundActivity.class);
                                                        intent.putExtra("order_id", orderItem.getOrder_id());
                                                        intent.putExtra("sku_type", orderItem.getSku_type());
                                                        context.startActivity(intent);
                                                    });
                                        }
                                    });
                                }

                            } else {
                                handler.post(() -> Toast.makeText(context, "没有退款规则", Toast.LENGTH_SHORT).show());
                            }
                        }

                        @Override
                        public void onFail() {
                            handler.post(() -> Toast.makeText(context, "网络出错", Toast.LENGTH_SHORT).show());
                        }
                    });

                }
            }));

            // status and sku_type are the values captured when the row was bound. Unpaid and
            // closed orders only get a toast asking the user to buy first.
            viewHolder.item.setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                if (App.status_no_pay.equals(status) || App.status_close.equals(status)) {
                    Toast.makeText(context, "请购买后查看详情", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mall orders pass only "order_id". Other non-activity orders use
                // "order_id" plus "sku_type" on the same activity.
                if (App.sku_mall.equals(sku_type)) {
                    Intent intent = new Intent(context, MyOrderDetailForAll.class);
                    intent.putExtra("order_id", orderItem.getOrder_id());
                    context.startActivity(intent);
                } else if (App.sku_yanxue.equals(sku_type)) {
                    // Study-tour details open through JumpForID with id 12 and a details URL
                    // carrying the order id.
                    JumpForID.getInstance()
                            .setJump_id(12)
                            .setUrl(App.URL + App.ZTYanxue_domain_details + "?order_id=" + orderItem.getOrder_id())
                            .setTitle("订单详情")
                            .start(context);
                }  else{
                    Intent intent = new Intent(context, MyOrderDetailForAll.class);
                    intent.putExtra("order_id", orderItem.getOrder_id());
                    intent.putExtra("sku_type", sku_type);
                    context.startActivity(intent);
                }
            }));

            // Passes the bound status so the money-detail screen knows which state the order is
            // in.
            viewHolder.btnDetails.setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                Intent intent = new Intent(context, MyOrderMoneyDetailActivity.class);
                intent.putExtra("order_id", orderItem.getOrder_id());
                intent.putExtra("order_title", orderItem.getOrder_title());
                intent.putExtra("order_status", status);
                context.startActivity(intent);
            }));

        }

    }

    @Override
    public int getItemCount() {
        // No null check, so orderList must be non-null whenever RecyclerView asks for the count.
        return orderList.size();
    }

    /**
     * Swaps the list reference and redraws every row. Unlike the constructor, it does not apply
     * the App.order_id status marking.
     */
    public void setData(List<OrderItem> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Posts order_id as a form field. The shared callback handles the reply, and it relies on
     * myType having been set by the caller.
     */
    private void getPayInfo(String order_id) {
        FormBody formBody = new FormBody.Builder().add("order_id", order_id).build();
        String url = App.URL + App.post_wxpay_bay;
        LogUtils.i("msg", order_id);
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, callback);
    }

    /**
     * First step of the mall payment path: fetches the order entry. With code 0 and non-empty data
     * it moves on to getProductInfo. Any other code, or a failure, ends the path without a
     * message.
     */
    private void getOrderInfo(String order_id) {
        OkHttp.getRequest(App.MALL_URL+"/rest/order-entries/" + order_id, App.user.getToken() ,new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 0 ) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        Order order = JSON.parseObject(data, Order.class);
                        getProductInfo(order);

                    }
                }
            }
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Second step: fetches the product and builds a single ProductList on the handler's thread. It
     * then starts PayActivity with the mall type, the order id and a one-item list. No titles or
     * payment flags are sent on this path.
     */
    private void getProductInfo(Order order) {
        OkHttp.getRequest(App.MALL_URL+"/rest/lib-products/" + order.getProductId(), App.user.getToken() ,new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 0 ) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        Product product = JSON.parseObject(data, Product.class);
                        handler.post(() -> {
                            ProductList productList = new ProductList();
                            productList.setSku_name(product.getProductName());
                            productList.setSku_units(order.getSpecDetail());
                            // The product count and total price are stored as strings in the
                            // count-of-days and total fields.
                            productList.setSku_total_days(order.getProductCount().toString());
                            productList.setSku_total(order.getTotalPrice().toString());
                            productList.setCover_img(product.getCoverPath());
                            Intent intent = new Intent(context, PayActivity.class);
                            intent.putExtra("type", App.sku_mall);
                            intent.putExtra("order_id", order.getOrderId());
                            intent.putExtra("productLists", (Serializable) Collections.singletonList(productList));
                            context.startActivity(intent);
                        });
                    }
                }
            }
            @Override
            public void onFail() {

            }
        });
    }


    /**
     * cancelOrderId is stored before the request is sent because tip_dialog_success1 reads it when
     * the cancel succeeds.
     */
    private void setOrderCancel(String order_id) {
        cancelOrderId = order_id;
        FormBody formBody = new FormBody.Builder().add("order_id", order_id).build();
        String url = App.URL + App.set_order_cancel;
        LogUtils.i("msg", order_id);
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, callback1);
    }

    /**
     * The index chooses the rules page: 2 from the leave dialog and 3 from the refund dialog.
     */
    private void showRule(int type) {
        Intent intent = new Intent(context, NewRuleActivity.class);
        intent.putExtra("index", type);
        context.startActivity(intent);
    }

    /**
     * Builds an AlertDialog from the tips_dialog layout and keeps it in the dialog field so the
     * button listeners can dismiss it.
     */
    private void showDialog(String title, CharSequence message, String btn_no, String btn_yes, Runnable runnable_no, Runnable runnable_yes) {
        dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        TextView tv_msg = (TextView) view.findViewById(R.id.message);
        TextView btnYes = (TextView) view.findViewById(R.id.btn_yes);
        TextView btnNo = (TextView) view.findViewById(R.id.btn_no);
        // Lets long rule text scroll inside the message view.
        tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Strings shorter than two characters are ignored, so the layout's own text stays, and a
        // one-character title keeps the default. For btn_no, a null or short label hides that
        // button instead.
        if (title != null && title.length() > 1) {
            tv_title.setText(title);
        }

        if (message != null && message.length() > 1) {
            tv_msg.setText(message);
        }

        if (btn_yes != null && btn_yes.length() > 1) {
            btnYes.setText(btn_yes);
        }
        if (btn_no != null && btn_no.length() > 1) {
            btnNo.setText(btn_no);
        } else {
            btnNo.setVisibility(View.GONE);
        }

        // Each button dismisses the dialog before running its optional action. A null Runnable
        // only closes the dialog.
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (runnable_yes != null) runnable_yes.run();
        });

        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            if (runnable_no != null) runnable_no.run();
        });

        dialog.show();
    }

    /**
     * Holds the views of both row layouts. Each bind chooses whether lin1 or lin2 is visible.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvRemain, tvStatus, tvType1, tvTitle1, tvName1, tvSchool1, tvGrade1, tvPrice1, btnCancel1, btnPay1, tvTermTitle1;
        private TextView tvType2, tvTitle2, tvName2, tvSchool2, tvGrade2, tvPrice2, tvTermTitle2, tvChaban,tv_class_status1,tv_class_status2;
        private LinearLayout linDo1, lin1, lin2;
        private ImageView imgContent1, imgContent2;
        private LinearLayout item;
        private TextView btnDetails;

        /**
         * Looks up every view once, when the row is created, so binds only set values.
         */
        ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvRemain = (TextView) view.findViewById(R.id.tv_remain);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvType1 = (TextView) view.findViewById(R.id.tv_type1);
            imgContent1 = (ImageView) view.findViewById(R.id.img_content1);
            tvTitle1 = (TextView) view.findViewById(R.id.tv_title1);
            tvName1 = (TextView) view.findViewById(R.id.tv_name1);
            tvSchool1 = (TextView) view.findViewById(R.id.tv_school1);
            tvGrade1 = (TextView) view.findViewById(R.id.tv_grade1);
            tvPrice1 = (TextView) view.findViewById(R.id.tv_price1);
            linDo1 = (LinearLayout) view.findViewById(R.id.lin_do1);
            btnCancel1 = (TextView) view.findViewById(R.id.btn_cancel1);
            btnPay1 = (TextView) view.findViewById(R.id.btn_pay1);
            lin1 = (LinearLayout) view.findViewById(R.id.lin1);
            tvTermTitle1 = (TextView) view.findViewById(R.id.tv_term_title1);
            tvType2 = (TextView) view.findViewById(R.id.tv_type2);
            imgContent2 = (ImageView) view.findViewById(R.id.img_content2);
            tvTitle2 = (TextView) view.findViewById(R.id.tv_title2);
            tvName2 = (TextView) view.findViewById(R.id.tv_name2);
            tvSchool2 = (TextView) view.findViewById(R.id.tv_school2);
            tvGrade2 = (TextView) view.findViewById(R.id.tv_grade2);
            tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
            lin2 = (LinearLayout) view.findViewById(R.id.lin2);
            tvTermTitle2 = (TextView) view.findViewById(R.id.tv_term_title2);
            item = (LinearLayout) view.findViewById(R.id.item);
            btnDetails = view.findViewById(R.id.btn_details);
            tvChaban = view.findViewById(R.id.tv_chaban);
            tv_class_status1 = view.findViewById(R.id.tv_class_status1);
            tv_class_status2 = view.findViewById(R.id.tv_class_status2);
        }

    }
}
