/*
 * Shows a membership card passed in the fragment arguments and lets the user send it to a mobile
 * number. onCreateView inflates the layout, runs dependency injection and view binding, then fills
 * the card banner from the serialized Membership. A transfer click checks the form, opens a
 * progress dialog and queues a TransferMembershipJob. The matching TransferMembershipResponse
 * handler reports the outcome and cancels that dialog. On status 98 it clears the stored user info
 * and returns to the main fragment.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.TransferMembershipJob;
import com.bralevo.mopud.infrastructure.param.TransferMembershipParam;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.TransferMembershipResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class MembershipTransferFragment extends BaseFragment{

    @InjectView(R.id.member_banner_name)
    TextView memberBannerName;

    @InjectView(R.id.member_banner_number)
    TextView memberBannerNumber;

    @InjectView(R.id.member_banner_expiry)
    TextView memberBannerExpiry;

    @InjectView(R.id.imageView)
    ImageView memberBannerImg;

    @InjectView(R.id.form_country_code)
    EditText countryCodeEditText;

    @InjectView(R.id.form_mobile_number)
    EditText mobileNumberEditText;

    @InjectView(R.id.form_confirm_mobile_number)
    EditText confirmMobileNumberEditText;

    /**
     * The card read from the arguments in setupMembership; its id becomes the membershipId of the
     * transfer request.
     */
    Membership membership;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_member_transfer, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        // Must run after ButterKnife.inject, because it writes into the bound views and they are
        // still null before that.
        setupMembership();
        return v;
    }

    private void setupMembership(){
        // Requires a Serializable Membership under the key "membership"; without arguments or
        // without that entry, this line or the getters below throw NullPointerException.
        membership = (Membership) getArguments().getSerializable("membership");
        memberBannerName.setText(membership.getCardOwner());
        memberBannerNumber.setText(membership.getCardNo());
        memberBannerExpiry.setText(membership.getExpDate(getString(R.string.MembershipInfoViewController_ExpiryDate)));
        // The country code field starts with a default from resources, and the user can still
        // change it before submitting.
        countryCodeEditText.setText((getString(R.string.country_code)));
        // Picasso loads the card image asynchronously, showing the placeholder until it arrives,
        // with full 32-bit colour and no fade-in.
        Picasso.with(getActivity()).load(membership.getImage()).config(Bitmap.Config.ARGB_8888).noFade().placeholder(R.mipmap.membercard_1).into(memberBannerImg);
    }

    /**
     * Stores the membership under the same "membership" key that setupMembership reads, then swaps
     * in the given fragment.
     */
    private void putMembershipAndGoNextFragment(Fragment fragment, Membership membership){
        Bundle membershipBundle = new Bundle();
        membershipBundle.putSerializable("membership",membership);
        fragment.setArguments(membershipBundle);
        MainFragmentActivity.changeFragment(fragment);
    }


    @OnClick(R.id.button_transfer)
    public void onTransferButtonClick(){
        String countryCodeStr = countryCodeEditText.getText().toString();
        String mobileNumberStr = mobileNumberEditText.getText().toString();
        String confirmMobileNumberStr = confirmMobileNumberEditText.getText().toString();
        // Only country code and mobile number are checked for emptiness. An empty confirmation
        // field is caught by the equality check below, because it cannot match a non-empty number.
        if("".equals(countryCodeStr) || "".equals(mobileNumberStr)) {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
            return;
        }

        // Exact string comparison, so "91234567" against "9123456" shows the invalid-phone toast
        // and no job is queued.
        if(!mobileNumberStr.equals(confirmMobileNumberStr)){
            Toast.makeText(getActivity(), getString(R.string.TransferDetailViewController_Invalid_Phone), Toast.LENGTH_LONG).show();
            return;
        }
        TransferMembershipParam transferMembershipParam = new TransferMembershipParam();
        // The request reads the field text again rather than reusing the strings checked above.
        transferMembershipParam.setCountryCode(countryCodeEditText.getText().toString());
        transferMembershipParam.setMembershipId(membership.getId());
        transferMembershipParam.setPhone(mobileNumberEditText.getText().toString());
        transferMembershipParam.setFullset(true);
        // progressDialog is the shared base-class field; only the response handler below cancels
        // it.
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());

        // The job is queued even when offline; the network check afterwards only warns, and the
        // dialog stays open until a response event arrives.
        jobManager.addJobInBackground(new TransferMembershipJob(transferMembershipParam));
        if (!isNetworkAvailable()) {
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Status 1 means the call went through, and the inner result flag decides success. On success
     * the dialog text is the success string followed by "+", the country code, "-" and the number,
     * e.g. "+1-5550100", taken from the fields as they are now.
     */
    public void onEventMainThread(TransferMembershipResponse transferMembershipResponse) {
        if (transferMembershipResponse.getResponsestatus() == 1) {
            if (transferMembershipResponse.getData().getTransfermembership().isResult()) {
                showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.TransferDetailViewController_TransferMembershipSuccess)+ "+" + countryCodeEditText.getText().toString() + "-" + mobileNumberEditText.getText().toString(), false).show();
                Toast.makeText(getActivity(), transferMembershipResponse.getData().getTransfermembership().getMsg(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), transferMembershipResponse.getData().getTransfermembership().getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if(transferMembershipResponse.getResponsestatus()==98){
            // Status 98 clears the stored user info through sharedPreferences, then restarts the
            // main fragment before showing the server message.
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), transferMembershipResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(getActivity(), transferMembershipResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs for every status, so each response closes the dialog opened by the click.
        progressDialog.cancel();
    }

    @Override
    protected void onInformationConfirmClicked() {
        // The card list fragment is set before the base class handles the confirmation.
        MainFragmentActivity.initFragment(new MembershipCardListFragment());
        super.onInformationConfirmClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, not just on first display.
        eventBus.post(new ShowMenuResponse(true));
    }
}
