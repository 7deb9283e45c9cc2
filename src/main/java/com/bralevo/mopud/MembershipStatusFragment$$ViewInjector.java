/*
 * Binds the status screen's card text fields, card layout, thumbnail, transaction list and the
 * today and balance labels to MembershipStatusFragment's fields, after the BaseFragment bindings.
 * Three buttons, for available, reward and history, are found only to attach click listeners that
 * call the matching handler. reset nulls the ten field references but leaves the listeners on the
 * views.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipStatusFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipStatusFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Layout ids and field names differ here: member_name feeds memberBannerName and member_valid
    // feeds memberBannerExpiry. The quoted string names the field in the failure message if an id
    // is missing.
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberBannerName'");
    target.memberBannerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_number, "field 'memberBannerNumber'");
    target.memberBannerNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_reward, "field 'memberBannerReward'");
    target.memberBannerReward = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_valid, "field 'memberBannerExpiry'");
    target.memberBannerExpiry = (TextView) view;
    // The card layout is bound so the fragment can hide it when no arguments were passed.
    view = finder.findRequiredView(source, R.id.card_relative_layout, "field 'cardRelativeLayout'");
    target.cardRelativeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.member_status_img, "field 'memberStatusImg'");
    target.memberStatusImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.status_list_view, "field 'statusListView'");
    target.statusListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.today_text, "field 'todayText'");
    target.todayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_label, "field 'todayLabel'");
    target.todayLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_text, "field 'balanceText'");
    target.balanceText = (TextView) view;
    // Each listener calls its handler with no arguments, and the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.button_available, "method 'onAvailableButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAvailableButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_reward, "method 'onRewardButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRewardButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_history, "method 'onHistoryButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onHistoryButtonClick();
        }
      });
  }

  public static void reset(MembershipStatusFragment target) {
    // Base fields are cleared first, in the same order inject binds them.
    BaseFragment$$ViewInjector.reset(target);
    target.memberBannerName = null;
    target.memberBannerNumber = null;
    target.memberBannerReward = null;
    target.memberBannerExpiry = null;
    target.cardRelativeLayout = null;
    target.memberStatusImg = null;
    target.statusListView = null;
    target.todayText = null;
    target.todayLabel = null;
    target.balanceText = null;
  }
}
