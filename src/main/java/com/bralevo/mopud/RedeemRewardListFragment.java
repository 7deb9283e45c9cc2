/*
 * Lists the cached reward items in redeem mode and lets the user either go on to the redemption
 * screen or go back to add more. The Membership read in onCreateView is passed on in a new
 * argument bundle to RedeemRewardFragment. The list is rebuilt from the cache on every resume and
 * again whenever a RemoveVouchersResponse arrives. A ShowTnCResponse on the event bus opens a
 * dialog with its text.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.RemoveVouchersResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.RewardAdapter;

import java.util.ArrayList;

public class RedeemRewardListFragment extends BaseFragment {

    @InjectView(R.id.redeemListView)
    ListView redeemListView;

    RewardAdapter rewardAdapter;

    Membership membership;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reward_redeemlist, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this,v);

        // Needs a Membership under "membership" in the arguments, and that value is later handed
        // to RedeemRewardFragment unchanged.
        membership = (Membership) getArguments().getSerializable("membership");

        return v;
    }

    @OnClick(R.id.redeem_button)
    public void onRedeemButtonClicked(){
        RedeemRewardFragment nextFrag= new RedeemRewardFragment();
        putMembershipAndGoNextFragment(nextFrag,membership);
    }

    @OnClick(R.id.add_more_button)
    public void onMoreButtonClicked(){
        // Pops the activity's back stack, returning to whichever fragment was shown before this
        // list.
        MainFragmentActivity.fm.popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
		
		// The adapter starts with an empty list. isRedeemMode is set before the list view gets the
		// adapter, and replaceWith then fills it with a fresh copy of the cached items.
		ArrayList<RewardResponse.Reward> rewardArrayList = new ArrayList<>();

        rewardAdapter = new RewardAdapter(getActivity(), rewardArrayList, eventBus);
        rewardAdapter.isRedeemMode=true;
        redeemListView.setAdapter(rewardAdapter);
        rewardAdapter.replaceWith(new ArrayList<RewardResponse.Reward>( DataSingleton.getInstance().cachedRewardItems.values()));
    }

    //Refresh the list when vouchers are removed
    public void onEventMainThread(RemoveVouchersResponse response){
        // Uses the adapter built in onResume and gives it a new copy of the cache.
        rewardAdapter.replaceWith(new ArrayList<RewardResponse.Reward>(DataSingleton.getInstance().cachedRewardItems.values()));
    }

    /**
     * Stores the membership under the same "membership" key that RedeemRewardFragment.onCreateView
     * reads, then asks the activity to show the fragment.
     */
    private void putMembershipAndGoNextFragment(Fragment nextFrag, Membership membership) {
        Bundle b = new Bundle();
        b.putSerializable("membership", membership);
        nextFrag.setArguments(b);
        MainFragmentActivity.changeFragment(nextFrag);
    }

    public void onEventMainThread(ShowTnCResponse response){
        Log.d("VouchersRedeemList", "onEventMainThread ShowTnCResponse");
        // Shows the terms text carried by the event in a dialog.
        showDialog(true,getString(R.string.ContactUsViewController_HotelTitle), response.getTncString(),true, true).show();
    }

}
