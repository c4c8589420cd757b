/*
 * Exposes the key from InviteBottomSheetViewModelName as a Dagger Factory of String, backed by one
 * instance built on the first call to create.
 */
package com.melrerex.ui.agent_branded.customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteBottomSheetViewModelKeyFactory implements Factory<String> {

    /**
     * The nested holder class is initialized only on first access, which delays building INSTANCE
     * until then.
     */
    private static final class SingletonHolder {
        private static final InviteBottomSheetViewModelKeyFactory INSTANCE = new InviteBottomSheetViewModelKeyFactory();

        private SingletonHolder() {
        }
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    public static InviteBottomSheetViewModelKeyFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(InviteBottomSheetViewModelName.getClassName());
    }
}
