package com.melrerex.API.response

import com.google.gson.annotations.SerializedName

/** The reply to creating a favorites folder (/bookmarks/folder): the new folder's id. */
data class AddBookmarksFolderResponse(
    @SerializedName("id") val id: Int,
)
