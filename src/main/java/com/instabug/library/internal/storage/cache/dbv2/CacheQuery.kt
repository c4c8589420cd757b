package com.instabug.library.internal.storage.cache.dbv2

/**
 * Appends a clause to a SQL where statement using a logical "AND"
 * @param this - the base where clause
 * @param clause - the clause to append after the base
 */
fun String.appendAnd(clause: String?) = this + (clause?.let { "And $it" } ?: "")

/**
 * A utility method to mimic using listOf<String>().toEntries()
 * @param isSynced - whether the records are marked as synced, default to true
 */
fun List<String>.toEntries(isSynced: Boolean = true) = map { CacheRecord(it, isSynced) }

/**
 * The values part of a [clause, values] pair
 */
val Pair<String, List<CacheRecord>>.whereValues: List<CacheRecord>
    get() = second

/**
 * The clause part of a [clause, values] pair
 */
val Pair<String, List<CacheRecord>>.whereClause: String
    get() = first

/**
 * Joins a list of objects into a string clause by appending ?, between parentheses ()
 * @param this - the list of values that exists in the original clause
 */
fun <T> List<T>.joinWithParens() = joinToString(prefix = "(", postfix = ")") { "?" }

/**
 * Delete the records under a table using the provided clauses and criteria
 * @param table - the table to delete from
 * @param where - the WHERE clause
 * @param values - the values corresponding to the WHERE clause
 */
fun CacheDatabase.deleteRows(table: String, where: String? = null, values: List<CacheRecord>? = null) =
    this.delete(table, where, values)

/**
 * Make a query on a table retrieving the specific rows provided by the pairs of column name and column value
 * @param table - the table to query from
 * @param projection - the columns to query
 * @param groupBy - the SQL "GROUP BY" argument
 * @param having - the SQL "HAVING" argument
 * @param sortOrder - the order of the resulting output
 * @param limit - the SQL "LIMIT" argument
 * @param conditions - the where [clause, values]
 */
fun CacheDatabase.queryRows(
    table: String,
    projection: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    sortOrder: String? = null,
    limit: String? = null,
    conditions: Pair<String, List<CacheRecord>>? = null,
) = this.query(
    table = table,
    columns = projection,
    selection = conditions?.whereClause,
    values = conditions?.whereValues,
    groupBy = groupBy,
    having = having,
    orderBy = sortOrder,
    limit = limit
)
