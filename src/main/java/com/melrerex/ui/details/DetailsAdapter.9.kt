package com.melrerex.ui.details

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.databinding.CultureItemBinding
import com.melrerex.androidapp.databinding.ButtonBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.CulturesBinding
import com.melrerex.androidapp.databinding.DescriptionBinding
import com.melrerex.androidapp.databinding.DesignationsBinding
import com.melrerex.androidapp.databinding.HeaderBinding
import com.melrerex.androidapp.databinding.InfoHeaderBinding
import com.melrerex.androidapp.databinding.ItemNeighborhoodBinding
import com.melrerex.androidapp.databinding.LanguagesBinding
import com.melrerex.androidapp.databinding.LinkBinding
import com.melrerex.androidapp.R

/**
 * List adapter diffed by DETAILS_COMPARATOR. Each holder reads its current item through getItem,
 * so click handlers always see the latest submitted list rather than a value captured at bind
 * time.
 */
internal class DetailsAdapter(
    private val listener: DetailsActionListener?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment?,
    private val recycledViewPool: RecyclerView.RecycledViewPool? = null,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DETAILS_COMPARATOR) {

    companion object {

        //--------- ViewType ---------//

        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1

        //--------- ItemType ---------//

        private const val ITEM_TYPE_ACTION = 10
        private const val ITEM_TYPE_BUTTON = 11

        private const val MAP_HEIGHT_DP = 104
        private const val MAP_WIDTH_DP = 410
    }

    /**
     * ViewHolder used to display header views.
     */
    inner class HeaderViewHolder(
        private val binding: HeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Hard cast: binding this holder to any other item type throws ClassCastException.
            val item = getItem(position) as DetailsAdapterItem.Header
            binding.title.text = item.title
        }
    }

    /**
     * ViewHolder used to display header 2 views.
     */
    inner class Header2ViewHolder(
        private val binding: HeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Header2
            val resources = binding.root.resources
            binding.title.text = resources.getString(item.fmt, item.value)
        }
    }

    /**
     * ViewHolder used to display cultures views.
     */
    inner class CulturesViewHolder(
        private val binding: CulturesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Cultures
            val list = item.cultures
            // Kotlin == compares with equals, so a list equal to the one already shown skips the
            // rebuild. This avoids removing all children, re-inflating them and reloading every
            // flag image.
            if (binding.root.tag == list) return // dirty check

            binding.root.tag = list
            binding.root.removeAllViews()

            for (i in list) {
                val cultureBinding = CultureItemBinding.inflate(LayoutInflater.from(binding.root.context))
                // Gives each inflated child its own id, so sibling rows inflated from the same
                // layout do not share one id inside this parent.
                cultureBinding.root.id = View.generateViewId()
                // flag
                cultureBinding.flag.load(i.logo) {
                    // Placeholder shows while loading, error shows when the load fails, and
                    // fallback shows when logo is null.
                    placeholder(R.drawable.generic_flag)
                    error(R.drawable.generic_flag)
                    fallback(R.drawable.generic_flag)
                }
                // name
                cultureBinding.name.text = i.name
                binding.root.addView(cultureBinding.root)
            }
        }
    }

    /**
     * ViewHolder used to display designations views.
     */
    inner class DesignationsViewHolder(
        binding: DesignationsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var brokerAdapter: BrokerAgentsAdapter? = null

        init {
            val layoutManager = binding.recycler.layoutManager
            // Hard cast, so this throws if the recycler's layout manager is not a
            // GridLayoutManager.
            with(layoutManager as GridLayoutManager) {
                // Prefetches 3 items, matching the 3 spans, which is one full row.
                this.initialPrefetchItemCount = 3
                this.spanCount = 3
            }
            // One nested adapter per holder, created once. bind only submits a new list, letting
            // ListAdapter diff it instead of resetting the recycler.
            brokerAdapter = BrokerAgentsAdapter(listener)
            binding.recycler.adapter = brokerAdapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Designations
            val list = item.designations
            brokerAdapter?.submitList(list)
        }
    }

    /**
     * ViewHolder used to display info header views.
     */
    inner class InfoHeaderViewHolder(
        private val binding: InfoHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.InfoHeader
            binding.photo.load(item.photo) {
                placeholder(R.drawable.generic_person)
                error(R.drawable.generic_person)
                fallback(R.drawable.generic_person)
            }
            binding.label1.text = item.label1
            // Null, empty or whitespace-only labels are hidden rather than shown as blank space.
            binding.label1.setVisible(!item.label1.isNullOrBlank())
            binding.label2.text = item.label2
            binding.label2.setVisible(!item.label2.isNullOrBlank())
        }
    }

    /**
     * ViewHolder used to display action views.
     */
    inner class ActionViewHolder(
        private val binding: ButtonItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // No bind is needed: the click does not depend on the item, so the holder is never
            // rebound.
            binding.button.setOnClickListener(::onButtonClick)
        }

        private fun onButtonClick(view: View) {
            listener?.onActionSelected()
        }
    }

    /**
     * ViewHolder used to display languages views.
     */
    inner class LanguagesViewHolder(
        private val binding: LanguagesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Languages
            val list = item.languages
            // joinToString separates entries with ", ". An empty list gives empty text.
            binding.root.text = list.joinToString()
        }
    }

    /**
     * ViewHolder used to display button views.
     */
    inner class ButtonViewHolder(
        private val binding: ButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onButtonClick(view) }
        }

        private fun onButtonClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            // Safe cast: the click is dropped if the item at this position is no longer a Button.
            val item = getItem(position) as? DetailsAdapterItem.Button ?: return
            listener?.onDetailsButtonSelected(item.button)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Button
            val button = item.button
            binding.root.text = button.label
        }
    }

    /**
     * ViewHolder used to display description views.
     */
    inner class DescriptionViewHolder(
        private val binding: DescriptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.video.setOnClickListener { view -> onVideoClick(view) }
            binding.viewMoreButton.setOnClickListener { view -> onViewMoreClick(view) }
        }

        private fun onVideoClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailsAdapterItem.Description ?: return
            val uri = item.getVideoUri()
            // The video view is only visible when getVideoUri() is non-null; see bind.
            listener?.onUriSelected(uri!!)
        }

        private fun onViewMoreClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailsAdapterItem.Description ?: return
            listener?.onVideoSelected(
                item.title,
                item.price,
                item.subTitle,
                item.information,
                item.subInformation
            )
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Description
            // Visibility here follows the same null check that the video click relies on.
            binding.videoGroup.setVisible(item.getVideoUri() != null)
            // An empty rawDescription shows the plain description with no "view more" button.
            // Otherwise the raw text is shown and the button is enabled.
            if (item.rawDescription.isEmpty()) {
                binding.description.text = item.description
                binding.viewMoreButton.setVisible(false)
            } else {
                binding.description.text = item.rawDescription
                binding.viewMoreButton.setVisible(true)
            }
        }
    }

    /**
     * ViewHolder used to display link views.
     */
    inner class LinkViewHolder(
        private val binding: LinkBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onLinkClick(view) }
        }

        private fun onLinkClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailsAdapterItem.Link ?: return
            val showRates = item.linkType
            listener?.onLinkSelected(showRates, item.showArrow)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Link
            val resources = binding.root.resources
            // The link type's own label string is resolved first, then inserted into the
            // see_resource format.
            binding.root.text = resources.getString(R.string.see_resource, resources.getString(item.linkType.label))
        }
    }

    /**
     * ViewHolder used to display broker neighborhood views.
     */
    inner class BrokerNeighborhoodViewHolder(
        private val binding: ItemNeighborhoodBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onNeighborhoodClick(view) }
        }

        private fun onNeighborhoodClick(view: View) {
            val position = adapterPositionOrNull() ?: return
            val item = getItem(position) as? DetailsAdapterItem.BrokerNeighborhood ?: return
            listener?.onNeighborhoodSelected(
                item.decimalLatitude,
                item.decimalLongitude,
                item.title,
                item.hasCoordinates
            )
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.BrokerNeighborhood
            binding.title.text = item.title
            binding.countLabel.text = item.totalCount.toString()
            // A null totalCount sets the text to "null", but the label is hidden in that case.
            binding.countLabel.setVisible(item.totalCount != null)
        }
    }
}
