/*
 * Lets the user accept or decline a membership transfer identified by the "messageId" argument.
 * Accepting needs the agreement checkbox ticked and then moves to MembershipFromFragment with the
 * same id. Declining queues a transfer job with accept set to 0, and its response arrives through
 * the event bus in onEventMainThread.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.HandleTransferMembershipJob;
import com.bralevo.mopud.infrastructure.param.BuyMembershipParam;
import com.bralevo.mopud.infrastructure.response.ReceiveTransferMembershipResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class ReceiveTransferMembershipFragment extends BaseFragment {
    @InjectView(R.id.checkbox)
    ImageView checkBox;

    /**
     * Tracks the tick apart from the image; onCheckBoxClick flips the flag and then sets the
     * matching image so both stay in step.
     */
    boolean isCheckBoxClicked = false;

    String messageId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_confirm_transfer_membership, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // Falls back to an empty id when the bundle lacks "messageId"; the arguments bundle itself
        // must have been set.
        messageId = getArguments().getString("messageId", "");

        return v;
    }

    @OnClick(R.id.checkbox)
    public void onCheckBoxClick() {
        isCheckBoxClicked = !isCheckBoxClicked;

        if (isCheckBoxClicked) {
            checkBox.setImageResource(R.mipmap.checkbox_with_tick);
        } else {
            checkBox.setImageResource(R.mipmap.checkbox);
        }
    }

    @OnClick(R.id.checkbox_word)
    public void onClickAgreement()
    {
        // Only the exact code "en" selects the _en agreement page; every other language value gets
        // the _cn page.
        if ("en".equals(DataSingleton.getInstance().getCurrentLanguage()))
        {
            showDialog(false, getString(R.string.ContactUsViewController_HotelTitle), "file:///android_asset/memberbenefit_en.html", true).show();
        }
        else
        {
            showDialog(false, getString(R.string.ContactUsViewController_HotelTitle), "file:///android_asset/memberbenefit_cn.html", true).show();
        }
    }

    @Override
    protected void onConfirmClicked() {
        isCheckBoxClicked = false;
        onCheckBoxClick();

        super.onConfirmClicked();
    }

    @OnClick(R.id.button_confirm)
    public void onReceiveTransferConfirmClick(){
        // Without a tick, a toast asks the user to agree to the terms and no navigation happens.
        if(isCheckBoxClicked){
            MembershipFromFragment membershipFromFragment = new MembershipFromFragment();

            Bundle bundle = new Bundle();
            bundle.putString("messageId", messageId);
            membershipFromFragment.setArguments(bundle);

            MainFragmentActivity.changeFragment(membershipFromFragment);
        }else {
            Toast.makeText(getActivity(), getString(R.string.RegisterViewController_AskForAgreeTnC), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.button_cancel)
    public void onReceiveTransferCancelClick(){
        BuyMembershipParam buyMembershipParam = new BuyMembershipParam();

        // getUserInfo is dereferenced directly, so this path expects a logged-in user.
        buyMembershipParam.setUserId(DataSingleton.getInstance().getUserInfo().getId());

        String sessionId = DataSingleton.getInstance().getSessionId(sharedPreferences);
        // 0 rejects the transfer
        int accept = 0;
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        jobManager.addJobInBackground(new HandleTransferMembershipJob(buyMembershipParam, sessionId, messageId, accept));
        // The job is queued even when offline; the toast only warns about the connection.
        if (!isNetworkAvailable())
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(ReceiveTransferMembershipResponse receiveTransferMembershipResponse){
        // On status 1 a result not marked accepted returns to the main fragment, while an accepted
        // one changes nothing here; status 98 also clears stored user info before returning.
        if(receiveTransferMembershipResponse.getResponsestatus() == 1){
            if(receiveTransferMembershipResponse.isAccepted()){

            }else {
                MainFragmentActivity.startMainFragment();
            }
        }else if(receiveTransferMembershipResponse.getResponsestatus() == 98){
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), receiveTransferMembershipResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(getActivity(), receiveTransferMembershipResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Closes the dialog opened by the cancel handler, whatever status came back.
        progressDialog.cancel();
    }
}
