/*
 * Presenter for the all-posts list that adds nothing of its own; it passes false as the base
 * presenter's third argument, where MyFeaturesPresenter passes true.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import com.instabug.featuresrequest.ui.base.FeaturesInteractor;
import com.instabug.featuresrequest.ui.base.featureslist.BaseFeaturesListPresenter;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListView;

public class AllFeaturesPresenter extends BaseFeaturesListPresenter {
    public AllFeaturesPresenter(FeaturesListView view, FeaturesInteractor interactor) {
        super(view, interactor, false);
    }
}
