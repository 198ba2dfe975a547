/*
 * Shows an order-confirmation screen for one course. Once the user has ticked agreement to the
 * platform rules and confirmed the child's details, it posts a purchase request and opens the
 * payment screen. initData reads the course fields and the rules link from the launching intent,
 * and initView fills the views from them. The sign button leads to showDialog, whose confirm
 * button sends class_id with the user's token through OkHttp. The shared callback parses the reply
 * into the order fields and productLists, then posts one of three Runnables to handler: start
 * PayActivity, show an empty-list toast, or show the message held in msg.
 */
package com.RalreRa.JiaZhang.activity.trusteeshipPerson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.mine.NewRuleActivity;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CheckInformationDialog;
import com.RalreRa.JiaZhang.view.Clickable;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The bound views come from the layout returned by getLayoutId. The later fields hold intent
 * values and the order reply; the callback writes them and the Runnables read them afterwards.
 */
public class TrusteeshipPersonActivityForSure extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.trusteeship_info)
    LinearLayout trusteeshipInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_child_name)
    TextView childName;
    @BindView(R.id.tv_hints)
    TextView tvHints;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    private Context context = this;
    private Intent intent;
    /**
     * Created while the activity is constructed, so posts run on that thread's looper. The network
     * callback does no UI work itself and sends it all through here.
     */
    private Handler handler = new Handler();
    private String class_id;
    private String platform_url;
    private String name, price, url, remark;
    /**
     * Each successful reply refills this list with clear then addAll. It is passed to PayActivity
     * as a Serializable, which works because the list is an ArrayList.
     */
    private List<ProductList> productLists = new ArrayList<>();
    private String order_id;
    private int is_ccb;//判断是否开启建行
    private int is_alipay;//判断是否开启支付宝原生
    private int is_wechatpay;//判断是否开启微信原生
    private int is_ccb_ali;//判断是否开启建行支付宝原生支付
    private String order_title;

    @OnClick({R.id.tv_content, R.id.btn_sign})
    public void onViewClicked(View view) {
        // Returns without acting when isFastClick() reports a repeat tap. This is in addition to
        // the DebouncingOnClickListener that the binding class installs.
        if(isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_content:
                // Tapping the agreement text flips the checkbox, so the whole text works as its
                // label; the rules span inside the text also opens NewRuleActivity.
                btnAgree.toggle();
                break;
            case R.id.btn_sign:
                // Purchase is blocked until the agreement box is checked, and the toast asks the
                // user to tick it.
                if (!btnAgree.isChecked()) {
                    Toast.makeText(context, "勾选同意平台规则方能继续购买", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_for_sure;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Each extra is null if the caller did not set it. class_id is later sent as the only form
        // field of the purchase request.
        class_id = intent.getStringExtra("class_id");
        name = intent.getStringExtra("name");
        price = intent.getStringExtra("price");
        url = intent.getStringExtra("url");
        remark = intent.getStringExtra("remarks");
        platform_url = intent.getStringExtra("platform_url");
        tvHints.setVisibility(View.VISIBLE);
        // The remarks text is always shown in the hint view; a null remark shows as empty text.
        tvHints.setText(remark);

        initView();

        setTitle("确认订单");
        back();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    /**
     * Fills only the first product row and hides the second, since a single course is bought.
     * Glide loads the course image from url, shows a fixed image while loading or on error, and
     * caches the decoded resource on disk.
     */
    private void initView() {
        imgType.setImageResource(R.mipmap.gexinghuakecheng_icon);
        tvType.setText("个性化课程");
        lin2.setVisibility(View.GONE);

        img1.setImageResource(R.mipmap.wantuo_pic);
        tvName1.setText(name);
        tvPrice1.setText(price);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.yingyangcanzhaunyong)
                        .error(R.mipmap.yingyangcanzhaunyong)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop())
                .into(img1);

        // Only the first child in the user's list is shown. With no children, these labels keep
        // whatever the layout gives them.
        if (App.user.getStudents() != null && App.user.getStudents().size() > 0) {
            Student student = App.user.getStudents().get(0);
            tvGrade.setText(student.getGrade_name());
            tvClass.setText(student.getClass_name());
            tvSchool.setText(student.getSchool_name());
            childName.setText(student.getName());
        }

        // Offsets 14 to 18 (end exclusive) are the four characters 平台规则 just after the line break,
        // so only the rules phrase is clickable. Changing the text means recounting these offsets.
        // LinkMovementMethod is what lets the span receive taps.
        SpannableString ss = new SpannableString("我已阅读并同意按照智慧托管\n平台规则参加校内课后服务");
        ss.setSpan(new Clickable(view -> jumpUrl()), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void jumpUrl() {
        Intent intent = new Intent(context, NewRuleActivity.class);
        intent.putExtra("platform_url", platform_url);
        startActivity(intent);
    }

    /**
     * Asks the user to confirm the first child's school, grade, class and name before buying. When
     * the user has no child, it constructs an AddChildDialog that prompts them to add one instead.
     */
    private void showDialog() {
        if (App.user.getStudents() != null && App.user.getStudents().size() > 0) {
            Student student = App.user.getStudents().get(0);
            CheckInformationDialog dialog = new CheckInformationDialog(context).setTitle("孩子信息");
            // Clears the rows before adding the four, so the dialog lists only this child.
            dialog.cleanInformation();
            dialog.addInformation("所在学校", student.getSchool_name(), false)
                    .addInformation("所在年级", student.getGrade_name(), false)
                    .addInformation("所在班级", student.getClass_name(), false)
                    .addInformation("学生姓名", student.getName(), false)
                    .show();
            // The confirm button closes the dialog and posts class_id to App.URL plus
            // App.buy_course with the user's token; the reply is handled by callback.
            dialog.getButton().setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                dialog.Dismiss();
                FormBody body = new FormBody.Builder()
                        .add("class_id", class_id)
                        .build();
                String url = com.RalreRa.JiaZhang.App.URL + App.buy_course;
                LogUtils.i("msg", class_id);
                LogUtils.i("msg", url);
                //利用回调接口
                OkHttp.postRequest(url, App.user.getToken(), body, callback);
            }));
        } else {
            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");

        }
    }

    /**
     * Writes all the order fields before posting tip_dialog_success, so that Runnable always reads
     * values from this reply.
     */
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // A reply counts as an order only with code 200 and data longer than one character;
            // otherwise the server message is shown. Example: code 200 with a two-item cart_list
            // fills productLists with two entries and opens payment, while an absent or empty
            // cart_list shows the empty-list toast.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                String cart_list = getDataJSONObject().getString("cart_list");
                order_id = getDataJSONObject().getString("order_id");
                // getIntValue yields 0 for a missing key, so an absent payment switch reaches
                // PayActivity as 0.
                is_ccb = getDataJSONObject().getIntValue("is_ccb");
                is_alipay = getDataJSONObject().getIntValue("is_alipay");
                is_wechatpay = getDataJSONObject().getIntValue("is_wechatpay");
                is_ccb_ali = getDataJSONObject().getIntValue("is_ccb_ali");
                order_title = getDataJSONObject().getString("order_title");
                if (cart_list != null && cart_list.length() >= 1) {
                    List<ProductList> productLists1 = JSON.parseArray(cart_list, ProductList.class);
                    // Clearing first keeps a repeated purchase from stacking items left over from
                    // an earlier reply.
                    productLists.clear();
                    productLists.addAll(productLists1);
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
            // On a network failure, sets a fixed message and reuses the failure Runnable.
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };


    /**
     * The callback writes this just before posting tip_dialog_fail, which shows it as a toast.
     */
    String msg;
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            showToast(msg);
        }
    };

    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // Passes the order id, items, title and the four payment flags, with App.sku_person as
            // the type.
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("type", App.sku_person);
            intent.putExtra("order_id", order_id);
            intent.putExtra("productLists", (Serializable) productLists);
            intent.putExtra("order_title", order_title);
            intent.putExtra("is_ccb", is_ccb);
            intent.putExtra("is_alipay", is_alipay);
            intent.putExtra("is_wechatpay", is_wechatpay);//判断是否开启微信原生
            intent.putExtra("is_ccb_ali", is_ccb_ali);//判断是否开启建行支付宝原生支付
            startActivity(intent);
        }
    };

    private Runnable tip_dialog_empty = () -> showToast("返回的商品列表为空");
}
