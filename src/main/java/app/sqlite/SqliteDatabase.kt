/*
 * Declares the operations a SQLite database wrapper exposes: reading settings such as version and
 * page size, executing statements with bound arguments, running queries that return a Cursor,
 * inserting and updating rows, and controlling transactions. It extends Closeable, so callers
 * release it with close or use. Queries come either as raw SQL with an argument array or as a
 * SqlBindable that supplies its own SQL and binding, optionally with a CancellationSignal.
 */
package app.sqlite

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable
import java.util.Locale

interface SqliteDatabase : Closeable {
    fun getVersion(): Int

    fun getPageSize(): Long

    fun getMaximumSize(): Long


    /**
     * Each Pair holds two strings for one attached database.
     */
    fun getAttachedDbs(): MutableList<Pair<String,String>>


    fun getPath(): String?


    fun isDbLockedByOtherThreads(): Boolean

    fun isDbLocked(): Boolean

    fun isWriteAheadLoggingEnabled(): Boolean

    fun isInTransaction(): Boolean

    fun inTransaction(): Boolean

    fun isOpen(): Boolean

    fun needsUpgrade(newVersion:Int): Boolean

    val isReadOnly: Boolean
    /**
     * Execute statement and bind args.
     * @param sql sql string
     * @param bindArgs bind arg array
     */
    @Throws(SQLException::class)
    fun execSqlArgs(sql: String, bindArgs: Array<Any?>)

    @Throws(SQLException::class)
    fun execSql(sql: String)

    /**
     * Unlike execSqlArgs, this overload accepts a null argument array and declares no
     * SQLException.
     */
    fun execSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?)
    /**
     * Queries sql using given bindArgs
     * @param sql
     * @param bindArgs
     * @return returns cursor
     */
    fun rawQuery(sql: String, bindArgs: Array<Any?>): Cursor

    fun query(sql: String): Cursor

    /**
     * The SqlBindable supplies both the SQL text and the binding of its arguments.
     */
    fun query(query: SqlBindable): Cursor

    /**
     * Same as query(SqlBindable), but takes a CancellationSignal that can abort the query.
     */
    fun queryWithSignal(query: SqlBindable, signal: CancellationSignal): Cursor

    @Throws(SQLException::class)
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    fun updateTable(table: String, where: String, bindArgs: Array<Any?>): Int

    fun compileStatement(sql: String): SqlStatement

    /**
     * Takes the conflict algorithm as an int, as insert does, with the where clause's arguments in
     * bindArgs.
     */
    fun updateWithOnConflict(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        where: String,
        bindArgs: Array<Any?>
    ): Int

    fun isWriteAheadLoggingActive(): Boolean

    fun beginTransaction()

    fun beginTransactionNonExclusive()

    /**
     * The listener variants accept a null SQLiteTransactionListener.
     */
    fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener?)

    fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener?)

    fun beginImmediate()

    fun setTransactionSuccessful()

    fun endTransaction()


    fun setForeignKeysEnabled(enabled: Boolean)

    fun setLocale(locale: Locale)

    /**
     * Returns a Long, unlike setPageSizeBytes, which returns nothing.
     */
    fun setMaximumSize(numBytes: Long): Long

    fun setPageSizeBytes(numBytes: Long)

    fun setMaxSqlCacheSize(cacheSize: Int)

    fun setVersion(version: Int)

    fun isDatabaseAttached(): Boolean

    fun yieldIfContended(minimumSleepBetweenYields: Long): Boolean
}
