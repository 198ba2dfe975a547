/*
 * Lists the user's children and marks the first entry as the default with a check icon and label.
 * Tapping a row's image area posts that student's id to the choose-student endpoint. On a 200
 * reply, the returned studentList replaces the adapter's list in place. The list is then stored on
 * App.user and persisted with SpUtils, a MessageEventForUpdate is posted, and a success toast is
 * shown. Network callbacks hand all list, view and toast work to a Handler. The msg field carries
 * failure text from the callback to the toast runnable. Tapping the edit area opens
 * EditChildActivity with the row's position.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.mine.EditChildActivity;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

//我的孩子列表
public class MyChildAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Student> students;
    /**
     * Text for the failure toast. The callback writes it just before posting tip_dialog_fail, and
     * the runnable shows whatever it holds when it runs.
     */
    private String msg="";
    /**
     * Created without an explicit Looper, so it posts to the Looper of the thread that built the
     * adapter. All list changes, notify calls and toasts go through it.
     */
    private  Handler handler=new Handler();
    /**
     * One callback object is shared by every submitData request.
     */
    private OkHttp.MyCallback callback=new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            // Needs code 200 and a data string longer than one character. Anything else shows the
            // server's message as a failure.
            if(this.getCode()==200&&this.getData()!=null&&this.getData().length()>1){
                JSONObject json=this.getDataJSONObject();
                String studentList=json.getString("studentList");
                // Any studentList of two or more characters is parsed, so "[]" passes and empties
                // the list. A missing list skips the refresh, but the success runnable below still
                // runs.
                if(studentList!=null&&studentList.length()>1){
                    final List<Student> parsed=JSON.parseArray(studentList,Student.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clears and refills the same list object instead of replacing it, so
                            // the list passed to the constructor holds the new students.
                            if(students!=null){
                                students.clear();
                            }
                            students.addAll(parsed);
                            notifyDataSetChanged();
                        }
                    });
                }

                // Posted after the refresh runnable on the same Handler, so it runs after the list
                // is replaced and saves the new students.
                handler.post(tip_dialog_success);
            }else{

                msg=getMsg();
                handler.post(tip_dialog_fail);
            }

        }

        @Override
        public void onFail() {
            // On a failed request, the toast reads: submit failed, please check your network.
            msg="提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {

            // Stores the current list on the shared user object and writes that object through
            // SpUtils.
            if(students!=null){
                App.user.setStudents(students);
                SpUtils.putObject(context,App.user);
            }

            EventBus.getDefault().post(new MessageEventForUpdate());

            notifyDataSetChanged();
            Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();

        }
    };

    public MyChildAdapter(Context context,List<Student> students){
        this.context=context;
        this.students=students;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rlImag;
        private TextView tvName;
        private TextView tvDefault;
        private TextView tvSchool;
        private LinearLayout linEdit;
        private ImageView imgHead;
        private ImageView imgCheck;

        ViewHolder(View itemView){
            super(itemView);
            rlImag=(RelativeLayout)itemView.findViewById(R.id.rl_img);
            tvName=(TextView)itemView.findViewById(R.id.tv_name);
            tvDefault=(TextView)itemView.findViewById(R.id.tv_default);
            tvSchool=(TextView)itemView.findViewById(R.id.tv_school);
            linEdit=(LinearLayout)itemView.findViewById(R.id.lin_edit);
            imgHead=(ImageView)itemView.findViewById(R.id.img_head);
            imgCheck=(ImageView)itemView.findViewById(R.id.img_check);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_my_children_item,parent,false);
        ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        if(students!=null&&students.size()>position&&students.get(position)!=null) {

            viewHolder.tvName.setText(students.get(position).getName());
            viewHolder.tvSchool.setText(students.get(position).getSchool_name());

            // Gender "1" gets the first head image. Any other value, null included, gets the
            // second.
            if(students.get(position).getGender()!=null&&students.get(position).getGender().equals("1")){
                viewHolder.imgHead.setImageResource(R.mipmap.nanhaizi);
            }else{
                viewHolder.imgHead.setImageResource(R.mipmap.nvhaizi);
            }

        // Only position 0 is the default, so the order the server returns decides it. Both
        // branches set the icon and the label because holders are recycled.
        if(position==0){
                viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan);
                viewHolder.tvDefault.setVisibility(View.VISIBLE);
            }else{
                viewHolder.imgCheck.setImageResource(R.mipmap.gouxuan_a);
                viewHolder.tvDefault.setVisibility(View.GONE);
            }

            viewHolder.linEdit.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context, EditChildActivity.class);
                    // Only the index is passed, not the student itself.
                    intent.putExtra("position",position);
                    context.startActivity(intent);

                }
            }));

            viewHolder.rlImag.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rechecks the size because the list may have been cleared and refilled since
                    // this row was bound.
                    if(students.size()>position){
                        submitData(students.get(position).getStudent_id());
                    }

                }


            }));


        }
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public void setData(List<Student> students){
        this.students=students;
        notifyDataSetChanged();
    }

    /**
     * Sends student_id as a form field, with the user's token, to App.URL joined with
     * App.choose_student. The reply goes to the shared callback.
     */
    private void submitData(String student_id){
        FormBody formBody=new FormBody.Builder()
                .add("student_id",student_id)
                .build();
        String url= App.URL+App.choose_student;
        LogUtils.i("msg",url);
        OkHttp.postRequest(url, App.user.getToken(),formBody,callback);

    }
}
