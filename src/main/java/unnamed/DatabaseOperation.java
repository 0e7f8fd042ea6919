/*
 * Runs one of many single-string operations behind one callback: the kind byte picks a branch in
 * execute, and the stored string is that branch's only input. Most branches treat the callback
 * argument as a SQLite connection. They prepare one statement, bind the string as parameter 1, map
 * the rows to entity objects and close the statement in a finally block. The other branches
 * configure an HTTP request builder, fill a context sink, label a language, compare a country code
 * or join strings. Results are an entity or null, a list, a boolean, a count, a string, or Unit
 * for writes and builder changes.
 */
package unnamed;

import com.tordavex.core.api.SportsRightsDto;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DatabaseOperation implements ActionCallback3 {
    // Selects which operation execute() performs.
    public final byte kind;
    /**
     * The only input every kind uses. It is bound as the first SQL parameter or used as a bearer
     * token, a Basic credential, a JSON field, a fallback label argument, a country code or a
     * string prefix, depending on kind.
     */
    public final String argument;

    /**
     * Stores the kind without any range check; any value without its own case makes execute run
     * the default branch.
     */
    public DatabaseOperation(String str, byte b) {
        this.kind = b;
        this.argument = str;
    }

    /**
     * Fixes kind at 18, the server_outbox read; the repository is not stored, because that branch
     * only calls static parse methods on WatchlistRepository.
     */
    public DatabaseOperation(String str, WatchlistRepository repository) {
        this.kind = 18;
        this.argument = str;
    }

    /**
     * The type of obj depends on kind: a SqlConnection, an HttpRequestBuilder, a ContextSink, a
     * language string, a SportsRightsDto or a string fragment. Passing the wrong type fails with
     * ClassCastException.
     */
    @Override // unnamed.ActionCallback3
    public final Object execute(Object obj) {
        try {
            // Shared return value for branches that only cause side effects, such as deletes,
            // updates and builder changes.
            Object unit = Unit.INSTANCE;
            String str = this.argument;
            switch (this.kind) {
                case 0: {
                    SqlConnection connection = (SqlConnection) obj;
                    // Throws NullPointerException on a null connection before any statement is
                    // prepared; the same check recurs in the other branches.
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT * FROM meta_cache WHERE `key` = ?");
                    MetaCacheEntity entry;
                    try {
                        // Binds the argument to the first placeholder; in bindText the value comes
                        // before the 1-based index.
                        statement.bindText(str, 1);
                        // Columns are looked up by name because the query selects *, so the
                        // mapping does not depend on the table's column order.
                        int keyColumn = CursorUtil.columnIndex(statement, "key");
                        int jsonColumn = CursorUtil.columnIndex(statement, "json");
                        int fetchedAtColumn = CursorUtil.columnIndex(statement, "fetched_at");
                        // Only the first matching row is read, and no row yields null. The
                        // constructor takes fetched_at first, then key and json, not table order.
                        entry = statement.nextRow() ? new MetaCacheEntity(statement.getLong(fetchedAtColumn), statement.getText(keyColumn), statement.getText(jsonColumn)) : null;
                    } finally {
                        // Closing in finally releases the statement even if binding or reading
                        // throws; every database branch follows this pattern.
                        statement.close();
                    }
                    return entry;
                }
                case 1: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM movie WHERE source_id = ? AND added_at IS NOT NULL)");
                    boolean exists;
                    try {
                        statement.bindText(str, 1);
                        // EXISTS yields one row holding 0 or 1, and a missing row also counts as
                        // false. A movie whose added_at is NULL does not count.
                        exists = statement.nextRow() && (int) statement.getLong(0) != 0;
                    } finally {
                        statement.close();
                    }
                    return exists;
                }
                case 2: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT COUNT(*) FROM movie WHERE source_id = ?");
                    int count;
                    try {
                        statement.bindText(str, 1);
                        // COUNT always returns one row, so the 0 fallback only covers an
                        // unexpected empty result.
                        count = statement.nextRow() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 3: {
                    HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                    builder.getClass();
                    // Adds bearer authorization with the argument as the token; the builder is
                    // changed in place and Unit is returned.
                    HttpRequests.addBearerAuth(builder, str);
                    return unit;
                }
                case 4: {
                    HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                    builder.getClass();
                    // For argument 12345 the body becomes {"account_number":"12345"}, sent with
                    // the JSON content type from JsonConfig.
                    builder.body = new TextContent2("{\"account_number\":\"" + str + "\"}", JsonConfig.CONTENT_TYPE);
                    builder.setBodyType(null);
                    return unit;
                }
                case 5: {
                    HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                    builder.getClass();
                    // Rejects a null argument with NullPointerException before any header is
                    // built.
                    str.getClass();
                    // The text token: followed by the argument is turned into UTF-8 bytes,
                    // Base64-encoded with Base64Codec.DEFAULT and sent after Basic and a space.
                    // For argument abc, the encoded text is token:abc.
                    HttpRequests.header(builder, "Authorization", "Basic ".concat(Base64Codec.encode(Base64Codec.DEFAULT, StringMatcher.toUtf8Bytes("token:".concat(str)))));
                    return unit;
                }
                case 6: {
                    String language = (String) obj;
                    String label;
                    // A null language, or one TrackLabels cannot name, falls through to the
                    // formatted fallback. The assignment inside the condition keeps the label when
                    // one is found.
                    if (language != null && (label = TrackLabels.languageDisplayName(language)) != null) {
                        return label;
                    }
                    // The fallback text comes from the settings_play_auto_language resource,
                    // formatted with the argument.
                    label = ResourceStrings.getFormattedString(R.string.settings_play_auto_language, str);
                    return label;
                }
                case 7: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                    Long longValue;
                    try {
                        statement.bindText(str, 1);
                        // Null when no Preference row has the key and also when the row exists but
                        // long_value is SQL NULL, so a caller cannot tell the two apart.
                        longValue = statement.nextRow() ? statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                    return longValue;
                }
                case 8: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT * FROM profile WHERE `key` = ?");
                    CachedPage profile;
                    try {
                        statement.bindText(str, 1);
                        int keyColumn = CursorUtil.columnIndex(statement, "key");
                        int nameColumn = CursorUtil.columnIndex(statement, "name");
                        int avatarColumn = CursorUtil.columnIndex(statement, "avatar");
                        int colourColumn = CursorUtil.columnIndex(statement, "colour");
                        int kindColumn = CursorUtil.columnIndex(statement, "kind");
                        int positionColumn = CursorUtil.columnIndex(statement, "position");
                        int createdAtColumn = CursorUtil.columnIndex(statement, "created_at");
                        // position is narrowed from long to int, and no row yields null. The
                        // constructor order differs from the column order, so a new column must be
                        // placed by parameter, not by position.
                        profile = statement.nextRow() ? new CachedPage((int) statement.getLong(positionColumn), statement.getLong(createdAtColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.getText(avatarColumn), statement.getText(colourColumn), statement.getText(kindColumn)) : null;
                    } finally {
                        statement.close();
                    }
                    return profile;
                }
                case 9: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("DELETE FROM profile WHERE `key` = ?");
                    try {
                        statement.bindText(str, 1);
                        // A single step runs the DELETE; a key with no row is not an error and
                        // still returns Unit.
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    ContextSink sink = (ContextSink) obj;
                    sink.getClass();
                    // Stores a one-element list holding the argument under ContextElements.KEY.
                    List values = AppUtils.singletonListOf(str);
                    sink.put(ContextElements.KEY, values);
                    return unit;
                }
                case 11: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Newest watches come first and the LIMIT is bound to 100 below, so at most
                    // the 100 latest channels of the profile are returned.
                    SqliteStatement statement = connection.prepare("SELECT * FROM recent_channel WHERE profile_key = ? ORDER BY watched_at DESC LIMIT ?");
                    try {
                        statement.bindText(str, 1);
                        // LIMIT fills the second placeholder; changing this number changes the
                        // cap.
                        statement.bindLong(100L, 2);
                        int profileKeyColumn = CursorUtil.columnIndex(statement, "profile_key");
                        int sourceIdColumn = CursorUtil.columnIndex(statement, "source_id");
                        int remoteKeyColumn = CursorUtil.columnIndex(statement, "remote_key");
                        int watchedAtColumn = CursorUtil.columnIndex(statement, "watched_at");
                        // The list is empty, not null, when the profile has no history.
                        ArrayList channels = new ArrayList();
                        while (statement.nextRow()) {
                            channels.add(new RecentChannelEntity(statement.getText(profileKeyColumn), statement.getLong(watchedAtColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn)));
                        }
                        return channels;
                    } finally {
                        statement.close();
                    }
                }
                case 12: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Clears the whole recent-channel history of one profile.
                    SqliteStatement statement = connection.prepare("DELETE FROM recent_channel WHERE profile_key = ?");
                    try {
                        statement.bindText(str, 1);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    ContextSink sink = (ContextSink) obj;
                    // Same as kind 10 without the explicit null check; a null sink still fails at
                    // put with NullPointerException.
                    List values = AppUtils.singletonListOf(str);
                    sink.put(ContextElements.KEY, values);
                    return unit;
                }
                case 14: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Mirrors kind 1 for series, with last_modified instead of added_at deciding
                    // whether a row counts.
                    SqliteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM series WHERE source_id = ? AND last_modified IS NOT NULL)");
                    try {
                        statement.bindText(str, 1);
                        boolean exists = statement.nextRow() && (int) statement.getLong(0) != 0;
                        return exists;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Mirrors kind 2 for series: one count row, with 0 as the fallback.
                    SqliteStatement statement = connection.prepare("SELECT COUNT(*) FROM series WHERE source_id = ?");
                    try {
                        statement.bindText(str, 1);
                        int count = statement.nextRow() ? (int) statement.getLong(0) : 0;
                        return count;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Clears every queued outbox change of one profile.
                    SqliteStatement statement = connection.prepare("DELETE FROM server_outbox WHERE profile_key = ?");
                    try {
                        statement.bindText(str, 1);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Clears the queued changes of one source across all profiles.
                    SqliteStatement statement = connection.prepare("DELETE FROM server_outbox WHERE source_id = ?");
                    try {
                        statement.bindText(str, 1);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Returns up to 50 queued changes of the profile, oldest queued_at first; the
                    // cap is bound as the second placeholder below.
                    SqliteStatement statement = connection.prepare("SELECT * FROM server_outbox WHERE profile_key = ? ORDER BY queued_at LIMIT ?");
                    try {
                        statement.bindText(str, 1);
                        statement.bindLong(50L, 2);
                        int profileKeyColumn = CursorUtil.columnIndex(statement, "profile_key");
                        int contentKeyColumn = CursorUtil.columnIndex(statement, "content_key");
                        int sourceIdColumn = CursorUtil.columnIndex(statement, "source_id");
                        int opColumn = CursorUtil.columnIndex(statement, "op");
                        int kindColumn = CursorUtil.columnIndex(statement, "kind");
                        int watchedAtColumn = CursorUtil.columnIndex(statement, "watched_at");
                        int queuedAtColumn = CursorUtil.columnIndex(statement, "queued_at");
                        int attemptsColumn = CursorUtil.columnIndex(statement, "attempts");
                        ArrayList changes = new ArrayList();
                        while (statement.nextRow()) {
                            // op and kind are stored as text and turned into typed values by
                            // WatchlistRepository's parsers; attempts is narrowed to int.
                            changes.add(new MarkChange(statement.getText(profileKeyColumn), statement.getText(contentKeyColumn), statement.getText(sourceIdColumn), WatchlistRepository.parseActionType(statement.getText(opColumn)), WatchlistRepository.parseMediaType(statement.getText(kindColumn)), statement.getLong(watchedAtColumn), statement.getLong(queuedAtColumn), (int) statement.getLong(attemptsColumn)));
                        }
                        return changes;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT * FROM source WHERE id = ?");
                    AccountSettings source;
                    try {
                        statement.bindText(str, 1);
                        int idColumn = CursorUtil.columnIndex(statement, "id");
                        int typeColumn = CursorUtil.columnIndex(statement, "type");
                        int nameColumn = CursorUtil.columnIndex(statement, "name");
                        // The _enc columns are read as stored text and passed on without any
                        // decoding in this branch.
                        int urlColumn = CursorUtil.columnIndex(statement, "url_enc");
                        int usernameColumn = CursorUtil.columnIndex(statement, "username_enc");
                        int passwordColumn = CursorUtil.columnIndex(statement, "password_enc");
                        int userAgentColumn = CursorUtil.columnIndex(statement, "user_agent");
                        int maxConnectionsColumn = CursorUtil.columnIndex(statement, "max_connections");
                        int expiresAtColumn = CursorUtil.columnIndex(statement, "expires_at");
                        int accountStatusColumn = CursorUtil.columnIndex(statement, "account_status");
                        int accountCreatedAtColumn = CursorUtil.columnIndex(statement, "account_created_at");
                        int activeConnectionsColumn = CursorUtil.columnIndex(statement, "active_connections");
                        int trialColumn = CursorUtil.columnIndex(statement, "trial");
                        int serverOffsetColumn = CursorUtil.columnIndex(statement, "server_offset_min");
                        int allowedFormatsColumn = CursorUtil.columnIndex(statement, "allowed_formats");
                        int priorityColumn = CursorUtil.columnIndex(statement, "priority");
                        int createdAtColumn = CursorUtil.columnIndex(statement, "created_at");
                        int lastSyncAtColumn = CursorUtil.columnIndex(statement, "last_sync_at");
                        int syncStateColumn = CursorUtil.columnIndex(statement, "sync_state");
                        int syncMessageColumn = CursorUtil.columnIndex(statement, "sync_message");
                        int serverKindColumn = CursorUtil.columnIndex(statement, "server_kind");
                        int configColumn = CursorUtil.columnIndex(statement, "config_enc");
                        // Nullable columns are guarded with isNull, so SQL NULL becomes Java null
                        // rather than 0 or empty text; priority, created_at and sync_state are
                        // treated as always present. trial is stored as an integer and becomes
                        // true for any nonzero value.
                        source = statement.nextRow() ? new AccountSettings(
                                statement.getText(idColumn),
                                statement.getText(typeColumn),
                                statement.getText(nameColumn),
                                statement.getText(urlColumn),
                                statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn),
                                statement.isNull(passwordColumn) ? null : statement.getText(passwordColumn),
                                statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn),
                                statement.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(maxConnectionsColumn)),
                                statement.isNull(expiresAtColumn) ? null : Long.valueOf(statement.getLong(expiresAtColumn)),
                                statement.isNull(accountStatusColumn) ? null : statement.getText(accountStatusColumn),
                                statement.isNull(accountCreatedAtColumn) ? null : Long.valueOf(statement.getLong(accountCreatedAtColumn)),
                                statement.isNull(activeConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(activeConnectionsColumn)),
                                statement.isNull(trialColumn) ? null : Boolean.valueOf((int) statement.getLong(trialColumn) != 0),
                                statement.isNull(serverOffsetColumn) ? null : Integer.valueOf((int) statement.getLong(serverOffsetColumn)),
                                statement.isNull(allowedFormatsColumn) ? null : statement.getText(allowedFormatsColumn),
                                (int) statement.getLong(priorityColumn),
                                statement.getLong(createdAtColumn),
                                statement.isNull(lastSyncAtColumn) ? null : Long.valueOf(statement.getLong(lastSyncAtColumn)),
                                statement.getText(syncStateColumn),
                                statement.isNull(syncMessageColumn) ? null : statement.getText(syncMessageColumn),
                                statement.isNull(serverKindColumn) ? null : statement.getText(serverKindColumn),
                                statement.isNull(configColumn) ? null : statement.getText(configColumn)) : null;
                    } finally {
                        statement.close();
                    }
                    return source;
                }
                case 20: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Gives the named source priority 0 and every other source 1; the EXISTS guard
                    // leaves all rows untouched when the id is unknown. With sources A, B and C
                    // and argument B, B gets 0 and A and C get 1; with argument Z nothing changes.
                    SqliteStatement statement = connection.prepare("UPDATE source SET priority = CASE WHEN id = ? THEN 0 ELSE 1 END WHERE EXISTS (SELECT 1 FROM source WHERE id = ?)");
                    try {
                        statement.bindText(str, 1);
                        // The same id fills both placeholders: the CASE test and the EXISTS check.
                        statement.bindText(str, 2);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    SportsRightsDto sportsRightsDto = (SportsRightsDto) obj;
                    sportsRightsDto.getClass();
                    // Locale.ROOT keeps upper-casing independent of the device language, so
                    // results do not vary by locale.
                    String upperCase = sportsRightsDto.country.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    // True when the countries differ. Only the DTO side is upper-cased, so
                    // argument GB against country gb gives false, while argument gb gives true.
                    return Boolean.valueOf(!upperCase.equals(str));
                }
                case 22: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("SELECT * FROM station WHERE `key` = ?");
                    StationEntity station;
                    try {
                        statement.bindText(str, 1);
                        int keyColumn = CursorUtil.columnIndex(statement, "key");
                        int nameColumn = CursorUtil.columnIndex(statement, "name");
                        int genreColumn = CursorUtil.columnIndex(statement, "genre");
                        int feedCountColumn = CursorUtil.columnIndex(statement, "feed_count");
                        int editionsColumn = CursorUtil.columnIndex(statement, "editions");
                        // feed_count leads the constructor and genre may be NULL; a key with no
                        // row yields null.
                        station = statement.nextRow() ? new StationEntity((int) statement.getLong(feedCountColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.isNull(genreColumn) ? null : statement.getText(genreColumn), statement.getText(editionsColumn)) : null;
                    } finally {
                        statement.close();
                    }
                    return station;
                }
                case 23: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Members come grouped by edition and, within one edition, by ascending
                    // quality_rank.
                    SqliteStatement statement = connection.prepare("SELECT * FROM station_member WHERE station_key = ? ORDER BY edition, quality_rank");
                    try {
                        statement.bindText(str, 1);
                        int sourceIdColumn = CursorUtil.columnIndex(statement, "source_id");
                        int remoteKeyColumn = CursorUtil.columnIndex(statement, "remote_key");
                        int stationKeyColumn = CursorUtil.columnIndex(statement, "station_key");
                        int editionColumn = CursorUtil.columnIndex(statement, "edition");
                        int qualityRankColumn = CursorUtil.columnIndex(statement, "quality_rank");
                        int linkColumn = CursorUtil.columnIndex(statement, "link");
                        List members = new ArrayList();
                        while (statement.nextRow()) {
                            members.add(new StationMemberEntity((int) statement.getLong(qualityRankColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn), statement.getText(stationKeyColumn), statement.getText(editionColumn), statement.isNull(linkColumn) ? null : statement.getText(linkColumn)));
                        }
                        return members;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // There is no ORDER BY, so pins come in whatever order SQLite returns them.
                    SqliteStatement statement = connection.prepare("SELECT * FROM station_pin WHERE station_key = ?");
                    try {
                        statement.bindText(str, 1);
                        int stationKeyColumn = CursorUtil.columnIndex(statement, "station_key");
                        int editionColumn = CursorUtil.columnIndex(statement, "edition");
                        int sourceIdColumn = CursorUtil.columnIndex(statement, "source_id");
                        int remoteKeyColumn = CursorUtil.columnIndex(statement, "remote_key");
                        int pinnedAtColumn = CursorUtil.columnIndex(statement, "pinned_at");
                        ArrayList pins = new ArrayList();
                        while (statement.nextRow()) {
                            pins.add(new StationPinEntity(statement.getLong(pinnedAtColumn), statement.getText(stationKeyColumn), statement.getText(editionColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn)));
                        }
                        return pins;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Stations with the most feeds come first, and ties are ordered by name.
                    SqliteStatement statement = connection.prepare("SELECT * FROM station WHERE genre = ? ORDER BY feed_count DESC, name");
                    try {
                        statement.bindText(str, 1);
                        int keyColumn = CursorUtil.columnIndex(statement, "key");
                        int nameColumn = CursorUtil.columnIndex(statement, "name");
                        int genreColumn = CursorUtil.columnIndex(statement, "genre");
                        int feedCountColumn = CursorUtil.columnIndex(statement, "feed_count");
                        int editionsColumn = CursorUtil.columnIndex(statement, "editions");
                        ArrayList stations = new ArrayList();
                        while (statement.nextRow()) {
                            stations.add(new StationEntity((int) statement.getLong(feedCountColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.isNull(genreColumn) ? null : statement.getText(genreColumn), statement.getText(editionsColumn)));
                        }
                        return stations;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    String part = (String) obj;
                    part.getClass();
                    // For a blank part, the result is the longer of part and argument, and part
                    // wins a tie; any other part is appended. With argument ab: three spaces
                    // return the spaces, one space returns ab, and cd returns abcd.
                    if (StringUtils.isBlank(part)) {
                        if (part.length() >= str.length()) {
                            str = part;
                        }
                        return str;
                    }
                    return str + part;
                }
                case 27: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Loads every sync record of one type, in no requested order.
                    SqliteStatement statement = connection.prepare("SELECT * FROM sync_record WHERE type = ?");
                    try {
                        statement.bindText(str, 1);
                        int typeColumn = CursorUtil.columnIndex(statement, "type");
                        int syncKeyColumn = CursorUtil.columnIndex(statement, "sync_key");
                        int hlcColumn = CursorUtil.columnIndex(statement, "hlc");
                        int deletedColumn = CursorUtil.columnIndex(statement, "deleted");
                        int dataColumn = CursorUtil.columnIndex(statement, "data");
                        int pendingColumn = CursorUtil.columnIndex(statement, "pending");
                        int appliedColumn = CursorUtil.columnIndex(statement, "applied");
                        ArrayList records = new ArrayList();
                        while (statement.nextRow()) {
                            String type = statement.getText(typeColumn);
                            String syncKey = statement.getText(syncKeyColumn);
                            String hlc = statement.getText(hlcColumn);
                            // deleted, pending and applied are stored as integers and read as true
                            // for any nonzero value; data may be NULL.
                            boolean deleted = (int) statement.getLong(deletedColumn) != 0;
                            String data = statement.isNull(dataColumn) ? null : statement.getText(dataColumn);
                            boolean pending = (int) statement.getLong(pendingColumn) != 0;
                            boolean applied = (int) statement.getLong(appliedColumn) != 0;
                            records.add(new SyncRecordEntity(type, syncKey, hlc, deleted, data, pending, applied));
                        }
                        return records;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Removes the SystemIdInfo row tied to the work spec id given as the argument.
                    SqliteStatement statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement.bindText(str, 1);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Every kind without its own case lands here, including 29 and up and negative
                // bytes, and deletes the profile's trakt_outbox rows. A new kind needs its own
                // case above this branch.
                default: {
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    SqliteStatement statement = connection.prepare("DELETE FROM trakt_outbox WHERE profile_key = ?");
                    try {
                        statement.bindText(str, 1);
                        statement.nextRow();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable th) {
            // Throwables leave execute as they are, without wrapping, including checked ones that
            // execute does not declare.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
