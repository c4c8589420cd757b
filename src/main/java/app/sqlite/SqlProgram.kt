/*
 * A closeable program whose parameters are bound by index with typed values or cleared.
 */
package app.sqlite

import java.io.Closeable

interface SqlProgram : Closeable {
    fun clearBindings()
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}
