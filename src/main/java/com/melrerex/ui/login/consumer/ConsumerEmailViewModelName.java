/*
 * Holds one fixed class-name string, returned by the static className; cannot be instantiated.
 */
package com.melrerex.ui.login.consumer;

public final class ConsumerEmailViewModelName {
  private ConsumerEmailViewModelName() {}

  public static String className() {
    return "com.melrerex.ui.login.consumer.ConsumerEmailViewModel";
  }
}
