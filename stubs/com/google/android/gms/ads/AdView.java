// Stand-in for the ad service, which is not rebuilt here: it lets the app's calls run and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * loadAd does nothing here, unlike the library's AdView, which requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {}
}
