/*
 * Binds RegisterTncFragment's checkbox field and connects seven click targets to its handler
 * methods. inject runs the BaseFragment binding first, then finds each required view by id in
 * source. Only the checkbox is stored; the other six views receive just a listener calling the
 * named method on the same target. reset therefore has only that one field to clear after the base
 * reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class RegisterTncFragment$$ViewInjector {
  /**
   * Every view here is required, and findRequiredView throws with the quoted description if one is
   * missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterTncFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // The checkbox is stored and also clickable, so this binding both assigns checkBox and routes
    // clicks to onCheckBoxClick.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCheckBoxClick();
        }
      });
    // tnc_p2, tnc_p4, the two link views and both buttons are never stored in fields, only given
    // click listeners.
    view = finder.findRequiredView(source, R.id.tnc_p2, "method 'onClicktcAgreement'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicktcAgreement();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_p4, "method 'onClickmemAgreement2'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickmemAgreement2();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_l1, "method 'onTnc_link1'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTnc_link1();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_l2, "method 'onTnc_link2'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTnc_link2();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_confirm_button, "method 'onConfirmButtonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onConfirmButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tnc_cancel_button, "method 'onCancelButtonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCancelButtonClick();
        }
      });
  }

  /**
   * Nulls only checkBox, the one view reference this class holds.
   */
  public static void reset(RegisterTncFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.checkBox = null;
  }
}
