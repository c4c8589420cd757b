/*
 * Provides the agents-roster view model name through a factory that is backed by one shared
 * instance.
 */
package com.melrerex.ui.details.broker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrokerAgentsRosterViewModelNameProvider
        implements Factory<String> {
    @Override
    public String get() {
        return provideViewModelName();
    }

    public static BrokerAgentsRosterViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideViewModelName() {
        // Rejects a null result; viewModelName returns a constant that is never null, so this
        // check always passes.
        return Preconditions.checkNotNullFromProvides(BrokerAgentsRosterViewModelName.viewModelName());
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first create call,
         * then reused.
         */
        private static final BrokerAgentsRosterViewModelNameProvider INSTANCE = new BrokerAgentsRosterViewModelNameProvider();

        static BrokerAgentsRosterViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
