/*
 * Binds the membership transfer confirmation screen into a ReceiveTransferMembershipFragment.
 * After the base fragment's binding, the checkbox image is stored in a field and gets a listener,
 * while the agreement text and the confirm and cancel buttons are only looked up to attach
 * listeners forwarding to their handlers. reset therefore clears only checkBox after the base
 * reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ReceiveTransferMembershipFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReceiveTransferMembershipFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onCheckBoxClick();
        }
      });
    // The label beside the checkbox opens the agreement dialog instead of toggling the tick.
    view = finder.findRequiredView(source, R.id.checkbox_word, "method 'onClickAgreement'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onClickAgreement();
        }
      });
    view = finder.findRequiredView(source, R.id.button_confirm, "method 'onReceiveTransferConfirmClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onReceiveTransferConfirmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onReceiveTransferCancelClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onReceiveTransferCancelClick();
        }
      });
  }

  public static void reset(ReceiveTransferMembershipFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.checkBox = null;
  }
}
