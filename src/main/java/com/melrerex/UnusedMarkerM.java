/*
 * Empty final class with no fields or methods, only the implicit public constructor.
 */
package com.melrerex;

public final class UnusedMarkerM {
}
