/*
 * A set of string ids: record one with addId, query with containsId.
 */
package com.melrerex.data

interface IdStore {
    fun addId(id: String)
    fun containsId(id: String): Boolean
}
