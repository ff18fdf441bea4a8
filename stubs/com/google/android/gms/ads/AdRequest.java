// Stand-in for the ad service, which is not rebuilt here: it lets the app's calls run and shows no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Returns a bare request, unlike the library's builder, whose request holds the settings
         * made on it.
         */
        public AdRequest build() { return new AdRequest(); }
    }
}
