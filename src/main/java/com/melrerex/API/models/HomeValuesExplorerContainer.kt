/*
 * Maps a parsed home values explorer response into a HomeValuesExplorer, replacing each missing
 * list with an empty list and a missing find-your-home video with an empty string.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class HomeValuesExplorerContainer(
    @SerializedName("articles")
    val articles: List<ArticleContainer>?,
    @SerializedName("videos")
    val videos: List<HomeValuesVideoContainer>?,
    @SerializedName("find_your_home_video")
    val findYourHomeVideo: String?,
) {
    fun toHomeValuesExplorerContainer(): HomeValuesExplorer {
        // Each video is given its position in the list as its index, so the first video gets 0.
        return HomeValuesExplorer(
            articles = (articles ?: emptyList()).map {
                it.toArticle()
            },
            videos = (videos ?: emptyList()).mapIndexed { index, container ->
                container.toHomeValuesVideo(index)
            },
            findYourHomeVideo = findYourHomeVideo ?: ""
        )
    }
}
