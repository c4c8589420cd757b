/*
 * The presenter holds the view through a reference. refreshView asks the view to apply footer
 * colors and does nothing when the reference or its view is null.
 */
package com.instabug.survey.ui.survey.welcomepage;

import com.instabug.library.core.ui.BasePresenter;

import java.lang.ref.Reference;

class WelcomePresenter extends BasePresenter<WelcomeView> {
    public WelcomePresenter(WelcomeView view) {
        super(view);
    }

    public void refreshView() {
        Reference viewReference = view;
        if (viewReference != null) {
            WelcomeView view = (WelcomeView) viewReference.get();
            if (view != null) {
                view.applyFooterColors();
            }
        }
    }
}
