package com.melrerex.API.models

import resources.Strings

/**
 * value is an explicit code, kept separate from the enum's ordinal.
 */
enum class Language(val value: Int, val labelResId: Int) {
    English(0, Strings.language_english);
}
