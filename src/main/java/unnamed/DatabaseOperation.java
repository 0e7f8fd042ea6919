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

import io.ktor.client.request.UtilsKt;
import io.ktor.http.content.TextContent;
import io.ktor.http.ContentType;
import kotlin.text.StringsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import io.ktor.client.request.HttpRequestBuilder;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import com.tordavex.core.api.SportsRightsDto;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DatabaseOperation implements Function1 {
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
    public DatabaseOperation(String str, ServerOutboxDao repository) {
        this.kind = 18;
        this.argument = str;
    }

    /**
     * The type of obj depends on kind: a SqlConnection, an HttpRequestBuilder, a ContextSink, a
     * language string, a SportsRightsDto or a string fragment. Passing the wrong type fails with
     * ClassCastException.
     */
    /** invoke under the name PlaybackSettingsBuilder calls it by (kind 6: a language's label). */
    public final Object execute(Object obj) {
        return invoke(obj);
    }

    @Override // unnamed.ActionCallback3
    public final Object invoke(Object obj) {
        try {
            // Shared return value for branches that only cause side effects, such as deletes,
            // updates and builder changes.
            Object unit = Unit.INSTANCE;
            String str = this.argument;
            switch (this.kind) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Throws NullPointerException on a null connection before any statement is
                    // prepared; the same check recurs in the other branches.
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM meta_cache WHERE `key` = ?");
                    MetaCacheEntity entry;
                    try {
                        // Binds the argument to the first placeholder; in bindText the value comes
                        // before the 1-based index.
                        statement.bindText(1, str);
                        // Columns are looked up by name because the query selects *, so the
                        // mapping does not depend on the table's column order.
                        int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                        int jsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "json");
                        int fetchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fetched_at");
                        // Only the first matching row is read, and no row yields null. The
                        // constructor takes fetched_at first, then key and json, not table order.
                        entry = statement.step() ? new MetaCacheEntity(statement.getLong(fetchedAtColumn), statement.getText(keyColumn), statement.getText(jsonColumn)) : null;
                    } finally {
                        // Closing in finally releases the statement even if binding or reading
                        // throws; every database branch follows this pattern.
                        statement.close();
                    }
                    return entry;
                }
                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM movie WHERE source_id = ? AND added_at IS NOT NULL)");
                    boolean exists;
                    try {
                        statement.bindText(1, str);
                        // EXISTS yields one row holding 0 or 1, and a missing row also counts as
                        // false. A movie whose added_at is NULL does not count.
                        exists = statement.step() && (int) statement.getLong(0) != 0;
                    } finally {
                        statement.close();
                    }
                    return exists;
                }
                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM movie WHERE source_id = ?");
                    int count;
                    try {
                        statement.bindText(1, str);
                        // COUNT always returns one row, so the 0 fallback only covers an
                        // unexpected empty result.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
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
                    UtilsKt.bearerAuth(builder, str);
                    return unit;
                }
                case 4: {
                    HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                    builder.getClass();
                    // For argument 12345 the body becomes {"account_number":"12345"}, sent with
                    // the JSON content type from JsonConfig.
                    builder.setBody(new TextContent("{\"account_number\":\"" + str + "\"}", ContentType.Application.INSTANCE.getJson(), null));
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
                    UtilsKt.header(builder, "Authorization", "Basic ".concat(java.util.Base64.getEncoder().encodeToString(StringsKt.encodeToByteArray("token:".concat(str)))));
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
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                    Long longValue;
                    try {
                        statement.bindText(1, str);
                        // Null when no Preference row has the key and also when the row exists but
                        // long_value is SQL NULL, so a caller cannot tell the two apart.
                        longValue = statement.step() ? statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                    return longValue;
                }
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM profile WHERE `key` = ?");
                    CachedPage profile;
                    try {
                        statement.bindText(1, str);
                        int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int avatarColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatar");
                        int colourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "colour");
                        int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                        int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        // position is narrowed from long to int, and no row yields null. The
                        // constructor order differs from the column order, so a new column must be
                        // placed by parameter, not by position.
                        profile = statement.step() ? new CachedPage((int) statement.getLong(positionColumn), statement.getLong(createdAtColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.getText(avatarColumn), statement.getText(colourColumn), statement.getText(kindColumn)) : null;
                    } finally {
                        statement.close();
                    }
                    return profile;
                }
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM profile WHERE `key` = ?");
                    try {
                        statement.bindText(1, str);
                        // A single step runs the DELETE; a key with no row is not an error and
                        // still returns Unit.
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    SemanticsPropertyReceiver sink = (SemanticsPropertyReceiver) obj;
                    sink.getClass();
                    // Stores a one-element list holding the argument under ContextElements.KEY.
                    List values = CollectionsKt.listOf(str);
                    sink.set(SemanticsProperties.INSTANCE.getContentDescription(), values);
                    return unit;
                }
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Newest watches come first and the LIMIT is bound to 100 below, so at most
                    // the 100 latest channels of the profile are returned.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM recent_channel WHERE profile_key = ? ORDER BY watched_at DESC LIMIT ?");
                    try {
                        statement.bindText(1, str);
                        // LIMIT fills the second placeholder; changing this number changes the
                        // cap.
                        statement.bindLong(2, 100L);
                        int profileKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_key");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                        int watchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watched_at");
                        // The list is empty, not null, when the profile has no history.
                        ArrayList channels = new ArrayList();
                        while (statement.step()) {
                            channels.add(new RecentChannelEntity(statement.getText(profileKeyColumn), statement.getLong(watchedAtColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn)));
                        }
                        return channels;
                    } finally {
                        statement.close();
                    }
                }
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Clears the whole recent-channel history of one profile.
                    SQLiteStatement statement = connection.prepare("DELETE FROM recent_channel WHERE profile_key = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    SemanticsPropertyReceiver sink = (SemanticsPropertyReceiver) obj;
                    // Same as kind 10 without the explicit null check; a null sink still fails at
                    // put with NullPointerException.
                    List values = CollectionsKt.listOf(str);
                    sink.set(SemanticsProperties.INSTANCE.getContentDescription(), values);
                    return unit;
                }
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Mirrors kind 1 for series, with last_modified instead of added_at deciding
                    // whether a row counts.
                    SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM series WHERE source_id = ? AND last_modified IS NOT NULL)");
                    try {
                        statement.bindText(1, str);
                        boolean exists = statement.step() && (int) statement.getLong(0) != 0;
                        return exists;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Mirrors kind 2 for series: one count row, with 0 as the fallback.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM series WHERE source_id = ?");
                    try {
                        statement.bindText(1, str);
                        int count = statement.step() ? (int) statement.getLong(0) : 0;
                        return count;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Clears every queued outbox change of one profile.
                    SQLiteStatement statement = connection.prepare("DELETE FROM server_outbox WHERE profile_key = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Clears the queued changes of one source across all profiles.
                    SQLiteStatement statement = connection.prepare("DELETE FROM server_outbox WHERE source_id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns up to 50 queued changes of the profile, oldest queued_at first; the
                    // cap is bound as the second placeholder below.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM server_outbox WHERE profile_key = ? ORDER BY queued_at LIMIT ?");
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, 50L);
                        int profileKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_key");
                        int contentKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_key");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int opColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "op");
                        int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                        int watchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watched_at");
                        int queuedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queued_at");
                        int attemptsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempts");
                        ArrayList changes = new ArrayList();
                        while (statement.step()) {
                            // op and kind are stored as text and turned into typed values by
                            // WatchlistRepository's parsers; attempts is narrowed to int.
                            changes.add(new MarkChange(statement.getText(profileKeyColumn), statement.getText(contentKeyColumn), statement.getText(sourceIdColumn), ServerOutboxDao.parseActionType(statement.getText(opColumn)), ServerOutboxDao.parseMediaType(statement.getText(kindColumn)), statement.getLong(watchedAtColumn), statement.getLong(queuedAtColumn), (int) statement.getLong(attemptsColumn)));
                        }
                        return changes;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM source WHERE id = ?");
                    SourceEntity source;
                    try {
                        statement.bindText(1, str);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        // The _enc columns are read as stored text and passed on without any
                        // decoding in this branch.
                        int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
                        int usernameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username_enc");
                        int passwordColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password_enc");
                        int userAgentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_agent");
                        int maxConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_connections");
                        int expiresAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_at");
                        int accountStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_status");
                        int accountCreatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_created_at");
                        int activeConnectionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_connections");
                        int trialColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trial");
                        int serverOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_offset_min");
                        int allowedFormatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allowed_formats");
                        int priorityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        int lastSyncAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_sync_at");
                        int syncStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_state");
                        int syncMessageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_message");
                        int serverKindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_kind");
                        int configColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "config_enc");
                        // Nullable columns are guarded with isNull, so SQL NULL becomes Java null
                        // rather than 0 or empty text; priority, created_at and sync_state are
                        // treated as always present. trial is stored as an integer and becomes
                        // true for any nonzero value.
                        source = statement.step() ? new SourceEntity(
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
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Gives the named source priority 0 and every other source 1; the EXISTS guard
                    // leaves all rows untouched when the id is unknown. With sources A, B and C
                    // and argument B, B gets 0 and A and C get 1; with argument Z nothing changes.
                    SQLiteStatement statement = connection.prepare("UPDATE source SET priority = CASE WHEN id = ? THEN 0 ELSE 1 END WHERE EXISTS (SELECT 1 FROM source WHERE id = ?)");
                    try {
                        statement.bindText(1, str);
                        // The same id fills both placeholders: the CASE test and the EXISTS check.
                        statement.bindText(2, str);
                        statement.step();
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
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM station WHERE `key` = ?");
                    StationEntity station;
                    try {
                        statement.bindText(1, str);
                        int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int genreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        int feedCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_count");
                        int editionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editions");
                        // feed_count leads the constructor and genre may be NULL; a key with no
                        // row yields null.
                        station = statement.step() ? new StationEntity((int) statement.getLong(feedCountColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.isNull(genreColumn) ? null : statement.getText(genreColumn), statement.getText(editionsColumn)) : null;
                    } finally {
                        statement.close();
                    }
                    return station;
                }
                case 23: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Members come grouped by edition and, within one edition, by ascending
                    // quality_rank.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM station_member WHERE station_key = ? ORDER BY edition, quality_rank");
                    try {
                        statement.bindText(1, str);
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                        int stationKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "station_key");
                        int editionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "edition");
                        int qualityRankColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality_rank");
                        int linkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                        List members = new ArrayList();
                        while (statement.step()) {
                            members.add(new StationMemberEntity((int) statement.getLong(qualityRankColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn), statement.getText(stationKeyColumn), statement.getText(editionColumn), statement.isNull(linkColumn) ? null : statement.getText(linkColumn)));
                        }
                        return members;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // There is no ORDER BY, so pins come in whatever order SQLite returns them.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM station_pin WHERE station_key = ?");
                    try {
                        statement.bindText(1, str);
                        int stationKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "station_key");
                        int editionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "edition");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
                        int remoteKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_key");
                        int pinnedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pinned_at");
                        ArrayList pins = new ArrayList();
                        while (statement.step()) {
                            pins.add(new StationPinEntity(statement.getLong(pinnedAtColumn), statement.getText(stationKeyColumn), statement.getText(editionColumn), statement.getText(sourceIdColumn), statement.getText(remoteKeyColumn)));
                        }
                        return pins;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Stations with the most feeds come first, and ties are ordered by name.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM station WHERE genre = ? ORDER BY feed_count DESC, name");
                    try {
                        statement.bindText(1, str);
                        int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int genreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        int feedCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_count");
                        int editionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editions");
                        ArrayList stations = new ArrayList();
                        while (statement.step()) {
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
                    if (StringsKt.isBlank(part)) {
                        if (part.length() >= str.length()) {
                            str = part;
                        }
                        return str;
                    }
                    return str + part;
                }
                case 27: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Loads every sync record of one type, in no requested order.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM sync_record WHERE type = ?");
                    try {
                        statement.bindText(1, str);
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int syncKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_key");
                        int hlcColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hlc");
                        int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
                        int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
                        int pendingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pending");
                        int appliedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "applied");
                        ArrayList records = new ArrayList();
                        while (statement.step()) {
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
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes the SystemIdInfo row tied to the work spec id given as the argument.
                    SQLiteStatement statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Every kind without its own case lands here, including 29 and up and negative
                // bytes, and deletes the profile's trakt_outbox rows. A new kind needs its own
                // case above this branch.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM trakt_outbox WHERE profile_key = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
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
