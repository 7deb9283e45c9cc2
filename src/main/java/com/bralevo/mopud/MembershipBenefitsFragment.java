/*
 * Takes one membership's info from the fragment arguments, renders its benefit HTML in a web view
 * and loads its image into the banner with Picasso. Nothing is fetched from the server here; all
 * content comes from that argument. On resume the host is asked to show the menu.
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
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

/**
 * Shows the benefits of one membership type: its image and its benefit HTML. Only "info" is read
 * from the arguments; the joined card detail also passes "membership", which is not needed here.
 */
public class MembershipBenefitsFragment extends BaseFragment {

    @InjectView(R.id.imageView)
    ImageView memberBannerImg;
    @InjectView(R.id.content_header)
    TextView content_header;
    @InjectView(R.id.member_benefits_content)
    WebView memberBenefitsContent;

    /**
     * Set from the "info" argument in onCreateView; both the HTML and the image URL are read from
     * it.
     */
    MembershipResponse.MembershipInfo mInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_membership_benefits, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        Bundle bundle = getArguments();
        content_header.setText(R.string.MembershipBenefitsFragment_Header);
        // Arguments must hold a MembershipInfo under "info".
        mInfo = (MembershipResponse.MembershipInfo) bundle.getSerializable("info");

        // No base URL is given, so the benefit HTML is rendered from the string alone, as UTF-8
        // text/html.
        memberBenefitsContent.loadDataWithBaseURL(null, mInfo.getBenefit(), "text/html", "utf-8", null);
        // ARGB_8888 keeps full colour and alpha, noFade shows the image at once, and membercard_1
        // is shown until the download finishes.
        Picasso.with(getActivity())
                .load(mInfo.getImage())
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
