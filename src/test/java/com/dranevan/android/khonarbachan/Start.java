/*
 * Follows the launcher path and prints the main screen instead of asserting. The splash gets a
 * MAIN/LAUNCHER intent, and the intent it starts is passed on to a new ActivityMain. Once the
 * looper is flushed, the title, tab labels, page HTML and drawer item titles go to standard
 * output.
 */
package com.dranevan.android.khonarbachan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints what its main screen shows:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // Reusing the splash's own intent gives ActivityMain whatever extras the splash put in it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + main.getTitle());
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.print("[" + tabs.getTabAt(i).getText() + "] ");
        // findViewById returns the first WebView it finds, so only one tab's page is printed, not
        // all ten.
        WebView page = main.findViewById(R.id.webView);
        System.out.println("\nPage:\n" + shadowOf(page).getLastLoadDataWithBaseURL().data);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        System.out.print("Drawer:");
        for (int i = 0; i < drawer.size(); i++) System.out.print(" [" + drawer.getItem(i).getTitle() + "]");
        System.out.println();
    }
}
