/*
 * Binds redeemed-reward entries to rows, reusing each row's RewardHistoryViewHolder through the
 * view tag. getView trims the timestamp to its day, appends the localized points label and shows a
 * terms link only when terms exist; tapping it posts a ShowTnCResponse on the event bus given to
 * the constructor. replaceOneByOne merges newer entries by id straight into the caller's list,
 * then redraws.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.RewardHistoryResponse.RewardHistory;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for redeemed rewards. Each row shows the date, the title and the points, and a
 * terms link when the reward has terms.
 */
public class RewardHistoryAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

	private Activity mContext;
    /**
     * The caller's list itself, not a copy, so replaceOneByOne changes it for the caller too.
     */
    private List<RewardHistory> mList;
    private EventBus eventBus;

    public RewardHistoryAdapter(Activity context, List<RewardHistory> list, EventBus eventBus) {
        super();
        this.mContext = context;
        this.mList = list;
        this.eventBus = eventBus;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	View v = convertView;
        final RewardHistory rewardHistory = mList.get(position);

        RewardHistoryViewHolder viewHolder;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_reward_history, null);
            viewHolder = new RewardHistoryViewHolder(v);
            // Stored on the tag so a recycled row skips the id lookups.
            v.setTag(viewHolder);
        } else {
            viewHolder = (RewardHistoryViewHolder) v.getTag();
        }

        // Only the day part of "yyyy-MM-dd HH:mm:ss" is shown; other text is shown as it came.
        String date = rewardHistory.getTime();
        try {
            // Locale.US keeps parsing and output independent of the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // parse reads from the start and ignores text after the seconds; null or unparseable
            // text throws into the catch below, leaving the raw value.
            date = dayFormat.format(sdf.parse(rewardHistory.getTime()));
        } catch (Exception e) {
            // keep the text as it came
        }
        viewHolder.historyDate.setText(date);
        viewHolder.historyTitle.setText(rewardHistory.getTitle());
        viewHolder.historyPoints.setText(rewardHistory.getPoints() + " " + mContext.getString(R.string.RewardAdapter_Points));

        if (rewardHistory.getTnc() != null && !"".equals(rewardHistory.getTnc())) {
            viewHolder.tncTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tncTextView.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row posts the terms of the entry it now shows.
        viewHolder.tncTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTnCResponse resp = new ShowTnCResponse();
                resp.setTncString(rewardHistory.getTnc());
                eventBus.post(resp);
            }
        });

        return v;
    }

	/**
	 * Merges by id. A matching entry is replaced in place; an unknown one is appended.
	 */
	public void replaceOneByOne(List<RewardHistory> rewardHistoryList) {
		boolean found;
		// If one id appears twice in the input, the first copy is placed and the second then
		// replaces it, so the last one wins.
		for (RewardHistory historyLoop : rewardHistoryList) {
			found = false;
			for (int i = 0; i < mList.size(); i++) {
				RewardHistory history = mList.get(i);
	            // Each stored entry needs a non-null id here; an incoming null id never matches
	            // and is appended.
	            if (history.getId().equals(historyLoop.getId())) {
	            	mList.set(i, historyLoop);
	            	found = true;
	            	break;
	            }
			}
			if (found == false) {
				// Example: stored ids a, b merged with new b and c give a, the new b, then c.
				mList.add(historyLoop);
			}
		}
		this.notifyDataSetChanged();
	}
}
