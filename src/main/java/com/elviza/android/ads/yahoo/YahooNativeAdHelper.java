/*
 * Fills an inflated native template with the Verizon Ads native components. Each component the ad
 * provides is looked up by name, turned into a view in the layout's context and placed as the only
 * child of a matching FrameLayout container; missing components leave their containers untouched.
 * The media image and body appear only for template 1, while icon, call to action, disclaimer and
 * title are used for every template. Text sizes come from dimension resources, converted from
 * pixels to sp before being applied.
 */
package com.elviza.android.ads.yahoo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elviza.android.ads.ChocolateLogger;
import com.verizon.ads.nativeplacement.NativeAd;
import com.verizon.ads.verizonnativecontroller.NativeImageComponent;
import com.verizon.ads.verizonnativecontroller.NativeTextComponent;

class YahooNativeAdHelper {

    private static final String TAG = "YahooMediator";

    /**
     * Precondition: viewGroup must contain the container id for each component the ad supplies, or
     * findViewById returns null and adding to it throws.
     */
    static void populateView(ViewGroup viewGroup, int template, NativeAd nativeAd) {
        final Context context = viewGroup.getContext();

        // Media View
        if (template == 1) {
            // Components are fetched by name and cast; a null result simply skips that slot.
            final NativeImageComponent mainImageComponent = (NativeImageComponent) nativeAd.getComponent("mainImage");
            if (mainImageComponent != null) {
                final View mainImageView = mainImageComponent.getView(viewGroup.getContext());
                FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.media_view_container);
                // Clearing first makes the component the container's only child, even if the
                // layout already held views.
                container.removeAllViews();
                container.addView(mainImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Body
            final NativeTextComponent bodyTextComponent = (NativeTextComponent) nativeAd.getComponent("body");
            if (bodyTextComponent != null) {
                final View bodyView = bodyTextComponent.getView(viewGroup.getContext());
                // getDimension returns pixels, so the value is divided by scaledDensity and set as
                // sp, keeping the size the resource defines.
                bodyTextComponent.setTextSize(TypedValue.COMPLEX_UNIT_SP, convertPixelsToSp(context, context.getResources().getDimension(com.melrerex.androidapp.R.dimen.vz_body_text_size)));
                FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.body_container);
                container.removeAllViews();
                container.addView(bodyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Icon View
        final NativeImageComponent iconImageComponent = (NativeImageComponent) nativeAd.getComponent("iconImage");
        // The icon is placed for every template, unlike the media and body above.
        if (iconImageComponent != null) {
            final View iconImageView = iconImageComponent.getView(viewGroup.getContext());
            FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.icon_container);
            container.removeAllViews();
            container.addView(iconImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Call to action
        final NativeTextComponent callToActionTextComponent = (NativeTextComponent) nativeAd.getComponent("callToAction");
        if (callToActionTextComponent != null) {
            final View callToActionView = callToActionTextComponent.getView(viewGroup.getContext());
            callToActionTextComponent.setTextSize(TypedValue.COMPLEX_UNIT_SP, convertPixelsToSp(context, context.getResources().getDimension(com.melrerex.androidapp.R.dimen.vz_cta_text_size)));
            FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.cta_container);
            container.removeAllViews();
            container.addView(callToActionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ChocolateLogger.i(TAG + "Hlp", "callToActionTextComponent (cta): " + callToActionTextComponent.getText());
        }

        // Disclaimer
        final NativeTextComponent disclaimerTextComponent = (NativeTextComponent) nativeAd.getComponent("disclaimer");
        if (disclaimerTextComponent != null) {
            final View disclaimerView = disclaimerTextComponent.getView(viewGroup.getContext());
            FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.disclaimer_container);
            container.removeAllViews();
            // The disclaimer wraps its content instead of filling the container like the other
            // slots.
            container.addView(disclaimerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ChocolateLogger.i(TAG + "Hlp", "disclaimer: " + disclaimerTextComponent.getText());
        }

        // Title
        final NativeTextComponent titleTextComponent = (NativeTextComponent) nativeAd.getComponent("title");
        // The title goes into the primary container.
        if (titleTextComponent != null) {
            final View titleView = titleTextComponent.getView(viewGroup.getContext());
            titleTextComponent.setTextSize(TypedValue.COMPLEX_UNIT_SP, convertPixelsToSp(context, context.getResources().getDimension(com.melrerex.androidapp.R.dimen.vz_title_text_size)));
            FrameLayout container = viewGroup.findViewById(com.melrerex.androidapp.R.id.primary_container);
            container.removeAllViews();
            container.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ChocolateLogger.i(TAG + "Hlp", "title (primary): " + titleTextComponent.getText());
        }
    }

    /**
     * Inverse of sp scaling: with scaledDensity 3.0, 42 px becomes 14 sp; at 1.0 the value is
     * unchanged.
     */
    private static float convertPixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        return px / scaledDensity;
    }
}
