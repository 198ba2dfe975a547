/*
 * Shows a list of order items that the caller passes to the constructor, or an error view when the
 * list is null or empty. Each onCreateView inflates a new layout, binds it with ButterKnife and
 * hands the list to a MyOrderAdapter. Refresh and load-more are turned off. onDestroyView unbinds
 * the views.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.MyOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipOrderFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_error)
    LinearLayout linError;


    private View convertView;
    private boolean showDialog = false;

    private MyOrderAdapter adapter;

    private int type;
    private Unbinder unbinder;
    private List lists;
    private Context context;
    private List cateLists;

    /**
     * Used when the system recreates the fragment; the list starts empty.
     */
    public TrusteeshipOrderFragment() {
        // The list starts empty, so the error view is what this fragment shows.
        this.lists = new ArrayList();
    }


    /**
     * The caller's context and list are kept as given, and the list goes to the adapter when the
     * view is created.
     */
    public TrusteeshipOrderFragment(Context context, List list) {
        this.context = context;
        this.lists = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike TrusteeshipFragment, a new layout is inflated every time the view is created.
        convertView = inflater.inflate(R.layout.trusteeship_fragment, null);
        unbinder = ButterKnife.bind(this, convertView);
        recyclerView = convertView.findViewById(R.id.recycler_view);
        refreshLayout = convertView.findViewById(R.id.refreshLayout);
        // The constructor's context is used when one was given; otherwise the fragment's own
        // context is used.
        if (context == null) {
            context = getContext();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyOrderAdapter(context, lists);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // The list or the error view is chosen only once, here, because nothing in this fragment
        // changes it afterwards.
        if (lists != null && lists.size() > 0) {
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
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
