/*
 * Shows each floor plan of an apartment listing as a list row with its diagram image, a formatted
 * price and name, and a short summary of beds, baths, area and washer/dryer. Each row is bound by
 * position: the holder reads floorPlans[position] on every bind, reports a tap on a row with a
 * diagram to the listener as that position, and on long press copies a text summary of the
 * apartment and plan to the clipboard, then shows a toast. The same describePlan output feeds both
 * the row text and the copied text.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.FloorPlan
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.ImageTextItemBinding
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FloorPlanAdapter(
    val floorPlans: List<FloorPlan>,
    var apartment: ApartmentListingDetails,
    val listener: OnPlanClickListener,
) : RecyclerView.Adapter<FloorPlanAdapter.ViewHolder>() {

    interface OnPlanClickListener {
        fun onFloorPlanClick(position: Int)
    }

    inner class ViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Only plans with a diagram open the detail screen
            if (floorPlans[position].diagram != null) {
                binding.root.setOnClickListener {
                    listener.onFloorPlanClick(position)
                    return@setOnClickListener
                }
            } else {
                // Holders are recycled, so the listener must be cleared; otherwise a row without a
                // diagram could keep the click from a plan bound earlier.
                binding.root.setOnClickListener(null)
            }
            // Long press is set on every row, whether or not the plan has a diagram.
            binding.root.setOnLongClickListener {
                copyPlanDetails(
                    binding.root.context,
                    apartment,
                    floorPlans[position],
                )
                // Returning true marks the long press as handled, so no click follows it.
                return@setOnLongClickListener true
            }
            // A null diagram shows the fallback drawable; the same drawable is also used while
            // loading and on a failed load.
            binding.photo.load(floorPlans[position].diagram) {
                placeholder(R.drawable.floor_plan_placeholder)
                error(R.drawable.floor_plan_placeholder)
                fallback(R.drawable.floor_plan_placeholder)
            }
            // Locale.US fixes the grouping comma, so a price of 1450 and name A1 give
            // "$1,450(A1)", with no space before the parenthesis.
            binding.text2.text =
                "${
                    String.format(
                        Locale.US,
                        "$%,d",
                        floorPlans[position].price,
                    )
                }(${floorPlans[position].name})"
            binding.text1.text = describePlan(floorPlans[position])
            // Invisible rather than gone, so the row keeps its layout when the icon is hidden.
            binding.icon1.isInvisible = floorPlans[position].diagram == null
        }

        /**
         * Appends only the parts that are present and puts the separator before a part only when
         * text already exists, so the result never starts with a separator; with nothing present
         * it returns an empty string.
         */
        private fun describePlan(plan: FloorPlan) = with(binding.root.resources) {
            val descriptionBuilder = StringBuilder()
            if (plan.bedCount > 0) {
                descriptionBuilder.append(
                    getQuantityString(
                        R.plurals.bedrooms,
                        plan.bedCount,
                        plan.bedCount,
                    ),
                )
            }
            // A plan with only half baths still enters here and gets the bathrooms plural with a
            // quantity of 0.
            if (plan.fullBathCount > 0 || plan.halfBathCount > 0) {
                if (descriptionBuilder.isNotEmpty()) {
                    descriptionBuilder.append(getString(R.string.separator))
                }
                descriptionBuilder.append(
                    getQuantityString(
                        R.plurals.bathrooms,
                        plan.fullBathCount,
                        plan.fullBathCount,
                    ),
                )
                // The half-bath text is appended right after the bathrooms text, with no separator
                // between them.
                if (plan.halfBathCount > 0) {
                    descriptionBuilder.append(
                        getString(
                            R.string.half_bath,
                            plan.halfBathCount,
                        ),
                    )
                }
            }
            if (plan.sqFt > 0) {
                if (descriptionBuilder.isNotEmpty()) {
                    descriptionBuilder.append(getString(R.string.separator))
                }
                descriptionBuilder.append(getString(R.string.sqft, plan.sqFt))
            }
            // False for both null and an empty washerDryer value, so such plans add nothing here.
            if (StringUtils.isNotEmpty(plan.washerDryer)) {
                if (descriptionBuilder.isNotEmpty()) {
                    descriptionBuilder.append(getString(R.string.separator))
                }
                descriptionBuilder.append(getString(R.string.washer_dryer, plan.washerDryer))
            }
            return@with descriptionBuilder.toString()
        }

        /**
         * Builds four lines: apartment name, full address, the price in the same format as the
         * row, then the plan name joined to describePlan's text by the separator.
         */
        private fun copyPlanDetails(
            context: Context,
            details: ApartmentListingDetails,
            plan: FloorPlan,
        ) {
            AppHelpers.copyToClipboardLabeled(
                context.getString(R.string.copied_label),
                StringBuilder().apply {
                    append(details.name)
                    append("\n")
                    append(details.fullAddress)
                    append("\n")
                    append(
                        String.format(
                            Locale.US,
                            "$%,d",
                            plan.price,
                        ),
                    )
                    append("\n")
                    append(plan.name)
                    append(context.getString(R.string.separator))
                    append(describePlan(plan))
                }.toString(),
            )
            Toast.makeText(
                context,
                R.string.copied_toast,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = floorPlans.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }
}
