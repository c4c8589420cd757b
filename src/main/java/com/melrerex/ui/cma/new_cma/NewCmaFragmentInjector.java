package com.melrerex.ui.cma.new_cma;

/**
 * HiltAddManuallyFragment casts to this; it accepts only an AddManuallyFragment.
 */
public interface NewCmaFragmentInjector {
  void injectFragment(AddManuallyFragment fragment);
}
