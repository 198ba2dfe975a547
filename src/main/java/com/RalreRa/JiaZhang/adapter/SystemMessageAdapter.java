/*
 * Shows system messages in a RecyclerView and sends a tapped row to one of two JumpForID targets,
 * chosen by the message's system type. Binding first resets the row's optional views. It then lays
 * out type "3" with the 进入调查 label and the message in tvContent, and every other type with the
 * 查看详情 label and the message in tvContent1. The click handler repeats the same type test on the
 * same captured value, so a row's layout and where a tap leads always agree. setData replaces the
 * list reference and rebinds everything.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.SystemMessageList;
import com.RalreRa.JiaZhang.utils.JumpForID;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty ArrayList set here is replaced by whatever the constructor receives, null
     * included.
     */
    private List<SystemMessageList> systemMessageLists = new ArrayList<>();
    private SystemMessageList systemMessageList;

    public SystemMessageAdapter(Context context, List<SystemMessageList> systemMessageLists) {
        this.context = context;
        this.systemMessageLists = systemMessageLists;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_system_message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (systemMessageLists != null && systemMessageLists.size() > position) {
            systemMessageList = systemMessageLists.get(position);
            viewHolder.sendTime.setText(systemMessageList.getSent_at());
            String type = systemMessageList.getSystem_type();
            // Holders are recycled, so each bind first returns linEnter, tvContent1 and tvContent
            // to a known state before the type branch adjusts them; otherwise tvContent1 could
            // stay visible on a type "3" row that reused an other-type holder.
            viewHolder.linEnter.setVisibility(View.GONE);
            viewHolder.tvContent1.setVisibility(View.GONE);
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(systemMessageList.getSystem_message_title());
            // Only the exact string "3" takes this branch; any other value, null included, goes to
            // the details layout, where tvContent is hidden and the message goes into tvContent1.
            if ("3".equals(type)) {
                viewHolder.linEnter.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText("进入调查");
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(systemMessageList.getMessage());
            } else {
                viewHolder.linEnter.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText("查看详情");
                viewHolder.tvContent.setVisibility(View.GONE);
                viewHolder.tvContent1.setVisibility(View.VISIBLE);
                viewHolder.tvContent1.setText(systemMessageList.getMessage());
            }
            viewHolder.linItem.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "3" opens the message by id with jump id 11; every other type passes
                    // message text, inscribe, a date part and url with jump id 1, and sends no
                    // message id.
                    if ("3".equals(type)) {
                        JumpForID.getInstance().setJump_id(11).setId(systemMessageLists.get(position).getMessage_id()).start(context);
                    } else {
                        // Only the text before the first space of sent_at is passed on, so "X Y"
                        // becomes "X", and a value with no space passes unchanged. A value made
                        // only of spaces splits into an empty array, and the length check then
                        // leaves it as it was.
                        String time = systemMessageLists.get(position).getSent_at();
                        if (time != null) {
                            String[] str = time.split(" ");
                            if (str != null && str.length > 0) {
                                time = str[0];
                            }
                        }
                        JumpForID.getInstance().setJump_id(1).setNotification(systemMessageLists.get(position).getMessage(), systemMessageLists.get(position).getInscribe(),time,systemMessageLists.get(position).getUrl()).start(context);
                    }
                }
            }));
        }
    }


    @Override
    public int getItemCount() {
        // Reads the size with no null check, unlike binding, so the list must be non-null whenever
        // RecyclerView asks for the count.
        return systemMessageLists.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView sendTime;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvContent1;
        private TextView tvName;
        private LinearLayout linEnter;
        private LinearLayout linItem;

        ViewHolder(View view) {
            super(view);
            sendTime = view.findViewById(R.id.tv_send_time);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvContent1 = view.findViewById(R.id.tv_content1);
            tvName = view.findViewById(R.id.tv_name);
            linEnter = view.findViewById(R.id.lin_enter);
            linItem = view.findViewById(R.id.lin_item);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and triggers a full rebind.
     */
    public void setData(List<SystemMessageList> systemMessageLists) {
        this.systemMessageLists = systemMessageLists;
        notifyDataSetChanged();
    }
}
