/*
 * Shows the terms and conditions and records the user's opt-in in the static
 * RegisterFragment.isinfo value that registration later sends. Unless isSkipInit is set, activity
 * creation queues a RegisterTncJob and sets the checkbox image from isinfo. A successful response
 * replaces the tc and mem texts that two click targets show in dialogs. Two link views open
 * browser URLs built from string resources. Confirm and cancel both pop the back stack.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.RegisterTncJob;
import com.bralevo.mopud.infrastructure.response.RegisterTncResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class RegisterTncFragment extends BaseFragment
{
	@InjectView(R.id.checkbox)
	ImageView checkBox;
	/**
	 * These texts are shown until a status-1 response replaces them.
	 */
	String tc="Fail";
	String mem="Fail";
	boolean isCheckBoxClicked = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_register_tnc, container, false);
		AndroidInjection.inject(this);
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// When isSkipInit is set, no fetch runs and the checkbox keeps its layout image.
		if(!isSkipInit)
		{
			progressDialog=DataSingleton.getInstance().showDialog(getActivity());
			jobManager.addJobInBackground(new RegisterTncJob());
			if (!isNetworkAvailable()) 
			{
				Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
			}
			// The image mirrors the static value so a returning user sees the earlier choice.
			if(RegisterFragment.isinfo==1)
			{
				checkBox.setImageResource(R.mipmap.checkbox_with_tick);
			} else {
				checkBox.setImageResource(R.mipmap.checkbox);
			}
		}
	}
	@OnClick(R.id.tnc_p2)
	public void onClicktcAgreement()
	{
		showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), tc, true).show();
	}
	
	@OnClick(R.id.tnc_p4)
	public void onClickmemAgreement2()
	{
		showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), mem, true).show();
	}
	
	public RegisterTncFragment()
	{
	}
	
	public void onEventMainThread(RegisterTncResponse response)
	{
		// Only status 1 updates tc and mem. Other statuses leave the previous texts in place.
		if(response.getResponsestatus() == 1)
		{
			RegisterTncResponse.RegisterTncHolder holder=response.getData();
			holder.getTnclist();
			tc =holder.getTnclist().getTc();
			mem =holder.getTnclist().getMem();
		} else if(response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		}
		// This runs on every branch, so the dialog opened in onActivityCreated always closes once
		// a response arrives.
		progressDialog.cancel();
	}
	
	@OnClick(R.id.checkbox)
	public void onCheckBoxClick()
	{
		// The choice is written straight to RegisterFragment.isinfo. An isinfo of 0 becomes 1 with
		// a tick, and any other value becomes 0.
		if(RegisterFragment.isinfo==0)
		{
			checkBox.setImageResource(R.mipmap.checkbox_with_tick);
			RegisterFragment.isinfo=1;
		}
		else 
		{
			checkBox.setImageResource(R.mipmap.checkbox);
			RegisterFragment.isinfo=0;
		}
	}

	@OnClick(R.id.tnc_l1)
      public void onTnc_link1() 
      {
        Uri uri = Uri.parse("http://"+getString(R.string.RegisterTncPage_Data4));   
        Intent it = new Intent(Intent.ACTION_VIEW, uri);   
        startActivity(it);   
      }   
	
	@OnClick(R.id.tnc_l2)
      public void onTnc_link2() 
      {
        Uri uri = Uri.parse("http://"+getString(R.string.RegisterTncPage_Data6));   
        Intent it = new Intent(Intent.ACTION_VIEW, uri);   
        startActivity(it);   
      }
	
	@OnClick(R.id.tnc_confirm_button)
	public void onConfirmButtonClick()
	{
		// Confirm and cancel behave the same. The opt-in in isinfo was already written by the
		// checkbox, so cancel does not undo it.
		getFragmentManager().popBackStack();
	}
	
	@OnClick(R.id.tnc_cancel_button)
	public void onCancelButtonClick()
	{
		getFragmentManager().popBackStack();
	}
	@Override
	public void onResume() 
	{
		super.onResume();
	}
}
