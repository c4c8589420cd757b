/*
 * Groups a list of articles with three rate strings, and lets the whole tree be written to and
 * rebuilt from an Android Parcel. The outer writeToParcel writes the article count, then each
 * Article's fields inline, then the Rates fields. createFromParcel reads them back in exactly that
 * order through the nested CREATORs. Any change to a field order in a writer must be made in its
 * matching creator too, or later fields are read from the wrong position.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MortgageHome(
    val articles: List<Article>,
    val rates: Rates
) : Parcelable {

    data class Article(
        val articleKey: String,
        val name: String,
        val photo: Uri?,
        val shortDesc: String,
        val title: String,
        val url: Uri?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Uri fields go through writeParcelable, which also accepts null. They are read back
         * with readParcelable using Article's class loader.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(articleKey)
            out.writeString(name)
            out.writeParcelable(photo, flags)
            out.writeString(shortDesc)
            out.writeString(title)
            out.writeParcelable(url, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Article> {
                override fun createFromParcel(parcel: Parcel): Article {
                    // The `!!` throws NullPointerException if a string slot holds null. The writer
                    // only stores non-null strings here, so a round trip holds.
                    return Article(
                        articleKey = parcel.readString()!!,
                        name = parcel.readString()!!,
                        photo = parcel.readParcelable(Article::class.java.classLoader),
                        shortDesc = parcel.readString()!!,
                        title = parcel.readString()!!,
                        url = parcel.readParcelable(Article::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Article?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The rates stay as strings and are never parsed into numbers.
     */
    data class Rates(
        val mortgageRates15: String,
        val mortgageRates30: String,
        val mortgageRates5: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is 15, 30, 5, and createFromParcel below reads in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mortgageRates15)
            out.writeString(mortgageRates30)
            out.writeString(mortgageRates5)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rates> {
                override fun createFromParcel(parcel: Parcel): Rates {
                    return Rates(
                        mortgageRates15 = parcel.readString()!!,
                        mortgageRates30 = parcel.readString()!!,
                        mortgageRates5 = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Rates?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many articles follow. For example, two
        // articles write the int 2, then 2 × 6 article values, then 3 rate strings.
        out.writeInt(articles.size)
        for (article in articles) {
            // Articles are written inline with no class name. That is why the reader must call
            // Article.CREATOR directly rather than readParcelable.
            article.writeToParcel(out, flags)
        }
        rates.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MortgageHome> {
            override fun createFromParcel(parcel: Parcel): MortgageHome {
                val articlesSize = parcel.readInt()
                val articles = ArrayList<Article>(articlesSize)
                var i = 0
                // A count of 0 skips the loop and gives an empty list.
                while (i != articlesSize) {
                    articles.add(Article.CREATOR.createFromParcel(parcel))
                    i++
                }
                // Rates are read only after every article has been consumed.
                return MortgageHome(articles, Rates.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MortgageHome?> {
                return arrayOfNulls(size)
            }
        }
    }
}
