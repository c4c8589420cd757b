/*
 * Adds a Request.Builder extension that picks a token from the given State, falling back to the
 * settings or the token mapping, and sets it as a fixed token source.
 */
package com.instabug.library.networkv2.request

import com.instabug.library.model.State
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tokenmapping.TokenMapping

fun Request.Builder.applyToken(state: State?) = this.apply {
    // A State with a null token uses the SettingsManager token, while a null State uses the
    // TokenMapping token.
    val token = when {
        state?.token != null -> state.token
        state != null && state.token == null -> SettingsManager.getInstance().token
        else -> TokenMapping.getInstance().token
    }
    setTokenSource(object : RequestTokenSource {
        override fun getToken() = token
    })
}
