/*
 * Wraps an AppCompat AlertDialog that lists key/value rows inside a content container, with two
 * buttons that each dismiss it by default. Both constructors run init() first, because every other
 * method uses the views it looks up. Callers chain setTitle, addInformation and setButtonMessage,
 * then call show(). getButton exposes the second button so a caller can replace its click
 * listener, and cleanInformation empties the rows so the same dialog can be refilled.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.Utils;

public class CheckInformationDialog {

    private Context context;
    private AlertDialog dialog;
    private View view;
    private TextView tip;
    private TextView title;
    private LinearLayout content;
    private TextView first_button;
    private TextView second_button;

    public CheckInformationDialog(Context tip){
        context = tip;
        init();
    }

    public CheckInformationDialog(Context tip,String tipTitle){
        context = tip;
        init();
        setTitle(tipTitle);
    }

    /**
     * Inflates check_information_dialog and caches its views; nothing appears on screen until
     * show() is called.
     */
    private void init(){
        dialog = new AlertDialog.Builder(context).create();
        view = View.inflate(context,R.layout.check_information_dialog,null);
        dialog.setView(view);
        // The window exists once create() has run, so its background can be replaced with the
        // rounded white drawable before the dialog is shown.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_rectangle_white_10dp);
        tip = view.findViewById(R.id.tip);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);
        first_button = view.findViewById(R.id.first_button);
        second_button = view.findViewById(R.id.second_button);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side of the row container gets a 10dp margin, converted to pixels for LayoutParams.
        contentParams.setMargins(Utils.dp2px(10),Utils.dp2px(10),Utils.dp2px(10),Utils.dp2px(10));
        contentParams.setLayoutDirection(Utils.dp2px(10));
        content.setLayoutParams(contentParams);
        first_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        second_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Showing the title hides the tip view, so the two are never visible together.
     */
    public CheckInformationDialog setTitle(String message){
        title.setText(message);
        title.setVisibility(View.VISIBLE);
        tip.setVisibility(View.GONE);
        return this;
    }

    public TextView getButton(){
        return second_button;
    }

    /**
     * Each call appends one row and returns this for chaining, and rows pile up until
     * cleanInformation runs. The key gets a full-width colon, so "Age" becomes "Age：". A null
     * value shows as empty text, and state true draws the value in the highlight colour.
     */
    public CheckInformationDialog addInformation(String key,String value,boolean state){
        View informationView = LayoutInflater.from(context).inflate(R.layout.information,null);
        TextView keyWord = informationView.findViewById(R.id.key);
        TextView valueView = informationView.findViewById(R.id.value);
        keyWord.setText(key+"：");
        if (value==null){
            value = "";
        }
        valueView.setText(value);
        if (state) valueView.setTextColor(Color.parseColor("#FFBE1B1B"));
        content.addView(informationView);
        return this;
    }

    /**
     * Only 1 and 2 are handled; any other number changes nothing but still returns this.
     */
    public CheckInformationDialog setButtonMessage(int button,String title){
        switch (button){
            case 1:{
                first_button.setText(title);
                break;
            }
            case 2:{
                second_button.setText(title);
                break;
            }
        }
        return this;
    }

    /**
     * Removes every added row but keeps the title and buttons, so the dialog can be filled again.
     */
    public void cleanInformation(){
        if (content!=null)
            content.removeAllViews();
    }

    public void show(){
        if (dialog!=null) dialog.show();
    }

    public void Dismiss(){
        if (dialog!=null) dialog.dismiss();
    }

}
