package com.melrerex.ui.cma.new_cma;

/**
 * HiltCmaChooseListingsFragment casts to this; it accepts only a CmaChooseListingsFragment.
 */
public interface AddManuallyExtraInjector {
  void injectAddManuallyExtra(CmaChooseListingsFragment fragment);
}
