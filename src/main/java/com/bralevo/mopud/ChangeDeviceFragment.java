/*
 * Lets the user submit a new device code. The change button shows a progress dialog and queues a
 * background job with the entered code. The SubmitDeviceCodeResponse that then arrives on the main
 * thread through the event bus decides whether to show a success dialog, sign the user out, or
 * show the server's message. The menu is hidden while this screen is resumed.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.SubmitDeviceCodeJob;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.SubmitDeviceCodeResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class ChangeDeviceFragment extends BaseFragment {
	
    @InjectView(R.id.form_device_code) EditText formDeviceCode;
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_device, container, false);
        
        AndroidInjection.inject(this);
    	ButterKnife.inject(this,v);
        return v;
    }

    @OnClick(R.id.change_button) public void onChangeClick() {
    	// An empty field only shows a missing-info toast and queues nothing.
    	if(!"".equals(formDeviceCode.getText().toString())){
    		progressDialog = DataSingleton.getInstance().showDialog(this.getActivity());
    		jobManager.addJobInBackground(new SubmitDeviceCodeJob(formDeviceCode.getText().toString()));
    		// The job is queued even when offline; the toast only warns, and the progress dialog
    		// stays up until a response arrives.
    		if(!isNetworkAvailable())
    			Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
    	}else{
    		Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
    	}
    }
    
    public void onEventMainThread(SubmitDeviceCodeResponse response) {
    	// Status 1 shows an info-only dialog whose button pops this screen through
    	// onInformationConfirmClicked. Status 98 clears the stored user info and restarts the main
    	// fragment. Any other status shows the server message.
    	if(response.getResponsestatus() == 1){
    		showDialog(true,getString(R.string.ContactUsViewController_HotelTitle),getString(R.string.ChangeDeviceCodeViewController_ChangeDeviceCodeSuccess),false).show();

		}else if(response.getResponsestatus() == 98){
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		}
		// Closes the progress dialog opened by onChangeClick, whatever the status.
		progressDialog.cancel();
	}
    
    @Override
	protected void onInformationConfirmClicked(){
    	// The screen is popped first, then super dismisses the dialog.
    	MainFragmentActivity.fm.popBackStack();
		super.onInformationConfirmClicked();
	}
    
    @OnClick(R.id.cancel_button) public void onCancelClick() {
    	MainFragmentActivity.fm.popBackStack();
    }
    
    @Override
	public void onResume() {
		super.onResume();
		eventBus.post(new ShowMenuResponse(false));
	}
	
}
