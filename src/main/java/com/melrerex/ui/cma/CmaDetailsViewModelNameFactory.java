/*
 * Dagger factory that supplies the details view-model class name from CmaDetailsViewModelNames,
 * through one lazily created shared instance.
 */
package com.melrerex.ui.cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmaDetailsViewModelNameFactory implements Factory<String> {

    /**
     * Holder idiom: INSTANCE is built when this class first loads, on the first getInstance call,
     * with no explicit locking.
     */
    private static final class InstanceHolder {
        private static final CmaDetailsViewModelNameFactory INSTANCE = new CmaDetailsViewModelNameFactory();

        private InstanceHolder() {
        }

        static CmaDetailsViewModelNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CmaDetailsViewModelNameFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // checkNotNullFromProvides throws if the name is null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(CmaDetailsViewModelNames.getClassName());
    }

    @Override 
    public String get() {
        return provideName();
    }
}
