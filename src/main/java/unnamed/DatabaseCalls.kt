/*
 * The app's outlined database call: runs a block on one connection of the Room database, on a
 * reader connection or inside a write transaction, as Room's performSuspending does.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object DatabaseCalls {
    suspend fun <R> perform(
        db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}
