package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ForgetPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ForgetPasswordFragment target, Object source) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_password, "field 'formEmail'");
    target.formEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onButtonBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onButtonBack();
        }
      });
    view = finder.findRequiredView(source, R.id.send_mail_button, "method 'onSendMail'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSendMail();
        }
      });
  }

  public static void reset(com.bralevo.mopud.ForgetPasswordFragment target) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.reset(target);
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formEmail = null;
  }
}
