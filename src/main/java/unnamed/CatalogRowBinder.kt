/*
 * Binds one catalog row to the placeholders of CatalogWriter's upsert statements; kind 0 binds a
 * MovieEntity to INSERT_MOVIE's sixteen columns, kind 1 a SeriesEntity to INSERT_SERIES's fourteen, in
 * the statement's column order.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Binds one movie or series row to the 1-based placeholders of a prepared SQLite statement,
 * choosing the entity type by the kind fixed at construction. invoke casts the row to the type its
 * kind expects, so a row of the other type fails with ClassCastException, and any kind other than
 * 0 or 1 throws before anything is bound. Nullable columns go through bindText and bindLong, which
 * bind SQL NULL in place of a value; required columns bind directly.
 */
class CatalogRowBinder(private val writer: CatalogWriter, private val kind: Int) : (SupportSQLiteStatement, Any) -> Unit {

    /**
     * The indexes must follow the statement's column order; shifting one misaligns every later
     * column.
     */
    override fun invoke(statement: SupportSQLiteStatement, row: Any) {
        when (kind) {
            0 -> {
                val movie = row as MovieEntity
                statement.bindString(1, movie.sourceId)
                statement.bindString(2, movie.remoteKey)
                bindText(statement, 3, movie.categoryRemoteId)
                statement.bindString(4, movie.title)
                // year is an Int? and is widened to Long for bindLong, so 1999 binds as 1999L and
                // a null year binds NULL.
                bindLong(statement, 5, movie.year?.toLong())
                bindLong(statement, 6, movie.tmdbId)
                // There is no nullable Double helper, so rating is null-checked inline; a null
                // rating binds NULL at placeholder 7.
                if (movie.rating == null) statement.bindNull(7) else statement.bindDouble(7, movie.rating)
                bindText(statement, 8, movie.posterUrl)
                bindText(statement, 9, movie.containerExt)
                bindText(statement, 10, movie.streamId)
                bindText(statement, 11, movie.urlEnc)
                bindLong(statement, 12, movie.addedAt)
                // sort is a non-null Int, widened and bound directly, so this column is never
                // NULL.
                statement.bindLong(13, movie.sort.toLong())
                statement.bindLong(14, movie.contentHash)
                statement.bindString(15, movie.rawTitle)
                bindText(statement, 16, movie.genre)
            }
            1 -> {
                val series = row as SeriesEntity
                statement.bindString(1, series.sourceId)
                statement.bindString(2, series.remoteKey)
                bindText(statement, 3, series.categoryRemoteId)
                statement.bindString(4, series.title)
                bindLong(statement, 5, series.year?.toLong())
                bindLong(statement, 6, series.tmdbId)
                if (series.rating == null) statement.bindNull(7) else statement.bindDouble(7, series.rating)
                bindText(statement, 8, series.posterUrl)
                bindText(statement, 9, series.plot)
                bindText(statement, 10, series.genre)
                bindLong(statement, 11, series.lastModified)
                statement.bindLong(12, series.sort.toLong())
                statement.bindLong(13, series.contentHash)
                statement.bindString(14, series.rawTitle)
            }
            else -> throw IllegalArgumentException("no binder for kind $kind")
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Integer columns are handled the same way; Int values are widened with toLong before they
     * reach this method, as year is.
     */
    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }
}
