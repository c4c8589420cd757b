package com.melrerex.ui.cma.new_cma;

/**
 * HiltFragmentBase2 casts to this; it accepts only a CmaChooseListingsFragment.
 */
public interface AddManuallyExtraInjector {
  void injectAddManuallyExtra(CmaChooseListingsFragment fragment);
}
