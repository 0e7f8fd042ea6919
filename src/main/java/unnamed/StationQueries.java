/*
 * Acts as a multi-purpose callback whose byte kind picks one of about thirty small functions.
 * Kinds 0 to 17 are key selectors, predicates and sort keys over chapter, sports and pair values.
 * Kinds 18 and up take an SqlDatabase and run one fixed statement on the station tables, mapping
 * rows into entity lists, counts or Unit. Every statement is prepared, stepped and closed in a
 * finally block, so it is released even when reading fails.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.tordavex.core.api.SportsRightsDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StationQueries implements Function1 {
    public final byte kind;

    public StationQueries(byte i) {
        this.kind = i;
    }

    /**
     * The kind chosen at construction decides how p is cast. An argument of the wrong type for
     * that kind throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p) {
        // Any Throwable, including checked SQL errors from the statements, is rethrown unchanged
        // rather than wrapped.
        try {
            byte i = this.kind;
            Unit unit = Unit.INSTANCE;

            switch (i) {
                case 0: {
                    ChapterData chapterData = (ChapterData) p;
                    String label = chapterData.title;
                    // A missing label becomes the empty string, so callers always get a non-null
                    // key.
                    return label != null ? label : "";
                }
                case 1: {
                    SportsRightsDto sportsRights = (SportsRightsDto) p;
                    return sportsRights.competitionId;
                }
                // Maps the option's reason to a sort rank: ordinal 0 becomes 0, ordinal 1 becomes
                // 2, and ordinal 2 becomes 1 with a detail or 3 without. For example, ordinal 2
                // with a null detail keeps the initial 3.
                case 2: {
                    ValuePair pair = (ValuePair) p;
                    SportsOption sportsOption = (SportsOption) pair.second;
                    int ordinal = sportsOption.reason.ordinal();
                    int order = 3;
                    if (ordinal == 0) {
                        order = 0;
                    } else if (ordinal == 1) {
                        order = 2;
                    } else if (ordinal == 2) {
                        if (sportsOption.network != null) {
                            order = 1;
                        }
                    } else {
                        BranchErrors.noWhenBranch();
                        return null;
                    }
                    return order;
                }
                case 3: {
                    ValuePair pair = (ValuePair) p;
                    return pair.first;
                }
                case 4:
                    // Ignores p and returns Unit.
                    return unit;
                case 5: {
                    ScopedKey scopedKey = (ScopedKey) p;
                    // Joins scope and key with a colon, so scope "a" and key "b" give "a:b".
                    return scopedKey.scope + ":" + scopedKey.key;
                }
                case 6: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return HashHelper.concat2("live-", sportsEvent.id);
                }
                case 7: {
                    // earliest start time among the group's events
                    SportsEventGroup group = (SportsEventGroup) p;
                    Iterator iterator = group.events.iterator();
                    // An empty group has no earliest time and goes to the no-such-element error
                    // path.
                    if (!iterator.hasNext()) {
                        CollectionErrors.noSuchElement();
                        return null;
                    }
                    Comparable min = ((SportsEvent) iterator.next()).startTimestamp;
                    while (iterator.hasNext()) {
                        Comparable next = ((SportsEvent) iterator.next()).startTimestamp;
                        // The strict comparison keeps the first of several equal minima.
                        if (min.compareTo(next) > 0) {
                            min = next;
                        }
                    }
                    return min;
                }
                case 8: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return !sportsEvent.isLocked();
                }
                case 9: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return !sportsEvent.finished;
                }
                case 10: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return sportsEvent.subtitle == null;
                }
                case 11: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return sportsEvent.pinned;
                }
                case 12: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return sportsEvent.startTimestamp;
                }
                case 13: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    boolean showSubscribe = sportsEvent.showSubscribeButton;
                    boolean active = sportsEvent.active;
                    int state = 2;
                    // Subscribe shown and not active gives 0, active gives 1 whatever the button,
                    // and neither gives 2. For example, showSubscribe true and active true gives
                    // 1.
                    if (showSubscribe && !active) {
                        state = 0;
                    } else if (active) {
                        state = 1;
                    }
                    return state;
                }
                case 14: {
                    SportsEvent sportsEvent = (SportsEvent) p;
                    return sportsEvent.startTimestamp;
                }
                case 15: {
                    SportsEventGroup group = (SportsEventGroup) p;
                    List events = group.events;
                    // Gives 2 when the group is empty or every event is active. The loop stops at
                    // the first inactive event, and then an expanded group gives 0 and a collapsed
                    // one gives 1.
                    int state = 2;
                    if (!events.isEmpty()) {
                        Iterator iterator = events.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return state;
                            }
                        } while (((SportsEvent) iterator.next()).active);
                        state = !group.expanded ? 1 : 0;
                    }
                    return state;
                }
                case 16: {
                    // lowest priority value among the group's events
                    SportsEventGroup group = (SportsEventGroup) p;
                    Iterator iterator = group.events.iterator();
                    // Like the earliest-start selector, an empty group has no minimum priority.
                    if (!iterator.hasNext()) {
                        CollectionErrors.noSuchElement();
                        return null;
                    }
                    Comparable min = ((SportsEvent) iterator.next()).priority;
                    while (iterator.hasNext()) {
                        Comparable next = ((SportsEvent) iterator.next()).priority;
                        if (min.compareTo(next) > 0) {
                            min = next;
                        }
                    }
                    return min;
                }
                case 17: {
                    String text = (String) p;
                    // Takes a one-character prefix of the text.
                    return StringUtils.take(text, 1);
                }
                case 18: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Because the query uses SELECT *, columns are found by name, so column order
                    // does not matter. A missing column throws before any row is read.
                    SQLiteStatement dst = db.prepare("SELECT * FROM station_split");
                    ArrayList list;
                    try {
                        int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "source_id");
                        int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "remote_key");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "created_at");
                        list = new ArrayList<>();
                        while (dst.step()) {
                            String sourceId = dst.getText(sourceIdIndex);
                            String remoteKey = dst.getText(remoteKeyIndex);
                            long createdAt = dst.getLong(createdAtIndex);
                            // The entity takes createdAt first, ahead of the two text keys.
                            list.add(new StationSplitEntity(createdAt, sourceId, remoteKey));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                case 19: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    SQLiteStatement dst = db.prepare("SELECT * FROM station_pin");
                    ArrayList list;
                    try {
                        int stationKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "station_key");
                        int editionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "edition");
                        int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "source_id");
                        int remoteKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "remote_key");
                        int pinnedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "pinned_at");
                        list = new ArrayList<>();
                        while (dst.step()) {
                            String stationKey = dst.getText(stationKeyIndex);
                            String edition = dst.getText(editionIndex);
                            String sourceId = dst.getText(sourceIdIndex);
                            String remoteKey = dst.getText(remoteKeyIndex);
                            long pinnedAt = dst.getLong(pinnedAtIndex);
                            list.add(new StationPinEntity(pinnedAt, stationKey, edition, sourceId, remoteKey));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                case 20: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    SQLiteStatement dst = db.prepare("SELECT COUNT(*) FROM station");
                    int count;
                    try {
                        // If no row comes back the count is 0. The long count is narrowed to int.
                        count = dst.step() ? (int) dst.getLong(0) : 0;
                    } finally {
                        dst.close();
                    }
                    return count;
                }
                case 21: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Empty editions are left out, giving one EditionCount per distinct non-empty
                    // edition with its row count.
                    SQLiteStatement dst = db.prepare("SELECT edition, COUNT(*) AS feeds FROM station_member WHERE edition <> '' GROUP BY edition");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (dst.step()) {
                            String edition = dst.getText(0);
                            int feeds = (int) dst.getLong(1);
                            list.add(new EditionCount(edition, feeds));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                case 22: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    SQLiteStatement dst = db.prepare("DELETE FROM station_member");
                    try {
                        // A single step runs the DELETE. Its result is not read.
                        dst.step();
                    } finally {
                        dst.close();
                    }
                    return unit;
                }
                case 23: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Rows with a null genre are not counted, so the list holds only named genres.
                    SQLiteStatement dst = db.prepare("SELECT genre AS genre, COUNT(*) AS n FROM station WHERE genre IS NOT NULL GROUP BY genre");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (dst.step()) {
                            String genre = dst.getText(0);
                            int n = (int) dst.getLong(1);
                            list.add(new GenreCount(genre, n));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                case 24: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Deletes only orphaned inputs: those with no channel matching on both
                    // source_id and remote_key.
                    SQLiteStatement dst = db.prepare("DELETE FROM station_input WHERE NOT EXISTS (SELECT 1 FROM channel c WHERE c.source_id = station_input.source_id AND c.remote_key = station_input.remote_key)");
                    try {
                        dst.step();
                    } finally {
                        dst.close();
                    }
                    return unit;
                }
                case 25: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    SQLiteStatement dst = db.prepare("DELETE FROM station_input");
                    try {
                        dst.step();
                    } finally {
                        dst.close();
                    }
                    return unit;
                }
                case 26: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // The inner joins drop inputs that lack a channel or source row, and inputs
                    // with an empty core are excluded. The link joins five epg_match fields with
                    // char(31). With no matching match row, or if any joined field is NULL, SQLite
                    // yields NULL. Rows come out by source priority, creation time and id, then
                    // channel sort and id.
                    SQLiteStatement dst = db.prepare("SELECT i.source_id AS sourceId, i.remote_key AS remoteKey, c.sort AS sort, c.id AS channelId, i.core AS core, i.timeshift AS timeshift,\n           i.country AS country, i.quality AS quality, c.name AS name, (SELECT cat.name FROM category cat WHERE cat.source_id = c.source_id AND cat.media_type = 'LIVE' AND cat.remote_id = c.category_remote_id LIMIT 1) AS groupTitle, e.guide_id || char(31) || e.epg_channel_id || char(31) || e.offset_min || char(31) || e.origin || char(31) || e.status AS link, ec.names AS guideNames\n      FROM station_input i JOIN channel c ON c.source_id = i.source_id AND c.remote_key = i.remote_key\n      JOIN source s ON s.id = i.source_id\n      LEFT JOIN epg_match e ON e.source_id = i.source_id AND e.remote_key = i.remote_key AND e.guide_id IS NOT NULL AND e.epg_channel_id IS NOT NULL AND e.status IN ('AUTO', 'REVIEW', 'CONFIRMED')\n      LEFT JOIN epg_channel ec ON ec.guide_id = e.guide_id AND ec.channel_id = e.epg_channel_id WHERE i.core <> '' ORDER BY s.priority, s.created_at, s.id, c.sort, c.id");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (dst.step()) {
                            // Columns are read by position in SELECT order, so changing the
                            // query's column list means changing these indexes too.
                            String sourceId = dst.getText(0);
                            String remoteKey = dst.getText(1);
                            int sort = (int) dst.getLong(2);
                            long channelId = dst.getLong(3);
                            String core = dst.getText(4);
                            int timeshift = (int) dst.getLong(5);
                            String country = dst.getText(6);
                            int quality = (int) dst.getLong(7);
                            String name = dst.getText(8);
                            // The three columns that may be NULL are checked first and kept as
                            // Java null, not read as text.
                            String groupTitle = dst.isNull(9) ? null : dst.getText(9);
                            String link = dst.isNull(10) ? null : dst.getText(10);
                            String guideNames = dst.isNull(11) ? null : dst.getText(11);
                            list.add(new ScheduleEntry(sourceId, remoteKey, sort, channelId, core, timeshift, country, quality, name, groupTitle, link, guideNames));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                case 27: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Clears every station row in one statement.
                    SQLiteStatement dst = db.prepare("DELETE FROM station");
                    try {
                        dst.step();
                    } finally {
                        dst.close();
                    }
                    return unit;
                }
                case 28: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    SQLiteStatement dst = db.prepare("SELECT * FROM station_hidden_edition");
                    ArrayList list;
                    try {
                        int stationKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "station_key");
                        int editionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "edition");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(dst, "created_at");
                        list = new ArrayList<>();
                        while (dst.step()) {
                            String stationKey = dst.getText(stationKeyIndex);
                            String edition = dst.getText(editionIndex);
                            long createdAt = dst.getLong(createdAtIndex);
                            // The constructor takes createdAt before the station key and edition.
                            list.add(new HiddenEditionEntity(createdAt, stationKey, edition));
                        }
                    } finally {
                        dst.close();
                    }
                    return list;
                }
                default: {
                    SQLiteConnection db = (SQLiteConnection) p;
                    // Any kind above 28 falls here and counts station_member rows, returning 0
                    // when there is no row.
                    SQLiteStatement dst = db.prepare("SELECT COUNT(*) FROM station_member");
                    int count;
                    try {
                        count = dst.step() ? (int) dst.getLong(0) : 0;
                    } finally {
                        dst.close();
                    }
                    return count;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casting to the erased type parameter lets a checked throwable escape without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
