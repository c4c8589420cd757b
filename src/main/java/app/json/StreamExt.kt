/*
 * Copies an InputStream into this OutputStream, with a 1024-byte default buffer, and leaves both
 * streams open.
 */
package app.json

import java.io.InputStream
import java.io.OutputStream

internal fun OutputStream.copyTo(
    inputStream: InputStream,
    bufferSize: Int = 1024,
) {
    inputStream.copyTo(this, bufferSize)
}
