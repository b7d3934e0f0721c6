/*
 * Displays one tutorial or interview page in a web view and mirrors the page's visible text into a
 * TextView so it can be copied or shared. onCreate picks the page from the intent: a SubTopicName
 * of "Interview Q/A" loads the HTML interview asset and switches to interview mode, and otherwise
 * a parcelable TutorialBean supplies the path and title. When each page finishes loading, injected
 * script passes the document text through a JavaScript bridge to that TextView. Interview mode
 * also disables zoom and swaps the options menu, and leaving with Back shows an interstitial ad.
 */
package com.ixlevex.webdevelopment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixlevex.webdevelopment.model.TutorialBean;

public class ContentOfTopic extends AppCompatActivity {
    WebView showTutorialContent;
    String actionBarRname;
    /**
     * Set only in onCreate and read by setZooming and onCreateOptionsMenu, so it must be decided
     * before either of them runs.
     */
    boolean isInterview=false;
    TextView contentView;
    private AdView bannerAd;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_of_topic);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setAds();
        // Must run before javaScriptSetting, which hands contentView to the bridge when the bridge
        // is constructed; if it ran later, the bridge would capture null.
        memoryAllocation();
        // Requires the starting intent to carry extras; the dashboard's interview card sends
        // SubTopicName with exactly this text.
        if(getIntent().getExtras().getString("SubTopicName")!=null && getIntent().getExtras().getString("SubTopicName").equals("Interview Q/A"))
        {
            isInterview=true;
            showTutorialContent.loadUrl("file:///android_asset/interview_Q_A/html_interview_q_a.html");
        }
        else if (getIntent().getParcelableExtra("bean")!=null)
        {
            TutorialBean bean=getIntent().getParcelableExtra("bean");
            showTutorialContent.loadUrl(bean.getFilePath());
            actionBarRname=getIntent().getExtras().getString("bean");
            getSupportActionBar().setTitle(bean.getTitle());
        }

        javaScriptSetting();
        setZooming();
    }

    private void setAds() {
        MobileAds.initialize(this, getString(R.string.app_id));
        bannerAd=findViewById(R.id.banner_two);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.int_id));
        mInterstitialAd.loadAd(adRequest);

        // Each close or failed load triggers a new request so Back has an ad to show.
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

    private void setZooming() {
        if(!isInterview)
        showTutorialContent.getSettings().setBuiltInZoomControls(true);

     }
    private void javaScriptSetting() {
        showTutorialContent.getSettings().setJavaScriptEnabled(true);
        // Registers the bridge under the name INTERFACE, which the script injected in
        // onPageFinished calls as window.INTERFACE.
        showTutorialContent.addJavascriptInterface(new MyJavaScriptInterface(contentView), "INTERFACE");

        showTutorialContent.setWebChromeClient(new WebChromeClient());

        showTutorialContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so contentView is refreshed for each page, including
                // interview pages loaded from the menu.
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('html')[0].innerText);");
            }


        });

    }
    private void memoryAllocation()
    {
        showTutorialContent = findViewById(R.id.showTutorialContent);
        contentView=findViewById(R.id.contentView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Interview mode offers items that swap between the HTML and CSS interview pages;
        // otherwise the share and copy items act on the mirrored text.
        if(isInterview)
            menuInflater.inflate(R.menu.interview_q_a,menu);
        else
            menuInflater.inflate(R.menu.share_copy_content,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemThatwasClicked = item.getItemId();
        if (itemThatwasClicked == R.id.btnsharecontent) {
                shareCode(contentView.getText().toString());
        }
        else if (itemThatwasClicked == R.id.btncopycontent) {
            copyCode(contentView.getText().toString());
        }
        else if (itemThatwasClicked == R.id.btnhtmlinterview) {
            showTutorialContent.loadUrl("file:///android_asset/interview_Q_A/html_interview_q_a.html");

        }
        else if (itemThatwasClicked == R.id.btncssinterview) {
            showTutorialContent.loadUrl("file:///android_asset/interview_Q_A/css_interview_q_a.html");
        }
        // Checked separately from the chain above, so the up arrow behaves like Back, including
        // the interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    class MyJavaScriptInterface {
        private TextView textView;

        public MyJavaScriptInterface(TextView textView) {
            this.textView = textView;
        }

        /**
         * Bridge methods are invoked off the main thread, so the text is posted to the view's UI
         * queue before it is set.
         */
        @JavascriptInterface
        public void processContent(final String content){
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(content);
                }
            });
        }
    }
    private void copyCode(String code_string)
    {
        // The copied text starts with this app's store link and a blank line, followed by the page
        // text.
        code_string="https://play.google.com/store/apps/details?id="+this.getPackageName()+"\n\n"+code_string;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Web Development Program",code_string);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Content Copied", Toast.LENGTH_SHORT).show();

    }
    private void shareCode(String share_code)
    {
        share_code="https://play.google.com/store/apps/details?id="+this.getPackageName()+"\n\n"+share_code;
        // Hands the same link-prefixed text to any app that accepts a plain-text ACTION_SEND.
        Intent shareProcess = new Intent();
        shareProcess.setAction(Intent.ACTION_SEND);
        shareProcess.putExtra(Intent.EXTRA_TEXT,share_code);
        shareProcess.setType("text/plain");
        startActivity(shareProcess);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and then the interstitial loaded in setAds is shown.
        super.onBackPressed();
        mInterstitialAd.show();
    }
}
