package com.melrerex.ui.mls.forms;

// Supplies the name under which the view model is bound.
public final class FormDetailsViewModelKey {
  /**
   * Private constructor: the class carries only a static name and is never instantiated.
   */
  private FormDetailsViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.forms.FormDetailsViewModel";
  }
}
