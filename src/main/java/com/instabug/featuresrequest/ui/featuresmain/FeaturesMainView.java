package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BaseView;

/**
 * Contract the main features screen offers its presenter.
 */
interface FeaturesMainView extends BaseView {
    @Override
    Object getViewContext();

    @Override
    void finishActivity();

    void showNewFeature();

    void reloadContent();
}
