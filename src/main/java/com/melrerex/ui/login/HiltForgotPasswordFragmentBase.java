/*
 * Hooks a BaseFragment2 subclass into Hilt injection. On attach it builds a ContextWrapper around
 * the host context and then injects members once through the generated component.
 * componentManager() creates that component lazily under double-checked locking. getContext(), the
 * layout inflater and the default ViewModel factory are all routed through Hilt, so views and
 * ViewModels created by subclasses see the component. The injected flag keeps the two onAttach
 * overloads from injecting twice.
 */
package com.melrerex.ui.login;

public abstract class HiltForgotPasswordFragmentBase extends com.melrerex.ui.base.BaseFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
    /**
     * Volatile so the unsynchronized first read in componentManager() sees a fully constructed
     * manager that another thread published.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Wrapper around the attach-time context; it is assigned at most once, the first time
     * initializeComponentContext runs, and is never replaced.
     */
    private android.content.ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; getContext uses it to decide
     * whether to return null once the host context is gone.
     */
    private boolean isHiltContext;
    /**
     * Ensures members are injected at most once per fragment instance.
     */
    private boolean injected = false;
    
    HiltForgotPasswordFragmentBase()
    {
        super();
    }
    
    HiltForgotPasswordFragmentBase(int layoutId)
    {
        super(layoutId);
    }
    
    private void initializeComponentContext()
    {
        if (componentContext == null)
        {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    protected void injectIfNeeded()
    {
        // The flag is set before the inject call, so a later onAttach on the same instance skips
        // injection; the component is reached by casting it to ForgotPasswordFragmentInjector.
        if (!injected)
        {
            injected = true;
            ((com.melrerex.ui.login.ForgotPasswordFragmentInjector) generatedComponent()).injectForgotPasswordFragment((com.melrerex.ui.login.ForgotPasswordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public final java.lang.Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }
    
    @Override
    public android.content.Context getContext()
    {
        // With no host context and the flag false, this returns null instead of building or
        // handing out a wrapper.
        if (super.getContext() == null && !isHiltContext)
        {
            return null;
        }
        // The first call with a host builds the wrapper; later calls return the cached one.
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's fragment factory is layered over the superclass default factory, which is passed
        // in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public void onAttach(android.app.Activity activity)
    {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the one its cached
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection so that injected code calling getContext receives
        // it.
        initializeComponentContext();
        injectIfNeeded();
    }
    
    @Override
    public void onAttach(android.content.Context context)
    {
        // This Context overload does no re-attach check, unlike the Activity overload above.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
    
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState)
    {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper so views inflated for this fragment get a
        // context bound to its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager()
    {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from both creating one.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    /**
     * Overridable creation hook; componentManager() calls it at most once per instance, while
     * holding componentLock.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager()
    {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
}
