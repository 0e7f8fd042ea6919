/*
 * The schema migrations of the app database, registered by AppContainer before the database is
 * built. The schema in this build is version 1 (VersoDatabase_Impl.VERSION), the first one, so no
 * older file needs a step yet; a later version adds its Migration(from, to) here.
 */
package unnamed

import androidx.room.migration.Migration

object Migrations {
    @JvmField
    val ALL: Array<Migration> = arrayOf()
}
