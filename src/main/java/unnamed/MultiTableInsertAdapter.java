/*
 * Prepares SQLite insert statements for one of thirty tables, chosen by a byte index fixed when
 * the adapter is built. getOptions returns the INSERT text for that index, and writeValue casts
 * the given row object to the matching entity type and binds its fields to the statement's
 * numbered parameters. Both switches use the same index, so for any index the bound positions line
 * up with the column list in the SQL. Indices 0 to 28 each name one table, and every other byte
 * value, negatives included, falls to the default, which is station_split.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

    /**
     * Holds no state but the table index, so one instance always builds and fills the same
     * statement and can be reused for many rows of that table.
     */
    public final class MultiTableInsertAdapter extends EntityInsertAdapter {
    /**
     * Selects the case in both writeValue and getOptions; values 0 to 28 pick a named table and
     * any other value selects the station_split default.
     */
    public final byte tableIndex;
    /**
     * Lets the caller pick any table by index; nothing checks the range, so an out-of-range byte
     * silently targets station_split.
     */
    public MultiTableInsertAdapter(byte tableIndex) {
        // Both constructors pass the same constant to the superclass, whatever table they select.
        super();
        this.tableIndex = tableIndex;
    }

    /**
     * The dao argument is never read; this constructor only fixes the adapter to the server_outbox
     * table.
     */
    public MultiTableInsertAdapter(ServerOutboxDao dao) {
        super();
        // Index 23 makes writeValue expect MarkChange rows and getOptions return the server_outbox
        // insert.
        this.tableIndex = 23;
    }

    /**
     * Binds one row's fields into positions 1 to N of the statement, in the same order as the
     * column list from getOptions. The value must be the entity type for tableIndex; a different
     * type fails at the cast with ClassCastException before anything is bound. Each case returns
     * at once, so only one table's fields are ever bound.
     */
    @Override // ComposeUtils2
    public final void bind(SQLiteStatement statement, Object value) {
        // Cases 0 to 28 each cast to one entity type; the default branch handles every other index
        // as a StationSplitEntity row.
        switch (tableIndex) {
            case 0:
                    // The cast names the type with its package because the local variable reuses
                    // the simple type name, which would otherwise hide the type inside its own
                    // initializer.
                    CacheRow CacheRow = (unnamed.CacheRow) value;
                    // bindLong and bindText take the value first and the 1-based parameter
                    // position second; position 1 here is the first placeholder, which the SQL
                    // wraps in nullif, so an id of 0 is stored as NULL while an id of 42 is stored
                    // as 42.
                    statement.bindLong(1, CacheRow.id);
                    statement.bindText(2, CacheRow.sourceId);
                    statement.bindText(3, CacheRow.mediaType);
                    statement.bindText(4, CacheRow.remoteId);
                    statement.bindText(5, CacheRow.name);
                    statement.bindLong(6, CacheRow.sort);
                    // Nullable reference fields are checked first and bound as SQL NULL, so an
                    // absent parent is stored as NULL rather than passed to bindText.
                    if (CacheRow.parentId == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, CacheRow.parentId);
                    }
                return;
            case 1:
                    DependencyEntity DependencyEntity = (unnamed.DependencyEntity) value;
                    // Only two text columns; the matching SQL uses INSERT OR IGNORE, so inserting
                    // a pair that breaks a uniqueness constraint leaves the existing row and
                    // reports no error.
                    statement.bindText(1, DependencyEntity.workSpecId);
                    statement.bindText(2, DependencyEntity.prerequisiteId);
                return;
            case 2:
                    EpgCandidateEntity EpgCandidateEntity = (unnamed.EpgCandidateEntity) value;
                    // Eight parameters in the same order as the epg_candidate column list: three
                    // keys, the channel id, then five numeric fields.
                    statement.bindText(1, EpgCandidateEntity.guideId);
                    statement.bindText(2, EpgCandidateEntity.sourceId);
                    statement.bindText(3, EpgCandidateEntity.remoteKey);
                    statement.bindText(4, EpgCandidateEntity.epgChannelId);
                    // rank, agreed, compared and offsetMin are bound with bindLong with no null
                    // check, so each must hold a value.
                    statement.bindLong(5, EpgCandidateEntity.rank);
                    statement.bindLong(6, EpgCandidateEntity.agreed);
                    statement.bindLong(7, EpgCandidateEntity.compared);
                    statement.bindLong(8, EpgCandidateEntity.offsetMin);
                return;
            case 3:
                    ChannelEntry ChannelEntry = (unnamed.ChannelEntry) value;
                    // Only iconUrl and lastStopMs may be null here; the first three text columns
                    // are bound directly.
                    statement.bindText(1, ChannelEntry.guideId);
                    statement.bindText(2, ChannelEntry.channelId);
                    statement.bindText(3, ChannelEntry.names);
                    if (ChannelEntry.iconUrl == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, ChannelEntry.iconUrl);
                    }
                    // lastStopMs is null-checked and then passed to bindLong, so an absent stop
                    // time becomes NULL and a present one is stored as a 64-bit integer.
                    if (ChannelEntry.lastStopMs == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(5, ChannelEntry.lastStopMs);
                    }
                return;
            case 4:
                    EpgMatchEntity EpgMatchEntity = (unnamed.EpgMatchEntity) value;
                    // sourceId and remoteKey are bound unchecked, while guideId and epgChannelId
                    // may be null.
                    statement.bindText(1, EpgMatchEntity.sourceId);
                    statement.bindText(2, EpgMatchEntity.remoteKey);
                    if (EpgMatchEntity.guideId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, EpgMatchEntity.guideId);
                    }
                    if (EpgMatchEntity.epgChannelId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, EpgMatchEntity.epgChannelId);
                    }
                    statement.bindText(5, EpgMatchEntity.origin);
                    // bindDouble takes its arguments the other way round from bindLong and
                    // bindText: position first, value second; swapping them here would misplace
                    // the score.
                    statement.bindDouble(6, EpgMatchEntity.score);
                    // status and origin are bound as text without a null check, unlike the two
                    // optional guide fields above.
                    statement.bindText(7, EpgMatchEntity.status);
                    statement.bindLong(8, EpgMatchEntity.offsetMin);
                    statement.bindLong(9, EpgMatchEntity.updatedAt);
                return;
            case 5:
                    EpgProgrammeEntity EpgProgrammeEntity = (unnamed.EpgProgrammeEntity) value;
                    // id is always bound as 0 so that nullif() lets the database assign it
                    statement.bindLong(1, 0L);
                    // The remaining fifteen parameters follow the column order of the
                    // epg_programme insert, from guide_id at 2 to is_sport at 16.
                    statement.bindText(2, EpgProgrammeEntity.guideId);
                    statement.bindLong(3, EpgProgrammeEntity.gen);
                    statement.bindText(4, EpgProgrammeEntity.channelId);
                    // startMs and stopMs are both bound as longs, in that order, to start_ms and
                    // stop_ms.
                    statement.bindLong(5, EpgProgrammeEntity.startMs);
                    statement.bindLong(6, EpgProgrammeEntity.stopMs);
                    statement.bindText(7, EpgProgrammeEntity.title);
                    if (EpgProgrammeEntity.subTitle == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, EpgProgrammeEntity.subTitle);
                    }
                    if (EpgProgrammeEntity.category == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, EpgProgrammeEntity.category);
                    }
                    // season and episode are boxed integers: null becomes SQL NULL, otherwise
                    // intValue() is widened to a long, so season 3 is stored as 3.
                    if (EpgProgrammeEntity.season == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, EpgProgrammeEntity.season.intValue());
                    }
                    if (EpgProgrammeEntity.episode == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, EpgProgrammeEntity.episode.intValue());
                    }
                    // Booleans are stored as integers, 1 for true and 0 for false, because SQLite
                    // has no separate boolean type.
                    statement.bindLong(12, (long) (EpgProgrammeEntity.isNew ? 1 : 0));
                    if (EpgProgrammeEntity.categories == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(13, EpgProgrammeEntity.categories);
                    }
                    statement.bindLong(14, (long) (EpgProgrammeEntity.isLive ? 1 : 0));
                    statement.bindLong(15, (long) (EpgProgrammeEntity.isMatchup ? 1 : 0));
                    // Position 16 is the is_sport column and is always bound as 0 whatever the
                    // entity holds; no field of the entity is read for it.
                    statement.bindLong(16, 0L);
                return;
            case 6:
                    EpgProgrammeDetailEntity EpgProgrammeDetailEntity = (unnamed.EpgProgrammeDetailEntity) value;
                    // programmeId is the first column and the only non-nullable one; description
                    // and iconUrl may be null.
                    statement.bindLong(1, EpgProgrammeDetailEntity.programmeId);
                    if (EpgProgrammeDetailEntity.description == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, EpgProgrammeDetailEntity.description);
                    }
                    if (EpgProgrammeDetailEntity.iconUrl == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, EpgProgrammeDetailEntity.iconUrl);
                    }
                return;
            case 7:
                    EpgSportEntity EpgSportEntity = (unnamed.EpgSportEntity) value;
                    // Five parameters: programme id, guide id, gen, start time and kind, all but
                    // guide id bound as longs.
                    statement.bindLong(1, EpgSportEntity.programmeId);
                    statement.bindText(2, EpgSportEntity.guideId);
                    statement.bindLong(3, EpgSportEntity.gen);
                    statement.bindLong(4, EpgSportEntity.startMs);
                    statement.bindLong(5, EpgSportEntity.kind);
                return;
            case 8:
                    EpgTagEntity EpgTagEntity = (unnamed.EpgTagEntity) value;
                    // Nine parameters; the first five text fields are required and sign, suggested
                    // and workedAround may each be NULL.
                    statement.bindText(1, EpgTagEntity.sourceId);
                    statement.bindText(2, EpgTagEntity.remoteKey);
                    statement.bindText(3, EpgTagEntity.guideId);
                    statement.bindText(4, EpgTagEntity.tvgId);
                    statement.bindText(5, EpgTagEntity.verdict);
                    if (EpgTagEntity.sign == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, EpgTagEntity.sign);
                    }
                    if (EpgTagEntity.suggested == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, EpgTagEntity.suggested);
                    }
                    if (EpgTagEntity.workedAround == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, EpgTagEntity.workedAround);
                    }
                    // checkedAt is the last of the nine positions and is always bound as a long.
                    statement.bindLong(9, EpgTagEntity.checkedAt);
                return;
            case 9:
                    EpgUpgradeEntity EpgUpgradeEntity = (unnamed.EpgUpgradeEntity) value;
                    // Sixteen parameters: ten current-state fields, then six prev fields
                    // describing what the row replaced.
                    statement.bindText(1, EpgUpgradeEntity.sourceId);
                    statement.bindText(2, EpgUpgradeEntity.remoteKey);
                    statement.bindText(3, EpgUpgradeEntity.kind);
                    statement.bindText(4, EpgUpgradeEntity.guideId);
                    statement.bindText(5, EpgUpgradeEntity.epgChannelId);
                    statement.bindLong(6, EpgUpgradeEntity.offsetMin);
                    statement.bindLong(7, EpgUpgradeEntity.agreed);
                    statement.bindLong(8, EpgUpgradeEntity.compared);
                    statement.bindLong(9, EpgUpgradeEntity.gainMs);
                    statement.bindLong(10, EpgUpgradeEntity.at);
                    // prevGuideId, prevEpgChannelId, prevOrigin and prevStatus are nullable, but
                    // prevScore and prevOffsetMin are always bound as numbers.
                    if (EpgUpgradeEntity.prevGuideId == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, EpgUpgradeEntity.prevGuideId);
                    }
                    if (EpgUpgradeEntity.prevEpgChannelId == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(12, EpgUpgradeEntity.prevEpgChannelId);
                    }
                    if (EpgUpgradeEntity.prevOrigin == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(13, EpgUpgradeEntity.prevOrigin);
                    }
                    // Position 14 is bound from a numeric field with no null branch; as with case
                    // 4, bindDouble takes the position first.
                    statement.bindDouble(14, EpgUpgradeEntity.prevScore);
                    if (EpgUpgradeEntity.prevStatus == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindText(15, EpgUpgradeEntity.prevStatus);
                    }
                    statement.bindLong(16, EpgUpgradeEntity.prevOffsetMin);
                return;
            case 10:
                    EpisodeEntity EpisodeEntity = (unnamed.EpisodeEntity) value;
                    // Twelve parameters; the first six, ending with the title, are always set and
                    // the last six may be NULL.
                    statement.bindText(1, EpisodeEntity.sourceId);
                    statement.bindText(2, EpisodeEntity.remoteKey);
                    statement.bindText(3, EpisodeEntity.seriesKey);
                    statement.bindLong(4, EpisodeEntity.season);
                    statement.bindLong(5, EpisodeEntity.number);
                    statement.bindText(6, EpisodeEntity.title);
                    if (EpisodeEntity.plot == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, EpisodeEntity.plot);
                    }
                    // durationSec is a boxed integer; null becomes SQL NULL and 5400 would be
                    // stored as the long 5400.
                    if (EpisodeEntity.durationSec == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, EpisodeEntity.durationSec.intValue());
                    }
                    if (EpisodeEntity.stillUrl == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, EpisodeEntity.stillUrl);
                    }
                    if (EpisodeEntity.containerExt == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, EpisodeEntity.containerExt);
                    }
                    if (EpisodeEntity.urlEnc == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, EpisodeEntity.urlEnc);
                    }
                    if (EpisodeEntity.airDate == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(12, EpisodeEntity.airDate);
                    }
                return;
            case 11:
                    FavouriteEntity FavouriteEntity = (unnamed.FavouriteEntity) value;
                    // All six favourite columns are bound without null checks, four as text and
                    // position and addedAt as longs.
                    statement.bindText(1, FavouriteEntity.profileKey);
                    statement.bindText(2, FavouriteEntity.itemType);
                    statement.bindText(3, FavouriteEntity.sourceId);
                    statement.bindText(4, FavouriteEntity.remoteKey);
                    statement.bindLong(5, FavouriteEntity.position);
                    statement.bindLong(6, FavouriteEntity.addedAt);
                return;
            case 12:
                    GuideEntity GuideEntity = (unnamed.GuideEntity) value;
                    // The guide id is text supplied by the caller, not generated; the SQL uses
                    // INSERT OR ABORT, so a conflicting row makes the statement fail.
                    statement.bindText(1, GuideEntity.id);
                    statement.bindText(2, GuideEntity.kind);
                    if (GuideEntity.sourceId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, GuideEntity.sourceId);
                    }
                    if (GuideEntity.urlEnc == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, GuideEntity.urlEnc);
                    }
                    statement.bindText(5, GuideEntity.name);
                    statement.bindLong(6, GuideEntity.createdAt);
                    // lastFetchAt and lastProgrammeMs are nullable longs; currentGen and the two
                    // counts between them are always bound.
                    if (GuideEntity.lastFetchAt == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, GuideEntity.lastFetchAt);
                    }
                    statement.bindLong(8, GuideEntity.currentGen);
                    statement.bindLong(9, GuideEntity.channelCount);
                    statement.bindLong(10, GuideEntity.programmeCount);
                    if (GuideEntity.lastProgrammeMs == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, GuideEntity.lastProgrammeMs);
                    }
                    // syncState is required text and syncMessage optional, so a guide can have a
                    // state with no message.
                    statement.bindText(12, GuideEntity.syncState);
                    if (GuideEntity.syncMessage == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(13, GuideEntity.syncMessage);
                    }
                return;
            case 13:
                    SettingWrite SettingWrite = (unnamed.SettingWrite) value;
                    // Two text parameters written to the kv table's key and value columns with
                    // INSERT OR REPLACE.
                    statement.bindText(1, SettingWrite.key);
                    statement.bindText(2, SettingWrite.value);
                return;
            case 14:
                    MovieMergeKeyEntity MovieMergeKeyEntity = (unnamed.MovieMergeKeyEntity) value;
                    // Unlike the category insert, this id is bound as given with no nullif, so an
                    // id of 0 is stored as 0.
                    statement.bindLong(1, MovieMergeKeyEntity.id);
                    statement.bindLong(2, MovieMergeKeyEntity.contentHash);
                    if (MovieMergeKeyEntity.tmdbKey == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, MovieMergeKeyEntity.tmdbKey);
                    }
                    if (MovieMergeKeyEntity.nameKey == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, MovieMergeKeyEntity.nameKey);
                    }
                return;
            case 15:
                    SeriesMergeKeyEntity SeriesMergeKeyEntity = (unnamed.SeriesMergeKeyEntity) value;
                    // Same four-column shape as the movie case above, written to series_merge_key
                    // instead.
                    statement.bindLong(1, SeriesMergeKeyEntity.id);
                    statement.bindLong(2, SeriesMergeKeyEntity.contentHash);
                    if (SeriesMergeKeyEntity.tmdbKey == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, SeriesMergeKeyEntity.tmdbKey);
                    }
                    if (SeriesMergeKeyEntity.nameKey == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, SeriesMergeKeyEntity.nameKey);
                    }
                return;
            case 16:
                    MergedCategoryEntity MergedCategoryEntity = (unnamed.MergedCategoryEntity) value;
                    // lineup is bound as a long and categoryKey as text; the SQL uses INSERT OR
                    // ABORT, so a duplicate row makes the statement fail.
                    statement.bindLong(1, MergedCategoryEntity.lineup);
                    statement.bindText(2, MergedCategoryEntity.categoryKey);
                    statement.bindText(3, MergedCategoryEntity.name);
                    statement.bindLong(4, MergedCategoryEntity.sort);
                    statement.bindLong(5, MergedCategoryEntity.size);
                return;
            case 17:
                    MergeCategorySourceEntity MergeCategorySourceEntity = (unnamed.MergeCategorySourceEntity) value;
                    // Four parameters in column order: lineup, sourceRank, remoteId, categoryKey.
                    statement.bindLong(1, MergeCategorySourceEntity.lineup);
                    statement.bindLong(2, MergeCategorySourceEntity.sourceRank);
                    statement.bindText(3, MergeCategorySourceEntity.remoteId);
                    statement.bindText(4, MergeCategorySourceEntity.categoryKey);
                return;
            case 18:
                    MergedLineupEntity MergedLineupEntity = (unnamed.MergedLineupEntity) value;
                    // Five parameters; entries and builtAt are longs bound at positions 4 and 5.
                    statement.bindLong(1, MergedLineupEntity.lineup);
                    statement.bindText(2, MergedLineupEntity.mediaType);
                    statement.bindText(3, MergedLineupEntity.stamp);
                    statement.bindLong(4, MergedLineupEntity.entries);
                    statement.bindLong(5, MergedLineupEntity.builtAt);
                return;
            case 19:
                    MetaCacheEntity MetaCacheEntity = (unnamed.MetaCacheEntity) value;
                    // key and json are text and fetchedAt a long, matching the three meta_cache
                    // columns in order.
                    statement.bindText(1, MetaCacheEntity.key);
                    statement.bindText(2, MetaCacheEntity.json);
                    statement.bindLong(3, MetaCacheEntity.fetchedAt);
                return;
            case 20:
                    Preference Preference = (unnamed.Preference) value;
                    statement.bindText(1, Preference.key);
                    // value is bound as a long into the long_value column of the Preference table.
                    statement.bindLong(2, Preference.value);
                return;
            case 21:
                    CachedPage CachedPage = (unnamed.CachedPage) value;
                    // Seven parameters written to the profile table, with position and createdAt
                    // as the only numeric ones.
                    statement.bindText(1, CachedPage.key);
                    statement.bindText(2, CachedPage.name);
                    statement.bindText(3, CachedPage.avatar);
                    statement.bindText(4, CachedPage.colour);
                    statement.bindText(5, CachedPage.kind);
                    statement.bindLong(6, CachedPage.position);
                    statement.bindLong(7, CachedPage.createdAt);
                return;
            case 22:
                    RecentChannelEntity RecentChannelEntity = (unnamed.RecentChannelEntity) value;
                    // Four parameters; watchedAt is the only number, bound last.
                    statement.bindText(1, RecentChannelEntity.profileKey);
                    statement.bindText(2, RecentChannelEntity.sourceId);
                    statement.bindText(3, RecentChannelEntity.remoteKey);
                    statement.bindLong(4, RecentChannelEntity.watchedAt);
                return;
            case 23:
                    MarkChange MarkChange = (unnamed.MarkChange) value;
                    // The first three fields are bound as text; the two enum fields that follow
                    // are turned into strings by position in their enum.
                    statement.bindText(1, MarkChange.profileKey);
                    statement.bindText(2, MarkChange.contentKey);
                    statement.bindText(3, MarkChange.sourceId);
                    String op;
                    // The stored text depends on the constant's ordinal, not its name: ordinal 0
                    // gives "ADD" and 1 gives "REMOVE", so reordering the enum's constants would
                    // change what is written.
                    switch (MarkChange.op.ordinal()) {
                        case 0:
                            op = "ADD";
                            break;
                        case 1:
                            op = "REMOVE";
                            break;
                        default:
                            // Any other ordinal calls Branches.unmatched() and returns before
                            // positions 4 to 8 are bound.
                            Branches.unmatched();
                            return;
                    }
                    statement.bindText(4, op);
                    String kind;
                    // Same ordinal mapping for kind: ordinal 0 is stored as "MOVIE" and 1 as
                    // "EPISODE".
                    switch (MarkChange.kind.ordinal()) {
                        case 0:
                            kind = "MOVIE";
                            break;
                        case 1:
                            kind = "EPISODE";
                            break;
                        default:
                            Branches.unmatched();
                            return;
                    }
                    statement.bindText(5, kind);
                    // The last three positions hold watchedAt, queuedAt and attempts as longs,
                    // completing the eight columns of server_outbox.
                    statement.bindLong(6, MarkChange.watchedAt);
                    statement.bindLong(7, MarkChange.queuedAt);
                    statement.bindLong(8, MarkChange.attempts);
                return;
            case 24:
                    SourceEntity SourceEntity = (unnamed.SourceEntity) value;
                    // Twenty-two parameters, matching the twenty-two columns of the source insert;
                    // only id, type, name, urlEnc, priority, createdAt and syncState are always
                    // set.
                    statement.bindText(1, SourceEntity.id);
                    statement.bindText(2, SourceEntity.type);
                    statement.bindText(3, SourceEntity.name);
                    statement.bindText(4, SourceEntity.urlEnc);
                    // usernameEnc and passwordEnc may each be NULL, so a source can have a URL
                    // without a username or password.
                    if (SourceEntity.usernameEnc == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, SourceEntity.usernameEnc);
                    }
                    if (SourceEntity.passwordEnc == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, SourceEntity.passwordEnc);
                    }
                    if (SourceEntity.userAgent == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, SourceEntity.userAgent);
                    }
                    // maxConnections and activeConnections are boxed integers, widened to long
                    // when present and bound as NULL when absent.
                    if (SourceEntity.maxConnections == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, SourceEntity.maxConnections.intValue());
                    }
                    if (SourceEntity.expiresAt == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, SourceEntity.expiresAt);
                    }
                    if (SourceEntity.accountStatus == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, SourceEntity.accountStatus);
                    }
                    if (SourceEntity.accountCreatedAt == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, SourceEntity.accountCreatedAt);
                    }
                    if (SourceEntity.activeConnections == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, SourceEntity.activeConnections.intValue());
                    }
                    // trial is a boxed Boolean with three states: null is stored as NULL, true as
                    // 1 and false as 0.
                    if (SourceEntity.trial == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, SourceEntity.trial.booleanValue() ? 1 : 0);
                    }
                    // serverOffsetMin follows the same rule: null gives NULL, otherwise its int
                    // value is stored.
                    if (SourceEntity.serverOffsetMin == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, SourceEntity.serverOffsetMin.intValue());
                    }
                    if (SourceEntity.allowedFormats == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindText(15, SourceEntity.allowedFormats);
                    }
                    // priority and createdAt are bound straight through with no null branch.
                    statement.bindLong(16, SourceEntity.priority);
                    statement.bindLong(17, SourceEntity.createdAt);
                    if (SourceEntity.lastSyncAt == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, SourceEntity.lastSyncAt);
                    }
                    // syncState is required text, while syncMessage, serverKind and configEnc that
                    // follow may all be NULL.
                    statement.bindText(19, SourceEntity.syncState);
                    if (SourceEntity.syncMessage == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindText(20, SourceEntity.syncMessage);
                    }
                    if (SourceEntity.serverKind == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindText(21, SourceEntity.serverKind);
                    }
                    if (SourceEntity.configEnc == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindText(22, SourceEntity.configEnc);
                    }
                return;
            case 25:
                    StationEntity StationEntity = (unnamed.StationEntity) value;
                    // Five parameters; genre is the only nullable one and feedCount the only
                    // number.
                    statement.bindText(1, StationEntity.key);
                    statement.bindText(2, StationEntity.name);
                    if (StationEntity.genre == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, StationEntity.genre);
                    }
                    statement.bindLong(4, StationEntity.feedCount);
                    statement.bindText(5, StationEntity.editions);
                return;
            case 26:
                    StationMemberEntity StationMemberEntity = (unnamed.StationMemberEntity) value;
                    // Six parameters; link at position 6 may be NULL and qualityRank is bound as a
                    // long.
                    statement.bindText(1, StationMemberEntity.sourceId);
                    statement.bindText(2, StationMemberEntity.remoteKey);
                    statement.bindText(3, StationMemberEntity.stationKey);
                    statement.bindText(4, StationMemberEntity.edition);
                    statement.bindLong(5, StationMemberEntity.qualityRank);
                    if (StationMemberEntity.link == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, StationMemberEntity.link);
                    }
                return;
            case 27:
                    StationInputEntity StationInputEntity = (unnamed.StationInputEntity) value;
                    // Eight parameters; groupTitle may be NULL, and timeshift and quality are
                    // bound as longs.
                    statement.bindText(1, StationInputEntity.sourceId);
                    statement.bindText(2, StationInputEntity.remoteKey);
                    statement.bindText(3, StationInputEntity.name);
                    if (StationInputEntity.groupTitle == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, StationInputEntity.groupTitle);
                    }
                    statement.bindText(5, StationInputEntity.core);
                    statement.bindLong(6, StationInputEntity.timeshift);
                    statement.bindText(7, StationInputEntity.country);
                    statement.bindLong(8, StationInputEntity.quality);
                return;
            case 28:
                    StationPinEntity StationPinEntity = (unnamed.StationPinEntity) value;
                    // Five parameters written to station_pin in column order, ending with pinnedAt
                    // as a long.
                    statement.bindText(1, StationPinEntity.stationKey);
                    statement.bindText(2, StationPinEntity.edition);
                    statement.bindText(3, StationPinEntity.sourceId);
                    statement.bindText(4, StationPinEntity.remoteKey);
                    statement.bindLong(5, StationPinEntity.pinnedAt);
                return;
            default:
                    // Reached for every index outside 0 to 28; binds three parameters, two text
                    // keys and createdAt as a long.
                    StationSplitEntity StationSplitEntity = (unnamed.StationSplitEntity) value;
                    statement.bindText(1, StationSplitEntity.sourceId);
                    statement.bindText(2, StationSplitEntity.remoteKey);
                    statement.bindLong(3, StationSplitEntity.createdAt);
        }
    }

    /**
     * Returns the fixed SQL text for tableIndex. Each string names its columns in the same order
     * writeValue binds them, and the number of placeholders equals the number of positions bound
     * for that table. The conflict clause differs by table: OR REPLACE deletes a row that breaks a
     * uniqueness constraint and inserts the new one, OR IGNORE keeps the existing row, and OR
     * ABORT fails the statement.
     */
    @Override // ComposeUtils2
    public final String createQuery() {
        // Same index mapping as writeValue; the default again stands for every index outside 0 to
        // 28.
        switch (tableIndex) {
            case 0:
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise, so
                // id 7 is inserted as 7.
                return "INSERT OR REPLACE INTO `category` (`id`,`source_id`,`media_type`,`remote_id`,`name`,`sort`,`parent_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                // OR IGNORE keeps an existing row, so inserting the same pair twice leaves one row
                // and raises no error.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `epg_candidate` (`guide_id`,`source_id`,`remote_key`,`epg_channel_id`,`rank`,`agreed`,`compared`,`offset_min`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `epg_channel` (`guide_id`,`channel_id`,`names`,`icon_url`,`last_stop_ms`) VALUES (?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `epg_match` (`source_id`,`remote_key`,`guide_id`,`epg_channel_id`,`origin`,`score`,`status`,`offset_min`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 5:
                // OR ABORT makes a conflicting programme fail the statement instead of replacing
                // the stored row; sixteen placeholders match the sixteen positions bound in case
                // 5.
                return "INSERT OR ABORT INTO `epg_programme` (`id`,`guide_id`,`gen`,`channel_id`,`start_ms`,`stop_ms`,`title`,`sub_title`,`category`,`season`,`episode`,`is_new`,`categories`,`is_live`,`is_matchup`,`is_sport`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `epg_programme_detail` (`programme_id`,`description`,`icon_url`) VALUES (?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `epg_sport` (`programme_id`,`guide_id`,`gen`,`start_ms`,`kind`) VALUES (?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `epg_tag` (`source_id`,`remote_key`,`guide_id`,`tvg_id`,`verdict`,`sign`,`suggested`,`worked_around`,`checked_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 9:
                // Sixteen placeholders, matching the sixteen positions bound for EpgUpgradeEntity.
                return "INSERT OR REPLACE INTO `epg_upgrade` (`source_id`,`remote_key`,`kind`,`guide_id`,`epg_channel_id`,`offset_min`,`agreed`,`compared`,`gain_ms`,`at`,`prev_guide_id`,`prev_epg_channel_id`,`prev_origin`,`prev_score`,`prev_status`,`prev_offset_min`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `episode` (`source_id`,`remote_key`,`series_key`,`season`,`number`,`title`,`plot`,`duration_sec`,`still_url`,`container_ext`,`url_enc`,`air_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `favourite` (`profile_key`,`item_type`,`source_id`,`remote_key`,`position`,`added_at`) VALUES (?,?,?,?,?,?)";
            case 12:
                // Guides are inserted with OR ABORT, so inserting an existing guide id fails
                // rather than replacing it.
                return "INSERT OR ABORT INTO `guide` (`id`,`kind`,`source_id`,`url_enc`,`name`,`created_at`,`last_fetch_at`,`current_gen`,`channel_count`,`programme_count`,`last_programme_ms`,`sync_state`,`sync_message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `kv` (`key`,`value`) VALUES (?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `movie_merge_key` (`id`,`content_hash`,`tmdb_key`,`name_key`) VALUES (?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `series_merge_key` (`id`,`content_hash`,`tmdb_key`,`name_key`) VALUES (?,?,?,?)";
            case 16:
                // The three merged tables at indices 16 to 18 all use OR ABORT, so a duplicate key
                // fails the statement.
                return "INSERT OR ABORT INTO `merged_category` (`lineup`,`category_key`,`name`,`sort`,`size`) VALUES (?,?,?,?,?)";
            case 17:
                return "INSERT OR ABORT INTO `merge_category_source` (`lineup`,`source_rank`,`remote_id`,`category_key`) VALUES (?,?,?,?)";
            case 18:
                return "INSERT OR ABORT INTO `merged_lineup` (`lineup`,`media_type`,`stamp`,`entries`,`built_at`) VALUES (?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `meta_cache` (`key`,`json`,`fetched_at`) VALUES (?,?,?)";
            case 20:
                // The value is written to long_value, matching the bindLong at position 2 in case
                // 20.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `profile` (`key`,`name`,`avatar`,`colour`,`kind`,`position`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR REPLACE INTO `recent_channel` (`profile_key`,`source_id`,`remote_key`,`watched_at`) VALUES (?,?,?,?)";
            case 23:
                // Eight placeholders; op and kind receive the strings chosen from the enum
                // ordinals in writeValue.
                return "INSERT OR REPLACE INTO `server_outbox` (`profile_key`,`content_key`,`source_id`,`op`,`kind`,`watched_at`,`queued_at`,`attempts`) VALUES (?,?,?,?,?,?,?,?)";
            case 24:
                // Twenty-two placeholders, one for each position bound in case 24; OR ABORT makes
                // inserting a duplicate source fail.
                return "INSERT OR ABORT INTO `source` (`id`,`type`,`name`,`url_enc`,`username_enc`,`password_enc`,`user_agent`,`max_connections`,`expires_at`,`account_status`,`account_created_at`,`active_connections`,`trial`,`server_offset_min`,`allowed_formats`,`priority`,`created_at`,`last_sync_at`,`sync_state`,`sync_message`,`server_kind`,`config_enc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 25:
                return "INSERT OR REPLACE INTO `station` (`key`,`name`,`genre`,`feed_count`,`editions`) VALUES (?,?,?,?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `station_member` (`source_id`,`remote_key`,`station_key`,`edition`,`quality_rank`,`link`) VALUES (?,?,?,?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `station_input` (`source_id`,`remote_key`,`name`,`group_title`,`core`,`timeshift`,`country`,`quality`) VALUES (?,?,?,?,?,?,?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `station_pin` (`station_key`,`edition`,`source_id`,`remote_key`,`pinned_at`) VALUES (?,?,?,?,?)";
            default:
                // Used for every index outside 0 to 28, writing three columns to station_split
                // with OR REPLACE.
                return "INSERT OR REPLACE INTO `station_split` (`source_id`,`remote_key`,`created_at`) VALUES (?,?,?)";
        }
    }
}
