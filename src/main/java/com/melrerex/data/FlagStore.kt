/*
 * An on/off switch, written with setEnabled and read with isEnabled.
 */
package com.melrerex.data

interface FlagStore {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
}
