/*
 * Shows two tab headers that switch between a ThisActionFragment and a PastActionFragment in the
 * meal_fragment container. Both children live in the child fragment manager and are added once.
 * After that, switching hides both and shows one in a single transaction. updateView picks the
 * child and restyles both headers. It uses fragmentManager, set in onActivityCreated, and the
 * views ButterKnife binds in onCreateView.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.R;

public class ActionFragment extends BaseFragment {

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.img1)
    ImageView img1;

    @BindView(R.id.lin1)
    LinearLayout lin1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.lin2)
    LinearLayout lin2;

    private Unbinder unbinder;
    private View contentView;
    private FragmentManager fragmentManager;

    private Context context;
    private boolean showDialog = false;

    /**
     * Cached children; they stay null until hideFragment finds them by tag or creates them.
     */
    private ThisActionFragment fragment1;
    private PastActionFragment fragment2;

    /**
     * lin1 selects tab 0 and lin2 selects tab 1.
     */
    @OnClick({R.id.lin1, R.id.lin2})
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.lin1:
                updateView(0);
                break;
            case R.id.lin2:
                updateView(1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();
        showDialog = false;

        // The inflated layout is kept across view recreation, so a return from the back stack
        // reuses the same view. It is inflated without a parent because the container attaches the
        // returned view.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_action, null);
        }
        // Binding runs on every call because onDestroyView unbinds, which sets the view fields to
        // null.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A child manager ties both tab fragments to this fragment's lifecycle. The first
        // selection also restyles the headers, so a reused layout matches the shown tab.
        fragmentManager = getChildFragmentManager();
        updateView(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Takes 0 or 1; any other value changes nothing. The chosen header's image gets colorTextBlue
     * and its text one colour; the other header gets colorWhite and a second colour.
     */
    private void updateView(int checkPosition) {
        switch (checkPosition) {
            case 0:
                selectFragment(0);
                img1.setBackgroundResource(R.color.colorTextBlue);
                tv1.setTextColor(Color.parseColor("#FF254CB5"));

                img2.setBackgroundResource(R.color.colorWhite);
                tv2.setTextColor(Color.parseColor("#FF8C9198"));
                break;
            case 1:
                selectFragment(1);
                img2.setBackgroundResource(R.color.colorTextBlue);
                tv2.setTextColor(Color.parseColor("#FF254CB5"));

                img1.setBackgroundResource(R.color.colorWhite);
                tv1.setTextColor(Color.parseColor("#FF8C9198"));
                break;
        }
    }

    private void selectFragment(int checkPosition) {
        // The hides from hideFragment and the single show are committed together, so only the
        // chosen child is visible after the commit. commitAllowingStateLoss lets the commit run
        // even after state is saved, in which case the change may not survive a restore.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (checkPosition) {
            case 0:
                fragmentTransaction.show(fragment1);
                break;

            case 1:
                fragmentTransaction.show(fragment2);
                break;
            default:
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reuses fragments the child manager restored, or creates and adds both on the first call, in
     * the same transaction that hides them. The checks keep them from being added twice.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (fragment1 == null) {
            fragment1 = (ThisActionFragment) fragmentManager.findFragmentByTag("ThisActionFragment");
        }
        if (fragment1 == null) {
            fragment1 = new ThisActionFragment();
            fragmentTransaction.add(R.id.meal_fragment, fragment1, "ThisActionFragment");
        }

        if (fragment2 == null) {
            fragment2 = (PastActionFragment) fragmentManager.findFragmentByTag("PastActionFragment");
        }
        if (fragment2 == null) {
            fragment2 = new PastActionFragment();
            fragmentTransaction.add(R.id.meal_fragment, fragment2, "PastActionFragment");
        }
        // Both children are hidden on every call, so selectFragment only has to show one.
        fragmentTransaction.hide(fragment1);
        fragmentTransaction.hide(fragment2);
    }
}
