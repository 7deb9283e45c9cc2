/*
 * Loads the user's past shop orders, lists them and opens a tapped order's detail.
 * onActivityCreated opens a progress dialog and queues ShopHistoryJob with the user and session
 * ids. The ShopHistoryListResponse handler fills the list, or clears the user on status 98, and
 * closes that same dialog, so progressDialog is shared between request and response.
 * HistoryItemResponse events build a ShopHistoryDetailFragment for the tapped order and switch to
 * it.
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

import com.bralevo.mopud.infrastructure.job.ShopHistoryJob;
import com.bralevo.mopud.infrastructure.response.HistoryItemResponse;
import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.HistoryAdapter;

import java.util.ArrayList;

/**
 * The user's past shop orders. A row opens the order's detail.
 */
public class ShopHistoryListFragment extends BaseFragment {

    @InjectView(R.id.shop_history_list_view)
    ListView historyListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_history_list, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        String userId = DataSingleton.getInstance().getUserInfo().getId();
        String sessionId = DataSingleton.getInstance().getSessionId(sharedPreferences);
        // The job is queued even with no network; the toast below only warns, and the dialog stays
        // open until a response handler cancels it.
        jobManager.addJobInBackground(new ShopHistoryJob(userId, sessionId));
        if (!isNetworkAvailable()) {
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Status 1 lists the orders, 98 clears the user and returns to the main fragment, and any
     * other status shows the message.
     */
    public void onEventMainThread(ShopHistoryListResponse response) {
        if (response.getResponsestatus() == 1) {
            ArrayList<ShopHistoryListResponse.ShopHistory> temp_list = new ArrayList<ShopHistoryListResponse.ShopHistory>();
            // Orders are copied into a new ArrayList for HistoryAdapter; a null data, history or
            // orders value would throw a NullPointerException here.
            for (ShopHistoryListResponse.ShopHistory item : response.getData().getHistory().getOrders()) {
                temp_list.add(item);
            }
            // Row taps come back as HistoryItemResponse on the bus.
            historyListView.setAdapter(new HistoryAdapter(getActivity(), temp_list, eventBus));
        }
        else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs after every status branch, so each response closes the dialog opened in
        // onActivityCreated.
        progressDialog.cancel();
    }

    /**
     * Opens the tapped order, passed as a Serializable under "history".
     */
    public void onEventMainThread(HistoryItemResponse response) {
        ShopHistoryDetailFragment fragment = new ShopHistoryDetailFragment();
        Bundle bundle = new Bundle();
        // ShopHistoryDetailFragment reads this key in onCreateView with no null check, so the
        // ShopHistory must be present and Serializable.
        bundle.putSerializable("history", response.getShopHistory());
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
