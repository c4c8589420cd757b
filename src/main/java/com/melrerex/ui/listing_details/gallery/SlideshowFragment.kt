/*
 * Shows the gallery as a swipeable pager and keeps the host toolbar title in step with the current
 * page. The activity-scoped view model fh0 supplies the list g() to the m72 adapter and the start
 * index h(). Each page change is written back through l() before the title is rebuilt.
 */
package com.melrerex.ui.listing_details.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.view.HackyViewPager
import com.instabug.apm.fh0
import com.instabug.apm.m72
import java.util.Locale

class SlideshowFragment : BaseFragment() {

    @BindView(R.id.view_pager)
    lateinit var viewPager: HackyViewPager

    /**
     * Scoped to the activity, so this fragment shares the same instance with the activity and with
     * its other fragments.
     */
    private val viewModel by activityViewModels<fh0>()

    /**
     * The title is h() plus one over the size of g(), so index 2 of five items shows "3 of 5". Any
     * host that is not a GalleryActivity makes the cast throw.
     */
    private fun updateTitle() {
        (lifecycleActivity as GalleryActivity).setToolbarTitle(
            String.format(
                Locale.US,
                "%d of %d",
                viewModel.h()
                    .inc(),
                viewModel.g()
                    .size
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateTitle()

        viewPager.adapter = m72(childFragmentManager, viewModel.g())
        // The listener is attached after currentItem is set, so this initial jump does not call
        // l().
        viewPager.currentItem = viewModel.h()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position is stored first, because updateTitle reads it back through h().
                viewModel.l(position)
                updateTitle()
            }
        })
    }

    protected override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.gallery_fragment_slideshow, container, false
        )
    }
}
