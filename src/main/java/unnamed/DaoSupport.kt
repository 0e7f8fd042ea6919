/*
 * Runs one of the app's query objects (a Function1 over the connection) on the database: reads
 * on a reader connection, writes inside a write transaction. The DAOs hand every call to one of
 * these two.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST")
suspend fun <R> RoomDatabase.readWith(query: Any): R =
    performSuspending(this, true, false) { connection: SQLiteConnection ->
        (query as Function1<Any?, Any?>).invoke(connection) as R
    }

@Suppress("UNCHECKED_CAST")
suspend fun <R> RoomDatabase.writeWith(query: Any): R =
    performSuspending(this, false, true) { connection: SQLiteConnection ->
        (query as Function1<Any?, Any?>).invoke(connection) as R
    }

/** Runs block inside a write transaction on one connection. */
suspend fun <R> RoomDatabase.writeOn(block: (SQLiteConnection) -> R): R =
    performSuspending(this, false, true, block)

/** Runs block on a reader connection. */
suspend fun <R> RoomDatabase.readOn(block: (SQLiteConnection) -> R): R =
    performSuspending(this, true, false, block)
