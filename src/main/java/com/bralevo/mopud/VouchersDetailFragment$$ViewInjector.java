/*
 * Binds VouchersDetailFragment's views and its three click handlers after delegating to
 * BaseFragment's injector. The image, title, content and transfer views are stored in fields. The
 * redeem and terms buttons are looked up only to attach listeners, so reset clears just the four
 * stored fields after the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VouchersDetailFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final VouchersDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.shop_content_img, "field 'voucherImageView'");
    target.voucherImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shop_content_header, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_content, "field 'contentTextView'");
    target.contentTextView = (TextView) view;
    // The transfer view is both stored and wired, so hiding it in setupContent also removes the
    // way to reach onTransferButtonClicked.
    view = finder.findRequiredView(source, R.id.transfer_button, "field 'transferButton' and method 'onTransferButtonClicked'");
    target.transferButton = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTransferButtonClicked();
        }
      });
    // This view is still looked up with findRequiredView, so a layout without this id fails at
    // injection even though no field keeps the view.
    view = finder.findRequiredView(source, R.id.redeem_button, "method 'onRedeemButtonClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onRedeemButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_button, "method 'onTermsClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTermsClicked();
        }
      });
  }

  public static void reset(VouchersDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.voucherImageView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.transferButton = null;
  }
}
