/*
 * Holds a reward row's title and points text views, found once when the row is inflated.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

class RedeemRewardViewHolder {
	public TextView title;
	public TextView point;
	
	public RedeemRewardViewHolder(View base) {
		title = (TextView) base.findViewById(R.id.reward_title);
		point = (TextView) base.findViewById(R.id.reward_point);
		
	}
}
