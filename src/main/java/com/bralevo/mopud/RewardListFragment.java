package com.bralevo.mopud;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.RewardListJob;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.RewardAdapter;

import java.util.ArrayList;

/**
 * The reward catalogue for one card. Rows add rewards to cachedRewardItems; the redeem button goes
 * on to RedeemRewardListFragment with the same "membership" argument.
 */
public class RewardListFragment extends BaseFragment {

    @InjectView(R.id.content_header)
    TextView content_header;
    @InjectView(R.id.reward_points_text)
    TextView rewardPointsText;
    @InjectView(R.id.reward_select_list_view)
    ListView rewardListView;

    Membership membership;

    private ArrayList<RewardResponse.Reward> rewardList = new ArrayList<>();
    private RewardAdapter rewardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each opening starts a fresh choice. Coming back from the redeem list ("add more") only
        // recreates the view, so the choice made so far is kept.
        DataSingleton.getInstance().cachedRewardItems.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reward_select, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // Arguments must carry "membership"; it is handed on to the redeem screens.
        membership = (Membership) getArguments().getSerializable("membership");
        content_header.setText(R.string.RewardListFragment_Header);
        rewardPointsText.setText(getString(R.string.MembershipStatusTableViewCell_RewardPonit) + " " +
                membership.getRewardPoint(""));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isSkipInit) {
            rewardAdapter = new RewardAdapter(getActivity(), rewardList, eventBus);
            rewardListView.setAdapter(rewardAdapter);

            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            // The job is queued even offline; the toast only warns.
            jobManager.addJobInBackground(new RewardListJob());
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.reward_next_button)
    public void onNextButtonClick() {
        RedeemRewardListFragment fragment = new RedeemRewardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", membership);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    /**
     * Status 1 shows the catalogue, 98 clears the stored user and returns to the main screen, and
     * any other status shows the server message.
     */
    public void onEventMainThread(RewardResponse response) {
        if (response.getResponsestatus() == 1) {
            rewardList = new ArrayList<>(response.getData().getReward().getReward());
            rewardAdapter.replaceWith(rewardList);
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();

            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    /**
     * Shows a reward's terms, posted by a row of the adapter.
     */
    public void onEventMainThread(ShowTnCResponse response) {
        Log.d("RewardList", "onEventMainThread ShowTnCResponse");
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), response.getTncString(), true, true).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
