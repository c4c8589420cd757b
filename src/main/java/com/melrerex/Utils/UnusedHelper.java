/*
 * Final class with no fields or methods.
 */
package com.melrerex.Utils;

public final class UnusedHelper {}
