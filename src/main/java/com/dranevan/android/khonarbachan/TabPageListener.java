/*
 * Keeps the tab strip's indicator in step with pager drags, and stores each selected page under
 * "currentTab" so the home tab reopens on it.
 */
package com.dranevan.android.khonarbachan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

final class TabPageListener implements ViewPager.OnPageChangeListener {
    private HomeTabFragment fragment;
    private TabLayout tabLayout;

    TabPageListener(HomeTabFragment fragment,TabLayout tabLayout){this.fragment=fragment;this.tabLayout=tabLayout;}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){tabLayout.setScrollPosition(position, positionOffset, true);}

    @Override
    public final void onPageScrollStateChanged(int state){}

    @Override
    public final void onPageSelected(int position){SettingsHelper.putInt(fragment.context,"currentTab",position);}
}
