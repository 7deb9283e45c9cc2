/*
 * Shows a set of text buttons, each labelled from mText and identified by the matching entry of
 * mList, and highlights one by swapping its background drawable. Every view holder created is
 * remembered in mHolderList. resetItems puts the plain background on all of them, and onClickItem
 * puts the focus background on the holder or holders whose current entry matches a position.
 * onClickItem does not clear other buttons, so moving the highlight takes resetItems first and
 * onClickItem second. The first button is highlighted when its row is first created.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsButtonAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;
    private Activity mContext;
    /**
     * Entry per button, used to match holders; mText is indexed by the same position, so it must
     * be at least as long.
     */
    private List<String> mList;
    private List<String> mText;
    private EventBus mEventBus;
    /**
     * Grows only when a new row is inflated and never shrinks, so it holds each button view this
     * adapter has created.
     */
    private List<NewsButtonViewHolder> mHolderList;

    public NewsButtonAdapter(Activity context, List<String> buttonList, List<String> buttonText, EventBus eventBus) {
        mContext = context;
        mList = buttonList;
        mText = buttonText;
        mEventBus = eventBus;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHolderList = new ArrayList<NewsButtonViewHolder>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View v = convertView;
        NewsButtonViewHolder newsButtonViewHolder;

        if (convertView == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_button_item, viewGroup, false);
            newsButtonViewHolder = new NewsButtonViewHolder(v);
            v.setTag(newsButtonViewHolder);
            // Every holder made is kept, in any order; onClickItem finds a button by the entry it
            // shows, which the first one's highlight below needs at once.
            newsButtonViewHolder.type = mList.get(position);
            mHolderList.add(newsButtonViewHolder);
            if (position == 0)
                onClickItem(0);
        } else {
            newsButtonViewHolder = (NewsButtonViewHolder) v.getTag();
        }

        String type = mList.get(position);
        String text = mText.get(position);

        newsButtonViewHolder.mTvName.setText(text);
        // Rebinding the entry keeps onClickItem matching the position that a recycled row shows
        // now.
        newsButtonViewHolder.type = type;

        return v;
    }

    /**
     * Loops over every remembered holder, so rows that are off screen are reset too.
     */
    public void resetItems(int resId) {
        for (NewsButtonViewHolder newsButtonViewHolder : mHolderList) {
            if (newsButtonViewHolder != null) {
                // Setting a background can replace the view's padding with the drawable's own, so
                // the padding is read first and put back afterwards.
                int top = newsButtonViewHolder.mTvName.getPaddingTop();
                int bottom = newsButtonViewHolder.mTvName.getPaddingBottom();
                int left = newsButtonViewHolder.mTvName.getPaddingLeft();
                int right = newsButtonViewHolder.mTvName.getPaddingRight();

                // setBackground exists only from API 16 (Jelly Bean); older versions fall back to
                // the deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    newsButtonViewHolder.mTvName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, resId));  // Use setBackgroundDrawable for previous API
                } else {
                    newsButtonViewHolder.mTvName.setBackground(ContextCompat.getDrawable(mContext, resId));   // Use setBackground for newer APIs
                }

                newsButtonViewHolder.mTvName.setPadding(left, top, right, bottom);
            }
        }
    }

    public void resetItems() {
        resetItems(R.drawable.rounded_corner);
    }

    /**
     * Highlights the button that shows the entry at position now (views are recycled across
     * positions); an entry with no button on screen is ignored without an error.
     */
    public void onClickItem(int position, int resId) {
        for (NewsButtonViewHolder newsButtonViewHolder : mHolderList) {
            // A position past the end matches nothing, and an entry that repeats highlights every
            // button showing it.
            if (position < mList.size() && mList.get(position).equals(newsButtonViewHolder.type)) {
                int top = newsButtonViewHolder.mTvName.getPaddingTop();
                int bottom = newsButtonViewHolder.mTvName.getPaddingBottom();
                int left = newsButtonViewHolder.mTvName.getPaddingLeft();
                int right = newsButtonViewHolder.mTvName.getPaddingRight();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    newsButtonViewHolder.mTvName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, resId));  // Use setBackgroundDrawable for previous API
                } else {
                    newsButtonViewHolder.mTvName.setBackground(ContextCompat.getDrawable(mContext, resId));   // Use setBackground for newer APIs
                }
                newsButtonViewHolder.mTvName.setPadding(left, top, right, bottom);
            }
        }
    }

    /**
     * Uses rounded_corner_focus, the highlighted counterpart of the rounded_corner drawable that
     * resetItems() applies.
     */
    public void onClickItem(int position) {
        onClickItem(position, R.drawable.rounded_corner_focus);
    }
}
