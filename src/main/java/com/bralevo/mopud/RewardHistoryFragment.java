/*
 * Lists the reward history of one membership. onCreateView binds the views, sets the header and
 * reads the Membership from the arguments. onActivityCreated attaches an adapter, opens a progress
 * dialog and queues a RewardHistoryJob for the user id and membership id. The
 * RewardHistoryResponse handler fills the adapter held at that moment, or reacts to the status,
 * and then closes the dialog. A ShowTnCResponse opens a dialog with its text.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.RewardHistoryJob;
import com.bralevo.mopud.infrastructure.response.RewardHistoryResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.RewardHistoryAdapter;

import java.util.ArrayList;

public class RewardHistoryFragment extends BaseFragment {

    @InjectView(R.id.rewardListView)
    ListView rewardListView;
    @InjectView(R.id.reward_contact_content)
    WebView contentWebView;
    @InjectView(R.id.content_header)
    TextView content_header;

    Membership membership;

    /**
     * Starts empty. The same list is passed to every adapter this fragment creates, including the
     * one built in onResume.
     */
    private ArrayList<RewardHistoryResponse.RewardHistory> rewardHistory = new ArrayList<>();
    private RewardHistoryAdapter rewardAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reward_list, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        content_header.setText(R.string.MenuBarView_HeaderMembershipRedeemHistory);
        Bundle bundle = getArguments();
        // Arguments must contain a Membership under "membership". onActivityCreated reads its id
        // for the job.
        membership = (Membership) bundle.getSerializable("membership");
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isSkipInit) {
            // The adapter receives the event bus as well as the backing list.
            rewardAdapter = new RewardHistoryAdapter(getActivity(), rewardHistory, eventBus);
            rewardListView.setAdapter(rewardAdapter);

            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            // Both the stored user info and the membership are dereferenced here, and their ids
            // are passed to the job.
            jobManager.addJobInBackground(new RewardHistoryJob(DataSingleton.getInstance().getUserInfo().getId(), membership.getId()));

            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onEventMainThread(RewardHistoryResponse response) {
        // There are three outcomes. Status 1 replaces the rows. Status 98 clears the stored user
        // info, returns to the main fragment and toasts the message. Any other status only toasts
        // the message.
        if (response.getResponsestatus() == 1) {
            RewardHistoryResponse.RewardHistoryHolder holder = response.getData();
            ArrayList<RewardHistoryResponse.RewardHistory> rewardArrayList = new ArrayList<>();

            // Any exception from walking the holder or from replaceOneByOne lands in the catch.
            // For example, a null history list throws NullPointerException, and the no-history
            // dialog appears instead of rows.
            try {
                for (RewardHistoryResponse.RewardHistory r : holder.getRewardHistory().getRewardHistory()) {
                    rewardArrayList.add(r);
                }
                rewardAdapter.replaceOneByOne(rewardArrayList);
            } catch (Exception ex) {
                // The count logged is from whichever adapter the field holds at that moment.
                Log.d("Reward History Count: ", "" + rewardAdapter.getCount());
                showDialog(false, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MembershipStatusTableViewCell_RewardNoHistory), false).show();
            }

        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();

            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs on every path, including after a caught exception, because the catch does not
        // rethrow.
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));

        // onResume runs after onActivityCreated, so this adapter replaces the first one, on the same
        // list: a resume keeps the history already loaded. The response handler fills whichever
        // adapter the field holds when the event arrives.
        rewardAdapter = new RewardHistoryAdapter(getActivity(), rewardHistory, eventBus);
        rewardListView.setAdapter(rewardAdapter);
    }

    public void onEventMainThread(ShowTnCResponse response) {
        Log.d("VouchersRedeemList",
                "onEventMainThread ShowTnCResponse");
        // The response's terms text becomes the dialog body, under the hotel title string.
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), response.getTncString(), true, true).show();
    }
}
