/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk; not served here):
 * a banner view's listener.
 */
package com.criteo.publisher;

public interface CriteoBannerAdListener extends CriteoAdListener {

    default void onAdReceived(CriteoBannerView view) {
    }
}
