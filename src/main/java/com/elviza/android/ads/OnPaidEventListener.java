package com.elviza.android.ads;

/**
 * Told of each paid impression: which network won, at what price, for which placement.
 */
public interface OnPaidEventListener {

    void onPaidEvent(PaidEvent paidEvent);
}
