/*
 * Shows a membership the user has not joined, using only the MembershipInfo the list screen passes
 * under 'info'. From here the user can open the benefits, purchase or status screen. The info is
 * read from the arguments once the views are bound, and its image fills the banner.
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

import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class MembershipDetailNonJoinFragment extends BaseFragment {

    @InjectView(R.id.member_button_benefits) TextView memberButtonBenefits;
    @InjectView(R.id.member_button_buy_membership) TextView memberButtonBuyMembership;
    @InjectView(R.id.member_button_membership_status) TextView memberButtonMembershipStatus;
    @InjectView(R.id.imageView) ImageView memberBannerImg;

    MembershipResponse.MembershipInfo mInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_membership, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // Requires arguments holding a non-null 'info'. Otherwise this line or the image load
        // below fails with a NullPointerException.
        mInfo = (MembershipResponse.MembershipInfo) getArguments().getSerializable("info");

        // The placeholder stays until the info's image loads into the banner.
        Picasso.with(getActivity())
                .load(mInfo.getImage())
                .config(Bitmap.Config.ARGB_8888)
                .noFade()
                .placeholder(R.mipmap.membercard_1)
                .into(memberBannerImg);

        return v;
    }

    @OnClick(R.id.member_button_benefits)
    public void onBenefitClick() {
        MembershipBenefitsFragment membershipBenefitsFragment = new MembershipBenefitsFragment();
        // Only 'info' is forwarded, because this screen has no Membership. The receiving fragment
        // gets no 'membership' key, unlike the same call from the joined screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", mInfo);
        membershipBenefitsFragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(membershipBenefitsFragment);
    }

    @OnClick(R.id.member_button_buy_membership)
    public void onBuyMembershipClick() {
        MembershipPurchaseFragment membershipPurchaseFragment = new MembershipPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", mInfo);
        membershipPurchaseFragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(membershipPurchaseFragment);
    }

    @OnClick(R.id.member_button_membership_status)
    public void onMembershipStatusClick() {
        MembershipStatusFragment membershipStatusFragment = new MembershipStatusFragment();
        // The status screen is opened with no arguments bundle.
        MainFragmentActivity.changeFragment(membershipStatusFragment);
    }


    @Override
    public void onResume() {
        super.onResume();
        // enable menu
        eventBus.post(new ShowMenuResponse(true));
    }
}
