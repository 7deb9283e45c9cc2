/*
 * Stores the header, points text and list on RewardListFragment's fields, then hooks the next
 * button to onNextButtonClick through a listener that captures the target.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the header, points, list and redeem button of RewardListFragment after the base
 * fragment's bindings.
 */
public class RewardListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.RewardListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content_header, "field 'content_header'");
    target.content_header = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_points_text, "field 'rewardPointsText'");
    target.rewardPointsText = (TextView) view;
    // The list must exist once inject returns, because the fragment sets its adapter on it in
    // onActivityCreated.
    view = finder.findRequiredView(source, R.id.reward_select_list_view, "field 'rewardListView'");
    target.rewardListView = (ListView) view;
    // The button is looked up only to attach the listener; a missing reward_next_button still
    // makes inject throw, naming onNextButtonClick.
    view = finder.findRequiredView(source, R.id.reward_next_button, "method 'onNextButtonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onNextButtonClick();
        }
      });
  }

  /**
   * Nulls the three view fields; the button was never stored.
   */
  public static void reset(com.bralevo.mopud.RewardListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.content_header = null;
    target.rewardPointsText = null;
    target.rewardListView = null;
  }
}
