/*
 * Shows a pager of news slides with a caption box holding the current slide's title and brief.
 * Once the activity exists it queues an index job; the response arrives through the event bus,
 * stores the slide list, builds the pager adapter and fills the caption from slide 0. Scrolling
 * the pager refreshes the caption and the remembered URL, tapping the caption opens that URL,
 * read-more moves to NewsDetailFragment, and bottom bar events slide the caption box vertically.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.eventBusAction.BottomBarAnimatedAction;
import com.bralevo.mopud.infrastructure.job.IndexJob;
import com.bralevo.mopud.infrastructure.response.IndexResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.NewsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    @InjectView(R.id.news_container)
    RelativeLayout newsContainer;

    @InjectView(R.id.news_container_title)
    TextView newsContainerTitle;

    @InjectView(R.id.news_container_content)
    TextView newsContainerContent;

    @InjectView(R.id.news_container_read_more)
    TextView newsContainerReadMore;

    @InjectView(R.id.pager)
    ViewPager viewPager;

    List<IndexResponse.NewsSlide> slideList = new ArrayList<>();

    NewsPagerAdapter newsPagerAdapter;

    /**
     * density converts dp to pixels for the caption animation; screenWidth is measured from the
     * default display in onCreateView.
     */
    private int screenWidth = 0;
    private float density = 1.0f;

    /**
     * URL of the slide last shown in the caption; stays null until updateContent finds a slide.
     */
    private String url = null;

    /**
     * Checked in onActivityCreated to choose between loading the index and reusing the pager
     * adapter; onStart sets it to false.
     */
    boolean hasInit = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_news, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        density = getResources().getDisplayMetrics().density;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost page being shown, so the caption tracks the
                // pager while dragging, not only once a page settles.
                updateContent(position);

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isSkipInit)
            return;


        if (!hasInit) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());

            if (DataSingleton.getInstance().getUserInfo() != null) {

                jobManager.addJobInBackground(new IndexJob());

                //如果沒有網絡就顯示錯誤信息
                if (!isNetworkAvailable())
                    Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }

        } else {
            newsPagerAdapter.getItem(0);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        hasInit = false;

        // Moves the caption box down by 75 dp over 300 ms, e.g. 150 pixels at density 2.0.
        newsContainer.animate().translationY(75 * density).setDuration(300);

    }

    @OnClick(R.id.news_container)
    public void onRelativeLayoutClick() {
        // Any failure while parsing the URL or starting an activity for it is caught and ignored,
        // so the tap leaves the screen unchanged.
        try {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);
        } catch (Exception e) {

            //fail to start browser
        }
    }

    @OnClick(R.id.news_container_read_more)
    public void onReadMoreClick() {

        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        MainFragmentActivity.changeFragment(newsDetailFragment);
    }

    public void onEventMainThread(BottomBarAnimatedAction action) {
        // The action's position is applied as an absolute Y translation, so repeated events
        // replace each other rather than add up.
        newsContainer.animate().translationY(action.getNewPosition()).setDuration(action.getDuration());
    }

    public void onEventMainThread(IndexResponse indexResponse) {
        // Status 1 is success; 98 clears stored user info and returns to the main fragment with
        // the server message; other statuses only show the message.
        if (indexResponse.getResponsestatus() == 1) {
            slideList = indexResponse.getData().getIndex().getNewsSlide();

            newsPagerAdapter = new NewsPagerAdapter(MainFragmentActivity.fm, getActivity(), slideList);

            // The caption is filled from slide 0 before the adapter is attached, so it shows the
            // first slide before any scroll event arrives.
            updateContent(0);

            viewPager.setAdapter(newsPagerAdapter);
        } else if (indexResponse.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), indexResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), indexResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();

    }

    private void updateContent(int position) {
        // A position past the end, including any position when the list is empty, leaves the
        // caption and url as they were.
        if (slideList.size() > position) {
            IndexResponse.NewsSlide newsSlide = slideList.get(position);

            newsContainerTitle.setText(newsSlide.getTitle());
            newsContainerContent.setText(newsSlide.getBrief());

            url = newsSlide.getUrl();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //顯示菜單欄
        eventBus.post(new ShowMenuResponse(true));
    }
}
