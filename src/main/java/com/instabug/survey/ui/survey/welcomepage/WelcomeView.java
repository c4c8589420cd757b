/*
 * The interface the welcome fragment implements so the presenter can ask it to apply its footer
 * colors.
 */
package com.instabug.survey.ui.survey.welcomepage;

import com.instabug.library.core.ui.BaseView;

public interface WelcomeView extends BaseView {
    @Override
    Object getViewContext();

    @Override
    void finishView();

    void applyFooterColors();
}
