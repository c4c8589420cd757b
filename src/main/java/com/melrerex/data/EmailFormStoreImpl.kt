/*
 * Stores the email form through PreferenceHelper, with reads and writes passed straight through
 * and nothing cached here.
 */
package com.melrerex.data

import com.melrerex.API.models.EmailFormData
import com.melrerex.data.local.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailFormStoreImpl @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : EmailFormRepository {

    override fun getEmailForm(): EmailFormData {
        return preferenceHelper.emailFormData
    }

    override fun setEmailForm(data: EmailFormData) {
        preferenceHelper.setEmailFormData(data)
    }

    override fun clear() {
        // Clearing works by storing null rather than by a separate remove call.
        preferenceHelper.setEmailFormData(null)
    }
}
