/*
 * Hosts a listing's details screen as a stack of child fragments in one container: the sections
 * screen is added first, and addFragmentToStack pushes other screens, such as the gallery or MLS
 * screen, over it. An activity back callback, enabled only while the child back stack has entries,
 * pops those screens before back reaches anything else, and a back-stack listener keeps that flag
 * in step through syncBackCallback. onResume starts view-model tracking, which onPause stops, and
 * may push the gallery or MLS screen when the view model asks for them. Loaded details go to the
 * parent as a fragment result under REQUEST_KEY, and create builds the argument bundle.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.Utils.UserSession
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.details.listing.gallery.ListingGalleryFragment
import timber.log.Timber

class ListingDetailsFragment : ListingDetailsFragmentBase(R.layout.fragment_listing_details), ActionModeListener {

	override fun onActionModeStarted(mode: ActionMode) {
		// Calls the interface's own implementation directly.
		super<ActionModeListener>.onActionModeStarted(mode)
	}

	/**
	 * Returning false reports to the ActionModeListener contract that this screen's action modes
	 * cannot be dismissed.
	 */
	override fun isActionModeDismissible() = false

	private val viewModel by viewModels<ListingDetailsViewModel>()

	override fun onActionModeFinished(mode: ActionMode) {
		super<ActionModeListener>.onActionModeFinished(mode)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val backCallback = BackPressedCallback()

		// The callback is tied to this fragment's lifecycle, so the dispatcher only uses it while
		// the fragment is started and removes it once the fragment is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			backCallback
		)

		// After recreation the child back stack may already hold entries, so the flag is set from
		// the current count rather than left at false.
		backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0

		// Keep the back callback enabled only while the child back stack has entries,
		// so that back pops child fragments first.

		val backStackChangedListener = ListingDetailsBackStackListener(backCallback, this)

		childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
	}

	private fun findContainerFragment(): Fragment? {
		return childFragmentManager.findFragmentById(R.id.listing_details_container)
	}

	override fun onPause() {
		super.onPause()

		// This undoes the startTracking call in onResume.
		viewModel.stopTracking()
	}

	override fun onResume() {
		super.onResume()

		// The view model is asked about the gallery and MLS screen only after tracking starts.
		viewModel.startTracking()

		// Each flag is marked before its push, and when both apply the MLS screen is pushed over
		// the gallery, so the first back press returns to the gallery.
		if (viewModel.shouldOpenGalleryOnLoad()) {
			viewModel.markGalleryOpened()
			addFragmentToStack(ListingGalleryFragment())
		}

		if (viewModel.shouldShowMlsScreen()) {
			viewModel.markMlsScreenOpened()

			val fragment = ListingMlsFragment.newInstance(scrollToEditSectionOnStart = true)
			addFragmentToStack(fragment)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Make sure the view model is initialized.
		viewModel

		// The listing's sections are the container's first screen; the gallery, the MLS screen and
		// the audio tour are pushed over them.
		if (findContainerFragment() == null) {
			childFragmentManager.commit {
				add(R.id.listing_details_container, GeneralFragment())
			}
		}

		/*
		 * Once details are loaded, report the listing
		 * state to the parent via a fragment result.
		 */

		viewModel.detailsLiveData.observe(viewLifecycleOwner) { details ->

			if (details == null) {
				return@observe
			}

			// A result is only sent when the MLS number is present, and every later emission sends
			// the result again.
			val mlsNumber = details.mlsNumber ?: return@observe

			setFragmentResult(
				REQUEST_KEY,
				bundleOf(
					PARAM_MLS_NUMBER to mlsNumber,
					PARAM_NOT_INTERESTED to details.isNotInterested,
					PARAM_FAVORED to details.isFavored,
				)
			)
		}
	}

	fun addFragmentToStack(fragment: Fragment, animate: Boolean = true) {

		// A commit after the state is saved would throw, so the push is logged and dropped instead
		// of being deferred.
		if (childFragmentManager.isStateSaved) {

			Timber.i(
				"Ignoring addFragmentToStack() call: " +
					"FragmentManager has already saved its state"
			)

			return
		}

		childFragmentManager.commit {

			if (animate) {
				// The four animations apply, in order, to entering, exiting, pop-entering and
				// pop-exiting fragments.
				setCustomAnimations(
					R.anim.listing_details_enter,
					R.anim.listing_details_exit,
					R.anim.listing_details_pop_enter,
					R.anim.listing_details_pop_exit,
				)
			}

			replace(R.id.listing_details_container, fragment)
			// A null name lets each pop undo exactly one push, which brings back the screen that
			// was replaced.
			addToBackStack(null)
		}
	}

	inner class BackPressedCallback : OnBackPressedCallback(false) {

		override fun handleOnBackPressed() {

			val listingDetailsFragment = this@ListingDetailsFragment

			// Popping after the state is saved is skipped, in the same way as addFragmentToStack.
			if (listingDetailsFragment.childFragmentManager.isStateSaved) {

				Timber.i(
					"Ignoring handleOnBackPressed() call: " +
						"FragmentManager has already saved its state"
				)

				return
			}

			listingDetailsFragment.childFragmentManager.popBackStack()
		}
	}

	companion object {

		/** What ListingDetailsBackStackListener runs on each change of the child back stack. */
		@JvmStatic
		fun syncBackCallback(owner: BackPressedCallback, fragment: ListingDetailsFragment) {
			// For example, one entry enables the callback, and popping it sets the count to 0,
			// which disables the callback so the next back press goes elsewhere.
			owner.isEnabled = fragment.childFragmentManager.backStackEntryCount > 0
		}

		@Keep
		private class InvalidIntentParams :
			IllegalArgumentException("MLS number, tax id, HAR id and old MLS number are missing.")

		/*
		 * All factory overloads are generated
		 * from this single function.
		 */

		@JvmStatic
		@JvmOverloads
		fun create(
			mlsNumber: String? = null,
			isLikeSold: Boolean? = null,
			taxId: String? = null,
			harId: Int? = null,
			oldMlsNumber: String? = null,
			overrideKey: String? = null,
			overrideValue: String? = null,
			cid: String? = null,
			recommendationId: Int? = null,
			isForFbJustListed: Boolean? = null,
			openGalleryOnLoad: Boolean? = null,
			openMlsScreenOnLoad: Boolean? = null,
		): ListingDetailsFragment {

			/**
			 * The exception is thrown only when mlsNumber, taxId and oldMlsNumber are null and
			 * harId equals 0.
			 */
			val noParamsProvided = mlsNumber == null &&
				taxId == null &&
				harId == 0 &&
				oldMlsNumber == null

			if (noParamsProvided) {
				throw InvalidIntentParams()
			}

			return ListingDetailsFragment().apply {

				arguments = bundleOf(
					"MLS_NUM" to mlsNumber,
					"IS_LIKE_SOLD" to isLikeSold,
					"TAX_ID" to taxId,
					"HAR_ID" to harId,
					"OLD_MLS_NUM" to oldMlsNumber,
					"OVERRIDE_KEY" to overrideKey,
					"OVERRIDE_VALUE" to overrideValue,
					"CID" to cid.takeIf { !UserSession.isUserConnected() },
					"RECOMMENDATION_ID" to recommendationId,
					"IS_FOR_FB_JUST_LISTED" to isForFbJustListed,
					"OPEN_GALLERY_ON_LOAD" to openGalleryOnLoad,
					"OPEN_MLS_SCREEN_ON_LOAD" to openMlsScreenOnLoad,
				)
			}
		}

		/**
		 * The parent listens under this key and reads the three PARAM keys below from the result
		 * bundle.
		 */
		const val REQUEST_KEY = "LISTING_DETAILS_REQUEST_KEY"

		const val PARAM_MLS_NUMBER = "LISTING_DETAILS_PARAM_MLS_NUMBER"
		const val PARAM_NOT_INTERESTED = "LISTING_DETAILS_PARAM_NOT_INTERESTED"
		const val PARAM_FAVORED = "LISTING_DETAILS_PARAM_FAVORED"
	}

	private val listingChild: ActionModeListener?
		get() = findContainerFragment() as? ActionModeListener
}
