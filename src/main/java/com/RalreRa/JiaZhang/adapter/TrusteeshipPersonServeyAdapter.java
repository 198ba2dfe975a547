/*
 * Binds survey courses into RecyclerView rows that show title, suitable head count, grade, a
 * rounded cover and a want toggle. Tapping the toggle posts the course plan and survey ids. On a
 * 200 response, the callback stores the tapped holder, position and server-reported status in
 * adapter fields and posts the success Runnable to the Handler. That Runnable redraws the toggle
 * and copies the status into every matching entry of App.serveyModel. A failed request posts a
 * Runnable that shows a toast. Because the pending tap lives in shared fields, a second response
 * arriving before the first Runnable runs overwrites it.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.TrusteeshipServey;
import com.RalreRa.JiaZhang.model.TrusteeshipServeyList;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class TrusteeshipPersonServeyAdapter extends RecyclerView.Adapter {
    //上下文对象
    private Context context;
    /**
     * Item most recently bound, overwritten on every bind; the click handler reads from the list
     * by position instead.
     */
    private TrusteeshipServey trusteeshipServey;
    private List<TrusteeshipServey> trusteeshipServeys = new ArrayList<>();

    //把网络回调结果切回界面处理
    private Handler handler = new Handler();
    /**
     * Position of the tap whose response is waiting to be applied, or -1 when none; both Runnables
     * reset it after running.
     */
    private int selectPostion = -1;
    /**
     * Holder that received the tap; it may have been recycled for another row by the time success
     * runs, which that Runnable checks.
     */
    private ViewHolder selectHolder;
    /**
     * Like status the server returned for the last successful tap; "1" draws the highlighted
     * toggle.
     */
    private String status;//是否想报
    private String selectStatus = "0";

    public TrusteeshipPersonServeyAdapter(Context context, List<TrusteeshipServey> trusteeshipServeyLists){
        this.context = context;
        // The caller's list reference replaces the empty ArrayList from the initializer and must
        // not be null, since getItemCount reads its size unguarded.
        this.trusteeshipServeys = trusteeshipServeyLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_tusteeship_servey_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (trusteeshipServeys != null && trusteeshipServeys.size() > position) {
            trusteeshipServey = trusteeshipServeys.get(position);
            ((ViewHolder) holder).tvName.setText(trusteeshipServey.getCourse_title());
            ((ViewHolder) holder).tvNumber.setText("适合人数：" + trusteeshipServey.getPeople_num() + "人");
            ((ViewHolder) holder).tvGrade.setText("服务年级：" + trusteeshipServey.getService_class());
            // Corner radius of 6 pixels, applied after CenterCrop in the MultiTransformation below
            // so the corners fall on the cropped bounds.
            RoundedCorners roundedCorners=new RoundedCorners(6);//圆角
            RequestBuilder<Drawable> builder = Glide.with(context).load(trusteeshipServey.getCover_img());
            // The same mipmap serves as placeholder and error image; RESOURCE caches the
            // transformed result on disk rather than the original download.
            RequestOptions options   =new RequestOptions()
                    .placeholder(R.mipmap.yingyangcanzhaunyong)
                    .error(R.mipmap.yingyangcanzhaunyong)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop();
            builder.apply(options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))).into(((ViewHolder) holder).imgContent);


            // Only "1" draws the highlighted toggle; null or anything else draws the gray one, so
            // a recycled row always gets one of the two.
            if ("1".equals(trusteeshipServey.getLike_status())) {
                selectStatus = "1";
                ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbaoa_icon);
                ((ViewHolder) holder).linWant.setBackgroundResource(R.drawable.rounded_rectangle_blue_4dp);
            } else {
                selectStatus = "0";
                ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbao_icon);
                ((ViewHolder) holder).linWant.setBackgroundResource(R.drawable.rounded_rectangle_gray_4dp);
            }
            ((ViewHolder) holder).linWant.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body names the course and survey but no desired state, so the new look
                    // comes from the status the server returns, not from a local flip.
                    String url = App.URL + App.post_survey_like;
                    LogUtils.i("msg",trusteeshipServeys.get(position).getCourse_id() +";"+ trusteeshipServeys.get(position).getSurvey_id());
                    FormBody body = new FormBody.Builder()
                            .add("course_plan_id", trusteeshipServeys.get(position).getCourse_id())
                            .add("survey_id", trusteeshipServeys.get(position).getSurvey_id())
                            .build();
                    OkHttp.postRequest(url, App.user.getToken(), body, new OkHttp.MyCallback() {
                        @Override
                        public void onSuccess() {
                            // Fields are filled before posting so that the success Runnable,
                            // running on the Handler's thread, reads this tap's holder, position
                            // and status.
                            if (getCode() == 200) {
                                TrusteeshipPersonServeyAdapter.this.selectHolder = ((ViewHolder) holder);
                                TrusteeshipPersonServeyAdapter.this.selectPostion = position;
                                TrusteeshipPersonServeyAdapter.this.status = getStatus();
                                handler.post(success);
                            }
                        }

                        @Override
                        public void onFail() {
                            // Failure only shows a toast; the row is left as it was drawn.
                            handler.post(fail);
                        }
                    });
                }
            }));


        }
    }

    @Override
    public int getItemCount() {
        return trusteeshipServeys.size();
    }

    private Runnable success = new Runnable() {
        @Override
        public void run() {
            // Skips the redraw and model update when no tap is pending or the position no longer
            // fits the list, e.g. after the list shrank.
            if (selectPostion != -1 && trusteeshipServeys != null && selectPostion < trusteeshipServeys.size()) {
                // A holder recycled since the tap shows another course: the tapped row is redrawn
                // from the status set below instead.
                if (selectHolder.getAdapterPosition() != selectPostion) {
                    notifyItemChanged(selectPostion);
                } else if ("1".equals(status)) {
                    selectHolder.imgWant.setImageResource(R.mipmap.xaingbaoa_icon);
                    selectHolder.linWant.setBackgroundResource(R.drawable.rounded_rectangle_blue_4dp);
                } else {
                    selectHolder.imgWant.setImageResource(R.mipmap.xaingbao_icon);
                    selectHolder.linWant.setBackgroundResource(R.drawable.rounded_rectangle_gray_4dp);
                }
                LogUtils.i("msg", trusteeshipServeys.get(selectPostion).getCourse_id());
                // Walks every category list in App.serveyModel and sets the new status on each
                // entry with the tapped course id, so a course listed in several categories
                // changes in all of them; a null course id on the tapped item matches nothing.
                List<TrusteeshipServeyList>  trusteeshipServeyLists = App.serveyModel.getTrusteeshipServeyLists();
                List<TrusteeshipServey> trusteeshipServiceys = new ArrayList<>();
                if(trusteeshipServeyLists != null && trusteeshipServeyLists.size() > 0){
                    for (int i = 0; i < trusteeshipServeyLists.size(); i++) {
                        trusteeshipServiceys = trusteeshipServeyLists.get(i).getList();
                        for (int j = 0; j < trusteeshipServiceys.size(); j++) {
                            if(trusteeshipServeys.get(selectPostion).getCourse_id() != null && trusteeshipServeys.get(selectPostion).getCourse_id().equals(trusteeshipServiceys.get(j).getCourse_id())){
                                LogUtils.i("msg",trusteeshipServiceys.get(j).getCourse_id());
                                App.serveyModel.getTrusteeshipServeyLists().get(i).getList().get(j).setLike_status(status);
                            }
                        }


                    }
                }

            }

            // Cleared even when the guard above failed, so a later response never reuses a stale
            // position.
            selectPostion = -1;
        }
    };

    private Runnable fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "想报失败", Toast.LENGTH_SHORT).show();
            selectPostion = -1;
        }
    };

    /**
     * Caches the six child views of activity_tusteeship_servey_item once per inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvNumber;
        private TextView tvGrade;
        private ImageView imgWant;
        private LinearLayout linWant;
        private ImageView imgContent;

        ViewHolder(View itemView){
            super(itemView);
            imgWant = itemView.findViewById(R.id.img_want);
            imgContent = itemView.findViewById(R.id.img_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGrade = itemView.findViewById(R.id.tv_grade);
            linWant = itemView.findViewById(R.id.lin_want);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }


    }
}
