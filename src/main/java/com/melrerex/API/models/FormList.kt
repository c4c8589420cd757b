package com.melrerex.API.models

/** A list of Forms and the IDs of saved forms */
data class FormList
(
    /** Forms */
    val forms: List<Form>,

    /** List of IDs of saved forms */
    val savedList: List<Int>
)
