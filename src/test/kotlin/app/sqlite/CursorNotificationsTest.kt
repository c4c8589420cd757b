/*
 * Checks that a cursor with no notification URIs set yields an empty list, not null, from
 * CursorNotifications.
 */
package app.sqlite

import android.database.MatrixCursor
import com.melrerex.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProcessStartRunner::class)
class CursorNotificationsTest {

    @Test
    fun aCursorWithNoNotificationUrisHasNone() {
        assertEquals(emptyList<Any>(), CursorNotifications.getNotificationUris(MatrixCursor(arrayOf("_id"))))
    }
}
