/*
 * Declares the Hilt view-model component. Its builder takes a SavedStateHandle and a
 * ViewModelLifecycle before build(), and the component exposes one map of view-model providers and
 * a second map for assisted view models.
 */
package com.melrerex;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    interface ViewModelBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle);

        @Override
        dagger.hilt.android.components.ViewModelComponent build();
    }

    /**
     * Keyed by ViewModel class; calling get() on the matching provider yields the instance for
     * that class.
     */
    @Override
    abstract public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap();

    @Override
    abstract public Map<Class<?>, Object> getHiltViewModelAssistedMap();
}
