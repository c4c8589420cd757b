/*
 * Converts ACL strings to matching UserAcl entries in input order; unknown strings are dropped and
 * null gives an empty list.
 */
@file:JvmName("UserAclKt")

package com.melrerex.API.models

fun userAclsFromStrings(list: List<String>?): List<UserAcl> {
    val acls = mutableListOf<UserAcl>()

    (list ?: emptyList()).forEach { str ->
        UserAcl.entries.firstOrNull { it.value == str }?.let { acls.add(it) }
    }

    return acls
}
