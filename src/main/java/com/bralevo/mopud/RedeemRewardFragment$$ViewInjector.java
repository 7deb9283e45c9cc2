/*
 * Binds the redeem-confirmation screen's views into the fields of RedeemRewardFragment and
 * connects three of them to click handlers, and reset clears those fields again. Both methods
 * handle the BaseFragment part first, so the inherited fields are bound before, and cleared
 * before, this class's own.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RedeemRewardFragment$$ViewInjector {
  /**
   * Each findRequiredView looks the id up in source and fails if it is absent. The description
   * string names the field or method, so the failure says which binding broke. Each returned view
   * is cast to the type of its field.
   */
  public static void inject(ButterKnife.Finder finder, final RedeemRewardFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberBannerName'");
    target.memberBannerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_number, "field 'memberBannerNumber'");
    target.memberBannerNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_valid, "field 'memberBannerExpiry'");
    target.memberBannerExpiry = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_reward, "field 'memberRewardPoints'");
    target.memberRewardPoints = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_prestige_club_label, "field 'memberClubName'");
    target.memberClubName = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_total_points, "field 'rewardTotalRequired'");
    target.rewardTotalRequired = (TextView) view;
    // The terms label is stored in tnc and also made clickable. A tap runs onClickAgreement, which
    // opens the terms page.
    view = finder.findRequiredView(source, R.id.checkbox_word, "field 'tnc' and method 'onClickAgreement'");
    target.tnc = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickAgreement();
        }
      });
    // The confirm view is both stored and given a listener, so a tap reaches onConfirmButtonClick.
    // The checkbox below is wired the same way to onCheckBoxClick.
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'confirmBtn' and method 'onConfirmButtonClick'");
    target.confirmBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onConfirmButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_status_img, "field 'memberStatusImg'");
    target.memberStatusImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckBoxClick'");
    target.checkbox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCheckBoxClick();
        }
      });
    view = finder.findRequiredView(source, R.id.redeemListView, "field 'redeemListView'");
    target.redeemListView = (ListView) view;
  }

  /**
   * Every view field set by inject is nulled here. This lets the fragment drop its view references
   * once its layout is gone. A field added to inject must also be cleared here.
   */
  public static void reset(RedeemRewardFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.memberBannerName = null;
    target.memberBannerNumber = null;
    target.memberBannerExpiry = null;
    target.memberRewardPoints = null;
    target.memberClubName = null;
    target.rewardTotalRequired = null;
    target.tnc = null;
    target.confirmBtn = null;
    target.memberStatusImg = null;
    target.checkbox = null;
    target.redeemListView = null;
  }
}
