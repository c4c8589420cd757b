package com.melrerex;

/**
 * Component that outlives activity recreation. Its builder is handed a retained-component manager.
 */
abstract public class ActivityRetainedComponentBase
        implements p8.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.h_2,
        u8.a_2 {
    interface ActivityRetainedBuilder extends s8.b_2 {
        @Override
        s8.b_2 a(dagger.hilt.android.internal.managers.i_2 activityRetainedComponentManager);

        @Override
        p8.b_2 build();
    }

    @Override
    abstract public s8.a_2 b();

    @Override
    abstract public o8.a_2 a();
}
