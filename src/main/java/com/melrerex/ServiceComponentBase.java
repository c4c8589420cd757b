package com.melrerex;

import android.app.Service;

/**
 * Service-level component. Its builder receives the Service instance.
 */
abstract public class ServiceComponentBase implements p8.d_2,
        u8.a_2 {

    interface ServiceBuilder extends s8.d_2 {
        @Override
        s8.d_2 a(Service service);
        @Override
        p8.d_2 build();
    }
}
