/*
 * Runs one of a fixed set of two-key operations against the object passed to run, and the byte
 * selector stored at construction decides which one. Most selectors prepare a SQL statement on a
 * SqlConnection, bind keyOne and keyTwo as its two text parameters, and then either map the result
 * rows into entity objects or execute a DELETE. Selectors 0x11 and 0x13 instead treat the argument
 * as an xm2 and fill in its request body. Every statement is closed in a finally block, so it is
 * released whether mapping succeeds or throws. Whatever any branch throws leaves run through
 * sneakyThrow unchanged.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.ContentType;
import kotlinx.serialization.json.Json;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.internal.Reflection;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilderImpl;
import io.ktor.client.request.forms.FormDataContent;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tordavex.core.mediaserver.AuthenticateByNameDto;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

/**
 * Each instance is immutable because the selector and both keys are final, so one object always
 * performs the same operation and can be run again on a fresh connection or builder. The meaning
 * of keyOne and keyTwo changes from selector to selector. For example, the category queries bind
 * source_id first, while the vod_genre and vod_variant statements bind media_type first.
 */
public final class CachedQueryCall implements Function1 {
    /**
     * This is a signed byte, so values written as 0x80 to 0xFF are negative. Any value outside
     * 0x00 to 0x1C, negative values included, reaches the default branch and deletes from
     * vod_variant.
     */
    public final byte selector;
    /**
     * Always bound as parameter 1 of the chosen statement. In the two request-body selectors it is
     * the first constructor argument or the username value instead.
     */
    public final String keyOne;
    /**
     * Always bound as parameter 2 of the chosen statement. In 0x11 it is the second
     * AuthenticateByNameDto argument, and in 0x13 it is the password value.
     */
    public final String keyTwo;

    /**
     * Fixes the selector at 0x15, so run always goes to loadServerOutbox. There the sourceId
     * argument, stored as keyOne, is bound to profile_key, and mediaType, stored as keyTwo, is
     * bound to source_id.
     */
    public CachedQueryCall(final String sourceId, final String mediaType, final ServerOutboxDao serverDao) {
        this.selector = (byte) 0x15;
        keyOne = sourceId;
        keyTwo = mediaType;
    }

    /**
     * General constructor: the caller picks the operation by selector value. The caller must also
     * pass an argument of the type that branch casts to: SqlConnection for the SQL branches and
     * xm2 for 0x11 and 0x13. A mismatched argument surfaces from run as a ClassCastException.
     */
    public CachedQueryCall(final String keyOne, final String keyTwo, final byte selector) {
        this.selector = selector;
        this.keyOne = keyOne;
        this.keyTwo = keyTwo;
    }

    // The selector picks the statement or request setup to run; keyOne and keyTwo fill its two parameters.
    @Override public final Object invoke(final Object arg) {
        // Catches every Throwable from the branches, including checked exceptions from the private
        // helpers, which declare throws Exception while run declares none. It hands each one to
        // sneakyThrow, so callers see the original exception rather than a wrapper.
        try {
            // Every case returns from inside its own block, so no branch falls through to the next
            // one. For example, 0x03 counts channels, 0x0F computes the next favourite position,
            // and a selector of 0x1D lands in default.
            switch (selector) {
                case 0x00: {
                    // Lists all categories for one source and media type, ordered by sort; the
                    // cast assumes arg is a SqlConnection. Placeholder 1 is source_id and
                    // placeholder 2 is media_type.
                    SQLiteStatement _stmt = ((SQLiteConnection) arg).prepare("SELECT * FROM category WHERE source_id = ? AND media_type = ? ORDER BY sort");
                    try {
                        // The placeholder index is the second argument and starts at 1, so keyOne
                        // fills source_id and keyTwo fills media_type. Swapping the indexes would
                        // query each column with the other key.
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        // Column positions are looked up by name once, before iterating, because
                        // SELECT * returns columns in table order rather than in a fixed position.
                        // Each getter below then reuses the cached index for every row.
                        int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        int _cursorIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_type");
                        int _cursorIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_id");
                        int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                        int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
                        // The list starts empty, so when no category matches the method returns an
                        // empty list, never null.
                        final ArrayList<CacheRow> _result = new ArrayList<CacheRow>();
                        // Each nextRow call advances to the next row and returns false after the
                        // last one, which ends the loop. Rows arrive already ordered by sort, so
                        // the list keeps that order.
                        while (_stmt.step()) {
                            final CacheRow _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_cursorIndexOfId);
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpMediaType;
                            _tmpMediaType = _stmt.getText(_cursorIndexOfMediaType);
                            final String _tmpRemoteId;
                            _tmpRemoteId = _stmt.getText(_cursorIndexOfRemoteId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                            final int _tmpSort;
                            // The stored 64-bit value is narrowed to int, which keeps only the low
                            // 32 bits. A sort of 5 stays 5, but 4294967301 would also become 5.
                            _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
                            final String _tmpParentId;
                            // parent_id is the only nullable column here, so it is tested first
                            // and mapped to Java null. The other text columns are read without a
                            // null check.
                            if (_stmt.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
                            }
                            // CacheRow takes sort first and id second, not in column order. Any
                            // change to its constructor must keep this argument order in step.
                            _item = new CacheRow(_tmpSort,_tmpId,_tmpSourceId,_tmpMediaType,_tmpRemoteId,_tmpName,_tmpParentId);
                            _result.add(_item);
                        }
                        // The return happens inside try, so the finally block still closes the
                        // statement after the list is complete.
                        return _result;
                    } finally {
                        // Closing here releases the prepared statement on every path, including
                        // when a getter throws partway through the rows.
                        _stmt.close();
                    }
                }
                case 0x01: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Removes every category row for the given source_id and media_type pair. If
                    // no rows match, the statement simply removes nothing.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM category WHERE source_id = ? AND media_type = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        // For a DELETE, stepping once executes the statement. The boolean result
                        // is ignored because a delete produces no rows.
                        _stmt.step();
                        // All delete branches return this same value rather than a row count, so
                        // callers cannot tell how many rows were removed.
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x02: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Fetches at most one channel by source_id and remote_key. If several rows
                    // match, only the first row SQLite returns is mapped.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM channel WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        // Twenty column indexes are resolved up front. The ChannelEntity
                        // constructor below takes its twenty arguments in this same column order.
                        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfCategoryRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_remote_id");
                        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                        final int _cursorIndexOfLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo_url");
                        final int _cursorIndexOfTvgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_id");
                        final int _cursorIndexOfTvgName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_name");
                        final int _cursorIndexOfTvgShiftMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_shift_min");
                        final int _cursorIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_id");
                        final int _cursorIndexOfUrlEnc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_enc");
                        final int _cursorIndexOfHeadersJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headers_json");
                        final int _cursorIndexOfDrmJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drm_json");
                        final int _cursorIndexOfCatchupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_type");
                        final int _cursorIndexOfCatchupDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_days");
                        final int _cursorIndexOfCatchupSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catchup_source");
                        final int _cursorIndexOfIsRadio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_radio");
                        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                        final int _cursorIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
                        final ChannelEntity _result;
                        // This is a single if, not a loop: the first row becomes the result, and
                        // no match yields null, which callers must handle.
                        if (_stmt.step()) {
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_cursorIndexOfId);
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpCategoryRemoteId;
                            if (_stmt.isNull(_cursorIndexOfCategoryRemoteId)) {
                                _tmpCategoryRemoteId = null;
                            } else {
                                _tmpCategoryRemoteId = _stmt.getText(_cursorIndexOfCategoryRemoteId);
                            }
                            final String _tmpName;
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                            final Integer _tmpNumber;
                            if (_stmt.isNull(_cursorIndexOfNumber)) {
                                _tmpNumber = null;
                            } else {
                                // number is nullable and boxed into an Integer, so a missing
                                // channel number stays null instead of becoming 0.
                                _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
                            }
                            final String _tmpLogoUrl;
                            if (_stmt.isNull(_cursorIndexOfLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = _stmt.getText(_cursorIndexOfLogoUrl);
                            }
                            final String _tmpTvgId;
                            if (_stmt.isNull(_cursorIndexOfTvgId)) {
                                _tmpTvgId = null;
                            } else {
                                _tmpTvgId = _stmt.getText(_cursorIndexOfTvgId);
                            }
                            final String _tmpTvgName;
                            if (_stmt.isNull(_cursorIndexOfTvgName)) {
                                _tmpTvgName = null;
                            } else {
                                _tmpTvgName = _stmt.getText(_cursorIndexOfTvgName);
                            }
                            final int _tmpTvgShiftMin;
                            // tvg_shift_min and catchup_days are read without a null check, so
                            // this mapping expects them to hold integers. Each is narrowed from
                            // 64-bit to int.
                            _tmpTvgShiftMin = (int) (_stmt.getLong(_cursorIndexOfTvgShiftMin));
                            final String _tmpStreamId;
                            if (_stmt.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null;
                            } else {
                                _tmpStreamId = _stmt.getText(_cursorIndexOfStreamId);
                            }
                            final String _tmpUrlEnc;
                            if (_stmt.isNull(_cursorIndexOfUrlEnc)) {
                                _tmpUrlEnc = null;
                            } else {
                                _tmpUrlEnc = _stmt.getText(_cursorIndexOfUrlEnc);
                            }
                            final String _tmpHeadersJson;
                            if (_stmt.isNull(_cursorIndexOfHeadersJson)) {
                                _tmpHeadersJson = null;
                            } else {
                                _tmpHeadersJson = _stmt.getText(_cursorIndexOfHeadersJson);
                            }
                            final String _tmpDrmJson;
                            if (_stmt.isNull(_cursorIndexOfDrmJson)) {
                                _tmpDrmJson = null;
                            } else {
                                _tmpDrmJson = _stmt.getText(_cursorIndexOfDrmJson);
                            }
                            final String _tmpCatchupType;
                            if (_stmt.isNull(_cursorIndexOfCatchupType)) {
                                _tmpCatchupType = null;
                            } else {
                                _tmpCatchupType = _stmt.getText(_cursorIndexOfCatchupType);
                            }
                            final int _tmpCatchupDays;
                            _tmpCatchupDays = (int) (_stmt.getLong(_cursorIndexOfCatchupDays));
                            final String _tmpCatchupSource;
                            if (_stmt.isNull(_cursorIndexOfCatchupSource)) {
                                _tmpCatchupSource = null;
                            } else {
                                _tmpCatchupSource = _stmt.getText(_cursorIndexOfCatchupSource);
                            }
                            final boolean _tmpIsRadio;
                            final int _tmp;
                            // is_radio is stored as an integer and becomes true for any nonzero
                            // value, such as 1 or 2, and false for 0. The comparison sees only the
                            // low 32 bits left after the int cast.
                            _tmp = (int) (_stmt.getLong(_cursorIndexOfIsRadio));
                            _tmpIsRadio = _tmp != 0;
                            final int _tmpSort;
                            _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
                            final long _tmpContentHash;
                            _tmpContentHash = _stmt.getLong(_cursorIndexOfContentHash);
                            // Nullable columns are passed in their boxed or null-capable forms;
                            // for example, number is passed as an Integer and logo_url may be
                            // null.
                            _result = new ChannelEntity(_tmpId,_tmpSourceId,_tmpRemoteKey,_tmpCategoryRemoteId,_tmpName,_tmpNumber,_tmpLogoUrl,_tmpTvgId,_tmpTvgName,_tmpTvgShiftMin,_tmpStreamId,_tmpUrlEnc,_tmpHeadersJson,_tmpDrmJson,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpIsRadio,_tmpSort,_tmpContentHash);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x03: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Counts the channels in one category of one source, with source_id as
                    // placeholder 1 and category_remote_id as placeholder 2.
                    SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM channel WHERE source_id = ? AND category_remote_id = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _result;
                        // COUNT(*) always yields exactly one row, so the else branch is only a
                        // guard. When no channels match, the query itself returns 0.
                        if (_stmt.step()) {
                            // The count is read at position 0 because the query has a single
                            // unnamed column. The int is boxed to an Integer when returned as
                            // Object.
                            _result = (int) (_stmt.getLong(0));
                        } else {
                            _result = 0;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x04: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Deletes every EPG candidate row for one channel, keyed by source_id and then
                    // remote_key.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM epg_candidate WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x05: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Unlike the other source_id and remote_key lookups, this one collects every
                    // matching row, so one channel can yield many candidates. There is no ORDER
                    // BY, so the list follows whatever order SQLite returns.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM epg_candidate WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epg_channel_id");
                        final int _cursorIndexOfRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rank");
                        final int _cursorIndexOfAgreed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed");
                        final int _cursorIndexOfCompared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compared");
                        final int _cursorIndexOfOffsetMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset_min");
                        final ArrayList<EpgCandidateEntity> _result = new ArrayList<EpgCandidateEntity>();
                        while (_stmt.step()) {
                            final EpgCandidateEntity _item;
                            final String _tmpGuideId;
                            _tmpGuideId = _stmt.getText(_cursorIndexOfGuideId);
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpEpgChannelId;
                            _tmpEpgChannelId = _stmt.getText(_cursorIndexOfEpgChannelId);
                            final int _tmpRank;
                            // rank, agreed, compared and offset_min are each narrowed from 64-bit
                            // to int, and none of them is null-checked.
                            _tmpRank = (int) (_stmt.getLong(_cursorIndexOfRank));
                            final int _tmpAgreed;
                            _tmpAgreed = (int) (_stmt.getLong(_cursorIndexOfAgreed));
                            final int _tmpCompared;
                            _tmpCompared = (int) (_stmt.getLong(_cursorIndexOfCompared));
                            final int _tmpOffsetMin;
                            _tmpOffsetMin = (int) (_stmt.getLong(_cursorIndexOfOffsetMin));
                            _item = new EpgCandidateEntity(_tmpGuideId,_tmpSourceId,_tmpRemoteKey,_tmpEpgChannelId,_tmpRank,_tmpAgreed,_tmpCompared,_tmpOffsetMin);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x06: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // The keys here are guide_id and then channel_id, a different pair from the
                    // source-based lookups around it. Only the first matching row is mapped, and
                    // no match gives null.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM epg_channel WHERE guide_id = ? AND channel_id = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                        final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_id");
                        final int _cursorIndexOfNames = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "names");
                        final int _cursorIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_url");
                        final int _cursorIndexOfLastStopMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_stop_ms");
                        final ChannelEntry _result;
                        if (_stmt.step()) {
                            final String _tmpGuideId;
                            _tmpGuideId = _stmt.getText(_cursorIndexOfGuideId);
                            final String _tmpChannelId;
                            _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
                            final String _tmpNames;
                            _tmpNames = _stmt.getText(_cursorIndexOfNames);
                            final String _tmpIconUrl;
                            if (_stmt.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _stmt.getText(_cursorIndexOfIconUrl);
                            }
                            final Long _tmpLastStopMs;
                            if (_stmt.isNull(_cursorIndexOfLastStopMs)) {
                                _tmpLastStopMs = null;
                            } else {
                                // last_stop_ms stays a 64-bit Long and is null when the column is
                                // NULL, so callers can tell an unknown stop time apart from 0.
                                _tmpLastStopMs = _stmt.getLong(_cursorIndexOfLastStopMs);
                            }
                            _result = new ChannelEntry(_tmpGuideId,_tmpChannelId,_tmpNames,_tmpIconUrl,_tmpLastStopMs);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x07: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Looks up the single EPG match for one channel. guide_id and epg_channel_id
                    // may be null in the row, while origin, score, status, offset_min and
                    // updated_at are read without null checks.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM epg_match WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                        final int _cursorIndexOfEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epg_channel_id");
                        final int _cursorIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
                        final int _cursorIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
                        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                        final int _cursorIndexOfOffsetMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset_min");
                        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
                        final EpgMatchEntity _result;
                        if (_stmt.step()) {
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpGuideId;
                            if (_stmt.isNull(_cursorIndexOfGuideId)) {
                                _tmpGuideId = null;
                            } else {
                                _tmpGuideId = _stmt.getText(_cursorIndexOfGuideId);
                            }
                            final String _tmpEpgChannelId;
                            if (_stmt.isNull(_cursorIndexOfEpgChannelId)) {
                                _tmpEpgChannelId = null;
                            } else {
                                _tmpEpgChannelId = _stmt.getText(_cursorIndexOfEpgChannelId);
                            }
                            final String _tmpOrigin;
                            _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin);
                            final double _tmpScore;
                            // score is read as a plain double with no null check, unlike rating in
                            // the movie and series lookups, which uses a boxed Double.
                            _tmpScore = _stmt.getDouble(_cursorIndexOfScore);
                            final String _tmpStatus;
                            _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
                            final int _tmpOffsetMin;
                            _tmpOffsetMin = (int) (_stmt.getLong(_cursorIndexOfOffsetMin));
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
                            _result = new EpgMatchEntity(_tmpSourceId,_tmpRemoteKey,_tmpGuideId,_tmpEpgChannelId,_tmpOrigin,_tmpScore,_tmpStatus,_tmpOffsetMin,_tmpUpdatedAt);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x08: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Clears the EPG match for one source_id and remote_key pair. Like the other
                    // deletes, it returns cd7.a whether or not a row existed.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM epg_match WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x09: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Loads one EPG tag row. sign, suggested and worked_around are the only
                    // columns tested for null; the other text columns and checked_at are read
                    // directly.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM epg_tag WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                        final int _cursorIndexOfTvgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tvg_id");
                        final int _cursorIndexOfVerdict = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verdict");
                        final int _cursorIndexOfSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sign");
                        final int _cursorIndexOfSuggested = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "suggested");
                        final int _cursorIndexOfWorkedAround = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worked_around");
                        final int _cursorIndexOfCheckedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checked_at");
                        final EpgTagEntity _result;
                        if (_stmt.step()) {
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpGuideId;
                            _tmpGuideId = _stmt.getText(_cursorIndexOfGuideId);
                            final String _tmpTvgId;
                            _tmpTvgId = _stmt.getText(_cursorIndexOfTvgId);
                            final String _tmpVerdict;
                            _tmpVerdict = _stmt.getText(_cursorIndexOfVerdict);
                            final String _tmpSign;
                            if (_stmt.isNull(_cursorIndexOfSign)) {
                                _tmpSign = null;
                            } else {
                                _tmpSign = _stmt.getText(_cursorIndexOfSign);
                            }
                            final String _tmpSuggested;
                            if (_stmt.isNull(_cursorIndexOfSuggested)) {
                                _tmpSuggested = null;
                            } else {
                                _tmpSuggested = _stmt.getText(_cursorIndexOfSuggested);
                            }
                            final String _tmpWorkedAround;
                            if (_stmt.isNull(_cursorIndexOfWorkedAround)) {
                                _tmpWorkedAround = null;
                            } else {
                                _tmpWorkedAround = _stmt.getText(_cursorIndexOfWorkedAround);
                            }
                            final long _tmpCheckedAt;
                            _tmpCheckedAt = _stmt.getLong(_cursorIndexOfCheckedAt);
                            _result = new EpgTagEntity(_tmpSourceId,_tmpRemoteKey,_tmpGuideId,_tmpTvgId,_tmpVerdict,_tmpSign,_tmpSuggested,_tmpWorkedAround,_tmpCheckedAt);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x0A: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Follows the same pattern as the epg_match delete, but removes the epg_tag
                    // row for the source_id and remote_key pair.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM epg_tag WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x0B: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Deletes the epg_upgrade row for one channel. Selector 0x0C reads rows by the
                    // same key pair, so running the delete first makes a later read of that pair
                    // return null.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM epg_upgrade WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x0C: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Reads one epg_upgrade row. kind, guide_id and epg_channel_id are read as
                    // present, and most prev_ columns may be null.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM epg_upgrade WHERE source_id = ? AND remote_key = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
                        final int _cursorIndexOfGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guide_id");
                        final int _cursorIndexOfEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epg_channel_id");
                        final int _cursorIndexOfOffsetMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset_min");
                        final int _cursorIndexOfAgreed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed");
                        final int _cursorIndexOfCompared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compared");
                        final int _cursorIndexOfGainMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gain_ms");
                        final int _cursorIndexOfAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "at");
                        final int _cursorIndexOfPrevGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_guide_id");
                        final int _cursorIndexOfPrevEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_epg_channel_id");
                        final int _cursorIndexOfPrevOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_origin");
                        final int _cursorIndexOfPrevScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_score");
                        final int _cursorIndexOfPrevStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_status");
                        final int _cursorIndexOfPrevOffsetMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prev_offset_min");
                        final EpgUpgradeEntity _result;
                        if (_stmt.step()) {
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpKind;
                            _tmpKind = _stmt.getText(_cursorIndexOfKind);
                            final String _tmpGuideId;
                            _tmpGuideId = _stmt.getText(_cursorIndexOfGuideId);
                            final String _tmpEpgChannelId;
                            _tmpEpgChannelId = _stmt.getText(_cursorIndexOfEpgChannelId);
                            final int _tmpOffsetMin;
                            _tmpOffsetMin = (int) (_stmt.getLong(_cursorIndexOfOffsetMin));
                            final int _tmpAgreed;
                            _tmpAgreed = (int) (_stmt.getLong(_cursorIndexOfAgreed));
                            final int _tmpCompared;
                            _tmpCompared = (int) (_stmt.getLong(_cursorIndexOfCompared));
                            final long _tmpGainMs;
                            _tmpGainMs = _stmt.getLong(_cursorIndexOfGainMs);
                            final long _tmpAt;
                            _tmpAt = _stmt.getLong(_cursorIndexOfAt);
                            final String _tmpPrevGuideId;
                            if (_stmt.isNull(_cursorIndexOfPrevGuideId)) {
                                _tmpPrevGuideId = null;
                            } else {
                                _tmpPrevGuideId = _stmt.getText(_cursorIndexOfPrevGuideId);
                            }
                            final String _tmpPrevEpgChannelId;
                            if (_stmt.isNull(_cursorIndexOfPrevEpgChannelId)) {
                                _tmpPrevEpgChannelId = null;
                            } else {
                                _tmpPrevEpgChannelId = _stmt.getText(_cursorIndexOfPrevEpgChannelId);
                            }
                            final String _tmpPrevOrigin;
                            if (_stmt.isNull(_cursorIndexOfPrevOrigin)) {
                                _tmpPrevOrigin = null;
                            } else {
                                _tmpPrevOrigin = _stmt.getText(_cursorIndexOfPrevOrigin);
                            }
                            final double _tmpPrevScore;
                            // prev_score is read with getDouble without the isNull test used on
                            // the neighbouring prev_ text columns. prev_offset_min is handled the
                            // same way.
                            _tmpPrevScore = _stmt.getDouble(_cursorIndexOfPrevScore);
                            final String _tmpPrevStatus;
                            if (_stmt.isNull(_cursorIndexOfPrevStatus)) {
                                _tmpPrevStatus = null;
                            } else {
                                _tmpPrevStatus = _stmt.getText(_cursorIndexOfPrevStatus);
                            }
                            final int _tmpPrevOffsetMin;
                            _tmpPrevOffsetMin = (int) (_stmt.getLong(_cursorIndexOfPrevOffsetMin));
                            _result = new EpgUpgradeEntity(_tmpSourceId,_tmpRemoteKey,_tmpKind,_tmpGuideId,_tmpEpgChannelId,_tmpOffsetMin,_tmpAgreed,_tmpCompared,_tmpGainMs,_tmpAt,_tmpPrevGuideId,_tmpPrevEpgChannelId,_tmpPrevOrigin,_tmpPrevScore,_tmpPrevStatus,_tmpPrevOffsetMin);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x0D: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Lists every episode of one series from one source, ordered by season and
                    // then episode number. So season 1 episode 10 comes before season 2 episode 1.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM episode WHERE source_id = ? AND series_key = ? ORDER BY season, number");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
                        final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
                        final int _cursorIndexOfSeriesKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_key");
                        final int _cursorIndexOfSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "season");
                        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                        final int _cursorIndexOfPlot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plot");
                        final int _cursorIndexOfDurationSec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration_sec");
                        final int _cursorIndexOfStillUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "still_url");
                        final int _cursorIndexOfContainerExt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container_ext");
                        final int _cursorIndexOfUrlEnc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_enc");
                        final int _cursorIndexOfAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "air_date");
                        final ArrayList<EpisodeEntity> _result = new ArrayList<EpisodeEntity>();
                        while (_stmt.step()) {
                            final EpisodeEntity _item;
                            final String _tmpSourceId;
                            _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                            final String _tmpRemoteKey;
                            _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                            final String _tmpSeriesKey;
                            _tmpSeriesKey = _stmt.getText(_cursorIndexOfSeriesKey);
                            final int _tmpSeason;
                            _tmpSeason = (int) (_stmt.getLong(_cursorIndexOfSeason));
                            final int _tmpNumber;
                            _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
                            final String _tmpTitle;
                            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                            final String _tmpPlot;
                            if (_stmt.isNull(_cursorIndexOfPlot)) {
                                _tmpPlot = null;
                            } else {
                                _tmpPlot = _stmt.getText(_cursorIndexOfPlot);
                            }
                            final Integer _tmpDurationSec;
                            if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                                _tmpDurationSec = null;
                            } else {
                                _tmpDurationSec = (int) (_stmt.getLong(_cursorIndexOfDurationSec));
                            }
                            final String _tmpStillUrl;
                            if (_stmt.isNull(_cursorIndexOfStillUrl)) {
                                _tmpStillUrl = null;
                            } else {
                                _tmpStillUrl = _stmt.getText(_cursorIndexOfStillUrl);
                            }
                            final String _tmpContainerExt;
                            if (_stmt.isNull(_cursorIndexOfContainerExt)) {
                                _tmpContainerExt = null;
                            } else {
                                _tmpContainerExt = _stmt.getText(_cursorIndexOfContainerExt);
                            }
                            final String _tmpUrlEnc;
                            if (_stmt.isNull(_cursorIndexOfUrlEnc)) {
                                _tmpUrlEnc = null;
                            } else {
                                _tmpUrlEnc = _stmt.getText(_cursorIndexOfUrlEnc);
                            }
                            final String _tmpAirDate;
                            if (_stmt.isNull(_cursorIndexOfAirDate)) {
                                _tmpAirDate = null;
                            } else {
                                _tmpAirDate = _stmt.getText(_cursorIndexOfAirDate);
                            }
                            // Each row maps to a new EpisodeEntity. This mapping matches
                            // loadEpisode column for column, so any column change must be applied
                            // in both places.
                            _item = new EpisodeEntity(_tmpSourceId,_tmpRemoteKey,_tmpSeriesKey,_tmpSeason,_tmpNumber,_tmpTitle,_tmpPlot,_tmpDurationSec,_tmpStillUrl,_tmpContainerExt,_tmpUrlEnc,_tmpAirDate);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x0E:
                    // Single-episode lookup by source_id and remote_key, moved into its own
                    // method. Most selectors from here on delegate the same way, each passing arg
                    // through unchanged.
                    return loadEpisode(arg);
                case 0x0F: {
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Computes the next free favourite position. With no favourites, MAX is NULL,
                    // COALESCE turns it into -1 and the result is 0. With positions 0, 1 and 4, it
                    // returns 5, so gaps are never reused.
                    SQLiteStatement _stmt = _connection.prepare("SELECT COALESCE(MAX(position), -1) + 1 FROM favourite WHERE profile_key = ? AND item_type = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        final int _result;
                        // An aggregate query always returns one row, so the 0 in the else branch
                        // equals the empty-table result anyway.
                        if (_stmt.step()) {
                            _result = (int) (_stmt.getLong(0));
                        } else {
                            _result = 0;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 0x10:
                    return loadFavourites(arg);
                case 0x11: {
                    // Request body: the serialized name/password authentication object, typed as String.
                    HttpRequestBuilder builder = (HttpRequestBuilder) arg;
                    // Here arg is an xm2 builder, not a connection. sa.o0 is applied to it with
                    // gs0.a before the body fields are set, and that call order is kept.
                    HttpMessagePropertiesKt.contentType(builder, ContentType.Application.INSTANCE.getJson());
                    // The builder's d field receives the result of qc1.a.d, called with the
                    // AuthenticateByNameDto serializer and a new DTO built from keyOne and keyTwo.
                    builder.setBody(Json.Default.encodeToString((KSerializer) AuthenticateByNameDto.Companion.serializer(),
                            new AuthenticateByNameDto(keyOne, keyTwo)));
                    // Both values come from String.class and are later passed together into za7.
                    KClass bodyClass = Reflection.getOrCreateKotlinClass(String.class);
                    KType bodyType = null;
                    // bodyType starts as null and stays null if nh5.c throws anything. The
                    // Throwable is discarded, so the request setup still finishes and za7 receives
                    // null as its third argument.
                    try {
                        bodyType = Reflection.typeOf(String.class);
                    } catch (Throwable ignored) {
                    }
                    // In this branch the second za7 argument is always false. After this call the
                    // branch returns cd7.a like the delete branches.
                    builder.setBodyType(new TypeInfo(bodyClass, bodyType));
                    return Unit.INSTANCE;
                }
                case 0x12:
                    // Movie lookup by source_id and remote_key; it returns a MovieEntry or null.
                    return loadMovie(arg);
                case 0x13:
                    // Selector 0x13 also works on an xm2 builder rather than a SqlConnection, but
                    // builds the body from named fields instead of a serialized DTO.
                    return saveCredentials(arg);
                case 0x14:
                    return loadSeries(arg);
                case 0x15:
                    // 0x15 is the selector fixed by the three-argument constructor.
                    return loadServerOutbox(arg);
                case 0x16:
                    // 0x16 keys station_split by source_id and remote_key, while 0x17 and 0x18 key
                    // their tables by station_key and edition.
                    return deleteStationSplit(arg);
                case 0x17:
                    return deleteStationHiddenEdition(arg);
                case 0x18:
                    return deleteStationPin(arg);
                case 0x19:
                    return loadStationMember(arg);
                case 0x1A:
                    // Looks up a sync record keyed by type and then sync_key.
                    return loadSyncRecord(arg);
                case 0x1B:
                    // 0x1B reads and 0x1C deletes the same vod_genre rows, both keyed media_type
                    // first and source_id second.
                    return loadVodGenres(arg);
                case 0x1C:
                    return deleteVodGenres(arg);
                // Everything not matched above ends up here: 0x1D, any larger positive byte, and
                // every negative selector, such as (byte) 0xFF, which is -1.
                default:
                    SQLiteConnection _connection = (SQLiteConnection) arg;
                    // Note the parameter order: media_type is bound from keyOne and source_id from
                    // keyTwo. This matches the vod_genre statements but is the reverse of the
                    // category ones.
                    SQLiteStatement _stmt = _connection.prepare("DELETE FROM vod_variant WHERE media_type = ? AND source_id = ?");
                    try {
                        _stmt.bindText(1, keyOne);
                        _stmt.bindText(2, keyTwo);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw before the call lets run compile without a
            // return statement after the catch block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns one EpisodeEntity matched by source_id and remote_key, or null when there is none.
     * Unlike case 0x0D, the lookup key here is remote_key, not series_key.
     */
    private Object loadEpisode(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM episode WHERE source_id = ? AND remote_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _cursorIndexOfSeriesKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_key");
            final int _cursorIndexOfSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "season");
            final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfPlot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plot");
            final int _cursorIndexOfDurationSec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration_sec");
            final int _cursorIndexOfStillUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "still_url");
            final int _cursorIndexOfContainerExt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container_ext");
            final int _cursorIndexOfUrlEnc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_enc");
            final int _cursorIndexOfAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "air_date");
            final EpisodeEntity _result;
            // Only the first matching row is mapped; any further rows are dropped when the
            // statement closes.
            if (_stmt.step()) {
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                final String _tmpSeriesKey;
                _tmpSeriesKey = _stmt.getText(_cursorIndexOfSeriesKey);
                final int _tmpSeason;
                _tmpSeason = (int) (_stmt.getLong(_cursorIndexOfSeason));
                final int _tmpNumber;
                _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.getText(_cursorIndexOfPlot);
                }
                final Integer _tmpDurationSec;
                if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                    _tmpDurationSec = null;
                } else {
                    _tmpDurationSec = (int) (_stmt.getLong(_cursorIndexOfDurationSec));
                }
                final String _tmpStillUrl;
                if (_stmt.isNull(_cursorIndexOfStillUrl)) {
                    _tmpStillUrl = null;
                } else {
                    _tmpStillUrl = _stmt.getText(_cursorIndexOfStillUrl);
                }
                final String _tmpContainerExt;
                if (_stmt.isNull(_cursorIndexOfContainerExt)) {
                    _tmpContainerExt = null;
                } else {
                    _tmpContainerExt = _stmt.getText(_cursorIndexOfContainerExt);
                }
                final String _tmpUrlEnc;
                if (_stmt.isNull(_cursorIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_cursorIndexOfUrlEnc);
                }
                final String _tmpAirDate;
                if (_stmt.isNull(_cursorIndexOfAirDate)) {
                    _tmpAirDate = null;
                } else {
                    _tmpAirDate = _stmt.getText(_cursorIndexOfAirDate);
                }
                _result = new EpisodeEntity(_tmpSourceId,_tmpRemoteKey,_tmpSeriesKey,_tmpSeason,_tmpNumber,_tmpTitle,_tmpPlot,_tmpDurationSec,_tmpStillUrl,_tmpContainerExt,_tmpUrlEnc,_tmpAirDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every favourite for one profile and item type, in position order. The 0x0F query
     * extends this order by computing the position one past the current maximum.
     */
    private Object loadFavourites(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favourite WHERE profile_key = ? AND item_type = ? ORDER BY position");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_key");
            final int _cursorIndexOfItemType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "item_type");
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _cursorIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
            final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "added_at");
            final ArrayList<FavouriteEntity> _result = new ArrayList<FavouriteEntity>();
            while (_stmt.step()) {
                final FavouriteEntity _item;
                final String _tmpProfileKey;
                _tmpProfileKey = _stmt.getText(_cursorIndexOfProfileKey);
                final String _tmpItemType;
                _tmpItemType = _stmt.getText(_cursorIndexOfItemType);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                final int _tmpPosition;
                _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
                final long _tmpAddedAt;
                _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                // FavouriteEntity takes position and added_at before the four text keys, which is
                // a different order from the columns.
                _item = new FavouriteEntity(_tmpPosition,_tmpAddedAt,_tmpProfileKey,_tmpItemType,_tmpSourceId,_tmpRemoteKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the movie for one source_id and remote_key as a MovieEntry, or null when absent.
     */
    private Object loadMovie(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM movie WHERE source_id = ? AND remote_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _cursorIndexOfCategoryRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_remote_id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfRawTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw_title");
            final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
            final int _cursorIndexOfTmdbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tmdb_id");
            final int _cursorIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
            final int _cursorIndexOfPosterUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "poster_url");
            final int _cursorIndexOfContainerExt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container_ext");
            final int _cursorIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_id");
            final int _cursorIndexOfUrlEnc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_enc");
            final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "added_at");
            final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
            final int _cursorIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
            final int _cursorIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
            final MovieEntity _result;
            if (_stmt.step()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                final String _tmpCategoryRemoteId;
                if (_stmt.isNull(_cursorIndexOfCategoryRemoteId)) {
                    _tmpCategoryRemoteId = null;
                } else {
                    _tmpCategoryRemoteId = _stmt.getText(_cursorIndexOfCategoryRemoteId);
                }
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                final String _tmpRawTitle;
                _tmpRawTitle = _stmt.getText(_cursorIndexOfRawTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // year, tmdb_id, rating and added_at are boxed (as Integer, Long, Double and
                    // Long), so NULL columns stay null rather than becoming 0.
                    _tmpYear = (int) (_stmt.getLong(_cursorIndexOfYear));
                }
                final Long _tmpTmdbId;
                if (_stmt.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId);
                }
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl);
                }
                final String _tmpContainerExt;
                if (_stmt.isNull(_cursorIndexOfContainerExt)) {
                    _tmpContainerExt = null;
                } else {
                    _tmpContainerExt = _stmt.getText(_cursorIndexOfContainerExt);
                }
                final String _tmpStreamId;
                if (_stmt.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _stmt.getText(_cursorIndexOfStreamId);
                }
                final String _tmpUrlEnc;
                if (_stmt.isNull(_cursorIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_cursorIndexOfUrlEnc);
                }
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                    _tmpAddedAt = null;
                } else {
                    _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final int _tmpSort;
                _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
                final long _tmpContentHash;
                // sort and content_hash are read without null checks, exactly as in the channel
                // and series mappings.
                _tmpContentHash = _stmt.getLong(_cursorIndexOfContentHash);
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.getText(_cursorIndexOfGenre);
                }
                _result = new MovieEntity(_tmpId,_tmpSourceId,_tmpRemoteKey,_tmpCategoryRemoteId,_tmpTitle,_tmpRawTitle,_tmpYear,_tmpTmdbId,_tmpRating,_tmpPosterUrl,_tmpContainerExt,_tmpStreamId,_tmpUrlEnc,_tmpAddedAt,_tmpSort,_tmpContentHash,_tmpGenre);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Puts a username/password object into the request body and clears the body type.
    private Object saveCredentials(final Object arg) {
        // The cast means this selector requires an xm2 argument. The username comes from keyOne
        // and the password from keyTwo.
        HttpRequestBuilder builder = (HttpRequestBuilder) arg;
        Parameters.Companion companion = Parameters.Companion;
        // Fields are added in the order username then password, and h0 is then called to produce
        // the tk4 body.
        ParametersBuilderImpl fields = new ParametersBuilderImpl(8);
        fields.append("username", keyOne);
        fields.append("password", keyTwo);
        Parameters body = fields.build();
        // Unlike 0x11, which assigns the qc1.a.d result directly, this path wraps the built tk4 in
        // d41 before storing it in d.
        builder.setBody(new FormDataContent(body));
        builder.setBodyType(null);
        return Unit.INSTANCE;
    }

    /**
     * Reads one series row, keyed by source_id and remote_key, into a MovieRecord. The row carries
     * plot, last_modified and episodes_fetched_at instead of the movie stream fields; no match
     * returns null.
     */
    private Object loadSeries(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM series WHERE source_id = ? AND remote_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _cursorIndexOfCategoryRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_remote_id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfRawTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw_title");
            final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
            final int _cursorIndexOfTmdbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tmdb_id");
            final int _cursorIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
            final int _cursorIndexOfPosterUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "poster_url");
            final int _cursorIndexOfPlot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plot");
            final int _cursorIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
            final int _cursorIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_modified");
            final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
            final int _cursorIndexOfContentHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_hash");
            final int _cursorIndexOfEpisodesFetchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodes_fetched_at");
            final SeriesEntity _result;
            if (_stmt.step()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                final String _tmpCategoryRemoteId;
                if (_stmt.isNull(_cursorIndexOfCategoryRemoteId)) {
                    _tmpCategoryRemoteId = null;
                } else {
                    _tmpCategoryRemoteId = _stmt.getText(_cursorIndexOfCategoryRemoteId);
                }
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                final String _tmpRawTitle;
                _tmpRawTitle = _stmt.getText(_cursorIndexOfRawTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_cursorIndexOfYear));
                }
                final Long _tmpTmdbId;
                if (_stmt.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId);
                }
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.getText(_cursorIndexOfPlot);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.getText(_cursorIndexOfGenre);
                }
                final Long _tmpLastModified;
                if (_stmt.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _stmt.getLong(_cursorIndexOfLastModified);
                }
                final int _tmpSort;
                _tmpSort = (int) (_stmt.getLong(_cursorIndexOfSort));
                final long _tmpContentHash;
                _tmpContentHash = _stmt.getLong(_cursorIndexOfContentHash);
                // A NULL episodes_fetched_at becomes a null Long, so it stays distinct from a
                // stored value of 0.
                final Long _tmpEpisodesFetchedAt;
                if (_stmt.isNull(_cursorIndexOfEpisodesFetchedAt)) {
                    _tmpEpisodesFetchedAt = null;
                } else {
                    _tmpEpisodesFetchedAt = _stmt.getLong(_cursorIndexOfEpisodesFetchedAt);
                }
                _result = new SeriesEntity(_tmpId,_tmpSourceId,_tmpRemoteKey,_tmpCategoryRemoteId,_tmpTitle,_tmpRawTitle,_tmpYear,_tmpTmdbId,_tmpRating,_tmpPosterUrl,_tmpPlot,_tmpGenre,_tmpLastModified,_tmpSort,_tmpContentHash,_tmpEpisodesFetchedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists the queued outbox entries for one profile_key and source_id. There is no ORDER BY, so
     * entries come back in whatever order SQLite returns.
     */
    private Object loadServerOutbox(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM server_outbox WHERE profile_key = ? AND source_id = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_key");
            final int _cursorIndexOfContentKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_key");
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfOp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "op");
            final int _cursorIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kind");
            final int _cursorIndexOfWatchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watched_at");
            final int _cursorIndexOfQueuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            final int _cursorIndexOfAttempts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempts");
            final ArrayList<MarkChange> _result = new ArrayList<MarkChange>();
            while (_stmt.step()) {
                final MarkChange _item;
                final String _tmpProfileKey;
                _tmpProfileKey = _stmt.getText(_cursorIndexOfProfileKey);
                final String _tmpContentKey;
                _tmpContentKey = _stmt.getText(_cursorIndexOfContentKey);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final SyncAction _tmpOp;
                final String _tmp;
                _tmp = _stmt.getText(_cursorIndexOfOp);
                // op and kind are stored as text and converted through WatchlistRepository's
                // static parsers. How unknown strings are handled is decided by those methods.
                _tmpOp = ServerOutboxDao.parseActionType(_tmp);
                final ContentKind _tmpKind;
                final String _tmp_1;
                _tmp_1 = _stmt.getText(_cursorIndexOfKind);
                _tmpKind = ServerOutboxDao.parseMediaType(_tmp_1);
                final long _tmpWatchedAt;
                _tmpWatchedAt = _stmt.getLong(_cursorIndexOfWatchedAt);
                final long _tmpQueuedAt;
                _tmpQueuedAt = _stmt.getLong(_cursorIndexOfQueuedAt);
                final int _tmpAttempts;
                _tmpAttempts = (int) (_stmt.getLong(_cursorIndexOfAttempts));
                // attempts is narrowed to int, while watched_at and queued_at stay as 64-bit
                // longs.
                _item = new MarkChange(_tmpProfileKey,_tmpContentKey,_tmpSourceId,_tmpOp,_tmpKind,_tmpWatchedAt,_tmpQueuedAt,_tmpAttempts);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes the station_split rows for one source_id and remote_key, then returns cd7.a.
     */
    private Object deleteStationSplit(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM station_split WHERE source_id = ? AND remote_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes by station_key and then edition, so keyOne must hold the station key here, not a
     * source id.
     */
    private Object deleteStationHiddenEdition(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM station_hidden_edition WHERE station_key = ? AND edition = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Uses the same station_key and edition pair as the hidden-edition delete, but removes from
     * station_pin.
     */
    private Object deleteStationPin(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM station_pin WHERE station_key = ? AND edition = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the station membership of one channel, or null if there is none. quality_rank is
     * passed first to the StationMemberEntity constructor, and link may be null.
     */
    private Object loadStationMember(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM station_member WHERE source_id = ? AND remote_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_id");
            final int _cursorIndexOfRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_key");
            final int _cursorIndexOfStationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "station_key");
            final int _cursorIndexOfEdition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "edition");
            final int _cursorIndexOfQualityRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality_rank");
            final int _cursorIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
            final StationMemberEntity _result;
            if (_stmt.step()) {
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_cursorIndexOfSourceId);
                final String _tmpRemoteKey;
                _tmpRemoteKey = _stmt.getText(_cursorIndexOfRemoteKey);
                final String _tmpStationKey;
                _tmpStationKey = _stmt.getText(_cursorIndexOfStationKey);
                final String _tmpEdition;
                _tmpEdition = _stmt.getText(_cursorIndexOfEdition);
                final int _tmpQualityRank;
                _tmpQualityRank = (int) (_stmt.getLong(_cursorIndexOfQualityRank));
                final String _tmpLink;
                if (_stmt.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _stmt.getText(_cursorIndexOfLink);
                }
                _result = new StationMemberEntity(_tmpQualityRank,_tmpSourceId,_tmpRemoteKey,_tmpStationKey,_tmpEdition,_tmpLink);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads one sync record keyed by type and sync_key. hlc is kept as text, and data is the only
     * nullable column.
     */
    private Object loadSyncRecord(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sync_record WHERE type = ? AND sync_key = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _cursorIndexOfSyncKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_key");
            final int _cursorIndexOfHlc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hlc");
            final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _cursorIndexOfPending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending");
            final int _cursorIndexOfApplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "applied");
            final SyncRecordEntity _result;
            if (_stmt.step()) {
                final String _tmpType;
                _tmpType = _stmt.getText(_cursorIndexOfType);
                final String _tmpSyncKey;
                _tmpSyncKey = _stmt.getText(_cursorIndexOfSyncKey);
                final String _tmpHlc;
                _tmpHlc = _stmt.getText(_cursorIndexOfHlc);
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                // deleted, pending and applied are each mapped from integers, with any nonzero
                // value meaning true.
                _tmpDeleted = _tmp != 0;
                final String _tmpData;
                if (_stmt.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _stmt.getText(_cursorIndexOfData);
                }
                final boolean _tmpPending;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfPending));
                _tmpPending = _tmp_1 != 0;
                final boolean _tmpApplied;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfApplied));
                _tmpApplied = _tmp_2 != 0;
                _result = new SyncRecordEntity(_tmpType,_tmpSyncKey,_tmpHlc,_tmpDeleted,_tmpData,_tmpPending,_tmpApplied);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Collects the distinct genre names for one media type and source. The single selected column
     * is read at index 0, and DISTINCT makes a genre shared by several rows appear only once.
     */
    private Object loadVodGenres(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT genre FROM vod_genre WHERE media_type = ? AND source_id = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            final ArrayList<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Removes all vod_genre rows for the pair, binding media_type first and source_id second.
     */
    private Object deleteVodGenres(final Object arg) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) arg;
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM vod_genre WHERE media_type = ? AND source_id = ?");
        try {
            _stmt.bindText(1, keyOne);
            _stmt.bindText(2, keyTwo);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked or
        // not, is thrown as it is. At the call in run, T is inferred as RuntimeException, which is
        // why run needs no throws clause.
        throw (T) thrown;
    }
}
