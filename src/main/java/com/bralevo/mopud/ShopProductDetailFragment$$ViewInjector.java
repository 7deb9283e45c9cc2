package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Field and method binding for {@link ShopProductDetailFragment}.
 */
public class ShopProductDetailFragment$$ViewInjector {
  /**
   * Base bindings come first. The add-to-cart view is both a field and a click target. The terms
   * button is bound only as a click target, so it has no field.
   */
  public static void inject(final ButterKnife.Finder finder, final ShopProductDetailFragment target, Object source) {
    // Call our super class' injector
    BaseFragment$$ViewInjector.inject(finder, target, source);

    // Lookup and set each field with an @InjectView annotation
    View shopContentImgView = finder.findRequiredView(source, R.id.shop_content_img, "field 'shopContentImg'");
    // Casts must match the layout's view types, or binding throws ClassCastException.
    target.shopContentImg = (ImageView) shopContentImgView;
    View shopContentHeaderView = finder.findRequiredView(source, R.id.shop_content_header, "field 'shopContentHeader'");
    target.shopContentHeader = (TextView) shopContentHeaderView;
    View shopContentView = finder.findRequiredView(source, R.id.shop_content, "field 'shopContent'");
    target.shopContent = (TextView) shopContentView;
    View shopPriceView = finder.findRequiredView(source, R.id.shop_content_price, "field 'shopPrice'");
    target.shopPrice = (TextView) shopPriceView;
    View shopButtonView = finder.findRequiredView(source, R.id.shop_add_to_cart, "field 'shopButton' and method 'onAddToCartButtonClick'");
    target.shopButton = (TextView) shopButtonView;
    // A tap on the add-to-cart view runs onAddToCartButtonClick. setClickable(false) in the
    // fragment is what stops it for products that are out of stock.
    shopButtonView.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAddToCartButtonClick();
        }
      });
    View shopQtySpinnerView = finder.findRequiredView(source, R.id.spinner, "field 'shopQtySpinner'");
    target.shopQtySpinner = (Spinner) shopQtySpinnerView;
    // The terms button is still required: a layout without shop_tnc_button fails binding.
    View shopTncButtonView = finder.findRequiredView(source, R.id.shop_tnc_button, "method 'onTermsClicked'");
    shopTncButtonView.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onTermsClicked();
        }
      });
  }

  /**
   * Resets all injected view fields in the given target to {@code null}.
   */
  public static void reset(ShopProductDetailFragment target) {
    // Reset any view fields injected by super class
    BaseFragment$$ViewInjector.reset(target);

    // Reset each field back to it's uninitialized state
    target.shopContentImg = null;
    // Only fields are nulled. The terms button holds no field, so there is nothing to clear for
    // it.
    target.shopContentHeader = null;
    target.shopContent = null;
    target.shopPrice = null;
    target.shopButton = null;
    target.shopQtySpinner = null;
  }
}
