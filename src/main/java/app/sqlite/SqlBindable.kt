/*
 * SQL text whose bindCount parameters bindTo places on an SqlProgram.
 */
package app.sqlite

interface SqlBindable {

    val bindCount: Int

    fun bindTo(program: SqlProgram)

    val sql: String
}
