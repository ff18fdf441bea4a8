package com.dranevan.android.khonarbachan;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

public class HomeTabFragment extends Fragment {
    Context context;
    /**
     * The adapter reports this many pages. At 20 items each, ten tabs cover the first 200 entries.
     */
    int tabCount=10;

    @Override
    public final View a(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.frag_hometab, null);
        j().setTitle(k().getString(R.string.app_name));
        context = i();
        int selectedTab = SettingsHelper.getInt(context,"selectedTab",0);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.c(tabCount);
        viewPager.setAdapter(new TabPagerAdapter(HomeTabFragment.this,l()));
        viewPager.b(selectedTab);

        // The tabs are linked to the pager now and again through post, which runs later on the UI
        // thread. A failure in the direct call is swallowed.
        tabLayout.post(new TabSetupRunnable(this,tabLayout,viewPager));
        try {
            tabLayout.setupWithViewPager(viewPager);
        } catch (Error | Exception e){ }
        viewPager.a(new TabPageListener(this,tabLayout));

        return view;
    }

    @Override
    public final void z(){
        super.z();
    }
}
