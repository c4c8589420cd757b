/*
 * Provides the broker-details view model name through a factory that is backed by one shared
 * instance.
 */
package com.melrerex.ui.details.broker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrokerDetailsViewModelNameProvider
        implements Factory<String> {
    @Override
    public String get() {
        return provideViewModelName();
    }

    public static BrokerDetailsViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideViewModelName() {
        // Rejects a null result; viewModelName returns a constant that is never null, so this
        // check always passes.
        return Preconditions.checkNotNullFromProvides(BrokerDetailsViewModelName.viewModelName());
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first create call.
         */
        private static final BrokerDetailsViewModelNameProvider INSTANCE = new BrokerDetailsViewModelNameProvider();

        static BrokerDetailsViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
