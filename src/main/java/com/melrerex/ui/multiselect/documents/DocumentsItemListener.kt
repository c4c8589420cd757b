/*
 * Callback for clicks on a listing's share icon or on a document row in the multi-select documents
 * list.
 */
package com.melrerex.ui.multiselect.documents

import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.DocumentItem
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.Listing

interface DocumentsItemListener {
    fun onListingClick(listing: Listing)

    fun onDocumentClick(document: DocumentItem)
}
