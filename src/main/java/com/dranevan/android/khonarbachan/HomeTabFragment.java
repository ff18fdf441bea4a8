/*
 * Shows the home page as a ViewPager of tabCount HomeFragment pages with a TabLayout strip. The
 * last page the user selected is read from the "currentTab" setting, which TabPageListener writes
 * on every selection. The context field is shared with that listener.
 */
package com.dranevan.android.khonarbachan;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeTabFragment extends Fragment {
    Context context;
    /**
     * Read by TabPagerAdapter.getCount and the offscreen limit; 10 tabs of 20 entries cover the
     * first 200 entries.
     */
    int tabCount=10;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_hometab, null);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        context = getContext();
        int selectedTab = SettingsHelper.getInt(context,"currentTab",0);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        final ViewPager viewPager = view.findViewById(R.id.pager);
        // A limit equal to the tab count keeps every page alive, so each WebView is built only
        // once.
        viewPager.setOffscreenPageLimit(tabCount);
        viewPager.setAdapter(new TabPagerAdapter(HomeTabFragment.this,getChildFragmentManager()));
        // Set after the adapter so the stored position maps to an existing page.
        viewPager.setCurrentItem(selectedTab);

        // The posted setup runs again after the current layout pass. The direct call below is
        // wrapped so that a failure there does not stop the view from being returned.
        tabLayout.post(new TabSetupRunnable(this,tabLayout,viewPager));
        try {
            tabLayout.setupWithViewPager(viewPager);
        } catch (Error | Exception e){ }
        viewPager.addOnPageChangeListener(new TabPageListener(this,tabLayout));

        return view;
    }

    @Override
    public final void onResume(){
        super.onResume();
    }
}
