/*
 * Hosts the app's navigation drawer and a single frame container whose page is swapped by fragment
 * transactions. Drawer and toolbar menu picks either replace that page, finish the activity, or
 * hand off to AppUtils for store links, sharing and email dialogs. The static activity, context
 * and fragmentManager fields are filled in onCreate, and every handler reads them, so they depend
 * on onCreate having run first. Back presses close the drawer first, then leave or unwind the page
 * history.
 */
package com.dranevan.android.khonarbachan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Static so every handler shares one reference; assigned in onCreate before any menu or back
     * event can arrive.
     */
    private static Activity activity;
    private static FragmentManager fragmentManager;
    private static Context context;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Home replaces the page without a back-stack entry, while About is added to the stack
            // so Back can return to the page shown before it.
            fragmentManager.beginTransaction().replace(R.id.frame_container,new HomeTabFragment()).commit();
        } else if (id == R.id.nav_1) {
            fragmentManager.beginTransaction().replace(R.id.frame_container,new AboutFragment()).addToBackStack(null).commit();
        } else if (id == R.id.nav_exit) {
            finish();
        } else if (id == R.id.nav_rate) {
            AppUtils.openStoreLink(context,"rateApp","","");
        } else if (id == R.id.nav_share) {
            AppUtils.shareApp(context);
        } else if (id == R.id.nav_tryapp) {
            AppUtils.openStoreLink(context,"developerPage","dranevan","");
        } else if (id == R.id.nav_report) {
            AppUtils.showEmailDialog(activity,context,"report");
        } else if (id == R.id.nav_appidea) {
            AppUtils.showEmailDialog(activity,context,"appidea");
        }

        // The drawer is closed after every pick, including exit and the links that open other
        // apps.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the drawer shows it as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open drawer takes the press first, then the page history, then the
        // default behaviour.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (fragmentManager.getBackStackEntryCount() > 0) {
                // If the home page is showing while history remains, the activity finishes instead
                // of popping. Trace: home, then About (one entry), then Home from the drawer
                // (replaced, still one entry); Back now finds HomeTabFragment and finishes.
                if (fragmentManager.findFragmentById(R.id.frame_container).getClass().getName().equals(HomeTabFragment.class.getName()))
                    finish(); // close activity if home tab opened
                else
                    fragmentManager.popBackStack(); // return to the previous page
            } else {
                // With no history, the default handling closes the activity.
                super.onBackPressed();
            }
        } catch (Error | Exception e){ }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The static fields are set here, before any handler can use them.
        activity = this;
        context = this;
        fragmentManager = getSupportFragmentManager();
        // A failure in the ad calls is swallowed; the home page is added after them either way.
        try {
            MobileAds.initialize(this, "2131689514");
            AdView mAdView = findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
        } catch (Error | Exception e){ }
        // On a recreation the fragment manager restores the page already in the container, so a
        // new home page is only placed on a fresh start.
        if (savedInstanceState == null)
            fragmentManager.beginTransaction().replace(R.id.frame_container, new HomeTabFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // These toolbar items repeat drawer actions with the same AppUtils calls; returning true
        // consumes the click.
        if (id == R.id.menu_share) {
            AppUtils.shareApp(context);
            return true;
        } else if (id == R.id.menu_rate) {
            AppUtils.openStoreLink(context,"rateApp","","");
            return true;
        } else if (id == R.id.menu_tryapp) {
            AppUtils.openStoreLink(context,"developerPage","dranevan","");
            return true;
        } else if (id == R.id.menu_exit) {
            finish();
            return true;
        }

        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
