/*
 * Shows one photo full screen, with its description when there is one. newInstance stores a
 * ListingPhoto in the arguments, and onCreate reads it back. onViewCreated fills the description,
 * starts a Picasso load behind a progress bar, and turns on zoom only once the image has loaded.
 * Zooming past a small threshold fades the description out, and zooming back in fades it in again.
 */
package com.melrerex.ui.listing_details.gallery

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import butterknife.BindView
import io.getstream.photoview.PhotoView
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ViewUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class SlideshowPhotoFragment : BaseFragment() {

    private var listingPhoto: ListingPhoto? = null

    @BindView(R.id.description_layout)
    lateinit var descriptionLayout: FrameLayout

    @BindView(R.id.description_text)
    lateinit var descriptionText: TextView

    @BindView(R.id.photo)
    lateinit var photo: PhotoView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when there are no arguments. A missing entry leaves the field
        // null, which the !! in onViewCreated then turns into a crash.
        listingPhoto = requireArguments().getParcelable(ARGUMENT_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listingPhoto = this.listingPhoto!!

        // Null and empty descriptions both hide the layout, and updateDescriptionVisibility then
        // never animates it.
        if (TextUtils.isEmpty(listingPhoto.description)) {
            ViewUtils.setVisible(descriptionLayout, false)
        } else {
            descriptionText.text = this.listingPhoto!!.description
        }

        photo.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Zoom stays off while loading, and it also stays off if loading fails, so neither the
        // bare view nor the error drawable can be zoomed.
        photo.isZoomable = false
        photo.setOnScaleChangeListener { _, _, _ ->
            updateDescriptionVisibility()
        }

        ViewUtils.setVisible(progressBar, true)
        Picasso.get()
            .load(listingPhoto.url)
            .fit()
            .centerInside()
            .noFade()
            .error(R.drawable.placeholder_listing)
            .into(photo, object : Callback {
                override fun onSuccess() {
                    // The callback can arrive after the view is destroyed, so the bound views are
                    // only touched while a view exists.
                    if (this@SlideshowPhotoFragment.view != null) {
                        ViewUtils.setVisible(progressBar, false)
                        photo.isZoomable = true
                    }
                }

                override fun onError(e: Exception?) {
                    if (this@SlideshowPhotoFragment.view != null) {
                        ViewUtils.setVisible(progressBar, false)
                        // context is null once the fragment is detached, and in that case no toast
                        // is shown.
                        context?.apply {
                            Toast.makeText(this, "Loading photo failed.", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            })

        // Asks for window insets to be dispatched again so that the new view hierarchy receives
        // them.
        ViewCompat.requestApplyInsets(view)
    }

    protected override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.gallery_fragment_slideshow_photo, container, false
        )
    }

    // Fades the description out while the photo is zoomed in.
    private fun updateDescriptionVisibility() {
        if (view == null || !descriptionLayout.isVisible) {
            return
        }

        // The threshold sits just above 1, so scale 1.03 keeps the description fully opaque while
        // 1.2 fades it to alpha 0.
        if (photo.scale > 1.05) {
            ViewCompat.animate(descriptionLayout).alpha(0F).start()
        } else {
            ViewCompat.animate(descriptionLayout).alpha(1F).start()
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "LISTING_PHOTO"

        @JvmStatic
        fun newInstance(listingPhoto: ListingPhoto): SlideshowPhotoFragment {
            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_KEY, listingPhoto)
            val fragment = SlideshowPhotoFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
