package com.melrerex

import android.net.Uri

// Apart from ViewUtils.kt: it reads the application's image loader.

fun removeCachedImages(url: Uri) {
    // With no memory cache there is nothing to remove.
    val memoryCache = HARApplication.instance.imageLoader.memoryCache ?: return
    
    // filter copies matching keys into a new list, so the cache is not iterated while entries are
    // removed. Only keys equal to the full URL string match.
    val cachedImageKeys = memoryCache.keys.filter { it.key == url.toString() }

    cachedImageKeys.forEach { key ->
        memoryCache.remove(key)
    }
}
