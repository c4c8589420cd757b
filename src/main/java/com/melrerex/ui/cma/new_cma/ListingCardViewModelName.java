/*
 * Holds a non-instantiable helper that returns one fixed, fully qualified class-name string.
 */
package com.melrerex.ui.cma.new_cma;

public final class ListingCardViewModelName {
  private ListingCardViewModelName() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.cma.new_cma.ListingCardViewModel";
  }
}
