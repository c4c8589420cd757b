package com.melrerex;

import androidx.lifecycle.t0_2;

import java.util.Map;

/**
 * View-model level component. Its builder takes a handle and a lifecycle argument, and both maps
 * come from a concrete subclass.
 */
public abstract class ViewModelComponentBase implements p8.f_2,
        dagger.hilt.android.internal.lifecycle.c_2.d_2,
        u8.a_2 {

    interface ViewModelBuilder extends s8.f_2 {
        @Override
        s8.f_2 a(t0_2 handle);

        @Override
        s8.f_2 b(o8.c_2 lifecycle);

        @Override
        p8.f_2 build();
    }

    @Override
    abstract public Map a();

    @Override
    abstract public Map b();
}
