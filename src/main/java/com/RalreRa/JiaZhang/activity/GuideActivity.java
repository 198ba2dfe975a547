/*
 * Shows a swipeable three-page introduction and then opens the account login screen. addView
 * builds one GuideFragment per image in resources and passes the image id under the key guideImg;
 * the adapter then feeds these fragments to the ViewPager. Each page change calls select, which
 * highlights the matching dot. On the last page the dot row is replaced by the start button, whose
 * click opens login and finishes this activity so that Back won't return here.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.GuideViewPagerAdapter;
import com.RalreRa.JiaZhang.fragment.GuideFragment;

import java.util.ArrayList;

public class GuideActivity extends BasicActivity {
    private Context context = this;
    private ImageView pot_first;
    private ImageView pot_second;
    private ImageView pot_third;
    private LinearLayout pot_linear_layout;
    private TextView start;
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    private GuideViewPagerAdapter guideViewPagerAdapter;
    /**
     * One guide page per entry; select has dot views and cases for exactly three positions, so
     * changing the count means changing both.
     */
    private int[] resources = {R.mipmap.one, R.mipmap.two, R.mipmap.three};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    private void initView() {
        pot_first = findViewById(R.id.pot_first);
        pot_second = findViewById(R.id.pot_second);
        pot_third = findViewById(R.id.pot_third);
        pot_linear_layout = findViewById(R.id.pot_linear_layout);
        start = findViewById(R.id.start);
        view_pager = findViewById(R.id.view_pager);
    }

    /**
     * 添加ViewPager页面
     */
    private void addView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < resources.length; i++) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("guideImg", resources[i]);
            guideFragment.setArguments(bundle);
            fragments.add(guideFragment);
        }
    }

    @Override
    protected void initData() {
        initView();
        // The fragments must exist before the adapter is built from this list below.
        addView();
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, LoginActivityByAccount.class));
                finish();
            }
        });
        guideViewPagerAdapter = new GuideViewPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(guideViewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // select runs only on page changes, so page 0 looks the way the layout sets it until
            // the first swipe.
            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置引导页ui
     */
    private void select(int position) {
        // Resets all dots to grey first so that only the selected one ends up blue; a position
        // outside 0 to 2 leaves every dot grey and visibility unchanged.
        pot_first.setBackgroundResource(R.drawable.gray_pot);
        pot_second.setBackgroundResource(R.drawable.gray_pot);
        pot_third.setBackgroundResource(R.drawable.gray_pot);
        switch (position) {
            case 0:
                pot_first.setBackgroundResource(R.drawable.blue_pot);
                pot_linear_layout.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                break;
            case 1:
                pot_second.setBackgroundResource(R.drawable.blue_pot);
                pot_linear_layout.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                break;
            case 2:
                pot_third.setBackgroundResource(R.drawable.blue_pot);
                // On the last page the dots hide and the start button appears; the earlier pages
                // reverse this.
                pot_linear_layout.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                break;
        }
    }

}
