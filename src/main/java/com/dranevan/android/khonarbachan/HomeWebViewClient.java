/*
 * WebViewClient given to each home page's WebView; it keeps its fragment and defers page-finished
 * handling to the base class.
 */
package com.dranevan.android.khonarbachan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HomeWebViewClient extends WebViewClient {
    private HomeFragment fragment;

    HomeWebViewClient(HomeFragment fragment){super(); this.fragment = fragment;}

    @Override
    public final void onPageFinished(WebView view, String url){
        super.onPageFinished(view, url);
    }
}
