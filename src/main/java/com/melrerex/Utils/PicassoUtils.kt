/*
 * Deletes the Picasso cache folder under the app cache directory on an IO coroutine of the
 * application scope, logging success, failure or any exception instead of throwing.
 */
package com.melrerex.Utils

import com.melrerex.HARApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

object PicassoUtils {

  private const val PICASSO_CACHE_DIR = "picasso-cache"

  fun deleteDefaultCacheDir(harApplication: HARApplication) {
    harApplication.scope.launch(Dispatchers.IO) {
      try {
        // deleteRecursively returns false if any entry could not be removed, and that case is
        // logged as an error.
        File(harApplication.applicationContext.cacheDir, PICASSO_CACHE_DIR)
          .deleteRecursively()
          .also { deleted ->
            if (deleted) Timber.d("Deleted Picasso cache dir successfully.")
            else Timber.e("Deleting Picasso cache dir failed.")
          }
      } catch (e: Exception) {
        Timber.e(e, "Deleting Picasso cache dir failed.")
      }
    }
  }
}
