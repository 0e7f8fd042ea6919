/*
 * Runs one of many fixed database or storage operations, chosen by a byte code, against the object
 * handed to execute, using a single string argument. The constructors store that code and
 * argument, and execute dispatches on the code: most branches prepare one SQL statement on a
 * SqlDatabase, bind the argument, step it, map the rows into lists or single values, and close the
 * statement in a finally block. Branches that change data without producing rows return cd7.a, and
 * three updates return DividerComposables.getChangeCount instead. Four branches delegate to
 * private helpers, and any thrown exception leaves execute unchecked through sneakyThrow.
 */
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.WorkInfo;
import androidx.work.Data;
import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.NetworkType;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Immutable command object: both fields are final and execute never writes them, so one instance
 * runs the same query every time it is called, and it can be called repeatedly.
 */
public final class DbQueryTask implements Function1 {
    /**
     * Selects the switch branch in execute; 0 to 27 pick specific operations, and every other byte
     * value, including negatives, falls to the worktag DELETE in the default branch.
     */
    public final byte queryType;
    /**
     * The only bound value for every statement: a profile key for the outbox, progress and watched
     * tables, a work spec id for the workspec-related queries, a workname name for cases 21 and
     * 25, and a path fragment for case 3.
     */
    public final String queryArg;

    /**
     * The argument comes before the type here, the reverse of the field declaration order, so
     * callers must pass the string first.
     */
    public DbQueryTask(String queryArg, byte queryType) {
        this.queryType = queryType;
        this.queryArg = queryArg;
    }

    /**
     * Reads the full workspec row whose id equals queryArg and builds one ChannelKey from it, or
     * returns null when no row matches; reached only through case 16.
     */
    private final Object loadWorkSpec(Object input) throws Exception {
        String id = this.queryArg;
        SQLiteConnection db = (SQLiteConnection) input;
        // getClass on a null reference throws NullPointerException, so a null input fails here
        // before any statement is prepared.
        db.getClass();
        // SELECT * is used with column positions looked up by name below, so the mapping does not
        // depend on the column order in the table.
        SQLiteStatement sqlStatement = db.prepare("SELECT * FROM workspec WHERE id=?");
        try {
            // The statement has one placeholder, so position 1 is the id; a missing row is not an
            // error and simply yields the null result below.
            sqlStatement.bindText(1, id);
            // Every column index is resolved once, before stepping, through bk4.r with the column
            // name, and the indexes are then reused for the single row read.
            int column_id = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "id");
            int column_state = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "state");
            int column_worker_class_name = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "worker_class_name");
            int column_input_merger_class_name = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "input_merger_class_name");
            int column_input = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "input");
            int column_output = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "output");
            int column_initial_delay = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "initial_delay");
            int column_interval_duration = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "interval_duration");
            int column_flex_duration = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "flex_duration");
            int column_run_attempt_count = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "run_attempt_count");
            int column_backoff_policy = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "backoff_policy");
            int column_backoff_delay_duration = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "backoff_delay_duration");
            int column_last_enqueue_time = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "last_enqueue_time");
            int column_minimum_retention_duration = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "minimum_retention_duration");
            int column_schedule_requested_at = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "schedule_requested_at");
            int column_run_in_foreground = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "run_in_foreground");
            int column_out_of_quota_policy = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "out_of_quota_policy");
            int column_period_count = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "period_count");
            int column_generation = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "generation");
            int column_next_schedule_time_override = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "next_schedule_time_override");
            int column_next_schedule_time_override_generation = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "next_schedule_time_override_generation");
            int column_stop_reason = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "stop_reason");
            int column_trace_tag = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "trace_tag");
            int column_backoff_on_system_interruptions = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "backoff_on_system_interruptions");
            int column_required_network_type = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "required_network_type");
            int column_required_network_request = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "required_network_request");
            int column_requires_charging = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "requires_charging");
            int column_requires_device_idle = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "requires_device_idle");
            int column_requires_battery_not_low = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "requires_battery_not_low");
            int column_requires_storage_not_low = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "requires_storage_not_low");
            int column_trigger_content_update_delay = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "trigger_content_update_delay");
            int column_trigger_max_content_delay = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "trigger_max_content_delay");
            int column_content_uri_triggers = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "content_uri_triggers");
            // Stays null when nextRow finds no row, which is the value callers see for an unknown
            // id.
            Object result = null;
            // Only the first row is read; id is compared for equality, so at most one row is
            // expected.
            if (sqlStatement.step()) {
                String rowId = sqlStatement.getText(column_id);
                // The state is stored as an integer and converted through p05.k; the long is
                // narrowed to int first.
                WorkInfo.State workState = WorkTypeConverters.intToState((int) sqlStatement.getLong(column_state));
                String workerClassName = sqlStatement.getText(column_worker_class_name);
                String inputMergerClassName = sqlStatement.getText(column_input_merger_class_name);
                byte[] bytes = sqlStatement.getBlob(column_input);
                Data workData = Data.EMPTY;
                // Input and output are stored as blobs and each is converted through
                // BackgroundModifiers.toWorkData independently.
                Data inputData = Data.fromByteArray(bytes);
                byte[] bytes2 = sqlStatement.getBlob(column_output);
                Data outputData = Data.fromByteArray(bytes2);
                long initialDelay = sqlStatement.getLong(column_initial_delay);
                long intervalDuration = sqlStatement.getLong(column_interval_duration);
                long flexDuration = sqlStatement.getLong(column_flex_duration);
                // Casting the long to int keeps only its low 32 bits, which is the rule for every
                // (int) getLong narrowing in this file.
                int runAttemptCount = (int) sqlStatement.getLong(column_run_attempt_count);
                BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) sqlStatement.getLong(column_backoff_policy));
                long backoffDelayDuration = sqlStatement.getLong(column_backoff_delay_duration);
                long lastEnqueueTime = sqlStatement.getLong(column_last_enqueue_time);
                long minimumRetentionDuration = sqlStatement.getLong(column_minimum_retention_duration);
                long scheduleRequestedAt = sqlStatement.getLong(column_schedule_requested_at);
                int runInForegroundValue = (int) sqlStatement.getLong(column_run_in_foreground);
                // Flags are stored as integers: 0 maps to false and any other value maps to true,
                // so 1 and 2 both give true.
                boolean runInForeground = runInForegroundValue != 0;
                OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) sqlStatement.getLong(column_out_of_quota_policy));
                int periodCount = (int) sqlStatement.getLong(column_period_count);
                int generation = (int) sqlStatement.getLong(column_generation);
                long nextScheduleTimeOverride = sqlStatement.getLong(column_next_schedule_time_override);
                int nextScheduleTimeOverrideGeneration = (int) sqlStatement.getLong(column_next_schedule_time_override_generation);
                int stopReason = (int) sqlStatement.getLong(column_stop_reason);
                // trace_tag is nullable, so isNull is checked first and a NULL column becomes a
                // null String rather than going through getText.
                String traceTag = sqlStatement.isNull(column_trace_tag) ? null : sqlStatement.getText(column_trace_tag);
                // Three outcomes are kept distinct: NULL gives a null Integer and then a null
                // Boolean, 0 gives false, and any non-zero value such as 1 gives true.
                Integer backoffOnInterruptionsValue = sqlStatement.isNull(column_backoff_on_system_interruptions) ? null : Integer.valueOf((int) sqlStatement.getLong(column_backoff_on_system_interruptions));
                Boolean backoffOnSystemInterruptions = null;
                if (backoffOnInterruptionsValue != null) {
                    backoffOnSystemInterruptions = Boolean.valueOf(backoffOnInterruptionsValue.intValue() != 0);
                }
                // The network type integer and the network request blob are two separate columns,
                // both passed to the constraints object built below.
                NetworkType networkType = WorkTypeConverters.intToNetworkType((int) sqlStatement.getLong(column_required_network_type));
                byte[] blob = sqlStatement.getBlob(column_required_network_request);
                NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(blob);
                int requiresChargingValue = (int) sqlStatement.getLong(column_requires_charging);
                boolean requiresCharging = requiresChargingValue != 0;
                int requiresDeviceIdleValue = (int) sqlStatement.getLong(column_requires_device_idle);
                boolean requiresDeviceIdle = requiresDeviceIdleValue != 0;
                int requiresBatteryNotLowValue = (int) sqlStatement.getLong(column_requires_battery_not_low);
                boolean requiresBatteryNotLow = requiresBatteryNotLowValue != 0;
                int requiresStorageNotLowValue = (int) sqlStatement.getLong(column_requires_storage_not_low);

                // The constraints value gathers the network request, network type, four flags, the
                // two trigger delays and the content URI trigger blob converted by p05.c; the
                // storage flag is converted inline with the same non-zero rule.
                Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLowValue != 0, sqlStatement.getLong(column_trigger_content_update_delay), sqlStatement.getLong(column_trigger_max_content_delay), WorkTypeConverters.byteArrayToSetOfTriggers(sqlStatement.getBlob(column_content_uri_triggers)));
                // The constructor takes every field positionally, so the argument order here must
                // match ChannelKey's parameter order exactly; adjacent long values, such as the
                // three durations, would silently swap if reordered.
                result = new WorkSpec(rowId, workState, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
            }
            return result;
        } finally {
            // Runs on every path, including a return with null and an exception thrown by any
            // getter, so the statement is never left open.
            sqlStatement.close();
        }
    }

    /**
     * Collects the output blob of every workspec that the dependency table lists as a prerequisite
     * of queryArg, converted to WorkData, in the order the database returns them; reached through
     * case 24.
     */
    private final Object loadPrerequisiteOutputs(Object input) throws Exception {
        String workSpecId = this.queryArg;
        SQLiteConnection db = (SQLiteConnection) input;
        db.getClass();
        // The subquery turns the dependency rows for the work spec into prerequisite ids; a work
        // spec with no dependencies yields an empty list, not null.
        SQLiteStatement sqlStatement = db.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
        try {
            sqlStatement.bindText(1, workSpecId);
            ArrayList arrayList = new ArrayList();
            // Column 0 is the only selected column, output, so it is read by position instead of
            // through a name lookup.
            while (sqlStatement.step()) {
                byte[] bytes = sqlStatement.getBlob(0);
                Data workData = Data.EMPTY;
                arrayList.add(Data.fromByteArray(bytes));
            }
            return arrayList;
        } finally {
            sqlStatement.close();
        }
    }

    /**
     * Adds one to run_attempt_count for the work spec with id queryArg and returns
     * DividerComposables.getChangeCount(db); reached through case 26.
     */
    private final Object incrementRunAttempts(Object input) throws Exception {
        String workSpecId = this.queryArg;
        SQLiteConnection db = (SQLiteConnection) input;
        db.getClass();
        // The increment happens inside SQL, so the current value is never read into Java and a
        // missing id leaves the table unchanged.
        SQLiteStatement sqlStatement = db.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
        try {
            sqlStatement.bindText(1, workSpecId);
            // Stepping is what executes the UPDATE; its boolean result is ignored because an
            // UPDATE yields no rows.
            sqlStatement.step();
            // Read after the step so the UPDATE has already run when the count is taken.
            return SQLiteConnectionUtil.getTotalChangedRows(db);
        } finally {
            sqlStatement.close();
        }
    }

    /**
     * Returns the tag strings attached to work spec queryArg; reached through case 27.
     */
    private final Object loadTags(Object input) throws Exception {
        String workSpecId = this.queryArg;
        SQLiteConnection db = (SQLiteConnection) input;
        db.getClass();
        // DISTINCT means a tag stored twice for the same work spec appears once in the result, for
        // example rows a, a and b give the list [a, b].
        SQLiteStatement sqlStatement = db.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        try {
            sqlStatement.bindText(1, workSpecId);
            ArrayList arrayList = new ArrayList();
            while (sqlStatement.step()) {
                arrayList.add(sqlStatement.getText(0));
            }
            return arrayList;
        } finally {
            sqlStatement.close();
        }
    }

    /**
     * Dispatches on queryType; each branch casts input to the type it needs, so a caller must pass
     * a SqlDatabase for every code except 3, which needs a StorageHolder, or a ClassCastException
     * follows.
     */
    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in one try so that checked exceptions from the helpers and from
        // statement calls are caught and rethrown below.
        try {
            byte b = this.queryType;
            // Pre-set to null so that case 17 returns null when no row or no state value is found.
            WorkInfo.State workState = null;
            // Shared return value for every branch that changes data and has nothing else to
            // report.
            Unit unit = Unit.INSTANCE;
            // Despite its name, this local holds queryArg for every branch, including the
            // profile-key and name-based ones.
            String workSpecId = this.queryArg;
            switch (b) {
                // Counts the outbox rows for the profile key in queryArg.
                case 0:
                    SQLiteConnection db = (SQLiteConnection) input;
                    db.getClass();
                    SQLiteStatement sqlStatement = db.prepare("SELECT COUNT(*) FROM trakt_outbox WHERE profile_key = ?");
                    try {
                        sqlStatement.bindText(1, workSpecId);
                        int count = 0;
                        // COUNT(*) always yields one row; the default of 0 only applies when
                        // nextRow reports no row.
                        if (sqlStatement.step()) {
                            count = (int) sqlStatement.getLong(0);
                        }
                        // The int is autoboxed to Integer because execute returns Object.
                        return count;
                    } finally {
                        // Each branch closes its own statement in its own finally, after the
                        // return value has been computed.
                        sqlStatement.close();
                    }
                // Returns the oldest outbox entries for the profile, at most 200 per call.
                case 1:
                    SQLiteConnection db2 = (SQLiteConnection) input;
                    db2.getClass();
                    // Ordering by queued_at ascending and capping with a bound limit means a
                    // profile with 250 queued rows returns the first 200 queued; the rest need
                    // another call after these are removed.
                    SQLiteStatement sqlStatement2 = db2.prepare("SELECT * FROM trakt_outbox WHERE profile_key = ? ORDER BY queued_at LIMIT ?");
                    try {
                        sqlStatement2.bindText(1, workSpecId);
                        // The limit is the second placeholder; the profile key stays at position
                        // 1.
                        sqlStatement2.bindLong(2, 200L);
                        // SELECT * with name lookups keeps the mapping independent of the outbox
                        // column order.
                        int column_profile_key = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "profile_key");
                        int column_content_key = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "content_key");
                        int column_op = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "op");
                        int column_kind = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "kind");
                        int column_movie_tmdb = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "movie_tmdb");
                        int column_show_tmdb = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "show_tmdb");
                        int column_season = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "season");
                        int column_episode = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "episode");
                        int column_watched_at = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "watched_at");
                        int column_queued_at = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "queued_at");
                        int column_attempts = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "attempts");
                        // An empty list, not null, is returned when the profile has no outbox
                        // rows.
                        ArrayList arrayList = new ArrayList();
                        while (sqlStatement2.step()) {
                            String profileKey = sqlStatement2.getText(column_profile_key);
                            String contentKey = sqlStatement2.getText(column_content_key);
                            // op and kind are stored as text and converted through
                            // OutboxConverters, so an unrecognised stored string is handled by
                            // those converters, not here.
                            SyncAction op = TraktOutboxRepository.parseAction(sqlStatement2.getText(column_op));
                            ContentKind kind = TraktOutboxRepository.parseMediaType(sqlStatement2.getText(column_kind));
                            // The TMDB ids, season and episode are nullable, so each is checked
                            // with isNull; a NULL stays null instead of being read as 0.
                            Long movieTmdb = sqlStatement2.isNull(column_movie_tmdb) ? null : Long.valueOf(sqlStatement2.getLong(column_movie_tmdb));
                            Long showTmdb = sqlStatement2.isNull(column_show_tmdb) ? null : Long.valueOf(sqlStatement2.getLong(column_show_tmdb));
                            Integer season = sqlStatement2.isNull(column_season) ? null : Integer.valueOf((int) sqlStatement2.getLong(column_season));
                            Integer episode = sqlStatement2.isNull(column_episode) ? null : Integer.valueOf((int) sqlStatement2.getLong(column_episode));
                            long watchedAt = sqlStatement2.getLong(column_watched_at);
                            long queuedAt = sqlStatement2.getLong(column_queued_at);
                            // attempts is narrowed to int inline as the last constructor argument;
                            // the argument order must match OutboxEntry's parameters.
                            arrayList.add(new WatchQueueEntry(profileKey, contentKey, op, kind, movieTmdb, showTmdb, season, episode, watchedAt, queuedAt, (int) sqlStatement2.getLong(column_attempts)));
                        }
                        return arrayList;
                    } finally {
                        sqlStatement2.close();
                    }
                // Same row mapping as case 1, but returns every outbox row for the profile, with
                // no ordering and no limit.
                case 2:
                    SQLiteConnection db3 = (SQLiteConnection) input;
                    db3.getClass();
                    SQLiteStatement sqlStatement3 = db3.prepare("SELECT * FROM trakt_outbox WHERE profile_key = ?");
                    try {
                        sqlStatement3.bindText(1, workSpecId);
                        int column_profile_key2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "profile_key");
                        int column_content_key2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "content_key");
                        int column_op2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "op");
                        int column_kind2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "kind");
                        int column_movie_tmdb2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "movie_tmdb");
                        int column_show_tmdb2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "show_tmdb");
                        int column_season2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "season");
                        int column_episode2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "episode");
                        int column_watched_at2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "watched_at");
                        int column_queued_at2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "queued_at");
                        int column_attempts2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement3, "attempts");
                        ArrayList arrayList2 = new ArrayList();
                        while (sqlStatement3.step()) {
                            String profileKey = sqlStatement3.getText(column_profile_key2);
                            String contentKey = sqlStatement3.getText(column_content_key2);
                            SyncAction op = TraktOutboxRepository.parseAction(sqlStatement3.getText(column_op2));
                            ContentKind kind = TraktOutboxRepository.parseMediaType(sqlStatement3.getText(column_kind2));
                            Long movieTmdb = sqlStatement3.isNull(column_movie_tmdb2) ? null : Long.valueOf(sqlStatement3.getLong(column_movie_tmdb2));
                            Long showTmdb = sqlStatement3.isNull(column_show_tmdb2) ? null : Long.valueOf(sqlStatement3.getLong(column_show_tmdb2));
                            Integer season = sqlStatement3.isNull(column_season2) ? null : Integer.valueOf((int) sqlStatement3.getLong(column_season2));
                            Integer episode = sqlStatement3.isNull(column_episode2) ? null : Integer.valueOf((int) sqlStatement3.getLong(column_episode2));
                            long watchedAt = sqlStatement3.getLong(column_watched_at2);
                            long queuedAt = sqlStatement3.getLong(column_queued_at2);
                            arrayList2.add(new WatchQueueEntry(profileKey, contentKey, op, kind, movieTmdb, showTmdb, season, episode, watchedAt, queuedAt, (int) sqlStatement3.getLong(column_attempts2)));
                        }
                        return arrayList2;
                    } finally {
                        sqlStatement3.close();
                    }
                // Clears files for queryArg under the directory held by the StorageHolder; this is
                // the only branch that does not touch SQL.
                case 3:
                    // Input here must be a StorageHolder, not a SqlDatabase, so the caller passes
                    // a different object for this code.
                    StorageHolder holder = (StorageHolder) input;
                    holder.getClass();
                    // queryArg goes through StringUtils.trimChar with '/' and then
                    // HashBuilder.join with "/" before being used as the sub-path.
                    String slug = HashBuilder.join(StringUtils.trimChar(workSpecId, '/'), "/");
                    // The directory comes from the holder and the computed slug selects what is
                    // cleared within it.
                    FileUtil.clearDirectory(holder.directory, slug);
                    return unit;
                // Loads the most recent resumable progress rows for the profile, newest first, at
                // most 100.
                case 4:
                    SQLiteConnection db4 = (SQLiteConnection) input;
                    db4.getClass();
                    // A row qualifies if it is not hidden, has a position above 0 and is either
                    // not completed or an EPISODE; for example a completed movie is excluded while
                    // a completed episode with position 5000 is kept.
                    SQLiteStatement sqlStatement4 = db4.prepare("SELECT * FROM watch_progress WHERE profile_key = ? AND (completed = 0 OR kind = 'EPISODE') AND hidden = 0 AND position_ms > 0 ORDER BY updated_at DESC LIMIT ?");
                    try {
                        sqlStatement4.bindText(1, workSpecId);
                        // The limit is bound as the second placeholder.
                        sqlStatement4.bindLong(2, 100L);
                        int column_profile_key3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "profile_key");
                        int column_content_key3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "content_key");
                        int column_source_id = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "source_id");
                        int column_remote_key = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "remote_key");
                        int column_kind3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "kind");
                        int column_series_key = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "series_key");
                        int column_position_ms = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "position_ms");
                        int column_duration_ms = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "duration_ms");
                        int column_completed = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "completed");
                        int column_updated_at = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "updated_at");
                        int column_hidden = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement4, "hidden");
                        ArrayList arrayList3 = new ArrayList();
                        while (sqlStatement4.step()) {
                            String profileKey = sqlStatement4.getText(column_profile_key3);
                            String contentKey = sqlStatement4.getText(column_content_key3);
                            String sourceId = sqlStatement4.getText(column_source_id);
                            String remoteKey = sqlStatement4.getText(column_remote_key);
                            String kind = sqlStatement4.getText(column_kind3);
                            // series_key is the only nullable column mapped here; the other text
                            // columns are read directly.
                            String seriesKey = sqlStatement4.isNull(column_series_key) ? null : sqlStatement4.getText(column_series_key);
                            long positionMs = sqlStatement4.getLong(column_position_ms);
                            long durationMs = sqlStatement4.getLong(column_duration_ms);
                            int completed = (int) sqlStatement4.getLong(column_completed);
                            long updatedAt = sqlStatement4.getLong(column_updated_at);
                            int hidden = (int) sqlStatement4.getLong(column_hidden);
                            // kind stays a raw string in this mapping, unlike the outbox branches,
                            // and completed and hidden become booleans by the non-zero rule.
                            arrayList3.add(new PlaybackProgress(profileKey, contentKey, sourceId, remoteKey, kind, seriesKey, positionMs, durationMs, completed != 0, updatedAt, hidden != 0));
                        }
                        return arrayList3;
                    } finally {
                        sqlStatement4.close();
                    }
                // Removes all watch_progress rows for the profile.
                case 5:
                    SQLiteConnection db5 = (SQLiteConnection) input;
                    db5.getClass();
                    SQLiteStatement sqlStatement5 = db5.prepare("DELETE FROM watch_progress WHERE profile_key = ?");
                    try {
                        sqlStatement5.bindText(1, workSpecId);
                        // Stepping runs the DELETE; a profile with no rows deletes nothing and
                        // still returns the shared unit value.
                        sqlStatement5.step();
                        return unit;
                    } finally {
                        sqlStatement5.close();
                    }
                // Returns every watch_progress row for the profile, mapped exactly as in case 4
                // but with none of its filters, ordering or limit.
                case 6:
                    SQLiteConnection db6 = (SQLiteConnection) input;
                    db6.getClass();
                    SQLiteStatement sqlStatement6 = db6.prepare("SELECT * FROM watch_progress WHERE profile_key = ?");
                    try {
                        sqlStatement6.bindText(1, workSpecId);
                        int column_profile_key4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "profile_key");
                        int column_content_key4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "content_key");
                        int column_source_id2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "source_id");
                        int column_remote_key2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "remote_key");
                        int column_kind4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "kind");
                        int column_series_key2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "series_key");
                        int column_position_ms2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "position_ms");
                        int column_duration_ms2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "duration_ms");
                        int column_completed2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "completed");
                        int column_updated_at2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "updated_at");
                        int column_hidden2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement6, "hidden");
                        ArrayList arrayList4 = new ArrayList();
                        while (sqlStatement6.step()) {
                            String profileKey = sqlStatement6.getText(column_profile_key4);
                            String contentKey = sqlStatement6.getText(column_content_key4);
                            String sourceId = sqlStatement6.getText(column_source_id2);
                            String remoteKey = sqlStatement6.getText(column_remote_key2);
                            String kind = sqlStatement6.getText(column_kind4);
                            String seriesKey = sqlStatement6.isNull(column_series_key2) ? null : sqlStatement6.getText(column_series_key2);
                            long positionMs = sqlStatement6.getLong(column_position_ms2);
                            long durationMs = sqlStatement6.getLong(column_duration_ms2);
                            int completed = (int) sqlStatement6.getLong(column_completed2);
                            long updatedAt = sqlStatement6.getLong(column_updated_at2);
                            int hidden = (int) sqlStatement6.getLong(column_hidden2);
                            arrayList4.add(new PlaybackProgress(profileKey, contentKey, sourceId, remoteKey, kind, seriesKey, positionMs, durationMs, completed != 0, updatedAt, hidden != 0));
                        }
                        return arrayList4;
                    } finally {
                        sqlStatement6.close();
                    }
                // Counts episodes seen by the profile across two tables.
                case 7:
                    SQLiteConnection db7 = (SQLiteConnection) input;
                    db7.getClass();
                    // The two sub-counts are added without de-duplication: 3 EPISODE rows in
                    // watched plus 2 completed EPISODE rows in watch_progress give 5, even if some
                    // content keys appear in both tables.
                    SQLiteStatement sqlStatement7 = db7.prepare("SELECT (SELECT COUNT(*) FROM watched WHERE profile_key = ? AND kind = 'EPISODE') + (SELECT COUNT(*) FROM watch_progress WHERE profile_key = ? AND completed = 1 AND kind = 'EPISODE')");
                    try {
                        sqlStatement7.bindText(1, workSpecId);
                        // The same profile key is bound to both placeholders because each subquery
                        // has its own.
                        sqlStatement7.bindText(2, workSpecId);
                        int count = 0;
                        if (sqlStatement7.step()) {
                            count = (int) sqlStatement7.getLong(0);
                        }
                        return count;
                    } finally {
                        sqlStatement7.close();
                    }
                // Lists the distinct kind strings of watched rows whose trakt column is NONE and
                // that carry at least one TMDB id.
                case 8:
                    SQLiteConnection db8 = (SQLiteConnection) input;
                    db8.getClass();
                    SQLiteStatement sqlStatement8 = db8.prepare("SELECT DISTINCT kind FROM watched WHERE profile_key = ? AND trakt = 'NONE' AND (movie_tmdb IS NOT NULL OR show_tmdb IS NOT NULL)");
                    try {
                        sqlStatement8.bindText(1, workSpecId);
                        ArrayList arrayList5 = new ArrayList();
                        while (sqlStatement8.step()) {
                            // Values are returned as raw strings, not converted through
                            // WatchedConverters.
                            arrayList5.add(sqlStatement8.getText(0));
                        }
                        return arrayList5;
                    } finally {
                        sqlStatement8.close();
                    }
                // Returns watched rows for the profile except those whose trakt column is
                // UNSYNCABLE, and only those with a movie or show TMDB id.
                case 9:
                    SQLiteConnection db9 = (SQLiteConnection) input;
                    db9.getClass();
                    // A row with both movie_tmdb and show_tmdb NULL is left out even when its
                    // trakt state would qualify.
                    SQLiteStatement sqlStatement9 = db9.prepare("SELECT * FROM watched WHERE profile_key = ? AND trakt != 'UNSYNCABLE' AND (movie_tmdb IS NOT NULL OR show_tmdb IS NOT NULL)");
                    try {
                        sqlStatement9.bindText(1, workSpecId);
                        int column_profile_key5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "profile_key");
                        int column_content_key5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "content_key");
                        int column_kind5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "kind");
                        int column_movie_tmdb3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "movie_tmdb");
                        int column_show_tmdb3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "show_tmdb");
                        int column_season3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "season");
                        int column_episode3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "episode");
                        int column_watched_at3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "watched_at");
                        int column_origin = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "origin");
                        int column_trakt = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement9, "trakt");
                        ArrayList arrayList6 = new ArrayList();
                        while (sqlStatement9.step()) {
                            String profileKey = sqlStatement9.getText(column_profile_key5);
                            String contentKey = sqlStatement9.getText(column_content_key5);
                            // kind, origin and trakt are text columns converted through
                            // WatchedConverters, unlike case 4 where kind stays a string.
                            ContentKind kind = WatchedDao.mediaTypeFromString(sqlStatement9.getText(column_kind5));
                            Long movieTmdb = sqlStatement9.isNull(column_movie_tmdb3) ? null : Long.valueOf(sqlStatement9.getLong(column_movie_tmdb3));
                            Long showTmdb = sqlStatement9.isNull(column_show_tmdb3) ? null : Long.valueOf(sqlStatement9.getLong(column_show_tmdb3));
                            Integer season = sqlStatement9.isNull(column_season3) ? null : Integer.valueOf((int) sqlStatement9.getLong(column_season3));
                            Integer episode = sqlStatement9.isNull(column_episode3) ? null : Integer.valueOf((int) sqlStatement9.getLong(column_episode3));
                            long watchedAt = sqlStatement9.getLong(column_watched_at3);
                            MarkSource origin = WatchedDao.sourceFromString(sqlStatement9.getText(column_origin));
                            // The trakt column becomes a SyncState2 and is passed as the last
                            // constructor argument.
                            SyncState traktState = WatchedDao.syncStatusFromString(sqlStatement9.getText(column_trakt));
                            arrayList6.add(new RemoteMark(profileKey, contentKey, kind, movieTmdb, showTmdb, season, episode, watchedAt, origin, traktState));
                        }
                        return arrayList6;
                    } finally {
                        sqlStatement9.close();
                    }
                // Lists the content keys of movies the profile has finished, from either the
                // watched table or completed progress rows.
                case 10:
                    SQLiteConnection db10 = (SQLiteConnection) input;
                    db10.getClass();
                    // UNION removes duplicates, so a movie key present in both tables appears
                    // once; keys a and b in watched plus b and c in progress give three keys.
                    SQLiteStatement sqlStatement10 = db10.prepare("SELECT content_key FROM watched WHERE profile_key = ? AND kind = 'MOVIE' UNION SELECT content_key FROM watch_progress WHERE profile_key = ? AND completed = 1 AND kind = 'MOVIE'");
                    try {
                        sqlStatement10.bindText(1, workSpecId);
                        // Both placeholders receive the same profile key, one per half of the
                        // UNION.
                        sqlStatement10.bindText(2, workSpecId);
                        ArrayList arrayList7 = new ArrayList();
                        while (sqlStatement10.step()) {
                            arrayList7.add(sqlStatement10.getText(0));
                        }
                        return arrayList7;
                    } finally {
                        sqlStatement10.close();
                    }
                // Removes all watched rows for the profile.
                case 11:
                    SQLiteConnection db11 = (SQLiteConnection) input;
                    db11.getClass();
                    SQLiteStatement sqlStatement11 = db11.prepare("DELETE FROM watched WHERE profile_key = ?");
                    try {
                        sqlStatement11.bindText(1, workSpecId);
                        sqlStatement11.step();
                        return unit;
                    } finally {
                        sqlStatement11.close();
                    }
                // Returns every watched row for the profile with the same mapping as case 9 but no
                // filtering.
                case 12:
                    SQLiteConnection db12 = (SQLiteConnection) input;
                    db12.getClass();
                    SQLiteStatement sqlStatement12 = db12.prepare("SELECT * FROM watched WHERE profile_key = ?");
                    try {
                        sqlStatement12.bindText(1, workSpecId);
                        int column_profile_key6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "profile_key");
                        int column_content_key6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "content_key");
                        int column_kind6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "kind");
                        int column_movie_tmdb4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "movie_tmdb");
                        int column_show_tmdb4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "show_tmdb");
                        int column_season4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "season");
                        int column_episode4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "episode");
                        int column_watched_at4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "watched_at");
                        int column_origin2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "origin");
                        int column_trakt2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement12, "trakt");
                        ArrayList arrayList8 = new ArrayList();
                        while (sqlStatement12.step()) {
                            String profileKey = sqlStatement12.getText(column_profile_key6);
                            String contentKey = sqlStatement12.getText(column_content_key6);
                            ContentKind kind = WatchedDao.mediaTypeFromString(sqlStatement12.getText(column_kind6));
                            Long movieTmdb = sqlStatement12.isNull(column_movie_tmdb4) ? null : Long.valueOf(sqlStatement12.getLong(column_movie_tmdb4));
                            Long showTmdb = sqlStatement12.isNull(column_show_tmdb4) ? null : Long.valueOf(sqlStatement12.getLong(column_show_tmdb4));
                            Integer season = sqlStatement12.isNull(column_season4) ? null : Integer.valueOf((int) sqlStatement12.getLong(column_season4));
                            Integer episode = sqlStatement12.isNull(column_episode4) ? null : Integer.valueOf((int) sqlStatement12.getLong(column_episode4));
                            long watchedAt = sqlStatement12.getLong(column_watched_at4);
                            MarkSource origin = WatchedDao.sourceFromString(sqlStatement12.getText(column_origin2));
                            SyncState traktState = WatchedDao.syncStatusFromString(sqlStatement12.getText(column_trakt2));
                            arrayList8.add(new RemoteMark(profileKey, contentKey, kind, movieTmdb, showTmdb, season, episode, watchedAt, origin, traktState));
                        }
                        return arrayList8;
                    } finally {
                        sqlStatement12.close();
                    }
                // Sets trakt back to NONE for the profile's rows currently in PENDING, PUSHED or
                // SYNCED; rows with any other value, such as UNSYNCABLE, are untouched.
                case 13:
                    SQLiteConnection db13 = (SQLiteConnection) input;
                    db13.getClass();
                    SQLiteStatement sqlStatement13 = db13.prepare("UPDATE watched SET trakt = 'NONE' WHERE profile_key = ? AND trakt IN ('PENDING', 'PUSHED', 'SYNCED')");
                    try {
                        sqlStatement13.bindText(1, workSpecId);
                        sqlStatement13.step();
                        return unit;
                    } finally {
                        sqlStatement13.close();
                    }
                // Returns the names linked to work spec queryArg in the workname table, one entry
                // per row.
                case 14:
                    SQLiteConnection db14 = (SQLiteConnection) input;
                    db14.getClass();
                    SQLiteStatement sqlStatement14 = db14.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    try {
                        sqlStatement14.bindText(1, workSpecId);
                        ArrayList arrayList9 = new ArrayList();
                        while (sqlStatement14.step()) {
                            arrayList9.add(sqlStatement14.getText(0));
                        }
                        return arrayList9;
                    } finally {
                        sqlStatement14.close();
                    }
                // Removes the WorkProgress rows for work spec queryArg.
                case 15:
                    SQLiteConnection db15 = (SQLiteConnection) input;
                    db15.getClass();
                    SQLiteStatement sqlStatement15 = db15.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        sqlStatement15.bindText(1, workSpecId);
                        sqlStatement15.step();
                        return unit;
                    } finally {
                        sqlStatement15.close();
                    }
                // The workspec load is large enough to live in its own helper; see loadWorkSpec.
                case 16:
                    return loadWorkSpec(input);
                case 17:
                    SQLiteConnection db16 = (SQLiteConnection) input;
                    db16.getClass();
                    // Reads only the state column, so this is cheaper than case 16 when only the
                    // state is needed.
                    SQLiteStatement sqlStatement16 = db16.prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        sqlStatement16.bindText(1, workSpecId);
                        if (sqlStatement16.step()) {
                            // Both a missing row and a NULL state yield null; only a present
                            // integer goes through p05.k.
                            Integer value = sqlStatement16.isNull(0) ? null : Integer.valueOf((int) sqlStatement16.getLong(0));
                            if (value != null) {
                                workState = WorkTypeConverters.intToState(value.intValue());
                            }
                        }
                        return workState;
                    } finally {
                        sqlStatement16.close();
                    }
                // Writes state 5 to the work spec and picks stop_reason from its state before the
                // update.
                case 18:
                    SQLiteConnection db17 = (SQLiteConnection) input;
                    db17.getClass();
                    // The CASE reads the old state, since SQL evaluates right-hand sides against
                    // the row as it was: a row in state 1 gets stop_reason 1, a row in state 0
                    // gets -256, and both end with state 5.
                    SQLiteStatement sqlStatement17 = db17.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    try {
                        sqlStatement17.bindText(1, workSpecId);
                        sqlStatement17.step();
                        // The change count is read after the step, so an unknown id reports
                        // whatever DividerComposables.getChangeCount gives for an update that
                        // matched nothing.
                        return SQLiteConnectionUtil.getTotalChangedRows(db17);
                    } finally {
                        sqlStatement17.close();
                    }
                // Reports whether work spec queryArg exists with state 0 and a
                // schedule_requested_at other than -1.
                case 19:
                    SQLiteConnection db18 = (SQLiteConnection) input;
                    db18.getClass();
                    // COUNT(*) > 0 evaluates to 0 or 1 in SQL, which is read back as a long and
                    // mapped to a Boolean.
                    SQLiteStatement sqlStatement18 = db18.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1");
                    try {
                        sqlStatement18.bindText(1, workSpecId);
                        boolean scheduled = false;
                        if (sqlStatement18.step()) {
                            // Any non-zero value gives true; with no row the result stays false.
                            int value = (int) sqlStatement18.getLong(0);
                            if (value == 0) {
                                scheduled = false;
                            } else {
                                scheduled = true;
                            }
                        }
                        return Boolean.valueOf(scheduled);
                    } finally {
                        sqlStatement18.close();
                    }
                // Deletes the workspec row with id queryArg; rows in other tables that refer to
                // that id are not touched by this statement.
                case 20:
                    SQLiteConnection db19 = (SQLiteConnection) input;
                    db19.getClass();
                    SQLiteStatement sqlStatement19 = db19.prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        sqlStatement19.bindText(1, workSpecId);
                        sqlStatement19.step();
                        return unit;
                    } finally {
                        sqlStatement19.close();
                    }
                // Returns the id and state of every work spec linked to the name in queryArg.
                case 21:
                    SQLiteConnection db20 = (SQLiteConnection) input;
                    db20.getClass();
                    // Here queryArg is a workname name, not a work spec id; the subquery maps the
                    // name to ids.
                    SQLiteStatement sqlStatement20 = db20.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        sqlStatement20.bindText(1, workSpecId);
                        ArrayList arrayList10 = new ArrayList();
                        while (sqlStatement20.step()) {
                            String id = sqlStatement20.getText(0);
                            WorkInfo.State state = WorkTypeConverters.intToState((int) sqlStatement20.getLong(1));
                            // Throws NullPointerException if the id column is NULL, before a
                            // WorkSpecIdState is built.
                            id.getClass();
                            // Fields are set directly after construction rather than through a
                            // constructor.
                            WorkSpec.IdAndState workSpecIdState = new WorkSpec.IdAndState(id, state);
                            workSpecIdState.id = id;
                            workSpecIdState.state = state;
                            arrayList10.add(workSpecIdState);
                        }
                        return arrayList10;
                    } finally {
                        sqlStatement20.close();
                    }
                // Resets run_attempt_count to 0 for work spec queryArg and returns the change
                // count, the counterpart of case 26.
                case 22:
                    SQLiteConnection db21 = (SQLiteConnection) input;
                    db21.getClass();
                    SQLiteStatement sqlStatement21 = db21.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                    try {
                        sqlStatement21.bindText(1, workSpecId);
                        sqlStatement21.step();
                        return SQLiteConnectionUtil.getTotalChangedRows(db21);
                    } finally {
                        sqlStatement21.close();
                    }
                // Adds one to period_count for work spec queryArg in SQL, returning the unit value
                // rather than a change count.
                case 23:
                    SQLiteConnection db22 = (SQLiteConnection) input;
                    db22.getClass();
                    SQLiteStatement sqlStatement22 = db22.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                    try {
                        sqlStatement22.bindText(1, workSpecId);
                        sqlStatement22.step();
                        return unit;
                    } finally {
                        sqlStatement22.close();
                    }
                // Loads prerequisite outputs through the helper; see loadPrerequisiteOutputs.
                case 24:
                    return loadPrerequisiteOutputs(input);
                // Returns the ids of work specs linked to the name in queryArg whose state is not
                // 2, 3 or 5.
                case 25:
                    SQLiteConnection db23 = (SQLiteConnection) input;
                    db23.getClass();
                    // States 2, 3 and 5 are excluded by literal values, so a work spec in state 0,
                    // 1 or 4 is returned.
                    SQLiteStatement sqlStatement23 = db23.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        sqlStatement23.bindText(1, workSpecId);
                        ArrayList arrayList11 = new ArrayList();
                        while (sqlStatement23.step()) {
                            arrayList11.add(sqlStatement23.getText(0));
                        }
                        return arrayList11;
                    } finally {
                        sqlStatement23.close();
                    }
                // Increments the run attempt count through the helper and returns its change
                // count.
                case 26:
                    return incrementRunAttempts(input);
                // Loads the distinct tags through the helper.
                case 27:
                    return loadTags(input);
                // Reached for 28 and any other unlisted byte, including negative ones.
                default:
                    SQLiteConnection db24 = (SQLiteConnection) input;
                    db24.getClass();
                    // Deletes every worktag row for work spec queryArg, the rows that loadTags
                    // reads.
                    SQLiteStatement sqlStatement24 = db24.prepare("DELETE FROM worktag WHERE work_spec_id=?");
                    try {
                        sqlStatement24.bindText(1, workSpecId);
                        sqlStatement24.step();
                        return unit;
                    } finally {
                        sqlStatement24.close();
                    }
            }
        } catch (Throwable thrown) {
            // Written as throw so the compiler treats the catch block as never completing
            // normally; sneakyThrow itself always throws before returning.
            throw sneakyThrow(thrown);
        }
    }

    public DbQueryTask(String queryArg, Object unused, byte queryType) {
        this.queryType = queryType;
        this.queryArg = queryArg;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
