/*
 * Contract the thanks page presenter uses to close the page and read string resources.
 */
package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.core.ui.BaseView;

public interface ThanksPageView extends BaseView {
    @Override
    Object getViewContext();

    @Override
    void finishView();

    void close();

    String getStringById(int id);
}
