/*
 * Binds the purchase screen's banner title, banner image and package list to
 * MembershipPurchaseFragment's fields, after the BaseFragment bindings. It also wires the pay
 * button to onMemberPayButtonClick, and reset clears the three field references.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipPurchaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipPurchaseFragment target, Object source) {
    // Inherited views are bound first, so the base fields are set before this screen's own.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.member_prestige_club, "field 'memberName'");
    target.memberName = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.membership_buy_list, "field 'membershipBuyList'");
    target.membershipBuyList = (ListView) view;
    // The pay button is looked up only to attach a listener and no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.member_pay_button, "method 'onMemberPayButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onMemberPayButtonClick();
        }
      });
  }

  public static void reset(MembershipPurchaseFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.memberName = null;
    target.memberBannerImg = null;
    target.membershipBuyList = null;
  }
}
