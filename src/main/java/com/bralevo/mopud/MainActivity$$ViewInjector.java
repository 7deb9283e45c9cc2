/*
 * Wires MainActivity's layout to its fields and click handlers. inject looks up 28 TextViews by
 * resource id and stores each in its matching activity field. It then looks up 31 clickable views
 * and gives each a listener that forwards the click to one no-argument method on the activity.
 * reset sets those 28 fields back to null and leaves the listeners in place. MainActivity reaches
 * inject through ButterKnife.inject in onCreate, after setContentView, so every id is looked up in
 * activity_main.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  /**
   * The finder decides how ids are resolved against source, which is typed Object so that one
   * method serves either an activity or a view root. target is final because every anonymous
   * listener below captures it and calls back into it on each click, long after inject has
   * returned.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    // One local is reused for every lookup; each result is used, either cast into a field or given
    // a listener, before the next lookup overwrites it.
    View view;
    // If the id is not in source, findRequiredView fails with an error that includes this
    // description. inject stops at the first missing id, so no field or listener after that point
    // is set.
    view = finder.findRequiredView(source, R.id.index_txt, "field 'indexTxt'");
    // The cast throws a ClassCastException if the view with this id is not a TextView or a
    // subclass of one, so the layout's widget type must match the field type.
    target.indexTxt = (TextView) view;
    // The description string only feeds the error message, and the field is assigned by the
    // explicit line that follows. Renaming a field therefore needs both places changed to keep
    // errors accurate.
    view = finder.findRequiredView(source, R.id.buy_member_txt, "field 'buyMemberTxt'");
    target.buyMemberTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
    target.rewardTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.gen_device_code_txt, "field 'genDeviceCodeTxt'");
    target.genDeviceCodeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_info_txt, "field 'getInfoTxt'");
    target.getInfoTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.logout_txt, "field 'logoutTxt'");
    target.logoutTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.make_reservation_txt, "field 'makeReservationTxt'");
    target.makeReservationTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.membership_detail_txt, "field 'membershipDetailTxt'");
    target.membershipDetailTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.membership_txt, "field 'membershipTxt'");
    target.membershipTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_txt, "field 'messageTxt'");
    target.messageTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_detail_txt, "field 'newsDetailTxt'");
    target.newsDetailTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_txt, "field 'newsTxt'");
    target.newsTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.outlet_txt, "field 'outletTxt'");
    target.outletTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.recover_pwd_txt, "field 'recoverPwdTxt'");
    target.recoverPwdTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.redeem_member_txt, "field 'redeemMemberTxt'");
    target.redeemMemberTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.redeem_voucher_txt, "field 'redeemVoucherTxt'");
    target.redeemVoucherTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.reservation_txt, "field 'reservationTxt'");
    target.reservationTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.sms_confirm_txt, "field 'smsConfirmTxt'");
    target.smsConfirmTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_txt, "field 'shopTxt'");
    target.shopTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.submit_device_txt, "field 'submitDeviceTxt'");
    target.submitDeviceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.transfer_member_txt, "field 'transferMemberTxt'");
    target.transferMemberTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.transfer_voucher_txt, "field 'transferVoucherTxt'");
    target.transferVoucherTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_info_txt, "field 'updateInfoTxt'");
    target.updateInfoTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.voucher_txt, "field 'voucherTxt'");
    target.voucherTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.register_txt, "field 'registerTxt'");
    target.registerTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.register_tnc_txt, "field 'registerTncTxt'");
    target.registerTncTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_txt, "field 'loginTxt'");
    // The TextView fields are written in this fixed order. Each lookup is independent of the
    // others, so the order only matters for which fields are already set when a lookup fails.
    target.loginTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_pwd_txt, "field 'updatePwdTxt'");
    target.updatePwdTxt = (TextView) view;
    // Click bindings start here. These descriptions name the handler method instead of a field,
    // and no cast is needed because setOnClickListener is defined on View itself, so any view type
    // works.
    view = finder.findRequiredView(source, R.id.index_btn, "method 'loadIndex'");
    // setOnClickListener replaces whatever listener the view already had. Running inject twice
    // therefore leaves one listener per view, and that listener points at the most recent target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view p0 is ignored. Because the handler takes no argument, which button
          // fired is known only from which listener instance received the click.
          target.loadIndex();
        }
      });
    // Each block from here follows the same two steps, lookup then a new anonymous listener. A
    // separate listener per button keeps each one tied to exactly one method on target.
    view = finder.findRequiredView(source, R.id.buy_member_btn, "method 'buyMembership'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.buyMembership();
        }
      });
    view = finder.findRequiredView(source, R.id.gen_device_code_btn, "method 'genDeviceCode'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.genDeviceCode();
        }
      });
    view = finder.findRequiredView(source, R.id.get_info_btn, "method 'getInfo'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.logout();
        }
      });
    view = finder.findRequiredView(source, R.id.make_reservation_btn, "method 'makeReservation'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.makeReservation();
        }
      });
    view = finder.findRequiredView(source, R.id.membership_detail_btn, "method 'membershipDetail'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.membershipDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.membership_btn, "method 'membership'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.membership();
        }
      });
    view = finder.findRequiredView(source, R.id.message_btn, "method 'message'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.message();
        }
      });
    view = finder.findRequiredView(source, R.id.news_detail_btn, "method 'newsDetail'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.newsDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.news_btn, "method 'news'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.news();
        }
      });
    view = finder.findRequiredView(source, R.id.outlet_btn, "method 'outlet'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.outlet();
        }
      });
    // reward_btn and rewardhistory_btn are separate ids wired to separate methods. What each
    // method does is decided in MainActivity, not here.
    view = finder.findRequiredView(source, R.id.reward_btn, "method 'reward'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.reward();
        }
      });
    view = finder.findRequiredView(source, R.id.rewardhistory_btn, "method 'rewardHistory'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.rewardHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.recover_pwd_btn, "method 'recoverPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.recoverPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.redeem_member_btn, "method 'redeemMember'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.redeemMember();
        }
      });
    view = finder.findRequiredView(source, R.id.redeem_voucher_btn, "method 'redeemVoucher'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.redeemVoucher();
        }
      });
    view = finder.findRequiredView(source, R.id.reservation_btn, "method 'reservation'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.reservation();
        }
      });
    view = finder.findRequiredView(source, R.id.sms_confirm_btn, "method 'smsConfirm'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.smsConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_btn, "method 'shop'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.shop();
        }
      });
    // submit_device_btn and gen_device_code_btn are wired independently, so clicking one never
    // triggers the other's method.
    view = finder.findRequiredView(source, R.id.submit_device_btn, "method 'submitDevice'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.submitDevice();
        }
      });
    view = finder.findRequiredView(source, R.id.transfer_member_btn, "method 'transferMember'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.transferMember();
        }
      });
    view = finder.findRequiredView(source, R.id.transfer_voucher_btn, "method 'transferVoucher'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.transferVoucher();
        }
      });
    view = finder.findRequiredView(source, R.id.update_info_btn, "method 'updateInfo'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.updateInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.voucher_btn, "method 'voucher'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.voucher();
        }
      });
    // register_btn and register_tnc_btn likewise call two different methods, register and
    // registerTnc.
    view = finder.findRequiredView(source, R.id.register_btn, "method 'register'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.register_tnc_btn, "method 'registerTnc'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.registerTnc();
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'login'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.update_pwd_btn, "method 'updatePassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.updatePassword();
        }
      });
    // The paypal and paypal2 ids have no matching field. Only a listener is attached, so nothing
    // here keeps a reference to these two views.
    view = finder.findRequiredView(source, R.id.paypal, "method 'paypal'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.paypal();
        }
      });
    // This is the last lookup; if paypal2 is missing, every earlier field and listener is already
    // set when the error is raised.
    view = finder.findRequiredView(source, R.id.paypal2, "method 'paypal2'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.paypal2();
        }
      });
  }

  /**
   * Undoes only the field assignments from inject: each of the 28 TextView references is nulled so
   * the activity no longer holds those views. The listeners attached in inject stay on their views
   * and still capture the activity.
   */
  public static void reset(MainActivity target) {
    // Each field assigned in inject has one line here, in the same order. A new @InjectView field
    // needs a line in both methods, or reset leaves that field pointing at its view.
    target.indexTxt = null;
    target.buyMemberTxt = null;
    target.rewardTxt = null;
    target.genDeviceCodeTxt = null;
    target.getInfoTxt = null;
    target.logoutTxt = null;
    target.makeReservationTxt = null;
    target.membershipDetailTxt = null;
    target.membershipTxt = null;
    target.messageTxt = null;
    target.newsDetailTxt = null;
    target.newsTxt = null;
    target.outletTxt = null;
    target.recoverPwdTxt = null;
    target.redeemMemberTxt = null;
    target.redeemVoucherTxt = null;
    target.reservationTxt = null;
    target.smsConfirmTxt = null;
    target.shopTxt = null;
    target.submitDeviceTxt = null;
    target.transferMemberTxt = null;
    target.transferVoucherTxt = null;
    target.updateInfoTxt = null;
    target.voucherTxt = null;
    target.registerTxt = null;
    target.registerTncTxt = null;
    target.loginTxt = null;
    target.updatePwdTxt = null;
  }
}
