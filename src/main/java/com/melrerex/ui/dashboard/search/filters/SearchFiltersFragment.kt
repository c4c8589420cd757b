/*
 * Hosts a child back stack of filter screens. The root FiltersFragment is added once, and
 * addFragmentToStack pushes further screens on top of it. A back-press callback pops the child
 * stack only while it has entries; otherwise back goes to the activity's other handlers. A
 * lifecycle callback, registered in onCreate and removed in onDestroy, connects each
 * FiltersFragment's finishCallback to dismissCallback.
 */
package com.melrerex.ui.dashboard.search.filters

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.R
import timber.log.Timber

class SearchFiltersFragment : ContainerFragmentBase(R.layout.container_fragment), ActionModeListener {

    companion object {
        fun newInstance(currentMapBounds: LatLngBounds? = null): SearchFiltersFragment {
            return SearchFiltersFragment().apply {
                // The map bounds are stored under "CURRENT_MAP_BOUNDS", with null stored when none
                // are given.
                arguments = bundleOf("CURRENT_MAP_BOUNDS" to currentMapBounds)
            }
        }
    }

    private var childFragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Read at call time by the children's finishCallback, so setting it after the children exist
     * still takes effect.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Popping after the state has been saved would throw an IllegalStateException, so
                // the press is logged and dropped.
                if (childFragmentManager.isStateSaved) {
                    Timber.i("Ignoring handleOnBackPressed() call: FragmentManager has already saved its state")
                    return
                }
                childFragmentManager.popBackStack()
            }
        }
        // Registered with this fragment as its lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        // Back presses are only intercepted while the child back stack has entries
        backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0

        childFragmentManager.addOnBackStackChangedListener {
            backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        }

        childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is FiltersFragment) {
                    // The lambda reads dismissCallback when it runs, so the latest value is used
                    // and a null value does nothing.
                    f.finishCallback = { dismissCallback?.invoke() }
                }
            }
        }

        // Passing false limits the callbacks to direct children and leaves nested fragments out.
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks!!, false)
        // Children restored during super.onCreate were created before registration.
        childFragmentManager.fragments.forEach { childFragmentCallbacks!!.onFragmentCreated(childFragmentManager, it, null) }
    }

    override fun onDestroy() {
        childFragmentCallbacks?.also {
            childFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filters list is the first screen. It is not on the child back stack, so back with no
        // other screen open leaves the filters.
        if (savedInstanceState == null) {
            // On recreation the restored child manager already holds the root, and adding it again
            // would stack a duplicate.
            childFragmentManager.commit {
                add(R.id.fragmentContainer, FiltersFragment())
            }
        }
    }

    fun addFragmentToStack(fragment: Fragment, shouldAnimate: Boolean = true) {
        // A commit without state loss throws after the state has been saved, so the call is
        // ignored instead.
        if (childFragmentManager.isStateSaved) {
            Timber.i("Ignoring addFragmentToStack() call: FragmentManager has already saved its state")
            return
        }

        childFragmentManager.commit(allowStateLoss = false) {
            if (shouldAnimate) {
                // The pop animations run when this entry is later popped by back.
                setCustomAnimations(
                    R.anim.horizontalPushIn,
                    R.anim.horizontalPushOut,
                    R.anim.horizontalPushDismissIn,
                    R.anim.horizontalPushDismissOut,
                )
            }
            add(R.id.fragmentContainer, fragment)
            // Each pushed screen becomes a back stack entry, which enables the back callback
            // through the listener in onCreate.
            addToBackStack(null)
        }
    }

    override fun isActionModeDismissible(): Boolean = false
}
