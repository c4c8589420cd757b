package com.melrerex;

import android.view.View;

/**
 * Component for views inside fragments. Its builder receives the View.
 */
public abstract class ViewWithFragmentComponentBase implements p8.g_2,
        u8.a_2 {

    interface ViewWithFragmentBuilder extends s8.g_2 {
        @Override
        p8.g_2 build();

        @Override
        s8.g_2 view(View view);
    }
}
