/*
 * Shows a static HTML page with a header and an optional background image. One screen serves
 * several pages: updateContent, called before the view is created, stores the header, asset file
 * name and image to use. onCreateView loads that page and falls back to the contact-us resources
 * for any empty value. The menu is shown while this screen is resumed.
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

public class ContactUsFragment extends BaseFragment {
	
    @InjectView(R.id.contact_us_content)  WebView  contentUsWebView;
    @InjectView(R.id.content_header) TextView headerTextView;
    @InjectView(R.id.imageView) ImageView bgImageView;
    
    String headerTitle="";
    String fileName="";
    int imageResId = 0;

     
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_contactus, container, false);
        
        AndroidInjection.inject(this);
    	ButterKnife.inject(this,v);
    	
    	this.contentUsWebView.getSettings().setJavaScriptEnabled(true);
    	this.contentUsWebView.getSettings().setDefaultTextEncodingName("utf-8");
    	
    	if(headerTitle.length()==0)
    		headerTitle = getString(R.string.MenuBarView_HeaderContactUs);
    	if(fileName.length()==0)
    		fileName = getString(R.string.CommonStaticHTML_contactUs);
    	this.contentUsWebView.loadUrl("file:///android_asset/"+fileName+".html");
    	this.headerTextView.setText(headerTitle);
    	
    	// Zero or a negative id keeps the layout's own image, and the two-argument updateContent
    	// passes 0.
    	if(imageResId>0)
    		bgImageView.setImageResource(imageResId);
    	
        return v;
    }
    
    public void updateContent(String headerTitle,String fileName){
    	updateContent(headerTitle,fileName,0);
    }
    
    /**
     * Only stores the values. They take effect at the next onCreateView, so calling this after the
     * view exists changes nothing on screen.
     */
    public void updateContent(String headerTitle,String fileName,int imageResId){
    	this.headerTitle = headerTitle;
    	this.fileName = fileName;
    	this.imageResId = imageResId;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		eventBus.post(new ShowMenuResponse(true));
	}
	
}
