package com.melrerex.ui.mls.forms;

// Supplies the name under which the view model is bound.
public final class FormsViewModelKey {
  /**
   * Private constructor: this class only exposes a static name and is never created.
   */
  private FormsViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.forms.FormsViewModel";
  }
}
