/*
 * The app's outlined database call: runs a block on one connection of the Room database, on a
 * reader connection or inside a write transaction, as Room's performSuspending does; and runs a
 * suspend block in one write transaction on a driver-configured database (Room's
 * withTransaction needs a SupportSQLiteOpenHelper, which the app's database, built with setDriver,
 * does not have).
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object DatabaseCalls {
    suspend fun <R> perform(
        db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}

/** Runs [block] in one write transaction (`import unnamed.writeTransaction as withTransaction`). */
suspend fun <R> RoomDatabase.writeTransaction(block: suspend () -> R): R = performInTransactionSuspending(this, block)
