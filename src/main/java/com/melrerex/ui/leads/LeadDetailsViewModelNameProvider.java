/*
 * A Dagger factory returning the LeadDetailsViewModel class name string through get or the static
 * provideName.
 */
package com.melrerex.ui.leads;

/**
 * Provides the string key of the ViewModel.
 */
public final class LeadDetailsViewModelNameProvider implements dagger.internal.Factory<String> {
    /**
     * The holder class defers creating the single instance until create is first called; the JVM
     * runs that initialization once.
     */
    private static final class Holder {
        private static final LeadDetailsViewModelNameProvider INSTANCE = new LeadDetailsViewModelNameProvider();
    }
    @Override
    public String get() {
        return provideName();
    }
    public static LeadDetailsViewModelNameProvider create() {
        return Holder.INSTANCE;
    }
    public static String provideName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LeadDetailsViewModelName.getViewModelClassName());
    }
}
