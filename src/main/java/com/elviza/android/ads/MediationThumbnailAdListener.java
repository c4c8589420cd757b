package com.elviza.android.ads;

/**
 * How a network adapter reports its thumbnail ad to the mediation.
 */
public interface MediationThumbnailAdListener {

    void onThumbnailAdLoaded(Mediator adapter);

    void onThumbnailAdFailed(Mediator adapter, int errorCode, String errorMessage);

    void onThumbnailAdShown(Mediator adapter);

    void onThumbnailAdClicked(Mediator adapter);

    void onThumbnailAdDismissed(Mediator adapter);
}
