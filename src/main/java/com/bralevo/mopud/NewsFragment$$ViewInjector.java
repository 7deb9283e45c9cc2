/*
 * Binds the news screen's views into a NewsFragment and connects its two clickable views. After
 * the base fragment's own binding, each id is looked up in the source, cast and stored; the
 * container and the read-more text also get click listeners forwarding to onRelativeLayoutClick
 * and onReadMoreClick. reset clears the same five fields after the base reset, while the listeners
 * stay on the views.
 */
package com.bralevo.mopud;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewsFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with this description, naming both the field and
    // the method that depend on the view.
    view = finder.findRequiredView(source, R.id.news_container, "field 'newsContainer' and method 'onRelativeLayoutClick'");
    target.newsContainer = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onRelativeLayoutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.news_container_title, "field 'newsContainerTitle'");
    target.newsContainerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_container_content, "field 'newsContainerContent'");
    target.newsContainerContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_container_read_more, "field 'newsContainerReadMore' and method 'onReadMoreClick'");
    target.newsContainerReadMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onReadMoreClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(NewsFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.newsContainer = null;
    target.newsContainerTitle = null;
    target.newsContainerContent = null;
    target.newsContainerReadMore = null;
    target.viewPager = null;
  }
}
