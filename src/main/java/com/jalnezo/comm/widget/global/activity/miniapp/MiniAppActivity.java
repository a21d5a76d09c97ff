/*
 * Shows two pages in a ViewPager and keeps them in step with a two-button toggle group. Selecting
 * page 0 or 1 checks the matching button, and checking a button moves the pager to the matching
 * page. The toolbar back arrow is tinted black and finishes the activity. MiniAppPagerAdapter
 * serves the pages from a fixed list built in onCreate.
 */
package com.jalnezo.comm.widget.global.activity.miniapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartBinding;
import com.dalsatec.core.activity.BaseVBActivity;

import java.util.ArrayList;

import unnamed.AlipayMiniAppFragment;
import unnamed.AppInitializer;
import unnamed.WidgetMappingListActivity;

public class MiniAppActivity extends BaseVBActivity<ActivityQuickStartBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this,true);
        setSupportActionBar(vb.toolbar);
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);// 修改颜色
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(it -> finish());

        // List order sets the page indices: index 0 is WidgetMappingListActivity and index 1 is
        // AlipayMiniAppFragment, which matches the 0/1 checks in onPageSelected and
        // onToggleChecked.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WidgetMappingListActivity());
        fragmentList.add(new AlipayMiniAppFragment());
        MiniAppPagerAdapter pagerAdapter = new MiniAppPagerAdapter(getSupportFragmentManager(), fragmentList);
        vb.viewPager.setAdapter(pagerAdapter);

        ViewPager viewPager = vb.viewPager;
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter holds exactly two pages, so 0 and 1 are the only positions that
                // arrive here.
                if (position == 0){
                    vb.toggleButtonGroup.check(R.id.btn_wechat_miniapp);
                }else if(position == 1){
                    vb.toggleButtonGroup.check(R.id.btn_alipay_miniapp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The two listeners feed each other: a swipe checks a button, which calls onToggleChecked
        // and sets the page the pager is already on.
        viewPager.addOnPageChangeListener(pageChangeListener);
        vb.toggleButtonGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> onToggleChecked(checkedId, isChecked));
    }

    public final void onToggleChecked(int checkedId, boolean isChecked) {
        // Events with isChecked false are ignored, so only the newly checked button moves the
        // pager, not the one losing its check.
        if (!isChecked){return;}
        if (checkedId == R.id.btn_wechat_miniapp){
            vb.viewPager.setCurrentItem(0);
        }else if(checkedId == R.id.btn_alipay_miniapp){
            vb.viewPager.setCurrentItem(1);
        }
    }

    /**
     * getCount is the list size, so valid positions run from 0 to size minus one; the list is held
     * by reference.
     */
    public static final class MiniAppPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList fragments;

        public MiniAppPagerAdapter(FragmentManager fm, ArrayList fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The field is a raw ArrayList, so each element must be cast back to Fragment.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
