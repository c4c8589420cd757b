/*
 * Supplies the agent requests view model's class name as an injectable String through one shared
 * factory instance. Both get and provideClassName return the AbaAgentRequestsViewModelName
 * constant after passing it through a provides-method null check.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the class name of the agent requests view model.
 */
public final class AbaAgentRequestsViewModelNameFactory implements Factory<String> {
    public static AbaAgentRequestsViewModelNameFactory getInstance() {
        return Holder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(AbaAgentRequestsViewModelName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    /**
     * The holder class puts off creating the single instance until getInstance is first called.
     */
    private static final class Holder {
        private static final AbaAgentRequestsViewModelNameFactory INSTANCE = new AbaAgentRequestsViewModelNameFactory();

        static AbaAgentRequestsViewModelNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
