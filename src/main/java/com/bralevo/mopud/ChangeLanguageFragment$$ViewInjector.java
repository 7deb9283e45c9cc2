/*
 * Wires ChangeLanguageFragment's layout to the fragment: the two tick images are stored so the
 * fragment can switch their pictures, and each language row forwards its click to the matching
 * handler. inject runs on the inflated view, and reset nulls the stored fields once that view is
 * gone.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class ChangeLanguageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ChangeLanguageFragment target, Object source) {
    View view;
    // Base bindings first, giving the back arrow its handler.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.language_english_tick, "field 'englishTick'");
    target.englishTick = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.language_chinese_tick, "field 'chineseTick'");
    target.chineseTick = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.language_english, "method 'onEnglishClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onEnglishClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.language_chinese, "method 'onChineseClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onChineseClick();
        }
      }
    );
  }

  public static void reset(com.bralevo.mopud.ChangeLanguageFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.englishTick = null;
    target.chineseTick = null;
  }
}
