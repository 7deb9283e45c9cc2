/*
 * Shows a list of news items filtered by type, with a horizontally scrolling row of type buttons
 * above it. Once the activity exists, it attaches an adapter to the list and queues a news list
 * job. The response arrives through the event bus in onEventMainThread, which builds one button
 * per distinct type, stores the full item list and fills the list with the items of the first
 * type. Tapping a button refilters the stored items by that type, tapping an item opens its URL or
 * a core detail fragment, and the arrow images step the button row one position.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.NewsListJob;
import com.bralevo.mopud.infrastructure.response.NewsListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.NewsButtonAdapter;
import com.bralevo.mopud.screenAdapter.NewsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

public class NewsDetailFragment extends BaseFragment {
    @InjectView(R.id.news_detail_list_view)
    ListView listView;

    @InjectView(R.id.horizontal_button_list)
    TwoWayView buttonList;

    @InjectView(R.id.iv_left_arrow)
    ImageView leftArrow;

    @InjectView(R.id.iv_right_arrow)
    ImageView rightArrow;

    /**
     * list holds every news item from the last successful response; selectedList holds the subset
     * of the chosen type and is cleared and refilled on each filter.
     */
    List<NewsListResponse.News> list = new ArrayList<NewsListResponse.News>();
    List<NewsListResponse.News> selectedList = new ArrayList<NewsListResponse.News>();

    NewsDetailAdapter newsDetailAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_news_detail, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the base flag isSkipInit is set, none of the setup below runs: no adapter, no job,
        // no listeners.
        if (isSkipInit)
            return;

        // The adapter starts on the still-empty list; later results are pushed into it with
        // removeAll and addAll rather than by creating a new adapter.
        newsDetailAdapter = new NewsDetailAdapter(getActivity(), list);
        listView.setAdapter(newsDetailAdapter);

        progressDialog = DataSingleton.getInstance().showDialog(getActivity());

        // The job is queued only when user info is present; otherwise the progress dialog is shown
        // but no news list is requested here.
        if (DataSingleton.getInstance().getUserInfo() != null) {
            jobManager.addJobInBackground(new NewsListJob());

            //如果沒有網絡就顯示錯誤信息
            if (!isNetworkAvailable())
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsListResponse.News news = (NewsListResponse.News) newsDetailAdapter.getItem(position);

                // An item with a non-empty URL is opened with ACTION_VIEW by whatever app handles
                // it; an empty URL instead passes the item id as "newsId" to
                // NewsDetailCoreFragment.
                if(!"".equals(news.getUrl())){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(news.getUrl()));
                    startActivity(intent);
                }else {

                    NewsDetailCoreFragment newsDetailCoreFragment = new NewsDetailCoreFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("newsId", news.getId());

                    newsDetailCoreFragment.setArguments(bundle);


                    MainFragmentActivity.changeFragment(newsDetailCoreFragment);
                }
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one button left of the first visible one, e.g. first visible 3 scrolls to
                // 2; at position 0 nothing happens.
                if(buttonList.getFirstVisiblePosition() > 0){
                    buttonList.smoothScrollToPosition(buttonList.getFirstVisiblePosition() - 1);
                }
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one button past the last visible one, e.g. with 6 buttons and last visible
                // 4 it scrolls to 5; once 5 is visible nothing happens.
                if(buttonList.getLastVisiblePosition() < buttonList.getCount() - 1){
                    buttonList.smoothScrollToPosition(buttonList.getLastVisiblePosition() + 1);
                }
            }
        });


    }

    @OnClick(R.id.back_arrow)
    public void backArrow() {
        NewsFragment newsFragment = new NewsFragment();
        MainFragmentActivity.changeFragment(newsFragment);
        super.onPause();
    }

    public void onEventMainThread(NewsListResponse newsListResponse) {
        // Status 1 is handled as success; 98 clears stored user info and returns to the main
        // fragment with the server message; any other status only shows the message.
        if (newsListResponse.getResponsestatus() == 1) {
            ArrayList<String> newsType = new ArrayList<>();
            ArrayList<String> newsTypeText = new ArrayList<>();
            // Collects distinct type keys in first-seen order with their display text, e.g.
            // entries A, B, A give buttons for A and B, using the text of the first A.
            for (NewsListResponse.NewsType typeEntry : newsListResponse.getData().getNewslist().getType()) {
                Boolean hasSameType = false;
                for (String type : newsType) {
                    if (type.equals(typeEntry.getType())) {
                        hasSameType = true;
                    }
                }
                if (hasSameType == false) {
                    newsType.add(typeEntry.getType());
                    newsTypeText.add(typeEntry.getText());
                }
            }

            NewsButtonAdapter newsButtonAdapter = new NewsButtonAdapter(getActivity(), newsType, newsTypeText, eventBus);
            buttonList.setAdapter(newsButtonAdapter);
            buttonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener reads the list field at click time, so it filters whatever the
                    // latest response stored there, even though it is set before that field is
                    // replaced below.
                    selectedList.clear();
                    NewsButtonAdapter newsBAdapter = (NewsButtonAdapter) parent.getAdapter();
                    String type = (String) newsBAdapter.getItem(position);
                    for (NewsListResponse.News s : list) {
                        if (type.equals(s.getType())) {
                            selectedList.add(s);
                        }
                    }
                    newsDetailAdapter.removeAll();
                    newsDetailAdapter.addAll(selectedList);

                    newsBAdapter.resetItems();
                    newsBAdapter.onClickItem(position);
                }
            });


            NewsListResponse.NewsListHolder newsListHolder = newsListResponse.getData();
            list = newsListHolder.getNewslist().getNewsitem();

            selectedList.clear();
            // The first button's type is the initial filter, so after loading the list shows only
            // items of the first distinct type.
            String initNewsType = (String) buttonList.getAdapter().getItem(0);
            for (NewsListResponse.News s : list) {
                if (initNewsType.equals(s.getType())) {
                    selectedList.add(s);
                }
            }

            newsDetailAdapter.removeAll();
            newsDetailAdapter.addAll(selectedList);

            Log.d("NewsDetailFragment", "newsButtonAdapter onClickItem :" + 0);
        } else if (newsListResponse.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), newsListResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), newsListResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs after every status branch, so the dialog opened in onActivityCreated is closed
        // whatever the server returned.
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        //顯示菜單欄
        eventBus.post(new ShowMenuResponse(true));
    }
}
