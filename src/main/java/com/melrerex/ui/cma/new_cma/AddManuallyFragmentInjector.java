package com.melrerex.ui.cma.new_cma;

/**
 * HiltCmaFilterMapFragment casts to this; it accepts only a CmaFilterMapFragment.
 */
public interface AddManuallyFragmentInjector {
  void injectAddManually(CmaFilterMapFragment fragment);
}
