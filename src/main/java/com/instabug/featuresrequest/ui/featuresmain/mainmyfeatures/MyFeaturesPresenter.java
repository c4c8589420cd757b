/*
 * Presenter for the my-posts list that only passes true as the base presenter's third argument,
 * where AllFeaturesPresenter passes false.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import com.instabug.featuresrequest.ui.base.FeaturesInteractor;
import com.instabug.featuresrequest.ui.base.featureslist.BaseFeaturesListPresenter;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListView;

public class MyFeaturesPresenter extends BaseFeaturesListPresenter {
    public MyFeaturesPresenter(FeaturesListView view, FeaturesInteractor interactor) {
        super(view, interactor, true);
    }
}
