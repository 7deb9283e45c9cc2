/*
 * Finds an outlet row's image and text views by id once, so ReservationAdapter can keep them on
 * the row's tag and rebind a recycled row without new lookups.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.mopud.R;

/**
 * Caches an outlet row's views. mainLayout is the row itself and takes the click.
 */
class ReservationViewHolder {

    public View mainLayout;
    /**
     * ReservationAdapter hides this on every bind and shows it again only when the outlet has an
     * image URL to load.
     */
    public ImageView imageView;
    public TextView titleTextView;
    public TextView typeTextView;
    public TextView phoneTextView;
    public TextView timeTextView;

    public ReservationViewHolder(View base) {
        mainLayout = base.findViewById(R.id.reservation_cell_main_layout);
        imageView = (ImageView) base.findViewById(R.id.reservation_cell_img);
        titleTextView = (TextView) base.findViewById(R.id.reservation_cell_title);
        typeTextView = (TextView) base.findViewById(R.id.reservation_cell_type);
        phoneTextView = (TextView) base.findViewById(R.id.reservation_cell_phone);
        timeTextView = (TextView) base.findViewById(R.id.reservation_cell_time);
    }
}
