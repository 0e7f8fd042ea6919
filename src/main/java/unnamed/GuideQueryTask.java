/*
 * Runs one of 29 fixed operations, chosen by queryType, against a single string argument, through
 * the ClickAction entry point execute. Most branches cast the input to SqlDatabase and prepare one
 * SQL statement over tables such as guide, channel, the epg_* tables, favourite, kv, dependency or
 * merged_lineup. They pass argument for its placeholder, map the rows into value objects, and
 * close the statement in a finally block. Branches 0 and 1 instead receive a statement prepared
 * elsewhere and leave it open, 21 tests a Map.Entry, 23 writes into a ContextBuilder, and 27
 * rewrites a SearchState. Both fields are final, so an instance always repeats the same operation,
 * and every throwable leaves execute unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class GuideQueryTask implements Function1 {
    /**
     * Selects the branch in execute: values 0 to 28 have their own case, and any other value falls
     * to the default branch.
     */
    public final byte queryType;
    /**
     * The one string every branch works from; depending on queryType it is a guide id, source id,
     * media type, kind, profile key, kv key or prefix, FTS match expression, or a lowercase search
     * text.
     */
    public final String argument;

    /**
     * The parameters come in the order argument then queryType, the reverse of the field
     * declarations, so call sites must pass the string first.
     */
    public GuideQueryTask(String argument, byte queryType) {
        this.queryType = queryType;
        this.argument = argument;
    }

    /**
     * Looks up one guide row by id and returns a FeedDetail, or null when no row is found; it
     * backs case 20 of execute.
     */
    private final Object loadGuide(Object input) throws Exception {
        String argument = this.argument;
        SQLiteConnection db = (SQLiteConnection) input;
        // getClass() is called only for its effect: a null db throws NullPointerException here,
        // before any statement is prepared.
        db.getClass();
        SQLiteStatement statement = db.prepare("SELECT * FROM guide WHERE id = ?");
        try {
            // argument is passed with index 1, matching the query's only ? placeholder.
            statement.bindText(1, argument);
            // Each column name is handed to bk4.r once, and the int it returns is the index used
            // for every read below, so reads do not depend on the column order of SELECT *.
            int idCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int kindCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
            int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
            int urlEncCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_enc");
            int nameCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int createdAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int lastFetchAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_fetch_at");
            int currentGenCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "current_gen");
            int channelCountCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_count");
            int programmeCountCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "programme_count");
            int lastProgrammeMsCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_programme_ms");
            int syncStateCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_state");
            int syncMessageCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_message");
            Object result = null;
            // At most one row is read, because the lookup is by id; when Y returns false, result
            // stays null and null is returned.
            if (statement.step()) {
                String id = statement.getText(idCol);
                String kind = statement.getText(kindCol);
                // Columns that may hold SQL NULL are checked with isNull first and mapped to Java
                // null; the others are read directly.
                String sourceId = statement.isNull(sourceIdCol) ? null : statement.getText(sourceIdCol);
                String urlEnc = statement.isNull(urlEncCol) ? null : statement.getText(urlEncCol);
                String name = statement.getText(nameCol);
                long createdAt = statement.getLong(createdAtCol);
                Long lastFetchAt = statement.isNull(lastFetchAtCol) ? null : Long.valueOf(statement.getLong(lastFetchAtCol));
                // Counts and the generation are stored as long and narrowed with (int), which
                // keeps only the low 32 bits, so a stored value of 4294967297 would read back as
                // 1.
                int currentGen = (int) statement.getLong(currentGenCol);
                int channelCount = (int) statement.getLong(channelCountCol);
                int programmeCount = (int) statement.getLong(programmeCountCol);
                Long lastProgrammeMs = statement.isNull(lastProgrammeMsCol) ? null : Long.valueOf(statement.getLong(lastProgrammeMsCol));
                String syncState = statement.getText(syncStateCol);
                String syncMessage = statement.isNull(syncMessageCol) ? null : statement.getText(syncMessageCol);
                // The constructor receives the values in the same order as the columns were read,
                // with the nullable timestamps passed as boxed Long.
                result = new GuideEntity(id, kind, sourceId, urlEnc, name, createdAt, lastFetchAt, currentGen, channelCount, programmeCount, lastProgrammeMs, syncState, syncMessage);
            }
            return result;
        } finally {
            // The finally block closes the statement on every path, both after a result is built
            // and when a read throws.
            statement.close();
        }
    }

    /**
     * Returns a changed copy of a SearchState only when the channel in its notice equals argument
     * according to av2.q; it backs case 27.
     */
    private final Object clearSourceIfMatch(Object input) {
        MatchWorkspaceUiState state = (MatchWorkspaceUiState) input;
        RowRecord notice = state.notice;
        // A missing notice is turned into a null channel before the comparison, so a state without
        // a notice never throws here.
        if (Intrinsics.areEqual(notice != null ? notice.channel : null, this.argument)) {
            // On a match, the copy is built from the given state plus fixed null, false and 0
            // arguments and a fixed int, all passed unchanged to SearchState.copy.
            return MatchWorkspaceUiState.copy(state, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, 134213631);
        }
        // With no match, the very same state object is returned, not a copy.
        return state;
    }

    /**
     * Fetches the merged_lineup row with the highest lineup value for the media type in argument,
     * or null when that media type has no rows; it backs case 28.
     */
    private final Object loadLatestMergedLineup(Object input) throws Exception {
        String argument = this.argument;
        SQLiteConnection db = (SQLiteConnection) input;
        db.getClass();
        // ORDER BY lineup DESC with LIMIT 1 picks the newest row: with lineups 3, 7 and 5 stored
        // for a media type, only the row with 7 is returned.
        SQLiteStatement statement = db.prepare("SELECT * FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1");
        try {
            statement.bindText(1, argument);
            int lineupCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lineup");
            int mediaTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_type");
            int stampCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stamp");
            int entriesCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entries");
            int builtAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "built_at");
            MergedLineupEntity row = null;
            if (statement.step()) {
                long lineup = statement.getLong(lineupCol);
                String mediaType = statement.getText(mediaTypeCol);
                String stamp = statement.getText(stampCol);
                int entries = (int) statement.getLong(entriesCol);
                long builtAt = statement.getLong(builtAtCol);
                // AccountRow takes entries, lineup and builtAt first and the two strings last,
                // which differs from the order the columns are read in.
                row = new MergedLineupEntity(entries, lineup, builtAt, mediaType, stamp);
            }
            return row;
        } finally {
            statement.close();
        }
    }

    /**
     * Dispatches on queryType; every branch reads input as the type that branch expects, so a
     * mismatched input fails with ClassCastException, which is rethrown unchanged.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.queryType) {
                case 0:
                    // Cases 0 and 1 take a statement that is already prepared and do not close it,
                    // so whoever prepared it keeps ownership and must close it.
                    SQLiteStatement statement0 = (SQLiteStatement) input;
                    statement0.bindText(1, this.argument);
                    // Returns the boolean from Y directly, which the caller can use to tell
                    // whether the query gave a row.
                    return statement0.step();
                case 1:
                    SQLiteStatement statement1 = (SQLiteStatement) input;
                    statement1.bindText(1, this.argument);
                    // Each row becomes a Pair2 of column 0 read as a long and column 1 read as a
                    // string, which relies on the caller's query putting those columns in that
                    // order.
                    List result = CollectionsKt.createListBuilder();
                    while (statement1.step()) {
                        result.add(new Pair(Long.valueOf(statement1.getLong(0)), statement1.getText(1)));
                    }
                    // The mutable list is passed to ListFactory.asImmutableList, and that result
                    // is what the caller receives.
                    return CollectionsKt.build(result);
                case 2:
                    SQLiteConnection db2 = (SQLiteConnection) input;
                    db2.getClass();
                    // The LEFT JOIN keeps every channel of the source even without a matching
                    // category, and a category only matches when it has the same source,
                    // media_type 'LIVE' and remote_id equal to the channel's category_remote_id.
                    SQLiteStatement statement2 = db2.prepare("SELECT c.name AS name, cat.name AS groupTitle\n           FROM channel c LEFT JOIN category cat ON cat.source_id = c.source_id AND cat.media_type = 'LIVE' AND cat.remote_id = c.category_remote_id\n           WHERE c.source_id = ?");
                    try {
                        statement2.bindText(1, this.argument);
                        java.util.ArrayList<ChannelFeedInput> out = new java.util.ArrayList();
                        while (statement2.step()) {
                            // A channel with no matching LIVE category gets a null groupTitle
                            // instead of being dropped, so the list holds one entry per channel of
                            // the source.
                            out.add(new ChannelFeedInput(statement2.getText(0), statement2.isNull(1) ? null : statement2.getText(1)));
                        }
                        return out;
                    } finally {
                        statement2.close();
                    }
                case 3:
                    SQLiteConnection db3 = (SQLiteConnection) input;
                    db3.getClass();
                    // Searches channel_fts with argument as the MATCH expression, joins back to
                    // channel by rowid, and orders hits by channel.sort and then channel.id, so
                    // channels with equal sort keep a stable order.
                    SQLiteStatement statement3 = db3.prepare("SELECT channel.* FROM channel JOIN channel_fts ON channel.id = channel_fts.rowid\n           WHERE channel_fts MATCH ? ORDER BY channel.sort, channel.id LIMIT ?");
                    try {
                        statement3.bindText(1, this.argument);
                        // The query's second placeholder is its LIMIT; 500L is the value given
                        // with index 2, which caps the number of rows in the list.
                        statement3.bindLong(2, 500L);
                        int idCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "id");
                        int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "source_id");
                        int remoteKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "remote_key");
                        int categoryRemoteIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "category_remote_id");
                        int nameCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "name");
                        int numberCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "number");
                        int logoUrlCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "logo_url");
                        int tvgIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "tvg_id");
                        int tvgNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "tvg_name");
                        int tvgShiftMinCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "tvg_shift_min");
                        int streamIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "stream_id");
                        int urlEncCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "url_enc");
                        int headersJsonCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "headers_json");
                        int drmJsonCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "drm_json");
                        int catchupTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "catchup_type");
                        int catchupDaysCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "catchup_days");
                        int catchupSourceCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "catchup_source");
                        int isRadioCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "is_radio");
                        int sortCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "sort");
                        int contentHashCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "content_hash");
                        java.util.ArrayList<ChannelEntity> out = new java.util.ArrayList();
                        // Builds one PlaybackInfo per matching row; no match gives an empty list,
                        // never null.
                        while (statement3.step()) {
                            long id = statement3.getLong(idCol);
                            String sourceId = statement3.getText(sourceIdCol);
                            String remoteKey = statement3.getText(remoteKeyCol);
                            String categoryRemoteId = statement3.isNull(categoryRemoteIdCol) ? null : statement3.getText(categoryRemoteIdCol);
                            String name = statement3.getText(nameCol);
                            // number stays a boxed Integer so that a SQL NULL can be carried
                            // through as null rather than 0.
                            Integer number = statement3.isNull(numberCol) ? null : (int) statement3.getLong(numberCol);
                            String logoUrl = statement3.isNull(logoUrlCol) ? null : statement3.getText(logoUrlCol);
                            String tvgId = statement3.isNull(tvgIdCol) ? null : statement3.getText(tvgIdCol);
                            String tvgName = statement3.isNull(tvgNameCol) ? null : statement3.getText(tvgNameCol);
                            int tvgShiftMin = (int) statement3.getLong(tvgShiftMinCol);
                            String streamId = statement3.isNull(streamIdCol) ? null : statement3.getText(streamIdCol);
                            String urlEnc = statement3.isNull(urlEncCol) ? null : statement3.getText(urlEncCol);
                            String headersJson = statement3.isNull(headersJsonCol) ? null : statement3.getText(headersJsonCol);
                            String drmJson = statement3.isNull(drmJsonCol) ? null : statement3.getText(drmJsonCol);
                            String catchupType = statement3.isNull(catchupTypeCol) ? null : statement3.getText(catchupTypeCol);
                            int catchupDays = (int) statement3.getLong(catchupDaysCol);
                            String catchupSource = statement3.isNull(catchupSourceCol) ? null : statement3.getText(catchupSourceCol);
                            // is_radio is stored as an integer, and any nonzero value counts as
                            // true.
                            boolean isRadio = ((int) statement3.getLong(isRadioCol)) != 0;
                            int sort = (int) statement3.getLong(sortCol);
                            long contentHash = statement3.getLong(contentHashCol);
                            out.add(new ChannelEntity(id, sourceId, remoteKey, categoryRemoteId, name, number, logoUrl, tvgId, tvgName, tvgShiftMin, streamId, urlEnc, headersJson, drmJson, catchupType, catchupDays, catchupSource, isRadio, sort, contentHash));
                        }
                        return out;
                    } finally {
                        statement3.close();
                    }
                case 4:
                    SQLiteConnection db4 = (SQLiteConnection) input;
                    db4.getClass();
                    // Counts the channels that belong to the source id in argument.
                    SQLiteStatement statement4 = db4.prepare("SELECT COUNT(*) FROM channel WHERE source_id = ?");
                    try {
                        statement4.bindText(1, this.argument);
                        // COUNT(*) always gives one row, and the fallback 0 is used only if Y
                        // returns false.
                        return statement4.step() ? (int) statement4.getLong(0) : 0;
                    } finally {
                        statement4.close();
                    }
                case 5:
                    SQLiteConnection db5 = (SQLiteConnection) input;
                    db5.getClass();
                    // Groups the source's channels by category and counts each group, leaving out
                    // channels whose category_remote_id is NULL; a source with channels only in
                    // categories A (3 channels) and B (1 channel) yields (A,3) and (B,1).
                    SQLiteStatement statement5 = db5.prepare("SELECT category_remote_id AS category, COUNT(*) AS count FROM channel WHERE source_id = ? AND category_remote_id IS NOT NULL GROUP BY category_remote_id");
                    try {
                        statement5.bindText(1, this.argument);
                        java.util.ArrayList<CategoryCount> out = new java.util.ArrayList();
                        while (statement5.step()) {
                            out.add(new CategoryCount(statement5.getText(0), (int) statement5.getLong(1)));
                        }
                        return out;
                    } finally {
                        statement5.close();
                    }
                case 6:
                    SQLiteConnection db6 = (SQLiteConnection) input;
                    db6.getClass();
                    // Lists the work_spec_id of every dependency row whose prerequisite_id is
                    // argument, so the result is the specs that wait on that prerequisite.
                    SQLiteStatement statement6 = db6.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement6.bindText(1, this.argument);
                        java.util.ArrayList<String> out = new java.util.ArrayList();
                        while (statement6.step()) {
                            out.add(statement6.getText(0));
                        }
                        return out;
                    } finally {
                        statement6.close();
                    }
                case 7:
                    SQLiteConnection db7 = (SQLiteConnection) input;
                    db7.getClass();
                    // The SQL itself turns the count into 1 or 0: true when at least one
                    // dependency row names argument as its prerequisite.
                    SQLiteStatement statement7 = db7.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement7.bindText(1, this.argument);
                        // The && short-circuits, so if Y returns false the result is false without
                        // a column being read.
                        return statement7.step() && ((int) statement7.getLong(0)) != 0;
                    } finally {
                        statement7.close();
                    }
                case 8:
                    SQLiteConnection db8 = (SQLiteConnection) input;
                    db8.getClass();
                    // Counts this spec's prerequisites whose workspec state is not 2, and
                    // COUNT(*)=0 yields 1 only when that count is zero; with one prerequisite at
                    // state 2 and another at state 0, the count is 1, the SQL yields 0 and false
                    // is returned.
                    SQLiteStatement statement8 = db8.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement8.bindText(1, this.argument);
                        return statement8.step() && ((int) statement8.getLong(0)) != 0;
                    } finally {
                        statement8.close();
                    }
                case 9:
                    SQLiteConnection db9 = (SQLiteConnection) input;
                    db9.getClass();
                    // Removes every epg_candidate row of the guide id in argument; Y is called
                    // once to run the statement, and the cd7.a value is returned, as in every
                    // delete branch.
                    SQLiteStatement statement9 = db9.prepare("DELETE FROM epg_candidate WHERE guide_id = ?");
                    try {
                        statement9.bindText(1, this.argument);
                        statement9.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement9.close();
                    }
                case 10:
                    SQLiteConnection db10 = (SQLiteConnection) input;
                    db10.getClass();
                    // Loads all epg_channel rows of one guide, each as a LookupResult.
                    SQLiteStatement statement10 = db10.prepare("SELECT * FROM epg_channel WHERE guide_id = ?");
                    try {
                        statement10.bindText(1, this.argument);
                        int guideIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "guide_id");
                        int channelIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "channel_id");
                        int namesCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "names");
                        int iconUrlCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "icon_url");
                        int lastStopMsCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement10, "last_stop_ms");
                        java.util.ArrayList<ChannelEntry> out = new java.util.ArrayList();
                        while (statement10.step()) {
                            String guideId = statement10.getText(guideIdCol);
                            String channelId = statement10.getText(channelIdCol);
                            String names = statement10.getText(namesCol);
                            String iconUrl = statement10.isNull(iconUrlCol) ? null : statement10.getText(iconUrlCol);
                            // last_stop_ms may be NULL and is then kept as a null Long, not 0.
                            Long lastStopMs = statement10.isNull(lastStopMsCol) ? null : Long.valueOf(statement10.getLong(lastStopMsCol));
                            out.add(new ChannelEntry(guideId, channelId, names, iconUrl, lastStopMs));
                        }
                        return out;
                    } finally {
                        statement10.close();
                    }
                case 11:
                    SQLiteConnection db11 = (SQLiteConnection) input;
                    db11.getClass();
                    SQLiteStatement statement11 = db11.prepare("DELETE FROM epg_channel WHERE guide_id = ?");
                    try {
                        statement11.bindText(1, this.argument);
                        statement11.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement11.close();
                    }
                case 12:
                    SQLiteConnection db12 = (SQLiteConnection) input;
                    db12.getClass();
                    // DISTINCT makes each EPG channel id appear once even when several channels
                    // match it, and rows that have a NULL id or a status other than 'AUTO',
                    // 'REVIEW' or 'CONFIRMED' (such as 'REJECTED') are left out.
                    SQLiteStatement statement12 = db12.prepare("SELECT DISTINCT epg_channel_id FROM epg_match WHERE guide_id = ? AND epg_channel_id IS NOT NULL AND status IN ('AUTO', 'REVIEW', 'CONFIRMED')");
                    try {
                        statement12.bindText(1, this.argument);
                        java.util.ArrayList<String> out = new java.util.ArrayList();
                        while (statement12.step()) {
                            out.add(statement12.getText(0));
                        }
                        return out;
                    } finally {
                        statement12.close();
                    }
                case 13:
                    SQLiteConnection db13 = (SQLiteConnection) input;
                    db13.getClass();
                    // Deletes the guide's matches except 'CONFIRMED' and 'REJECTED' ones; a row
                    // whose status is NULL also stays, because comparing NULL with != is not true
                    // in SQL.
                    SQLiteStatement statement13 = db13.prepare("DELETE FROM epg_match WHERE guide_id = ? AND status != 'CONFIRMED' AND status != 'REJECTED'");
                    try {
                        statement13.bindText(1, this.argument);
                        statement13.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement13.close();
                    }
                case 14:
                    SQLiteConnection db14 = (SQLiteConnection) input;
                    db14.getClass();
                    // Loads every epg_match row of the source id in argument, each as a
                    // FeedSuggestionEntry.
                    SQLiteStatement statement14 = db14.prepare("SELECT * FROM epg_match WHERE source_id = ?");
                    try {
                        statement14.bindText(1, this.argument);
                        int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "source_id");
                        int remoteKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "remote_key");
                        int guideIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "guide_id");
                        int epgChannelIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "epg_channel_id");
                        int originCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "origin");
                        int scoreCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "score");
                        int statusCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "status");
                        int offsetMinCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "offset_min");
                        int updatedAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement14, "updated_at");
                        java.util.ArrayList<EpgMatchEntity> out = new java.util.ArrayList();
                        while (statement14.step()) {
                            String sourceId = statement14.getText(sourceIdCol);
                            String remoteKey = statement14.getText(remoteKeyCol);
                            String guideId = statement14.isNull(guideIdCol) ? null : statement14.getText(guideIdCol);
                            String epgChannelId = statement14.isNull(epgChannelIdCol) ? null : statement14.getText(epgChannelIdCol);
                            String origin = statement14.getText(originCol);
                            // score is read as a double; guide_id and epg_channel_id may be NULL
                            // and become null, while origin and status are read directly.
                            double score = statement14.getDouble(scoreCol);
                            String status = statement14.getText(statusCol);
                            int offsetMin = (int) statement14.getLong(offsetMinCol);
                            long updatedAt = statement14.getLong(updatedAtCol);
                            out.add(new EpgMatchEntity(sourceId, remoteKey, guideId, epgChannelId, origin, score, status, offsetMin, updatedAt));
                        }
                        return out;
                    } finally {
                        statement14.close();
                    }
                case 15:
                    SQLiteConnection db15 = (SQLiteConnection) input;
                    db15.getClass();
                    // Loads every epg_tag row of the guide id in argument, each as an
                    // EpgTagEntity; sign, suggested and worked_around may be NULL.
                    SQLiteStatement statement15 = db15.prepare("SELECT * FROM epg_tag WHERE guide_id = ?");
                    try {
                        statement15.bindText(1, this.argument);
                        int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "source_id");
                        int remoteKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "remote_key");
                        int guideIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "guide_id");
                        int tvgIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "tvg_id");
                        int verdictCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "verdict");
                        int signCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "sign");
                        int suggestedCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "suggested");
                        int workedAroundCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "worked_around");
                        int checkedAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement15, "checked_at");
                        java.util.ArrayList<EpgTagEntity> out = new java.util.ArrayList();
                        while (statement15.step()) {
                            String sourceId = statement15.getText(sourceIdCol);
                            String remoteKey = statement15.getText(remoteKeyCol);
                            String guideId = statement15.getText(guideIdCol);
                            String tvgId = statement15.getText(tvgIdCol);
                            String verdict = statement15.getText(verdictCol);
                            String sign = statement15.isNull(signCol) ? null : statement15.getText(signCol);
                            String suggested = statement15.isNull(suggestedCol) ? null : statement15.getText(suggestedCol);
                            String workedAround = statement15.isNull(workedAroundCol) ? null : statement15.getText(workedAroundCol);
                            long checkedAt = statement15.getLong(checkedAtCol);
                            out.add(new EpgTagEntity(sourceId, remoteKey, guideId, tvgId, verdict, sign, suggested, workedAround, checkedAt));
                        }
                        return out;
                    } finally {
                        statement15.close();
                    }
                case 16:
                    SQLiteConnection db16 = (SQLiteConnection) input;
                    db16.getClass();
                    SQLiteStatement statement16 = db16.prepare("DELETE FROM epg_tag WHERE guide_id = ?");
                    try {
                        statement16.bindText(1, this.argument);
                        statement16.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement16.close();
                    }
                case 17:
                    SQLiteConnection db17 = (SQLiteConnection) input;
                    db17.getClass();
                    // Loads every epg_upgrade row of the kind in argument; each SwitchRecord holds
                    // the new guide, EPG channel and offset together with the prev_* values.
                    SQLiteStatement statement17 = db17.prepare("SELECT * FROM epg_upgrade WHERE kind = ?");
                    try {
                        statement17.bindText(1, this.argument);
                        int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "source_id");
                        int remoteKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "remote_key");
                        int kindCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "kind");
                        int guideIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "guide_id");
                        int epgChannelIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "epg_channel_id");
                        int offsetMinCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "offset_min");
                        int agreedCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "agreed");
                        int comparedCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "compared");
                        int gainMsCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "gain_ms");
                        int atCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "at");
                        int prevGuideIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_guide_id");
                        int prevEpgChannelIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_epg_channel_id");
                        int prevOriginCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_origin");
                        int prevScoreCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_score");
                        int prevStatusCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_status");
                        int prevOffsetMinCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement17, "prev_offset_min");
                        java.util.ArrayList<EpgUpgradeEntity> out = new java.util.ArrayList();
                        while (statement17.step()) {
                            String sourceId = statement17.getText(sourceIdCol);
                            String remoteKey = statement17.getText(remoteKeyCol);
                            String kind = statement17.getText(kindCol);
                            String guideId = statement17.getText(guideIdCol);
                            String epgChannelId = statement17.getText(epgChannelIdCol);
                            int offsetMin = (int) statement17.getLong(offsetMinCol);
                            int agreed = (int) statement17.getLong(agreedCol);
                            int compared = (int) statement17.getLong(comparedCol);
                            long gainMs = statement17.getLong(gainMsCol);
                            long at = statement17.getLong(atCol);
                            String prevGuideId = statement17.isNull(prevGuideIdCol) ? null : statement17.getText(prevGuideIdCol);
                            String prevEpgChannelId = statement17.isNull(prevEpgChannelIdCol) ? null : statement17.getText(prevEpgChannelIdCol);
                            String prevOrigin = statement17.isNull(prevOriginCol) ? null : statement17.getText(prevOriginCol);
                            double prevScore = statement17.getDouble(prevScoreCol);
                            String prevStatus = statement17.isNull(prevStatusCol) ? null : statement17.getText(prevStatusCol);
                            int prevOffsetMin = (int) statement17.getLong(prevOffsetMinCol);
                            out.add(new EpgUpgradeEntity(sourceId, remoteKey, kind, guideId, epgChannelId, offsetMin, agreed, compared, gainMs, at, prevGuideId, prevEpgChannelId, prevOrigin, prevScore, prevStatus, prevOffsetMin));
                        }
                        return out;
                    } finally {
                        statement17.close();
                    }
                case 18:
                    SQLiteConnection db18 = (SQLiteConnection) input;
                    db18.getClass();
                    // Deletes all favourites of the profile key in argument.
                    SQLiteStatement statement18 = db18.prepare("DELETE FROM favourite WHERE profile_key = ?");
                    try {
                        statement18.bindText(1, this.argument);
                        statement18.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement18.close();
                    }
                case 19:
                    SQLiteConnection db19 = (SQLiteConnection) input;
                    db19.getClass();
                    // Loads all favourites of the profile key in argument, in whatever order the
                    // database returns them, since the query has no ORDER BY.
                    SQLiteStatement statement19 = db19.prepare("SELECT * FROM favourite WHERE profile_key = ?");
                    try {
                        statement19.bindText(1, this.argument);
                        int profileKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "profile_key");
                        int itemTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "item_type");
                        int sourceIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "source_id");
                        int remoteKeyCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "remote_key");
                        int positionCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "position");
                        int addedAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement19, "added_at");
                        java.util.ArrayList<FavouriteEntity> out = new java.util.ArrayList();
                        while (statement19.step()) {
                            String profileKey = statement19.getText(profileKeyCol);
                            String itemType = statement19.getText(itemTypeCol);
                            String sourceId = statement19.getText(sourceIdCol);
                            String remoteKey = statement19.getText(remoteKeyCol);
                            int position = (int) statement19.getLong(positionCol);
                            long addedAt = statement19.getLong(addedAtCol);
                            // FavouriteEntity takes position and addedAt before the four strings,
                            // which differs from the order the columns are read in.
                            out.add(new FavouriteEntity(position, addedAt, profileKey, itemType, sourceId, remoteKey));
                        }
                        return out;
                    } finally {
                        statement19.close();
                    }
                case 20:
                    // Cases 20, 27 and 28 hand the input to the private helpers above, and their
                    // results are returned unchanged.
                    return loadGuide(input);
                case 21:
                    Map.Entry entry = (Map.Entry) input;
                    entry.getClass();
                    String value = (String) entry.getValue();
                    java.util.Locale locale = java.util.Locale.ROOT;
                    String lowerValue = value.toLowerCase(locale);
                    lowerValue.getClass();
                    // The lowercased value is first tested with hp6.Z against argument; a true
                    // result returns true without the key being examined.
                    if (StringsKt.contains(lowerValue, this.argument, false)) {
                        return true;
                    }
                    String lowerKey = ((String) entry.getKey()).toLowerCase(locale);
                    lowerKey.getClass();
                    // Only the key is lowercased here, not argument, so the key test can succeed
                    // only when argument is already lowercase: argument "News" never equals a
                    // lowercased key, while "news" equals the key "NEWS".
                    return lowerKey.equals(this.argument);
                case 22:
                    SQLiteConnection db22 = (SQLiteConnection) input;
                    db22.getClass();
                    SQLiteStatement statement22 = db22.prepare("DELETE FROM hidden_item WHERE profile_key = ?");
                    try {
                        statement22.bindText(1, this.argument);
                        statement22.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement22.close();
                    }
                case 23:
                    SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) input;
                    TaskSpec[] specs = ContextSerializers.specs;
                    // The builder is given a one-element list holding argument under
                    // ContextElements.KEY before ContextSerializers.write is called on it, so the
                    // write sees that entry.
                    builder.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(this.argument));
                    ContextSerializers.write(builder);
                    return Unit.INSTANCE;
                case 24:
                    SQLiteConnection db24 = (SQLiteConnection) input;
                    db24.getClass();
                    // The column name key is wrapped in backticks in the SQL; this branch deletes
                    // the single entry whose key equals argument.
                    SQLiteStatement statement24 = db24.prepare("DELETE FROM kv WHERE `key` = ?");
                    try {
                        statement24.bindText(1, this.argument);
                        statement24.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement24.close();
                    }
                case 25:
                    SQLiteConnection db25 = (SQLiteConnection) input;
                    db25.getClass();
                    // Deletes every key that starts with argument: substr takes as many leading
                    // characters as argument has and compares them to it, so with argument "abc"
                    // the key "abcdef" is deleted and "abxdef" stays.
                    SQLiteStatement statement25 = db25.prepare("DELETE FROM kv WHERE substr(`key`, 1, length(?)) = ?");
                    try {
                        statement25.bindText(1, this.argument);
                        // The same argument is passed again with index 2 because the query's
                        // prefix test has two placeholders, one for length and one for the
                        // comparison.
                        statement25.bindText(2, this.argument);
                        statement25.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement25.close();
                    }
                case 26:
                    SQLiteConnection db26 = (SQLiteConnection) input;
                    db26.getClass();
                    SQLiteStatement statement26 = db26.prepare("SELECT value FROM kv WHERE `key` = ?");
                    try {
                        statement26.bindText(1, this.argument);
                        // Returns the stored string, or null both when no row has this key and
                        // when the row's value is SQL NULL.
                        return statement26.step() && !statement26.isNull(0) ? statement26.getText(0) : null;
                    } finally {
                        statement26.close();
                    }
                case 27:
                    return clearSourceIfMatch(input);
                case 28:
                    return loadLatestMergedLineup(input);
                default:
                    // Any queryType other than 0 to 28 runs the same newest-merged_lineup lookup
                    // as loadLatestMergedLineup, written out inline, and returns an AccountRow or
                    // null.
                    SQLiteConnection db29 = (SQLiteConnection) input;
                    db29.getClass();
                    SQLiteStatement statement29 = db29.prepare("SELECT * FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1");
                    try {
                        statement29.bindText(1, this.argument);
                        int lineupCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement29, "lineup");
                        int mediaTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement29, "media_type");
                        int stampCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement29, "stamp");
                        int entriesCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement29, "entries");
                        int builtAtCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement29, "built_at");
                        MergedLineupEntity row = null;
                        if (statement29.step()) {
                            long lineup = statement29.getLong(lineupCol);
                            String mediaType = statement29.getText(mediaTypeCol);
                            String stamp = statement29.getText(stampCol);
                            int entries = (int) statement29.getLong(entriesCol);
                            long builtAt = statement29.getLong(builtAtCol);
                            row = new MergedLineupEntity(entries, lineup, builtAt, mediaType, stamp);
                        }
                        return row;
                    } finally {
                        statement29.close();
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked exceptions from loadGuide and
            // loadLatestMergedLineup, is rethrown as the same object without wrapping; the throw
            // keyword is there only because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast checks nothing at run time, so the original throwable is
        // thrown as it is, whatever its type.
        throw (T) thrown;
    }
}
