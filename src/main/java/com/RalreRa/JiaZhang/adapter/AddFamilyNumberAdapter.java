/*
 * Shows each relative's relationship and phone number in a list and lets the main account delete
 * one after confirming in a dialog. onBindViewHolder wires each row's click: when is_main (set by
 * setData) equals "1" it opens showDialog, otherwise a toast refuses. Confirming calls delate,
 * which stores the row index in the shared position field and posts a delete request. On a 200
 * response with data longer than one character, the update runnable is posted through handler; it
 * removes that index from the list and refreshes every row.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.RelativesList;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AddFamilyNumberAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RelativesList> relativesLists = new ArrayList<>();
    private AlertDialog dialog;
    private TextView message, buttonYes, buttonNo, title;
    private View view;
    /**
     * Index of the row whose delete request is in flight. delate writes it and update reads it
     * later, so a second delete started before the first response arrives overwrites it.
     */
    private int position;
    /**
     * "1" marks the main account. Any other value, including null before setData is called, blocks
     * deletion.
     */
    private String is_main;

    /**
     * Bound to the looper of the thread that builds the adapter. update is posted here so the list
     * change and notifyDataSetChanged run on that thread rather than inside the network callback.
     */
    private Handler handler = new Handler();

    public AddFamilyNumberAdapter(Context context, List<RelativesList> relativesLists) {
        this.context = context;
        this.relativesLists = relativesLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_add_family_number_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvName.setText(relativesLists.get(position).getRelationship());
        myViewHolder.tvNumber.setText(relativesLists.get(position).getPhone());

        // position is the index captured at bind time. After a removal, notifyDataSetChanged
        // rebinds the rows, so their captured indexes are refreshed.
        myViewHolder.item.setOnClickListener(new StrengthenPreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the literal first keeps a null is_main from throwing and sends it to the
                // toast branch.
                if ("1".equals(is_main)) {
                    showDialog(relativesLists.get(position).getId(), position, "温馨提示", "是否删除亲情号？", "取消", "删除");
                } else {
                    Toast.makeText(context, "只有主账号才可以添加删除亲情号", Toast.LENGTH_SHORT).show();
                }
            }
        }));

    }

    @Override
    public int getItemCount() {
        return relativesLists.size();
    }

    /**
     * Removes the row recorded in position. The >= 0 check skips negative indexes only. Refreshing
     * the whole list rebinds the rows, so each one after the removed index gets a click position
     * one lower.
     */
    private Runnable update = new Runnable() {
        public void run() {
            if (position >= 0) {
                relativesLists.remove(position);
                notifyDataSetChanged();
            }
        }
    };

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        TextView tvNumber;

        RelativeLayout item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            item  = (RelativeLayout) itemView.findViewById(R.id.item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * appear here on the next refresh.
     */
    public void setData(List<RelativesList> relativesLists, String is_main) {
        this.relativesLists = relativesLists;
        this.is_main = is_main;
        notifyDataSetChanged();
    }

    /**
     * Sends the relative's id as a form field with the current user's token. The local row is
     * removed only after the server answers.
     */
    private void delate(String id, int position) {
        this.position = position;
        FormBody formBody = new FormBody.Builder()
                .add("id", id)
                .build();
        final String url = App.URL + App.delete_relatives;
        LogUtils.i("msg", url);
        OkHttp.postRequest(url, App.user.getToken(), formBody, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Removal needs code 200 and a data payload longer than one character. Any other
                // response, and onFail, leave the list unchanged and show the user nothing.
                if (getCode() == 200) {
                    if (getData() != null && getData().length() > 1) {
                        handler.post(update);
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 弹窗
     */
    private void showDialog(String id, int position, String tit, String mess, String no, String yes) {
        // Each call builds a new dialog and overwrites the dialog, view and text fields. The
        // button listeners capture the id and position from this call.
        dialog = new AlertDialog.Builder(context).create();
        view = View.inflate(context, R.layout.tips_dialog, null);
        dialog.setView(view);

        title = (TextView) view.findViewById(R.id.title);
        message = (TextView) view.findViewById(R.id.message);
        buttonYes = (TextView) view.findViewById(R.id.btn_yes);
        buttonNo = (TextView) view.findViewById(R.id.btn_no);
        // Each argument replaces the layout's default text only when it is longer than one
        // character, so a null or one-character argument keeps the default.
        if (tit != null && tit.length() > 1) {
            title.setText(tit);
        }
        if (mess != null && mess.length() > 1) {
            message.setText(mess);
        }
        if (yes != null && yes.length() > 1) {
            buttonYes.setText(yes);
        }
        if (no != null && no.length() > 1) {
            buttonNo.setText(no);
        }

        // The dialog is dismissed before delate, so it closes at once while the request is still
        // running.
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                delate(id, position);
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
