/*
 * Exposes the Context's LayoutInflater system service as an extension; a null service makes the
 * cast throw.
 */
package com.instabug.library.ui.custom

import android.content.Context
import android.view.LayoutInflater

fun Context.getLayoutInflater(): LayoutInflater = getLayoutInflaterFromContext()

private fun Context.getLayoutInflaterFromContext() =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
