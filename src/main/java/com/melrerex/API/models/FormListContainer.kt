package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/** Data API response container for [FormList] (which lists forms, and saved forms) */
data class FormListContainer
(
    /** Forms */
    @SerializedName("forms"
    ) val forms: List<FormContainer>?,

    /** Ids of saved forms */
    @SerializedName("saved_list"
    ) val savedList: List<Int>?
)
{

    /** [FormListContainer] -> [FormList] */
    fun toFormList(): FormList
    {
        // Null lists become empty. Forms with no id or an unparseable URL are dropped without
        // raising an error.
        return FormList(
            forms?.mapNotNull{ it?.toForm() } ?: emptyList(),
            savedList ?: emptyList()
        )
    }

}
