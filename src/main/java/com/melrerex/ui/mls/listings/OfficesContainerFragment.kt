/*
 * Hosts a stack of child fragments for the offices screen. On resume it puts an
 * OfficesListFragment into the empty container, and addFragmentToStack5 layers more fragments on
 * top. Action mode callbacks go to whichever child is in the container at that moment, if it
 * implements ActionModeListener. The back-press callback is enabled only while the child back
 * stack has entries, so at the root the press passes to other handlers.
 */
package com.melrerex.ui.mls.listings

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsFragmentListingsOfficesContainerBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import timber.log.Timber

class OfficesContainerFragment :
    BaseFragment2(R.layout.mls_fragment_listings_offices_container),
    ActionModeListener {

    private val binding by fragmentViewBinding(MlsFragmentListingsOfficesContainerBinding::bind)

    /**
     * This is looked up again on each access, so callbacks reach the child that is current at call
     * time. It is null when the container is empty or the child is not a listener.
     */
    private val dashboardChild: ActionModeListener?
        get() = contentFragment as? ActionModeListener

    private val contentFragment
        get() = childFragmentManager.findFragmentById(R.id.childFragmentContainer)

    override fun onActionModeStarted(mode: ActionMode) {
        dashboardChild?.onActionModeStarted(mode)
    }

    /**
     * Reports whether the shown child allows dismissal, or not dismissible when no child is shown.
     */
    override fun isActionModeDismissible() = dashboardChild?.isActionModeDismissible() ?: false

    override fun onActionModeFinished(mode: ActionMode) {
        dashboardChild?.onActionModeFinished(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses pop the child back stack while it has entries.
        val onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // A FragmentManager rejects back stack operations once its state is saved, so the
                // press is logged and dropped instead.
                if (childFragmentManager.isStateSaved) {
                    Timber.i("Ignoring handleOnBackPressed() call: FragmentManager has already saved its state")
                } else {
                    childFragmentManager.popBackStack()
                }
            }
        }

        // Passing this fragment as the lifecycle owner ties the callback to its lifecycle. The
        // callback is active only while the fragment is started and is removed when it is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Setting the initial value matters after recreation, when the restored child stack may
        // already hold entries before the listener below is attached.
        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0

        childFragmentManager.addOnBackStackChangedListener {
            onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
    }

    override fun onResume() {
        super.onResume()

        // Checking for an existing child stops repeated resumes or restored state from adding a
        // second list. The list gets no back stack entry, so it stays as the root that back
        // presses never pop.
        if (contentFragment == null) {
            childFragmentManager.commit {
                add(R.id.childFragmentContainer, OfficesListFragment())
            }
        }
    }

    fun addFragmentToStack5(
        fragment: Fragment,
        animate: Boolean = true,
        addToBackStack: Boolean = true,
    ) {
        // The method returns without a signal, so the caller cannot tell that nothing was added.
        if (childFragmentManager.isStateSaved) {
            Timber.i("Ignoring addFragmentToStack() call: FragmentManager has already saved its state")
            return
        }

        childFragmentManager.commit {
            if (animate) {
                setCustomAnimations(
                    R.anim.fragment_enter,
                    R.anim.fragment_exit,
                    R.anim.fragment_pop_enter,
                    R.anim.fragment_pop_exit,
                )
            }

            // add keeps the fragments below attached underneath, and popping the entry removes
            // only this one. With addToBackStack false, a back press cannot remove it.
            add(R.id.childFragmentContainer, fragment)

            if (addToBackStack) {
                addToBackStack(null)
            }
        }
    }
}
