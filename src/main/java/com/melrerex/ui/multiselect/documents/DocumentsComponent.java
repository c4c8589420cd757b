/*
 * Declares the one injection method that DocumentsBaseFragment.inject() calls with the fragment.
 */
package com.melrerex.ui.multiselect.documents;

public interface DocumentsComponent {
    void inject(MultiSelectDocumentsFragment fragment);
}
