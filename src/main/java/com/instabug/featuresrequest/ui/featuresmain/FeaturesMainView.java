/*
 * Callbacks that FeaturesMainPresenter uses to open the new feature form or reload content;
 * FeaturesMainFragment implements them.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BaseContract;

interface FeaturesMainView extends BaseContract.View {
    @Override
    Object getViewContext();

    @Override
    void finishActivity();

    void showNewFeature();

    void reloadContent();
}
