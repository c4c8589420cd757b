/*
 * Shows the associations a realtor can log in through and opens the login form for the one picked.
 * initView attaches an AssociationAdapter, then either fetches the list from DataRepository or
 * reuses the list already stored in the associations field, so a view recreated on the same
 * instance skips the request. The fetch is bound to the fragment's lifecycle, and its result or
 * error comes back through companion functions that take the fragment explicitly. The progress bar
 * stays up until a list is submitted, and a failed load leaves it showing beside a toast.
 */
package com.melrerex.ui.login.realtor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.login.LoginActivity
import com.melrerex.ViewUtils
import com.melrerex.Utils.RxSchedulers

class AssociationsFragment :
    BaseFragment(),
    AssociationAdapter.AssociationClickListener {

    private var adapter: AssociationAdapter? = null
    /**
     * Holds the result of the first successful load; null means none has finished yet, which makes
     * initView start a request.
     */
    private var associations: List<Association>? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.login_fragment_associations, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only the spinner shows until a list is submitted.
        updateVisibility(progressBar)
        adapter = AssociationAdapter(requireContext(), this).also {
            recyclerView?.adapter = it
        }
        associations.let {
            if (it == null) {
                DataRepository.getInstance()
                    .getAssociations()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindToLifecycle())
                    .subscribe({ list -> onAssociationsLoaded(this, list) }, { e -> onLoadError(this, e) })
            } else {
                updateVisibility(recyclerView)
                adapter?.submitList(it)
            }
        }
    }

    // Shows only the given view, hiding the other one
    private fun updateVisibility(view: View?) {
        progressBar?.let { ViewUtils.setVisible(it, view == it) }
        recyclerView?.let { ViewUtils.setVisible(it, view == it) }
    }

    /**
     * Replaces the current screen with the login form for the tapped association; the cast
     * requires the host to be a LoginActivity.
     */
    override fun onAssociationSelected(association: Association) {
        (lifecycleActivity as LoginActivity).setMainFragment(RealtorFragment.newInstance(association))
    }

    companion object {
        private fun onAssociationsLoaded(fragment: AssociationsFragment, result: List<Association>) {
            fragment.apply {
                // Stored before submitting so a later initView on this instance reuses it instead
                // of fetching again.
                associations = result
                updateVisibility(recyclerView)
                adapter?.submitList(associations)
            }
        }

        private fun onLoadError(fragment: AssociationsFragment, t: Throwable) {
            // login_associations_failed is passed to AppUtils as the default text for the error.
            Toast.makeText(
                fragment.requireContext(),
                AppUtils.getErrorMessage(t, fragment.getString(R.string.login_associations_failed)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
