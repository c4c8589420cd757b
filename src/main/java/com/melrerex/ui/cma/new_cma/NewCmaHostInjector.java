/*
 * Declares one injection entry point, taking a CmaFiltersFragment to inject.
 */
package com.melrerex.ui.cma.new_cma;

public interface NewCmaHostInjector {
  void injectNewCmaHost(CmaFiltersFragment fragment);
}
