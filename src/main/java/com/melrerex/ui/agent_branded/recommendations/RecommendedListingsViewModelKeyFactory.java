/*
 * Supplies the RecommendedListingsViewModel class-name string as a Dagger Factory and shares one
 * stateless instance.
 */
package com.melrerex.ui.agent_branded.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendedListingsViewModelKeyFactory implements Factory<String> {
    public static RecommendedListingsViewModelKeyFactory create() {
        return RecommendedListingsViewModelKeyFactory.InstanceHolder.getInstance();
    }

    public static String provideKey() {
        // checkNotNullFromProvides fails if the key method ever yields null, so consumers never
        // receive a null key.
        return Preconditions.checkNotNullFromProvides(RecommendedListingsViewModelKey.getClassName());
    }

    @Override
    public String get() {
        return provideKey();
    }

    /**
     * Lazy holder: INSTANCE is built when getInstance first loads this class, with no explicit
     * locking.
     */
    private static final class InstanceHolder {
        private static final RecommendedListingsViewModelKeyFactory INSTANCE = new RecommendedListingsViewModelKeyFactory();

        static RecommendedListingsViewModelKeyFactory getInstance() {
            return RecommendedListingsViewModelKeyFactory.InstanceHolder.INSTANCE;
        }
    }
}
