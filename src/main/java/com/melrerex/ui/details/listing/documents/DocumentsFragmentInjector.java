/*
 * Injection entry point for ShareDocumentsFragment2, reached by casting HiltDocumentsFragment's
 * component.
 */
package com.melrerex.ui.details.listing.documents;

public interface DocumentsFragmentInjector {

    void injectShareDocuments(ShareDocumentsFragment2 fragment);
}
