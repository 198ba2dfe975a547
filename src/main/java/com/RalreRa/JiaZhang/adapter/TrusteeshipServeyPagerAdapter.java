/*
 * Feeds a ViewPager with a prebuilt list of TrusteeshipServeyFragment pages and takes each tab
 * title from the category at the same index. The page count comes from the fragment list, so the
 * category list must hold at least as many entries.
 */
package com.RalreRa.JiaZhang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.RalreRa.JiaZhang.fragment.TrusteeshipServeyFragment;
import com.RalreRa.JiaZhang.model.TrusteeshipServeyList;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipServeyPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TrusteeshipServeyFragment> fragments;//fragment集合
    private List<TrusteeshipServeyList> trusteeshipServeyLists;//分类列表，提供页面标题

    public TrusteeshipServeyPagerAdapter(FragmentManager fragmentManager, ArrayList<TrusteeshipServeyFragment> fragments, List<TrusteeshipServeyList> trusteeshipServeyLists){
       super(fragmentManager);
       this.fragments = fragments;
       this.trusteeshipServeyLists = trusteeshipServeyLists;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return trusteeshipServeyLists.get(position).getCategory_title();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the held instance rather than building a new one, so the pager reuses the
        // fragments passed in.
        return fragments.get(position);
    }
}
