/*
 * Callbacks a pre-roll adapter makes to the mediation, from loading through showing, clicks and
 * completion; a loaded ad can be reported either as a View or as an ad object.
 */
package com.elviza.android.ads;

import android.view.View;

/**
 * How a network adapter reports its pre-roll video to the mediation.
 */
public interface MediationPrerollVideoListener {

    void onPrerollAdLoaded(Mediator mediator, View view);

    void onPrerollAdLoaded(Mediator mediator, Object ad);

    void onPrerollAdFailed(Mediator mediator, View view, int error, String message);

    void onPrerollAdShown(Mediator mediator, View view);

    void onPrerollAdShownError(Mediator mediator, View view, int error);

    void onPrerollAdClicked(Mediator mediator, View view);

    void onPrerollAdCompleted(Mediator mediator, View view);
}
