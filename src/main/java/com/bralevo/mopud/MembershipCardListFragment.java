/*
 * Shows the user's membership cards as a list and opens a detail screen for a tapped card. When
 * the activity is created, it attaches an adapter over an empty list, shows a progress dialog and
 * queues a MembershipJob for the stored user id. A MembershipResponse later arrives on the event
 * bus and is flattened into rows that replace the adapter's contents, and the dialog is cancelled.
 * The click listener reads each row back from the adapter to choose the detail fragment.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.MembershipJob;
import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.ResetResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.MembershipCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class MembershipCardListFragment extends BaseFragment {

    @InjectView(R.id.membership_list_view) ListView membershipListView;
    ArrayList<Membership> membershipList = new ArrayList<Membership>();
    ArrayList<MembershipResponse.MembershipInfo> mInfoList = new ArrayList<MembershipResponse.MembershipInfo>();
    private MembershipCardAdapter membershipCardAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_membership_list, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        Log.d("MemberCardList", "onCreateView");
        eventBus.post(new ResetResponse());

        return v;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("MemberCardList", "onActivityCreated");
        // When the base fragment's isSkipInit flag is set, this returns before creating the
        // adapter, queuing the request or setting the click listener.
        if(isSkipInit) {
            Log.d("MemberCardList", "onActivityCreated isSkipInit");
            return;
        }
        membershipCardAdapter = new MembershipCardAdapter(getActivity(), membershipList);
        membershipListView.setAdapter(membershipCardAdapter);

        // The dialog is shown whether or not a user is stored, and it is cancelled in
        // onEventMainThread.
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        if (DataSingleton.getInstance().getUserInfo() != null) {
            // The job is queued even when the network check below fails; the toast only warns the
            // user.
            jobManager.addJobInBackground(new MembershipJob(DataSingleton.getInstance().getUserInfo().getId()));
            if(!isNetworkAvailable()) {
                Toast.makeText(getActivity(),
                        getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG)
                        .show();
            }
        }

        membershipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Membership membership = (Membership) membershipCardAdapter.getItem(position);
                // Rows not marked valid here are the placeholders for info entries with no joined
                // cards, and they open the non-join screen with only the info. Marked rows open
                // the joined screen.
                if (!membership.isValid()) {
                    MembershipDetailNonJoinFragment membershipDetailNonJoinFragment =
                            new MembershipDetailNonJoinFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", membership.getInfo());
                    membershipDetailNonJoinFragment.setArguments(bundle);
                    MainFragmentActivity.changeFragment(membershipDetailNonJoinFragment);
                }
                else {
                    MembershipDetailJoinedFragment membershipDetailJoinedFragment =
                            new MembershipDetailJoinedFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", membership.getInfo());
                    membershipDetailJoinedFragment.setArguments(bundle);
                    // Replaces the arguments with a bundle holding the membership under
                    // 'membership' and its info under 'info'. MembershipDetailJoinedFragment reads
                    // both keys in setupMembership.
                    putMembershipToNextFragment(membershipDetailJoinedFragment, membership, membership.getInfo());
                    MainFragmentActivity.changeFragment(membershipDetailJoinedFragment);
                }

            }
        });
    }

    private void putMembershipToNextFragment(Fragment fragment, Membership membership, MembershipResponse.MembershipInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", membership);
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
    }

    /**
     * The event bus calls this on the main thread for each posted MembershipResponse. Status 1
     * rebuids the rows. Status 98 clears the stored user info and returns to the main fragment.
     * Any other status only shows the server message.
     */
    public void onEventMainThread(MembershipResponse response) {
        if (response.getResponsestatus() == 1) {
            mInfoList.clear();
            MembershipResponse.MembershipHolder holder = response.getData();
            List<MembershipResponse.MembershipInfo> infoList = holder.getMembership().getMembership();
            ArrayList<Membership> membershipList_new = new ArrayList<>();
            for (MembershipResponse.MembershipInfo info : infoList) {
                mInfoList.add(info);
                // An info entry with no joined cards gives one placeholder row that carries just
                // its images and info. For example, entries A (none joined) and B (two joined)
                // give three rows: A, B1, B2.
                if(info.getJoined().size() == 0) {
                    Membership m = new Membership();
                    m.setImage(info.getImage());
                    m.setBanner(info.getBanner());
                    m.setThumb(info.getThumb());
                    m.setInfo(info);
                    membershipList_new.add(m);
                    continue;
                }
                // Each joined card becomes its own row. It is marked valid and given its entry's
                // benefit, purchase flag, images, info and reward detail.
                for (Membership m: info.getJoined()) {
                    m.setIsValid(true);
                    m.setBenefit(info.getBenefit());
                    m.setCanBuy(info.isCanBuy());
                    m.setImage(info.getImage());
                    m.setBanner(info.getBanner());
                    m.setThumb(info.getThumb());
                    m.setInfo(info);
                    m.setRewardDetail(info.getRewardDetail());
                    membershipList_new.add(m);
                }
            }
            // The new list is passed in a single call after the loop.
            membershipCardAdapter.replaceOneByOne(membershipList_new);
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            //App fail
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // This runs after every branch, including failure, so the dialog opened in
        // onActivityCreated is always dismissed.
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // enable menu
        eventBus.post(new ShowMenuResponse(true));
    }
}
