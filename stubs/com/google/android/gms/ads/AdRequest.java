/*
 * Stand-in for the Google Mobile Ads SDK, which is not served and whose ad service is not rebuilt:
 * it loads and shows nothing and calls no listener. See README.md.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
