/*
 * Declares the singleton-scoped application component. It injects HARApplication through
 * ApplicationInjector and exposes builders for activity-retained and service components, the
 * fragment get-context flag set, and the DataRepository share-service entry point. BaseApplication
 * casts the generated component to ApplicationInjector, so this type must keep implementing it.
 */
package com.melrerex;

import java.util.Set;

import javax.inject.Singleton;

@Singleton
public abstract class HiltApplicationComponentBase implements ApplicationInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        com.melrerex.data.DataRepository.ShareServiceEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    @Override
    abstract public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    abstract public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();

    @Override
    abstract public Set<Boolean> getDisableFragmentGetContextFix();

    @Override
    public abstract void injectApplication(HARApplication application);
}
