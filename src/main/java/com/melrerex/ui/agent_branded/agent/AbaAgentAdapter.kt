/*
 * Shows a mixed RecyclerView list of customers, customer activities and requests, and each kind
 * has its own view holder and layout. getItemViewType maps each AgentItem subtype to a view-type
 * constant, and onCreateViewHolder inflates the matching binding for that constant.
 * onBindViewHolder then lets the holder read its own item again through getItem. When a row is
 * tapped, the holder finds its current adapter position, looks up the item and passes the wrapped
 * model to the shared listener. Request rows change their layout, background and clickability
 * according to the item's review status.
 */
package com.melrerex.ui.agent_branded.agent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.Customer
import com.melrerex.API.models.CustomerActivity
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import app.ui.binding.DetailCardBinding
import app.ui.binding.ImageFourTextBinding
import com.melrerex.androidapp.databinding.TwoTextBinding
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import java.util.Locale

class AbaAgentAdapter(
    val listener: AbaAgentAdapterListener,
) : ListAdapter<AgentItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * View-type constants. getItemViewType produces them and onCreateViewHolder must accept each
     * one, so a new AgentItem subtype needs a constant handled in both places.
     */
    companion object {
        private const val TYPE_CUSTOMER = 1
        private const val TYPE_ACTIVITY = 2
        private const val TYPE_REQUEST = 3

        /**
         * Rows are matched by key, so a row that keeps its key but changes its fields is animated
         * as a change, not as a remove plus an insert. Contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AgentItem>() {
            override fun areItemsTheSame(
                oldItem: AgentItem,
                newItem: AgentItem,
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: AgentItem,
                newItem: AgentItem,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        // Stable ids come from the same key that DIFF_CALLBACK uses, so keys must be unique within
        // each submitted list or RecyclerView will mix up rows.
        setHasStableIds(true)
        // Waits to restore the saved scroll position until the list has items, so state restored
        // before the first non-empty list arrives is not applied to an empty list and lost.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long = getItem(position).key

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it must cover every AgentItem subtype, and a new
        // subtype will not compile until it is mapped here.
        return when (val item = getItem(position)) {
            is AgentItem.Customer -> TYPE_CUSTOMER
            is AgentItem.Activity -> TYPE_ACTIVITY
            is AgentItem.Request -> TYPE_REQUEST
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each holder fetches its own item from the position. A holder of any other class is left
        // unbound.
        when (holder) {
            is CustomerViewHolder -> holder.bind(position)
            is ActivityViewHolder -> holder.bind(position)
            is RequestViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only the three constants returned by getItemViewType should reach here. Any other value
        // throws.
        return when (viewType) {
            TYPE_CUSTOMER -> {
                val binding = ImageFourTextBinding.inflate(inflater, parent, false)
                CustomerViewHolder(binding)
            }

            TYPE_ACTIVITY -> {
                val binding = TwoTextBinding.inflate(inflater, parent, false)
                ActivityViewHolder(binding)
            }

            TYPE_REQUEST -> {
                val binding = DetailCardBinding.inflate(inflater, parent, false)
                RequestViewHolder(binding)
            }

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * Binds a Customer item into the image-and-four-text layout and creates its date formatter
     * once per holder for reuse on every bind.
     */
    inner class CustomerViewHolder(
        private val binding: ImageFourTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Two-digit month and day with a four-digit year, using the US locale so the order does
         * not follow the device locale.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

        init {
            // The position is read when the row is clicked, not captured in bind, because the row
            // can move after binding. If there is no position or the item there is not a customer,
            // the click does nothing.
            binding.root.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this@CustomerViewHolder)
                    ?.let { getItem(it.toInt()) } as? AgentItem.Customer
                    ?: return@setOnClickListener

                listener.onCustomerClicked(item.customer)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as AgentItem.Customer
            val customer = item.customer

            val context = binding.root.context
            val res = binding.root.resources

            // A null or blank name falls back to a placeholder string. The email below follows the
            // same rule.
            binding.valueText.text = customer.fullname.orEmpty().takeIf { it.isNotBlank() }
                ?: res.getString(R.string.noName)

            binding.subtitleText.text = customer.email.orEmpty().takeIf { it.isNotBlank() }
                ?: res.getString(R.string.noEmail)

            // Connected customers show the connected status and their connect date in the
            // connected color, and all others show the invited status and invite date in the
            // invited color. A missing date sets the title text to null, which leaves it empty.
            if (customer.isConnected) {
                binding.extraText.setText(R.string.statusConnected)
                binding.extraText.setTextColor(
                    ContextCompat.getColor(context, R.color.connectedColor)
                )

                binding.titleText.text = customer.connectDate?.let { dateFormat.format(it) }
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.connectedColor)
                )
            } else {
                binding.extraText.setText(R.string.statusInvited)
                binding.extraText.setTextColor(
                    ContextCompat.getColor(context, R.color.invitedColor)
                )

                binding.titleText.text = customer.inviteDate?.let { dateFormat.format(it) }
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.invitedColor)
                )
            }
        }
    }

    /**
     * Binds an Activity item into the two-text layout, where the divider's background shows the
     * activity type.
     */
    inner class ActivityViewHolder(
        private val binding: TwoTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Abbreviated month name, unpadded day, four-digit year, then a 12-hour time with an AM/PM
         * marker, all in the US locale.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm a", Locale.US)

        init {
            binding.root.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this@ActivityViewHolder)
                    ?.let { getItem(it.toInt()) } as? AgentItem.Activity
                    ?: return@setOnClickListener

                listener.onActivityClicked(item.activity)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as AgentItem.Activity
            val activity = item.activity

            // An unknown type passes 0, which removes the background, so a recycled row does not
            // keep an icon from an earlier activity.
            binding.dividerView.setBackgroundResource(
                when (activity.type) {
                    "recommend" -> R.drawable.drawableRecommend
                    "bookmark" -> R.drawable.drawableBookmark
                    "accepted" -> R.drawable.drawableAccepted
                    "savedsearch" -> R.drawable.drawableSavedSearch
                    else -> 0
                }
            )
            binding.titleText.text = activity.text
            // A null date clears the subtitle.
            binding.subtitleText.text = activity.date?.format(dateFormat)
        }
    }

    /**
     * Binds a Request item into the detail card, and both its appearance and its clickability
     * depend on the item's review status.
     */
    inner class RequestViewHolder(
        private val binding: DetailCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

        // Only attached to the row while the request is still new
        private val clickListener = View.OnClickListener {
            val item = ViewUtils.adapterPositionOrNull(this@RequestViewHolder)
                ?.let { getItem(it.toInt()) } as? AgentItem.Request
                ?: return@OnClickListener

            // The request is forwarded only if the item at the current position is still a
            // Request.
            listener.onRequestClicked(item.request)
        }

        fun bind(position: Int) {
            val item = getItem(position) as AgentItem.Request
            val request = item.request
            // The review status comes from the AgentItem wrapper, not from the request model.
            val state = item.status

            val context = binding.root.context
            val res = binding.root.resources

            // Name and email fall back to placeholder strings when the customer is null or the
            // value is blank.
            binding.label4.text = request.customer?.fullName.orEmpty().takeIf { it.isNotBlank() }
                ?: res.getString(R.string.noName)

            binding.label3.text = request.customer?.email.orEmpty().takeIf { it.isNotBlank() }
                ?: res.getString(R.string.noEmail)

            // Each handled status sets the click listener, the background and all five visibility
            // flags, because one holder can be reused for requests in different statuses.
            when (state) {
                // Only new requests are clickable and get the selectable background from
                // AppHelpers. label1 shows the invite date.
                ReviewStatus.New -> {
                    binding.root.setOnClickListener(clickListener)
                    AppHelpers.setSelectableBackground(binding.root)

                    binding.label1.text = request.inviteDate?.let { dateFormat.format(it) }

                    ViewUtils.setVisible(binding.label5, true)
                    ViewUtils.setVisible(binding.label1, true)
                    ViewUtils.setVisible(binding.icon, true)
                    ViewUtils.setVisible(binding.title, false)
                    ViewUtils.setVisible(binding.label2, false)
                }

                ReviewStatus.Approved -> {
                    binding.root.setOnClickListener(null)
                    // An alpha of 20 out of 255 tints the row with about 8 percent of the
                    // connected color.
                    binding.root.setBackgroundColor(
                        ColorUtils.setAlphaComponent(ContextCompat.getColor(context,
                            R.color.connectedColor), 20)
                    )

                    ViewUtils.setVisible(binding.label5, false)
                    ViewUtils.setVisible(binding.label1, false)
                    ViewUtils.setVisible(binding.icon, false)
                    ViewUtils.setVisible(binding.title, true)
                    ViewUtils.setVisible(binding.label2, false)
                }

                ReviewStatus.Declined -> {
                    binding.root.setOnClickListener(null)
                    // Clears the background so that neither the approved tint nor the selectable
                    // background from an earlier bind remains.
                    binding.root.background = null

                    ViewUtils.setVisible(binding.label5, false)
                    ViewUtils.setVisible(binding.label1, false)
                    ViewUtils.setVisible(binding.icon, false)
                    ViewUtils.setVisible(binding.title, false)
                    ViewUtils.setVisible(binding.label2, true)
                }

                else -> { /* unsupported */
                }
            }
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the clicks it
     * handles.
     */
    interface AbaAgentAdapterListener {
        fun onCustomerClicked(customer: Customer) {}
        fun onRequestClicked(request: AbaRequest) {}
        fun onActivityClicked(activity: CustomerActivity) {}
    }
}
