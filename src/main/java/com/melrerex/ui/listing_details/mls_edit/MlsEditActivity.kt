/*
 * Hosts a screen for editing one field of an MLS listing: it reads the MLS number, the listing
 * data and the field from the launching intent, then picks a matching root editor controller.
 * Editors run in a Conductor router inside the frame layout. A router change listener and onResume
 * keep the toolbar icon and title in step with the top controller. Back presses go to the router
 * first. onResume also checks QuickEdit access and shows a premium dialog whose callback finishes
 * the activity.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AclUtils
import com.melrerex.androidapp.R
import com.melrerex.helpers.Analytics
import com.melrerex.ui.base.BaseActivity
import com.melrerex.androidapp.databinding.ActivityMlsEditBinding

class MlsEditActivity : BaseActivity() {

    companion object {

        private const val MLS_NUM_EXTRA = "MLS_NUM"
        private const val LISTING_MLS_DATA_EXTRA = "LISTING_MLS_DATA"
        private const val LISTING_ATTRIBUTE_EXTRA = "LISTING_ATTRIBUTE"

        const val IS_SOLD_EXTRA = "IS_SOLD"

        /**
         * Builds the only intent onCreate can read. The listing data is read back as a Parcelable
         * and the field as a Serializable.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField
        ) = Intent(context, MlsEditActivity::class.java)
            .putExtra(MLS_NUM_EXTRA, mlsNumber)
            .putExtra(LISTING_MLS_DATA_EXTRA, listingMlsData)
            .putExtra(LISTING_ATTRIBUTE_EXTRA, attribute)
    }

    private lateinit var binding: ActivityMlsEditBinding
    private lateinit var router: Router

    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMlsEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! and the cast throw if an extra is missing, so this activity must be started with
        // newIntent.
        mlsNumber = intent.getStringExtra(MLS_NUM_EXTRA)!!
        listingMlsData = intent.getParcelableExtra(LISTING_MLS_DATA_EXTRA)!!
        attribute = intent.getSerializableExtra(LISTING_ATTRIBUTE_EXTRA) as EditableField

        window.statusBarColor = ContextCompat.getColor(this, R.color.black_26percent)

        binding.toolbar.setTitle(attribute.title)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // attachRouter restores any saved backstack from savedInstanceState, which is why the root
        // is set only when the router has none.
        router = Conductor.attachRouter(this, binding.frameLayout, savedInstanceState)
        router.addChangeListener(object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(
                to: Controller?,
                from: Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) {
                // Updating in onChangeStarted switches the toolbar as a transition begins, for
                // both pushes and pops.
                updateToolbar(to)
            }

            override fun onChangeCompleted(
                to: Controller?,
                from: Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) {
            }
        })

        if (!router.hasRootController()) {
            // This when has no else branch, so it must cover every EditableField value to compile.
            // Four text-like fields share TextEditController.
            val rootController = when (attribute) {
                EditableField.Status -> StatusEditController(mlsNumber, listingMlsData, attribute)
                EditableField.Price -> TextEditController(mlsNumber, listingMlsData, attribute)
                EditableField.PublicRemarks -> TextEditController(mlsNumber, listingMlsData, attribute)
                EditableField.PrivateRemarks -> TextEditController(mlsNumber, listingMlsData, attribute)
                EditableField.AppointmentNumber -> TextEditController(mlsNumber, listingMlsData, attribute)
                EditableField.ExpirationDate -> ExpirationDateEditController(mlsNumber, listingMlsData, attribute)
            }
            router.setRoot(RouterTransaction.with(rootController))
        }
    }

    /**
     * handleBack pops a pushed controller when it can. Only when it declines does the activity's
     * normal back handling run.
     */
    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Adds a controller with a horizontal slide for both the push and the later pop.
     */
    fun pushController(controller: Controller) {
        router.pushController(RouterTransaction.with(controller).pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler()))
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, "listing-details-mls-edit")
        // Refreshes the toolbar from the top of the backstack, which also covers a backstack
        // restored from saved state.
        updateToolbar(router.backstack.last().controller)

        if (!AclUtils.accessGranted(UserAcl.QuickEdit)) {
            AclUtils.showGoPremiumDialog(this, UserAcl.QuickEdit)
            {
                finish()
            }
        }
    }

    private fun updateToolbar(controller: Controller?) {
        // With only the root, backstackSize is 1 and a close icon shows. After one push it is 2
        // and a back arrow shows.
        val navIcon = if (router.backstackSize <= 1) R.drawable.ic_close_black else R.drawable.ic_back_black
        // A ControllerWithTitle whose title is 0 or less falls back to the edited field's title.
        val title = if (controller is ControllerWithTitle && controller.title > 0)
            controller.title else attribute.title
        binding.toolbar.setNavigationIcon(navIcon)
        binding.toolbar.setTitle(title)
    }


    /**
     * Routes the toolbar icon through onBackPressed, so close and back act exactly like the system
     * back button.
     */
    private fun onNavigationClick(view: View) {
        onBackPressed()
    }
}
