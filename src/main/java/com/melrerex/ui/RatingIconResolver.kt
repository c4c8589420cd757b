/*
 * Maps a rating to a star drawable in quarter steps below maxStars.
 */
package com.melrerex.ui

import com.melrerex.androidapp.R

object RatingIconResolver {

  fun getStarIcon(rating: Float, maxStars: Int): Int {
    // E.g. maxStars 3 and rating 2.6 give a half star, since 2.5 ≤ 2.6 < 2.75.
    return when {
      rating >= maxStars.toFloat() -> R.drawable.star_full
      rating >= maxStars - .25 -> R.drawable.star_three_quarter
      rating >= maxStars - .5 -> R.drawable.star_half
      rating >= maxStars - .75 -> R.drawable.star_quarter
      else -> R.drawable.star_empty
    }
  }
}
