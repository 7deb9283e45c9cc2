/*
 * Shows the detail of one membership reward. Views are bound first, then the header text is set.
 * The Membership and info objects are read from the arguments. The reward's HTML goes into the web
 * view, and the banner image is loaded with Picasso. On resume the fragment posts a request to
 * show the menu.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class RewardDetailFragment extends BaseFragment {

    @InjectView(R.id.imageView)
    ImageView memberBannerImg;
    @InjectView(R.id.content_header)
    TextView content_header;
    @InjectView(R.id.member_benefits_content)
    WebView memberBenefitsContent;

    MembershipResponse.MembershipInfo mInfo;
    Membership membership;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_membership_benefits, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // Arguments are required. Both the bundle and the "membership" entry are dereferenced, and
        // a value of another type under that key fails at the cast.
        Bundle bundle = getArguments();
        content_header.setText(R.string.MenuBarView_HeaderMembershipRedeemDetail);
        membership = (Membership) bundle.getSerializable("membership");
        mInfo = (MembershipResponse.MembershipInfo) bundle.getSerializable("info");

        // A null base URL gives the page about:blank as its base. The HTML string is loaded as
        // UTF-8 text/html.
        memberBenefitsContent.loadDataWithBaseURL(null, membership.getRewardDetail(), "text/html", "utf-8", null);
        // Picasso loads asynchronously and shows the placeholder until the banner arrives.
        // ARGB_8888 keeps full colour at four bytes per pixel, and noFade swaps the image in
        // without animation.
        Picasso.with(getActivity())
                .load(membership.getBanner())
                .config(Bitmap.Config.ARGB_8888)
                .noFade()
                .placeholder(R.mipmap.membercard_1)
                .into(memberBannerImg);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }

}
