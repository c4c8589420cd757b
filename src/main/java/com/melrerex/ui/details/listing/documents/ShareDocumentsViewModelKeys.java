package com.melrerex.ui.details.listing.documents;

/**
 * Holds the string key that names the ShareDocumentsViewModel class.
 */
public final class ShareDocumentsViewModelKeys {
    private ShareDocumentsViewModelKeys() {
    }

    public static String viewModelKey() {
        return "com.melrerex.ui.details.listing.documents.ShareDocumentsViewModel";
    }
}
