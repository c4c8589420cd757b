/*
 * Declares an empty final class with no fields or methods.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

public final class PixelCopyUtil {


}
