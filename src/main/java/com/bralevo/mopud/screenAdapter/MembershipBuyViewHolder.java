/*
 * Keeps the single text view, found by the buyButton id, that BuyMembershipAdapter fills with the
 * package text.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

class MembershipBuyViewHolder {

	public TextView memberBuyButton;


	public MembershipBuyViewHolder(View base) {
		this.memberBuyButton = (TextView) base.findViewById(R.id.buyButton);
	
	}
}
