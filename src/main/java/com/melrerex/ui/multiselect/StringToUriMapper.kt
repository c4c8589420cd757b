/*
 * Turns a short-link string into a Uri; a null parse throws, failing the stream.
 */
package com.melrerex.ui.multiselect

import android.net.Uri
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.functions.Function

internal object StringToUriMapper : Function<String, Uri> {
    override fun apply(it: String): Uri = ViewUtils.parseUri(it)!!
}
