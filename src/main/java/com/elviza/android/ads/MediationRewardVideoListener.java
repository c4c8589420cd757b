package com.elviza.android.ads;

/**
 * How a network adapter reports its rewarded video to the mediation.
 */
public interface MediationRewardVideoListener {

    void onRewardedVideoLoaded(Mediator mediator, Object ad);

    void onRewardedVideoFailed(Mediator mediator, Object ad, int error, String message);

    void onRewardedVideoShown(Mediator mediator, Object ad);

    void onRewardedVideoShownError(Mediator mediator, Object ad, int error);

    void onRewardedVideoCompleted(Mediator mediator, Object ad);

    void onRewardedVideoDismissed(Mediator mediator, Object ad);
}
