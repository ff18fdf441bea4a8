/*
 * Supplies the home pager's pages: the count comes from the fragment's tabCount, and each page is
 * a new HomeFragment told its position.
 */
package com.dranevan.android.khonarbachan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TabPagerAdapter extends FragmentPagerAdapter {
    private HomeTabFragment fragment;

    public TabPagerAdapter(HomeTabFragment fragment,FragmentManager fm){super(fm);this.fragment=fragment;}

    @Override
    public final int getCount(){return fragment.tabCount;}

    @Override
    public final Fragment getItem(int position){
        // The pager calls this only when it holds no fragment for a position; the TabPosition
        // argument picks the page's block of entries.
        Fragment tab = new HomeFragment(); Bundle b = new Bundle();
        b.putInt("TabPosition", position); tab.setArguments(b); return tab;
    }

    @Override
    public final CharSequence getPageTitle(int position){return "*";}
}
