/*
 * Pairs each supported language with a numeric value and a display label string resource.
 */
package com.melrerex.API.models

import com.melrerex.androidapp.R

enum class Language(val value: Int, val labelResId: Int) {
    English(0, R.string.language_english);
}
