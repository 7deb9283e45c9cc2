/*
 * Binds the redeem screen's card name, number, expiry, code label and banner image to
 * MembershipRedeemFragment's fields, after the BaseFragment bindings. It also wires the scan
 * button to onScanButtonClicked, and reset nulls the five field references in the same order.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipRedeemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipRedeemFragment target, Object source) {
    // Inherited views bind first. findRequiredView fails, naming the quoted field, if an id is not
    // in the layout.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.member_banner_name, "field 'memberBannerName'");
    target.memberBannerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_number, "field 'memberBannerNumber'");
    target.memberBannerNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_expiry, "field 'memberBannerExpiry'");
    target.memberBannerExpiry = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_code, "field 'memberCodeTextView'");
    target.memberCodeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;
    // The scan button is reached only through its listener, so no field holds it and reset does
    // not touch it.
    view = finder.findRequiredView(source, R.id.button_scan, "method 'onScanButtonClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onScanButtonClicked();
        }
      });
  }

  public static void reset(MembershipRedeemFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.memberBannerName = null;
    target.memberBannerNumber = null;
    target.memberBannerExpiry = null;
    target.memberCodeTextView = null;
    target.memberBannerImg = null;
  }
}
