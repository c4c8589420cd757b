/*
 * Declares the single entry point that fills an AccountFragment's injected members.
 */
package com.melrerex.ui.dashboard.account;

public interface AccountComponent {
  void inject(AccountFragment accountFragment);
}
