/*
 * Binds shop order history entries to rows that show the order id, the date, the formatted total
 * and a horizontal strip of thumbnails. Each bind gives the row a fresh HistoryPhotoAdapter over
 * that order's thumbnail URLs. Tapping a row posts a HistoryItemResponse wrapping that order on
 * the EventBus passed to the constructor, so whichever subscriber listens decides what happens
 * next. Rows are recycled through the HistoryCellViewHolder stored in each view's tag.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.HistoryItemResponse;
import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse.ShopHistory;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	private List<ShopHistory> mList;
	private Activity mContext;
	private EventBus mEventBus;
	
	private LayoutInflater mLayoutInflater = null;

	public HistoryAdapter(Activity context, List<ShopHistory> historyList, EventBus eventBus) {
		mContext = context;
		mList = historyList;
		mEventBus = eventBus;
		mLayoutInflater = (LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		View v = convertView;
		HistoryCellViewHolder historyCellViewHolder;

		if (convertView == null) 
        {
            // Passing the parent with attachToRoot false lets the row's layout params resolve
            // against the list without adding the row to it.
            v = mLayoutInflater.inflate(R.layout.adapter_history_item, viewGroup, false);
            historyCellViewHolder = new HistoryCellViewHolder(v);
            v.setTag(historyCellViewHolder);
        }
        else
        {
        	historyCellViewHolder = (HistoryCellViewHolder) v.getTag();
        }

		// Declared final so the click listener below can capture this entry.
		final ShopHistory shopHistory = mList.get(position);
		historyCellViewHolder.mTvHistoryId.setText("ID." + shopHistory.getId());
		historyCellViewHolder.mTvDate.setText(shopHistory.getOrderdate());
		// totalprice arrives as a string and must parse as an int, or NumberFormatException is
		// thrown. For example, "12500" with a currency string of "$" gives "$ 12,500" under a
		// locale that groups digits with commas.
		String strPrice = mContext.getString(R.string.ShopCurrency) + " " + NumberFormat.getNumberInstance().format(Integer.parseInt(shopHistory.getTotalprice()));
		historyCellViewHolder.mTvPrice.setText(strPrice);
		
		// A new adapter is built on every bind, so a recycled row never keeps the previous order's
		// thumbnails.
		historyCellViewHolder.mPhotoList.setAdapter(new HistoryPhotoAdapter(mContext, shopHistory.getThumbs()));
		
		// The listener is replaced on every bind, so a recycled row posts the order it currently
		// shows, not the one it was first created for.
		historyCellViewHolder.mHistoryItemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mEventBus.post(new HistoryItemResponse(shopHistory));
		}});

		
		return v;
	}

}
