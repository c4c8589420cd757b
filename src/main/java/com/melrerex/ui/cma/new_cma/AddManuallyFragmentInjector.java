package com.melrerex.ui.cma.new_cma;

/**
 * HiltFragmentBase5 casts to this; it accepts only a CmaFilterMapFragment.
 */
public interface AddManuallyFragmentInjector {
  void injectAddManually(CmaFilterMapFragment fragment);
}
