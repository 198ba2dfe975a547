/*
 * Shows the parent's "mine" page: avatar and name, app version, cache size, and rows that each
 * open another screen or dialog. onCreateView inflates the layout once and keeps it in contentView
 * for later calls, binds the annotated fields, and fills in the version and cache labels. onResume
 * refreshes the avatar and name from App.user, and onDestroyView unbinds. Every bound click goes
 * to onVeiwClicked, which drops fast repeats and switches on the view id. context is only set in
 * onCreateView, so the click handlers and getVersionName rely on that method having run first.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.AboutUsActivity;
import com.RalreRa.JiaZhang.activity.mine.AddFamilyNumberActivity;
import com.RalreRa.JiaZhang.activity.mine.FeedBackActivity;
import com.RalreRa.JiaZhang.activity.mine.MyChildActivity;
import com.RalreRa.JiaZhang.activity.mine.MyInfoActivity;
import com.RalreRa.JiaZhang.activity.mine.NewLeaveCenterActivity;
import com.RalreRa.JiaZhang.activity.mine.NewRuleActivity;
import com.RalreRa.JiaZhang.activity.myOrder.MyOrderActivity;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.CacheUtil;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.view.AddChildDialog;
import com.RalreRa.JiaZhang.view.CircleImageView;
import com.RalreRa.JiaZhang.view.ExistDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_head)
    LinearLayout linHead;

    @BindView(R.id.lin_leave)
    LinearLayout linLeave;
    @BindView(R.id.lin_myChild)
    LinearLayout linMyChild;
    @BindView(R.id.lin_myOrder)
    LinearLayout linMyOrder;

    @BindView(R.id.rl_family_number)
    RelativeLayout rlFamilyNumber;
    @BindView(R.id.rl_yanxue_discount)
    RelativeLayout rlYanxueDiscount;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    /**
     * Holds the version label; its id is tv_number4 even though the field is named for the
     * version.
     */
    @BindView(R.id.tv_number4)
    TextView tvVersion;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    /**
     * Holds the cache-size label, bound to id tv_number5.
     */
    @BindView(R.id.tv_number5)
    TextView tvClean;

    /**
     * Set from getContext() in onCreateView; it stays null until then and can be null if the
     * fragment is not attached.
     */
    private Context context;
    /**
     * Kept across view recreations, so the layout is inflated only on the first onCreateView and
     * reused afterwards.
     */
    private View contentView;
    private Unbinder unbinder;
    private boolean showDialog = false;
    /**
     * Replaced with App.user's list each time the leave row is clicked.
     */
    private List<Student> students=new ArrayList<>();

    @OnClick({R.id.btn_exit, R.id.lin_head, R.id.lin_leave, R.id.lin_myChild, R.id.lin_myOrder,
              R.id.rl_about, R.id.rl_call, R.id.rl_clean, R.id.rl_family_number, R.id.rl_feedback,
              R.id.rl_yanxue_discount})
    public void onVeiwClicked (View view) {
        // Returns early when isFastClick reports a repeat, so a double tap does not open a screen
        // twice.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.lin_head:
                Intent info = new Intent(context, MyInfoActivity.class);
                context.startActivity(info);
                break;
            case R.id.btn_exit:
                ExistDialog detailDialog = new ExistDialog(context,"","","","");
                break;
            case R.id.lin_leave:
                // Re-reads the children from the logged-in user at click time, so the check
                // reflects children added since the page was shown.
                students = App.user.getStudents();
                // The leave center opens only with at least one child; a null or empty list shows
                // a dialog saying there is no child information yet, with cancel and "go add"
                // buttons.
                if (students != null && students.size() > 0) {
                    Intent intent = new Intent(context, NewLeaveCenterActivity.class);
                    context.startActivity(intent);
                }else {
                    AddChildDialog dialogs = new AddChildDialog(context,"","暂无孩子信息，请先添加孩子","取消","去添加");
                }
                break;
            case R.id.lin_myChild:
                Intent children = new Intent(context, MyChildActivity.class);
                context.startActivity(children);
                break;
            case R.id.lin_myOrder:
                // Starts the activity through the fragment rather than through context as the
                // other cases do.
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.rl_about:
                Intent about = new Intent(context, AboutUsActivity.class);
                context.startActivity(about);
                break;
            case R.id.rl_call:
                Intent call = new Intent(context, NewRuleActivity.class);
                context.startActivity(call);
                break;
            case R.id.rl_clean:
                // context is null if onCreateView has not set it, and then the cache row does
                // nothing.
                if(context!=null){
                    try {
                        CacheUtil.clearAllCache(context);
                        // After clearing, the external cache folder size in bytes is only logged;
                        // the label text itself comes from getTotalCacheSize.
                        long i = CacheUtil.getFolderSize(context.getExternalCacheDir());
                        LogUtils.i("msg",i+"");
                        String size= CacheUtil.getFormatSize(i);
                        tvClean.setText(CacheUtil.getTotalCacheSize(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_family_number:
                Intent AddFamilyNumberActivity = new Intent(context, AddFamilyNumberActivity.class);
                context.startActivity(AddFamilyNumberActivity);
                break;
            case R.id.rl_feedback:
                Intent FeedBackActivity = new Intent(context, FeedBackActivity.class);
                context.startActivity(FeedBackActivity);
                break;
            case R.id.rl_yanxue_discount:
                // The chained setters build the target, and start(context) launches it; the URL is
                // App.URL joined with the coupon path, and the title means "study tour discount
                // coupon".
                JumpForID.getInstance().setJump_id(12).setUrl(App.URL+App.ZTYanxue_coupon_url)
                        .setTitle("研学优惠劵").start(context);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // With a null root, the layout's root layout_ params are not applied against container.
        if (contentView == null)
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_mine, null);
        // Binding runs on every onCreateView and is paired with the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        String versionName = getVersionName();
        // For example, versionName "2.1.0" shows "V2.1.0"; if the package lookup fails,
        // getVersionName returns "" and the label shows just "V".
        tvVersion.setText("V" + versionName);
        tvVersion.setVisibility(View.VISIBLE);
        if(context!=null){
            try {
                // Same measurement as the clean row but without clearing, so the label shows the
                // current cache size when the page is created.
                long i = CacheUtil.getFolderSize(context.getExternalCacheDir());
                LogUtils.i("msg",i+"");
                String size= CacheUtil.getFormatSize(i);
                tvClean.setText(CacheUtil.getTotalCacheSize(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without a logged-in user or parent record, the avatar and name keep whatever they last
        // showed.
        if (App.user!=null && App.user.getPatriarch()!=null) {
            // The default avatar is shown while loading and again on error; RESOURCE caches the
            // decoded, center-cropped image on disk.
            Glide.with(context)
                    .load(App.user.getPatriarch().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.morentouxiang_a)
                            .error(R.mipmap.morentouxiang_a)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop())
                    .into(imgHead);
            tvName.setText(App.user.getPatriarch().getName());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbinding nulls the bound fields, and the
        // next onCreateView binds them again to the retained contentView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // 获取版本号
    protected String getVersionName() {
        //获取packageManager的实例
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The app's own package should always be found, but on NameNotFoundException an empty
            // version is returned instead of throwing.
            return "";
        }
        String version = packInfo.versionName;
        return version;
    }

}
