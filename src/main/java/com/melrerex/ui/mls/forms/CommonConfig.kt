/*
 * A closed set of outcomes that the forms UI can act on. Each variant carries only the data it
 * needs, such as a URL, a title, or an error with a fallback message resource.
 */
package com.melrerex.ui.mls.forms

sealed class CommonConfig {
    data class OnFormSaved(val urlString: String) : CommonConfig(){
        override fun toString(): String {
            return "OnFormSaved(urlString=$urlString)"
        }
    }

    data class OnFormUnsaved(val urlString: String): CommonConfig(){
        override fun toString(): String {
            return "OnFormUnsaved(urlString=$urlString)"
        }
    }

    // Show error toast
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : CommonConfig()

    data class SharePdf(val urlString: String, val title: String) : CommonConfig(){
        override fun toString(): String {
            return "SharePdf(urlString=$urlString, title=$title)"
        }
    }

    /**
     * This is a singleton because dismissing needs no data.
     */
    object Dismiss : CommonConfig()
}
