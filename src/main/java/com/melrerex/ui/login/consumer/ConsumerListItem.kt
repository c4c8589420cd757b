/*
 * Defines the row kinds of the consumer sign-in list. Each row kind has a stableId hashed from its
 * own prefix plus a key. The prefix keeps ids apart when different row kinds share a key value.
 */
package com.melrerex.ui.login.consumer

import androidx.annotation.StringRes
import com.melrerex.HashUtil

sealed class ConsumerListItem {
    abstract val stableId: Long

    data class Heading(
        @StringRes val headingResId: Int
    ) : ConsumerListItem() {
        override val stableId: Long = HashUtil.hashStringWithLong(
            "heading",
            headingResId.toLong()
        )
    }

    data class SignInButton(
        val item: com.melrerex.ui.login.consumer.SignInButton
    ) : ConsumerListItem() {
        /**
         * A data class's toString includes every field, so the heading, icon and tag all feed the
         * id.
         */
        override val stableId: Long = HashUtil.hashStrings("sign_in_button", item.toString())
    }

    data class SignUpButton(
        @StringRes val labelResId: Int,
        @StringRes val buttonResId: Int
    ) : ConsumerListItem() {
        /**
         * Only labelResId is hashed, so two sign-up rows with the same label share an id.
         */
        override val stableId: Long = HashUtil.hashStringWithLong(
            "sign_up_button",
            labelResId.toLong()
        )
    }

    data class Divider(val name: String) : ConsumerListItem() {
        override val stableId: Long = HashUtil.hashStrings("divider", name)
    }
}
