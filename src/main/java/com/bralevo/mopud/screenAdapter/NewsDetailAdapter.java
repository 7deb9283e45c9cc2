/*
 * Lists news items, each row showing a title, a brief and a thumbnail loaded by Picasso, and
 * reuses view holders across recycled rows. The held list can be swapped, extended, merged by id,
 * cleared or reduced. Each such change calls notifyDataSetChanged so the list view redraws.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.NewsListResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsDetailAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;
    private Activity mContext;
    private List<NewsListResponse.News> mList;

    public NewsDetailAdapter(Activity context, List<NewsListResponse.News> list) {
        mContext = context;
        mList = list;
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

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        NewsListResponse.News news = mList.get(position);

        NewsDetailAdapterViewHolder viewHolder;
        if (convertView == null) {

            v = mLayoutInflater.inflate(R.layout.adapter_news_detail, null);
            viewHolder = new NewsDetailAdapterViewHolder(v);
            v.setTag(viewHolder);
        } else {
            // The holder stored when the row was inflated saves looking up the three views again.
            viewHolder = (NewsDetailAdapterViewHolder) v.getTag();
        }

        viewHolder.newsDetailTitleTextView.setText(news.getTitle());
        viewHolder.newsDetailContentTextView.setText(news.getBrief());

        // A null thumbnail loads nothing and clears the picture, or the pending load, of the item
        // a recycled row showed before. RGB_565 uses half the memory of ARGB_8888, at the cost of
        // dropping alpha.
        if (null != news.getThumb()) {
            Picasso.with(mContext)
                    .load(news.getThumb())
                    .config(Bitmap.Config.RGB_565)
                    .noFade()
                    .into(viewHolder.newsDetailImageView);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.newsDetailImageView);
            viewHolder.newsDetailImageView.setImageDrawable(null);
        }
        return v;
    }

    /**
     * Keeps the given list itself, not a copy; later addAll, remove or removeAll calls change it
     * too.
     */
    public void replaceWith(List<NewsListResponse.News> newsList) {
        mList = newsList;

        notifyDataSetChanged();
    }

    /**
     * Adds to the held list, which must accept additions.
     */
    public void addAll(List<NewsListResponse.News> newsList) {
        mList.addAll(newsList);

        notifyDataSetChanged();
    }

    /**
     * Merges by news id. A matching id replaces the entry in place, keeping its position, and new
     * ids go to the end in input order. For example, [N1, N2] merged with [N2', N3] gives [N1,
     * N2', N3].
     */
    public void replaceOneByOne(List<NewsListResponse.News> newsList) {
        // loop through list
        for (NewsListResponse.News newsLoop : newsList) {
            // check if exists or not.
            boolean exists = false;

            for (int i = 0; i < mList.size(); i++) {
                NewsListResponse.News news = mList.get(i);

                // Ids are compared with equals, so a listed item whose getId returns null throws
                // here.
                if (news.getId().equals(newsLoop.getId())) {
                    mList.set(i, newsLoop);

                    exists = true;
                    break;
                }
            }

            // if no replace, add it
            if (!exists) {
                mList.add(newsLoop);
            }

        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument. The view is still redrawn when nothing
     * matched.
     */
    public void remove(NewsListResponse.News news) {
        mList.remove(news);
        notifyDataSetChanged();
    }
}
