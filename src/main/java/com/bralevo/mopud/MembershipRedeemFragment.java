/*
 * Shows a membership card for redemption, with its owner, number, expiry and image, all read from
 * the "membership" argument when the view is created. Pressing scan shows a confirmation dialog,
 * and confirming opens ScanQRCodeFragment with the same card and dismisses the dialog. Each resume
 * posts ShowMenuResponse(true) on the event bus.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class MembershipRedeemFragment extends BaseFragment {

    @InjectView(R.id.member_banner_name)
    TextView memberBannerName;

    @InjectView(R.id.member_banner_number)
    TextView memberBannerNumber;

    @InjectView(R.id.member_banner_expiry)
    TextView memberBannerExpiry;

    @InjectView(R.id.member_code)
    TextView memberCodeTextView;

    @InjectView(R.id.imageView)
    ImageView memberBannerImg;

    Membership membership;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_member_redeem, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        // Must follow ButterKnife.inject, since setupMembership writes into the bound views.
        setupMembership();
        return v;
    }

    private void setupMembership() {
        // Requires arguments holding a Membership under "membership", because neither the bundle
        // nor the card is checked before use.
        Bundle bundle = getArguments();
        membership = (Membership) bundle.getSerializable("membership");
        memberBannerName.setText(membership.getCardOwner());
        memberBannerNumber.setText(membership.getCardNo());
        memberBannerExpiry.setText(membership.getExpDate(getString(R.string.MembershipInfoViewController_ExpiryDate)));

        // The code label repeats the card number with a "No. " prefix.
        memberCodeTextView.setText("No. "+membership.getCardNo());
        Picasso.with(getActivity())
                .load(membership.getImage())
                .config(Bitmap.Config.ARGB_8888)
                .noFade()
                .placeholder(R.mipmap.membercard_1)
                .into(memberBannerImg);
    }

    @OnClick(R.id.button_scan)
    public void onScanButtonClicked() {
        showDialog(false,
                getString(R.string.ContactUsViewController_HotelTitle),
                getString(R.string.QRCodeDisplayViewController_Alert), false).show();

    }

    @Override
    protected void onConfirmClicked() {
        // The card goes on under the same "membership" key this fragment reads, so the scanner
        // gets the card this screen showed.
        ScanQRCodeFragment qrCodeFragment = new ScanQRCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", membership);
        qrCodeFragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(qrCodeFragment);

        // The dialog is dismissed only after the fragment change has been requested.
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
