package com.melrerex.ui.details;

public final class EmailViewModelKey {
  private EmailViewModelKey() {}

  /** Returns the fully qualified name of EmailViewModel. */
  public static String getClassName() {
    // Hand-written literal; it must change if the view model is renamed or moved.
    return "com.melrerex.ui.details.EmailViewModel";
  }
}
