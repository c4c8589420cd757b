/*
 * Wraps a form item with its selection state and a key hashed from both names.
 */
package com.melrerex.ui.findapro

import com.melrerex.hashStrings

data class FindAProFormItemAdapterItem(
    val item: FindAProFormItem,
    val isSelected: Boolean,
) {
    val key = hashStrings(item.shortName, item.fullName)
}
