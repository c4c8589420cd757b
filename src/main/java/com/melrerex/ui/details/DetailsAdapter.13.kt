package com.melrerex.ui.details

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.Utils.DimensionUtils
import com.melrerex.adapterPositionOrNull
import com.melrerex.getAttrColor
import com.melrerex.setVisible
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.R
import i8.NumberUtils
import r.ClickableLinkMovementMethod
import com.melrerex.androidapp.databinding.DownPaymentReportBinding
import com.melrerex.androidapp.databinding.EnergyOgreBinding
import com.melrerex.androidapp.databinding.FavoriteFolderBinding
import com.melrerex.androidapp.databinding.FavoritesBinding
import com.melrerex.androidapp.databinding.KeyValueBinding
import java.text.DecimalFormat
import java.util.Locale

class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks?,
    private val openHousesListener: OpenHousesSectionView.Listener?,
    private val fragment: Fragment,
    private val viewPool: RecyclerView.v_2,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DIFF) {

    inner class KeyValueViewHolder(
        private val binding: KeyValueBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is looked up at click time because the holder may have been rebound. A
            // stale position, or an item of another type, is ignored.
            binding.root.setOnLongClickListener { view: View ->
                val position: Int? = adapterPositionOrNull()

                (position?.let(::getItem) as? DetailsAdapterItem.ListingDetailsItem)
                    ?.item
                    ?.let { item: ListingDetailsItem ->
                        listener
                            ?.onDetailsItemSelected(item)
                    }

                // The long click is consumed even when no callback ran.
                return@setOnLongClickListener true
            }
        }

        fun bindItem(position: Int) {
            // The cast throws unless this holder is only bound to ListingDetailsItem entries.
            val item: ListingDetailsItem =
                (getItem(position) as DetailsAdapterItem.ListingDetailsItem).item

            binding
                .keyText
                .text = item.key

            binding
                .valueText
                .text = item.value

            // Links are added after the value text is set, because assigning text again would drop
            // the link spans.
            LinkifyCompat.addLinks(binding.valueText, Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }
    }

    inner class ListingDownPaymentReportViewHolder(
        private val binding: DownPaymentReportBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * '$' is a literal prefix and there are no fraction digits, so values are rounded to whole
         * units. For example, 12500.4 becomes "$12,500".
         */
        private val currencyFormat: DecimalFormat =
            DecimalFormat("$#,###,###")

        private fun convertTextToUrl(
            context: Context,
            view: TextView,
            start: Int,
            end: Int,
            url: String,
            uri: Uri,
        ) {
            // SpannableString copies the spans already produced by HtmlCompat, so the HTML styling
            // survives alongside the link spans.
            val spannableText: SpannableString =
                SpannableString(view.text)

            val linkColor: Int =
                context.getAttrColor(R.attr.linkColor)

            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), url))
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableText.setSpan(
                ForegroundColorSpan(linkColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // This span is added after the ClickableSpan over the same range, so its
            // updateDrawState runs later and clears the underline that ClickableSpan turns on by
            // default.
            spannableText.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            view.text = spannableText
            // ClickableSpan only receives taps when the TextView has a movement method that
            // dispatches them.
            view.movementMethod = ClickableLinkMovementMethod.getInstance()
        }

        fun bindItem(position: Int) {
            val item: DetailsAdapterItem.ListingDownPaymentReport =
                getItem(position) as DetailsAdapterItem.ListingDownPaymentReport

            val resources: Resources =
                binding.root.resources

            binding
                .label
                .text = HtmlCompat.fromHtml(
                    resources.getString(
                        R.string.downPaymentReportText,
                        item.report.resultsCount,
                        currencyFormat.format(item.report.maxAssistance),
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

            // The link covers the last 11 characters of the rendered label, so the formatted text
            // must end with the 11-character link phrase. A label shorter than 11 characters gives
            // a negative start and makes setSpan throw.
            convertTextToUrl(
                binding.root.context,
                binding.label,
                binding.label.text.length - 11,
                binding.label.text.length,
                resources.getString(R.string.downPaymentReportLink),
                item.uri,
            )
        }
    }

    inner class EnergyOgreViewHolder(
        private val binding: EnergyOgreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each button resolves its item when it is clicked, not at bind time, so recycled
            // holders report the current row.
            binding
                .actionOneButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailsAdapterItem.ListingEnergyOgre)
                        ?.item
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreActionOne(ogre)
                        }
                }

            binding
                .detailsButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailsAdapterItem.ListingEnergyOgre)
                        ?.item
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreDetailsSelected(ogre)
                        }
                }

            binding
                .selectButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailsAdapterItem.ListingEnergyOgre)
                        ?.item
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreSelected(ogre)
                        }
                }

            binding
                .actionFourButton
                .setOnClickListener {
                    val position: Int? = adapterPositionOrNull()

                    (position?.let(::getItem) as? DetailsAdapterItem.ListingEnergyOgre)
                        ?.item
                        ?.let { ogre ->
                            listener
                                ?.onEnergyOgreActionFour(ogre)
                        }
                }
        }

        fun bindItem(position: Int) {
            val item: DetailsAdapterItem.ListingEnergyOgre =
                getItem(position) as DetailsAdapterItem.ListingEnergyOgre

            val resources: Resources =
                binding.root.resources

            binding
                .titleText
                .text = resources.getString(R.string.energyOgreTitle, item.title)

            // Zero, negative and NaN costs show "N/A". Locale.US keeps comma grouping and a dot
            // decimal point on every device, so 1234.5 becomes "$1,234.50".
            if (item.item.avgMarketCost > 0.0f) {
                binding
                    .avgMarketCostText
                    .text = String.format(Locale.US, "$%,.2f", item.item.avgMarketCost)
            } else {
                binding
                    .avgMarketCostText
                    .text = "N/A"
            }

            if (item.item.energyOgreCost > 0.0f) {
                binding
                    .energyOgreCostText
                    .text = String.format(Locale.US, "$%,.2f", item.item.energyOgreCost)
            } else {
                binding
                    .energyOgreCostText
                    .text = "N/A"
            }

            if (item.item.annualSavings > 0.0f) {
                binding
                    .annualSavingsText
                    .text = String.format(Locale.US, "$%,.2f", item.item.annualSavings)
            } else {
                binding
                    .annualSavingsText
                    .text = "N/A"
            }
        }
    }

    inner class FavoritesViewHolder(
        private val binding: FavoritesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onEditFoldersClick(view: View) {
            listener
                ?.onEditFolders()
        }

        private fun onAddFolderClick(view: View) {
            listener
                ?.onAddFolder()
        }

        private fun onAddFolderAltClick(view: View) {
            listener
                ?.onAddFolder()
        }

        private fun onToggleFoldersClick(view: View) {
            listener
                ?.onToggleFolders()
        }

        private fun onToggleFoldersAltClick(view: View) {
            listener
                ?.onToggleFolders()
        }

        /**
         * A single listener is shared by every collapsed chip. Tapping any of them toggles the
         * folder list.
         */
        private val collapsedFolderClickListener: View.OnClickListener =
            View.OnClickListener(::onToggleFoldersAltClick)

        private fun onNotesClick(view: View) {
            listener
                ?.onNotes()
        }

        /**
         * A single listener is shared by every expanded folder chip. Tapping any of them opens
         * notes, whichever folder was tapped.
         */
        private val expandedFolderClickListener: View.OnClickListener =
            View.OnClickListener(::onNotesClick)

        init {
            // All corners are rounded by 4dp, then the bottom-right corner is replaced with a 16dp
            // cut.
            binding
                .titleText
                .background = MaterialShapeDrawable(
                    ShapeAppearanceModel
                        .builder()
                        .setAllCornerSizes(DimensionUtils.dpToPx(4))
                        .setBottomRightCorner(CornerFamily.CUT, DimensionUtils.dpToPx(16))
                        .build(),
                ).apply {
                    setTint(Color.parseColor("#F2EFCF"))
                }

            binding
                .titleText
                .setOnClickListener(::onEditFoldersClick)

            binding
                .emptyEditButton
                .setOnClickListener(::onAddFolderClick)

            binding
                .addFolderButton
                .setOnClickListener(::onAddFolderAltClick)

            binding
                .chevron
                .setOnClickListener(::onToggleFoldersClick)
        }

        private fun bindCollapsedFolders(folders: List<FavoriteFolder>) {
            // The last bound list is kept in the tag and compared with ==, so rebinding with an
            // equal list skips removing and re-inflating the chips. The tag is set before the
            // rebuild.
            if (binding.collapsedFoldersLayout.tag == folders) {
                return
            }

            binding.collapsedFoldersLayout.tag = folders

            binding.collapsedFoldersLayout.removeAllViews()

            // The collapsed row shows at most two chips: the first folder's name and a "+N" chip
            // for the rest. With 5 folders, N is built from 4 passed through
            // NumberUtils.limitDigits with 2.
            folders.firstOrNull()?.let { firstFolder: FavoriteFolder ->
                FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                    root.id = View.generateViewId()
                    root.text = firstFolder.name
                    root.isSingleLine = true
                    root.setOnClickListener(collapsedFolderClickListener)
                }.root.also { folder -> binding.collapsedFoldersLayout.addView(folder) }
            }

            if (folders.size > 1) {
                FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                    root.id = View.generateViewId()
                    root.text = String.format("+%s", NumberUtils.limitDigits(folders.size - 1, 2))
                    root.setOnClickListener(collapsedFolderClickListener)
                }.root.also { folder -> binding.collapsedFoldersLayout.addView(folder) }
            }
        }

        /**
         * There are three states. With no folders, only the empty edit button shows. When
         * collapsed, the chip row and a single-line title show. When expanded, the full list and a
         * multi-line title show.
         */
        private fun setFoldersExpanded(notEmpty: Boolean, expanded: Boolean) {
            if (notEmpty) {
                binding.emptyEditButton.setVisible(false)

                binding.chevron.setVisible(true)

                if (expanded) {
                    binding.titleText.isSingleLine = false
                    binding.collapsedFoldersLayout.setVisible(false)
                    binding.chevron.setImageResource(R.drawable.chevronExpanded)
                    binding.foldersLayout.setVisible(true)
                } else {
                    binding.titleText.isSingleLine = true
                    binding.collapsedFoldersLayout.setVisible(true)
                    binding.chevron.setImageResource(R.drawable.chevronCollapsed)
                    binding.foldersLayout.setVisible(false)
                }
            } else {
                binding.titleText.isSingleLine = true
                binding.collapsedFoldersLayout.setVisible(false)
                binding.emptyEditButton.setVisible(true)
                binding.chevron.setVisible(false)
                binding.foldersLayout.setVisible(false)
            }
        }

        private fun bindExpandedFolders(folders: List<FavoriteFolder>) {
            if (binding.foldersLayout.tag == folders) {
                return
            }

            binding.foldersLayout.tag = folders

            // removeAllViews also detaches addFolderButton when it sits in this layout. It is
            // re-added at the end, after it has been detached, so it always follows the folder
            // chips.
            binding.foldersLayout.removeAllViews()

            folders.forEach { folder ->
                val newView: View =
                    FavoriteFolderBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                        root.id = View.generateViewId()
                        root.text = folder.name
                        root.setOnClickListener(expandedFolderClickListener)
                    }.root

                binding.foldersLayout.addView(newView)
            }

            binding.foldersLayout.addView(binding.addFolderButton)
        }

        fun bindItem(position: Int) {
            val item: DetailsAdapterItem.ListingFavorites =
                getItem(position) as DetailsAdapterItem.ListingFavorites

            binding
                .titleText
                .text = item.title

            // Both layouts are built on every bind, so expanding or collapsing only flips
            // visibility. The tag checks avoid rebuilding the chips when the folders are
            // unchanged.
            bindCollapsedFolders(item.folders)
            bindExpandedFolders(item.folders)

            val notEmpty: Boolean =
                item.folders.isNotEmpty()

            setFoldersExpanded(notEmpty, item.expanded)
        }
    }

    companion object {
        private const val MAX_TEXT_LENGTH: Int = 450
        private const val VIEW_TYPE_HEADER: Int = 0
        private const val VIEW_TYPE_11: Int = 11
        private const val VIEW_TYPE_27: Int = 27
        private const val VIEW_TYPE_406: Int = 406
        private const val VIEW_TYPE_426: Int = 426
        private const val ITEM_TYPE_ACTION: Int = 10
        private const val ITEM_TYPE_HEADER_EXTRA: Int = 23
    }
}
