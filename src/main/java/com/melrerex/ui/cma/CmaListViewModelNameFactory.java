/*
 * Dagger factory that supplies the list view-model class name from CmaListViewModelNames, through
 * one lazily created shared instance.
 */
package com.melrerex.ui.cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmaListViewModelNameFactory implements Factory<String> {

    /**
     * INSTANCE is created when this holder class first loads, which happens on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        private static final CmaListViewModelNameFactory INSTANCE = new CmaListViewModelNameFactory();

        private InstanceHolder() {
        }

        static CmaListViewModelNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CmaListViewModelNameFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // Throws if the supplied name is null, so get never hands out null.
        return Preconditions.checkNotNullFromProvides(CmaListViewModelNames.getClassName());
    }

    @Override 
    public String get() {
        return provideName();
    }
}
