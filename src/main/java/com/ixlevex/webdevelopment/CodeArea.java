/*
 * Hosts a JavaScript-enabled web page used as a code playground, with one button that asks the
 * page to switch between its code and output views. onCreate inflates the layout, prepares an
 * interstitial ad, binds the views and then wires the web view and button. Binding must come
 * before wiring because setEvent uses the fields that allocation fills. The interstitial is shown
 * when the user leaves with Back.
 */
package com.ixlevex.webdevelopment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CodeArea extends AppCompatActivity {
    WebView codeAreaWeb;
    /**
     * True while the page shows code; the button label names the view that the next tap switches
     * to.
     */
    boolean isCodeView;
    Button btnOutput;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_area);
        setAds();
        allocation();
        setEvent();
    }
    private void setAds() {
        MobileAds.initialize(this, getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.int_id));
        mInterstitialAd.loadAd(adRequest);

        // Requesting a new ad after each close or failed load keeps the single InterstitialAd
        // instance refilled for the next Back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    private void allocation()
    {
        codeAreaWeb=findViewById(R.id.codeAreaWeb);
        btnOutput=findViewById(R.id.btnOutput);
        isCodeView=true;
    }
    private void setEvent()
    {
        // JavaScript must be enabled before the page loads so its scripts can run, including the
        // one the button calls.
        codeAreaWeb.getSettings().setJavaScriptEnabled(true);
        codeAreaWeb.loadUrl(getResources().getString(R.string.code_area));
        codeAreaWeb.getSettings().setSaveFormData(true);
        btnOutput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls myFunction, which the loaded page must define; the flag and label only
                // mirror that switch, e.g. from code view the flag becomes false and the button
                // reads CODE.
                codeAreaWeb.loadUrl("javascript:myFunction();");
                if(isCodeView)
                {
                    isCodeView=false;
                    btnOutput.setText("CODE");
                }
                else
                {
                    isCodeView=true;
                    btnOutput.setText("OUTPUT");
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd.show();
    }
}
