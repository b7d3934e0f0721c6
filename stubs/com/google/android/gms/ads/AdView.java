/*
 * Stand-in for the Google Mobile Ads SDK, which is not served and whose ad service is not rebuilt:
 * it loads and shows nothing and calls no listener. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner's place in a layout; it stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
