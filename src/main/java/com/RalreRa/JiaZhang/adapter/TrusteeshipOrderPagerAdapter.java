/*
 * Gives a ViewPager a fixed list of AllOrderFragment pages and takes each tab title from the
 * OrderList at the same index. getCount follows the fragment list, so orderLists needs at least as
 * many entries as there are fragments.
 */
package com.RalreRa.JiaZhang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.RalreRa.JiaZhang.fragment.AllOrderFragment;
import com.RalreRa.JiaZhang.model.OrderList;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipOrderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<AllOrderFragment> fragments;

    private List<OrderList> orderLists;

    public TrusteeshipOrderPagerAdapter(@NonNull FragmentManager fm, ArrayList<AllOrderFragment> allOrderFragments, List<OrderList> orderLists) {
        super(fm);
        this.fragments = allOrderFragments;
        this.orderLists = orderLists;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check; page i is titled from orderLists entry i.
        return orderLists.get(position).getTitle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
