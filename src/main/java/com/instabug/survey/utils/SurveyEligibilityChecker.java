/*
 * Decides whether a survey should be shown, based on its display rules' frequency type, its
 * answered or dismissed states, its show-again flag and how many days have passed since it was
 * last shown.
 */
package com.instabug.survey.utils;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.common.models.SurveyDisplayRules;
import com.instabug.survey.models.Survey;

import java.util.concurrent.TimeUnit;

public class SurveyEligibilityChecker {
    /**
     * The result is truncated whole days, so 36 hours gives 1. It is negative when secondTime is
     * earlier.
     */
    int daysBetween(long firstTime, long secondTime) {
        return (int) TimeUnit.DAYS.convert(secondTime - firstTime, TimeUnit.MILLISECONDS);
    }

    boolean shouldShow(Survey survey) {
        SurveyDisplayRules displayRules = survey.getTarget().getDisplayRules();
        boolean isEligible = false;
        // Under frequency type 1, the survey is shown unless it was already answered, cancelled,
        // dismissed or submitted without the show-again flag.
        if (displayRules.getFrequencyType() == 1) {
            if ((survey.isAnswered() || survey.isCancelled() || survey.isDismissed() || survey.isSubmitted()) && !survey.shouldShowAgain()){
                return false;
            }
            return true;
        }
        int resetDays = displayRules.getResetDays();
        // lastShownAt is stored in seconds, so it is multiplied by 1000L as a long. For example,
        // 10 days since last shown with resetDays 7 makes a type 0 survey eligible.
        int daysSinceLastSeen = this.daysBetween(survey.getLastShownAt() * 1000L, TimeUtils.currentTimeMillis());
        boolean exponentialDecrement = displayRules.getFrequencyType() == 0;
        if (survey.shouldShowAgain() || (exponentialDecrement && daysSinceLastSeen >= resetDays)){
            isEligible = true;
        }
        return isEligible;
    }

    boolean isEligible(Survey survey) {
        return shouldShow(survey);
    }

    SurveyEligibilityChecker() {}

}
