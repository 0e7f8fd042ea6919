/*
 * Runs one of four keyset-paginated SQLite reads on a connection and turns each returned row into
 * an entity object. Variant 0 reads movies and variant 1 reads series, both filtered by source and
 * category. Variant 2 reads series and any other variant reads movies; these two go through the
 * vod_genre table, filter by source and genre, and leave out rows that have a vod_variant entry.
 * All four bind the same six parameters in the same order. Each looks up column positions by name
 * once, walks the cursor to build a list, and always closes the statement before it returns or
 * throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class CategoryPageQuery implements Function1 {
    // Selects which of the four paged queries this instance runs.
    public final byte variant;
    public final String _sourceId;
    public final String _categoryRemoteId;
    /**
     * Sort value of the last row on the previous page. Together with pageAfterId it forms the
     * cursor, and the next page starts strictly after it.
     */
    public final int pageAfterSort;
    /**
     * Id of the last row already returned. It only breaks ties among rows that share
     * pageAfterSort.
     */
    public final long pageAfterId;
    /**
     * The most rows one page may return, held as a short.
     */
    public final short limit;

    public CategoryPageQuery(String _sourceId, String _categoryRemoteId, int pageAfterSort, long pageAfterId, int limit, byte variant) {
        this.variant = variant;
        this._sourceId = _sourceId;
        this._categoryRemoteId = _categoryRemoteId;
        this.pageAfterSort = pageAfterSort;
        this.pageAfterId = pageAfterId;
        // The int limit is cast to short, so a value above 32767 wraps. Keep page sizes within the
        // short range.
        this.limit = (short) limit;
    }

    /**
     * obj must be the SqlConnection to query; any other type fails the cast before a statement is
     * prepared. The result is a raw ArrayList whose element type depends on variant: MovieRecord
     * for 1 and 2, and MovieEntry for 0 and for every other value.
     */
    @Override // unnamed.ActionCallback3
    public final Object invoke(Object obj) {
        String sql;
        // The shared sql local holds the text of whichever branch runs. Every branch returns from
        // inside its try, so no case falls through to the next.
        switch (this.variant) {
            case 0: {
                final SQLiteConnection _connection = (SQLiteConnection) obj;
                // Keyset predicate example: with pageAfterSort 5 and pageAfterId 42, rows with
                // sort 6 or more qualify, and rows with sort 5 qualify only when their id is 43 or
                // more. ORDER BY sort, id keeps that cursor stable from one page to the next.
                sql = "SELECT * FROM movie WHERE source_id = ? AND category_remote_id = ?\n           AND (sort > ? OR (sort = ? AND id > ?))\n           ORDER BY sort, id LIMIT ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, _sourceId);
                    statement.bindText(2, _categoryRemoteId);
                    // pageAfterSort is bound twice because the predicate uses sort in both the
                    // greater-than test and the equality test. Dropping either bind would shift
                    // every later parameter index by one.
                    statement.bindLong(3, pageAfterSort);
                    statement.bindLong(4, pageAfterSort);
                    statement.bindLong(5, pageAfterId);
                    // LIMIT is the sixth and last placeholder; here the short limit is widened
                    // back to long.
                    statement.bindLong(6, limit);
                    // Every column position is found by name before the loop, so the reads inside
                    // the loop do not depend on the column order that SELECT * produces for the
                    // movie table.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                    int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                    int categoryRemoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int rawTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                    int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int posterUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                    int containerExtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_ext");
                    int streamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
                    int urlEncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                    int addedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_at");
                    int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                    int contentHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    ArrayList movieRows = new ArrayList();
                    // Each nextRow call moves the cursor forward. An empty page leaves the loop at
                    // once and returns an empty list, not null.
                    while (statement.step()) {
                        // Columns read without an isNull check (id, source_id, remote_key, title,
                        // raw_title, sort, content_hash) are treated as always present. Every
                        // checked column becomes null in the entity when the database value is
                        // NULL.
                        long id = statement.getLong(idIndex);
                        String sourceId = statement.getText(sourceIdIndex);
                        String remoteKey = statement.getText(remoteKeyIndex);
                        String categoryRemoteId = statement.isNull(categoryRemoteIdIndex) ? null : statement.getText(categoryRemoteIdIndex);
                        String title = statement.getText(titleIndex);
                        String rawTitle = statement.getText(rawTitleIndex);
                        // year is read as a long, narrowed to int and boxed, so a NULL column
                        // stays separate from zero.
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Long tmdbId = statement.isNull(tmdbIdIndex) ? null : Long.valueOf(statement.getLong(tmdbIdIndex));
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                        String containerExt = statement.isNull(containerExtIndex) ? null : statement.getText(containerExtIndex);
                        String streamId = statement.isNull(streamIdIndex) ? null : statement.getText(streamIdIndex);
                        String urlEnc = statement.isNull(urlEncIndex) ? null : statement.getText(urlEncIndex);
                        Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                        // sort is narrowed to int. A caller passes it back as pageAfterSort, with
                        // id as pageAfterId, to fetch the following page.
                        int sort = (int) statement.getLong(sortIndex);
                        long contentHash = statement.getLong(contentHashIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        // Rows are added in query order, so the last element of the list holds the
                        // cursor for the next call.
                        movieRows.add(new MovieEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, containerExt, streamId, urlEnc, addedAt, sort, contentHash, genre));
                    }
                    return movieRows;
                } finally {
                    // The finally block releases the prepared statement whether the page was read
                    // in full, a bind threw, or a column read failed.
                    statement.close();
                }
            }
            case 1: {
                final SQLiteConnection _connection = (SQLiteConnection) obj;
                // The same keyset paging as the movie branch, but over the series table. Its rows
                // carry plot, last_modified and episodes_fetched_at instead of the playback
                // columns.
                sql = "SELECT * FROM series WHERE source_id = ? AND category_remote_id = ?\n           AND (sort > ? OR (sort = ? AND id > ?))\n           ORDER BY sort, id LIMIT ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, _sourceId);
                    statement.bindText(2, _categoryRemoteId);
                    statement.bindLong(3, pageAfterSort);
                    statement.bindLong(4, pageAfterSort);
                    statement.bindLong(5, pageAfterId);
                    statement.bindLong(6, limit);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                    int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                    int categoryRemoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int rawTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                    int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int posterUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                    int plotIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plot");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                    int contentHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                    int episodesFetchedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodes_fetched_at");
                    ArrayList seriesRows = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String sourceId = statement.getText(sourceIdIndex);
                        String remoteKey = statement.getText(remoteKeyIndex);
                        String categoryRemoteId = statement.isNull(categoryRemoteIdIndex) ? null : statement.getText(categoryRemoteIdIndex);
                        String title = statement.getText(titleIndex);
                        String rawTitle = statement.getText(rawTitleIndex);
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Long tmdbId = statement.isNull(tmdbIdIndex) ? null : Long.valueOf(statement.getLong(tmdbIdIndex));
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        // last_modified and episodes_fetched_at are boxed Longs, so a NULL column
                        // reaches MovieRecord as null rather than 0.
                        Long lastModified = statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex));
                        int sort = (int) statement.getLong(sortIndex);
                        long contentHash = statement.getLong(contentHashIndex);
                        Long episodesFetchedAt = statement.isNull(episodesFetchedAtIndex) ? null : Long.valueOf(statement.getLong(episodesFetchedAtIndex));
                        // Series rows become MovieRecord objects, so callers of variant 1 must
                        // cast the elements to MovieRecord, not MovieEntry.
                        seriesRows.add(new SeriesEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, plot, genre, lastModified, sort, contentHash, episodesFetchedAt));
                    }
                    return seriesRows;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                final SQLiteConnection _connection = (SQLiteConnection) obj;
                // Genre-filtered series page. It joins vod_genre rows of media type SERIES for the
                // given source and genre to series by row_id, and drops series that have any
                // SERIES row in vod_variant. Paging runs on vod_genre's sort and row_id, not on
                // the series table's own columns.
                sql = "SELECT s.* FROM vod_genre g JOIN series s ON s.id = g.row_id\n           WHERE g.media_type = 'SERIES' AND g.source_id = ? AND g.genre = ?\n           AND NOT EXISTS (SELECT 1 FROM vod_variant v WHERE v.media_type = 'SERIES' AND v.row_id = g.row_id)\n           AND (g.sort > ? OR (g.sort = ? AND g.row_id > ?))\n           ORDER BY g.sort, g.row_id LIMIT ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, _sourceId);
                    // In the genre variants the second parameter is compared with g.genre, so
                    // _categoryRemoteId must hold a genre value here.
                    statement.bindText(2, _categoryRemoteId);
                    // The cursor is compared with g.sort, while each returned object carries the
                    // series table's own sort column from s.*. A caller building the next cursor
                    // needs the vod_genre sort value.
                    statement.bindLong(3, pageAfterSort);
                    statement.bindLong(4, pageAfterSort);
                    // The join makes g.row_id equal to s.id, so a returned id can serve as
                    // pageAfterId.
                    statement.bindLong(5, pageAfterId);
                    statement.bindLong(6, limit);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                    int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                    int categoryRemoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int rawTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                    int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int posterUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                    int plotIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plot");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                    int contentHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                    int episodesFetchedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodes_fetched_at");
                    ArrayList seriesRows = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String sourceId = statement.getText(sourceIdIndex);
                        String remoteKey = statement.getText(remoteKeyIndex);
                        String categoryRemoteId = statement.isNull(categoryRemoteIdIndex) ? null : statement.getText(categoryRemoteIdIndex);
                        String title = statement.getText(titleIndex);
                        String rawTitle = statement.getText(rawTitleIndex);
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Long tmdbId = statement.isNull(tmdbIdIndex) ? null : Long.valueOf(statement.getLong(tmdbIdIndex));
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        Long lastModified = statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex));
                        int sort = (int) statement.getLong(sortIndex);
                        long contentHash = statement.getLong(contentHashIndex);
                        Long episodesFetchedAt = statement.isNull(episodesFetchedAtIndex) ? null : Long.valueOf(statement.getLong(episodesFetchedAtIndex));
                        seriesRows.add(new SeriesEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, plot, genre, lastModified, sort, contentHash, episodesFetchedAt));
                    }
                    // An empty list means there are no more genre rows after the cursor, or none
                    // at all for that source and genre.
                    return seriesRows;
                } finally {
                    statement.close();
                }
            }
            default: {
                final SQLiteConnection _connection = (SQLiteConnection) obj;
                // Fallback for every other variant value. It is the movie version of the genre
                // query: it joins vod_genre rows of media type MOVIE to movie and skips movies
                // listed in vod_variant.
                sql = "SELECT m.* FROM vod_genre g JOIN movie m ON m.id = g.row_id\n           WHERE g.media_type = 'MOVIE' AND g.source_id = ? AND g.genre = ?\n           AND NOT EXISTS (SELECT 1 FROM vod_variant v WHERE v.media_type = 'MOVIE' AND v.row_id = g.row_id)\n           AND (g.sort > ? OR (g.sort = ? AND g.row_id > ?))\n           ORDER BY g.sort, g.row_id LIMIT ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, _sourceId);
                    // As in the series genre branch, this value is matched against g.genre.
                    statement.bindText(2, _categoryRemoteId);
                    statement.bindLong(3, pageAfterSort);
                    statement.bindLong(4, pageAfterSort);
                    statement.bindLong(5, pageAfterId);
                    statement.bindLong(6, limit);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                    int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                    int categoryRemoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int rawTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                    int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int posterUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                    int containerExtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_ext");
                    int streamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
                    int urlEncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                    int addedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_at");
                    int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                    int contentHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    // Rows come back in g.sort, g.row_id order, which need not match the movie
                    // table's own sort value held in each MovieEntry.
                    ArrayList movieRows = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String sourceId = statement.getText(sourceIdIndex);
                        String remoteKey = statement.getText(remoteKeyIndex);
                        String categoryRemoteId = statement.isNull(categoryRemoteIdIndex) ? null : statement.getText(categoryRemoteIdIndex);
                        String title = statement.getText(titleIndex);
                        String rawTitle = statement.getText(rawTitleIndex);
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Long tmdbId = statement.isNull(tmdbIdIndex) ? null : Long.valueOf(statement.getLong(tmdbIdIndex));
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                        String containerExt = statement.isNull(containerExtIndex) ? null : statement.getText(containerExtIndex);
                        String streamId = statement.isNull(streamIdIndex) ? null : statement.getText(streamIdIndex);
                        String urlEnc = statement.isNull(urlEncIndex) ? null : statement.getText(urlEncIndex);
                        Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                        int sort = (int) statement.getLong(sortIndex);
                        long contentHash = statement.getLong(contentHashIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        movieRows.add(new MovieEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, containerExt, streamId, urlEnc, addedAt, sort, contentHash, genre));
                    }
                    return movieRows;
                } finally {
                    // The close also runs when the method returns from inside the try.
                    statement.close();
                }
            }
        }
    }
}
