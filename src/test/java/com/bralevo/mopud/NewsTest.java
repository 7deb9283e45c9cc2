/*
 * Checks the home news slider, the news list with its type filter, and a session ending on the
 * home screen. Slides are read from the pager's adapter and from the ImageFragment instances that
 * currently have views. List items are read through titles, which casts each adapter item to
 * NewsListResponse.News. One test adds a url to news item n4 in backend.state beforehand, so that
 * tapping it opens a browser intent instead of the detail screen.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.bralevo.mopud.infrastructure.response.NewsListResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NewsTest extends AppTestBase {

    @Test
    public void homeShowsTheSlidesAndReadMoreOpensTheNewsList() {
        signInAnn();
        ViewPager pager = (ViewPager) view(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // The adapter holds three slides, but with ViewPager's default offscreen limit of one,
        // only pages 0 and 1 have views at item 0, hence s1 and s2 below.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Spring at Mopud Club", text(R.id.news_container_title));
        assertEquals("New seasonal menus in every restaurant.", text(R.id.news_container_content));
        List<String> shown = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageFragment && f.getView() != null) shown.add(((ImageFragment) f).slide.getId());
        }
        // Sorting removes any dependence on the order in which the fragment manager lists its
        // fragments.
        shown.sort(null);
        assertEquals(List.of("s1", "s2"), shown);

        // Jumping without smooth scrolling, then idling, lets the title and content update to the
        // second slide before they are read.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("Lotus Spa reopens", text(R.id.news_container_title));
        // Tapping the slide container opens the current slide's url, here the spa page.
        click(R.id.news_container);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/mopud/spa", open.getDataString());

        click(R.id.news_container_read_more);
        waitFor(NewsDetailFragment.class);
    }

    @Test
    public void newsListFiltersByTypeAndOpensTheDetailOrTheLink() {
        synchronized (backend.state) {
            backend.state.find("news", "n4").addProperty("url", "https://example.com/mopud/spaweek");
        }
        signInAnn();
        click(R.id.news_container_read_more);
        waitFor(NewsDetailFragment.class);
        AdapterView<?> types = (AdapterView<?>) view(R.id.horizontal_button_list);
        AdapterView<?> list = (AdapterView<?>) view(R.id.news_detail_list_view);
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        // The first type is selected by default and lists a single item.
        assertEquals(List.of("Lobby renewal complete"), titles(list));

        types.performItemClick(types.getChildAt(1), 1, 1);
        idle();
        // The second type lists two items, the second of which is n4, now carrying a url.
        assertEquals(List.of("Spring dining offer", "Spa week"), titles(list));

        // A news item with a url opens a browser intent; row 0 has none, so it opens the detail
        // screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("https://example.com/mopud/spaweek", open.getDataString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(NewsDetailCoreFragment.class);
        waitUntil(() -> text(R.id.news_detail_content_header).length() > 0);
        assertEquals("Spring dining offer", text(R.id.news_detail_content_header));
        // trim removes whitespace around the rendered content before comparing.
        assertEquals("Members enjoy 20% off dinner at Harbour Grill from Monday to Thursday.",
                text(R.id.news_detail_content_2).trim());
    }

    @Test
    public void homeWithAnExpiredSessionReturnsToLogin() {
        signInAnn();
        synchronized (backend.state) {
            // Replacing the session key on the backend makes the app's stored key stale, so the
            // next home request is refused and the test expects the login screen, the toast and
            // cleared user info.
            backend.state.member("853", "66001234").sessionkey = "signed-in-elsewhere";
        }
        click(R.id.icon_home_img);
        waitFor(LoginFragment.class);
        assertEquals("Your session has ended. Please log in again.", toast());
        assertNull(DataSingleton.getInstance().getUserInfo());
    }

    private static List<String> titles(AdapterView<?> list) {
        List<String> t = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            t.add(((NewsListResponse.News) list.getAdapter().getItem(i)).getTitle());
        }
        return t;
    }
}
