/*
 * Lists schools by name in a RecyclerView and reports a tapped school back to the caller instead
 * of navigating itself. Each row uses item_searchschool, and binding sets the school name and
 * attaches a click handler to the row layout. On a tap, if a listener was registered through
 * setClickListener, it receives that school's name, id and type. setNewData swaps in a new list
 * and rebinds all rows.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.SearchSchoolModel;

import java.util.List;

public class SeachSchoolAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<SearchSchoolModel> modelList;

    public SeachSchoolAdapter(Context context, List<SearchSchoolModel> modelList) {
        this.modelList = modelList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchschool, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // No bounds or null check here; position is kept within range only because getItemCount
        // reads the same list.
        viewHolder.tv_school.setText(modelList.get(position).getSchool_name());
        viewHolder.rl_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, so a listener registered after
                // binding still gets taps, and with none set a tap does nothing.
                if (clickListener != null) {
                    // Name, id and type are read from the list on click, using the position
                    // captured at bind time, rather than from the row's displayed text.
                    clickListener.onSearchClick(modelList.get(position).getSchool_name(), modelList.get(position).getSchool_id(), modelList.get(position).getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_school;
        TextView tv_school;

        ViewHolder(View view) {
            super(view);
            rl_school = view.findViewById(R.id.rl_school);
            tv_school = view.findViewById(R.id.tv_school);
        }
    }

    /**
     * Keeps the given list by reference and asks RecyclerView to rebind every row from it.
     */
    public void setNewData(List<SearchSchoolModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    /**
     * Each instance of this adapter holds its own listener, set by setClickListener.
     */
    private OnSearchClickListener clickListener;

    public interface OnSearchClickListener {
        void onSearchClick(String tv_school, String school_id, String type);
    }

    public void setClickListener(OnSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
