package com.dranevan.android.khonarbachan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.aq;

/**
 * Builds a new HomeFragment for every page. The index is passed as "TabPosition", and HomeFragment
 * multiplies it by 20 to pick its entries.
 */
final class TabPagerAdapter extends aq {
    private HomeTabFragment fragment;

    public TabPagerAdapter(HomeTabFragment fragment,FragmentManager fm){super(fm);this.fragment=fragment;}

    @Override
    public final int a(){return fragment.tabCount;}

    @Override
    public final Fragment a(int position){
        Fragment tab = new HomeFragment(); Bundle b = new Bundle();
        b.putInt("TabPosition", position); tab.b(b); return tab;
    }

    /**
     * Every tab shows the same "*" title.
     */
    @Override
    public final CharSequence b(){return "*";}
}
