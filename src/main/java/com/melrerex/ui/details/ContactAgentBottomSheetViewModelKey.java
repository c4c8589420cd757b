package com.melrerex.ui.details;

public final class ContactAgentBottomSheetViewModelKey {
  private ContactAgentBottomSheetViewModelKey() {}

  /** Returns the fully qualified name of ContactAgentBottomSheetViewModel. */
  public static String getClassName() {
    // Hand-written literal; it must change if the view model is renamed or moved.
    return "com.melrerex.ui.details.ContactAgentBottomSheetViewModel";
  }
}
