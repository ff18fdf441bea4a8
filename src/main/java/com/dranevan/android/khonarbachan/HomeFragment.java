/*
 * Renders one pager page of sayings: the TabPosition argument selects a block of up to 20 entries
 * from the khona string array. Each entry becomes an HTML header with its 1-based number above the
 * text. The list is wrapped by AppUtils.buildHtml and loaded into a WebView with JavaScript turned
 * off.
 */
package com.dranevan.android.khonarbachan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class HomeFragment extends Fragment {
    private String[] khonaItems;
    private Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, null);
        view.setBackgroundColor(getResources().getColor(R.color.appBg));
        context = getContext();

        WebView webView = view.findViewById(R.id.webView);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(false);
        // Each tab covers 20 entries: position 2 starts at index 40. This needs a TabPosition
        // argument, which TabPagerAdapter always supplies.
        int page = getArguments().getInt("TabPosition")*20;

        khonaItems = getResources().getStringArray(R.array.khona);
        // The loop stops after 20 entries or at the array's end; a start past the end leaves the
        // list empty. Index 40 is labelled 41.
        String khonaList = "";
        // each item is shown with its number written in Bengali digits
        for (int i = page,j=0;j!=20 && i<khonaItems.length;++i,++j)
            khonaList += "<header class=\"w3-container w3-border w3-teal\"><p>" +
                    "<h5><h6 class=\"w3-center\">" + String.valueOf(i+1)
                    .replace("1","১").replace("2","২").replace("3","৩").replace("4","৪").replace("5","৫")
                    .replace("6","৬").replace("7","৭").replace("8","৮").replace("9","৯").replace("0","০") +
                    "</h6>" + khonaItems[i] + "</h5></p></header>";
        // A null base URL and UTF-8 encoding are passed, so the Bengali text is decoded correctly.
        webView.loadDataWithBaseURL(null, AppUtils.buildHtml(khonaList), "text/html", "utf-8", null);
        // The client is attached after the load call is issued.
        webView.setWebViewClient(new HomeWebViewClient(this));

        return view;
    }
}
