/*
 * Shows a fixed list of courses that the caller supplies through setData, or an error view when
 * the list is null or empty. The view is inflated only once and reused, and ButterKnife binds it
 * again on each onCreateView and unbinds it in onDestroyView. Refresh and load-more are turned
 * off, so the list changes only through setData or updateList.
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
import com.RalreRa.JiaZhang.adapter.TrusteeshipPersonAdapter;
import com.RalreRa.JiaZhang.model.CourseList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TrusteeshipFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_error)
    LinearLayout linError;


    private Context context;
    private View convertView;
    private boolean showDialog = false;

    private TrusteeshipPersonAdapter trusteeshipPersonAdapter;

    private List<CourseList> courseLists;
    private Unbinder unbinder;

    /**
     * May be called before the view exists. The list is then kept and handed to the adapter in
     * onCreateView. With the view there, the list or the error view is shown again as in
     * onCreateView.
     */
    public void setData(List<CourseList> lists){
        this.courseLists = lists;
        if(trusteeshipPersonAdapter != null) {
            trusteeshipPersonAdapter.setData(courseLists);
        }
        if (refreshLayout != null) {
            boolean hasCourses = courseLists != null && courseLists.size() > 0;
            refreshLayout.setVisibility(hasCourses ? View.VISIBLE : View.GONE);
            linError.setVisibility(hasCourses ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Keeping convertView means that a recreated view shows the same inflated layout instead
        // of a new one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trusteeship_fragment, null);
        }
        unbinder = ButterKnife.bind(this, convertView);
        // These lookups use the same ids ButterKnife has just bound, so the fields end up holding
        // the same views.
        recyclerView = convertView.findViewById(R.id.recycler_view);
        refreshLayout = convertView.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // courseLists is null here if setData has not yet been called, and setData later hands the
        // adapter the list.
        trusteeshipPersonAdapter = new TrusteeshipPersonAdapter(context, courseLists);
        recyclerView.setAdapter(trusteeshipPersonAdapter);
        recyclerView.setHasFixedSize(true);
        // Pulling and load-more are both disabled because this list comes only from setData.
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // setData makes the same choice between list and error view while the view exists;
        // updateList changes the items, not the visibility.
        if (courseLists != null && courseLists.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            linError.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            linError.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * This requires onCreateView to have run first, because trusteeshipPersonAdapter is null until
     * then.
     */
    public void updateList() {
        trusteeshipPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLayout, so a later setData updates only the stored list and the
        // adapter, not the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
