package app.sqlite

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
        @JvmStatic
        fun getNotificationUris(cursor: Cursor): List<Uri> {
           
                // !! throws NullPointerException when the cursor reports no notification URIs.
                return cursor.notificationUris!!

        }

        @JvmStatic
        fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
            
                // Registers every given URI with the resolver for change notifications.
                cursor.setNotificationUris(cr, uris)

        }
    }
