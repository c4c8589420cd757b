/*
 * Final class with an empty body; it declares nothing.
 */
package com.melrerex.ui.details;

public final class DetailsModule {}
