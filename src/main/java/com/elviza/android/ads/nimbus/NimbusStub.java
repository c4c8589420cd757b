/*
 * Declares an empty final class with no fields or methods.
 */
package com.elviza.android.ads.nimbus;

public final class NimbusStub {}
