/*
 * Binds CmaPriceRecommendationActivity's toolbar, scroll view, suggested price text, five summary
 * card layouts and adjustments container to its fields. It wires three buttons to
 * onAddAdjustmentButtonClick, onPreviewButtonClick and onCreateButtonClick. unbind clears the
 * fields and the three listeners, and works only once.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaPriceRecommendationActivity_ViewBinding implements Unbinder {
  private CmaPriceRecommendationActivity target;

  /**
   * Button views are kept here only so that unbind can remove their listeners.
   */
  private View addAdjustmentButtonView;

  private View previewButtonView;

  private View createButtonView;

  /**
   * Uses the window decor view as root, so setContentView must have run first or the required
   * lookups fail.
   */
  public CmaPriceRecommendationActivity_ViewBinding(CmaPriceRecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing or has the wrong type, quoting the field or
   * method name.
   */
  public CmaPriceRecommendationActivity_ViewBinding(final CmaPriceRecommendationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.suggestedPriceText = Utils.findRequiredViewAsType(source, R.id.suggested_price_text, "field 'suggestedPriceText'", TextView.class);
    target.averagePriceCard = Utils.findRequiredViewAsType(source, R.id.average_price_card, "field 'averagePriceCard'", LinearLayout.class);
    target.averageSqftCard = Utils.findRequiredViewAsType(source, R.id.average_sqft_card, "field 'averageSqftCard'", LinearLayout.class);
    target.averagePriceSqftCard = Utils.findRequiredViewAsType(source, R.id.average_price_sqft_card, "field 'averagePriceSqftCard'", LinearLayout.class);
    target.propertySqftCard = Utils.findRequiredViewAsType(source, R.id.property_sqft_card, "field 'propertySqftCard'", LinearLayout.class);
    target.propertyPriceSqftCard = Utils.findRequiredViewAsType(source, R.id.property_price_sqft_card, "field 'propertyPriceSqftCard'", LinearLayout.class);
    target.adjustmentsLayout = Utils.findRequiredViewAsType(source, R.id.adjustments_layout, "field 'adjustmentsLayout'", LinearLayout.class);
    // The local view is reused for each button, and each button is stored in its own field before
    // its listener is set.
    view = Utils.findRequiredView(source, R.id.add_adjustment_button, "method 'onAddAdjustmentButtonClick'");
    addAdjustmentButtonView = view;
    // Each listener is debounced, so a rapid second tap on the same button is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAdjustmentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_button, "method 'onPreviewButtonClick'");
    previewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviewButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_button, "method 'onCreateButtonClick'");
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaPriceRecommendationActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
    target.suggestedPriceText = null;
    target.averagePriceCard = null;
    target.averageSqftCard = null;
    target.averagePriceSqftCard = null;
    target.propertySqftCard = null;
    target.propertyPriceSqftCard = null;
    target.adjustmentsLayout = null;

    // Listeners are removed before the view fields are dropped; in the other order no reference
    // would be left through which to detach them.
    addAdjustmentButtonView.setOnClickListener(null);
    addAdjustmentButtonView = null;
    previewButtonView.setOnClickListener(null);
    previewButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
