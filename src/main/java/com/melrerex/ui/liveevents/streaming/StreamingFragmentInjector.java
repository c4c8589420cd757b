package com.melrerex.ui.liveevents.streaming;

/**
 * Injection entry point; the streaming screen base casts its generated component to this type.
 */
public interface StreamingFragmentInjector {
  void injectStreamingFragment(HomeValuesDialogComponent homeValuesDialogComponent);
}
