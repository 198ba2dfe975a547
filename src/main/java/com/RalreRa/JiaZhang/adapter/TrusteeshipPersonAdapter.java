/*
 * Fills each RecyclerView row with one CourseList entry: name, hot badge, schedule, grade, service
 * dates, price, lesson count, a colored status tag, a cover image, and either an enrollment
 * counter or a closed/full notice with a want toggle. Tapping the want area flips is_want in the
 * model, posts it with OkHttp and, on a 200 response, posts an EventBus message; a failed request
 * restores the old flag. Tapping the row posts a TrusteeshipMessageEvent and opens
 * TrusteeshipPersonDetail for that class. The adapter shares its list reference with whoever
 * passes it in, and setData swaps it.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonDetail;
import com.RalreRa.JiaZhang.message.MessageEventForUpdateTrusteeshipPersonAdpterIsWant;
import com.RalreRa.JiaZhang.model.CourseList;
import com.RalreRa.JiaZhang.model.TrusteeshipMessageEvent;
import com.RalreRa.JiaZhang.utils.GlideUtils;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class TrusteeshipPersonAdapter extends RecyclerView.Adapter {
    //创建环境
    private Context context;
    //数据源
    private List<CourseList> courseLists;
    /**
     * Item most recently bound; each onBindViewHolder call overwrites it, so the click listeners
     * read courseLists.get(position) rather than this field.
     */
    private CourseList courseList;
    //初始化
    public TrusteeshipPersonAdapter(Context context, List<CourseList> courseLists){
        this.context = context;
        this.courseLists = courseLists;
    }



    /*
     * 初始化视图以及视图容器
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_trusteeship_person_item,parent,false);
       ViewHolder viewHolder = new ViewHolder((view));

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null list or a position outside it leaves the holder untouched, so it keeps whatever a
        // previous bind drew.
        if (courseLists != null && courseLists.size() > position) {
            courseList = courseLists.get(position);

            ((ViewHolder) holder).tvName.setText(courseList.getClass_name());
            // Only the exact string "0" hides the hot badge; null or any other value shows it.
            if ("0".equals(courseList.getIs_heat())) {
                ((ViewHolder) holder).imgHot.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).imgHot.setVisibility(View.VISIBLE);
            }

            // Builds the schedule text: commas inside each entry become line breaks, and entries
            // are joined by one line break with none after the last, so ["Mon 8:00,Tue 8:00", "Wed
            // 9:00"] shows three lines. A null list yields empty text.
            List<String> courseDateTimeList = courseList.getCourse_datetime();
            StringBuilder sb = new StringBuilder();
            if (courseDateTimeList != null) {
                for (int i = 0; i < courseDateTimeList.size(); i++) {
                    String date = courseDateTimeList.get(i);
                    String datetime = date.replace(',', '\n');
                    sb.append(datetime);
                    if (i != courseDateTimeList.size() - 1) {
                        sb.append("\n");
                    }
                }
            }
            ((ViewHolder) holder).tvClassTime.setText(sb.toString());
            ((ViewHolder) holder).serviceGrade.setText("服务年级：" + courseList.getGrade_text());
            ((ViewHolder) holder).tv_serve_date.setText(courseList.getStart_date() + "-" + courseList.getEnd_date());
            ((ViewHolder) holder).tvPrice.setText("¥" + courseList.getPrice());
            ((ViewHolder) holder).classNumber.setText(courseList.getIs_hols() == 1 ? courseList.getHours_total() + "天" : courseList.getHours_total() + "课时");
            ((ViewHolder) holder).tv_class_status.setText(courseList.getClass_status_text());
            // Status 1 gets a gray tag, 2 a red one, and every other value blue-green.
            if (courseList.getStatus() == 1) {
                ((ViewHolder) holder).tv_class_status.setBackground(context.getDrawable(R.drawable.rounded_rectangle_gray_3dp));
            } else if(courseList.getStatus() == 2){
                ((ViewHolder) holder).tv_class_status.setBackground(context.getDrawable(R.drawable.rounded_rectangle_red_3dp));
            }else{

                ((ViewHolder) holder).tv_class_status.setBackground(context.getDrawable(R.drawable.rounded_rectangle_blue_green_3dp));
            }
            // An empty status text overrides the color chosen above with a clear background, so no
            // colored shape shows behind an empty tag.
            if (courseList.getClass_status_text().equals("")) {
                ((ViewHolder) holder).tv_class_status.setBackground(context.getDrawable(R.drawable.rounded_rectangle_clear_3dp));
            }
            GlideUtils.loadImageSizekipMemoryCache(context, courseList.getCover_img(), ((ViewHolder) holder).imgContent);
            //是否报满
            if ("0".equals(courseList.getIs_full())) {
                // Not full but closed: the want toggle and closed notice show, and the counter
                // hides. Not full and still open: the counter shows join_number over max_students,
                // e.g. 12 and "/30" read "12/30", and the toggle hides. Each branch sets all three
                // of linWant, linNumber and tvFull because a recycled holder keeps the visibility
                // from its previous row.
                if ("1".equals(courseList.getIs_end())) {
                    if ("1".equals(courseList.getIs_want())) {
                        ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbaoa_icon);
                    } else {
                        ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbao_icon);
                    }
                    ((ViewHolder) holder).tvFull.setText("已截止报名");
                    ((ViewHolder) holder).linWant.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).imgEnable.setImageResource(R.mipmap.renshu_r);
                    ((ViewHolder) holder).linNumber.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvFull.setVisibility(View.VISIBLE);

                } else {
                    ((ViewHolder) holder).imgEnable.setImageResource(R.mipmap.renshu_b);
                    ((ViewHolder) holder).tvNumber.setText(courseList.getJoin_number());
                    ((ViewHolder) holder).tvTotal.setText("/" + courseList.getMax_students());
                    ((ViewHolder) holder).linNumber.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvFull.setVisibility(View.GONE);
                    ((ViewHolder) holder).linWant.setVisibility(View.GONE);
                }
            } else {
                // Any is_full value other than "0", including null, takes the full branch, which
                // mirrors the closed layout but with the full notice.
                if ("1".equals(courseList.getIs_want())) {
                    ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbaoa_icon);
                } else {
                    ((ViewHolder) holder).imgWant.setImageResource(R.mipmap.xaingbao_icon);
                }
                ((ViewHolder) holder).tvFull.setText("已报满");
                ((ViewHolder) holder).linWant.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).imgEnable.setImageResource(R.mipmap.renshu_r);
                ((ViewHolder) holder).linNumber.setVisibility(View.GONE);
                ((ViewHolder) holder).tvFull.setVisibility(View.VISIBLE);
            }


            ((ViewHolder) holder).linWant.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped in the model before the request is sent. If the
                    // request fails, onFail restores the previous value.
                    String is_want = courseLists.get(position).getIs_want();
                    // The item object and its old flag are captured before anything changes, so
                    // onFail restores that exact object even if setData has swapped the list in
                    // the meantime.
                    final CourseList wantItem = courseLists.get(position);
                    final String previousWant = is_want;

                    // Only "1" flips to "0"; "0" or any other value becomes "1".
                    if (is_want.equals("1")) {
                        is_want = "0";
                    } else {
                        is_want = "1";
                    }

                    // The row icon is not redrawn here; the new value shows the next time this row
                    // is bound.
                    courseLists.get(position).setIs_want(is_want);
                    LogUtils.d("is_want", is_want);

                    // The request carries the class id and the new, already flipped is_want value,
                    // so the server receives the desired state.
                    String url = App.URL + App.post_survey_likes;
                    FormBody body = new FormBody.Builder()
                            .add("class_id", courseLists.get(position).getClass_id())
                            .add("is_want", is_want)
                            .build();
                    OkHttp.postRequest(url, App.user.getToken(), body, new OkHttp.MyCallback() {
                        @Override
                        public void onSuccess() {
                            // Only code 200 triggers the EventBus update; any other code reaching
                            // onSuccess leaves the flipped flag in the model.
                            if (getCode() == 200) {
                                EventBus.getDefault().post(new MessageEventForUpdateTrusteeshipPersonAdpterIsWant());
                            }
                        }

                        @Override
                        public void onFail() {
                            wantItem.setIs_want(previousWant);

                        }
                    });
                }
            }));

            ((ViewHolder) holder).rlItem.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the class id and the current is_want flag as
                    // extras, and a TrusteeshipMessageEvent with the row position and class id is
                    // posted before the activity starts.
                    Intent intent = new Intent(context, TrusteeshipPersonDetail.class);
                    intent.putExtra("class_id", courseLists.get(position).getClass_id());
                    intent.putExtra("is_want", courseLists.get(position).getIs_want());
                    EventBus.getDefault().post(new TrusteeshipMessageEvent(position, courseLists.get(position).getClass_id()));
                    context.startActivity(intent);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check, so courseLists must
        // be non-null whenever RecyclerView asks for the count.
        return courseLists.size();
    }

    //数据
    public void setData(List<CourseList> courseLists) {
        // The passed list is stored as is, not copied, and every row is rebound; later changes
        // made to that list outside the adapter need their own notify call.
        this.courseLists = courseLists;
        notifyDataSetChanged();
    }


    /**
     * Looks up each child view once when a row is inflated, so binding only sets content; every id
     * must exist in activity_trusteeship_person_item, or the later calls on the null field fail.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private ImageView imgHot;
        private TextView tvClassTime;
        private TextView serviceGrade;
        private TextView tvPrice;
        private TextView classNumber;
        private ImageView imgContent;
        private LinearLayout linWant;
        private ImageView imgWant;
        private ImageView imgEnable;
        private TextView tvNumber;
        private TextView tvTotal;
        private LinearLayout linNumber;
        private TextView tvFull;
        private RelativeLayout rlItem;
        private TextView tv_serve_date;
        private TextView tv_class_status;
        ViewHolder(View itemView){
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            imgHot = (ImageView)itemView.findViewById(R.id.img_hot);
            tvClassTime = (TextView)itemView.findViewById(R.id.tv_class_time);
            serviceGrade = (TextView)itemView.findViewById(R.id.tv_serve_grade);
            tvPrice = (TextView)itemView.findViewById(R.id.tv_price);
            classNumber = (TextView)itemView.findViewById(R.id.tv_class_numbers);
            imgContent = (ImageView)itemView.findViewById(R.id.img_content);
            linWant = (LinearLayout)itemView.findViewById(R.id.lin_want);
            imgWant = (ImageView)itemView.findViewById(R.id.img_want);
            imgEnable = (ImageView)itemView.findViewById(R.id.img_enable);
            tvNumber = (TextView)itemView.findViewById(R.id.tv_number);
            tvTotal = (TextView)itemView.findViewById(R.id.tv_total);
            linNumber = (LinearLayout)itemView.findViewById(R.id.lin_number);
            tvFull = (TextView)itemView.findViewById(R.id.tv_full);
            rlItem = (RelativeLayout)itemView.findViewById(R.id.rl_item);
            tv_serve_date = (TextView)itemView.findViewById(R.id.tv_serve_date);
            tv_class_status = (TextView)itemView.findViewById(R.id.tv_class_status);
        }
    }
}
