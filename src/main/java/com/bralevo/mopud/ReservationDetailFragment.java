/*
 * Displays one outlet passed in the fragment arguments and offers a reservation form and an
 * external menu link. onCreateView reads the serialized outlet and an opening-hours string from
 * the arguments, then fills the header, HTML detail, hours text and optional image. The outlet is
 * kept in a field so the reserve button can forward it to ReservationFormFragment and the menu
 * button can open its menu URL.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class ReservationDetailFragment extends BaseFragment {
	@InjectView(R.id.reservations_page_header)
	TextView headerTextView;
	@InjectView(R.id.reservations_content_img)
	ImageView contentImageView;
	@InjectView(R.id.reservations_content)
	WebView contentWebView;
	@InjectView(R.id.reservations_opens_content)
	TextView openContentTextView;

	OutletListResponse.Outlet outlet;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_reservations_detail,
				container, false);
		AndroidInjection.inject(this);
		ButterKnife.inject(this, v);
		Bundle bundle = getArguments();
		// The arguments must hold the outlet under "Outlet" and the hours text under "content".
		outlet = (OutletListResponse.Outlet) bundle.getSerializable("Outlet");
		String content = bundle.getString("content");
		headerTextView.setText(outlet.getName());
		// A colour of 0x00000000 has zero alpha, so the layout behind the web view shows through.
		contentWebView.setBackgroundColor(0x00000000);
		// The detail field is rendered as HTML in UTF-8 with no base URL.
		contentWebView.loadDataWithBaseURL(null, outlet.getDetails(),
				"text/html", "utf-8", null);
		openContentTextView.setText(content);
		// The image is loaded only when the outlet has one. RGB_565 uses 2 bytes per pixel instead
		// of 4 for ARGB_8888, and noFade drops the fade-in animation.
		if (outlet.getImage() != null) {
			Picasso.with(getActivity()).load(outlet.getImage())
					.config(Bitmap.Config.RGB_565).noFade().into(contentImageView);
		}

		return v;
	}

	@OnClick(R.id.reservations_reserve_button)
	public void reserveButtonClicked() {
		ReservationFormFragment frag = new ReservationFormFragment();
		Bundle bundle = new Bundle();
		// The same outlet object is forwarded under the same "Outlet" key the form fragment reads.
		bundle.putSerializable("Outlet", outlet);
		frag.setArguments(bundle);
		 
		MainFragmentActivity.changeFragment(frag);
	}

	@OnClick(R.id.reservations_menu_button)
	public void menuButtonClicked() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				 Uri.parse(outlet.getMenu()));
				 startActivity(browserIntent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume posts ShowMenuResponse(true), while the registration screen posts false.
		eventBus.post(new ShowMenuResponse(true));
	}
}
