/*
 * Activity that binds a RecyclerView from the activity_newnight layout through ButterKnife and
 * starts with an empty NightModel list. getLayoutId names the layout and initData creates the
 * list.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.MyOrderDetailForNewNightAdapter;
import com.RalreRa.JiaZhang.model.NightModel;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailForNewNight extends BasicActivity {

    @BindView(R.id.rv_night)
    RecyclerView rv_night;

    MyOrderDetailForNewNightAdapter adapter;
    List<NightModel> modelList;

    @Override
    protected void initData() {
        modelList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate because rv_night is looked up in the window and must already
        // be in the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newnight;
    }
}
