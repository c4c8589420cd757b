/*
 * Returns one fixed, fully qualified class-name string through a static method.
 */
package com.melrerex.ui.cma.new_cma;

public final class NewCmaViewModelName {
  private NewCmaViewModelName() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.cma.new_cma.NewCmaViewModel";
  }
}
