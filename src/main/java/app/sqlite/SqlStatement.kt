/*
 * Adds execution to SqlProgram: executeInsert and executeLongQuery return a Long, execute returns
 * nothing, changeCount is an Int and toSqlString returns a String.
 */
package app.sqlite

interface SqlStatement : SqlProgram {
    override fun clearBindings()
    val changeCount: Int
    fun executeInsert(): Long
    fun execute()
    fun executeLongQuery(): Long

    override fun bindDouble(index: Int, value: Double)

    override fun bindString(index: Int, value: String)

    override fun bindLong(index: Int, value: Long)

    override fun bindBlob(index: Int, value: ByteArray)

    fun toSqlString(): String

    override fun bindNull(index: Int)
}
