/*
 * Holds the four TextViews of one reward history row. Each is looked up once by resource id when
 * the holder is built, so an adapter can fill a reused row without searching its views again.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

/**
 * Caches a reward history row's views for reuse.
 */
class RewardHistoryViewHolder {

    public TextView historyDate;
    public TextView historyTitle;
    public TextView historyPoints;
    public TextView tncTextView;

    public RewardHistoryViewHolder(View base) {
    	historyDate = (TextView) base.findViewById(R.id.reward_history_date);
    	historyTitle = (TextView) base.findViewById(R.id.reward_history_title);
    	historyPoints = (TextView) base.findViewById(R.id.reward_history_points);
    	tncTextView = (TextView) base.findViewById(R.id.reward_history_tnc);
    }
}
