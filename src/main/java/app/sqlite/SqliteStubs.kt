/*
 * Static helpers that ignore the database: write-ahead status is always false, and execSql always
 * throws UnsupportedOperationException.
 */
package app.sqlite

import android.annotation.SuppressLint

object SqliteStubs {

        @JvmStatic
        fun isWriteAheadEnabled(db: SqliteDatabase?) = false

        @JvmStatic
        fun execSql(db: SqliteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
            throw UnsupportedOperationException()
        }
    }
