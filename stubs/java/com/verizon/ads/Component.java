/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads;

/** One part of a loaded ad (a title, an image, ...). */
public interface Component {

    String getComponentInfo();

    void release();
}
