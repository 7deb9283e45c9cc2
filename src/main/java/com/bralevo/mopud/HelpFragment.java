/*
 * Loads a help page from the app's assets into a web view, picking the English or Simplified
 * Chinese file from the stored language, and asks the host to show the menu whenever the screen
 * resumes.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

/**
 * Static help page from the assets, in the current language.
 */
public class HelpFragment extends BaseFragment {

    @InjectView(R.id.content_header) TextView contentHeader;
    @InjectView(R.id.help_content) WebView contentWebView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_help, container, false);

        // Dependencies and views are bound before contentWebView and sharedPreferences are used
        // below.
        AndroidInjection.inject(this);
        ButterKnife.inject(this,v);

        this.contentWebView.getSettings().setJavaScriptEnabled(true);
        this.contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Only an exact "en" picks the English page; "sc", null or any other value gets the
        // Chinese one.
        if("en".equals(DataSingleton.getInstance().getCurrentLanguage(sharedPreferences)))
            this.contentWebView.loadUrl("file:///android_asset/help_en.html");
        else
            this.contentWebView.loadUrl("file:///android_asset/help_sc.html");

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
