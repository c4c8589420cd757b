/*
 * Forwards the main screen's add and close actions to its view, doing nothing when the view was
 * already gone at construction.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BasePresenter;

public class FeaturesMainPresenter extends BasePresenter<FeaturesMainView> {
    /**
     * Read once from the base class's reference when the presenter is created.
     */
    private final FeaturesMainView view = super.view.get();


    public FeaturesMainPresenter(FeaturesMainView view) {
        super(view);
    }

    public void onNewFeatureClicked() {
        if (view != null) {
            view.showNewFeature();
        }
    }

    public void onRefreshRequested() {
        if (view != null) {
            view.reloadContent();
        }
    }
}
