package com.melrerex;

import android.app.Activity;

import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.base.BaseActivityInjector;
import com.melrerex.ui.base.LocationSettingsInjector;
import com.melrerex.ui.base.LocationSettingsRequestActivity;
import com.melrerex.ui.car_mode.CarModeActivity;
import com.melrerex.ui.car_mode.CarModeActivityInjector;
import com.melrerex.ui.car_mode.IntroActivity;
import com.melrerex.ui.car_mode.IntroInjector;

import java.util.Set;

/**
 * Activity-level component with inject methods for base, location-settings, car-mode and intro
 * activities.
 */
abstract public class ActivityComponentBase
        implements BaseActivityInjector,
        LocationSettingsInjector,
        CarModeActivityInjector,
        IntroInjector,
        p8.a_2,
        dagger.hilt.android.internal.lifecycle.a_2.a_3,
        dagger.hilt.android.internal.lifecycle.e_2,
        dagger.hilt.android.internal.managers.f_2.a_2,
        dagger.hilt.android.internal.managers.k_2.b_2,
        u8.a_2 {

    /**
     * The builder receives the Activity instance before build().
     */
    interface ActivityBuilder extends s8.a_2 {
        @Override
        s8.a_2 a(Activity activity);
        @Override
        p8.a_2 build();
    }

    /**
     * Java picks overloads by the static type. An activity referenced as BaseActivity gets this
     * overload even when a more specific one exists.
     */
    @Override
    abstract public void inject(BaseActivity baseActivity);

    @Override
    abstract public void inject(LocationSettingsRequestActivity baseActivity);

    @Override
    abstract public void inject(CarModeActivity baseActivity);

    @Override
    abstract public void inject(IntroActivity introActivity);

    @Override
    abstract public dagger.hilt.android.internal.lifecycle.a_2.c_2 a();

    @Override
    abstract public s8.f_2 c();

    @Override
    abstract public s8.e_2 d();

    @Override
    abstract public s8.c_2 h();

    @Override
    abstract public Set b();
}
