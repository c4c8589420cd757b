/*
 * Holds a SQL string with optional positional arguments and binds them onto a SqlProgram on
 * request. bindTo hands the stored array to the companion's bindAll, which walks it in order and
 * picks a bind call by each value's type. A null array binds nothing and gives a bind count of
 * zero.
 */
package app.sqlite

import android.annotation.SuppressLint

class SimpleSqliteQuery @JvmOverloads constructor(private val query: String, private val bindArgs: Array<Any?>?) : SqlBindable {
    override fun bindTo(statement: SqlProgram) {
        SimpleSqliteQuery.Binder.bindAll(statement, this.bindArgs)
    }

    override val sql: String get()  = this.query

    companion object Binder {
        @SuppressLint("SyntheticAccessor")
        @JvmStatic
        fun bindAll(statement: SqlProgram, bindArgs: Array<Any?>?) {
            if (bindArgs == null) {
                return
            }
            // SQL parameters are 1-based, so the element at index 0 binds to position 1, index 1
            // to position 2, and so on.
            bindArgs.forEachIndexed { index, arg ->
                SimpleSqliteQuery.Binder.bindValue(statement, index + 1, arg)
            }
        }

        /**
         * Int, Short and Byte widen to long, Float widens to double, and Boolean binds as 1 or 0;
         * any other type throws, naming the 1-based position.
         */
        private fun bindValue(statement: SqlProgram, index: Int, value: Any?) = when (value) {
            null -> statement.bindNull(index)
            is ByteArray -> statement.bindBlob(index,  value)
            is Float -> statement.bindDouble(index,  value.toDouble())
            is Double -> statement.bindDouble(index,  value)
            is Long -> statement.bindLong(index,  value)
            is Int -> statement.bindLong(index,  value.toLong())
            is Short -> statement.bindLong(index,  value.toLong())
            is Byte -> statement.bindLong(index,  value.toLong())
            is String -> statement.bindString(index,  value)
            is Boolean -> statement.bindLong(index,  if (value) 1L else 0L)
            else -> throw IllegalArgumentException(
                "Cannot bind $value at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
            )
        }

    }


    constructor(query: String) : this(query, null)

    override val bindCount: Int get()  = this.bindArgs?.size ?: 0
}
