/*
 * Orders favorite folders by name without regard to case, lowercasing with Locale.US so the order
 * does not vary with the device locale.
 */
package com.melrerex.ui.dashboard.favorites.folders

import com.melrerex.API.models.FavoriteFolder
import java.util.Locale

class FolderNameComparator : Comparator<FavoriteFolder> {

    override fun compare(folder1: FavoriteFolder, folder2: FavoriteFolder): Int {
        return compareValues(folder1.name.lowercase(Locale.US), folder2.name.lowercase(Locale.US))
    }
}
