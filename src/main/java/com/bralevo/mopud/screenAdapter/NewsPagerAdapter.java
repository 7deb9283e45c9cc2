/*
 * Supplies a pager with one ImageFragment per news slide, passing the slide in the fragment's
 * arguments under the key "slide".
 */
package com.bralevo.mopud.screenAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bralevo.mopud.ImageFragment;
import com.bralevo.mopud.infrastructure.response.IndexResponse;

import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    protected Context mContext;
    List<IndexResponse.NewsSlide> slideList;

    public NewsPagerAdapter(
            FragmentManager fm,
            Context context,
            List<IndexResponse.NewsSlide> list) {
        super(fm);
        mContext = context;
        slideList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentStatePagerAdapter keeps and restores the
        // state of the pages it holds.
        Fragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        IndexResponse.NewsSlide slide = slideList.get(position);
        args.putSerializable("slide", slide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return slideList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        ImageFragment fragment = (ImageFragment) object;
        IndexResponse.NewsSlide slide = fragment.slide;
        // indexOf compares with equals, so a slide still listed reports its current index. A slide
        // no longer in the list yields POSITION_NONE, and after notifyDataSetChanged the pager
        // drops that page.
        int position = slideList.indexOf(slide);

        if (position < 0) {
            position = POSITION_NONE;
        }

        return position;
    }
}
