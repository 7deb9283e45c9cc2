/*
 * Wires the back arrow, when the layout has one, to backAction; layouts without it are skipped,
 * and reset has nothing to clear because no field is bound.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class BaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.BaseFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.back_arrow);
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.backAction();
          }
        }
      );
    }
  }

  public static void reset(com.bralevo.mopud.BaseFragment target) {
  }
}
