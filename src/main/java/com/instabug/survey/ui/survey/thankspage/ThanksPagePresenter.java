/*
 * Supplies the title and subtitle text for a survey's thank-you page and closes the page. It reads
 * the view through a reference whose get() can return null. Both text methods return an empty
 * string when the view is gone or the survey is null, and they choose the text by survey type.
 */
package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

class ThanksPagePresenter extends BasePresenter<ThanksPageView> {

    public ThanksPagePresenter(ThanksPageView view) {
        super(view);
    }

    public String getSubtitle(Survey survey) {
        ThanksPageView view = this.view.get();
        if (view == null || survey == null) {
            return "";
        }

        // Type 1 returns the stored message even if it is null, and type 0 turns null into an
        // empty string. Type 2 passes a string resource to PlaceHolderUtils with a custom text
        // key, and any other type gives an empty string.
        switch (survey.getType()) {
            case 1:
                return survey.getThankYouMessage();
            case 0:
                String thanksSubtitle = survey.getThankYouMessage();
                return thanksSubtitle != null ? thanksSubtitle : "";
            case 2:
                String defaultThanksSubtitle = view.getStringById(R.string.instabug_store_rating_survey_thanks_subtitle);
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE, defaultThanksSubtitle);

            default:
                return "";
        }
    }

    public String getTitle(Survey survey) {
        ThanksPageView view = this.view.get();
        if (view == null || survey == null) {
            return "";
        }

        switch (survey.getType()) {
            case 0:
                String thanksTitle = survey.getThankYouTitle();
                return thanksTitle != null ? thanksTitle : "";
            case 2:
                String defaultThanksTitle = view.getStringById(R.string.instabug_store_rating_survey_thanks_title);
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE, defaultThanksTitle);
            case 1:
                return survey.getThankYouTitle();
            default:
                return "";
        }
    }

    public void closeView() {
        // Checks both the reference holder and what it holds, so closing after the view is gone
        // does nothing.
        if (this.view != null) {
            ThanksPageView view = this.view.get();
            if (view != null) {
                view.close();
            }
        }
    }
}
