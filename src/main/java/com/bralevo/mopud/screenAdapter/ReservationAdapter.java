package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.MainFragmentActivity;
import com.bralevo.mopud.R;
import com.bralevo.mopud.ReservationDetailFragment;
import com.bralevo.mopud.infrastructure.response.OutletListResponse.Outlet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the dining outlets with name, cuisine, phone and opening hours. Tapping a row opens
 * ReservationDetailFragment with the outlet under "Outlet" and the opening hours under "content".
 */
public class ReservationAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

    private Activity mContext;
    /**
     * The caller's own list: replaceOneByOne fills it in place, and ReservationListFragment hands
     * that same list on as "Outlets".
     */
    private List<Outlet> mList;

    public ReservationAdapter(Activity context, ArrayList<Outlet> list) {
        super();
        this.mContext = context;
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
        ReservationViewHolder viewHolder;

        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_reservation, parent, false);
            viewHolder = new ReservationViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ReservationViewHolder) v.getTag();
        }

        final Outlet outlet = mList.get(position);
        final String openingHours = getOpeningHours(outlet);

        viewHolder.titleTextView.setText(outlet.getName());
        viewHolder.typeTextView.setText(outlet.getType());
        viewHolder.phoneTextView.setText(outlet.getPhone());
        viewHolder.timeTextView.setText(openingHours);

        // Hidden first so a reused row does not keep the previous outlet's image.
        viewHolder.imageView.setVisibility(View.INVISIBLE);
        if (outlet.getImage() != null && !"".equals(outlet.getImage())) {
            Picasso.with(mContext)
                    .load(outlet.getImage())
                    .config(Bitmap.Config.RGB_565)
                    .noFade()
                    .into(viewHolder.imageView);
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind, so a reused row opens the outlet it now shows.
        viewHolder.mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ReservationDetailFragment fragment = new ReservationDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Outlet", outlet);
                bundle.putString("content", openingHours);
                fragment.setArguments(bundle);
                MainFragmentActivity.changeFragment(fragment);
            }
        });

        return v;
    }

    /**
     * The two opening-hours lines, one per line; an empty one is left out.
     */
    private String getOpeningHours(Outlet outlet) {
        String content = "";
        if (outlet.getTime1() != null && !"".equals(outlet.getTime1())) {
            content += outlet.getTime1();
        }
        if (outlet.getTime2() != null && !"".equals(outlet.getTime2())) {
            if (content.length() > 0) {
                content += "\n";
            }
            content += outlet.getTime2();
        }
        return content;
    }

    /**
     * Merges by id into the list given to the constructor: a known outlet is replaced in place, an
     * unknown one is appended.
     */
    public void replaceOneByOne(ArrayList<Outlet> outlets) {
        boolean found;
        for (Outlet outletLoop : outlets) {
            found = false;
            for (int i = 0; i < mList.size(); i++) {
                Outlet outlet = mList.get(i);
                if (outlet.getId().equals(outletLoop.getId())) {
                    mList.set(i, outletLoop);
                    found = true;
                    break;
                }
            }
            if (found == false) {
                mList.add(outletLoop);
            }
        }
        this.notifyDataSetChanged();
    }
}
