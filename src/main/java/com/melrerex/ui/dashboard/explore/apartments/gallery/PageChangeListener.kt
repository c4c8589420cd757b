/*
 * Refreshes the slideshow fragment's page-count title each time ViewPager2 selects a page,
 * ignoring the position.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val fragment: SlideshowFragment): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.refreshTitle()
    }
}
