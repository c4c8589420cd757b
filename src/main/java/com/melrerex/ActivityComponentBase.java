/*
 * Declares the Hilt activity-scoped component as a set of abstract members. These cover field
 * injection for the base, location-settings, car-mode and intro activities, plus the entry points
 * used to reach view-model factories and to build fragment and view components. ActivityBuilder
 * receives the Activity through activity(...), and then build() returns the component, so the
 * Activity must be supplied first.
 */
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

import java.util.Map;

abstract public class ActivityComponentBase
        implements BaseActivityInjector,
        LocationSettingsInjector,
        CarModeActivityInjector,
        IntroInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    interface ActivityBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
        @Override
        dagger.hilt.android.components.ActivityComponent build();
    }

    /**
     * Each inject overload fills the injectable fields of the activity passed in; Java picks the
     * overload from the argument's static type.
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
    abstract public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    abstract public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * The view and fragment builders returned here create components nested under this activity's
     * component.
     */
    @Override
    abstract public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    @Override
    abstract public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    abstract public Map<Class<?>, Boolean> getViewModelKeys();
}
