/*
 * Dagger factory that serves the ShareDocumentsViewModel key string from
 * ShareDocumentsViewModelKeys. A single shared instance, created lazily by the holder class, is
 * returned by create.
 */
package com.melrerex.ui.details.listing.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDocumentsViewModelKeyFactory implements Factory<String> {
    @Override
    public String get() {
        // Each get call rereads the key through provideKey.
        return provideKey();
    }

    public static ShareDocumentsViewModelKeyFactory create() {
        return InstanceHolder.instance();
    }

    public static String provideKey() {
        // Throws NullPointerException if viewModelKey returns null.
        return Preconditions.checkNotNullFromProvides(ShareDocumentsViewModelKeys.viewModelKey());
    }

    // Holds the shared instance, created on first use.
    private static final class InstanceHolder {
        private static final ShareDocumentsViewModelKeyFactory INSTANCE = new ShareDocumentsViewModelKeyFactory();

        static ShareDocumentsViewModelKeyFactory instance() {
            return INSTANCE;
        }
    }
}
