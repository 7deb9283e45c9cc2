package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.RemoveVouchersResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse.Reward;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * List adapter for rewards. In normal mode a row shows redeem, which adds the reward to
 * cachedRewardItems, or cancel once it is there. In redeem mode every row shows cancel only.
 */
public class RewardAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

	private Activity mContext;
    private List<Reward> mList;

    /**
     * Read at bind time. Call notifyDataSetChanged after changing it.
     */
    public boolean isRedeemMode = false;

    private EventBus eventBus;

    public RewardAdapter(Activity context, List<Reward> list, EventBus eventBus) {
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
    	final Reward reward = mList.get(position);

    	RewardViewHolder viewHolder;
    	if (v == null) {
    		v = mLayoutInflater.inflate(R.layout.adapter_reward, null);
    		viewHolder = new RewardViewHolder(v);
    		v.setTag(viewHolder);
    	} else {
    		viewHolder = (RewardViewHolder) v.getTag();
    	}

    	viewHolder.rewardTitleTextView.setText(reward.getTitle());
    	viewHolder.rewardPointsTextView.setText(reward.getPoints() + " " + mContext.getString(R.string.RewardAdapter_Points));

    	// A chosen reward offers cancel instead of redeem; in redeem mode every row is chosen.
    	boolean isChosen = isRedeemMode || DataSingleton.getInstance().cachedRewardItems.containsKey(reward.getId());
    	if (isChosen) {
    		viewHolder.rewardRedeemButton.setVisibility(View.GONE);
    		viewHolder.rewardCancelButton.setVisibility(View.VISIBLE);
    	} else {
    		viewHolder.rewardRedeemButton.setVisibility(View.VISIBLE);
    		viewHolder.rewardCancelButton.setVisibility(View.GONE);
    	}

    	viewHolder.rewardRedeemButton.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View view) {
	        	// Adds this reward to the shared selection, keyed by id.
	        	DataSingleton.getInstance().cachedRewardItems.put(reward.getId(), reward);
	        	notifyDataSetChanged();
	        }
    	});

    	viewHolder.rewardCancelButton.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View view) {
	        	// Drops this reward from the selection and posts a RemoveVouchersResponse so
	        	// subscribers can refresh.
	        	DataSingleton.getInstance().cachedRewardItems.remove(reward.getId());
	        	notifyDataSetChanged();
	        	eventBus.post(new RemoveVouchersResponse());
	        }
    	});

    	// The terms link shows only when the reward has terms; they go out on the event bus.
    	if (reward.getTnc() != null && !"".equals(reward.getTnc())) {
    		viewHolder.tncTextView.setVisibility(View.VISIBLE);
    	} else {
    		viewHolder.tncTextView.setVisibility(View.GONE);
    	}
    	viewHolder.tncTextView.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View view) {
	        	ShowTnCResponse resp = new ShowTnCResponse();
	        	resp.setTncString(reward.getTnc());
	        	eventBus.post(resp);
	        }
    	});

        return v;
    }

    public void replaceWith(List<Reward> rewardList) {
        mList = rewardList;
        this.notifyDataSetChanged();
    }
}
