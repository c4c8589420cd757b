/*
 * Declares the single entry point that fills a BusinessCardBackgroundChooserFragment's injected
 * members.
 */
package com.melrerex.ui.dashboard.account;

public interface BusinessCardBackgroundChooserComponent {
  void inject(BusinessCardBackgroundChooserFragment businessCardBackgroundChooserFragment);
}
