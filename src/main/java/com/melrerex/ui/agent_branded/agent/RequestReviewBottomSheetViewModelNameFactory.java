/*
 * Supplies the request review view model's class name as an injectable String from one shared
 * factory. get delegates to provideClassName, which returns the
 * RequestReviewBottomSheetViewModelName constant after a provides-method null check that a string
 * constant always passes.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the class name of the request review view model.
 */
public final class RequestReviewBottomSheetViewModelNameFactory implements Factory<String> {
    public static RequestReviewBottomSheetViewModelNameFactory getInstance() {
        return Holder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(RequestReviewBottomSheetViewModelName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    /**
     * The class loader initializes this holder, and so the single instance, lazily and
     * thread-safely on first use.
     */
    private static final class Holder {
        private static final RequestReviewBottomSheetViewModelNameFactory INSTANCE = new RequestReviewBottomSheetViewModelNameFactory();

        static RequestReviewBottomSheetViewModelNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
