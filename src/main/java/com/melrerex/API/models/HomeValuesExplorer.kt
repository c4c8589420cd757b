/*
 * Bundles lists of articles and videos with one video string, and lets them travel through a
 * Parcel. The layout is the article count, each article, the video count, each video, then the
 * string. createFromParcel reads these in that same order. HomeValuesVideo carries its own Parcel
 * code, which the outer class calls for each entry.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class HomeValuesExplorer(
    val articles: List<Article>,
    val videos: List<HomeValuesVideo>,
    val findYourHomeVideo: String
) : Parcelable {

    /**
     * One video entry; photo and url may be null Uris.
     */
    data class HomeValuesVideo(
        val id: Int,
        val photo: android.net.Uri?,
        val title: String,
        val url: android.net.Uri?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HomeValuesVideo> {
                // Reads id, photo, title and url in the order writeToParcel writes them; a null
                // title throws.
                override fun createFromParcel(parcel: Parcel) = HomeValuesVideo(
                    id = parcel.readInt(),
                    photo = parcel.readParcelable(HomeValuesVideo::class.java.classLoader),
                    title = parcel.readString()!!,
                    url = parcel.readParcelable(HomeValuesVideo::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<HomeValuesVideo?>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(id)
                writeParcelable(photo, flags)
                writeString(title)
                writeParcelable(url, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeValuesExplorer> {
        override fun createFromParcel(parcel: Parcel): HomeValuesExplorer {
            // For 2 articles and 1 video, the parcel holds 2, two articles, 1, one video, then the
            // string.
            val articleCount = parcel.readInt()
            val articles = ArrayList<Article>(articleCount)
            for (a in 0 until articleCount) {
                // Articles are written inline with no type marker, so each is read back through
                // Article.CREATOR.
                articles.add(Article.CREATOR.createFromParcel(parcel))
            }
            val videoCount = parcel.readInt()
            val videos = ArrayList<HomeValuesVideo>(videoCount)
            for (a in 0 until videoCount) {
                videos.add(HomeValuesVideo.CREATOR.createFromParcel(parcel))
            }
            // The string is read last because writeToParcel writes it after both lists; a null
            // value throws.
            return HomeValuesExplorer(articles, videos, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HomeValuesExplorer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(articles.size)
        for (a in articles) {
            a.writeToParcel(dest, flags)
        }
        dest.writeInt(videos.size)
        for (v in videos) {
            v.writeToParcel(dest, flags)
        }
        dest.writeString(findYourHomeVideo)
    }
}
