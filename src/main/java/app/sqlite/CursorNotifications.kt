package app.sqlite

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
        @JvmStatic
        fun getNotificationUris(cursor: Cursor): List<Uri> {
           
                // A cursor with no notification URIs registered reports null: that is no URIs.
                return cursor.notificationUris ?: emptyList()

        }

        @JvmStatic
        fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
            
                // Registers every given URI with the resolver for change notifications.
                cursor.setNotificationUris(cr, uris)

        }
    }
