package com.melrerex.ui.mls.forms

import com.melrerex.API.models.Form

/**
 * Data model to represent form either unsaved/saved state.
 */
data class FormDetailsStateModel(
    val form: Form,
    val isSaved: Boolean
){
    /**
     * Includes both fields, so the form's own toString appears inside.
     */
    override fun toString(): String {
        return "FormDetailsStateModel(form=$form, isSaved=$isSaved)"
    }
}
