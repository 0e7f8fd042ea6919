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

import java.util.Map;

public final class GuideQueryTask implements ClickAction {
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
        SqlDatabase db = (SqlDatabase) input;
        // getClass() is called only for its effect: a null db throws NullPointerException here,
        // before any statement is prepared.
        db.getClass();
        rn5 statement = db.prepare("SELECT * FROM guide WHERE id = ?");
        try {
            // argument is passed with index 1, matching the query's only ? placeholder.
            statement.q(argument, 1);
            // Each column name is handed to bk4.r once, and the int it returns is the index used
            // for every read below, so reads do not depend on the column order of SELECT *.
            int idCol = bk4.r(statement, "id");
            int kindCol = bk4.r(statement, "kind");
            int sourceIdCol = bk4.r(statement, "source_id");
            int urlEncCol = bk4.r(statement, "url_enc");
            int nameCol = bk4.r(statement, "name");
            int createdAtCol = bk4.r(statement, "created_at");
            int lastFetchAtCol = bk4.r(statement, "last_fetch_at");
            int currentGenCol = bk4.r(statement, "current_gen");
            int channelCountCol = bk4.r(statement, "channel_count");
            int programmeCountCol = bk4.r(statement, "programme_count");
            int lastProgrammeMsCol = bk4.r(statement, "last_programme_ms");
            int syncStateCol = bk4.r(statement, "sync_state");
            int syncMessageCol = bk4.r(statement, "sync_message");
            Object result = null;
            // At most one row is read, because the lookup is by id; when Y returns false, result
            // stays null and null is returned.
            if (statement.Y()) {
                String id = statement.s(idCol);
                String kind = statement.s(kindCol);
                // Columns that may hold SQL NULL are checked with isNull first and mapped to Java
                // null; the others are read directly.
                String sourceId = statement.isNull(sourceIdCol) ? null : statement.s(sourceIdCol);
                String urlEnc = statement.isNull(urlEncCol) ? null : statement.s(urlEncCol);
                String name = statement.s(nameCol);
                long createdAt = statement.getLong(createdAtCol);
                Long lastFetchAt = statement.isNull(lastFetchAtCol) ? null : Long.valueOf(statement.getLong(lastFetchAtCol));
                // Counts and the generation are stored as long and narrowed with (int), which
                // keeps only the low 32 bits, so a stored value of 4294967297 would read back as
                // 1.
                int currentGen = (int) statement.getLong(currentGenCol);
                int channelCount = (int) statement.getLong(channelCountCol);
                int programmeCount = (int) statement.getLong(programmeCountCol);
                Long lastProgrammeMs = statement.isNull(lastProgrammeMsCol) ? null : Long.valueOf(statement.getLong(lastProgrammeMsCol));
                String syncState = statement.s(syncStateCol);
                String syncMessage = statement.isNull(syncMessageCol) ? null : statement.s(syncMessageCol);
                // The constructor receives the values in the same order as the columns were read,
                // with the nullable timestamps passed as boxed Long.
                result = new FeedDetail(id, kind, sourceId, urlEnc, name, createdAt, lastFetchAt, currentGen, channelCount, programmeCount, lastProgrammeMs, syncState, syncMessage);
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
        SearchState state = (SearchState) input;
        ChannelState notice = state.notice;
        // A missing notice is turned into a null channel before the comparison, so a state without
        // a notice never throws here.
        if (av2.q(notice != null ? notice.channel : null, this.argument)) {
            // On a match, the copy is built from the given state plus fixed null, false and 0
            // arguments and a fixed int, all passed unchanged to SearchState.copy.
            return SearchState.copy(state, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, 134213631);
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
        SqlDatabase db = (SqlDatabase) input;
        db.getClass();
        // ORDER BY lineup DESC with LIMIT 1 picks the newest row: with lineups 3, 7 and 5 stored
        // for a media type, only the row with 7 is returned.
        rn5 statement = db.prepare("SELECT * FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1");
        try {
            statement.q(argument, 1);
            int lineupCol = bk4.r(statement, "lineup");
            int mediaTypeCol = bk4.r(statement, "media_type");
            int stampCol = bk4.r(statement, "stamp");
            int entriesCol = bk4.r(statement, "entries");
            int builtAtCol = bk4.r(statement, "built_at");
            AccountRow row = null;
            if (statement.Y()) {
                long lineup = statement.getLong(lineupCol);
                String mediaType = statement.s(mediaTypeCol);
                String stamp = statement.s(stampCol);
                int entries = (int) statement.getLong(entriesCol);
                long builtAt = statement.getLong(builtAtCol);
                // AccountRow takes entries, lineup and builtAt first and the two strings last,
                // which differs from the order the columns are read in.
                row = new AccountRow(entries, lineup, builtAt, mediaType, stamp);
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
    public final Object execute(Object input) {
        try {
            switch (this.queryType) {
                case 0:
                    // Cases 0 and 1 take a statement that is already prepared and do not close it,
                    // so whoever prepared it keeps ownership and must close it.
                    rn5 statement0 = (rn5) input;
                    statement0.q(this.argument, 1);
                    // Returns the boolean from Y directly, which the caller can use to tell
                    // whether the query gave a row.
                    return statement0.Y();
                case 1:
                    rn5 statement1 = (rn5) input;
                    statement1.q(this.argument, 1);
                    // Each row becomes a Pair2 of column 0 read as a long and column 1 read as a
                    // string, which relies on the caller's query putting those columns in that
                    // order.
                    MutableCategoryList result = ListFactory.newFloatList();
                    while (statement1.Y()) {
                        result.add(new Pair2(Long.valueOf(statement1.getLong(0)), statement1.s(1)));
                    }
                    // The mutable list is passed to ListFactory.asImmutableList, and that result
                    // is what the caller receives.
                    return ListFactory.asImmutableList(result);
                case 2:
                    SqlDatabase db2 = (SqlDatabase) input;
                    db2.getClass();
                    // The LEFT JOIN keeps every channel of the source even without a matching
                    // category, and a category only matches when it has the same source,
                    // media_type 'LIVE' and remote_id equal to the channel's category_remote_id.
                    rn5 statement2 = db2.prepare("SELECT c.name AS name, cat.name AS groupTitle\n           FROM channel c LEFT JOIN category cat ON cat.source_id = c.source_id AND cat.media_type = 'LIVE' AND cat.remote_id = c.category_remote_id\n           WHERE c.source_id = ?");
                    try {
                        statement2.q(this.argument, 1);
                        java.util.ArrayList<ChannelFeedInput> out = new java.util.ArrayList();
                        while (statement2.Y()) {
                            // A channel with no matching LIVE category gets a null groupTitle
                            // instead of being dropped, so the list holds one entry per channel of
                            // the source.
                            out.add(new ChannelFeedInput(statement2.s(0), statement2.isNull(1) ? null : statement2.s(1)));
                        }
                        return out;
                    } finally {
                        statement2.close();
                    }
                case 3:
                    SqlDatabase db3 = (SqlDatabase) input;
                    db3.getClass();
                    // Searches channel_fts with argument as the MATCH expression, joins back to
                    // channel by rowid, and orders hits by channel.sort and then channel.id, so
                    // channels with equal sort keep a stable order.
                    rn5 statement3 = db3.prepare("SELECT channel.* FROM channel JOIN channel_fts ON channel.id = channel_fts.rowid\n           WHERE channel_fts MATCH ? ORDER BY channel.sort, channel.id LIMIT ?");
                    try {
                        statement3.q(this.argument, 1);
                        // The query's second placeholder is its LIMIT; 500L is the value given
                        // with index 2, which caps the number of rows in the list.
                        statement3.i(500L, 2);
                        int idCol = bk4.r(statement3, "id");
                        int sourceIdCol = bk4.r(statement3, "source_id");
                        int remoteKeyCol = bk4.r(statement3, "remote_key");
                        int categoryRemoteIdCol = bk4.r(statement3, "category_remote_id");
                        int nameCol = bk4.r(statement3, "name");
                        int numberCol = bk4.r(statement3, "number");
                        int logoUrlCol = bk4.r(statement3, "logo_url");
                        int tvgIdCol = bk4.r(statement3, "tvg_id");
                        int tvgNameCol = bk4.r(statement3, "tvg_name");
                        int tvgShiftMinCol = bk4.r(statement3, "tvg_shift_min");
                        int streamIdCol = bk4.r(statement3, "stream_id");
                        int urlEncCol = bk4.r(statement3, "url_enc");
                        int headersJsonCol = bk4.r(statement3, "headers_json");
                        int drmJsonCol = bk4.r(statement3, "drm_json");
                        int catchupTypeCol = bk4.r(statement3, "catchup_type");
                        int catchupDaysCol = bk4.r(statement3, "catchup_days");
                        int catchupSourceCol = bk4.r(statement3, "catchup_source");
                        int isRadioCol = bk4.r(statement3, "is_radio");
                        int sortCol = bk4.r(statement3, "sort");
                        int contentHashCol = bk4.r(statement3, "content_hash");
                        java.util.ArrayList<PlaybackInfo> out = new java.util.ArrayList();
                        // Builds one PlaybackInfo per matching row; no match gives an empty list,
                        // never null.
                        while (statement3.Y()) {
                            long id = statement3.getLong(idCol);
                            String sourceId = statement3.s(sourceIdCol);
                            String remoteKey = statement3.s(remoteKeyCol);
                            String categoryRemoteId = statement3.isNull(categoryRemoteIdCol) ? null : statement3.s(categoryRemoteIdCol);
                            String name = statement3.s(nameCol);
                            // number stays a boxed Integer so that a SQL NULL can be carried
                            // through as null rather than 0.
                            Integer number = statement3.isNull(numberCol) ? null : (int) statement3.getLong(numberCol);
                            String logoUrl = statement3.isNull(logoUrlCol) ? null : statement3.s(logoUrlCol);
                            String tvgId = statement3.isNull(tvgIdCol) ? null : statement3.s(tvgIdCol);
                            String tvgName = statement3.isNull(tvgNameCol) ? null : statement3.s(tvgNameCol);
                            int tvgShiftMin = (int) statement3.getLong(tvgShiftMinCol);
                            String streamId = statement3.isNull(streamIdCol) ? null : statement3.s(streamIdCol);
                            String urlEnc = statement3.isNull(urlEncCol) ? null : statement3.s(urlEncCol);
                            String headersJson = statement3.isNull(headersJsonCol) ? null : statement3.s(headersJsonCol);
                            String drmJson = statement3.isNull(drmJsonCol) ? null : statement3.s(drmJsonCol);
                            String catchupType = statement3.isNull(catchupTypeCol) ? null : statement3.s(catchupTypeCol);
                            int catchupDays = (int) statement3.getLong(catchupDaysCol);
                            String catchupSource = statement3.isNull(catchupSourceCol) ? null : statement3.s(catchupSourceCol);
                            // is_radio is stored as an integer, and any nonzero value counts as
                            // true.
                            boolean isRadio = ((int) statement3.getLong(isRadioCol)) != 0;
                            int sort = (int) statement3.getLong(sortCol);
                            long contentHash = statement3.getLong(contentHashCol);
                            out.add(new PlaybackInfo(id, sourceId, remoteKey, categoryRemoteId, name, number, logoUrl, tvgId, tvgName, tvgShiftMin, streamId, urlEnc, headersJson, drmJson, catchupType, catchupDays, catchupSource, isRadio, sort, contentHash));
                        }
                        return out;
                    } finally {
                        statement3.close();
                    }
                case 4:
                    SqlDatabase db4 = (SqlDatabase) input;
                    db4.getClass();
                    // Counts the channels that belong to the source id in argument.
                    rn5 statement4 = db4.prepare("SELECT COUNT(*) FROM channel WHERE source_id = ?");
                    try {
                        statement4.q(this.argument, 1);
                        // COUNT(*) always gives one row, and the fallback 0 is used only if Y
                        // returns false.
                        return statement4.Y() ? (int) statement4.getLong(0) : 0;
                    } finally {
                        statement4.close();
                    }
                case 5:
                    SqlDatabase db5 = (SqlDatabase) input;
                    db5.getClass();
                    // Groups the source's channels by category and counts each group, leaving out
                    // channels whose category_remote_id is NULL; a source with channels only in
                    // categories A (3 channels) and B (1 channel) yields (A,3) and (B,1).
                    rn5 statement5 = db5.prepare("SELECT category_remote_id AS category, COUNT(*) AS count FROM channel WHERE source_id = ? AND category_remote_id IS NOT NULL GROUP BY category_remote_id");
                    try {
                        statement5.q(this.argument, 1);
                        java.util.ArrayList<CategoryCount> out = new java.util.ArrayList();
                        while (statement5.Y()) {
                            out.add(new CategoryCount(statement5.s(0), (int) statement5.getLong(1)));
                        }
                        return out;
                    } finally {
                        statement5.close();
                    }
                case 6:
                    SqlDatabase db6 = (SqlDatabase) input;
                    db6.getClass();
                    // Lists the work_spec_id of every dependency row whose prerequisite_id is
                    // argument, so the result is the specs that wait on that prerequisite.
                    rn5 statement6 = db6.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement6.q(this.argument, 1);
                        java.util.ArrayList<String> out = new java.util.ArrayList();
                        while (statement6.Y()) {
                            out.add(statement6.s(0));
                        }
                        return out;
                    } finally {
                        statement6.close();
                    }
                case 7:
                    SqlDatabase db7 = (SqlDatabase) input;
                    db7.getClass();
                    // The SQL itself turns the count into 1 or 0: true when at least one
                    // dependency row names argument as its prerequisite.
                    rn5 statement7 = db7.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement7.q(this.argument, 1);
                        // The && short-circuits, so if Y returns false the result is false without
                        // a column being read.
                        return statement7.Y() && ((int) statement7.getLong(0)) != 0;
                    } finally {
                        statement7.close();
                    }
                case 8:
                    SqlDatabase db8 = (SqlDatabase) input;
                    db8.getClass();
                    // Counts this spec's prerequisites whose workspec state is not 2, and
                    // COUNT(*)=0 yields 1 only when that count is zero; with one prerequisite at
                    // state 2 and another at state 0, the count is 1, the SQL yields 0 and false
                    // is returned.
                    rn5 statement8 = db8.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement8.q(this.argument, 1);
                        return statement8.Y() && ((int) statement8.getLong(0)) != 0;
                    } finally {
                        statement8.close();
                    }
                case 9:
                    SqlDatabase db9 = (SqlDatabase) input;
                    db9.getClass();
                    // Removes every epg_candidate row of the guide id in argument; Y is called
                    // once to run the statement, and the cd7.a value is returned, as in every
                    // delete branch.
                    rn5 statement9 = db9.prepare("DELETE FROM epg_candidate WHERE guide_id = ?");
                    try {
                        statement9.q(this.argument, 1);
                        statement9.Y();
                        return cd7.a;
                    } finally {
                        statement9.close();
                    }
                case 10:
                    SqlDatabase db10 = (SqlDatabase) input;
                    db10.getClass();
                    // Loads all epg_channel rows of one guide, each as a LookupResult.
                    rn5 statement10 = db10.prepare("SELECT * FROM epg_channel WHERE guide_id = ?");
                    try {
                        statement10.q(this.argument, 1);
                        int guideIdCol = bk4.r(statement10, "guide_id");
                        int channelIdCol = bk4.r(statement10, "channel_id");
                        int namesCol = bk4.r(statement10, "names");
                        int iconUrlCol = bk4.r(statement10, "icon_url");
                        int lastStopMsCol = bk4.r(statement10, "last_stop_ms");
                        java.util.ArrayList<LookupResult> out = new java.util.ArrayList();
                        while (statement10.Y()) {
                            String guideId = statement10.s(guideIdCol);
                            String channelId = statement10.s(channelIdCol);
                            String names = statement10.s(namesCol);
                            String iconUrl = statement10.isNull(iconUrlCol) ? null : statement10.s(iconUrlCol);
                            // last_stop_ms may be NULL and is then kept as a null Long, not 0.
                            Long lastStopMs = statement10.isNull(lastStopMsCol) ? null : Long.valueOf(statement10.getLong(lastStopMsCol));
                            out.add(new LookupResult(guideId, channelId, names, iconUrl, lastStopMs));
                        }
                        return out;
                    } finally {
                        statement10.close();
                    }
                case 11:
                    SqlDatabase db11 = (SqlDatabase) input;
                    db11.getClass();
                    rn5 statement11 = db11.prepare("DELETE FROM epg_channel WHERE guide_id = ?");
                    try {
                        statement11.q(this.argument, 1);
                        statement11.Y();
                        return cd7.a;
                    } finally {
                        statement11.close();
                    }
                case 12:
                    SqlDatabase db12 = (SqlDatabase) input;
                    db12.getClass();
                    // DISTINCT makes each EPG channel id appear once even when several channels
                    // match it, and rows that have a NULL id or a status other than 'AUTO',
                    // 'REVIEW' or 'CONFIRMED' (such as 'REJECTED') are left out.
                    rn5 statement12 = db12.prepare("SELECT DISTINCT epg_channel_id FROM epg_match WHERE guide_id = ? AND epg_channel_id IS NOT NULL AND status IN ('AUTO', 'REVIEW', 'CONFIRMED')");
                    try {
                        statement12.q(this.argument, 1);
                        java.util.ArrayList<String> out = new java.util.ArrayList();
                        while (statement12.Y()) {
                            out.add(statement12.s(0));
                        }
                        return out;
                    } finally {
                        statement12.close();
                    }
                case 13:
                    SqlDatabase db13 = (SqlDatabase) input;
                    db13.getClass();
                    // Deletes the guide's matches except 'CONFIRMED' and 'REJECTED' ones; a row
                    // whose status is NULL also stays, because comparing NULL with != is not true
                    // in SQL.
                    rn5 statement13 = db13.prepare("DELETE FROM epg_match WHERE guide_id = ? AND status != 'CONFIRMED' AND status != 'REJECTED'");
                    try {
                        statement13.q(this.argument, 1);
                        statement13.Y();
                        return cd7.a;
                    } finally {
                        statement13.close();
                    }
                case 14:
                    SqlDatabase db14 = (SqlDatabase) input;
                    db14.getClass();
                    // Loads every epg_match row of the source id in argument, each as a
                    // FeedSuggestionEntry.
                    rn5 statement14 = db14.prepare("SELECT * FROM epg_match WHERE source_id = ?");
                    try {
                        statement14.q(this.argument, 1);
                        int sourceIdCol = bk4.r(statement14, "source_id");
                        int remoteKeyCol = bk4.r(statement14, "remote_key");
                        int guideIdCol = bk4.r(statement14, "guide_id");
                        int epgChannelIdCol = bk4.r(statement14, "epg_channel_id");
                        int originCol = bk4.r(statement14, "origin");
                        int scoreCol = bk4.r(statement14, "score");
                        int statusCol = bk4.r(statement14, "status");
                        int offsetMinCol = bk4.r(statement14, "offset_min");
                        int updatedAtCol = bk4.r(statement14, "updated_at");
                        java.util.ArrayList<FeedSuggestionEntry> out = new java.util.ArrayList();
                        while (statement14.Y()) {
                            String sourceId = statement14.s(sourceIdCol);
                            String remoteKey = statement14.s(remoteKeyCol);
                            String guideId = statement14.isNull(guideIdCol) ? null : statement14.s(guideIdCol);
                            String epgChannelId = statement14.isNull(epgChannelIdCol) ? null : statement14.s(epgChannelIdCol);
                            String origin = statement14.s(originCol);
                            // score is read as a double; guide_id and epg_channel_id may be NULL
                            // and become null, while origin and status are read directly.
                            double score = statement14.getDouble(scoreCol);
                            String status = statement14.s(statusCol);
                            int offsetMin = (int) statement14.getLong(offsetMinCol);
                            long updatedAt = statement14.getLong(updatedAtCol);
                            out.add(new FeedSuggestionEntry(sourceId, remoteKey, guideId, epgChannelId, origin, score, status, offsetMin, updatedAt));
                        }
                        return out;
                    } finally {
                        statement14.close();
                    }
                case 15:
                    SqlDatabase db15 = (SqlDatabase) input;
                    db15.getClass();
                    // Loads every epg_tag row of the guide id in argument, each as an
                    // EpgTagEntity; sign, suggested and worked_around may be NULL.
                    rn5 statement15 = db15.prepare("SELECT * FROM epg_tag WHERE guide_id = ?");
                    try {
                        statement15.q(this.argument, 1);
                        int sourceIdCol = bk4.r(statement15, "source_id");
                        int remoteKeyCol = bk4.r(statement15, "remote_key");
                        int guideIdCol = bk4.r(statement15, "guide_id");
                        int tvgIdCol = bk4.r(statement15, "tvg_id");
                        int verdictCol = bk4.r(statement15, "verdict");
                        int signCol = bk4.r(statement15, "sign");
                        int suggestedCol = bk4.r(statement15, "suggested");
                        int workedAroundCol = bk4.r(statement15, "worked_around");
                        int checkedAtCol = bk4.r(statement15, "checked_at");
                        java.util.ArrayList<EpgTagEntity> out = new java.util.ArrayList();
                        while (statement15.Y()) {
                            String sourceId = statement15.s(sourceIdCol);
                            String remoteKey = statement15.s(remoteKeyCol);
                            String guideId = statement15.s(guideIdCol);
                            String tvgId = statement15.s(tvgIdCol);
                            String verdict = statement15.s(verdictCol);
                            String sign = statement15.isNull(signCol) ? null : statement15.s(signCol);
                            String suggested = statement15.isNull(suggestedCol) ? null : statement15.s(suggestedCol);
                            String workedAround = statement15.isNull(workedAroundCol) ? null : statement15.s(workedAroundCol);
                            long checkedAt = statement15.getLong(checkedAtCol);
                            out.add(new EpgTagEntity(sourceId, remoteKey, guideId, tvgId, verdict, sign, suggested, workedAround, checkedAt));
                        }
                        return out;
                    } finally {
                        statement15.close();
                    }
                case 16:
                    SqlDatabase db16 = (SqlDatabase) input;
                    db16.getClass();
                    rn5 statement16 = db16.prepare("DELETE FROM epg_tag WHERE guide_id = ?");
                    try {
                        statement16.q(this.argument, 1);
                        statement16.Y();
                        return cd7.a;
                    } finally {
                        statement16.close();
                    }
                case 17:
                    SqlDatabase db17 = (SqlDatabase) input;
                    db17.getClass();
                    // Loads every epg_upgrade row of the kind in argument; each SwitchRecord holds
                    // the new guide, EPG channel and offset together with the prev_* values.
                    rn5 statement17 = db17.prepare("SELECT * FROM epg_upgrade WHERE kind = ?");
                    try {
                        statement17.q(this.argument, 1);
                        int sourceIdCol = bk4.r(statement17, "source_id");
                        int remoteKeyCol = bk4.r(statement17, "remote_key");
                        int kindCol = bk4.r(statement17, "kind");
                        int guideIdCol = bk4.r(statement17, "guide_id");
                        int epgChannelIdCol = bk4.r(statement17, "epg_channel_id");
                        int offsetMinCol = bk4.r(statement17, "offset_min");
                        int agreedCol = bk4.r(statement17, "agreed");
                        int comparedCol = bk4.r(statement17, "compared");
                        int gainMsCol = bk4.r(statement17, "gain_ms");
                        int atCol = bk4.r(statement17, "at");
                        int prevGuideIdCol = bk4.r(statement17, "prev_guide_id");
                        int prevEpgChannelIdCol = bk4.r(statement17, "prev_epg_channel_id");
                        int prevOriginCol = bk4.r(statement17, "prev_origin");
                        int prevScoreCol = bk4.r(statement17, "prev_score");
                        int prevStatusCol = bk4.r(statement17, "prev_status");
                        int prevOffsetMinCol = bk4.r(statement17, "prev_offset_min");
                        java.util.ArrayList<SwitchRecord> out = new java.util.ArrayList();
                        while (statement17.Y()) {
                            String sourceId = statement17.s(sourceIdCol);
                            String remoteKey = statement17.s(remoteKeyCol);
                            String kind = statement17.s(kindCol);
                            String guideId = statement17.s(guideIdCol);
                            String epgChannelId = statement17.s(epgChannelIdCol);
                            int offsetMin = (int) statement17.getLong(offsetMinCol);
                            int agreed = (int) statement17.getLong(agreedCol);
                            int compared = (int) statement17.getLong(comparedCol);
                            long gainMs = statement17.getLong(gainMsCol);
                            long at = statement17.getLong(atCol);
                            String prevGuideId = statement17.isNull(prevGuideIdCol) ? null : statement17.s(prevGuideIdCol);
                            String prevEpgChannelId = statement17.isNull(prevEpgChannelIdCol) ? null : statement17.s(prevEpgChannelIdCol);
                            String prevOrigin = statement17.isNull(prevOriginCol) ? null : statement17.s(prevOriginCol);
                            double prevScore = statement17.getDouble(prevScoreCol);
                            String prevStatus = statement17.isNull(prevStatusCol) ? null : statement17.s(prevStatusCol);
                            int prevOffsetMin = (int) statement17.getLong(prevOffsetMinCol);
                            out.add(new SwitchRecord(sourceId, remoteKey, kind, guideId, epgChannelId, offsetMin, agreed, compared, gainMs, at, prevGuideId, prevEpgChannelId, prevOrigin, prevScore, prevStatus, prevOffsetMin));
                        }
                        return out;
                    } finally {
                        statement17.close();
                    }
                case 18:
                    SqlDatabase db18 = (SqlDatabase) input;
                    db18.getClass();
                    // Deletes all favourites of the profile key in argument.
                    rn5 statement18 = db18.prepare("DELETE FROM favourite WHERE profile_key = ?");
                    try {
                        statement18.q(this.argument, 1);
                        statement18.Y();
                        return cd7.a;
                    } finally {
                        statement18.close();
                    }
                case 19:
                    SqlDatabase db19 = (SqlDatabase) input;
                    db19.getClass();
                    // Loads all favourites of the profile key in argument, in whatever order the
                    // database returns them, since the query has no ORDER BY.
                    rn5 statement19 = db19.prepare("SELECT * FROM favourite WHERE profile_key = ?");
                    try {
                        statement19.q(this.argument, 1);
                        int profileKeyCol = bk4.r(statement19, "profile_key");
                        int itemTypeCol = bk4.r(statement19, "item_type");
                        int sourceIdCol = bk4.r(statement19, "source_id");
                        int remoteKeyCol = bk4.r(statement19, "remote_key");
                        int positionCol = bk4.r(statement19, "position");
                        int addedAtCol = bk4.r(statement19, "added_at");
                        java.util.ArrayList<FavouriteEntity> out = new java.util.ArrayList();
                        while (statement19.Y()) {
                            String profileKey = statement19.s(profileKeyCol);
                            String itemType = statement19.s(itemTypeCol);
                            String sourceId = statement19.s(sourceIdCol);
                            String remoteKey = statement19.s(remoteKeyCol);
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
                    if (hp6.Z(lowerValue, this.argument, false)) {
                        return true;
                    }
                    String lowerKey = ((String) entry.getKey()).toLowerCase(locale);
                    lowerKey.getClass();
                    // Only the key is lowercased here, not argument, so the key test can succeed
                    // only when argument is already lowercase: argument "News" never equals a
                    // lowercased key, while "news" equals the key "NEWS".
                    return lowerKey.equals(this.argument);
                case 22:
                    SqlDatabase db22 = (SqlDatabase) input;
                    db22.getClass();
                    rn5 statement22 = db22.prepare("DELETE FROM hidden_item WHERE profile_key = ?");
                    try {
                        statement22.q(this.argument, 1);
                        statement22.Y();
                        return cd7.a;
                    } finally {
                        statement22.close();
                    }
                case 23:
                    ContextBuilder builder = (ContextBuilder) input;
                    TaskSpec[] specs = ContextSerializers.specs;
                    // The builder is given a one-element list holding argument under
                    // ContextElements.KEY before ContextSerializers.write is called on it, so the
                    // write sees that entry.
                    builder.put(ContextElements.KEY, ListFactory.singletonListOf(this.argument));
                    ContextSerializers.write(builder);
                    return cd7.a;
                case 24:
                    SqlDatabase db24 = (SqlDatabase) input;
                    db24.getClass();
                    // The column name key is wrapped in backticks in the SQL; this branch deletes
                    // the single entry whose key equals argument.
                    rn5 statement24 = db24.prepare("DELETE FROM kv WHERE `key` = ?");
                    try {
                        statement24.q(this.argument, 1);
                        statement24.Y();
                        return cd7.a;
                    } finally {
                        statement24.close();
                    }
                case 25:
                    SqlDatabase db25 = (SqlDatabase) input;
                    db25.getClass();
                    // Deletes every key that starts with argument: substr takes as many leading
                    // characters as argument has and compares them to it, so with argument "abc"
                    // the key "abcdef" is deleted and "abxdef" stays.
                    rn5 statement25 = db25.prepare("DELETE FROM kv WHERE substr(`key`, 1, length(?)) = ?");
                    try {
                        statement25.q(this.argument, 1);
                        // The same argument is passed again with index 2 because the query's
                        // prefix test has two placeholders, one for length and one for the
                        // comparison.
                        statement25.q(this.argument, 2);
                        statement25.Y();
                        return cd7.a;
                    } finally {
                        statement25.close();
                    }
                case 26:
                    SqlDatabase db26 = (SqlDatabase) input;
                    db26.getClass();
                    rn5 statement26 = db26.prepare("SELECT value FROM kv WHERE `key` = ?");
                    try {
                        statement26.q(this.argument, 1);
                        // Returns the stored string, or null both when no row has this key and
                        // when the row's value is SQL NULL.
                        return statement26.Y() && !statement26.isNull(0) ? statement26.s(0) : null;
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
                    SqlDatabase db29 = (SqlDatabase) input;
                    db29.getClass();
                    rn5 statement29 = db29.prepare("SELECT * FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1");
                    try {
                        statement29.q(this.argument, 1);
                        int lineupCol = bk4.r(statement29, "lineup");
                        int mediaTypeCol = bk4.r(statement29, "media_type");
                        int stampCol = bk4.r(statement29, "stamp");
                        int entriesCol = bk4.r(statement29, "entries");
                        int builtAtCol = bk4.r(statement29, "built_at");
                        AccountRow row = null;
                        if (statement29.Y()) {
                            long lineup = statement29.getLong(lineupCol);
                            String mediaType = statement29.s(mediaTypeCol);
                            String stamp = statement29.s(stampCol);
                            int entries = (int) statement29.getLong(entriesCol);
                            long builtAt = statement29.getLong(builtAtCol);
                            row = new AccountRow(entries, lineup, builtAt, mediaType, stamp);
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
