/*
 * Runs an MLS listing edit flow inside a child FragmentManager: the EditableField argument picks
 * the first child screen, and children can push further screens through replaceChildFragment.
 * Arguments are read into lateinit fields in onCreate, so onCreate must run before onViewCreated,
 * onResume or updateToolbar use them. Back is split between two handlers: a dispatcher callback
 * pops the child back stack while it has entries, and otherwise Back goes to the host. The toolbar
 * title and icon are refreshed each time a direct child resumes and again in onResume.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentBinding
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import timber.log.Timber

class MlsEditFragment : BaseFragment(R.layout.mls_edit_fragment), ActionModeListener {

    companion object Factory {
        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"

        const val MLS_EDIT_REQUEST_KEY = "MLS_EDIT_REQUEST_KEY"
        const val MLS_EDIT_PARAM_IS_SOLD = "MLS_EDIT_PARAM_IS_SOLD"

        /**
         * Arguments are read back in onCreate with getParcelable and getSerializable, so
         * listingMlsData has to be stored as a Parcelable and attribute as a Serializable.
         */
        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField,
        ) =
            MlsEditFragment().apply {
                arguments = bundleOf(
                    ARG_MLS_NUM to mlsNumber,
                    ARG_LISTING_MLS_DATA to listingMlsData,
                    ARG_LISTING_ATTRIBUTE to attribute
                )
            }
    }

    private val binding: MlsEditFragmentBinding by fragmentViewBinding(MlsEditFragmentBinding::bind)

    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` and the cast throw if an argument is missing, so instances must come from
        // newInstance.
        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        listingMlsData = requireArguments().getParcelable(ARG_LISTING_MLS_DATA)!!
        attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField

        // The callback starts disabled, so Back reaches the activity until a child screen has been
        // pushed.
        val onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Handle Back key-press in the parent fragment: pop the top fragment from the
                // child FragmentManager
                if (childFragmentManager.isStateSaved()) {
                    // Popping after the state has been saved would throw IllegalStateException, so
                    // the key-press is dropped instead.
                    Timber.i("Ignoring handleOnBackPressed() call: FragmentManager has already saved its state")
                } else {
                    childFragmentManager.popBackStack()
                }
            }
        }
        // Passing this as the lifecycle owner ties the callback to this fragment, so it is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The listener below only fires on changes, so the initial state is set here to cover a
        // child back stack restored with entries already on it.
        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        // Back is only handled here while the child back stack is not empty
        childFragmentManager.addOnBackStackChangedListener {
            onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Create a new LayoutInflater configured with a ContextThemeWrapper carrying newTheme
        val newTheme = R.style.MlsEditTheme
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater resolve theme attributes against MlsEditTheme
        // instead of the activity theme.
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), newTheme))
    }

    override fun onResume() {
        super.onResume()

        val fragments = childFragmentManager.fragments
        // Restore title and navigation icon for the top child fragment
        val currentFragment = fragments.last()
        updateToolbar(currentFragment)
        if (!UserSession.hasAcl(UserAcl.QuickEdit)) {
            // The simulated Back leaves the flow only when the child back stack is empty;
            // otherwise it pops one child.
            UserSession.showAclDialogThen(requireContext(), UserAcl.QuickEdit) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system bars' top inset becomes the app bar's top padding. The insets are returned
        // unconsumed so other views still receive them.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.updatePadding(
                top = systemBars.top
            )
            insets
        }

        // Toolbar navigation acts as a Back key-press
        binding.toolbar.setNavigationOnClickListener {
            // With child entries on the back stack this pops one child; otherwise the host's Back
            // handling runs.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Keep the toolbar title and navigation icon in sync with the child fragments
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered as non-recursive, so only direct children of this fragment update the
                // toolbar.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    updateToolbar(f)
                }
            },
            false
        )

        // On recreation the child FragmentManager restores its own children, and a new replace
        // here would discard that restored screen.
        if (savedInstanceState == null) {
            // This when has no else branch, so every new EditableField value needs its own
            // branch here.
            val replacingFragment = when(attribute) {
                EditableField.Price -> MlsEditTextFragment.newInstance(mlsNumber, listingMlsData, attribute)
                EditableField.Status -> ListingStatusFragment.newInstance(mlsNumber, listingMlsData, attribute)
                EditableField.PublicRemarks -> MlsEditTextFragment.newInstance(mlsNumber, listingMlsData, attribute)
                EditableField.PrivateRemarks -> MlsEditTextFragment.newInstance(mlsNumber, listingMlsData, attribute)
                EditableField.AppointmentNumber -> MlsEditTextFragment.newInstance(mlsNumber, listingMlsData, attribute)
                EditableField.ExpirationDate -> MlsEditDateFragment.newInstance(mlsNumber, listingMlsData, attribute)
            }
            val transaction = childFragmentManager.beginTransaction()
            // The first screen is not added to the back stack, so it is the base: the back stack
            // count stays 0 and the toolbar shows the close icon.
            transaction.replace(R.id.fragmentContainer, replacingFragment)
            transaction.commit()
        }
    }

    override fun isActionModeDismissible() = false

    /**
     * Every pushed screen goes onto the back stack, which enables the Back callback. The
     * animations are given in enter, exit, pop-enter, pop-exit order.
     */
    fun replaceChildFragment(fragment: Fragment, animate: Boolean = true) {
        val transaction = childFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Returns null until a transaction placing a fragment in the container has executed.
     */
    private fun currentChildFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    private fun currentChildListener(): ActionModeListener? {
        // Returns null when the top child does not implement ActionModeListener.
        return currentChildFragment() as? ActionModeListener
    }

    /**
     * Example: on the base screen the count is 0, so the close icon shows; after one
     * replaceChildFragment the count is 1, so the back arrow shows. A TitledItem child with a
     * title greater than 0 supplies the title; otherwise the attribute's title is used, and 0
     * counts as no title.
     */
    private fun updateToolbar(fragment: Fragment) {
        val noFragmentsInBackstack = childFragmentManager.backStackEntryCount == 0
        val navigationIcon =
            if (noFragmentsInBackstack) R.drawable.ic_close
            else R.drawable.ic_arrow_back
        val titleResId =
            if (fragment is TitledItem && fragment.title > 0) fragment.title else attribute.title

        binding.toolbar.setNavigationIcon(navigationIcon)
        binding.toolbar.setTitle(titleResId)
    }
}
