/*
 * Shows a list of outlets fetched in the background and lets the user open a history screen that
 * receives that list. onCreateView inflates the layout and binds fields. onActivityCreated
 * attaches an adapter over reservationList, opens a progress dialog and queues an OutletListJob.
 * The OutletListResponse handler then refills the adapter or reacts to the status, and it closes
 * the dialog. On each resume the fragment posts a request to show the menu.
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
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.OutletListJob;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.ReservationAdapter;

import java.util.ArrayList;

public class ReservationListFragment extends BaseFragment {

    @InjectView(R.id.reservationListView)
    ListView reservationListView;
    /**
     * Starts empty. It is passed to the adapter's constructor and put into the history fragment's
     * arguments. The response handler gives new outlets to the adapter, not to this field.
     */
    private ArrayList<OutletListResponse.Outlet> reservationList = new ArrayList<>();
    private ReservationAdapter reservationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reservations_list, container, false);
        // Field injection and view binding both run here, before onActivityCreated uses jobManager
        // and reservationListView.
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the base class's isSkipInit flag is true, none of this runs: no adapter, no dialog
        // and no job.
        if (!isSkipInit) {
            reservationAdapter = new ReservationAdapter(getActivity(), reservationList);
            reservationListView.setAdapter(reservationAdapter);

            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            // The dialog opens before the job is queued, so the response handler has one to
            // cancel. The connection check below only warns, and the job is queued whether or not
            // a network is present.
            jobManager.addJobInBackground(new OutletListJob());

            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.records_layout)
    public void onHistoryClicked() {
        ReservationHistoryListFragment fragment = new ReservationHistoryListFragment();
        Bundle bundle = new Bundle();
        // The list is stored under the key "Outlets", and the receiving fragment has to read that
        // same key.
        bundle.putSerializable("Outlets", reservationList);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }


    public void onEventMainThread(OutletListResponse response) {
        // There are three outcomes. Status 1 replaces the rows with the response's outlets. Status
        // 98 clears the stored user info, returns to the main fragment and toasts the message. Any
        // other status only toasts the message. The progress dialog is cancelled after every
        // branch.
        if (response.getResponsestatus() == 1) {
            OutletListResponse.OutletListHolder holder = response.getData();
            ArrayList<OutletListResponse.Outlet> outletArrayList = new ArrayList<>();

            // The outlets are copied into a fresh list. For example, a response holding three
            // outlets yields a three-element list for replaceOneByOne.
            for (OutletListResponse.Outlet o : holder.getOutletlist().getOutlet()) {
                outletArrayList.add(o);
            }

            reservationAdapter.replaceOneByOne(outletArrayList);
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();

            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
