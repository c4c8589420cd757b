package com.melrerex.data

import com.melrerex.API.models.EmailFormData

/**
 * getEmailForm returns a non-null form, so callers need no null check.
 */
interface EmailFormRepository {
    /**
     * Stores [EmailFormData]
     */
    fun setEmailForm(form: EmailFormData)

    /**
     * Returns [EmailFormData]
     */
    fun getEmailForm(): EmailFormData

    /**
     * Clears stored data
     */
    fun clear()
}
