/*
 * Binds the views of a MembershipTransferFragment layout to that fragment's fields and installs
 * the transfer button's click handler, and reset clears those fields again. inject first runs the
 * BaseFragment binder so the inherited fields are filled, then looks up each required view by id
 * and casts it to the field's type. reset follows the same order: the base first, then each field
 * of this class set back to null.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipTransferFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipTransferFragment target, Object source) {
    // The superclass binder fills the inherited fields from the same source before this class
    // binds its own.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // The quoted description names the field in the error ButterKnife raises when a required view
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.member_banner_name, "field 'memberBannerName'");
    target.memberBannerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_number, "field 'memberBannerNumber'");
    target.memberBannerNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_banner_expiry, "field 'memberBannerExpiry'");
    target.memberBannerExpiry = (TextView) view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'countryCodeEditText'");
    target.countryCodeEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'mobileNumberEditText'");
    target.mobileNumberEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_confirm_mobile_number, "field 'confirmMobileNumberEditText'");
    target.confirmMobileNumberEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;

    // The transfer button gets no field, only a listener that calls onTransferButtonClick on the
    // final target, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_transfer, "method 'onTransferButtonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onTransferButtonClick();
        }
      });
  }

  public static void reset(MembershipTransferFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    // Dropping these references means the fragment no longer holds views from a layout that has
    // been torn down.
    target.memberBannerName = null;
    target.memberBannerNumber = null;
    target.memberBannerExpiry = null;
    target.countryCodeEditText = null;
    target.mobileNumberEditText = null;
    target.confirmMobileNumberEditText = null;
    target.memberBannerImg = null;
  }
}
