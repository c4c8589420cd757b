/*
 * Connects Hilt to an AppCompatActivity. The constructors register a context-available listener
 * that injects fields into this instance as a BaseActivity. onCreate then fetches the saved-state
 * holder from the lazily built ActivityComponentManager, and onDestroy clears it.
 */
package com.melrerex.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    BaseHiltActivity() {
        // Registering in the constructor means injection runs as soon as the activity reports that
        // its context is available, without subclasses calling anything.
        this.registerContextListener();
    }

    BaseHiltActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener((context) -> this.inject());
    }

    private void initializeComponent() {
        // The holder is fetched only when the application is itself a component manager; otherwise
        // the field stays null and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field builds the manager at most once per activity,
        // even from several threads; createComponentManager can be overridden to supply another
        // manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    protected void inject() {
        // The flag is set before injecting, so repeat calls do nothing.
        if (!this.injected) {
            this.injected = true;
            ((BaseActivityInjector)this.generatedComponent()).inject((BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initializeComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
