/*
 * Assigns a Bundle of extras to a Cursor through one static call.
 */
package app.sqlite

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
        @JvmStatic
        fun setCursorExtras(cursor:  Cursor, extras:  Bundle) {
            

                cursor.extras = extras

        }
    }
