/*
 * Declares an empty final class without any declared members.
 */
package com.melrerex.Utils;

public final class ReservedUtilsN {
}
