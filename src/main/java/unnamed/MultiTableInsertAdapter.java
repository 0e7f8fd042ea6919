/*
 * Prepares SQLite insert statements for one of thirty tables, chosen by a byte index fixed when
 * the adapter is built. getOptions returns the INSERT text for that index, and writeValue casts
 * the given row object to the matching entity type and binds its fields to the statement's
 * numbered parameters. Both switches use the same index, so for any index the bound positions line
 * up with the column list in the SQL. Indices 0 to 28 each name one table, and every other byte
 * value, negatives included, falls to the default, which is station_split.
 */
package unnamed;

    /**
     * Holds no state but the table index, so one instance always builds and fills the same
     * statement and can be reused for many rows of that table.
     */
    public final class MultiTableInsertAdapter extends ComposeUtils2 {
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
        super((byte) 19);
        this.tableIndex = tableIndex;
    }

    /**
     * The dao argument is never read; this constructor only fixes the adapter to the server_outbox
     * table.
     */
    public MultiTableInsertAdapter(ServerOutboxDao dao) {
        super((byte) 19);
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
    public final void writeValue(SqliteStatement statement, Object value) {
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
                    statement.bindLong(CacheRow.id, 1);
                    statement.bindText(CacheRow.sourceId, 2);
                    statement.bindText(CacheRow.mediaType, 3);
                    statement.bindText(CacheRow.remoteId, 4);
                    statement.bindText(CacheRow.name, 5);
                    statement.bindLong(CacheRow.sort, 6);
                    // Nullable reference fields are checked first and bound as SQL NULL, so an
                    // absent parent is stored as NULL rather than passed to bindText.
                    if (CacheRow.parentId == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(CacheRow.parentId, 7);
                    }
                return;
            case 1:
                    DependencyEntity DependencyEntity = (unnamed.DependencyEntity) value;
                    // Only two text columns; the matching SQL uses INSERT OR IGNORE, so inserting
                    // a pair that breaks a uniqueness constraint leaves the existing row and
                    // reports no error.
                    statement.bindText(DependencyEntity.workSpecId, 1);
                    statement.bindText(DependencyEntity.prerequisiteId, 2);
                return;
            case 2:
                    EpgCandidateEntity EpgCandidateEntity = (unnamed.EpgCandidateEntity) value;
                    // Eight parameters in the same order as the epg_candidate column list: three
                    // keys, the channel id, then five numeric fields.
                    statement.bindText(EpgCandidateEntity.guideId, 1);
                    statement.bindText(EpgCandidateEntity.sourceId, 2);
                    statement.bindText(EpgCandidateEntity.remoteKey, 3);
                    statement.bindText(EpgCandidateEntity.epgChannelId, 4);
                    // rank, agreed, compared and offsetMin are bound with bindLong with no null
                    // check, so each must hold a value.
                    statement.bindLong(EpgCandidateEntity.rank, 5);
                    statement.bindLong(EpgCandidateEntity.agreed, 6);
                    statement.bindLong(EpgCandidateEntity.compared, 7);
                    statement.bindLong(EpgCandidateEntity.offsetMin, 8);
                return;
            case 3:
                    ChannelEntry ChannelEntry = (unnamed.ChannelEntry) value;
                    // Only iconUrl and lastStopMs may be null here; the first three text columns
                    // are bound directly.
                    statement.bindText(ChannelEntry.guideId, 1);
                    statement.bindText(ChannelEntry.channelId, 2);
                    statement.bindText(ChannelEntry.names, 3);
                    if (ChannelEntry.iconUrl == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(ChannelEntry.iconUrl, 4);
                    }
                    // lastStopMs is null-checked and then passed to bindLong, so an absent stop
                    // time becomes NULL and a present one is stored as a 64-bit integer.
                    if (ChannelEntry.lastStopMs == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(ChannelEntry.lastStopMs, 5);
                    }
                return;
            case 4:
                    EpgMatchEntity EpgMatchEntity = (unnamed.EpgMatchEntity) value;
                    // sourceId and remoteKey are bound unchecked, while guideId and epgChannelId
                    // may be null.
                    statement.bindText(EpgMatchEntity.sourceId, 1);
                    statement.bindText(EpgMatchEntity.remoteKey, 2);
                    if (EpgMatchEntity.guideId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(EpgMatchEntity.guideId, 3);
                    }
                    if (EpgMatchEntity.epgChannelId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(EpgMatchEntity.epgChannelId, 4);
                    }
                    statement.bindText(EpgMatchEntity.origin, 5);
                    // bindDouble takes its arguments the other way round from bindLong and
                    // bindText: position first, value second; swapping them here would misplace
                    // the score.
                    statement.bindDouble(6, EpgMatchEntity.score);
                    // status and origin are bound as text without a null check, unlike the two
                    // optional guide fields above.
                    statement.bindText(EpgMatchEntity.status, 7);
                    statement.bindLong(EpgMatchEntity.offsetMin, 8);
                    statement.bindLong(EpgMatchEntity.updatedAt, 9);
                return;
            case 5:
                    EpgProgrammeEntity EpgProgrammeEntity = (unnamed.EpgProgrammeEntity) value;
                    // id is always bound as 0 so that nullif() lets the database assign it
                    statement.bindLong(0L, 1);
                    // The remaining fifteen parameters follow the column order of the
                    // epg_programme insert, from guide_id at 2 to is_sport at 16.
                    statement.bindText(EpgProgrammeEntity.guideId, 2);
                    statement.bindLong(EpgProgrammeEntity.gen, 3);
                    statement.bindText(EpgProgrammeEntity.channelId, 4);
                    // startMs and stopMs are both bound as longs, in that order, to start_ms and
                    // stop_ms.
                    statement.bindLong(EpgProgrammeEntity.startMs, 5);
                    statement.bindLong(EpgProgrammeEntity.stopMs, 6);
                    statement.bindText(EpgProgrammeEntity.title, 7);
                    if (EpgProgrammeEntity.subTitle == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(EpgProgrammeEntity.subTitle, 8);
                    }
                    if (EpgProgrammeEntity.category == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(EpgProgrammeEntity.category, 9);
                    }
                    // season and episode are boxed integers: null becomes SQL NULL, otherwise
                    // intValue() is widened to a long, so season 3 is stored as 3.
                    if (EpgProgrammeEntity.season == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(EpgProgrammeEntity.season.intValue(), 10);
                    }
                    if (EpgProgrammeEntity.episode == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(EpgProgrammeEntity.episode.intValue(), 11);
                    }
                    // Booleans are stored as integers, 1 for true and 0 for false, because SQLite
                    // has no separate boolean type.
                    statement.bindLong((long) (EpgProgrammeEntity.isNew ? 1 : 0), 12);
                    if (EpgProgrammeEntity.categories == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(EpgProgrammeEntity.categories, 13);
                    }
                    statement.bindLong((long) (EpgProgrammeEntity.isLive ? 1 : 0), 14);
                    statement.bindLong((long) (EpgProgrammeEntity.isMatchup ? 1 : 0), 15);
                    // Position 16 is the is_sport column and is always bound as 0 whatever the
                    // entity holds; no field of the entity is read for it.
                    statement.bindLong(0L, 16);
                return;
            case 6:
                    EpgProgrammeDetailEntity EpgProgrammeDetailEntity = (unnamed.EpgProgrammeDetailEntity) value;
                    // programmeId is the first column and the only non-nullable one; description
                    // and iconUrl may be null.
                    statement.bindLong(EpgProgrammeDetailEntity.programmeId, 1);
                    if (EpgProgrammeDetailEntity.description == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(EpgProgrammeDetailEntity.description, 2);
                    }
                    if (EpgProgrammeDetailEntity.iconUrl == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(EpgProgrammeDetailEntity.iconUrl, 3);
                    }
                return;
            case 7:
                    EpgSportEntity EpgSportEntity = (unnamed.EpgSportEntity) value;
                    // Five parameters: programme id, guide id, gen, start time and kind, all but
                    // guide id bound as longs.
                    statement.bindLong(EpgSportEntity.programmeId, 1);
                    statement.bindText(EpgSportEntity.guideId, 2);
                    statement.bindLong(EpgSportEntity.gen, 3);
                    statement.bindLong(EpgSportEntity.startMs, 4);
                    statement.bindLong(EpgSportEntity.kind, 5);
                return;
            case 8:
                    EpgTagEntity EpgTagEntity = (unnamed.EpgTagEntity) value;
                    // Nine parameters; the first five text fields are required and sign, suggested
                    // and workedAround may each be NULL.
                    statement.bindText(EpgTagEntity.sourceId, 1);
                    statement.bindText(EpgTagEntity.remoteKey, 2);
                    statement.bindText(EpgTagEntity.guideId, 3);
                    statement.bindText(EpgTagEntity.tvgId, 4);
                    statement.bindText(EpgTagEntity.verdict, 5);
                    if (EpgTagEntity.sign == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(EpgTagEntity.sign, 6);
                    }
                    if (EpgTagEntity.suggested == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(EpgTagEntity.suggested, 7);
                    }
                    if (EpgTagEntity.workedAround == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(EpgTagEntity.workedAround, 8);
                    }
                    // checkedAt is the last of the nine positions and is always bound as a long.
                    statement.bindLong(EpgTagEntity.checkedAt, 9);
                return;
            case 9:
                    EpgUpgradeEntity EpgUpgradeEntity = (unnamed.EpgUpgradeEntity) value;
                    // Sixteen parameters: ten current-state fields, then six prev fields
                    // describing what the row replaced.
                    statement.bindText(EpgUpgradeEntity.sourceId, 1);
                    statement.bindText(EpgUpgradeEntity.remoteKey, 2);
                    statement.bindText(EpgUpgradeEntity.kind, 3);
                    statement.bindText(EpgUpgradeEntity.guideId, 4);
                    statement.bindText(EpgUpgradeEntity.epgChannelId, 5);
                    statement.bindLong(EpgUpgradeEntity.offsetMin, 6);
                    statement.bindLong(EpgUpgradeEntity.agreed, 7);
                    statement.bindLong(EpgUpgradeEntity.compared, 8);
                    statement.bindLong(EpgUpgradeEntity.gainMs, 9);
                    statement.bindLong(EpgUpgradeEntity.at, 10);
                    // prevGuideId, prevEpgChannelId, prevOrigin and prevStatus are nullable, but
                    // prevScore and prevOffsetMin are always bound as numbers.
                    if (EpgUpgradeEntity.prevGuideId == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(EpgUpgradeEntity.prevGuideId, 11);
                    }
                    if (EpgUpgradeEntity.prevEpgChannelId == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(EpgUpgradeEntity.prevEpgChannelId, 12);
                    }
                    if (EpgUpgradeEntity.prevOrigin == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(EpgUpgradeEntity.prevOrigin, 13);
                    }
                    // Position 14 is bound from a numeric field with no null branch; as with case
                    // 4, bindDouble takes the position first.
                    statement.bindDouble(14, EpgUpgradeEntity.prevScore);
                    if (EpgUpgradeEntity.prevStatus == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindText(EpgUpgradeEntity.prevStatus, 15);
                    }
                    statement.bindLong(EpgUpgradeEntity.prevOffsetMin, 16);
                return;
            case 10:
                    EpisodeEntity EpisodeEntity = (unnamed.EpisodeEntity) value;
                    // Twelve parameters; the first six, ending with the title, are always set and
                    // the last six may be NULL.
                    statement.bindText(EpisodeEntity.sourceId, 1);
                    statement.bindText(EpisodeEntity.remoteKey, 2);
                    statement.bindText(EpisodeEntity.seriesKey, 3);
                    statement.bindLong(EpisodeEntity.season, 4);
                    statement.bindLong(EpisodeEntity.number, 5);
                    statement.bindText(EpisodeEntity.title, 6);
                    if (EpisodeEntity.plot == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(EpisodeEntity.plot, 7);
                    }
                    // durationSec is a boxed integer; null becomes SQL NULL and 5400 would be
                    // stored as the long 5400.
                    if (EpisodeEntity.durationSec == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(EpisodeEntity.durationSec.intValue(), 8);
                    }
                    if (EpisodeEntity.stillUrl == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(EpisodeEntity.stillUrl, 9);
                    }
                    if (EpisodeEntity.containerExt == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(EpisodeEntity.containerExt, 10);
                    }
                    if (EpisodeEntity.urlEnc == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(EpisodeEntity.urlEnc, 11);
                    }
                    if (EpisodeEntity.airDate == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(EpisodeEntity.airDate, 12);
                    }
                return;
            case 11:
                    FavouriteEntity FavouriteEntity = (unnamed.FavouriteEntity) value;
                    // All six favourite columns are bound without null checks, four as text and
                    // position and addedAt as longs.
                    statement.bindText(FavouriteEntity.profileKey, 1);
                    statement.bindText(FavouriteEntity.itemType, 2);
                    statement.bindText(FavouriteEntity.sourceId, 3);
                    statement.bindText(FavouriteEntity.remoteKey, 4);
                    statement.bindLong(FavouriteEntity.position, 5);
                    statement.bindLong(FavouriteEntity.addedAt, 6);
                return;
            case 12:
                    GuideEntity GuideEntity = (unnamed.GuideEntity) value;
                    // The guide id is text supplied by the caller, not generated; the SQL uses
                    // INSERT OR ABORT, so a conflicting row makes the statement fail.
                    statement.bindText(GuideEntity.id, 1);
                    statement.bindText(GuideEntity.kind, 2);
                    if (GuideEntity.sourceId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(GuideEntity.sourceId, 3);
                    }
                    if (GuideEntity.urlEnc == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(GuideEntity.urlEnc, 4);
                    }
                    statement.bindText(GuideEntity.name, 5);
                    statement.bindLong(GuideEntity.createdAt, 6);
                    // lastFetchAt and lastProgrammeMs are nullable longs; currentGen and the two
                    // counts between them are always bound.
                    if (GuideEntity.lastFetchAt == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(GuideEntity.lastFetchAt, 7);
                    }
                    statement.bindLong(GuideEntity.currentGen, 8);
                    statement.bindLong(GuideEntity.channelCount, 9);
                    statement.bindLong(GuideEntity.programmeCount, 10);
                    if (GuideEntity.lastProgrammeMs == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(GuideEntity.lastProgrammeMs, 11);
                    }
                    // syncState is required text and syncMessage optional, so a guide can have a
                    // state with no message.
                    statement.bindText(GuideEntity.syncState, 12);
                    if (GuideEntity.syncMessage == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(GuideEntity.syncMessage, 13);
                    }
                return;
            case 13:
                    AttemptKey AttemptKey = (unnamed.AttemptKey) value;
                    // Two text parameters written to the kv table's key and value columns with
                    // INSERT OR REPLACE.
                    statement.bindText(AttemptKey.key, 1);
                    statement.bindText(AttemptKey.value, 2);
                return;
            case 14:
                    MovieMergeKeyEntity MovieMergeKeyEntity = (unnamed.MovieMergeKeyEntity) value;
                    // Unlike the category insert, this id is bound as given with no nullif, so an
                    // id of 0 is stored as 0.
                    statement.bindLong(MovieMergeKeyEntity.id, 1);
                    statement.bindLong(MovieMergeKeyEntity.contentHash, 2);
                    if (MovieMergeKeyEntity.tmdbKey == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(MovieMergeKeyEntity.tmdbKey, 3);
                    }
                    if (MovieMergeKeyEntity.nameKey == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(MovieMergeKeyEntity.nameKey, 4);
                    }
                return;
            case 15:
                    SeriesMergeKeyEntity SeriesMergeKeyEntity = (unnamed.SeriesMergeKeyEntity) value;
                    // Same four-column shape as the movie case above, written to series_merge_key
                    // instead.
                    statement.bindLong(SeriesMergeKeyEntity.id, 1);
                    statement.bindLong(SeriesMergeKeyEntity.contentHash, 2);
                    if (SeriesMergeKeyEntity.tmdbKey == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(SeriesMergeKeyEntity.tmdbKey, 3);
                    }
                    if (SeriesMergeKeyEntity.nameKey == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(SeriesMergeKeyEntity.nameKey, 4);
                    }
                return;
            case 16:
                    MergedCategoryEntity MergedCategoryEntity = (unnamed.MergedCategoryEntity) value;
                    // lineup is bound as a long and categoryKey as text; the SQL uses INSERT OR
                    // ABORT, so a duplicate row makes the statement fail.
                    statement.bindLong(MergedCategoryEntity.lineup, 1);
                    statement.bindText(MergedCategoryEntity.categoryKey, 2);
                    statement.bindText(MergedCategoryEntity.name, 3);
                    statement.bindLong(MergedCategoryEntity.sort, 4);
                    statement.bindLong(MergedCategoryEntity.size, 5);
                return;
            case 17:
                    MergeCategorySourceEntity MergeCategorySourceEntity = (unnamed.MergeCategorySourceEntity) value;
                    // Four parameters in column order: lineup, sourceRank, remoteId, categoryKey.
                    statement.bindLong(MergeCategorySourceEntity.lineup, 1);
                    statement.bindLong(MergeCategorySourceEntity.sourceRank, 2);
                    statement.bindText(MergeCategorySourceEntity.remoteId, 3);
                    statement.bindText(MergeCategorySourceEntity.categoryKey, 4);
                return;
            case 18:
                    MergedLineupEntity MergedLineupEntity = (unnamed.MergedLineupEntity) value;
                    // Five parameters; entries and builtAt are longs bound at positions 4 and 5.
                    statement.bindLong(MergedLineupEntity.lineup, 1);
                    statement.bindText(MergedLineupEntity.mediaType, 2);
                    statement.bindText(MergedLineupEntity.stamp, 3);
                    statement.bindLong(MergedLineupEntity.entries, 4);
                    statement.bindLong(MergedLineupEntity.builtAt, 5);
                return;
            case 19:
                    MetaCacheEntity MetaCacheEntity = (unnamed.MetaCacheEntity) value;
                    // key and json are text and fetchedAt a long, matching the three meta_cache
                    // columns in order.
                    statement.bindText(MetaCacheEntity.key, 1);
                    statement.bindText(MetaCacheEntity.json, 2);
                    statement.bindLong(MetaCacheEntity.fetchedAt, 3);
                return;
            case 20:
                    Preference Preference = (unnamed.Preference) value;
                    statement.bindText(Preference.key, 1);
                    // value is bound as a long into the long_value column of the Preference table.
                    statement.bindLong(Preference.value, 2);
                return;
            case 21:
                    CachedPage CachedPage = (unnamed.CachedPage) value;
                    // Seven parameters written to the profile table, with position and createdAt
                    // as the only numeric ones.
                    statement.bindText(CachedPage.key, 1);
                    statement.bindText(CachedPage.name, 2);
                    statement.bindText(CachedPage.avatar, 3);
                    statement.bindText(CachedPage.colour, 4);
                    statement.bindText(CachedPage.kind, 5);
                    statement.bindLong(CachedPage.position, 6);
                    statement.bindLong(CachedPage.createdAt, 7);
                return;
            case 22:
                    RecentChannelEntity RecentChannelEntity = (unnamed.RecentChannelEntity) value;
                    // Four parameters; watchedAt is the only number, bound last.
                    statement.bindText(RecentChannelEntity.profileKey, 1);
                    statement.bindText(RecentChannelEntity.sourceId, 2);
                    statement.bindText(RecentChannelEntity.remoteKey, 3);
                    statement.bindLong(RecentChannelEntity.watchedAt, 4);
                return;
            case 23:
                    MarkChange MarkChange = (unnamed.MarkChange) value;
                    // The first three fields are bound as text; the two enum fields that follow
                    // are turned into strings by position in their enum.
                    statement.bindText(MarkChange.profileKey, 1);
                    statement.bindText(MarkChange.contentKey, 2);
                    statement.bindText(MarkChange.sourceId, 3);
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
                    statement.bindText(op, 4);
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
                    statement.bindText(kind, 5);
                    // The last three positions hold watchedAt, queuedAt and attempts as longs,
                    // completing the eight columns of server_outbox.
                    statement.bindLong(MarkChange.watchedAt, 6);
                    statement.bindLong(MarkChange.queuedAt, 7);
                    statement.bindLong(MarkChange.attempts, 8);
                return;
            case 24:
                    AccountSettings AccountSettings = (unnamed.AccountSettings) value;
                    // Twenty-two parameters, matching the twenty-two columns of the source insert;
                    // only id, type, name, urlEnc, priority, createdAt and syncState are always
                    // set.
                    statement.bindText(AccountSettings.id, 1);
                    statement.bindText(AccountSettings.type, 2);
                    statement.bindText(AccountSettings.name, 3);
                    statement.bindText(AccountSettings.urlEnc, 4);
                    // usernameEnc and passwordEnc may each be NULL, so a source can have a URL
                    // without a username or password.
                    if (AccountSettings.usernameEnc == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(AccountSettings.usernameEnc, 5);
                    }
                    if (AccountSettings.passwordEnc == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(AccountSettings.passwordEnc, 6);
                    }
                    if (AccountSettings.userAgent == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(AccountSettings.userAgent, 7);
                    }
                    // maxConnections and activeConnections are boxed integers, widened to long
                    // when present and bound as NULL when absent.
                    if (AccountSettings.maxConnections == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(AccountSettings.maxConnections.intValue(), 8);
                    }
                    if (AccountSettings.expiresAt == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(AccountSettings.expiresAt, 9);
                    }
                    if (AccountSettings.accountStatus == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(AccountSettings.accountStatus, 10);
                    }
                    if (AccountSettings.accountCreatedAt == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(AccountSettings.accountCreatedAt, 11);
                    }
                    if (AccountSettings.activeConnections == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(AccountSettings.activeConnections.intValue(), 12);
                    }
                    // trial is a boxed Boolean with three states: null is stored as NULL, true as
                    // 1 and false as 0.
                    if (AccountSettings.trial == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(AccountSettings.trial.booleanValue() ? 1 : 0, 13);
                    }
                    // serverOffsetMin follows the same rule: null gives NULL, otherwise its int
                    // value is stored.
                    if (AccountSettings.serverOffsetMin == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(AccountSettings.serverOffsetMin.intValue(), 14);
                    }
                    if (AccountSettings.allowedFormats == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindText(AccountSettings.allowedFormats, 15);
                    }
                    // priority and createdAt are bound straight through with no null branch.
                    statement.bindLong(AccountSettings.priority, 16);
                    statement.bindLong(AccountSettings.createdAt, 17);
                    if (AccountSettings.lastSyncAt == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(AccountSettings.lastSyncAt, 18);
                    }
                    // syncState is required text, while syncMessage, serverKind and configEnc that
                    // follow may all be NULL.
                    statement.bindText(AccountSettings.syncState, 19);
                    if (AccountSettings.syncMessage == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindText(AccountSettings.syncMessage, 20);
                    }
                    if (AccountSettings.serverKind == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindText(AccountSettings.serverKind, 21);
                    }
                    if (AccountSettings.configEnc == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindText(AccountSettings.configEnc, 22);
                    }
                return;
            case 25:
                    StationEntity StationEntity = (unnamed.StationEntity) value;
                    // Five parameters; genre is the only nullable one and feedCount the only
                    // number.
                    statement.bindText(StationEntity.key, 1);
                    statement.bindText(StationEntity.name, 2);
                    if (StationEntity.genre == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(StationEntity.genre, 3);
                    }
                    statement.bindLong(StationEntity.feedCount, 4);
                    statement.bindText(StationEntity.editions, 5);
                return;
            case 26:
                    StationMemberEntity StationMemberEntity = (unnamed.StationMemberEntity) value;
                    // Six parameters; link at position 6 may be NULL and qualityRank is bound as a
                    // long.
                    statement.bindText(StationMemberEntity.sourceId, 1);
                    statement.bindText(StationMemberEntity.remoteKey, 2);
                    statement.bindText(StationMemberEntity.stationKey, 3);
                    statement.bindText(StationMemberEntity.edition, 4);
                    statement.bindLong(StationMemberEntity.qualityRank, 5);
                    if (StationMemberEntity.link == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(StationMemberEntity.link, 6);
                    }
                return;
            case 27:
                    StationInputEntity StationInputEntity = (unnamed.StationInputEntity) value;
                    // Eight parameters; groupTitle may be NULL, and timeshift and quality are
                    // bound as longs.
                    statement.bindText(StationInputEntity.sourceId, 1);
                    statement.bindText(StationInputEntity.remoteKey, 2);
                    statement.bindText(StationInputEntity.name, 3);
                    if (StationInputEntity.groupTitle == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(StationInputEntity.groupTitle, 4);
                    }
                    statement.bindText(StationInputEntity.core, 5);
                    statement.bindLong(StationInputEntity.timeshift, 6);
                    statement.bindText(StationInputEntity.country, 7);
                    statement.bindLong(StationInputEntity.quality, 8);
                return;
            case 28:
                    StationPinEntity StationPinEntity = (unnamed.StationPinEntity) value;
                    // Five parameters written to station_pin in column order, ending with pinnedAt
                    // as a long.
                    statement.bindText(StationPinEntity.stationKey, 1);
                    statement.bindText(StationPinEntity.edition, 2);
                    statement.bindText(StationPinEntity.sourceId, 3);
                    statement.bindText(StationPinEntity.remoteKey, 4);
                    statement.bindLong(StationPinEntity.pinnedAt, 5);
                return;
            default:
                    // Reached for every index outside 0 to 28; binds three parameters, two text
                    // keys and createdAt as a long.
                    StationSplitEntity StationSplitEntity = (unnamed.StationSplitEntity) value;
                    statement.bindText(StationSplitEntity.sourceId, 1);
                    statement.bindText(StationSplitEntity.remoteKey, 2);
                    statement.bindLong(StationSplitEntity.createdAt, 3);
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
    public final String getOptions() {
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
