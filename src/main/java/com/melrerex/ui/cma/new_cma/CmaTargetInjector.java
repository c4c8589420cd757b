package com.melrerex.ui.cma.new_cma;

/**
 * HiltCmaComparablesFragment casts to this; it accepts only a CmaComparablesFragment.
 */
public interface CmaTargetInjector {
  void injectCmaTarget(CmaComparablesFragment fragment);
}
