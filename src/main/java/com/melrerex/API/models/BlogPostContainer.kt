package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

data class BlogPostContainer (
    @SerializedName("title") val title: String,
    @SerializedName("user") val author: String,
    @SerializedName("blogname") val blogName: String,
    @SerializedName("postdate") val postDate: String,
    @SerializedName("link") val url: String?,
    @SerializedName("agent_photo") val agentPhoto: String?
) {
    /**
     * Only the title is trimmed; url and agentPhoto become Uris, null when blank, and the rest pass
     * through unchanged.
     */
    fun toBlogPost() =
        BlogPost(title.trim(), author, blogName, postDate, url.toUri(), agentPhoto.toUri())
}
