/*
 * Binds the joined-card detail screen. After the base fragment's own binding, it stores the name,
 * number, expiry and banner image views and wires five buttons to the matching click handlers on
 * the target. Each lookup uses findRequiredView, so a missing id stops injection with the quoted
 * field or method description in the error.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MembershipDetailJoinedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.MembershipDetailJoinedFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.member_banner_name, "field 'memberBannerName'");
    target.memberBannerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_number, "field 'memberBannerNumber'");
    target.memberBannerNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_expiry, "field 'memberBannerExpiry'");
    target.memberBannerExpiry = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.member_button_benefits, "method 'onBenefitClick'");
    // The buttons are not kept in fields. Each anonymous listener captures the final target and
    // ignores the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBenefitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_buy_more, "method 'onBuyMoreClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBuyMoreClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_redeem, "method 'onRedeemClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRedeemClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_full_send, "method 'onFullSendClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onFullSendClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_membership_status, "method 'onMembershipStatusClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMembershipStatusClick();
        }
      });
  }

  /**
   * Clears only the four stored view fields after the base reset. The click listeners set in
   * inject stay on their views and still reference the target.
   */
  public static void reset(com.bralevo.mopud.MembershipDetailJoinedFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.memberBannerName = null;
    target.memberBannerNumber = null;
    target.memberBannerExpiry = null;
    target.memberBannerImg = null;
  }
}
