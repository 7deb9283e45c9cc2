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

/**
 * Shows one row per reward with its title and point value.
 */
public class RedeemRewardAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;
    private Activity mContext;
    private List<RewardResponse.Reward> mList;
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

        final RewardResponse.Reward membership = mList.get(position);

        RedeemRewardViewHolder viewHolder;
        // There is only one row layout, so a recycled view always carries a RedeemRewardViewHolder
        // tag.
        if (convertView == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_rewardredeem, null);
            viewHolder = new RedeemRewardViewHolder(v);
            v.setTag(viewHolder);
        } else
            viewHolder = (RedeemRewardViewHolder) v.getTag();


        viewHolder.title.setText(membership.getTitle());
        viewHolder.point.setText(membership.getPoints());

        return v;
    }

    /**
     * The given list is used without copying, so later addAll, remove and clear calls change the
     * caller's list.
     */
    public void replaceWith(List<RewardResponse.Reward> membershipList) {
        mList = membershipList;

        notifyDataSetChanged();
    }

    public void addAll(List<RewardResponse.Reward> membershipList) {
        mList.addAll(membershipList);

        notifyDataSetChanged();
    }

    /**
     * Merges by id: a matching item is replaced at its position, and any other item is appended.
     * Existing items must have non-null ids.
     */
    public void replaceOneByOne(List<RewardResponse.Reward> shopProfiles) {
        // loop through list
        for (RewardResponse.Reward membershipLoop : shopProfiles) {
            // check if exists or not.
            boolean exists = false;

            for (int i = 0; i < mList.size(); i++) {
                RewardResponse.Reward membership = mList.get(i);

                if (membership.getId().equals(membershipLoop.getId())) {
                    mList.set(i, membershipLoop);

                    exists = true;
                    break;
                }
            }

            // if no replace, add it
            if (!exists) {
                mList.add(membershipLoop);
            }

        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removal relies on Reward.equals and removes only the first match.
     */
    public void remove(RewardResponse.Reward membership) {
        mList.remove(membership);
        notifyDataSetChanged();
    }
}
