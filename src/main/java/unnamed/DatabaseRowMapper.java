/*
 * Single callback class whose byte mode picks one of many unrelated one-argument functions. These
 * cover field extraction, formatting, setters on builders and toggles, and reads and deletes
 * against the epg and favourite tables through an SqlConnection. invoke casts its argument to the
 * type the mode expects, so a wrong pairing fails with ClassCastException. Modes 3 and 24 create
 * further instances (modes 4 and 25) as nested callbacks. Every throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import com.tordavex.core.presentation.model.MediaCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

public final class DatabaseRowMapper implements Function1 {

    /**
     * Branch selector for invoke; values 0 to 28 have their own branch, and anything else
     * null-checks a ProgressEvent.
     */
    public final byte mode;

    /**
     * Always selects mode 9, the scope-builder branch.
     */
    public DatabaseRowMapper(ScopeSettings settings) {
        this.mode = 9;
    }

    public DatabaseRowMapper(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Modes that act only by side effect return this shared unit value.
            Unit unit = VoidResult.INSTANCE;
            switch (this.mode) {
                case 0:
                    TrackHolder trackHolder = (TrackHolder) obj;
                    // getClass() here and in later branches is a null check: a null argument
                    // throws NullPointerException before any field is read.
                    trackHolder.getClass();
                    return trackHolder.id.toString();
                case 1:
                    String str = (String) obj;
                    str.getClass();
                    return DecoderUtils.parseHeaderParams(str);
                case 2:
                    MediaCard mediaCard = (MediaCard) obj;
                    mediaCard.getClass();
                    return mediaCard.key;
                case 3:
                    FocusProperties playbackObserver = (FocusProperties) obj;
                    playbackObserver.getClass();
                    // The observer is given a mode-4 instance, which sets enabled on the
                    // ToggleState it is called with.
                    playbackObserver.setOnExit(new DatabaseRowMapper((byte) 4));
                    return unit;
                case 4:
                    FocusEnterExitScope toggleState = (FocusEnterExitScope) obj;
                    toggleState.getClass();
                    // Mode 4 only sets the flag; it is the callback half of mode 3.
                    toggleState.cancelFocusChange();
                    return unit;
                case 5:
                    List list = (List) obj;
                    list.getClass();
                    // Joins the list elements with '-' as the separator.
                    return ListUtils.joinToString(list, "-", null, null, null, 62);
                case 6:
                    SortKey sortKey = (SortKey) obj;
                    return unit;
                case 7:
                    CoroutineContext.Element context = (CoroutineContext.Element) obj;
                    // Returns the element only when it is a DispatcherElement, otherwise null.
                    if (context instanceof CoroutineDispatcher) {
                        return (CoroutineDispatcher) context;
                    }
                    return null;
                case 8:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Arrays are shown by content; for example, key ids with value {a, b} yields
                    // ids : [a, b] rather than an array identity string.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    return key + " : " + value;
                case 9:
                    ScopeBuilder scopeBuilder = (ScopeBuilder) obj;
                    scopeBuilder.getClass();
                    // Disables the builder and appends one child entry.
                    scopeBuilder.enabled = false;
                    ChildEntry childEntry = new ChildEntry(2, null);
                    scopeBuilder.children.add(childEntry);
                    return unit;
                case 10:
                    // Boxes the result of BinaryTableEncoder.isSimpleValue; the argument is passed
                    // through with no cast or null check.
                    return Boolean.valueOf(BinaryTableEncoder.isSimpleValue(obj));
                case 11:
                    BoundView boundView = (BoundView) obj;
                    boundView.getClass();
                    // Registers a mode-3 EventHandler for CHANGED events on the bound view's host
                    // bus.
                    boundView.host.bus.subscribe(ViewEvent.CHANGED, new EventHandler(3, null));
                    return unit;
                case 12:
                    JsonBuilder toggles = (JsonBuilder) obj;
                    toggles.getClass();
                    toggles.setIgnoreUnknownKeys(true);
                    toggles.setExplicitNulls(false);
                    toggles.setLenient(true);
                    toggles.setCoerceInputValues(true);
                    return unit;
                case 13:
                    SortKey otherSortKey = (SortKey) obj;
                    return unit;
                case 14:
                    SQLiteConnection linkConnection = (SQLiteConnection) obj;
                    linkConnection.getClass();
                    // Only rows with both guide_id and epg_channel_id set and a status of AUTO,
                    // REVIEW or CONFIRMED are returned. Columns are read by position in the SELECT
                    // list, so offsetMin is column 4; it is cast to int and passed first to
                    // GuideLink.
                    SQLiteStatement linkQuery = linkConnection.prepare("SELECT source_id AS sourceId, remote_key AS remoteKey, guide_id AS guideId, epg_channel_id AS epgChannelId, offset_min AS offsetMin FROM epg_match WHERE guide_id IS NOT NULL AND epg_channel_id IS NOT NULL AND status IN ('AUTO', 'REVIEW', 'CONFIRMED')");
                    try {
                        ArrayList links = new ArrayList();
                        while (linkQuery.step()) {
                            links.add(new GuideLink((int) linkQuery.getLong(4), linkQuery.getText(0), linkQuery.getText(1), linkQuery.getText(2), linkQuery.getText(3)));
                        }
                        // The statement is closed on both the success and the failure path, and
                        // the failure path rethrows the original throwable.
                        linkQuery.close();
                        return links;
                    } catch (Throwable linkError) {
                        linkQuery.close();
                        throw linkError;
                    }
                case 15:
                    SQLiteConnection matchConnection = (SQLiteConnection) obj;
                    matchConnection.getClass();
                    SQLiteStatement matchQuery = matchConnection.prepare("SELECT * FROM epg_match");
                    try {
                        // SELECT * is read by name through ColumnIndex.indexOf, so the table's
                        // column order does not matter; only guide_id and epg_channel_id are
                        // treated as nullable.
                        int matchSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "source_id");
                        int matchRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "remote_key");
                        int matchGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "guide_id");
                        int matchChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "epg_channel_id");
                        int matchOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "origin");
                        int matchScore = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "score");
                        int matchStatus = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "status");
                        int matchOffset = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "offset_min");
                        int matchUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(matchQuery, "updated_at");
                        ArrayList matches = new ArrayList();
                        // Each row becomes one EpgMatchEntity: score is read as a double,
                        // offset_min is narrowed to int, and updated_at is kept as a long.
                        while (matchQuery.step()) {
                            String sourceId = matchQuery.getText(matchSourceId);
                            String remoteKey = matchQuery.getText(matchRemoteKey);
                            String guideId = matchQuery.isNull(matchGuideId) ? null : matchQuery.getText(matchGuideId);
                            String epgChannelId = matchQuery.isNull(matchChannelId) ? null : matchQuery.getText(matchChannelId);
                            matches.add(new EpgMatchEntity(sourceId, remoteKey, guideId, epgChannelId, matchQuery.getText(matchOrigin), matchQuery.getDouble(matchScore), matchQuery.getText(matchStatus), (int) matchQuery.getLong(matchOffset), matchQuery.getLong(matchUpdatedAt)));
                        }
                        matchQuery.close();
                        return matches;
                    } catch (Throwable matchError) {
                        matchQuery.close();
                        throw matchError;
                    }
                case 16:
                    SQLiteConnection summaryConnection = (SQLiteConnection) obj;
                    summaryConnection.getClass();
                    // Produces the row count and the latest updated_at as one string. For example,
                    // 3 rows with latest updated_at 500 give 3:500. On an empty table MAX is NULL
                    // and COALESCE turns it into 0, giving 0:0.
                    SQLiteStatement summaryQuery = summaryConnection.prepare("SELECT (SELECT COUNT(*) FROM epg_match) || ':' || COALESCE((SELECT MAX(updated_at) FROM epg_match), 0)");
                    try {
                        if (summaryQuery.step()) {
                            return summaryQuery.getText(0);
                        }
                        // An aggregate query without GROUP BY yields one row, so this is reached
                        // only if the statement returns none.
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
                    } finally {
                        summaryQuery.close();
                    }
                case 17:
                    SQLiteConnection stampConnection = (SQLiteConnection) obj;
                    stampConnection.getClass();
                    // Same summary query and handling as mode 16.
                    SQLiteStatement stampQuery = stampConnection.prepare("SELECT (SELECT COUNT(*) FROM epg_match) || ':' || COALESCE((SELECT MAX(updated_at) FROM epg_match), 0)");
                    try {
                        if (stampQuery.step()) {
                            return stampQuery.getText(0);
                        }
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
                    } finally {
                        stampQuery.close();
                    }
                case 18:
                    SQLiteConnection programmeConnection = (SQLiteConnection) obj;
                    programmeConnection.getClass();
                    SQLiteStatement programmeQuery = programmeConnection.prepare("SELECT MAX(id) FROM epg_programme");
                    try {
                        // MAX(id) is NULL on an empty epg_programme table, which maps to a null
                        // result instead of 0.
                        return programmeQuery.step() && !programmeQuery.isNull(0) ? Long.valueOf(programmeQuery.getLong(0)) : null;
                    } finally {
                        programmeQuery.close();
                    }
                case 19:
                    SQLiteConnection sportConnection = (SQLiteConnection) obj;
                    sportConnection.getClass();
                    // Deletes sport rows whose guide or programme no longer exists; nextRow is
                    // what runs the statement, and no rows are read.
                    SQLiteStatement sportQuery = sportConnection.prepare("DELETE FROM epg_sport WHERE NOT EXISTS (SELECT 1 FROM guide g WHERE g.id = epg_sport.guide_id)\n           OR NOT EXISTS (SELECT 1 FROM epg_programme p WHERE p.id = epg_sport.programme_id)");
                    try {
                        sportQuery.step();
                    } finally {
                        sportQuery.close();
                    }
                    return unit;
                case 20:
                    SQLiteConnection tagConnection = (SQLiteConnection) obj;
                    tagConnection.getClass();
                    SQLiteStatement tagQuery = tagConnection.prepare("SELECT * FROM epg_tag");
                    try {
                        int tagSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "source_id");
                        int tagRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "remote_key");
                        int tagGuideId = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "guide_id");
                        int tagTvgId = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "tvg_id");
                        int tagVerdict = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "verdict");
                        int tagSign = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "sign");
                        int tagSuggested = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "suggested");
                        int tagWorkedAround = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "worked_around");
                        int tagCheckedAt = SQLiteStatementUtil.getColumnIndexOrThrow(tagQuery, "checked_at");
                        ArrayList tags = new ArrayList();
                        // Column indexes are resolved once before the loop, as in mode 15.
                        while (tagQuery.step()) {
                            // sign, suggested and worked_around may be NULL; the other columns are
                            // read as non-null text or long.
                            tags.add(new EpgTagEntity(tagQuery.getText(tagSourceId), tagQuery.getText(tagRemoteKey), tagQuery.getText(tagGuideId), tagQuery.getText(tagTvgId), tagQuery.getText(tagVerdict), tagQuery.isNull(tagSign) ? null : tagQuery.getText(tagSign), tagQuery.isNull(tagSuggested) ? null : tagQuery.getText(tagSuggested), tagQuery.isNull(tagWorkedAround) ? null : tagQuery.getText(tagWorkedAround), tagQuery.getLong(tagCheckedAt)));
                        }
                        tagQuery.close();
                        return tags;
                    } catch (Throwable tagError) {
                        tagQuery.close();
                        throw tagError;
                    }
                case 21:
                    SQLiteConnection upgradeConnection = (SQLiteConnection) obj;
                    upgradeConnection.getClass();
                    SQLiteStatement upgradeQuery = upgradeConnection.prepare("DELETE FROM epg_upgrade WHERE kind = ?");
                    try {
                        // Binds SWITCHED to the first placeholder; the value comes first and the
                        // 1-based index second.
                        upgradeQuery.bindText(1, "SWITCHED");
                        upgradeQuery.step();
                    } finally {
                        upgradeQuery.close();
                    }
                    return unit;
                case 22:
                    KeyHolder keyHolder = (KeyHolder) obj;
                    keyHolder.getClass();
                    return keyHolder.value;
                case 23:
                    WrappedRef wrappedRef = (WrappedRef) obj;
                    wrappedRef.getClass();
                    return wrappedRef.ref.value;
                case 24:
                    FocusProperties observer = (FocusProperties) obj;
                    observer.getClass();
                    // Same pairing as modes 3 and 4, using a mode-25 instance.
                    observer.setOnExit(new DatabaseRowMapper((byte) 25));
                    return unit;
                case 25:
                    FocusEnterExitScope toggle = (FocusEnterExitScope) obj;
                    toggle.getClass();
                    toggle.cancelFocusChange();
                    return unit;
                case 26:
                    // Modes 26 and 27 both divide by 3 with truncation toward zero: 10 gives 3 and
                    // -7 gives -2. A null argument throws on unboxing.
                    return Integer.valueOf(((Integer) obj).intValue() / 3);
                case 27:
                    return Integer.valueOf(((Integer) obj).intValue() / 3);
                case 28:
                    SQLiteConnection favouriteConnection = (SQLiteConnection) obj;
                    favouriteConnection.getClass();
                    SQLiteStatement favouriteQuery = favouriteConnection.prepare("SELECT * FROM favourite");
                    try {
                        // Looked up by name, as in modes 15 and 20.
                        int favProfileKey = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "profile_key");
                        int favItemType = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "item_type");
                        int favSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "source_id");
                        int favRemoteKey = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "remote_key");
                        int favPosition = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "position");
                        int favAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(favouriteQuery, "added_at");
                        ArrayList favourites = new ArrayList();
                        while (favouriteQuery.step()) {
                            // position is narrowed to int; the other columns are read as non-null
                            // text or long.
                            favourites.add(new FavouriteEntity((int) favouriteQuery.getLong(favPosition), favouriteQuery.getLong(favAddedAt), favouriteQuery.getText(favProfileKey), favouriteQuery.getText(favItemType), favouriteQuery.getText(favSourceId), favouriteQuery.getText(favRemoteKey)));
                        }
                        favouriteQuery.close();
                        return favourites;
                    } catch (Throwable favouriteError) {
                        favouriteQuery.close();
                        throw favouriteError;
                    }
                default:
                    ((ProgressEvent) obj).getClass();
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
