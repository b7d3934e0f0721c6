/*
 * Shows a WebView that renders, with JavaScript enabled, the text returned by getCode() of a
 * CodingFragment it creates itself. The page is loaded when the view is made and loaded again each
 * time the fragment becomes visible to the user.
 */
package com.ixlevex.webdevelopment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class OutputFragment extends Fragment {
    WebView weboutput;
    CodingFragment codingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_output_fragment, container, false);
        weboutput = view.findViewById(R.id.weboutput);
        weboutput.getSettings().setJavaScriptEnabled(true);
        codingFragment = new CodingFragment();
        Log.d("Trace", "Output : " + codingFragment.getCode());
        // loadData treats the string as the page content itself with MIME type text/html, not as a
        // URL.
        weboutput.loadData(codingFragment.getCode(), "text/html", "UTF-8");
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            weboutput.loadData(codingFragment.getCode(), "text/html", "UTF-8");
            Log.d("Trace", "setUserVisibleHint method of outputFragment");
        }
    }
}
