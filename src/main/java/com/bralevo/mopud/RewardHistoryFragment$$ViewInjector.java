/*
 * Binds a RewardHistoryFragment's list view, web view and header text, with the base fragment's
 * views bound first. reset nulls the three fields after the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RewardHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.RewardHistoryFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rewardListView, "field 'rewardListView'");
    target.rewardListView = (ListView) view;
    // Each cast checks the view's class, so a different widget at this id throws
    // ClassCastException during binding.
    view = finder.findRequiredView(source, R.id.reward_contact_content, "field 'contentWebView'");
    target.contentWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.content_header, "field 'content_header'");
    target.content_header = (TextView) view;
  }

  public static void reset(com.bralevo.mopud.RewardHistoryFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.rewardListView = null;
    target.contentWebView = null;
    target.content_header = null;
  }
}
