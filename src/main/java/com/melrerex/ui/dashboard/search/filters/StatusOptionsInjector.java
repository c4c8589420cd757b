/*
 * Declares the component entry point that injects fields into a
 * StatusOptionsBottomSheetDialogFragment.
 */
package com.melrerex.ui.dashboard.search.filters;

public interface StatusOptionsInjector {
  void inject(StatusOptionsBottomSheetDialogFragment statusOptionsBottomSheetDialogFragment);
}
