/*
 * Provides the agent-details view model name through a factory that is backed by one shared
 * instance.
 */
package com.melrerex.ui.details.agent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentDetailsViewModelNameProvider
        implements Factory<String> {
    @Override
    public String get() {
        return provideViewModelName();
    }

    public static AgentDetailsViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideViewModelName() {
        // Rejects a null result; viewModelName returns a constant that is never null, so this
        // check always passes.
        return Preconditions.checkNotNullFromProvides(AgentDetailsViewModelName.viewModelName());
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first create call.
         */
        private static final AgentDetailsViewModelNameProvider INSTANCE = new AgentDetailsViewModelNameProvider();

        static AgentDetailsViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
