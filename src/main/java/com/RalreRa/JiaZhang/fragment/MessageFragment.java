package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.message.CheckMessage;
import com.RalreRa.JiaZhang.activity.message.HotActivityMessage;
import com.RalreRa.JiaZhang.activity.message.RemarkMessage;
import com.RalreRa.JiaZhang.activity.message.SystemMessage;
import com.RalreRa.JiaZhang.model.UpdateMessageTabNumber;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSONArray;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.pot1)
    ImageView pot1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.pot2)
    ImageView pot2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.pot3)
    ImageView pot3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.pot4)
    ImageView pot4;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.rl_message1)
    RelativeLayout rlMessage1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.rl_message2)
    RelativeLayout rlMessage2;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.rl_message3)
    RelativeLayout rlMessage3;
    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    @BindView(R.id.rl_message4)
    RelativeLayout rlMessage4;

    private Context context;
    private View contentView;
    private Unbinder unbinder;
    private boolean showDialog = false;
    private Handler handler = new Handler();

    private QBadgeView kaoqinBadgeView, dianpingBadgeView, xitongBadgeView;
    private int kaoqinCount=0, dianpingCount=0,xitongCount=0;
    private String data;
    @OnClick({R.id.rl_message1, R.id.rl_message2, R.id.rl_message3, R.id.rl_message4})
    public void onVeiwClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_message1:
                if (kaoqinCount>0)
                    postMessagesRead("attandance");
                context.startActivity(new Intent(context, CheckMessage.class));
                break;
            case R.id.rl_message2:
                if (dianpingCount>0)
                    postMessagesRead("comment");
                context.startActivity(new Intent(context, RemarkMessage.class));
                break;
            case R.id.rl_message3:
                context.startActivity(new Intent(context, HotActivityMessage.class));
                break;
            case R.id.rl_message4:
                if (xitongCount>0)
                    postMessagesRead("system");
                context.startActivity(new Intent(context, SystemMessage.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        showDialog = false;
        if (contentView == null)
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, contentView);
        kaoqinBadgeView = new QBadgeView(context);
        kaoqinBadgeView.bindTarget(pot1);
        kaoqinBadgeView.setBadgeGravity(Gravity.CENTER);
        dianpingBadgeView = new QBadgeView(context);
        dianpingBadgeView.bindTarget(pot2);
        dianpingBadgeView.setBadgeGravity(Gravity.CENTER);
        xitongBadgeView = new QBadgeView(context);
        xitongBadgeView.bindTarget(pot4);
        xitongBadgeView.setBadgeGravity(Gravity.CENTER);
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        getData();
        LogUtils.i("MessageFragment onResume","getData");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
            LogUtils.i("MessageFragment onHiddenChanged", "getData");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void getData() {
        final String url = App.URL + App.get_message_count_new;
        LogUtils.i("MessageFragment",url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200&&getData()!=null) {
                    data = getDataJSONObject().getString("count");
                    LogUtils.i("MessageFragment get_message_count",data);
                    handler.post(update);
                } else
                    handler.post(failure);
            }

            @Override
            public void onFail() {
                handler.post(failure);
            }
        });
    }

    //更新UI
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            Object[] counts = JSONArray.parseArray(data).toArray();
            if (counts != null && counts.length >= 3) {
                if (pot1 != null) {
                    kaoqinCount = Math.max(Integer.parseInt(counts[0].toString()), 0);
                    kaoqinBadgeView.setBadgeNumber(kaoqinCount);
                    dianpingCount = Math.max(Integer.parseInt(counts[1].toString()), 0);
                    dianpingBadgeView.setBadgeNumber(dianpingCount);
                    xitongCount = Math.max(Integer.parseInt(counts[2].toString()), 0);
                    xitongBadgeView.setBadgeNumber(xitongCount);
                }
            }
            EventBus.getDefault().post(new UpdateMessageTabNumber(kaoqinCount+dianpingCount+xitongCount));
        }
    };

    private Runnable empty = new Runnable() {
        @Override
        public void run() {

        }
    };

    //获取数据失败
    private Runnable failure = new Runnable() {
        @Override
        public void run() {

        }
    };

    private void postMessagesRead(final String type) {
        String url = App.URL + App.get_message_read+"?type="+type;
        LogUtils.i("msg",url);
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (type.equals("attandance")){
                    kaoqinCount=0;
                    kaoqinBadgeView.setBadgeNumber(kaoqinCount);
                }else if (type.equals("comment")){
                    dianpingCount=0;
                    dianpingBadgeView.setBadgeNumber(dianpingCount);
                }else if (type.equals("system")){
                    xitongCount=0;
                    xitongBadgeView.setBadgeNumber(xitongCount);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }


}
