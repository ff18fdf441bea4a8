// Stand-in for the ad service, which is not rebuilt here: it lets the app's calls run and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * initialize does nothing here, unlike the library, which starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {}
}
