/*
 * Finds a reservation-history row's five views by id once, so ReservationHistoryAdapter can keep
 * them on the row's tag and rebind without searching the layout again.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

/**
 * Caches a reservation row's views. mainLayout is the row itself and takes the click.
 */
class ReservationHistoryViewHolder {

    public View mainLayout;
    public TextView titleTextView;
    public TextView timeTextView;
    public TextView peopleTextView;
    public TextView statusTextView;

    /**
     * Each id must be in adapter_reservation_history; a missing one leaves its field null.
     */
    public ReservationHistoryViewHolder(View base) {
        mainLayout = base.findViewById(R.id.reservation_history_cell_main_layout);
        titleTextView = (TextView) base.findViewById(R.id.reservation_history_cell_title);
        timeTextView = (TextView) base.findViewById(R.id.reservation_history_cell_time);
        peopleTextView = (TextView) base.findViewById(R.id.reservation_history_cell_people);
        statusTextView = (TextView) base.findViewById(R.id.reservation_history_cell_status);
    }
}
