/*
 * Base for the app's screens. It registers with the event bus while resumed and posts a reset
 * event once when its activity is created. It builds a reusable dialog with either one info button
 * or confirm and cancel buttons, showing plain or HTML content, and it checks connectivity.
 * Subclasses override the three button callbacks to react to dialog choices, and they use the
 * injected job manager and preferences.
 */
package com.bralevo.mopud;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.bralevo.mopud.infrastructure.response.DummyResponse;
import com.bralevo.mopud.infrastructure.response.ResetResponse;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class BaseFragment extends Fragment {
	@Inject public SharedPreferences sharedPreferences;
	@Inject public JobManager jobManager;
	@Inject EventBus eventBus;
	/**
	 * When false, onPause leaves the fragment registered, so it keeps getting events while paused.
	 */
	public boolean isUnregisterEventBusOnPause = true; //Different fragement might need controll on EventBus
	Dialog dialog;
	ProgressDialog progressDialog;
	/**
	 * Cleared after the first ResetResponse, so a given instance posts it only once even when
	 * onActivityCreated runs again.
	 */
	public boolean shouldResetBottomBarRightBar= true;
	public boolean isSkipInit = false;
	
	@Override
	public void onResume(){
		super.onResume();
		
			// Registering lets the bus deliver events to this object's onEvent methods, such as
			// the onEventMainThread handlers in subclasses.
			eventBus.register(this);
		
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
		if(isUnregisterEventBusOnPause)
			eventBus.unregister(this);
		
	}
	
	
	@Override
	public void onStart(){
		super.onStart();					
		
	}

	public void onActivityCreated(Bundle savedInstanceState){
		      super.onActivityCreated(savedInstanceState);
		      if(shouldResetBottomBarRightBar){
		    	  eventBus.post(new ResetResponse());
		    	  shouldResetBottomBarRightBar= false;
		      }
		      
		  }
	
	
	
	public Dialog showDialog(boolean isInfoOnly, String title,String content, boolean isWebContent){
		return showDialog(isInfoOnly,title,content,isWebContent,false);
	}
	
	public Dialog showDialog(boolean isInfoOnly, String title,String content, boolean isWebContent,boolean withoutAction){
		// One Dialog is kept per fragment and reused. setContentView resets it on each call, so
		// views and listeners from an earlier call are replaced.
		if(dialog == null){
			dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		}
		dialog.setContentView(R.layout.activity_dialog);

		TextView singleConfirm = (TextView) dialog.findViewById(R.id.button_single_confirm);
		TextView selectCancel = (TextView) dialog.findViewById(R.id.button_cancel);
		TextView selectConfirm = (TextView) dialog.findViewById(R.id.button_confirm);
		LinearLayout selection = (LinearLayout) dialog.findViewById(R.id.selection);
		WebView webViewContent = (WebView) dialog.findViewById(R.id.webview_content);
		TextView textViewcontent = (TextView) dialog.findViewById(R.id.dialog_content);
		TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
		
		
		// INVISIBLE rather than GONE keeps the hidden controls' space in the layout.
		if(isInfoOnly){
			selection.setVisibility(View.INVISIBLE);
			singleConfirm.setVisibility(View.VISIBLE);
		}else{
			selection.setVisibility(View.VISIBLE);
			singleConfirm.setVisibility(View.INVISIBLE);
		}
		
		
		if(isWebContent){
			textViewcontent.setVisibility(View.INVISIBLE);
			webViewContent.setVisibility(View.VISIBLE);					
			webViewContent.getSettings().setJavaScriptEnabled(true);
			webViewContent.getSettings().setDefaultTextEncodingName("utf-8");
			
			if(content.startsWith("file:///")|| content.endsWith(".html"))
			    webViewContent.loadUrl(content);
			else
				webViewContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
			
		}else{
			textViewcontent.setVisibility(View.VISIBLE);
			webViewContent.setVisibility(View.INVISIBLE);		
			textViewcontent.setText(content);
		}
		
		titleView.setText(title);
		
		// With withoutAction, the single button only dismisses the dialog, so a subclass override
		// of onInformationConfirmClicked is not run.
		if(withoutAction){
			singleConfirm.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
				
			});
		} else{
		singleConfirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				onInformationConfirmClicked();
			}
			
		});
		
		}
		
		selectCancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				onCancelClicked();
			}
			
		});
		
		selectConfirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				onConfirmClicked();
			}
			
		});
		
		// The dialog is returned without being shown; callers call show() on it.
		return dialog;
	}
	
	/**
	 * These default handlers only dismiss the dialog; subclasses override them and can call super
	 * to keep the dismissal.
	 */
	protected void onInformationConfirmClicked(){
		dialog.dismiss();
	}
	
	protected void onCancelClicked(){
		dialog.dismiss();
	}
	
	protected void onConfirmClicked(){
		dialog.dismiss();
	}
	
	@Optional @OnClick(R.id.back_arrow) public void backAction(){
		MainFragmentActivity.fm.popBackStack();
	}

	/**
	 * Gives every subclass at least one onEvent method, which greenrobot EventBus requires for
	 * register to succeed.
	 */
	public void onEventMainThread(DummyResponse response) {	
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a progress dialog a subclass left open so it does not outlive the fragment.
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	/**
	 * True only when an active network exists and reports connected; getActivity must be non-null,
	 * so call this only while the fragment is attached.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager = 
	    		(ConnectivityManager) getActivity().getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo =  connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
}
