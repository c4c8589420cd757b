package com.melrerex.ui.multiselect

import android.net.Uri
import com.melrerex.ViewUtils
import v8.o_2

internal object StringToUriMapper : o_2<String, Uri> {
    /**
     * The !! throws NullPointerException when parseUri returns null for the string.
     */
    override fun apply(it: String): Uri = ViewUtils.parseUri(it)!!
}
