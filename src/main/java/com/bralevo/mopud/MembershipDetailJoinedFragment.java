/*
 * Shows one joined membership card and sends the user to its benefits, purchase, redeem, transfer
 * or status screen. The list screen fills the arguments bundle with a Membership under
 * 'membership' and its info under 'info'. onCreateView reads the bundle right after view binding.
 * The same two objects are forwarded unchanged to whichever next fragment a button opens.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class MembershipDetailJoinedFragment extends BaseFragment {

    @InjectView(R.id.member_banner_name) TextView memberBannerName;
    @InjectView(R.id.member_banner_number) TextView memberBannerNumber;
    @InjectView(R.id.member_banner_expiry) TextView memberBannerExpiry;
    @InjectView(R.id.imageView) ImageView memberBannerImg;

    Membership membership;
    MembershipResponse.MembershipInfo mInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_membership_card, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // This must run after ButterKnife.inject, because it writes straight into the bound text
        // and image views.
        setupMembership();

        return v;
    }

    private void setupMembership() {
        // Arguments are required. A missing bundle, or a missing 'membership' or 'info' entry,
        // leads to a NullPointerException below.
        Bundle bundle = getArguments();
        membership = (Membership) bundle.getSerializable("membership");
        mInfo = (MembershipResponse.MembershipInfo)bundle.getSerializable("info");

        memberBannerName.setText(membership.getCardOwner());
        memberBannerNumber.setText(membership.getCardNo());
        // The Membership builds the expiry text from the localized expiry label string.
        memberBannerExpiry.setText(membership.getExpDate(getString(R.string.MembershipInfoViewController_ExpiryDate)));
        // The placeholder is shown until Picasso loads the info's image into the banner. The image
        // is decoded as ARGB_8888 and drawn without the fade-in.
        Picasso.with(getActivity())
                .load(mInfo.getImage())
                .config(Bitmap.Config.ARGB_8888)
                .noFade()
                .placeholder(R.mipmap.membercard_1)
                .into(memberBannerImg);
    }

    /**
     * Every button handler goes through here, so each next screen receives the same 'membership'
     * and 'info' keys. The fragment is then swapped in through MainFragmentActivity.
     */
    private void putMembershipAndGoNextFragment(Fragment fragment, Membership membership) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", membership);
        bundle.putSerializable("info", mInfo);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.member_button_benefits)
    public void onBenefitClick() {
        MembershipBenefitsFragment membershipBenefitsFragment = new MembershipBenefitsFragment();
        putMembershipAndGoNextFragment(membershipBenefitsFragment, membership);
    }

    @OnClick(R.id.member_button_buy_more)
    public void onBuyMoreClick() {
        MembershipPurchaseFragment membershipPurchaseFragment = new MembershipPurchaseFragment();
        putMembershipAndGoNextFragment(membershipPurchaseFragment, membership);
    }

    @OnClick(R.id.member_button_redeem)
    public void onRedeemClick() {
        MembershipRedeemFragment membershipRedeemFragment = new MembershipRedeemFragment();
        putMembershipAndGoNextFragment(membershipRedeemFragment, membership);
    }

    @OnClick(R.id.member_button_full_send)
    public void onFullSendClick() {
        MembershipTransferFragment membershipTransferFragment = new MembershipTransferFragment();
        putMembershipAndGoNextFragment(membershipTransferFragment, membership);
    }

    @OnClick(R.id.member_button_membership_status)
    public void onMembershipStatusClick() {
        MembershipStatusFragment membershipStatusFragment = new MembershipStatusFragment();
        putMembershipAndGoNextFragment(membershipStatusFragment, membership);
    }

    @Override
    public void onResume() {
        super.onResume();
        // enable menu
        eventBus.post(new ShowMenuResponse(true));
    }
}
