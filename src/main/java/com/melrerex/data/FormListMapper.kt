/*
 * Same adapter for forms: an RxJava Function that unwraps a FormListContainer through toFormList
 * for use in map.
 */
package com.melrerex.data

import com.melrerex.API.models.FormList
import com.melrerex.API.models.FormListContainer
import io.reactivex.rxjava3.functions.Function

object FormListMapper : Function<FormListContainer, FormList> {
    override fun apply(response: FormListContainer): FormList {
        return response.toFormList()
    }
}
