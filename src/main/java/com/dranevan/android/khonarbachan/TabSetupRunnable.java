/*
 * Runnable posted to the tab strip's message queue; it links the strip to the pager after pending
 * layout work has run, repeating the direct setup call.
 */
package com.dranevan.android.khonarbachan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

final class TabSetupRunnable implements Runnable {
    private HomeTabFragment fragment;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    TabSetupRunnable(HomeTabFragment fragment,TabLayout tabLayout,ViewPager viewPager){this.fragment=fragment;this.tabLayout=tabLayout;this.viewPager=viewPager;}

    @Override
    public final void run() {
        tabLayout.setupWithViewPager(viewPager);
    }
}
