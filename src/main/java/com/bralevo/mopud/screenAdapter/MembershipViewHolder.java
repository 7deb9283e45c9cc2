/*
 * Caches the card image, the detail text views and both state panels of a membership card row, so
 * MembershipCardAdapter can toggle and fill them on recycled rows without repeating the lookups.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.mopud.R;

class MembershipViewHolder {

	public ImageView membershipCardImageView;
	public TextView membershipNumberTextView;
	public TextView membershipNameTextView;
	public TextView membershipExpireDateTextView;
	public RelativeLayout joinUsNowLayout;
	public RelativeLayout membershipInfoLayout;

	/**
	 * joined_layout becomes membershipInfoLayout, the panel shown for a valid membership; the card
	 * artwork lives in the view with the id imageView.
	 */
	public MembershipViewHolder(View base) {
		this.joinUsNowLayout = (RelativeLayout) base
				.findViewById(R.id.join_us_now_layout);
		this.membershipInfoLayout = (RelativeLayout) base
				.findViewById(R.id.joined_layout);
		this.membershipNameTextView = (TextView) base
				.findViewById(R.id.member_banner_name);
		this.membershipNumberTextView = (TextView) base
				.findViewById(R.id.member_banner_number);
		this.membershipExpireDateTextView = (TextView) base
				.findViewById(R.id.member_banner_expiry);
		this.membershipCardImageView = (ImageView) base
				.findViewById(R.id.imageView);
	}
}
