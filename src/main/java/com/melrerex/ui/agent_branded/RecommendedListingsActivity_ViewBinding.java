/*
 * Binds the view fields of RecommendedListingsActivity to views looked up by id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root and hands off to the two-argument constructor, which does the lookups.
 * Each lookup throws if its view is missing or has the wrong type. unbind may run only once,
 * because it nulls target and rejects a second call.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class RecommendedListingsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so unbind can clear its fields; it is null after unbind, which is
     * how a repeated call is detected.
     */
    private RecommendedListingsActivity target;

    public RecommendedListingsActivity_ViewBinding(RecommendedListingsActivity recommendedListingsActivity) {
        this(recommendedListingsActivity, recommendedListingsActivity.getWindow().getDecorView());
    }

    public RecommendedListingsActivity_ViewBinding(RecommendedListingsActivity recommendedListingsActivity, View view) {
        this.target = recommendedListingsActivity;
        // findRequiredViewAsType throws when the id is absent under the root or the view is not of
        // the given class, and the quoted field name is used in that error's message.
        recommendedListingsActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
        recommendedListingsActivity.tabLayout = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        recommendedListingsActivity.viewPager = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.view_pager, "field 'viewPager'", ViewPager.class);
        recommendedListingsActivity.emptyLinearLayout = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
        recommendedListingsActivity.emptyDescriptionView = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.emptyDescriptionView, "field 'emptyDescriptionView'", TextView.class);
        recommendedListingsActivity.errorView = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        RecommendedListingsActivity recommendedListingsActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing fields a second
        // time.
        if (recommendedListingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind fails at the check above, and
        // nulling the fields drops the activity's references to its views.
        this.target = null;
        recommendedListingsActivity.progressBar = null;
        recommendedListingsActivity.tabLayout = null;
        recommendedListingsActivity.viewPager = null;
        recommendedListingsActivity.emptyLinearLayout = null;
        recommendedListingsActivity.emptyDescriptionView = null;
        recommendedListingsActivity.errorView = null;
    }
}
