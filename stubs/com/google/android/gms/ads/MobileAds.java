/*
 * Stand-in for the Google Mobile Ads SDK, which is not served and whose ad service is not rebuilt:
 * it loads and shows nothing and calls no listener. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
