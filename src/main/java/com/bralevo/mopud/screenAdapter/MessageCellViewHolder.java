/*
 * Holds the title, body, date and red-dot views of one message row; the dot is a TextView whose
 * visibility MessageAdapter toggles by read state.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

class MessageCellViewHolder {

	public TextView mTvTitle;
	public TextView mTvContent;
    public TextView redDot;
    public TextView tvDatetime;

    public int uniqueID = -990;
	
	/**
	 * An id absent from the inflated layout leaves its field null.
	 */
	public MessageCellViewHolder(View base) {
		this.mTvTitle = (TextView) base.findViewById(R.id.tvTitle);
		this.mTvContent = (TextView) base.findViewById(R.id.tvContent);
        this.redDot = (TextView) base.findViewById(R.id.red_dot);
        this.tvDatetime = (TextView) base.findViewById(R.id.tvDatetime);
	}
}
