/*
 * Binds the detail screen for a card the user has not joined, running the base fragment's binding
 * first. Three buttons are stored in fields and also wired to the target's click handlers; the
 * banner image is only stored. Any missing id makes findRequiredView fail with its quoted
 * description.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MembershipDetailNonJoinFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.MembershipDetailNonJoinFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // One lookup serves both the field and its listener, so the TextView stored here is the same
    // view that forwards clicks.
    view = finder.findRequiredView(source, R.id.member_button_benefits, "field 'memberButtonBenefits' and method 'onBenefitClick'");
    target.memberButtonBenefits = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBenefitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_buy_membership, "field 'memberButtonBuyMembership' and method 'onBuyMembershipClick'");
    target.memberButtonBuyMembership = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBuyMembershipClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_button_membership_status, "field 'memberButtonMembershipStatus' and method 'onMembershipStatusClick'");
    target.memberButtonMembershipStatus = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMembershipStatusClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;
  }

  /**
   * Nulls the four stored fields after the base reset. The click listeners stay attached to their
   * views.
   */
  public static void reset(com.bralevo.mopud.MembershipDetailNonJoinFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.memberButtonBenefits = null;
    target.memberButtonBuyMembership = null;
    target.memberButtonMembershipStatus = null;
    target.memberBannerImg = null;
  }
}
