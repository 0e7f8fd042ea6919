/*
 * Room callback that AppContainer registers on the app database. The app does no work of its own
 * when the file is created or opened: tables come from the schema and rows from the sync jobs.
 */
package unnamed

import androidx.room.RoomDatabase

class DatabaseCallback : RoomDatabase.Callback()
