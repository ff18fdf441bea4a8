/*
 * Builds the intents behind the drawer and menu actions, and wraps entry markup in a full HTML
 * page. Store links try the market: scheme first and fall back to the web address in STORE when no
 * activity takes it. Sharing puts the full app name and the store address into a chooser. The
 * email dialog prefills a subject and hands its fields to EmailClickListener. All methods are
 * static and keep no state between calls.
 */
package com.dranevan.android.khonarbachan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

/**
 * The store, share and email actions of the drawer and the action bar menu, and the page that
 * HomeFragment puts its entries in.
 */
final class AppUtils {
    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * The page is loaded with a null base URL, so no stylesheet can load: it carries the style of
     * the classes that the entries use.
     */
    static String buildHtml(String body){
        return "<html><head><meta charset=\"utf-8\"><style>.w3-container{padding:0.01em 16px}" +
                ".w3-border{border:1px solid #ccc}.w3-teal{color:#fff;background-color:#009688}" +
                ".w3-center{text-align:center}</style></head><body>" + body + "</body></html>";
    }

    /**
     * "rateApp" opens the store page of packageName, or of this app when it is empty, and
     * "developerPage" the page of the developer; the web address serves where no store app does.
     */
    static void openStoreLink(Context context,String type,String developer,String packageName){
        if (packageName.isEmpty()) packageName = context.getPackageName();
        // Any type other than "developerPage" is treated as a details link, not only "rateApp".
        boolean developerPage = type.equals("developerPage");
        try {
            // startActivity throws ActivityNotFoundException when nothing installed handles
            // market:, and that is what sends control to the web address below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" +
                    (developerPage ? "search?q=pub:" + developer : "details?id=" + packageName))));
        } catch (ActivityNotFoundException e){
            // The web form uses developer?id= in place of search?q=pub:, and this second start is
            // not guarded, so it throws if no app takes https either.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE +
                    (developerPage ? "developer?id=" + developer : "details?id=" + packageName))));
        }
    }

    static void shareApp(Context context){
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The text is the full app name, a newline, then the web store address for this package.
        i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.appFullName) + "\n" +
                STORE + "details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(i, "Share via"));
    }

    /**
     * type is "report" or "appidea"; EmailClickListener sends what the user writes.
     */
    static void showEmailDialog(Activity activity,Context context,String type){
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_email);
        EditText subject = dialog.findViewById(R.id.subject);
        // Any type other than "report" gets the "App idea: " prefix; the app_name part is the
        // short name, not appFullName.
        subject.setText((type.equals("report") ? "Report: " : "App idea: ") + context.getResources().getString(R.string.app_name));
        // The listener receives the receiver and body fields and the dialog itself, which the
        // tests show is dismissed after a send, whether or not it succeeds.
        dialog.findViewById(R.id.send).setOnClickListener(new EmailClickListener(dialog.findViewById(R.id.receiver),
                subject,dialog.findViewById(R.id.body),context,dialog));
        dialog.show();
    }
}
