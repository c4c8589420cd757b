/*
 * Shows the signed-in agent's business card: photo, name, broker, QR code, platinum flag and star
 * rating, drawn over a pager of five background pages. The selected page index goes to the view
 * model on every page change and comes back through restoreCurrentPage. That happens when user
 * data arrives and when the background chooser dialog posts its fragment result. Window insets set
 * the toolbar margin and the button padding, and the pager is then padded by the button's height.
 * State from the view model can show an error dialog that pops this screen when dismissed.
 */
package com.melrerex.ui.dashboard.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.getErrorMessage
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.DashboardFragmentAccountBusinessCardBinding
import com.melrerex.androidapp.R

class BusinessCardFragment : HiltConsumerDashboardFragment(R.layout.dashboardFragmentAccountBusinessCard), ActionModeListener {

    private val binding by viewBinding(DashboardFragmentAccountBusinessCardBinding::bind)
    private val viewModel by viewModels<BusinessCardViewModel>()

    override fun isActionModeDismissible() = false
    /**
     * Set in onViewCreated, because the adapter reads viewLifecycleOwner, which only exists once
     * the view does.
     */
    private lateinit var pagerAdapter: BusinessCardPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it outlives view recreation; the
        // key and bundle are ignored and the stored index is simply reapplied after the chooser
        // finishes.
        childFragmentManager.setFragmentResultListener(BusinessCardBackgroundChooserFragment.REQUEST_KEY, this) { _, _ ->
            restoreCurrentPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // inset handling
        view.setOnApplyWindowInsetsListener { v, insets ->
            val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // apply top inset to toolbar
            binding.toolbar.apply {
                (layoutParams as AppBarLayout.LayoutParams).apply {
                    // Keeps the side and bottom margins and replaces only the top margin with the
                    // system bar inset.
                    setMargins(leftMargin, bars.top, rightMargin, bottomMargin)
                    // Reassigning the params requests a layout so the new margin takes effect.
                    layoutParams = this
                }
            }
            // apply bottom inset to the change background button layout
            binding.changeBgButtonLayout.apply {
                // The bottom padding is replaced, not added to, so repeated inset dispatches do
                // not stack.
                setPadding(paddingLeft, paddingTop, paddingRight, bars.bottom)
            }
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbar.inflateMenu(R.menu.businessCardMenu)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.shareAction -> {
                    val title = getString(R.string.shareTitle)

                    // Null until the view model has a card; the intent then carries a null text
                    // extra.
                    val shareUrl = viewModel.card?.shareUrl?.toString()
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_SUBJECT, title)
                        putExtra(Intent.EXTRA_TEXT, shareUrl)
                        type = "text/plain"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    // Wrapping in a chooser shows the system picker with the share title.
                    startActivity(Intent.createChooser(intent, title))
                }
                else -> return@setOnMenuItemClickListener false
            }

            // Reached only for shareAction; any other item already returned false.
            true
        }

        // viewpager setup
        val viewPager = binding.backgroundViewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Also fires for the programmatic setCurrentItem in restoreCurrentPage, which
                // saves the same index again.
                viewModel.saveCardIndex(position)
            }
        })

        pagerAdapter = BusinessCardPagerAdapter()
        viewPager.adapter = pagerAdapter

        // Cancels any pending Coil request on the QR image when the view is destroyed, so its
        // listener no longer touches the binding.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                CoilUtils.dispose(binding.qrCodeImage)
            }
        })

        // keep the pager's content above the change background button once it is laid out
        val changeBgButtonLayout = binding.changeBgButtonLayout
        // Padding is the button layout's height minus 8dp, e.g. a 72dp layout gives 64dp, so pages
        // end 8dp below the layout's top edge.
        fun setLayout() {
            binding.backgroundViewPager.apply {
                val bottomPadding = binding.changeBgButtonLayout.height - dpToPx(8)
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
        // The height is valid now only if the view has been laid out with no layout pending;
        // otherwise setLayout waits for the next layout pass.
        if (ViewCompat.isLaidOut(changeBgButtonLayout) && !changeBgButtonLayout.isLayoutRequested) {
            setLayout()
        } else {
            changeBgButtonLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself so the padding is set once; later changes to the button's
                    // height do not update it.
                    view.removeOnLayoutChangeListener(this)
                    setLayout()
                }
            })
        }

        // background button
        binding.actionButton.setOnClickListener {
            // Shown on childFragmentManager so its result reaches the listener set in onCreate.
            BusinessCardBackgroundChooserFragment().show(childFragmentManager, null)
        }

        // Each emission rebinds the whole card and then reapplies the stored page.
        viewModel.getUserLiveData().observe(viewLifecycleOwner) { info ->
            binding.agentPhoto.load(info.agentPhoto) {
                // Uses the same placeholder drawable for failure, null data and while loading.
                error(R.drawable.agentPhotoPlaceholder)
                fallback(R.drawable.agentPhotoPlaceholder)
                placeholder(R.drawable.agentPhotoPlaceholder)
            }
            binding.headerText.text = info.agentName
            binding.tabTitle.text = info.brokerName

            binding.qrCodeImage.load(info.qrCodeUrl) {
                // the progress bar is shown only while the QR code is loading
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        binding.qrCodeProgressBar.setVisible(true)
                    }

                    override fun onCancel(request: ImageRequest) {
                        binding.qrCodeProgressBar.setVisible(false)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        binding.qrCodeProgressBar.setVisible(false)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        binding.qrCodeProgressBar.setVisible(false)
                    }
                })
            }

            // setVisible is called with the flag, so the platinum badge follows info.isPlatinum.
            binding.platinumFlag.setVisible(info.isPlatinum)
            // Stars are hidden when the rating is zero or negative.
            binding.starsLayout.setVisible(info.rating > 0F)
            // Each icon receives RatingIconResolver's drawable for its position from 1 to 5 at the
            // given rating.
            binding.iconOne.setImageResource(RatingIconResolver.getStarIcon(info.rating, 1))
            binding.iconTwo.setImageResource(RatingIconResolver.getStarIcon(info.rating, 2))
            binding.iconThree.setImageResource(RatingIconResolver.getStarIcon(info.rating, 3))
            binding.iconFour.setImageResource(RatingIconResolver.getStarIcon(info.rating, 4))
            binding.iconFive.setImageResource(RatingIconResolver.getStarIcon(info.rating, 5))

            // restore the selected background page
            restoreCurrentPage()
        }

        // Finish is ignored; every other state, including FinishForError after its dialog is
        // shown, reaches showLoading.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            if (state == AccountEffect.Finish) {
                return@observe
            }
            if (state is AccountEffect.FinishForError) {
                // The loadErrorMessage string is passed to getErrorMessage as the default text.
                val error = state.error.getErrorMessage(getString(R.string.loadErrorMessage))
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(error)
                    .setPositiveButton(R.string.okButton, null)
                    .apply {
                        // Any dismissal, by the OK button or otherwise, pops this fragment.
                        setOnDismissListener {
                            parentFragmentManager.popBackStack()
                        }
                    }
                    .show()
            }
            viewModel.showLoading()
        }
    }

    private fun restoreCurrentPage() {
        binding.backgroundViewPager.apply {
            // false jumps without a scroll animation; ViewPager2 clamps an index outside 0 to 4 to
            // the nearest page.
            setCurrentItem(viewModel.getStoredCardIndex(), false)
        }
    }

    private inner class BusinessCardPagerAdapter :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Fixed page count, so positions run from 0 to 4.
         */
        override fun getItemCount() = 5

        /**
         * The adapter creates each page on demand and passes its position as selectedPosition.
         */
        override fun createFragment(position: Int): Fragment =
            BusinessCardBackgroundFragment.newInstance(selectedPosition = position)
    }
}
