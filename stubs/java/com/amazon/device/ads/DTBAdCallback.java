/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * the answer to a bid request.
 */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse adResponse);
}
