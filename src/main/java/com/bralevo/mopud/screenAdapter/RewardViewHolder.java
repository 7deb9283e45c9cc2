/*
 * Holds the title, points, redeem, cancel and terms views of one reward catalogue row, each found
 * once by id in the constructor, so an adapter can refill a reused row directly.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

/**
 * Caches a reward row's views. The actions are TextViews.
 */
class RewardViewHolder {

    public TextView rewardTitleTextView;
    public TextView rewardPointsTextView;
    public TextView rewardRedeemButton;
    public TextView rewardCancelButton;
    public TextView tncTextView;

    /**
     * Each id must name a TextView in the row layout: a missing id leaves its field null, and a
     * view that is not a TextView throws ClassCastException here.
     */
    public RewardViewHolder(View base) {
    	rewardTitleTextView = (TextView) base.findViewById(R.id.reward_cell_title);
    	rewardPointsTextView = (TextView) base.findViewById(R.id.reward_cell_points);
    	rewardRedeemButton = (TextView) base.findViewById(R.id.reward_cell_redeem_button);
    	rewardCancelButton = (TextView) base.findViewById(R.id.reward_cell_cancel_button);
    	tncTextView = (TextView) base.findViewById(R.id.reward_cell_tnc);
    }
}
