/*
 * Drives ActivityMain under Robolectric through its drawer, action bar menu and back key, and
 * checks the page, intent, dialog or toast each one produces. open builds a fresh activity before
 * every test, and the helpers flush the main looper after each action, so committed fragments and
 * posted work exist before assertions run. Started intents are read from the shadow activity one
 * at a time, so each read consumes the next start in order.
 */
package com.dranevan.android.khonarbachan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private static final String APP = "com.dranevan.android.khonarbachan";
    private ActivityMain main;

    @Before
    public void open() {
        // setup carries the activity through the lifecycle to resumed and visible; idling
        // afterwards lets its queued fragment commits finish.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
    }

    /**
     * Runs all work queued on the main looper, so fragment transactions committed by a tap have
     * taken effect before the next check.
     */
    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Fires the drawer item through the menu's own action handling, as a tap would.
     */
    private void drawer(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void back() { main.onBackPressed(); idle(); }

    private Fragment page() { return main.getSupportFragmentManager().findFragmentById(R.id.frame_container); }

    /**
     * Pops the oldest start not yet read; it throws NullPointerException if nothing was started.
     */
    private String started() { return shadowOf(main).getNextStartedActivity().getDataString(); }

    /**
     * Share and email go through Intent.createChooser, and the intent it wraps sits under
     * EXTRA_INTENT.
     */
    private Intent chosen() { return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT); }

    /**
     * Searches only the tab fragments present in the home page's child manager, matching the
     * TabPosition argument, and returns the HTML last loaded into that tab's WebView, or null if
     * none matches.
     */
    private String tab(int position) {
        for (Fragment f : page().getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("TabPosition") == position)
                return shadowOf((WebView) f.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        return null;
    }

    /**
     * Fills in receiver and body, keeps the prefilled subject, taps send, and returns the dialog
     * so callers can check that it closed.
     */
    private Dialog sendEmail(int item) {
        drawer(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.receiver)).setText("dev@example.org");
        ((EditText) dialog.findViewById(R.id.body)).setText("Hello");
        dialog.findViewById(R.id.send).performClick();
        idle();
        return dialog;
    }

    @Test
    public void splashStartsMainScreenWithHomeTabs() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The title is the short app name, while share text and email signatures use the longer
        // full name.
        assertEquals("Sayings of Khona", main.getTitle());
        assertTrue(page() instanceof HomeTabFragment);
    }

    /**
     * Shadow that makes MobileAds.initialize throw; instrumentedPackages lets Robolectric apply it
     * to the ads package.
     */
    @Implements(com.google.android.gms.ads.MobileAds.class)
    public static class FailingAds {
        @Implementation
        public static void initialize(Context context, String applicationCode) { throw new IllegalStateException(); }
    }

    /**
     * The shadow holds only for this test, so initialize throws during setup in open, and the home
     * tabs must still appear.
     */
    @Test
    @Config(shadows = FailingAds.class, instrumentedPackages = "com.google.android.gms.ads")
    public void homeTabsShowWhenAdsFail() {
        assertTrue(page() instanceof HomeTabFragment);
    }

    @Test
    public void tenTabsOfTwentyEntries() {
        String[] khona = main.getResources().getStringArray(R.array.khona);
        assertEquals(10, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        // Entries are numbered in Bengali digits closing an h6, so the first digit followed by
        // khona[0] marks entry 1 and the two-digit twenty followed by khona[19] marks entry 20;
        // tab 1 starts at khona[20], which gives twenty entries per tab.
        assertTrue(tab(0).contains("১</h6>" + khona[0]));
        assertTrue(tab(0).contains("২০</h6>" + khona[19]));
        assertFalse(tab(0).contains(khona[20]));
        assertTrue(tab(1).contains("২১</h6>" + khona[20]));
    }

    @Test
    public void homeTabsReopenOnLastSelectedPage() {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        // Reopening home must show page 3 again, not the first tab.
        drawer(R.id.nav_home);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void storeLinksOpenStoreAppOrWebPage() {
        drawer(R.id.nav_rate);
        assertEquals("market://details?id=" + APP, started());
        shadowOf(main).clickMenuItem(R.id.menu_tryapp);
        assertEquals("market://search?q=pub:dranevan", started());

        // With no activity checks, the market: starts above succeed as they are; the fake browser
        // with an https view filter gives the fallback below a target.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        // From here startActivity throws for intents that no registered activity resolves, so
        // market: fails and openStoreLink falls back to the https address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + APP, started());
        drawer(R.id.nav_tryapp);
        assertEquals("https://play.google.com/store/apps/developer?id=dranevan", started());
    }

    @Test
    public void shareSendsNameAndStoreAddress() {
        shadowOf(main).clickMenuItem(R.id.menu_share);
        Intent share = chosen();
        assertEquals("text/plain", share.getType());
        assertEquals("Bengali Folk Sayings of Khona\nhttps://play.google.com/store/apps/details?id=" + APP,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportSendsSignedEmail() {
        Dialog dialog = sendEmail(R.id.nav_report);
        Intent email = chosen();
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"dev@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Report: Sayings of Khona", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body gets a blank line, then a signature of the full app name and version.
        assertEquals("Hello\n\n-Bengali Folk Sayings of Khona 1.0.2", email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appIdeaWithoutMailAppShowsMessage() {
        // No email app is registered, so the send fails; a toast appears instead, and the dialog
        // still closes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog dialog = sendEmail(R.id.nav_appidea);
        assertEquals("App idea: Sayings of Khona", ((EditText) dialog.findViewById(R.id.subject)).getText().toString());
        assertEquals("No email client installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutAndBackReturnHomeThenClose() {
        drawer(R.id.nav_1);
        assertTrue(page() instanceof AboutFragment);
        back();
        assertTrue(page() instanceof HomeTabFragment);
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnHomeTabsClosesEvenWithPagesBehind() {
        // About is pushed and home reopened; back on the home tabs must close the activity even
        // though About is behind it.
        drawer(R.id.nav_1);
        drawer(R.id.nav_home);
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openDrawerTakesBackFirst() {
        drawer(R.id.nav_1);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        // An open drawer consumes the first back, so the About page stays.
        back();
        assertTrue(page() instanceof AboutFragment);
    }

    @Test
    public void exitItemsClose() {
        drawer(R.id.nav_exit);
        assertTrue(main.isFinishing());
        // The first activity is already finishing, so a fresh one lets the menu exit be checked on
        // its own.
        open();
        shadowOf(main).clickMenuItem(R.id.menu_exit);
        assertTrue(main.isFinishing());
    }
}
