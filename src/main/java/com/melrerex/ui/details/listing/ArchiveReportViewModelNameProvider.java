/*
 * Supplies ArchiveReportViewModelName.getName() through Dagger's Factory interface. get simply
 * delegates to the static provideName, so both give the same string.
 */
package com.melrerex.ui.details.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the class name of ArchiveReportViewModel.
 */
public final class ArchiveReportViewModelNameProvider implements Factory<String> {
    public static ArchiveReportViewModelNameProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideName() {
        // checkNotNullFromProvides throws if the value is null; getName returns a literal, so the
        // name always passes through unchanged.
        return Preconditions.checkNotNullFromProvides(ArchiveReportViewModelName.getName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * The holder defers building the single shared instance until create first reads INSTANCE, and
     * JVM class initialization makes that one-time construction thread-safe.
     */
    private static final class InstanceHolder {
        private static final ArchiveReportViewModelNameProvider INSTANCE = new ArchiveReportViewModelNameProvider();
    }
}
