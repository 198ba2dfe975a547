/*
 * Gives a ViewPager TrusteeshipFragment pages, with tab titles taken from a CateList list at the
 * same index. The page count follows the fragment list, and any page with no matching category
 * gets an empty title.
 */
package com.RalreRa.JiaZhang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.RalreRa.JiaZhang.fragment.TrusteeshipFragment;
import com.RalreRa.JiaZhang.model.CateList;

import java.util.List;

public class TrusteeshipPagerAdapter extends FragmentPagerAdapter {

    private List<TrusteeshipFragment> fragments;

    private List<CateList> cateLists;

    public TrusteeshipPagerAdapter(@NonNull FragmentManager fm, List<TrusteeshipFragment> fragments, List<CateList> cateLists) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the page on screen to the resumed
        // state; pages off screen stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.cateLists = cateLists;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three fragments and two categories, pages 0 and 1 get category names
        // and page 2 gets "".
        if(position<cateLists.size()){
            return cateLists.get(position).getName();
        }else{
            return "";
        }

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
