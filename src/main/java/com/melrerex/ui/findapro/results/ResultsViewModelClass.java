/*
 * Supplies the fully qualified ResultsViewModel class name as a constant string. The class cannot
 * be instantiated.
 */
package com.melrerex.ui.findapro.results;

public final class ResultsViewModelClass {
  private ResultsViewModelClass() {
  }

  public static String getViewModelClassName() {
    return "com.melrerex.ui.findapro.results.ResultsViewModel";
  }
}
