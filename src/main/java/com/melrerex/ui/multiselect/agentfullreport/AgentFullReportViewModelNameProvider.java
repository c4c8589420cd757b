/*
 * Serves AgentFullReportViewModelNameHolder's name as a Factory<String>; get() and
 * provideViewModelName() both return it after a non-null check.
 */
package com.melrerex.ui.multiselect.agentfullreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentFullReportViewModelNameProvider implements Factory<String> {
    private static final class InstanceHolder {
        /**
         * Built on the first create(), when this holder class initializes; because it is
         * stateless, one instance serves every caller.
         */
        private static final AgentFullReportViewModelNameProvider INSTANCE = new AgentFullReportViewModelNameProvider();

        static AgentFullReportViewModelNameProvider instance() {
            return INSTANCE;
        }
    }

    public static AgentFullReportViewModelNameProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideViewModelName() {
        return Preconditions.checkNotNullFromProvides(AgentFullReportViewModelNameHolder.viewModelClassName());
    }

    @Override
    public String get() {
        return provideViewModelName();
    }
}
