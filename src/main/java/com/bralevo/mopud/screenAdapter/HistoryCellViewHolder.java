/*
 * Holds the child views of one history row, so HistoryAdapter looks each one up only once per
 * inflated row and reuses them when the row is recycled.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.mopud.R;

import org.lucasr.twowayview.TwoWayView;

class HistoryCellViewHolder {

	public TextView mTvHistoryId;
	public TextView mTvDate;
	public TwoWayView mPhotoList;
	public TextView mTvPrice;
	public RelativeLayout mHistoryItemLayout;

	public int uniqueID = -990;
	
	/**
	 * Each field comes from an id in the row layout; an id absent from the inflated view leaves
	 * that field null.
	 */
	public HistoryCellViewHolder(View base) {
		this.mTvHistoryId = (TextView) base.findViewById(R.id.tvHistoryId);
		this.mTvDate = (TextView) base.findViewById(R.id.tvDate);
		this.mPhotoList = (TwoWayView) base.findViewById(R.id.horizontal_button_list);
		this.mTvPrice = (TextView) base.findViewById(R.id.tvPrice);
		this.mHistoryItemLayout = (RelativeLayout) base.findViewById(R.id.history_item_layout);
	}
}
