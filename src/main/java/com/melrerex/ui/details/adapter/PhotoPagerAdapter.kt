/*
 * Supplies a ViewPager2 with one photo page fragment per listing photo, in list order.
 */
package com.melrerex.ui.details.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrerex.API.models.ListingDetails

class PhotoPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    var photos: List<ListingDetails.Photo> = emptyList()
        set(value) {
            field = value
            // Every assignment rebuilds all pages, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = photos.size

    override fun createFragment(position: Int): ListingPhotoFragment {
        return ListingPhotoFragment.newInstance(photos[position])
    }
}
