/*
 * Shows the about-us screen. It inflates the layout, injects dependencies and binds views, then
 * points a transparent-background web view at a bundled HTML page chosen by the current language.
 * Each time the fragment resumes, it asks the menu to be shown.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class AboutUsFragment extends BaseFragment {
	
	@InjectView(R.id.bg) ImageView bg;
    @InjectView(R.id.content_header) TextView  contentHeader;
    @InjectView(R.id.about_us_content) WebView  contentWebView;
     
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_aboutus, container, false);
        
        // Injection must come before onResume uses eventBus, and binding must come before
        // contentWebView is touched below.
        AndroidInjection.inject(this);
    	ButterKnife.inject(this,v);
    	
    	
    	this.contentWebView.getSettings().setJavaScriptEnabled(true);
        this.contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
    	this.contentWebView.setBackgroundColor(0x00000000);//Transparent
    	// Only the exact value "en" picks the English page; any other value, including null, loads
    	// the Chinese page.
    	if("en".equals(DataSingleton.getInstance().getCurrentLanguage()))
            this.contentWebView.loadUrl("file:///android_asset/aboutprestigeclub_en.html");
    	else
    		this.contentWebView.loadUrl("file:///android_asset/aboutprestigeclub_cn.html");
        
    	
    	
        return v;
    }

    @Override
	public void onResume() {
		super.onResume();
		// super.onResume has already registered this fragment on the bus when
		// ShowMenuResponse(true) is posted.
		eventBus.post(new ShowMenuResponse(true));
	}
	
}
