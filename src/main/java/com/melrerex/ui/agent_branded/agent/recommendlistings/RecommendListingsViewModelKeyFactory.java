/*
 * Dagger Factory for the recommend-listings view-model key: get delegates to the static
 * provideViewModelKey, which reads RecommendListingsViewModelName, and create always returns the
 * single cached instance.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendListingsViewModelKeyFactory implements Factory<String> {

    private static final class SingletonHolder {
        private static final RecommendListingsViewModelKeyFactory INSTANCE = new RecommendListingsViewModelKeyFactory();

        private SingletonHolder() {
        }
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    public static RecommendListingsViewModelKeyFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        // checkNotNullFromProvides throws on null; the name is a fixed string literal, so the
        // check passes.
        return Preconditions.checkNotNullFromProvides(RecommendListingsViewModelName.getClassName());
    }
}
