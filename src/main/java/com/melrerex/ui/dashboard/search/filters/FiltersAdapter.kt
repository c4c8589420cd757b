/*
 * Turns a list of FiltersAdapterItem values into a scrolling search-filter form and reports every
 * user action to one FiltersListener. getItemViewType maps each item (and, for PhotoOptions, its
 * filterId) to a private type constant. onCreateViewHolder inflates the matching binding into a
 * holder, and onBindViewHolder sends the position to that holder's bind. Holders keep no item of
 * their own: each event handler looks up the item at the holder's current adapter position when it
 * fires, and drops the event when there is none. ListAdapter compares each new list with
 * DIFF_CALLBACK, matching rows by stableId and rebinding a row when its contents differ.
 */
package com.melrerex.ui.dashboard.search.filters

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.androidapp.R
import com.melrerex.androidapp.R as ThemeR
import app.ui.binding.ButtonCardBinding
import app.ui.binding.CheckBoxBinding
import app.ui.binding.ChipBinding
import app.ui.binding.EditTextPairBinding
import app.ui.binding.FilterChipsBinding
import app.ui.binding.FilterPanelBinding
import app.ui.binding.FilterRowBinding
import app.ui.binding.FilterSelectionBinding
import app.ui.binding.FilterSelectionBinding2
import app.ui.binding.LinearLayoutBinding2
import app.ui.binding.PhotoGalleryBinding
import com.melrerex.androidapp.databinding.RecyclerScreenBinding
import app.ui.binding.RecyclerScreenBinding2
import app.ui.binding.SingleButtonBinding
import app.ui.binding.TextViewBinding2

/**
 * Keeps no filter state of its own. Each bind shows the submitted item, and a user action only
 * reaches the listener, which decides what changes in the next submitted list.
 */
class FiltersAdapter(
    private val listener: FiltersListener
) : ListAdapter<FiltersAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each item subclass gets its own view type, so RecyclerView only reuses a holder for rows of
     * the same kind. PhotoOptions is split three ways by filterId. PropertyType and Amenities get
     * their own types even though their holders share PhotoOptionsHolder's code, so their recycled
     * views are pooled apart from other photo options.
     */
    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else branch for the item subclasses, so adding a new
        // subclass does not compile until it is given a type here.
        return when (val item = getItem(position)) {
            is FiltersAdapterItem.CollapsibleHeader -> TYPE_COLLAPSIBLE_HEADER
            is FiltersAdapterItem.LocationsSection -> TYPE_LOCATIONS_SECTION
            is FiltersAdapterItem.LocationOption -> TYPE_LOCATION_OPTION
            is FiltersAdapterItem.LocationsButtonsSection -> TYPE_LOCATIONS_BUTTONS
            is FiltersAdapterItem.ButtonsToggleGroup -> TYPE_BUTTONS_TOGGLE_GROUP
            is FiltersAdapterItem.ListingStatus -> TYPE_LISTING_STATUS
            is FiltersAdapterItem.Checkbox -> TYPE_CHECKBOX
            is FiltersAdapterItem.SingleChoice -> TYPE_SINGLE_CHOICE
            is FiltersAdapterItem.SingleRangeChoice -> TYPE_SINGLE_RANGE_CHOICE
            is FiltersAdapterItem.MultiChoice -> TYPE_MULTI_CHOICE
            is FiltersAdapterItem.RangeNumber -> TYPE_RANGE_NUMBER
            is FiltersAdapterItem.PhotoOptions -> when (item.filterId) {
                // Any other filterId, including null if filterId allows it, falls through to
                // TYPE_PHOTO_OPTIONS.
                SearchCriterion.PropertyType -> TYPE_PROPERTY_TYPE
                SearchCriterion.Amenities -> TYPE_AMENITIES
                else -> TYPE_PHOTO_OPTIONS
            }

            is FiltersAdapterItem.PropertyOptions -> TYPE_PROPERTY_OPTIONS
            is FiltersAdapterItem.Button -> TYPE_BUTTON
        }
    }

    /**
     * Used as a statement, so a holder class missing from this list would simply be left unbound,
     * with no error. PropertyTypeHolder and AmenitiesHolder inherit bind from PhotoOptionsHolder,
     * so every branch that matches them runs the same code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CollapsibleHeaderHolder -> holder.bind(position)
            is LocationsSectionHolder -> holder.bind(position)
            is LocationOptionHolder -> holder.bind(position)
            is LocationsButtonsHolder -> holder.bind(position)
            is ButtonsToggleGroupHolder -> holder.bind(position)
            is ListingStatusHolder -> holder.bind(position)
            is CheckboxHolder -> holder.bind(position)
            is SingleChoiceHolder -> holder.bind(position)
            is SingleRangeChoiceHolder -> holder.bind(position)
            is MultiChoiceHolder -> holder.bind(position)
            is RangeNumberHolder -> holder.bind(position)
            is PropertyTypeHolder -> holder.bind(position)
            is PropertyOptionsHolder -> holder.bind(position)
            is AmenitiesHolder -> holder.bind(position)
            is PhotoOptionsHolder -> holder.bind(position)
            is ButtonHolder -> holder.bind(position)
        }
    }

    /**
     * Every constant that getItemViewType returns has a branch here, so the else branch is only
     * reached if the two methods stop matching. Each binding is inflated with false for attaching,
     * because RecyclerView adds the holder's view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COLLAPSIBLE_HEADER -> CollapsibleHeaderHolder(
                TextViewBinding2.inflateAndAttach(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_LOCATIONS_SECTION -> LocationsSectionHolder(
                FilterChipsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_LOCATION_OPTION -> LocationOptionHolder(
                FilterPanelBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_LOCATIONS_BUTTONS -> LocationsButtonsHolder(
                ButtonCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_BUTTONS_TOGGLE_GROUP -> ButtonsToggleGroupHolder(
                LinearLayoutBinding2.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TYPE_LISTING_STATUS -> ListingStatusHolder(
                PhotoGalleryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_CHECKBOX -> CheckboxHolder(CheckBoxBinding.inflate(inflater, parent, false))
            TYPE_SINGLE_CHOICE -> SingleChoiceHolder(
                FilterRowBinding.inflateAttached(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_SINGLE_RANGE_CHOICE -> SingleRangeChoiceHolder(
                FilterSelectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_MULTI_CHOICE -> MultiChoiceHolder(
                FilterSelectionBinding2.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_RANGE_NUMBER -> RangeNumberHolder(
                EditTextPairBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // TYPE_PROPERTY_TYPE, TYPE_AMENITIES and TYPE_PHOTO_OPTIONS all inflate the same
            // RecyclerScreenBinding layout. Only their view types differ, and that keeps their
            // holders in separate recycle pools.
            TYPE_PROPERTY_TYPE -> PropertyTypeHolder(
                RecyclerScreenBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_AMENITIES -> AmenitiesHolder(RecyclerScreenBinding.inflate(inflater, parent, false))
            TYPE_PHOTO_OPTIONS -> PhotoOptionsHolder(
                RecyclerScreenBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_PROPERTY_OPTIONS -> PropertyOptionsHolder(
                RecyclerScreenBinding2.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_BUTTON -> ButtonHolder(SingleButtonBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * Combines a three-button toggle that picks the kind of location, a clickable selection field
     * that opens the picker for that kind, and a chip group showing the chosen values. Each chip
     * is tagged with its (criterion, text) pair.
     */
    inner class LocationsSectionHolder(val binding: FilterChipsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val inflater = LayoutInflater.from(binding.root.context)

        init {
            // Each button's tag holds the SearchCriterion it stands for. Both the toggle listener
            // and bind read these tags instead of view ids.
            binding.firstButton.tag = SearchCriterion.StreetAddress
            binding.secondButton.tag = SearchCriterion.ZipCodes
            binding.thirdButton.tag = SearchCriterion.Cities
            // The first button keeps its left corners, the middle button is square on both sides,
            // and the third keeps its right corners, so the three read as one segmented control.
            setSquareCorners(binding.firstButton, false, true)
            setSquareCorners(binding.secondButton, true, true)
            setSquareCorners(binding.thirdButton, true, false)
            // The listener fires for both checking and unchecking, and only the check is
            // forwarded. Calls to check() from bind also reach this listener whenever they change
            // which button is checked.
            binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    val button = binding.toggleGroup.findViewById<MaterialButton>(checkedId)
                    // A checked button without a SearchCriterion tag is ignored.
                    val filterId = button.tag as? SearchCriterion ?: return@addOnButtonCheckedListener
                    listener.onLocationTypeSelected(filterId)
                }
            }
            // The 8 dp padding and the 4 dp drawable gap are converted to pixels, so the spacing
            // scales with screen density.
            val padding = AppHelpers.dpToPx(8)
            binding.filterSelection.setPadding(padding, padding, padding, padding)
            binding.filterSelection.compoundDrawablePadding = AppHelpers.dpToPx(4)
            binding.filterSelection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.location_icon,
                0,
                0,
                0
            )
            binding.filterSelection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The selected criterion is read from the item at click time, not captured at init,
            // because the holder is created once and rebound many times.
            binding.filterSelection.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.LocationsSection
                    ?: return@setOnClickListener
                listener.onLocationsSectionClicked(item.selectedFilterId)
            }
        }

        /**
         * A CUT corner with size 0 gives a sharp right angle. The builder starts from the button's
         * current shape, so a side not flagged keeps its themed rounding.
         */
        private fun setSquareCorners(button: MaterialButton, squareLeft: Boolean, squareRight: Boolean) {
            val builder = button.shapeAppearanceModel.toBuilder()
            if (squareLeft) {
                builder.setTopLeftCorner(CornerFamily.CUT, 0f)
                builder.setBottomLeftCorner(CornerFamily.CUT, 0f)
            }
            if (squareRight) {
                builder.setTopRightCorner(CornerFamily.CUT, 0f)
                builder.setBottomRightCorner(CornerFamily.CUT, 0f)
            }
            button.shapeAppearanceModel = builder.build()
        }

        /**
         * Updates the chip group in place, keyed by each chip's tag pair. First it removes chips
         * whose pair is no longer listed, then it drops from toAdd each pair that still has a
         * view, then it inflates the rest. Kept chips stay where they are and new ones go at the
         * end. Example: shown [(Cities,"A"), (ZipCodes,"1")], new list [(Cities,"A"),
         * (Cities,"B")]. "1" is removed, "A" keeps its view, and "B" is appended.
         */
        private fun bindChips(chips: List<Pair<SearchCriterion, String>>) {
            binding
                .chipGroup
                .children
                .toList()
                .filter { it.tag !in chips }
                .forEach(binding.chipGroup::removeView)
            val toAdd = chips.toMutableList()
            binding
                .chipGroup
                .children
                .toList()
                .filter { it.tag in chips }
                .forEach { toAdd.remove(it.tag) }
            toAdd.forEach { chip ->
                val chipBinding = ChipBinding.inflate(inflater, binding.chipGroup, false)
                chipBinding.root.tag = chip
                chipBinding.root.text = chip.second
                // The close icon reports the criterion captured when the chip was created. A chip
                // view only survives while its exact pair is still listed, so the captured value
                // matches what the chip shows.
                chipBinding.root.setOnCloseIconClickListener {
                    listener.onChipRemoved(chip.first)
                }
                binding.chipGroup.addView(chipBinding.root)
            }
            // The group is hidden whenever no chips remain, including after an empty list removes
            // all of them.
            ViewUtils.setVisible(binding.chipGroup, binding.chipGroup.childCount > 0)
        }

        /**
         * Checks every toggle button whose tag equals selectedFilterId. If no button matches, the
         * checked state is left as it was. The text and hint are set on every bind, so a recycled
         * holder never shows an earlier item's value.
         */
        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.LocationsSection
            binding
                .toggleGroup
                .children
                .toList()
                .filter { it.tag == item.selectedFilterId }
                .forEach { binding.toggleGroup.check(it.id) }
            binding.filterSelection.text = item.value
            binding.filterSelection.hint = item.hint
            bindChips(item.filtersChips)
        }
    }

    /**
     * Shows a label, a picker field with a fixed "Choose" hint, and one closable chip per selected
     * string of a LocationOption.
     */
    inner class LocationOptionHolder(val binding: FilterPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val inflater = LayoutInflater.from(binding.root.context)

        /**
         * The padding, hint, text size and click handler are set once per holder. The click
         * handler reads its item at click time, so it stays valid across rebinds.
         */
        init {
            val padding = AppHelpers.dpToPx(8)
            binding.filterSelectionView.setPadding(padding, padding, padding, padding)
            binding.filterSelectionView.hint = "Choose"
            binding.filterSelectionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.filterSelectionView.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.LocationOption
                    ?: return@setOnClickListener
                listener.onLocationOptionClicked(item)
            }
        }

        /**
         * Uses the same remove, keep and append steps as LocationsSectionHolder's bindChips, but
         * the tags are plain strings. Two chips with equal text are therefore the same chip for
         * matching: a shown "Austin" is kept whenever "Austin" is still in item.chips.
         */
        private fun bindChips(item: FiltersAdapterItem.LocationOption) {
            binding.chipGroup.children.toList().filter { it.tag !in item.chips }.forEach {
                binding.chipGroup.removeView(it)
            }
            val toAdd = item.chips.toMutableList()
            binding.chipGroup.children.toList().filter { it.tag in item.chips }.forEach { view ->
                toAdd.remove(view.tag)
            }
            toAdd.forEach { chip ->
                val chipBinding = ChipBinding.inflate(inflater, binding.chipGroup, false)
                chipBinding.root.tag = chip
                chipBinding.root.text = chip
                // Reads the item at the holder's current position when the close icon is tapped,
                // so chips kept across later binds report the current item.
                chipBinding.root.setOnCloseIconClickListener {
                    val current = ViewUtils.adapterPositionOrNull(this)
                        ?.let { getItem(it) } as? FiltersAdapterItem.LocationOption
                        ?: return@setOnCloseIconClickListener
                    listener.onLocationChipRemoved(current, chip)
                }
                binding.chipGroup.addView(chipBinding.root)
            }
            ViewUtils.setVisible(binding.chipGroup, binding.chipGroup.childCount > 0)
        }

        /**
         * Only the label and chips depend on the item. The field's look and its click handling
         * were set up in init.
         */
        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.LocationOption
            binding.filterLabel.text = item.label
            bindChips(item)
        }
    }

    /**
     * Shows two rows, drive time and schools. Each row is either a call-to-action button or a
     * group with a summary text. The button and its divider open the same picker, and the separate
     * icon opens an info callback.
     */
    inner class LocationsButtonsHolder(val binding: ButtonCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners take no item and read no position, so they stay valid for any bind and
         * need no null check.
         */
        init {
            with(binding) {
                primaryButton.setOnClickListener {
                    listener.onDriveTimeClicked()
                }
                primaryDivider.setOnClickListener {
                    listener.onDriveTimeClicked()
                }
                primaryIcon.setOnClickListener {
                    listener.onDriveTimeInfoClicked()
                }
                secondaryButton.setOnClickListener {
                    listener.onSchoolsClicked()
                }
                secondaryDivider.setOnClickListener {
                    listener.onSchoolsClicked()
                }
                secondaryIcon.setOnClickListener {
                    listener.onSchoolsInfoClicked()
                }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.LocationsButtonsSection
            val resources = binding.root.resources
            // Both drive-time values must be non-null for the summary to show. If only one is set,
            // the empty-state button is shown instead.
            if (item.driveTimeTravelTime != null && item.driveTimeArrivalTime != null) {
                ViewUtils.setVisible(binding.primaryButton, false)
                ViewUtils.setVisible(binding.primaryGroup, true)
                binding.primaryText.text = resources.getString(
                    R.string.drive_time_format,
                    item.driveTimeTravelTime.replace("minutes", "min", true),
                    item.driveTimeArrivalTime
                )
            } else {
                ViewUtils.setVisible(binding.primaryButton, true)
                ViewUtils.setVisible(binding.primaryGroup, false)
            }
            // Any count above zero shows the plural summary, so 1 and 3 pick different plural
            // forms of schools_count_plurals. Zero or a negative count shows the button.
            if (item.schoolsFiltersCount > 0) {
                ViewUtils.setVisible(binding.secondaryButton, false)
                ViewUtils.setVisible(binding.secondaryGroup, true)
                binding.secondaryText.text = resources.getQuantityString(
                    R.plurals.schools_count_plurals,
                    item.schoolsFiltersCount,
                    item.schoolsFiltersCount
                )
            } else {
                ViewUtils.setVisible(binding.secondaryButton, true)
                ViewUtils.setVisible(binding.secondaryGroup, false)
            }
        }
    }

    /**
     * Builds one MaterialButton per label on every bind. Rebuilding lets a recycled holder show a
     * group with a different number of labels or a different selection.
     */
    inner class ButtonsToggleGroupHolder(private val binding: LinearLayoutBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private val listener = View.OnClickListener {
            val item = ViewUtils.adapterPositionOrNull(this)
                ?.let { position -> getItem(position) } as? FiltersAdapterItem.ButtonsToggleGroup
                ?: return@OnClickListener
            val index = binding.root.indexOfChild(it)
            this@FiltersAdapter.listener.onButtonsToggleSelected(item.filterId, index)
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.ButtonsToggleGroup
            // All old buttons are dropped. The style attribute is only read when a MaterialButton
            // is constructed, so a button cannot switch between filled and outlined in place.
            binding.root.removeAllViews()
            item.labels
                .forEachIndexed { index, label ->
                    val styleAttr = if (index == item.selectedIndex) {
                        MaterialR.attr.materialButtonStyle
                    } else {
                        MaterialR.attr.materialButtonOutlinedStyle
                    }
                    val button = MaterialButton(binding.root.context, null, styleAttr)
                    // Width 0 with weight 1 splits the row evenly. With 3 labels, each button
                    // takes a third of the width.
                    button.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // Only for SearchType, a selected button at index 0 or 1 is given a fixed
                    // background color. A selected index of 2 or more keeps the filled style's own
                    // color.
                    if (item.filterId == SearchCriterion.SearchType && index == item.selectedIndex) {
                        when (index) {
                            0 -> button.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.search_type_first_selected
                                )
                            )

                            1 -> button.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.search_type_second_selected
                                )
                            )
                        }
                    }
                    // Only outer corners stay rounded. With 3 labels, index 0 keeps its left
                    // corners, index 1 is square on both sides, and index 2 keeps its right
                    // corners. With a single label, both flags are true and all four corners stay
                    // rounded.
                    val shapeAppearanceModelBuilder = button.shapeAppearanceModel.toBuilder()
                    val isFirst = index == 0
                    val isLast = index == item.labels.size - 1
                    if (!isFirst) {
                        shapeAppearanceModelBuilder
                            .setTopLeftCorner(
                                CornerFamily.CUT,
                                0f
                            )
                            .setBottomLeftCorner(
                                CornerFamily.CUT,
                                0f
                            )
                    }
                    if (!isLast) {
                        shapeAppearanceModelBuilder
                            .setTopRightCorner(
                                CornerFamily.CUT,
                                0f
                            )
                            .setBottomRightCorner(
                                CornerFamily.CUT,
                                0f
                            )
                    }
                    button.shapeAppearanceModel = shapeAppearanceModelBuilder.build()
                    // Every button shares the holder's one click listener, which finds the index
                    // from the view's position in root.
                    button.setOnClickListener(this.listener)
                    button.isAllCaps = false
                    button.text = label
                    binding.root.addView(button)
                }
        }
    }

    /**
     * A single button whose text is the string resource of item.button. A click passes the whole
     * item, read at click time.
     */
    inner class ButtonHolder(private val binding: SingleButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.Button
                    ?: return@setOnClickListener
                listener.onButtonClicked(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.Button
            binding.root.setText(item.button.resId)
        }
    }

    /**
     * A header row that only shows text. Any expanding or collapsing follows from what the
     * listener does with the item it receives.
     */
    inner class CollapsibleHeaderHolder(val binding: TextViewBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.CollapsibleHeader
                    ?: return@setOnClickListener
                listener.onCollapsibleHeaderClicked(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.CollapsibleHeader
            binding.root.setText(item.labelResId)
        }
    }

    inner class CheckboxHolder(val binding: CheckBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The new checked value is ignored. The item passed is the one last submitted, so its
         * checked field still holds the state from before the tap.
         */
        private val checkedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, _ ->
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.Checkbox
                    ?: return@OnCheckedChangeListener
                listener.onCheckboxChanged(item)
            }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.Checkbox
            binding.checkBox.text = item.label
            // The listener is removed before setting isChecked so the bind's own change is not
            // reported as a user tap. It is added back afterwards so real taps are reported.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = item.checked
            binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    /**
     * A title plus one selection field. Tapping the field passes the item to the listener, which
     * handles the choice.
     */
    inner class SingleChoiceHolder(val binding: FilterRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.filterSelection.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.SingleChoice
                    ?: return@setOnClickListener
                listener.onSingleChoiceClicked(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.SingleChoice
            binding.titleView.text = item.label
            // The first label acts as the "nothing chosen" value. It is shown as a hint, and the
            // text is left empty when the selection equals it. Example: with labels ["Any", "1+",
            // "2+"], selectedIndex 0 shows the hint "Any" and selectedIndex 2 shows "2+".
            binding.filterSelection.hint = item.labels.firstOrNull()
            // selectedIndex must be a valid index into labels, or this lookup throws. An empty
            // labels list throws for any index.
            val text = item.labels[item.selectedIndex]
            binding.filterSelection.text = if (text != binding.filterSelection.hint) {
                text
            } else {
                null
            }
        }
    }

    /**
     * Two side-by-side selection fields sharing one item. The listener's boolean is true for the
     * first field and false for the second.
     */
    inner class SingleRangeChoiceHolder(val binding: FilterSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.firstSelection.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.SingleRangeChoice
                    ?: return@setOnClickListener
                listener.onSingleRangeChoiceClicked(item, true)
            }
            binding.secondSelection.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.SingleRangeChoice
                    ?: return@setOnClickListener
                listener.onSingleRangeChoiceClicked(item, false)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.SingleRangeChoice
            binding.titleText.text = item.label
            // Each side applies the SingleChoiceHolder rule on its own list. Example: with labels1
            // ["No min", "100k"], selectedIndex1 0 leaves the first field empty under the hint "No
            // min".
            binding.firstSelection.hint = item.labels1.firstOrNull()
            // selectedIndex1 and selectedIndex2 must each be in range of their own label list, or
            // the lookup throws.
            val title1 = item.labels1[item.selectedIndex1]
            if (title1 == binding.firstSelection.hint) {
                binding.firstSelection.text = null
            } else {
                binding.firstSelection.text = title1
            }
            binding.secondSelection.hint = item.labels2.firstOrNull()
            val title2 = item.labels2[item.selectedIndex2]
            if (title2 == binding.secondSelection.hint) {
                binding.secondSelection.text = null
            } else {
                binding.secondSelection.text = title2
            }
        }
    }

    /**
     * A title plus one field that summarizes several chosen labels. Tapping the field passes the
     * item to the listener.
     */
    inner class MultiChoiceHolder(val binding: FilterSelectionBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.filterSelectionView.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.MultiChoice
                    ?: return@setOnClickListener
                listener.onMultiChoiceClicked(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.MultiChoice
            binding.titleView.text = item.label

            binding.filterSelectionView.hint = item.labels.firstOrNull()
            // Walks the labels and keeps those whose index is in selectedIndexes, in label order.
            // Selected indexes outside the label range are ignored.
            val selectedLabels = item.labels.mapIndexedNotNull { index, label ->
                label.takeIf { index in item.selectedIndexes }
            }
            // The labels are joined with ", ". Example: labels ["Any", "A", "B"] with indexes {2,
            // 1} gives "A, B". Indexes {0} give "Any", which equals the hint, so the text is
            // cleared. An empty set gives "", which leaves the hint visible.
            val text = selectedLabels.joinToString()
            binding.filterSelectionView.text = if (text != binding.filterSelectionView.hint) {
                text
            } else {
                null
            }
        }
    }

    /**
     * Two numeric input fields, a "from" and a "to", under one label. Each field switches between
     * a filled and an empty look depending on whether it has text.
     */
    inner class RangeNumberHolder(val binding: EditTextPairBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The backgrounds and colors are resolved from the theme once per holder and reused on
         * every bind.
         */
        private val filledBackground: MaterialShapeDrawable
        private val filledTextColor: Int
        private val filledLabelColor: Int

        private val emptyBackground: MaterialShapeDrawable
        private val emptyTextColor: Int
        private val emptyLabelColor: Int

        private val watcher1: TextWatcher
        private val watcher2: TextWatcher

        init {
            val context = binding.root.context

            filledBackground = MaterialShapeDrawable(
                ShapeAppearanceModel
                    .Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
                    .build()
            ).apply {
                setTint(ViewUtils.getColorFromAttr(context, MaterialR.attr.colorPrimaryVariant))
            }
            filledTextColor = ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnPrimary)
            // The label and hint color is colorOnPrimary at alpha 192 out of 255, about 75%
            // opacity.
            filledLabelColor = ColorUtils.setAlphaComponent(
                ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnPrimary),
                192
            )

            emptyBackground = MaterialShapeDrawable(
                ShapeAppearanceModel
                    .Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
                    .build()
            ).apply {
                // 255 * 0.1 is 25.5, which toInt truncates to 25, so the empty background is about
                // 10% opaque.
                alpha = (255 * 0.1f).toInt()
                setTint(ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnSurface))
            }
            emptyTextColor = ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnSurface)
            emptyLabelColor = ColorUtils.setAlphaComponent(
                ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnSurface),
                192
            )

            // After every edit, the whole text of et1 is reported with fromValue true. toIntOrNull
            // gives null for empty text, non-digits or values beyond Int range. For example, ""
            // and "12a" give null, and "0450" gives 450.
            watcher1 = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val item = ViewUtils.adapterPositionOrNull(this@RangeNumberHolder)
                        ?.let { getItem(it) } as? FiltersAdapterItem.RangeNumber
                    if (item != null) {
                        listener.onRangeNumberChanged(item.filterId, true, binding.et1.text.toString().toIntOrNull())
                    }
                }
            }
            // The watchers are attached once here. bindValue detaches and reattaches them around
            // its own setText calls.
            binding.et1.addTextChangedListener(watcher1)

            watcher2 = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val item = ViewUtils.adapterPositionOrNull(this@RangeNumberHolder)
                        ?.let { getItem(it) } as? FiltersAdapterItem.RangeNumber
                    if (item != null) {
                        listener.onRangeNumberChanged(item.filterId, false, binding.et2.text.toString().toIntOrNull())
                    }
                }
            }
            binding.et2.addTextChangedListener(watcher2)
        }

        /**
         * The watcher is removed first so the bind's setText is not reported back as a user edit.
         * setText is skipped when the text already matches, which keeps the cursor in place if a
         * rebind arrives while the user is typing. Example: text "0450" and value 450 give "450"
         * != "0450", so the text is replaced with "450".
         */
        private fun bindValue(editText: EditText, textWatcher: TextWatcher, value: Int?) {
            editText.removeTextChangedListener(textWatcher)
            if (editText.text.toString() != value?.toString()) {
                editText.setText(value?.toString())
            }
            editText.addTextChangedListener(textWatcher)
            // The look follows the field's resulting text, not the value. Blank text gets the
            // empty style and anything else gets the filled style.
            if (!editText.text.isNullOrBlank()) {
                editText.background = filledBackground
                editText.setTextColor(filledTextColor)
                editText.setHintTextColor(filledLabelColor)
                TextViewCompat.setCompoundDrawableTintList(editText, ColorStateList.valueOf(filledLabelColor))

            } else {
                editText.background = emptyBackground
                editText.setTextColor(emptyTextColor)
                editText.setHintTextColor(emptyLabelColor)
                TextViewCompat.setCompoundDrawableTintList(editText, ColorStateList.valueOf(emptyLabelColor))
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.RangeNumber
            binding.label.text = item.label
            bindValue(binding.et1, watcher1, item.selectedNumber1)
            bindValue(binding.et2, watcher2, item.selectedNumber2)
        }
    }

    /**
     * Shows a label and one view per listing status that is visible only when that status is
     * selected. The whole overlay opens the status picker.
     */
    inner class ListingStatusHolder(val binding: PhotoGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        private val layeredBackground: LayerDrawable
        private val themeDrawable: Drawable

        init {
            val tv = TypedValue()
            // The getDrawable result is asserted non-null, so the theme must resolve
            // clickableBackground to a loadable drawable resource, or holder creation throws.
            context.theme.resolveAttribute(ThemeR.attr.clickableBackground, tv, true)
            themeDrawable = ContextCompat.getDrawable(context, tv.resourceId)!!
            val emptyBackground = MaterialShapeDrawable(
                ShapeAppearanceModel
                    .Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
                    .build()
            ).apply {
                alpha = (255 * 0.1f).toInt()
                setTint(ViewUtils.getColorFromAttr(context, MaterialR.attr.colorOnSurface))
            }
            // The first layer is drawn underneath, so the faint rounded tint sits below the
            // theme's clickable drawable.
            layeredBackground = LayerDrawable(arrayOf(emptyBackground, themeDrawable))

            binding.overlayOne.background = layeredBackground
            binding.overlayOne.setOnClickListener {
                listener.onListingStatusClicked()
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.ListingStatus
            binding.photoCount.text = item.label
            val listingStatusFilters = item.selectedItems
            // The seven checks are independent. Any combination of statuses can be visible, and a
            // ListingStatusFilter value not listed here has no view.
            ViewUtils.setVisible(binding.photoOne, ListingStatusFilter.Active in listingStatusFilters)
            ViewUtils.setVisible(binding.photoTwo, ListingStatusFilter.ComingSoon in listingStatusFilters)
            ViewUtils.setVisible(binding.photoThree, ListingStatusFilter.Pending in listingStatusFilters)
            ViewUtils.setVisible(binding.photoFour, ListingStatusFilter.Sold in listingStatusFilters)
            ViewUtils.setVisible(binding.photoFive, ListingStatusFilter.Expired in listingStatusFilters)
            ViewUtils.setVisible(binding.photoSix, ListingStatusFilter.Terminated in listingStatusFilters)
            ViewUtils.setVisible(binding.photoSeven, ListingStatusFilter.Withdrawn in listingStatusFilters)
        }
    }

    /**
     * Hosts a nested three-column grid of image options. It is open so PropertyTypeHolder and
     * AmenitiesHolder can reuse it unchanged.
     */
    open inner class PhotoOptionsHolder(private val binding: RecyclerScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val recyclerView = binding.recyclerView
        private val adapter: PhotoOptionAdapter

        init {
            // Nested scrolling is turned off so the outer filter list handles scrolling.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            // The cast requires the layout to give the recyclerView a GridLayoutManager, or holder
            // creation throws ClassCastException.
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.initialPrefetchItemCount = 3
            layoutManager.spanCount = 3
            // The tapped option is mapped back to an index by its label. indexOf returns the first
            // equal label, or -1 when the label is not found.
            adapter = PhotoOptionAdapter { option ->
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.PhotoOptions
                    ?: return@PhotoOptionAdapter
                val selectedIndex = item.labels.indexOf(option.label)
                listener.onPhotoOptionSelected(item.filterId, selectedIndex)
            }
            recyclerView.adapter = adapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.PhotoOptions
            binding.label.text = item.label
            // The label is hidden when it is null or blank, so grids without a title take no space
            // for one.
            ViewUtils.setVisible(binding.label, !item.label.isNullOrBlank())
            // Labels and images are paired by index, so images needs at least as many entries as
            // labels, or images[index] throws.
            val photoOptions = item.labels.mapIndexed { index, label ->
                FiltersPhotoOption(
                    label = label,
                    imageRes = item.images[index],
                    selected = item.selectedIndexes.contains(index)
                )
            }
            adapter.submitList(photoOptions)
        }
    }

    /**
     * Adds no behavior. It reports taps through onPhotoOptionSelected with the item's filterId,
     * exactly like PhotoOptionsHolder.
     */
    inner class PropertyTypeHolder(binding: RecyclerScreenBinding) : PhotoOptionsHolder(binding)

    /**
     * Like PhotoOptionsHolder, but it uses FiltersIconAdapter with RecyclerScreenBinding2 and has
     * no label. Its callback reports only the index, without a filterId.
     */
    open inner class PropertyOptionsHolder(private val binding: RecyclerScreenBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private val recyclerView = binding.recyclerView
        private val adapter: FiltersIconAdapter

        init {
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.initialPrefetchItemCount = 3
            layoutManager.spanCount = 3
            adapter = FiltersIconAdapter { option ->
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) } as? FiltersAdapterItem.PropertyOptions
                    ?: return@FiltersIconAdapter
                // indexOf gives the first label equal to the tapped option's label, or -1 when
                // none matches.
                val selectedIndex = item.labels.indexOf(option.label)
                listener.onPropertyOptionSelected(selectedIndex)
            }
            recyclerView.adapter = adapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as FiltersAdapterItem.PropertyOptions
            // Options are built with the same index pairing as PhotoOptionsHolder, so images must
            // again cover every label index.
            val propertyOptions = item.labels.mapIndexed { index, label ->
                FiltersPhotoOption(
                    label = label,
                    imageRes = item.images[index],
                    selected = item.selectedIndexes.contains(index)
                )
            }
            adapter.submitList(propertyOptions)
        }
    }

    /**
     * Adds no behavior. It gets its own view type and holder class from getItemViewType's
     * Amenities branch.
     */
    inner class AmenitiesHolder(binding: RecyclerScreenBinding) : PhotoOptionsHolder(binding)

    /**
     * Every callback that takes an item receives the item at the holder's position when the event
     * fired, not a copy saved at bind time.
     */
    interface FiltersListener {
        fun onSingleChoiceClicked(item: FiltersAdapterItem.SingleChoice)
        /**
         * fromValue is true for the first field and false for the second. numberValue is null when
         * the text is empty or is not a valid Int.
         */
        fun onRangeNumberChanged(filterId: SearchCriterion, fromValue: Boolean, numberValue: Int?)
        fun onSchoolsClicked()
        fun onSchoolsInfoClicked()
        fun onListingStatusClicked()
        fun onPropertyOptionSelected(selectedIndex: Int)
        /**
         * index is the tapped button's position among the row's children, which equals its label
         * index.
         */
        fun onButtonsToggleSelected(filter: SearchCriterion, index: Int)
        fun onDriveTimeClicked()
        fun onCollapsibleHeaderClicked(item: FiltersAdapterItem.CollapsibleHeader)
        fun onLocationOptionClicked(item: FiltersAdapterItem.LocationOption)
        fun onChipRemoved(filterId: SearchCriterion)
        fun onDriveTimeInfoClicked()
        fun onLocationChipRemoved(item: FiltersAdapterItem.LocationOption, chip: String)
        fun onPhotoOptionSelected(filterId: SearchCriterion, selectedIndex: Int)
        fun onCheckboxChanged(item: FiltersAdapterItem.Checkbox)
        fun onLocationsSectionClicked(filter: SearchCriterion)
        fun onButtonClicked(item: FiltersAdapterItem.Button)
        /**
         * first is true for the first selection field and false for the second.
         */
        fun onSingleRangeChoiceClicked(item: FiltersAdapterItem.SingleRangeChoice, first: Boolean)
        fun onLocationTypeSelected(filter: SearchCriterion)
        fun onMultiChoiceClicked(item: FiltersAdapterItem.MultiChoice)
    }

    /**
     * The values only need to be distinct. They are private and are produced and consumed only by
     * getItemViewType and onCreateViewHolder.
     */
    private companion object {
        private const val TYPE_COLLAPSIBLE_HEADER = 0x01
        private const val TYPE_LOCATIONS_SECTION = 0x02
        private const val TYPE_LOCATION_OPTION = 0x03
        private const val TYPE_LOCATIONS_BUTTONS = 0x04
        private const val TYPE_BUTTONS_TOGGLE_GROUP = 0x05
        private const val TYPE_LISTING_STATUS = 0x06
        private const val TYPE_CHECKBOX = 0x07
        private const val TYPE_SINGLE_CHOICE = 0x08
        private const val TYPE_SINGLE_RANGE_CHOICE = 0x09
        private const val TYPE_MULTI_CHOICE = 0x0A
        private const val TYPE_RANGE_NUMBER = 0x0B
        private const val TYPE_PROPERTY_TYPE = 0x0C
        private const val TYPE_AMENITIES = 0x0D
        private const val TYPE_PHOTO_OPTIONS = 0x0E
        private const val TYPE_PROPERTY_OPTIONS = 0x0F
        private const val TYPE_BUTTON = 0x10

        /**
         * areItemsTheSame matches rows by stableId, and areContentsTheSame uses equals. Example: a
         * Checkbox with the same stableId but a flipped checked value counts as the same row with
         * changed contents, so it is rebound in place instead of being removed and inserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FiltersAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: FiltersAdapterItem,
                newItem: FiltersAdapterItem
            ): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(
                oldItem: FiltersAdapterItem,
                newItem: FiltersAdapterItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
