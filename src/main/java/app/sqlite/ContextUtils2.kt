/*
 * Returns the app's no-backup files directory from a given Context.
 */
package app.sqlite

import android.content.Context
import java.io.File

object ContextUtils2 {
        @JvmStatic
        fun getNoBackupDir( context: Context): File {
            return context.noBackupFilesDir
        }
    }
