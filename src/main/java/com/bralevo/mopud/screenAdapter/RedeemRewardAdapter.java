/*
 * Lists rewards with a title and a points value per row. Like the other list adapters here, it can
 * replace, append, merge by id, clear and remove, each followed by notifyDataSetChanged.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.BaseFragment;
import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.RewardResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RedeemRewardAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;
    private Activity mContext;
    private List<RewardResponse.Reward> mList;
    /**
     * Set through setBaseFragment and null until then.
     */
    private BaseFragment baseFragment = null;
    private EventBus eventBus;

    public RedeemRewardAdapter(Activity context, List<RewardResponse.Reward> list, EventBus eventBus) {
        mContext = context;
        mList = list;
        this.eventBus = eventBus;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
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

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        final RewardResponse.Reward reward = mList.get(position);

        RedeemRewardViewHolder viewHolder;
        // A row is inflated only when none is recycled, and a recycled one carries the holder set
        // here.
        if (convertView == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_rewardredeem, null);
            viewHolder = new RedeemRewardViewHolder(v);
            v.setTag(viewHolder);
        } else
            viewHolder = (RedeemRewardViewHolder) v.getTag();


        viewHolder.title.setText(reward.getTitle());
        viewHolder.point.setText(reward.getPoints());

        return v;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits through this adapter change it.
     */
    public void replaceWith(List<RewardResponse.Reward> rewardList) {
        mList = rewardList;

        notifyDataSetChanged();
    }

    public void addAll(List<RewardResponse.Reward> rewardList) {
        mList.addAll(rewardList);

        notifyDataSetChanged();
    }

    /**
     * Merges by reward id. A matching id replaces the entry in place and others are appended, e.g.
     * [R1] merged with [R1', R2] gives [R1', R2]. Each incoming reward scans the list, so the work
     * grows with both sizes.
     */
    public void replaceOneByOne(List<RewardResponse.Reward> rewardList) {
        // loop through list
        for (RewardResponse.Reward rewardLoop : rewardList) {
            // check if exists or not.
            boolean exists = false;

            for (int i = 0; i < mList.size(); i++) {
                RewardResponse.Reward reward = mList.get(i);

                if (reward.getId().equals(rewardLoop.getId())) {
                    mList.set(i, rewardLoop);

                    exists = true;
                    break;
                }
            }

            // if no replace, add it
            if (!exists) {
                mList.add(rewardLoop);
            }

        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first reward equal to the argument; the view redraws even when nothing matched.
     */
    public void remove(RewardResponse.Reward reward) {
        mList.remove(reward);
        notifyDataSetChanged();
    }
}
