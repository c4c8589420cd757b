/*
 * Injected singleton that forwards form calls to harService. The list is unwrapped through
 * FormListMapper, while save and unsave by id return the raw HARResponse unchanged.
 */
package com.melrerex.data

import com.melrerex.API.models.FormList
import com.melrerex.API.response.HARResponse
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FormRepositoryImpl @Inject constructor(
    private val harService: HarApi
): FormRepository {

    override fun getFormList(): Single<FormList> {
        return harService.getFormList().map(FormListMapper)
    }

    override fun unsaveForm(formId: Int): Single<HARResponse> {
        return harService.unsaveForm(formId)
    }

    override fun saveForm(formId: Int): Single<HARResponse> {
        return harService.saveForm(formId)
    }
}
