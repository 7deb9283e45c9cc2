/*
 * Each view is found with findRequiredView, cast to its field's type and stored on the target. No
 * click handlers are attached, so reset only has fields to null.
 */
package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the web view, image and header of MembershipBenefitsFragment after the base fragment's
 * bindings.
 */
public class MembershipBenefitsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.MembershipBenefitsFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.member_benefits_content, "field 'memberBenefitsContent'");
    target.memberBenefitsContent = (WebView) view;
    // The banner uses the generic id imageView; if that id leaves the layout, inject throws naming
    // memberBannerImg.
    view = finder.findRequiredView(source, R.id.imageView, "field 'memberBannerImg'");
    target.memberBannerImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content_header, "field 'content_header'");
    target.content_header = (TextView) view;
  }

  /**
   * Nulls the three view fields.
   */
  public static void reset(com.bralevo.mopud.MembershipBenefitsFragment target) {
    // Base fields are cleared first, in the same order as inject.
    BaseFragment$$ViewInjector.reset(target);
    target.memberBenefitsContent = null;
    target.memberBannerImg = null;
    target.content_header = null;
  }
}
