/*
 * Shows a list of TrusteeshipServey items passed in through the constructor in a vertical
 * RecyclerView, and loads no data of its own. onCreateView inflates and binds the layout and
 * builds the adapter over that same list instance. It switches off pull-to-refresh and load-more,
 * so the list changes only if the caller changes it. When the list is null or empty, the refresh
 * layout is hidden and the lin_error view is shown instead. Bindings are released in
 * onDestroyView.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.TrusteeshipPersonServeyAdapter;
import com.RalreRa.JiaZhang.model.CateList;
import com.RalreRa.JiaZhang.model.TrusteeshipServey;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipServeyFragment extends BaseFragment {


    private View convertView;
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    private TrusteeshipPersonServeyAdapter trusteeshipPersonAdapter;
    private int type;
    private boolean showDialog = false;
    private Context context;
    private List<CateList> cateLists;
    private List<TrusteeshipServey> trusteeshipServeys;
    /**
     * When the system recreates the fragment it uses this constructor, and the list starts empty,
     * so the recreated instance shows the error view.
     */
    public TrusteeshipServeyFragment() {
        this.trusteeshipServeys = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and context may be null here;
     * onCreateView falls back to getContext in that case.
     */
    public TrusteeshipServeyFragment(Context context, List<TrusteeshipServey> trusteeshipServeys) {
        this.context=context;
        this.trusteeshipServeys=trusteeshipServeys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.trusteeship_fragment, null);
        unbinder = ButterKnife.bind(this,convertView);

        recyclerView=convertView.findViewById(R.id.recycler_view);
        refreshLayout=convertView.findViewById(R.id.refreshLayout);
        if (context == null) {
            context = getContext();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        trusteeshipPersonAdapter = new TrusteeshipPersonServeyAdapter(context, trusteeshipServeys);
        recyclerView.setAdapter(trusteeshipPersonAdapter);
        recyclerView.setHasFixedSize(true);
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // The empty check runs only once, at view creation, so a list that is filled later does
        // not switch the error view back to the list.
        if (trusteeshipServeys != null && trusteeshipServeys.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);

        } else {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}
