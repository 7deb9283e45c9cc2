package com.bralevo.mopud;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GenerateDeviceCodeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.GenerateDeviceCodeFragment target, Object source) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.generate_data, "field 'generateData'");
    target.generateData = (TextView) view;
    view = finder.findRequiredView(source, R.id.dialog_ok, "method 'onButtonHelpClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onButtonHelpClick();
        }
      });
  }

  public static void reset(com.bralevo.mopud.GenerateDeviceCodeFragment target) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.reset(target);
    target.generateData = null;
  }
}
