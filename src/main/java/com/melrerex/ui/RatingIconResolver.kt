package com.melrerex.ui

import app.resources2.DrawableIds

object RatingIconResolver {

  fun getStarIcon(rating: Float, maxStars: Int): Int {
    // With maxStars 5: a rating of 4.8 gives three-quarter, 4.5 gives half, and anything below
    // 4.25 gives empty.
    return when {
      rating >= maxStars.toFloat() -> DrawableIds.star_full
      rating >= maxStars - .25 -> DrawableIds.star_three_quarter
      rating >= maxStars - .5 -> DrawableIds.star_half
      rating >= maxStars - .75 -> DrawableIds.star_quarter
      else -> DrawableIds.star_empty
    }
  }
}
