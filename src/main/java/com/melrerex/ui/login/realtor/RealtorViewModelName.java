/*
 * Holds one fixed class-name string, returned by className; never instantiated.
 */
package com.melrerex.ui.login.realtor;

public final class RealtorViewModelName {
  private RealtorViewModelName() {}

  public static String className() {
    return "com.melrerex.ui.login.realtor.RealtorViewModel";
  }
}
