/*
 * Builds a Filter that copies into a new list only the survey items whose value passes
 * SurveyItemValidator, keeping their order and leaving the input list unchanged.
 */
package com.instabug.survey.utils;

import com.instabug.library.util.filters.Filter;
import com.instabug.survey.common.models.SurveyItem;

import java.util.ArrayList;

public abstract class SurveyFilters {
    public static Filter createSurveyFilter() {
        return new Filter() {
            private boolean isValid(SurveyItem surveyItem) {
                return SurveyItemValidator.isValid(surveyItem.getValue());
            }

            public ArrayList filter(ArrayList surveyItems) {
                ArrayList<SurveyItem> filteredList = new ArrayList<>();
                // The elements are cast without a check, so a non-SurveyItem element fails here.
                for (SurveyItem surveyItem : (ArrayList<SurveyItem>) surveyItems) {
                    if (isValid(surveyItem)) {
                        filteredList.add(surveyItem);
                    }
                }
                return filteredList;
            }

            @Override
            public Object apply(Object input) {
                // The input must be an ArrayList, or the cast throws.
                return filter((ArrayList) input);
            }
        };
    }
}
