package com.melrerex.ui.about;

/**
 * Component needed for injection.
 */
public interface AboutFragmentInjector  {
    /**
     * HiltAboutFragment casts its component to this type and calls this once per instance.
     */
    void inject(AboutFragment aboutFragment);
}
