/*
 * Stand-in for the Google Mobile Ads SDK, which is not served and whose ad service is not rebuilt:
 * it loads and shows nothing and calls no listener. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
