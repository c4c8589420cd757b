/*
 * Provides the neighborhoods view model name through a factory that is backed by one shared
 * instance.
 */
package com.melrerex.ui.details.broker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrokerNeighborhoodsViewModelNameProvider
        implements Factory<String> {
    @Override
    public String get() {
        return provideViewModelName();
    }

    public static BrokerNeighborhoodsViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideViewModelName() {
        // Rejects a null result; viewModelName returns a constant that is never null, so this
        // check always passes.
        return Preconditions.checkNotNullFromProvides(BrokerNeighborhoodsViewModelName.viewModelName());
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first create call,
         * then reused.
         */
        private static final BrokerNeighborhoodsViewModelNameProvider INSTANCE = new BrokerNeighborhoodsViewModelNameProvider();

        static BrokerNeighborhoodsViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
