/*
 * Runs one SQL query on the pn5 connection passed to b and maps every result row to an entity in a
 * list: MovieEntity when queryType is 0, SeriesEntity for any other value. Each branch prepares
 * the statement with f0 and passes each arg as a long to i at positions counting from 1. It then
 * looks up column positions by name through bk4.r and reads rows while Y() returns true. The
 * statement is closed in a finally block before the list is returned, and any Throwable is
 * rethrown unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * All fields are final, so every call to b runs the same SQL with the same args.
 */
public final class ItemQuery implements Function1 {
    public final byte queryType;
    public final String sql;
    /**
     * Every element must be a Number, because each one is cast and turned into a long; a String
     * element throws ClassCastException.
     */
    public final ArrayList args;

    public ItemQuery(String sql, ArrayList args, byte queryType) {
        super();
        this.queryType = queryType;
        this.sql = sql;
        this.args = args;
    }

    // queryType 0 reads movie rows, any other value reads series rows
    @Override
    public final Object invoke(Object conn) {
        try {
            byte queryType = this.queryType;
            ArrayList args = this.args;
            String sql = this.sql;
            switch (queryType) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection)conn;
                    connection.getClass();
                    // connection.getClass() above throws NullPointerException on a null connection
                    // before f0 is reached.
                    SQLiteStatement statement = connection.prepare(sql);
                    ArrayList rows;
                    try {
                        int size = args.size();
                        // Positions start at 1 and rise with each arg. With args [7, 12], 7 goes
                        // to position 1 and 12 to position 2. An empty list passes nothing.
                        int bindIndex = 1;
                        int i = 0;
                        while (i < size) {
                            Object arg = args.get(i);
                            i++;
                            statement.bindLong(bindIndex, ((Number)arg).longValue());
                            bindIndex++;
                        }
                        // Column positions are looked up once by name, before the row loop, not
                        // for every row.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                        int categoryRemoteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int rawTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int tmdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                        int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                        int posterUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                        int containerExtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_ext");
                        int streamIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
                        int urlEncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                        int addedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_at");
                        int sortColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                        int contentHashColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                        int genreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        rows = new ArrayList<>();
                        // With no rows the loop ends at once, and the result is an empty list,
                        // never null.
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String sourceId = statement.getText(sourceIdColumn);
                            String remoteKey = statement.getText(remoteKeyColumn);
                            // Only columns tested with isNull can come back null. id, source_id,
                            // remote_key, title, raw_title, sort and content_hash are read
                            // directly.
                            String categoryRemoteId = statement.isNull(categoryRemoteIdColumn) ? null : statement.getText(categoryRemoteIdColumn);
                            String title = statement.getText(titleColumn);
                            String rawTitle = statement.getText(rawTitleColumn);
                            Integer year;
                            if (statement.isNull(yearColumn)) {
                                year = null;
                            } else {
                                // year is read as a long and cast to int, so values outside the
                                // int range wrap: 4294969296 becomes 2000.
                                year = (int)statement.getLong(yearColumn);
                            }
                            Long tmdbId = statement.isNull(tmdbIdColumn) ? null : Long.valueOf(statement.getLong(tmdbIdColumn));
                            Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                            String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                            String containerExt = statement.isNull(containerExtColumn) ? null : statement.getText(containerExtColumn);
                            String streamId = statement.isNull(streamIdColumn) ? null : statement.getText(streamIdColumn);
                            String urlEnc = statement.isNull(urlEncColumn) ? null : statement.getText(urlEncColumn);
                            Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                            // sort is narrowed to int in the same way; content_hash stays a long.
                            int sort = (int)statement.getLong(sortColumn);
                            long contentHash = statement.getLong(contentHashColumn);
                            String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                            rows.add(new MovieEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, containerExt, streamId, urlEnc, addedAt, sort, contentHash, genre));
                        }
                    } finally {
                        statement.close();
                    }
                    return rows;
                }
                // Same steps as the movie branch. The series columns add plot, last_modified and
                // episodes_fetched_at, and drop container_ext, stream_id, url_enc and added_at.
                default: {
                    SQLiteConnection connection = (SQLiteConnection)conn;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare(sql);
                    ArrayList rows;
                    try {
                        int size = args.size();
                        int bindIndex = 1;
                        int i = 0;
                        while (i < size) {
                            Object arg = args.get(i);
                            i++;
                            statement.bindLong(bindIndex, ((Number)arg).longValue());
                            bindIndex++;
                        }
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                        int categoryRemoteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_remote_id");
                        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int rawTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "raw_title");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int tmdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdb_id");
                        int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                        int posterUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_url");
                        int plotColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plot");
                        int genreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        int lastModifiedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                        int sortColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                        int contentHashColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_hash");
                        int episodesFetchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodes_fetched_at");
                        rows = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String sourceId = statement.getText(sourceIdColumn);
                            String remoteKey = statement.getText(remoteKeyColumn);
                            String categoryRemoteId = statement.isNull(categoryRemoteIdColumn) ? null : statement.getText(categoryRemoteIdColumn);
                            String title = statement.getText(titleColumn);
                            String rawTitle = statement.getText(rawTitleColumn);
                            Integer year;
                            if (statement.isNull(yearColumn)) {
                                year = null;
                            } else {
                                year = (int)statement.getLong(yearColumn);
                            }
                            Long tmdbId = statement.isNull(tmdbIdColumn) ? null : Long.valueOf(statement.getLong(tmdbIdColumn));
                            Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                            String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                            String plot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                            String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                            Long lastModified = statement.isNull(lastModifiedColumn) ? null : Long.valueOf(statement.getLong(lastModifiedColumn));
                            int sort = (int)statement.getLong(sortColumn);
                            long contentHash = statement.getLong(contentHashColumn);
                            Long episodesFetchedAt = statement.isNull(episodesFetchedAtColumn) ? null : Long.valueOf(statement.getLong(episodesFetchedAtColumn));
                            rows.add(new SeriesEntity(id, sourceId, remoteKey, categoryRemoteId, title, rawTitle, year, tmdbId, rating, posterUrl, plot, genre, lastModified, sort, contentHash, episodesFetchedAt));
                        }
                    } finally {
                        statement.close();
                    }
                    return rows;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the connection leave b as they are, not wrapped, even though
            // b declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
