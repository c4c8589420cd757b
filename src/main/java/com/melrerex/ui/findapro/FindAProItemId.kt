/*
 * Derives a form item's Long id by hashing its short name, full name and logo URL.
 */
package com.melrerex.ui.findapro

import com.melrerex.HashUtil

fun FindAProFormItem.getItemId(): Long = computeId(this)

private fun computeId(item: FindAProFormItem) = HashUtil.hashStrings(item.shortName, item.fullName, item.logoUrl)
