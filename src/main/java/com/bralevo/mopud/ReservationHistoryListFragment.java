/*
 * Lists the user's past reservations. onActivityCreated wires a ReservationHistoryAdapter to the
 * list view and queues a ReservationHistoryListJob for the current user and session.
 * onEventMainThread passes the returned history to the adapter or handles an error. The outlet
 * list from the arguments goes to the adapter alongside the reservations.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.ReservationHistoryListJob;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ReservationHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.ReservationHistoryAdapter;

import java.util.ArrayList;

public class ReservationHistoryListFragment extends BaseFragment {

    @InjectView(R.id.reservationListView)
    ListView reservationListView;
    private ReservationHistoryAdapter reservationAdapter;
    /**
     * Handed to the adapter at creation; the response handler does not add to it but gives the
     * adapter a fresh list instead.
     */
    private ArrayList<ReservationHistoryListResponse.ReservationHistory> reservationList = new ArrayList<ReservationHistoryListResponse.ReservationHistory>();
    private ArrayList<OutletListResponse.Outlet> outletList = new ArrayList<OutletListResponse.Outlet>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reservations_history_list, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When isSkipInit is set, the adapter, the progress dialog and the request are all
        // skipped.
        if(!isSkipInit) {
            // The arguments must carry an ArrayList of outlets under "Outlets"; the cast is
            // unchecked.
            outletList = (ArrayList<OutletListResponse.Outlet>) getArguments().getSerializable("Outlets");
            reservationAdapter = new ReservationHistoryAdapter(getActivity(), outletList, reservationList);
            reservationListView.setAdapter(reservationAdapter);
            // Stored in the field so that onEventMainThread can cancel it.
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            String userId = DataSingleton.getInstance().getUserInfo().getId();
            String sessionId = DataSingleton.getInstance().getSessionId(sharedPreferences);
            jobManager.addJobInBackground(new ReservationHistoryListJob(userId, sessionId));
            // The request is queued whether or not the network is available; the toast only warns.
            if(!isNetworkAvailable())
            {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onEventMainThread(ReservationHistoryListResponse response)
    {
        if(response.getResponsestatus() == 1)
        {
            ReservationHistoryListResponse.ReservationListHolder listHolder = response.getData();
            ArrayList<ReservationHistoryListResponse.ReservationHistory> temp_list = new ArrayList<ReservationHistoryListResponse.ReservationHistory>();
            // Each history item is copied into a new list before replaceOneByOne, so the adapter
            // gets a list separate from the response data.
            for (ReservationHistoryListResponse.ReservationHistory item: listHolder.getReservationList().getHistory()) {
                temp_list.add(item);
            }
            reservationAdapter.replaceOneByOne(temp_list);
        }
        else if(response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Cancelled after every branch, including failures.
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
