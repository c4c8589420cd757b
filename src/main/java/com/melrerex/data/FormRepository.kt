/*
 * Declares asynchronous calls to fetch the form list and save or unsave a form by id.
 */
package com.melrerex.data

import com.melrerex.API.models.FormList
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single

interface FormRepository {
    fun getFormList(): Single<FormList>
    fun unsaveForm(formId: Int): Single<HARResponse>
    fun saveForm(formId: Int): Single<HARResponse>
}
