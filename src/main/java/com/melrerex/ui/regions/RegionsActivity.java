/*
 * Hosts the regions screens. It attaches a Conductor router to the frame layout, sets
 * RegionsListController as root on first creation, and lets the router take back presses before
 * the activity does. The toolbar's navigation button uses the same back path.
 */
package com.melrerex.ui.regions;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;
import com.bluelinelabs.conductor.Conductor;

public class RegionsActivity extends BaseActivity2 {

    /**
     * Set in onCreate, so the back handling relies on onCreate having run.
     */
    private Router router;

    @BindView(R.id.frame_layout) ChangeHandlerFrameLayout frameLayout;

    /**
     * Sends the toolbar's up arrow through onBackPressed, so it pops a pushed details screen
     * before it finishes the activity.
     */
    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back reaches the activity only when router.handleBack() returns false.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regions_activity);

        ButterKnife.bind(this);

        toolbar.setTitle("Texas Real Estate Markets");
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // With a saved state, attachRouter restores the earlier controller stack. That is why the
        // root is set only when none exists.
        router = Conductor.attachRouter(this, frameLayout, savedInstanceState);

        // The list controller is pushed only when router.hasRootController() returns false.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(new RegionsListController()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs on every resume, not only on first creation.
        AnalyticsHelper.logScreenView(this, "real-estate-market-list");
    }
}
