/*
 * Builds Prebid native ad requests and renders native ad responses into views, through two
 * independent static entry points that share no state. createAdUnit turns the parsed RequestExtras
 * into a MediationNativeAdUnit with social, content-feed placement settings, one impression
 * tracker and six assets: title, icon image, main image, and sponsored, description and
 * call-to-action data. fillNativeAd takes a returned PrebidNativeAd and writes its text and image
 * URLs into an inflated layout located by resource ids. That layout must contain every id
 * fillNativeAd looks up, because each findViewById result is cast and used without a null check.
 */
package com.elviza.android.ads.prebid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviza.android.ads.ChocolateLogger;

import java.util.ArrayList;

import org.prebid.mobile.NativeAdUnit;
import org.prebid.mobile.NativeDataAsset;
import org.prebid.mobile.NativeEventTracker;
import org.prebid.mobile.NativeImageAsset;
import org.prebid.mobile.NativeTitleAsset;
import org.prebid.mobile.PrebidNativeAd;
import org.prebid.mobile.api.mediation.MediationNativeAdUnit;

/**
 * Holds only static helpers; TAG is the one shared value and labels the log lines.
 */
class PrebidNativeAdHelper {
    private static final String TAG = "PrebidNativeAdHelper";

    /**
     * Fills the views of an already inflated native layout from a Prebid native ad and returns the
     * same group. Only template == 1 adds the main image; any other value leaves the media container as
     * it is.
     */
    static ViewGroup fillNativeAd(ViewGroup viewGroup, int template, PrebidNativeAd prebidNativeAd) {
        // The group's context is used both to build the new ImageViews and to read the icon
        // dimension resource.
        Context context = viewGroup.getContext();
        if (template == 1) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DownloadBitmapTask.load(context, prebidNativeAd.getImageUrl(), imageView);
            FrameLayout frameLayout = (FrameLayout) viewGroup.findViewById(com.melrerex.androidapp.R.id.media_view_container);
            // Clearing first means refilling a reused layout replaces the previous ad's image
            // instead of stacking a second one.
            frameLayout.removeAllViews();
            // MATCH_PARENT for both width and height, so the image fills the container.
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // TextUtils.isEmpty is true for null and for "", so in either case the secondary view
        // keeps whatever text it already had.
        if (!TextUtils.isEmpty(prebidNativeAd.getSponsoredBy())) {
            ((TextView) viewGroup.findViewById(com.melrerex.androidapp.R.id.secondary)).setText(prebidNativeAd.getSponsoredBy());
        }
        ((TextView) viewGroup.findViewById(com.melrerex.androidapp.R.id.body)).setText(prebidNativeAd.getDescription());
        ChocolateLogger.i(TAG, "prebidNativeAd.getDescription(): " + prebidNativeAd.getDescription());
        ImageView imageView2 = new ImageView(context);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Width and height both come from fs_nt_ad_icon_size, giving square params; the addView
        // call below passes its own MATCH_PARENT params, which take their place when the icon is
        // attached.
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(com.melrerex.androidapp.R.dimen.fs_nt_ad_icon_size), context.getResources().getDimensionPixelSize(com.melrerex.androidapp.R.dimen.fs_nt_ad_icon_size)));
        DownloadBitmapTask.load(context, prebidNativeAd.getIconUrl(), imageView2);
        FrameLayout frameLayout2 = (FrameLayout) viewGroup.findViewById(com.melrerex.androidapp.R.id.icon_container);
        // Cleared for the same reason as the media container, so a reused layout shows only the
        // current ad's icon.
        frameLayout2.removeAllViews();
        frameLayout2.addView(imageView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button button = (Button) viewGroup.findViewById(com.melrerex.androidapp.R.id.cta);
        button.setText(prebidNativeAd.getCallToAction());
        // A non-clickable button does not consume taps itself, so they reach the enclosing views
        // instead.
        button.setClickable(false);
        ((TextView) viewGroup.findViewById(com.melrerex.androidapp.R.id.primary)).setText(prebidNativeAd.getTitle());
        ChocolateLogger.i(TAG, "prebidNativeAd.getTitle(): " + prebidNativeAd.getTitle());
        // The same group passed in is returned, now filled, rather than a new view.
        return viewGroup;
    }

    /**
     * Every size and length comes from requestExtras, so it must not be null; with no nt_* keys in
     * the extras this requests a title of length 80, a 20 by 20 icon and a 150 by 50 main image.
     */
    static MediationNativeAdUnit createAdUnit(String configId, Bundle bundle, RequestExtras requestExtras) {
        MediationNativeAdUnit mediationNativeAdUnit = new MediationNativeAdUnit(configId, bundle);
        mediationNativeAdUnit.setContextType(NativeAdUnit.CONTEXT_TYPE.SOCIAL_CENTRIC);
        mediationNativeAdUnit.setPlacementType(NativeAdUnit.PLACEMENTTYPE.CONTENT_FEED);
        mediationNativeAdUnit.setContextSubType(NativeAdUnit.CONTEXTSUBTYPE.GENERAL_SOCIAL);
        // One impression tracker is requested, and it accepts both image-pixel and JavaScript
        // tracking.
        ArrayList<NativeEventTracker.EVENT_TRACKING_METHOD> arrayList = new ArrayList<>();
        arrayList.add(NativeEventTracker.EVENT_TRACKING_METHOD.IMAGE);
        arrayList.add(NativeEventTracker.EVENT_TRACKING_METHOD.JS);
        // If building or adding the tracker throws, the error is logged and the unit is still
        // returned with its assets but no tracker.
        try {
            mediationNativeAdUnit.addEventTracker(new NativeEventTracker(NativeEventTracker.EVENT_TYPE.IMPRESSION, arrayList));
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "NativeEventTracker exception: " + e);
        }
        NativeTitleAsset nativeTitleAsset = new NativeTitleAsset();
        nativeTitleAsset.setLength(requestExtras.nativeTitleLength);
        // Title, main image and sponsored text are marked required; icon, description and call to
        // action are left with the library's default setting.
        nativeTitleAsset.setRequired(true);
        mediationNativeAdUnit.addAsset(nativeTitleAsset);
        int iconSize = requestExtras.nativeIconSize;
        // The same value fills all four dimension arguments, so an nt_ico_sz of 20 gives 20 in
        // each.
        NativeImageAsset nativeImageAsset = new NativeImageAsset(iconSize, iconSize, iconSize, iconSize);
        nativeImageAsset.setImageType(NativeImageAsset.IMAGE_TYPE.ICON);
        mediationNativeAdUnit.addAsset(nativeImageAsset);
        int imageWidth = requestExtras.nativeImageWidth;
        int imageHeight = requestExtras.nativeImageHeight;
        // Width and height are each passed twice, in the same order, so the main image asset
        // carries one fixed size.
        NativeImageAsset nativeImageAsset2 = new NativeImageAsset(imageWidth, imageHeight, imageWidth, imageHeight);
        nativeImageAsset2.setImageType(NativeImageAsset.IMAGE_TYPE.MAIN);
        nativeImageAsset2.setRequired(true);
        mediationNativeAdUnit.addAsset(nativeImageAsset2);
        NativeDataAsset nativeDataAsset = new NativeDataAsset();
        nativeDataAsset.setDataType(NativeDataAsset.DATA_TYPE.SPONSORED);
        nativeDataAsset.setRequired(true);
        mediationNativeAdUnit.addAsset(nativeDataAsset);
        NativeDataAsset nativeDataAsset2 = new NativeDataAsset();
        nativeDataAsset2.setDataType(NativeDataAsset.DATA_TYPE.DESC);
        mediationNativeAdUnit.addAsset(nativeDataAsset2);
        NativeDataAsset nativeDataAsset3 = new NativeDataAsset();
        nativeDataAsset3.setDataType(NativeDataAsset.DATA_TYPE.CTATEXT);
        mediationNativeAdUnit.addAsset(nativeDataAsset3);
        return mediationNativeAdUnit;
    }
}
