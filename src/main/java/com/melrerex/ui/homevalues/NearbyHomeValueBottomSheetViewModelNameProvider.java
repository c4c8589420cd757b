/*
 * A Dagger factory yielding the NearbyHomeValueBottomSheetViewModel class name; get and the static
 * provideName return the same value.
 */
package com.melrerex.ui.homevalues;

/**
 * Provides the string key of the ViewModel.
 */
public final class NearbyHomeValueBottomSheetViewModelNameProvider implements dagger.internal.Factory<String> {
    /**
     * The holder class is initialized only when create first touches it, so the JVM builds the
     * single instance once, on first use.
     */
    private static final class Holder {
        private static final NearbyHomeValueBottomSheetViewModelNameProvider INSTANCE = new NearbyHomeValueBottomSheetViewModelNameProvider();
    }
    @Override
    public String get() {
        return provideName();
    }
    public static NearbyHomeValueBottomSheetViewModelNameProvider create() {
        return Holder.INSTANCE;
    }
    public static String provideName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NearbyHomeValueBottomSheetViewModelName.getViewModelClassName());
    }
}
