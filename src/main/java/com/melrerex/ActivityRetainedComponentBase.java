/*
 * Declares the Hilt component that sits above activity components. Its builder takes a
 * SavedStateHandleHolder before build(), and the component hands out the builder for activity
 * components and its ActivityRetainedLifecycle.
 */
package com.melrerex;

abstract public class ActivityRetainedComponentBase
        implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    interface ActivityRetainedBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManager);

        @Override
        dagger.hilt.android.components.ActivityRetainedComponent build();
    }

    /**
     * Activity components are made from this builder, which is how they reach the bindings of this
     * retained component.
     */
    @Override
    abstract public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    @Override
    abstract public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
