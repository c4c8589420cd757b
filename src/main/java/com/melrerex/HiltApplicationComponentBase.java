package com.melrerex;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Application-level injection entry point; a concrete subclass supplies every abstract member
 * below.
 */
@Singleton
public abstract class HiltApplicationComponentBase implements ApplicationInjector,
        q8.a_2.a_3,
        dagger.hilt.android.internal.managers.g_2,
        dagger.hilt.android.internal.managers.j,
        u8.a_2 {

    @Override
    abstract public s8.b_2 a();

    @Override
    abstract public s8.d_2 b();

    @Override
    abstract public Set c();

    /**
     * Called once per application instance from BaseApplication.injectIfNeeded.
     */
    @Override
    public abstract void injectApplication(HARApplication application);
}
