/*
 * Declares the Hilt service component; its builder takes the Service instance before build()
 * returns the component.
 */
package com.melrerex;

import android.app.Service;

abstract public class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

    interface ServiceBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
        @Override
        dagger.hilt.android.components.ServiceComponent build();
    }
}
