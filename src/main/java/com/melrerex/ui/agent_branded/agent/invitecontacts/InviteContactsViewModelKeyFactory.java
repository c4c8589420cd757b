/*
 * Supplies the view-model key string from InviteContactsViewModelName as a Dagger Factory; create
 * hands back one shared instance, and get and provideViewModelKey return the same string.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteContactsViewModelKeyFactory implements Factory<String> {

    /**
     * Holder class, so INSTANCE is built only when create first touches it.
     */
    private static final class SingletonHolder {
        private static final InviteContactsViewModelKeyFactory INSTANCE = new InviteContactsViewModelKeyFactory();

        private SingletonHolder() {
        }
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    public static InviteContactsViewModelKeyFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(InviteContactsViewModelName.getClassName());
    }
}
