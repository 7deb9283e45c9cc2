package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.MainFragmentActivity;
import com.bralevo.mopud.R;
import com.bralevo.mopud.ReservationHistoryFormFragment;
import com.bralevo.mopud.infrastructure.response.OutletListResponse.Outlet;
import com.bralevo.mopud.infrastructure.response.ReservationHistoryListResponse.ReservationHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's reservations with outlet name, time, party size and status. Tapping a row opens
 * ReservationHistoryFormFragment with the reservation under "History" and its outlet, found by id
 * in the outlet list, under "Outlet".
 */
public class ReservationHistoryAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

    private Activity mContext;
    private List<Outlet> mOutletList;
    private List<ReservationHistory> mList;

    public ReservationHistoryAdapter(Activity context, ArrayList<Outlet> outletList, ArrayList<ReservationHistory> list) {
        super();
        this.mContext = context;
        this.mOutletList = outletList;
        this.mList = list;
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
        ReservationHistoryViewHolder viewHolder;

        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_reservation_history, parent, false);
            viewHolder = new ReservationHistoryViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ReservationHistoryViewHolder) v.getTag();
        }

        final ReservationHistory history = mList.get(position);
        final Outlet outlet = findOutlet(history.getOutletId());

        viewHolder.titleTextView.setText(outlet != null ? outlet.getName() : "");
        viewHolder.timeTextView.setText(history.getTime());
        viewHolder.peopleTextView.setText(mContext.getString(R.string.Reservations_People)
                + ": " + history.getNumberOfPeople());
        viewHolder.statusTextView.setText(history.getStatus());

        // The listener is set on every bind, so a reused row opens the reservation it now shows.
        // Without its outlet (outlets not loaded) the form can't be shown, so the tap does nothing.
        viewHolder.mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outlet != null) {
                    ReservationHistoryFormFragment fragment = new ReservationHistoryFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Outlet", outlet);
                    bundle.putSerializable("History", history);
                    fragment.setArguments(bundle);
                    MainFragmentActivity.changeFragment(fragment);
                }
            }
        });

        return v;
    }

    /**
     * The outlet with this id, or null when the list lacks it.
     */
    private Outlet findOutlet(String outletId) {
        if (mOutletList != null) {
            for (Outlet outlet : mOutletList) {
                if (outlet.getId() != null && outlet.getId().equals(outletId)) {
                    return outlet;
                }
            }
        }
        return null;
    }

    /**
     * Merges by reservation id: a known reservation is replaced in place, an unknown one is
     * appended.
     */
    public void replaceOneByOne(ArrayList<ReservationHistory> histories) {
        boolean found;
        for (ReservationHistory historyLoop : histories) {
            found = false;
            for (int i = 0; i < mList.size(); i++) {
                ReservationHistory history = mList.get(i);
                if (history.getReservationId().equals(historyLoop.getReservationId())) {
                    mList.set(i, historyLoop);
                    found = true;
                    break;
                }
            }
            if (found == false) {
                mList.add(historyLoop);
            }
        }
        this.notifyDataSetChanged();
    }
}
