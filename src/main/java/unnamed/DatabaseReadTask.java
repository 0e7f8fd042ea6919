/*
 * Runs one parameterized SQLite statement on a SqlConnection and turns each result row into a
 * typed object. The byte kind picks a branch in execute. Every branch prepares a statement from
 * dbName, binds query as parameter 1 and each args element after it, and walks the rows into an
 * ArrayList of row objects. Every branch also closes the statement in a finally block. Kinds 14,
 * 16 and 18 delegate to the three private readers. Kinds 13, 15 and 17, and any unmatched kind,
 * step once and return UnitValue.INSTANCE. All failures leave execute unchanged through
 * sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

/**
 * All four fields are final and assigned once, and each run prepares and closes its own statement,
 * so one task can be executed more than once.
 */
public final class DatabaseReadTask implements Function1 {
    /**
     * Branch selector for execute: values 0 to 18 reach a named case. Every other byte, including
     * negative ones since byte is signed, falls to the default branch, which steps once and
     * returns UnitValue.INSTANCE.
     */
    public final byte kind;
    /**
     * Passed unchanged to SqlConnection.prepare in every branch, so it is the text the statement
     * is prepared from.
     */
    public final String dbName;
    /**
     * Bound with bindText as parameter 1 of the prepared statement, before any element of args.
     */
    public final String query;
    /**
     * Raw list read as List<String> in every branch, with elements bound in iteration order from
     * parameter 2. A non-String element throws ClassCastException in the bind loop, which execute
     * rethrows unchanged.
     */
    public final List args;

    /**
     * Stores references only and does not copy the args list. Changes made to that list before
     * execute runs therefore change which values get bound.
     */
    public DatabaseReadTask(String dbName, String query, List args, byte kind) {
        this.kind = kind;
        this.dbName = dbName;
        this.query = query;
        this.args = args;
    }

    /**
     * Reader for kind 14: binds the parameters, maps each row to a WatchQueueEntry by named column
     * lookup and returns the list. The statement is closed whether mapping succeeds or throws.
     */
    private final Object readWatchQueue(Object receiver) throws Exception {
        String __sql = query;
        List<String> _argsList = args;
        SQLiteConnection _connection = (SQLiteConnection) receiver;
        // The statement is created before the try, so if prepare itself throws there is nothing to
        // close. Once it exists, the finally block always closes it.
        final SQLiteStatement _stmt = _connection.prepare(dbName);
        try {
            // Parameters are numbered from 1: the query text takes slot 1 and the list elements
            // follow. For example, args p1 and c9 bind as slots 2 and 3, and an empty args list
            // binds only slot 1.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, __sql);
            _argIndex = 2;
            for (String _item : _argsList) {
                _stmt.bindText(_argIndex, _item);
                _argIndex++;
            }
            // Each column position is looked up by name once, before the row loop. Per-row reads
            // then use these cached indexes, and the select order of the result does not matter to
            // this mapping.
            final int _columnIndexOfProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_key");
            final int _columnIndexOfContentKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_key");
            final int _columnIndexOfOp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "op");
            final int _columnIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
            final int _columnIndexOfMovieTmdb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movie_tmdb");
            final int _columnIndexOfShowTmdb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_tmdb");
            final int _columnIndexOfSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "season");
            final int _columnIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode");
            final int _columnIndexOfWatchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watched_at");
            final int _columnIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _columnIndexOfAttempts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempts");
            // Stays empty when the statement yields no rows, so callers get an empty list rather
            // than null.
            final List _result = new ArrayList();
            // nextRow advances one row per iteration; the loop ends when it returns false after
            // the last row.
            while (_stmt.step()) {
                final String _tmpProfileKey;
                _tmpProfileKey = _stmt.getText(_columnIndexOfProfileKey);
                final String _tmpContentKey;
                _tmpContentKey = _stmt.getText(_columnIndexOfContentKey);
                final SyncAction _tmpOp;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfOp);
                // The op column is read as text and turned into a SyncAction by OutboxConverters.
                // What an unrecognized string produces is decided in that converter, not here.
                _tmpOp = TraktOutboxRepository.parseAction(_tmp);
                final ContentKind _tmpKind;
                final String _tmp_1;
                _tmp_1 = _stmt.getText(_columnIndexOfKind);
                _tmpKind = TraktOutboxRepository.parseMediaType(_tmp_1);
                final Long _tmpMovieTmdb;
                // Checking isNull before getLong keeps a SQL NULL as a Java null in the boxed
                // Long. The same pattern covers show_tmdb, season and episode.
                if (_stmt.isNull(_columnIndexOfMovieTmdb)) {
                    _tmpMovieTmdb = null;
                } else {
                    _tmpMovieTmdb = _stmt.getLong(_columnIndexOfMovieTmdb);
                }
                final Long _tmpShowTmdb;
                if (_stmt.isNull(_columnIndexOfShowTmdb)) {
                    _tmpShowTmdb = null;
                } else {
                    _tmpShowTmdb = _stmt.getLong(_columnIndexOfShowTmdb);
                }
                final Integer _tmpSeason;
                if (_stmt.isNull(_columnIndexOfSeason)) {
                    _tmpSeason = null;
                } else {
                    // Narrowing to int keeps only the low 32 bits of the stored long: 3 stays 3,
                    // but 4294967297 would become 1. Episode below is narrowed the same way.
                    _tmpSeason = (int) (_stmt.getLong(_columnIndexOfSeason));
                }
                final Integer _tmpEpisode;
                if (_stmt.isNull(_columnIndexOfEpisode)) {
                    _tmpEpisode = null;
                } else {
                    _tmpEpisode = (int) (_stmt.getLong(_columnIndexOfEpisode));
                }
                final long _tmpWatchedAt;
                // watched_at, queued_at and attempts are read into primitives with no null check,
                // so the mapping expects these columns to always hold a value.
                _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt);
                final long _tmpQueuedAt;
                _tmpQueuedAt = _stmt.getLong(_columnIndexOfQueuedAt);
                final int _tmpAttempts;
                _tmpAttempts = (int) (_stmt.getLong(_columnIndexOfAttempts));
                // Arguments follow the same order as the column lookups above. Adding a column
                // means adding both the lookup and the matching constructor argument in the same
                // position.
                _result.add(new WatchQueueEntry(_tmpProfileKey, _tmpContentKey, _tmpOp, _tmpKind, _tmpMovieTmdb, _tmpShowTmdb, _tmpSeason, _tmpEpisode, _tmpWatchedAt, _tmpQueuedAt, _tmpAttempts));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reader for kind 16: same parameter binding and statement lifecycle as readWatchQueue,
     * mapping each row to a PlaybackProgress.
     */
    private final Object readPlaybackProgress(Object receiver) throws Exception {
        String __sql = query;
        List<String> _argsList = args;
        SQLiteConnection _connection = (SQLiteConnection) receiver;
        final SQLiteStatement _stmt = _connection.prepare(dbName);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, __sql);
            _argIndex = 2;
            for (String _item : _argsList) {
                _stmt.bindText(_argIndex, _item);
                _argIndex++;
            }
            final int _columnIndexOfProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_key");
            final int _columnIndexOfContentKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_key");
            final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _columnIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _columnIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
            final int _columnIndexOfSeriesKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_key");
            final int _columnIndexOfPositionMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position_ms");
            final int _columnIndexOfDurationMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration_ms");
            final int _columnIndexOfCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hidden");
            final List _result = new ArrayList();
            while (_stmt.step()) {
                final String _tmpProfileKey;
                _tmpProfileKey = _stmt.getText(_columnIndexOfProfileKey);
                final String _tmpContentKey;
                _tmpContentKey = _stmt.getText(_columnIndexOfContentKey);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                final String _tmpKind;
                // Unlike the kind column in the other two readers, this one is kept as raw text
                // and passed through no converter.
                _tmpKind = _stmt.getText(_columnIndexOfKind);
                final String _tmpSeriesKey;
                // series_key is the only nullable column in this row; every other text column is
                // read directly with getText.
                if (_stmt.isNull(_columnIndexOfSeriesKey)) {
                    _tmpSeriesKey = null;
                } else {
                    _tmpSeriesKey = _stmt.getText(_columnIndexOfSeriesKey);
                }
                final long _tmpPositionMs;
                _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs);
                final long _tmpDurationMs;
                _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs);
                final boolean _tmpCompleted;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_columnIndexOfCompleted));
                // The flag is stored as an integer, and any nonzero value counts as true: 1 or 2
                // give true, and only 0 gives false. hidden below follows the same rule.
                _tmpCompleted = _tmp != 0;
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHidden));
                _tmpHidden = _tmp_1 != 0;
                _result.add(new PlaybackProgress(_tmpProfileKey, _tmpContentKey, _tmpSourceId, _tmpRemoteKey, _tmpKind, _tmpSeriesKey, _tmpPositionMs, _tmpDurationMs, _tmpCompleted, _tmpUpdatedAt, _tmpHidden));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reader for kind 18: same binding and lifecycle, mapping each row to a RemoteMark. Three text
     * columns are decoded through WatchedConverters.
     */
    private final Object readWatchedItems(Object receiver) throws Exception {
        String __sql = query;
        List<String> _argsList = args;
        SQLiteConnection _connection = (SQLiteConnection) receiver;
        final SQLiteStatement _stmt = _connection.prepare(dbName);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, __sql);
            _argIndex = 2;
            for (String _item : _argsList) {
                _stmt.bindText(_argIndex, _item);
                _argIndex++;
            }
            final int _columnIndexOfProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_key");
            final int _columnIndexOfContentKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_key");
            final int _columnIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
            final int _columnIndexOfMovieTmdb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movie_tmdb");
            final int _columnIndexOfShowTmdb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_tmdb");
            final int _columnIndexOfSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "season");
            final int _columnIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode");
            final int _columnIndexOfWatchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watched_at");
            final int _columnIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
            final int _columnIndexOfTrakt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trakt");
            final List _result = new ArrayList();
            while (_stmt.step()) {
                final String _tmpProfileKey;
                _tmpProfileKey = _stmt.getText(_columnIndexOfProfileKey);
                final String _tmpContentKey;
                _tmpContentKey = _stmt.getText(_columnIndexOfContentKey);
                final ContentKind _tmpKind;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfKind);
                // kind goes through WatchedConverters here, not the OutboxConverters used by
                // readWatchQueue, so the two readers decode this column with separate converters.
                _tmpKind = WatchedDao.mediaTypeFromString(_tmp);
                final Long _tmpMovieTmdb;
                if (_stmt.isNull(_columnIndexOfMovieTmdb)) {
                    _tmpMovieTmdb = null;
                } else {
                    _tmpMovieTmdb = _stmt.getLong(_columnIndexOfMovieTmdb);
                }
                final Long _tmpShowTmdb;
                if (_stmt.isNull(_columnIndexOfShowTmdb)) {
                    _tmpShowTmdb = null;
                } else {
                    _tmpShowTmdb = _stmt.getLong(_columnIndexOfShowTmdb);
                }
                final Integer _tmpSeason;
                if (_stmt.isNull(_columnIndexOfSeason)) {
                    _tmpSeason = null;
                } else {
                    _tmpSeason = (int) (_stmt.getLong(_columnIndexOfSeason));
                }
                final Integer _tmpEpisode;
                if (_stmt.isNull(_columnIndexOfEpisode)) {
                    _tmpEpisode = null;
                } else {
                    _tmpEpisode = (int) (_stmt.getLong(_columnIndexOfEpisode));
                }
                final long _tmpWatchedAt;
                _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt);
                final MarkSource _tmpOrigin;
                final String _tmp_1;
                _tmp_1 = _stmt.getText(_columnIndexOfOrigin);
                // origin and trakt are text columns decoded to MarkSource and SyncState; neither
                // is null-checked before conversion.
                _tmpOrigin = WatchedDao.sourceFromString(_tmp_1);
                final SyncState _tmpTrakt;
                final String _tmp_2;
                _tmp_2 = _stmt.getText(_columnIndexOfTrakt);
                _tmpTrakt = WatchedDao.syncStatusFromString(_tmp_2);
                _result.add(new RemoteMark(_tmpProfileKey, _tmpContentKey, _tmpKind, _tmpMovieTmdb, _tmpShowTmdb, _tmpSeason, _tmpEpisode, _tmpWatchedAt, _tmpOrigin, _tmpTrakt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Entry point: dispatches on kind and returns either a list of row objects or
     * UnitValue.INSTANCE as Object. Callers must know which kind they built in order to cast the
     * result.
     */
    @Override
    public final Object invoke(Object receiver) {
        // The try wraps the whole switch, so a bad receiver cast, a prepare failure and a mapping
        // error all reach the single catch below.
        try {
            switch (this.kind) {
            // Kind 0: two fixed columns, id at position 0 and name at position 1, mapped to
            // IdNamePair.
            case 0: {
                String __sql = query;
                List<String> _argsList = args;
                // receiver must be a SqlConnection; any other object throws ClassCastException
                // here, before a statement exists, so nothing needs closing.
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    // Positions are hard-coded, so the first two result columns must be the id and
                    // the name in that order. A reordered select list would map the wrong values.
                    final int _columnIndexOfId = 0;
                    final int _columnIndexOfName = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final IdNamePair _item_1;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        _item_1 = new IdNamePair(_tmpId, _tmpName);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 1: full channel rows, with twenty columns looked up by name and mapped to
            // ChannelEntity.
            case 1: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                    final int _columnIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                    final int _columnIndexOfCategoryRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_remote_id");
                    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                    final int _columnIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo_url");
                    final int _columnIndexOfTvgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_id");
                    final int _columnIndexOfTvgName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_name");
                    final int _columnIndexOfTvgShiftMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_shift_min");
                    final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_id");
                    final int _columnIndexOfUrlEnc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_enc");
                    final int _columnIndexOfHeadersJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headers_json");
                    final int _columnIndexOfDrmJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_json");
                    final int _columnIndexOfCatchupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_type");
                    final int _columnIndexOfCatchupDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_days");
                    final int _columnIndexOfCatchupSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_source");
                    final int _columnIndexOfIsRadio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_radio");
                    final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                    final int _columnIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final ChannelEntity _item_1;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpSourceId;
                        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpCategoryRemoteId;
                        // category_remote_id and most later text columns are nullable and
                        // null-checked. id, source_id, remote_key and name are read directly.
                        if (_stmt.isNull(_columnIndexOfCategoryRemoteId)) {
                            _tmpCategoryRemoteId = null;
                        } else {
                            _tmpCategoryRemoteId = _stmt.getText(_columnIndexOfCategoryRemoteId);
                        }
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        final Integer _tmpNumber;
                        if (_stmt.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
                        }
                        final String _tmpLogoUrl;
                        if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                        }
                        final String _tmpTvgId;
                        if (_stmt.isNull(_columnIndexOfTvgId)) {
                            _tmpTvgId = null;
                        } else {
                            _tmpTvgId = _stmt.getText(_columnIndexOfTvgId);
                        }
                        final String _tmpTvgName;
                        if (_stmt.isNull(_columnIndexOfTvgName)) {
                            _tmpTvgName = null;
                        } else {
                            _tmpTvgName = _stmt.getText(_columnIndexOfTvgName);
                        }
                        final int _tmpTvgShiftMin;
                        // tvg_shift_min is read as a non-null int; a stored value outside the int
                        // range would wrap when narrowed.
                        _tmpTvgShiftMin = (int) (_stmt.getLong(_columnIndexOfTvgShiftMin));
                        final String _tmpStreamId;
                        if (_stmt.isNull(_columnIndexOfStreamId)) {
                            _tmpStreamId = null;
                        } else {
                            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
                        }
                        final String _tmpUrlEnc;
                        if (_stmt.isNull(_columnIndexOfUrlEnc)) {
                            _tmpUrlEnc = null;
                        } else {
                            _tmpUrlEnc = _stmt.getText(_columnIndexOfUrlEnc);
                        }
                        final String _tmpHeadersJson;
                        if (_stmt.isNull(_columnIndexOfHeadersJson)) {
                            _tmpHeadersJson = null;
                        } else {
                            _tmpHeadersJson = _stmt.getText(_columnIndexOfHeadersJson);
                        }
                        final String _tmpDrmJson;
                        if (_stmt.isNull(_columnIndexOfDrmJson)) {
                            _tmpDrmJson = null;
                        } else {
                            _tmpDrmJson = _stmt.getText(_columnIndexOfDrmJson);
                        }
                        final String _tmpCatchupType;
                        if (_stmt.isNull(_columnIndexOfCatchupType)) {
                            _tmpCatchupType = null;
                        } else {
                            _tmpCatchupType = _stmt.getText(_columnIndexOfCatchupType);
                        }
                        final int _tmpCatchupDays;
                        // catchup_days has no null check, unlike the catchup_type and
                        // catchup_source text columns on either side of it.
                        _tmpCatchupDays = (int) (_stmt.getLong(_columnIndexOfCatchupDays));
                        final String _tmpCatchupSource;
                        if (_stmt.isNull(_columnIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _stmt.getText(_columnIndexOfCatchupSource);
                        }
                        final boolean _tmpIsRadio;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfIsRadio));
                        // is_radio follows the nonzero-is-true rule: 0 gives false, and any other
                        // value gives true.
                        _tmpIsRadio = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = (int) (_stmt.getLong(_columnIndexOfSort));
                        final long _tmpContentHash;
                        // content_hash stays a full long with no narrowing, unlike the other
                        // integer columns in this row.
                        _tmpContentHash = _stmt.getLong(_columnIndexOfContentHash);
                        _item_1 = new ChannelEntity(_tmpId, _tmpSourceId, _tmpRemoteKey, _tmpCategoryRemoteId, _tmpName, _tmpNumber, _tmpLogoUrl, _tmpTvgId, _tmpTvgName, _tmpTvgShiftMin, _tmpStreamId, _tmpUrlEnc, _tmpHeadersJson, _tmpDrmJson, _tmpCatchupType, _tmpCatchupDays, _tmpCatchupSource, _tmpIsRadio, _tmpSort, _tmpContentHash);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 2: rows mapped to EpgCandidateEntity using named lookups for all eight columns,
            // none of them null-checked.
            case 2: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                    final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                    final int _columnIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                    final int _columnIndexOfEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epg_channel_id");
                    final int _columnIndexOfRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rank");
                    final int _columnIndexOfAgreed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed");
                    final int _columnIndexOfCompared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compared");
                    final int _columnIndexOfOffsetMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset_min");
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final EpgCandidateEntity _item_1;
                        final String _tmpGuideId;
                        _tmpGuideId = _stmt.getText(_columnIndexOfGuideId);
                        final String _tmpSourceId;
                        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId);
                        final int _tmpRank;
                        // rank, agreed, compared and offset_min are each narrowed from long to int
                        // in the same way, keeping the low 32 bits.
                        _tmpRank = (int) (_stmt.getLong(_columnIndexOfRank));
                        final int _tmpAgreed;
                        _tmpAgreed = (int) (_stmt.getLong(_columnIndexOfAgreed));
                        final int _tmpCompared;
                        _tmpCompared = (int) (_stmt.getLong(_columnIndexOfCompared));
                        final int _tmpOffsetMin;
                        _tmpOffsetMin = (int) (_stmt.getLong(_columnIndexOfOffsetMin));
                        _item_1 = new EpgCandidateEntity(_tmpGuideId, _tmpSourceId, _tmpRemoteKey, _tmpEpgChannelId, _tmpRank, _tmpAgreed, _tmpCompared, _tmpOffsetMin);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 3: single-column result; each row contributes the text at position 0, giving a
            // list of strings.
            case 3: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final String _item_1;
                        // No null check here, so whatever getText yields for a NULL cell is added
                        // to the list as is.
                        _item_1 = _stmt.getText(0);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 4: five fixed positions mapped to GuideLink.
            case 4: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    // The select list must return source_id, remote_key, guide_id, epg_channel_id
                    // and offset_min in exactly this order, since the positions are not looked up
                    // by name.
                    final int _columnIndexOfSourceId = 0;
                    final int _columnIndexOfRemoteKey = 1;
                    final int _columnIndexOfGuideId = 2;
                    final int _columnIndexOfEpgChannelId = 3;
                    final int _columnIndexOfOffsetMin = 4;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final GuideLink _item_1;
                        final String _tmpSourceId;
                        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpGuideId;
                        _tmpGuideId = _stmt.getText(_columnIndexOfGuideId);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId);
                        final int _tmpOffsetMin;
                        _tmpOffsetMin = (int) (_stmt.getLong(_columnIndexOfOffsetMin));
                        // The int offset is passed first, ahead of the four strings, even though
                        // it is the last column read.
                        _item_1 = new GuideLink(_tmpOffsetMin, _tmpSourceId, _tmpRemoteKey, _tmpGuideId, _tmpEpgChannelId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 5: two fixed text columns mapped to ChannelIcon.
            case 5: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfRemoteKey = 0;
                    final int _columnIndexOfLogoUrl = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final ChannelIcon _item_1;
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpLogoUrl;
                        // logo_url is read here without a null check, unlike the nullable logo_url
                        // handled in kind 1.
                        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                        _item_1 = new ChannelIcon(_tmpRemoteKey, _tmpLogoUrl);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 6 uses the same mapping as kind 0: id at position 0 and name at 1, one
            // IdNamePair per row.
            case 6: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfId = 0;
                    final int _columnIndexOfName = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final IdNamePair _item_1;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        _item_1 = new IdNamePair(_tmpId, _tmpName);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 7 repeats the kind 0 mapping as well; only the statement text and arguments
            // supplied at construction differ between these kinds.
            case 7: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfId = 0;
                    final int _columnIndexOfName = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final IdNamePair _item_1;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        _item_1 = new IdNamePair(_tmpId, _tmpName);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 8: remote key at position 0 and an optional numeric id at position 1, mapped to
            // ServerTitle.
            case 8: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfRemoteKey = 0;
                    final int _columnIndexOfTmdbId = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final ServerTitle _item_1;
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final Long _tmpTmdbId;
                        // A NULL tmdb id stays null, so rows without that id still appear in the
                        // list.
                        if (_stmt.isNull(_columnIndexOfTmdbId)) {
                            _tmpTmdbId = null;
                        } else {
                            _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId);
                        }
                        _item_1 = new ServerTitle(_tmpRemoteKey, _tmpTmdbId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 9 repeats the kind 8 mapping to ServerTitle.
            case 9: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfRemoteKey = 0;
                    final int _columnIndexOfTmdbId = 1;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final ServerTitle _item_1;
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final Long _tmpTmdbId;
                        if (_stmt.isNull(_columnIndexOfTmdbId)) {
                            _tmpTmdbId = null;
                        } else {
                            _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId);
                        }
                        _item_1 = new ServerTitle(_tmpRemoteKey, _tmpTmdbId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 10: station membership rows located by column name and mapped to
            // StationMemberEntity.
            case 10: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                    final int _columnIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                    final int _columnIndexOfStationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "station_key");
                    final int _columnIndexOfEdition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "edition");
                    final int _columnIndexOfQualityRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_rank");
                    final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final StationMemberEntity _item_1;
                        final String _tmpSourceId;
                        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpStationKey;
                        _tmpStationKey = _stmt.getText(_columnIndexOfStationKey);
                        final String _tmpEdition;
                        _tmpEdition = _stmt.getText(_columnIndexOfEdition);
                        final int _tmpQualityRank;
                        _tmpQualityRank = (int) (_stmt.getLong(_columnIndexOfQualityRank));
                        final String _tmpLink;
                        // link is the only nullable column here; the four text keys are read
                        // directly.
                        if (_stmt.isNull(_columnIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _stmt.getText(_columnIndexOfLink);
                        }
                        // quality_rank is passed as the first constructor argument, before the
                        // text columns, so argument order differs from lookup order.
                        _item_1 = new StationMemberEntity(_tmpQualityRank, _tmpSourceId, _tmpRemoteKey, _tmpStationKey, _tmpEdition, _tmpLink);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 11: twelve fixed positions mapped to ScheduleEntry.
            case 11: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    // Positions 0 to 11 must match the select list exactly. The last three
                    // columns, description, marks and record, are the only nullable ones.
                    final int _columnIndexOfKey = 0;
                    final int _columnIndexOfChannelId = 1;
                    final int _columnIndexOfStartMin = 2;
                    final int _columnIndexOfEndMin = 3;
                    final int _columnIndexOfTitle = 4;
                    final int _columnIndexOfDurationMin = 5;
                    final int _columnIndexOfChipsText = 6;
                    final int _columnIndexOfRank = 7;
                    final int _columnIndexOfSubtitle = 8;
                    final int _columnIndexOfDescription = 9;
                    final int _columnIndexOfMarks = 10;
                    final int _columnIndexOfRecord = 11;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final ScheduleEntry _item_1;
                        final String _tmpKey;
                        _tmpKey = _stmt.getText(_columnIndexOfKey);
                        final String _tmpChannelId;
                        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
                        final int _tmpStartMin;
                        _tmpStartMin = (int) (_stmt.getLong(_columnIndexOfStartMin));
                        final long _tmpEndMin;
                        // end_min at position 3 is kept as a full long, while start_min,
                        // duration_min and rank are narrowed to int.
                        _tmpEndMin = _stmt.getLong(_columnIndexOfEndMin);
                        final String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final int _tmpDurationMin;
                        _tmpDurationMin = (int) (_stmt.getLong(_columnIndexOfDurationMin));
                        final String _tmpChipsText;
                        _tmpChipsText = _stmt.getText(_columnIndexOfChipsText);
                        final int _tmpRank;
                        _tmpRank = (int) (_stmt.getLong(_columnIndexOfRank));
                        final String _tmpSubtitle;
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
                        final String _tmpDescription;
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                        }
                        final String _tmpMarks;
                        if (_stmt.isNull(_columnIndexOfMarks)) {
                            _tmpMarks = null;
                        } else {
                            _tmpMarks = _stmt.getText(_columnIndexOfMarks);
                        }
                        final String _tmpRecord;
                        if (_stmt.isNull(_columnIndexOfRecord)) {
                            _tmpRecord = null;
                        } else {
                            _tmpRecord = _stmt.getText(_columnIndexOfRecord);
                        }
                        // Arguments are passed in column order, with the long end value fourth.
                        _item_1 = new ScheduleEntry(_tmpKey, _tmpChannelId, _tmpStartMin, _tmpEndMin, _tmpTitle, _tmpDurationMin, _tmpChipsText, _tmpRank, _tmpSubtitle, _tmpDescription, _tmpMarks, _tmpRecord);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 12: five fixed positions, with id read as text, mapped to GuideLink.
            case 12: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    final int _columnIndexOfId = 0;
                    final int _columnIndexOfSourceId = 1;
                    final int _columnIndexOfRemoteKey = 2;
                    final int _columnIndexOfTitle = 3;
                    final int _columnIndexOfPosition = 4;
                    final List _result = new ArrayList();
                    while (_stmt.step()) {
                        final GuideLink _item_1;
                        final String _tmpId;
                        _tmpId = _stmt.getText(_columnIndexOfId);
                        final String _tmpSourceId;
                        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                        final String _tmpRemoteKey;
                        _tmpRemoteKey = _stmt.getText(_columnIndexOfRemoteKey);
                        final String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final int _tmpPosition;
                        _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
                        // position goes first in the constructor call although it is read last.
                        _item_1 = new GuideLink(_tmpPosition, _tmpId, _tmpSourceId, _tmpRemoteKey, _tmpTitle);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 13: no rows are mapped; the statement is stepped once for its effect and its
            // outcome is discarded.
            case 13: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    // The boolean from nextRow is ignored, so whether a row came back does not
                    // change what is returned.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 14 delegates to readWatchQueue. The private reader still runs inside this try,
            // so its failures reach the same catch.
            case 14: return readWatchQueue(receiver);
            // Kind 15: same single-step pattern as kind 13, returning UnitValue.INSTANCE.
            case 15: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 16 delegates to readPlaybackProgress, whose failures also reach the catch
            // below.
            case 16: return readPlaybackProgress(receiver);
            // Kind 17: single step with no mapping, returning UnitValue.INSTANCE.
            case 17: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // Kind 18 delegates to readWatchedItems.
            case 18: return readWatchedItems(receiver);
            // Reached for any kind outside 0 to 18. It behaves like kinds 13, 15 and 17, so an
            // unexpected kind value still executes the statement once.
            default: {
                String __sql = query;
                List<String> _argsList = args;
                SQLiteConnection _connection = (SQLiteConnection) receiver;
                final SQLiteStatement _stmt = _connection.prepare(dbName);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, __sql);
                    _argIndex = 2;
                    for (String _item : _argsList) {
                        _stmt.bindText(_argIndex, _item);
                        _argIndex++;
                    }
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw keyword here only gives the compiler a
            // terminating statement. The statement was already closed by the inner finally before
            // this runs.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Alternate constructor that sets the same four fields as the first one, with kind taken from
     * its last parameter.
     */
    public DatabaseReadTask(String dbName, String query, List args, Object extra, byte kind) {
        this.kind = kind;
        this.dbName = dbName;
        this.query = query;
        this.args = args;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is unchecked, and the original Throwable, checked
        // or not, is thrown without being wrapped.
        throw (T) thrown;
    }
}
