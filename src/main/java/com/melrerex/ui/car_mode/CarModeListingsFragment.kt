/*
 * Shows the listings passed in through the fragment arguments as a car mode list, under a
 * non-clickable header that counts them, and speaks a count prompt on each start while the
 * repository reports car mode enabled. onCreate reads the listings and borrows the speech engine
 * and recognizer from the host CarModeActivity. onViewCreated then adds the header and an inner
 * adapter that binds one row per listing. A tap maps the list position back to a listing index and
 * hands that listing's mlsNumber to the activity. Both casts to CarModeActivity throw if the
 * fragment is hosted by any other activity.
 */
package com.melrerex.ui.car_mode

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import coil.load
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CarModeFragmentMultipleListingsBinding
import com.melrerex.androidapp.databinding.CarModeRelativeRowBinding
import com.melrerex.androidapp.databinding.CarModeSimpleTextRowBinding
import com.melrerex.data.CarModeRepository
import com.melrerex.ui.base.fragmentViewBinding
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

/**
 * Fragment for viewing multiple listings in car mode in a ListView. Tapping a listing asks the
 * activity to load that listing's details.
 */
class CarModeListingsFragment : CarModeFragmentBase(R.layout.car_mode_fragment_multiple_listings),
    CarModeVoiceCallbacks {
    private val binding: CarModeFragmentMultipleListingsBinding by fragmentViewBinding(CarModeFragmentMultipleListingsBinding::bind)

    /**
     * Set in onCreate before any view or adapter reads it; a missing list argument becomes an
     * empty list, so the adapter then has zero rows and the prompt counts 0.
     */
    private lateinit var listings: List<Listing>

    @Inject
    lateinit var carModeRepository: CarModeRepository

    /**
     * Both objects belong to the activity; this fragment only stops or cancels them and never
     * releases them.
     */
    private var textToSpeech: TextToSpeech? = null
    private var speechRecognizer: SpeechRecognizer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances are
        // expected to come from create.
        listings = requireArguments().getParcelableArrayList<Listing>(ARG_LISTINGS) ?: emptyList()
        textToSpeech = (requireActivity() as CarModeActivity).getTextToSpeech()
        speechRecognizer = (requireActivity() as CarModeActivity).getSpeechRecognizer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any prompt still being spoken so speech does not outlive the fragment.
        textToSpeech?.stop()
        speechRecognizer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        if (carModeRepository.isCarModeEnabled()) {
            // For 3 listings this reads "Found 3 listings. Tap the listing to hear more details.";
            // QUEUE_FLUSH drops whatever the engine had queued.
            val prompt =
                "Found %s listings. Tap the listing to hear more details.".format(listings.size)
            textToSpeech?.speak(prompt, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root below the status bar; applyWindowInsets returns the insets unconsumed so
        // child views still receive them.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        val header = CarModeSimpleTextRowBinding.inflate(layoutInflater, binding.list, false)
        header.root.text = "%d listings around".format(Locale.US, listings.size)
        // Passing false for isSelectable keeps the header from firing item clicks, but it still
        // takes list position 0.
        binding.list.addHeaderView(header.root, null, false)

        val adapter = ListingAdapter()
        binding.list.adapter = adapter
        binding.list.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onListingClicked(adapter, parent, view, position, id)
            }
    }

    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top padding follows the insets; left, right and bottom are reset to 0 on every
        // inset change.
        binding.root.setPadding(0, insets.top, 0, 0)
        return windowInsets
    }

    private inner class ListingAdapter : BaseAdapter() {
        private val inflater = LayoutInflater.from(requireContext())

        override fun getCount() = listings.size

        override fun getItem(position: Int) = listings[position]

        /**
         * Ids are indexes into listings, which do not count the header row.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, view: View?, container: ViewGroup): View {
            // Recycled rows are rebound rather than inflated again, so every field below must be
            // set on each call to clear the previous listing's values.
            val itemBinding = if (view == null) {
                CarModeRelativeRowBinding.inflate(inflater, container, false)
            } else {
                CarModeRelativeRowBinding.bind(view)
            }

            val item = getItem(position)
            // The same background shows while the photo loads, when loading fails, and when the
            // photo value is null.
            itemBinding.photo.load(item.photo) {
                placeholder(R.drawable.bg_car_mode)
                error(R.drawable.bg_car_mode)
                fallback(R.drawable.bg_car_mode)
            }
            itemBinding.title.text = item.address
            // Lease and sale are told apart only for ACTIVE listings; any status not listed maps
            // to 0, which clears the icon left by a recycled row.
            val icon = when (item.status) {
                ListingStatus.ACTIVE -> if (item.type == ListingType.FOR_LEASE) {
                    R.drawable.ic_listing_status_active_lease
                } else {
                    R.drawable.ic_listing_status_active
                }

                ListingStatus.COMING_SOON -> R.drawable.ic_listing_status_coming_soon
                ListingStatus.PENDING, ListingStatus.OPTION_PENDING -> R.drawable.ic_listing_status_pending
                ListingStatus.PENDING_CONTINUE_TO_SHOW -> R.drawable.ic_listing_status_conditional
                ListingStatus.SOLD -> R.drawable.ic_listing_status_sold
                ListingStatus.WITHDRAWN -> R.drawable.ic_listing_status_withdrawn
                ListingStatus.EXPIRED -> R.drawable.ic_listing_status_expired
                ListingStatus.TERMINATED -> R.drawable.ic_listing_status_terminated_or_canceled
                else -> 0
            }

            itemBinding.hint.text = item.statusText
            itemBinding.hint.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            itemBinding.label.text = item.priceLabel

            // Each nonzero count adds a part ending in ", ", and the last two characters are then
            // cut off. For example, 3 beds, 2 full baths and 0 half baths give "3 Beds, 2 Full
            // Baths". When all counts are 0 the string is empty, and max keeps the end index at 0.
            var details = ""
            if (item.bedCount > 0) {
                details += "%d Beds, ".format(Locale.US, item.bedCount)
            }
            if (item.fullBathCount > 0) {
                details += "%d Full Baths, ".format(Locale.US, item.fullBathCount)
            }
            if (item.halfBathCount > 0) {
                details += "%d Half Baths, ".format(Locale.US, item.halfBathCount)
            }
            itemBinding.value.text = details.substring(0, max(0, details.length - 2))
            return itemBinding.root
        }
    }

    /**
     * Tapping list position 1 opens listings[0], because position 0 is the header row.
     */
    private fun onListingClicked(
        adapter: ListingAdapter,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The list has a header row, so positions are offset by one.
        (requireActivity() as CarModeActivity).loadListingDetails(adapter.getItem(position - 1).mlsNumber)
    }

    companion object {
        private const val ARG_LISTINGS = "LISTINGS"

        @JvmStatic
        fun create(listings: List<Listing>) = CarModeListingsFragment().apply {
            // Stores a copy of the list under the key that onCreate reads back.
            arguments = bundleOf(ARG_LISTINGS to ArrayList(listings))
        }
    }
}
