/*
 * Shows the user's orders as four tabs and lets them share an item to WeChat. initData reads the
 * starting tab from the intent and calls updateView, which recolors the tab underlines and labels
 * and asks selectFragment to show one AllOrderFragment per tab inside a single container, creating
 * each fragment the first time its tab is shown. Sharing is event driven: a WXShareModel posted on
 * EventBus is stored in shareModel and opens the share panel. Picking friend or timeline checks
 * that WeChat is installed, loads the thumbnail on a background thread, then sends a web page
 * request through the api handle created just before. The EventBus registration made in initData
 * is released in onDestroy.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.activity.MainActivity;
import com.RalreRa.JiaZhang.fragment.AllOrderFragment;
import com.RalreRa.JiaZhang.model.WXShareModel;
import com.RalreRa.JiaZhang.utils.WXUtil;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BasicActivity {
    //返回
    @BindView(R.id.back)
    RelativeLayout back;
    //标题
    @BindView(R.id.title)
    TextView title;

    //头像
    @BindView(R.id.head)
    CircleImageView head;
    //昵称
    @BindView(R.id.tv_name)
    TextView tvName;

    //下拉框
    @BindView(R.id.pull)
    ImageView pull;
    //选择框
    @BindView(R.id.lin_check_child)
    LinearLayout linCheckChild;

    //第1个选择框文字
    @BindView(R.id.tv1)
    TextView tv1;
    //第1个选择框横线
    @BindView(R.id.v1)
    View v1;
    //第1个选择框
    @BindView(R.id.lin1)
    LinearLayout lin1;

    //第2个选择框文字
    @BindView(R.id.tv2)
    TextView tv2;
    //第2个选择框横线
    @BindView(R.id.v2)
    View v2;
    //第2个选择框
    @BindView(R.id.lin2)
    LinearLayout lin2;

    //第3个选择框文字
    @BindView(R.id.tv3)
    TextView tv3;
    //第3个选择框横线
    @BindView(R.id.v3)
    View v3;
    //第3个选择框
    @BindView(R.id.lin3)
    LinearLayout lin3;

    //第4个选择框文字
    @BindView(R.id.tv4)
    TextView tv4;
    //第4个选择框横线
    @BindView(R.id.v4)
    View v4;
    //第4个选择框
    @BindView(R.id.lin4)
    LinearLayout lin4;

    //fragment容器
    @BindView(R.id.trusteeship_fragment)
    FrameLayout trusteeshipFragment;

    //内容部分
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    /**
     * Share panel holding the friend, timeline and cancel options; Event makes it visible, and
     * every choice or a tap on share_bg hides it again.
     */
    @BindView(R.id.rl_wechat_share)
    RelativeLayout rl_wechat_share;

    //微信好友
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;


    //朋友圈
    @BindView(R.id.ll_pyq)
    LinearLayout ll_pyq;

    //取消
    @BindView(R.id.tv_share_cancel)
    TextView tv_share_cancel;

    /**
     * Backdrop behind the share panel; tapping it dismisses the panel the same way the cancel text
     * does.
     */
    @BindView(R.id.share_bg)
    View share_bg;
    /**
     * Last share payload received through Event; getBitmapImage reads its image, URL, title and
     * description when the user picks a target.
     */
    private WXShareModel shareModel;

    //订单类型
    private final int [] types ={0,2,4,1};
    //fragment的管理者
    private FragmentManager fragmentManager;

    //各个订单类型的fragment
    private AllOrderFragment[] fragments= new AllOrderFragment[4];
    //当前的fragment
    private int curIndex=0;

    /**
     * WeChat handle assigned in shareWeChat and read later in onPostExecute to send the request,
     * so a send always follows a shareWeChat call.
     */
    private IWXAPI api;

    private boolean showDialog=true;

    private String msg;

    private Handler handler =new Handler();

    //上下文
    private Context context =this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Single handler for every bound click: the four tabs map to indexes 0 to 3 for updateView,
     * the two share targets pass the WeChat scene constant, and both the backdrop and cancel only
     * hide the panel.
     */
    @OnClick({R.id.back, R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.ll_wechat, R.id.ll_pyq, R.id.share_bg, R.id.tv_share_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.lin1:
                updateView(0);
                break;
            case R.id.lin2:
                updateView(1);
                break;
            case R.id.lin3:
                updateView(2);
                break;
            case R.id.lin4:
                updateView(3);
                break;
            case R.id.ll_wechat:
                shareWeChat(SendMessageToWX.Req.WXSceneSession); //微信好友
                break;
            case R.id.ll_pyq:
                shareWeChat(SendMessageToWX.Req.WXSceneTimeline); //朋友圈
                break;
            case R.id.share_bg:
            case R.id.tv_share_cancel:
                rl_wechat_share.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        // Plays the enter animation; finish plays the reverse pair on exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        setTitle("我的订单");

        //把fragment的管理交给当前的activity
        fragmentManager = getSupportFragmentManager();

        // Starting tab from the caller, 0 when absent; a value outside 0 to 3 leaves every tab
        // unhighlighted and shows no fragment, since updateView has no default case.
        curIndex = getIntent().getIntExtra("SelectIndex",0);

        // Must run after fragmentManager is set, because selectFragment opens a transaction on it.
        updateView(curIndex);
        // From here on, posted share models reach Event on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
        // Unregisters only when registered, so Event stops receiving shares once the activity is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent(this,MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back to the front and removes
        // the activities above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    /**
     * 选择fragment
     */
    private void selectFragment(int index) {
        // All hiding, adding and showing for one tab switch go into this transaction, so the
        // container changes in a single commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //隐藏当前的fragment
        hideFragment(ft);

        // Each tab's fragment is created once and afterwards only hidden and shown, so it keeps
        // its state between switches.
        if (fragments[index] == null) {
            //传type
            AllOrderFragment orderFragment = new AllOrderFragment();

            // The tab index picks the order type from types: tab 0 gets 0, tab 1 gets 2, tab 2
            // gets 4, tab 3 gets 1.
            orderFragment.setOrderType(types[index]);

            // The tag "order" plus the index lets hideFragment find this fragment again after the
            // activity is recreated with an empty array.
            ft.add(R.id.trusteeship_fragment, orderFragment, "order" + index);
            fragments[index] = orderFragment;
        }

        //显示当前的fragment
        ft.show(fragments[index]);
        // Allows the commit even after the state has been saved, where a plain commit would throw;
        // the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        //把当前的索引更新为选择的索引
        curIndex = index;
    }

    /**
     * 隐藏已有的fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        for (int i = 0; i < fragments.length; i++) {
            // When the array slot is empty but the FragmentManager already holds a fragment tagged
            // for that index, that fragment is adopted and given its type again, so a restored
            // activity does not add a second copy over it.
            if (fragments[i] == null && (fragments[i] = (AllOrderFragment) fragmentManager.findFragmentByTag("order" + i)) != null) {
                fragments[i].setOrderType(types[i]);
            }
            //如果fragment已经创建，就隐藏
            if (fragments[i] != null) {
                // Every existing fragment is hidden, including the one about to be shown;
                // selectFragment shows it again in the same transaction.
                ft.hide(fragments[i]);
            }
        }
    }

    /**
     * Resets all four tabs to the unselected underline and text color, then switches the fragment
     * and paints only the chosen tab; for example, index 2 shows the third fragment, with type 4,
     * and highlights v3 and tv3.
     */
    private void updateView(int index){
        v1.setBackgroundResource(R.color.colorWhite);
        v2.setBackgroundResource(R.color.colorWhite);
        v3.setBackgroundResource(R.color.colorWhite);
        v4.setBackgroundResource(R.color.colorWhite);

        tv1.setTextColor(Color.parseColor("#FF8C9198"));
        tv2.setTextColor(Color.parseColor("#FF8C9198"));
        tv3.setTextColor(Color.parseColor("#FF8C9198"));
        tv4.setTextColor(Color.parseColor("#FF8C9198"));

        switch (index){
            case 0:
                selectFragment(0);

                v1.setBackgroundResource(R.color.colorTextBlue);
                tv1.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 1:
                selectFragment(1);

                v2.setBackgroundResource(R.color.colorTextBlue);
                tv2.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 2:
                selectFragment(2);

                v3.setBackgroundResource(R.color.colorTextBlue);
                tv3.setTextColor(Color.parseColor("#FF254CB5"));
                break;
            case 3:
                selectFragment(3);

                v4.setBackgroundResource(R.color.colorTextBlue);
                tv4.setTextColor(Color.parseColor("#FF254CB5"));
                break;
        }
    }

    private void shareWeChat(int i) {
        // The panel closes before the install check, so it also closes when WeChat is missing.
        rl_wechat_share.setVisibility(View.GONE);
        // A new handle is created for every share and kept in api for the callback in
        // getBitmapImage.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        boolean flag = api.isWXAppInstalled();
        if (flag) {
            getBitmapImage(i);
        } else {
            showToast("请先安装微信！");
            return;
        }
    }



    /**
     * Fetches the share image at 100 by 100 pixels off the main thread, then on the main thread
     * builds a web page message and sends it to scene i.
     */
    public void getBitmapImage(final int i) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {

                    // get blocks until Glide finishes, which is allowed here because
                    // doInBackground runs on a worker thread; on either exception the method falls
                    // through to return null.
                    return Glide.with(context)//上下文
                            .asBitmap()//转换为Bitmap的类型
                            .load(shareModel.getShare_img())//加载地址
                            .submit(100, 100).get();//设置图片的宽和高
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // 初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();

                // The link is the App.URL prefix joined with the model's share URL.
                webpage.webpageUrl = App.URL+shareModel.getShare_url();
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                // Thumbnail bytes come from the bitmap loaded in doInBackground.
                msg.thumbData = WXUtil.bmpToByteArray(result, true);
                msg.title = shareModel.getShare_title();
                msg.description = shareModel.getShare_desc();


                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // The scene is the constant passed from onViewClicked, which picks either a chat
                // with a friend or the timeline.
                req.scene = i;

                // 调用api接口发送数据到微信
                api.sendReq(req);
            }
        }.execute();
    }
    /**
     * Runs on the main thread because it changes view visibility; a newer post replaces the stored
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXShareModel shareModel) {
        this.shareModel = shareModel;
        rl_wechat_share.setVisibility(View.VISIBLE);
    }
}
