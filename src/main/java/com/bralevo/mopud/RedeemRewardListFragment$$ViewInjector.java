/*
 * Binds the reward list view into RedeemRewardListFragment and connects the redeem and add-more
 * buttons to their handlers. The buttons are not kept in fields, so reset only clears the list
 * after the BaseFragment fields.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class RedeemRewardListFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final RedeemRewardListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.redeemListView, "field 'redeemListView'");
    target.redeemListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.redeem_button, "method 'onRedeemButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRedeemButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.add_more_button, "method 'onMoreButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMoreButtonClicked();
        }
      });
  }

  public static void reset(RedeemRewardListFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.redeemListView = null;
  }
}
