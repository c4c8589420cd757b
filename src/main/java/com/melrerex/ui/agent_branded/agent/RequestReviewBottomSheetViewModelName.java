package com.melrerex.ui.agent_branded.agent;

/**
 * Holds the fully qualified class name of the request review view model.
 */
public final class RequestReviewBottomSheetViewModelName {
    private RequestReviewBottomSheetViewModelName() {
    }

    public static String getClassName() {
        // Must equal the view model's qualified name; renaming that class requires updating this.
        return "com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheetViewModel";
    }
}
