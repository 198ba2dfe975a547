/*
 * Shows the confirmation screen for a care or meal order and creates the order on the server
 * before payment. initData reads the order type and related extras, and initView fills the product
 * rows, the first student's details and a clickable rules link from them. Tapping the sign button
 * requires the agreement box. showDialog then asks the user to confirm the first student and posts
 * an order form whose fields and URL depend on the type. The shared callback copies the order id,
 * payment flags and cart into fields, then posts a Runnable that opens PayActivity or shows a
 * toast.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.RalreRa.JiaZhang.model.CaledarModel;
import com.RalreRa.JiaZhang.model.Dining;
import com.RalreRa.JiaZhang.model.Noon;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CheckInformationDialog;
import com.RalreRa.JiaZhang.view.Clickable;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * @description 普惠托管、午托、晚托、下午茶、晚托 - 确定订单
 * 创建订单前先判断该用户是否有孩子信息
 */
public class TrusteeshipActivityForSure extends BasicActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.trusteeship_info)
    LinearLayout trusteeshipInfo;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_child_name)
    TextView childName;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.btn_sign)
    Button btnSign;

    private Context context = this;
    /**
     * Filled partly from the launching intent and partly from the order response; msg carries
     * failure text from the callback to tip_dialog_fail.
     */
    private String type, school_sku_id, price, msg, order_id, days_list, platform_url, sku_id, sku_title;
    /**
     * Day count read from the intent extra, defaulting to 0 when absent, and sent as text in the
     * afternoon order form.
     */
    private int total_days;
    private Intent intent;
    private Noon noon;
    private Dining dining;
    private CaledarModel.DataBean.AfternoonBean afternoon;
    /**
     * Created while the activity is constructed on the main thread, so the Runnables posted to it
     * run there, whichever thread the callback arrives on.
     */
    private Handler handler = new Handler();
    private List<ProductList> productLists = new ArrayList<>();
    /**
     * Payment availability flags read from the order response and passed unchanged to PayActivity;
     * fastjson's getIntValue yields 0 for a missing key.
     */
    private int is_ccb, is_alipay, is_wechatpay, is_ccb_ali;
    private String order_title;

    @OnClick({R.id.btn_sign})
    public void onVeiwClicked(View view) {
        // Ignores the tap when isFastClick() returns true, so a double tap cannot open two
        // confirmation dialogs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sign:
                // An unchecked agreement box stops here with a toast, and no request is built.
                if (!btnAgree.isChecked()) {
                    Toast.makeText(context, "勾选同意平台规则方能继续购买", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Kept in a field because initView reads further type-specific extras from it.
        intent = this.getIntent();
        type = intent.getStringExtra("type");
        price = intent.getStringExtra("price");
        platform_url = intent.getStringExtra("platform_url");
        sku_title = intent.getStringExtra("sku_title");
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

    private void initView() {
        // Each branch reads only the extras its type needs and fills row 1, plus row 2 when a meal
        // goes with the care item; a type matching no branch leaves the rows as laid out.
        if (App.sku_afternoon.equals(type)) {
            total_days = intent.getIntExtra("total_days", 0);
            days_list = intent.getStringExtra("days_list");
            afternoon = (CaledarModel.DataBean.AfternoonBean) intent.getSerializableExtra("afternoon");
            // For this type, school_sku_id and sku_id come from the afternoon object rather than
            // from separate extras, and both go into the afternoon order form.
            if (afternoon != null) {
                school_sku_id = afternoon.getSchool_sku_id();
                sku_id = afternoon.getSku_id();
            }
            imgType.setImageResource(R.mipmap.puhuiwantuo_a);
            tvType.setText("普惠晚托");
            lin2.setVisibility(View.GONE);
            img1.setImageResource(R.mipmap.wantuo_pic);
            tvName1.setText(afternoon.getSku_name());
            tvPrice1.setText("¥" + price);
            tvNumber1.setVisibility(View.VISIBLE);
            tvNumber1.setText("¥" + afternoon.getSku_price() + " x " + total_days);
            tvNumber1.setVisibility(View.GONE);
        } else if (App.sku_noon.equals(type)) {
            noon = (Noon) intent.getSerializableExtra("noon");
            school_sku_id = intent.getStringExtra("school_sku_id");
            imgType.setImageResource(R.mipmap.puhuiwutuo_a);
            tvType.setText("普惠午托");
            lin2.setVisibility(View.GONE);
            img1.setImageResource(R.mipmap.wutuo_pic);
            tvName1.setText(noon.getSku_name());
            // The total is formatted to two decimals, so a total of 12.5 shows as ¥12.50.
            tvPrice1.setText(String.format("¥%.2f", Float.valueOf(noon.getSku_total())));
        } else if (App.sku_noon_meal.equals(type)) {
            dining = (Dining) intent.getSerializableExtra("dining");
            noon = (Noon) intent.getSerializableExtra("noon");
            school_sku_id = intent.getStringExtra("school_sku_id");
            imgType.setImageResource(R.mipmap.puhuiwutuo_a);
            tvType.setText("普惠午托+营养餐");
            lin2.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.wutuo_pic);
            tvName1.setText(noon.getSku_name());
            tvPrice1.setText(String.format("¥%.2f", Float.valueOf(noon.getSku_total())));
            img2.setImageResource(R.mipmap.yingyangcan_pic);
            tvName2.setText(dining.getSku_name());
            tvPrice2.setText(String.format("¥%.2f", Float.valueOf(dining.getSku_total())));
        } else if (App.sku_night_dinner.equals(type)) {
            total_days = intent.getIntExtra("total_days", 0);
            days_list = intent.getStringExtra("days_list");
            dining = (Dining) intent.getSerializableExtra("dining");
            afternoon = (CaledarModel.DataBean.AfternoonBean) intent.getSerializableExtra("afternoon");
            if (afternoon != null) {
                school_sku_id = afternoon.getSchool_sku_id();
                sku_id = afternoon.getSku_id();
            }
            school_sku_id = intent.getStringExtra("school_sku_id");
            imgType.setImageResource(R.mipmap.puhuiwutuo_a);
            tvType.setText("普惠晚托+营养餐");
            lin2.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.wantuo_pic);
            tvName1.setText(afternoon.getSku_name());
            tvPrice1.setText(String.format("¥%.2f", afternoon.getSku_total()));
            tvNumber1.setVisibility(View.VISIBLE);
            // Shows the unit price times the days; for example, a price of 15 with total_days 20
            // reads ¥15 x 20.
            tvNumber1.setText("¥" + afternoon.getSku_price() + " x " + total_days);
            img2.setImageResource(R.mipmap.yingyangcan_pic);
            tvName2.setText(dining.getSku_name());
            tvPrice2.setText(String.format("¥%.2f", Float.valueOf(dining.getSku_total())));
            tvNumber2.setVisibility(View.VISIBLE);
            tvNumber2.setText("¥" + dining.getSku_price() + " x " + total_days);
        } else if (App.sku_meal.equals(type) || App.sku_breakfast.equals(type) || App.sku_tea_time.equals(type) || App.sku_dinner.equals(type)) {
            dining = (Dining) intent.getSerializableExtra("dining");
            school_sku_id = intent.getStringExtra("school_sku_id");
            imgType.setImageResource(R.mipmap.puhuiwutuo_a);
            // Picks the label from the four types the branch condition allows, so one of the first
            // four labels always matches here.
            tvType.setText(App.sku_meal.equals(type) ? "午餐" : App.sku_breakfast.equals(type) ? "早餐" : App.sku_tea_time.equals(type) ? "下午茶" : App.sku_dinner.equals(type) ? "晚餐" : "");
            lin2.setVisibility(View.GONE);
            img1.setImageResource(R.mipmap.yingyangcan_pic);
            tvName1.setText(dining.getSku_name());
            tvPrice1.setText(String.format("¥%.2f", Float.valueOf(dining.getSku_total())));
        }

        // Only the first student in the user's list is shown; a null or empty list leaves these
        // fields as laid out.
        if (App.user.getStudents() != null && App.user.getStudents().size() > 0) {
            Student student = App.user.getStudents().get(0);
            tvGrade.setText(student.getGrade_name());
            tvClass.setText(student.getClass_name());
            tvSchool.setText(student.getSchool_name());
            childName.setText(student.getName());
        }
        SpannableString spannableString = new SpannableString("我已阅读并同意按照智慧托管\n平台规则参加校内课后服务");
        // The newline is index 13, so offsets 14 to 18 cover the four characters 平台规则 and make
        // only those tappable.
        spannableString.setSpan(new Clickable(view -> jumpUrl()), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // The Clickable span receives taps only because LinkMovementMethod is set.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The sku_title extra replaces whichever type label the branch above set.
        tvType.setText(sku_title);
    }

    private void jumpUrl() {
        Intent jumpUrl = new Intent(context, NewRuleActivity.class);
        jumpUrl.putExtra("platform_url", platform_url);
        startActivity(jumpUrl);
    }

    private void showDialog() {
        // Uses the same first-student rule as initView; with no student, no order request is sent
        // and an AddChildDialog is constructed instead.
        if (App.user.getStudents() != null && App.user.getStudents().size() > 0) {
            Student student = App.user.getStudents().get(0);
            CheckInformationDialog checkInformationDialog = new CheckInformationDialog(context).setTitle("孩子信息");
            // Empties the rows before the four student rows are added, and the chained call then
            // shows the dialog.
            checkInformationDialog.cleanInformation();
            checkInformationDialog.addInformation("所在学校", student.getSchool_name(), false).addInformation("所在年级", student.getGrade_name(), false).addInformation("所在班级", student.getClass_name(), false).addInformation("学生姓名", student.getName(), false).show();
            checkInformationDialog.getButton().setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request goes out only from this confirm button, after the dialog is
                    // dismissed.
                    checkInformationDialog.Dismiss();
                    FormBody formBody;
                    String url;
                    // Afternoon and night-dinner orders post version, school_sku_id, total_days,
                    // sku_id and days_list to post_afternoon_buy; all other types post only
                    // school_sku_id and the type as sku_type to new_buy_noon_trusteeship.
                    if (App.sku_afternoon.equals(type) || App.sku_night_dinner.equals(type)) {
                        // String concatenation turns total_days into text, so 20 becomes "20", and
                        // turns a null days_list into the text null.
                        formBody = new FormBody.Builder().add("version", "100").add("school_sku_id", school_sku_id).add("total_days", "" + total_days).add("sku_id", sku_id).add("days_list", "" + days_list).build();
                        url = App.URL + App.post_afternoon_buy;
                        LogUtils.i("msg", url);
                    } else {
                        formBody = new FormBody.Builder().add("school_sku_id", school_sku_id).add("sku_type", type).build();
                        url = App.URL + App.new_buy_noon_trusteeship;
                        LogUtils.i("msg", url);
                    }
                    // Sends the user's token with the form; the shared callback field handles the
                    // reply.
                    OkHttp.postRequest(url, App.user.getToken(), formBody, callback);
                }
            }));
        } else {
            new AddChildDialog(context, "", "暂无孩子信息，请先添加孩子", "取消", "去添加");
        }
    }

    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Success needs code 200 and a data string longer than one character; anything else
            // shows the server's msg through tip_dialog_fail.
            if (getCode() == 200 && getData() != null && getData().length() > 1) {
                // Every response field is stored in the activity before a Runnable is posted,
                // because the Runnables read those fields when they run.
                String cart_list = getDataJSONObject().getString("cart_list");
                order_id = getDataJSONObject().getString("order_id");
                sku_title = getDataJSONObject().getString("sku_title");

                is_ccb = getDataJSONObject().getIntValue("is_ccb");
                is_alipay = getDataJSONObject().getIntValue("is_alipay");
                is_wechatpay = getDataJSONObject().getIntValue("is_wechatpay");
                is_ccb_ali = getDataJSONObject().getIntValue("is_ccb_ali");
                order_title = getDataJSONObject().getString("order_title");

                // A null or empty cart_list posts tip_dialog_empty instead of opening payment.
                if (cart_list != null && cart_list.length() >= 1) {
                    // Clearing first keeps a second submission from appending to the previous
                    // cart.
                    productLists.clear();
                    productLists.addAll(JSON.parseArray(cart_list, ProductList.class));
                    handler.post(tip_dialog_success);
                } else {
                    handler.post(tip_dialog_empty);
                }
            } else {
                // msg is written before posting so that tip_dialog_fail reads the server's text
                // when it runs.
                TrusteeshipActivityForSure.this.msg = getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            // A network failure reuses the same failure Runnable with a fixed message.
            TrusteeshipActivityForSure.this.msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            showToast(msg);
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // Hands over the type, order id, title, cart and the four payment flags; productLists
            // can be passed as Serializable because it is an ArrayList.
            Intent buy_noon = new Intent(context, PayActivity.class);
            buy_noon.putExtra("type", type);
            buy_noon.putExtra("order_id", order_id);
            buy_noon.putExtra("sku_title", sku_title);
            buy_noon.putExtra("productLists", (Serializable) productLists);
            buy_noon.putExtra("is_ccb",is_ccb);
            buy_noon.putExtra("is_alipay",is_alipay);
            buy_noon.putExtra("is_wechatpay",is_wechatpay);
            buy_noon.putExtra("is_ccb_ali",is_ccb_ali);
            buy_noon.putExtra("order_title",order_title);

            startActivity(buy_noon);
        }
    };
    private Runnable tip_dialog_empty = new Runnable() {
        @Override
        public void run() {
            showToast("返回的商品列表为空");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_for_sure;
    }
}
