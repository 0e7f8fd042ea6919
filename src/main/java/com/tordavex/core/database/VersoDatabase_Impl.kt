/*
 * The concrete database Room opens for VersoDatabase: it holds the schema (the CREATE TABLE
 * statements every query of the app runs against), creates or drops all tables, tells Room
 * which tables it tracks for invalidation, and hands out one instance of each DAO.
 */
package com.tordavex.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import unnamed.ChannelDao
import unnamed.CategoryDao
import unnamed.EpgCandidateDao
import unnamed.EpgTagDao
import unnamed.EpgUpgradeDao
import unnamed.EpgSportDao
import unnamed.EpisodeDao
import unnamed.FavouritesDao
import unnamed.MovieDao
import unnamed.SeriesDao
import unnamed.StationDao
import unnamed.StationPinDao
import unnamed.SyncRecordDao
import unnamed.VodGenreDao
import unnamed.ProfileDao
import unnamed.RecentChannelDao
import unnamed.MetaCacheDao
import unnamed.EpgChannelDao
import unnamed.EpgMatchDao
import unnamed.EpgProgrammeDao
import unnamed.GuideDao
import unnamed.KvDao
import unnamed.SourceDao
import unnamed.ServerOutboxDao
import unnamed.WatchProgressDao

/**
 * Supplies the one concrete VersoDatabase: each DAO getter hands out a single instance built on
 * first request, and the open delegate below creates, drops and re-triggers the schema from the
 * companion's arrays. TABLES, CREATE_STATEMENTS and FTS_TRIGGERS are the only schema source here.
 * A table missing from CREATE_STATEMENTS is never created, and one missing from TABLES is never
 * dropped, cleared or tracked.
 */
class VersoDatabase_Impl : VersoDatabase() {

    /**
     * Kotlin's lazy defaults to synchronized initialization, so two threads asking for the same
     * DAO at once still get one object. Nothing is built until its getter is first called, and
     * each DAO receives this database as its only constructor argument.
     */
    private val sourceDao = lazy { SourceDao(this) }
    /**
     * The same KvDao object reaches MediaServerCache.clear, which calls getKvDao, and
     * CloudSyncerParts' getSyncDao, which forwards to getKvDao. Deletions made through one are
     * made through the other.
     */
    private val kvDao = lazy { KvDao(this) }
    private val guideDao = lazy { GuideDao(this) }
    private val epgChannelDao = lazy { EpgChannelDao(this) }
    private val epgProgrammeDao = lazy { EpgProgrammeDao(this) }
    /**
     * CloudSyncerParts' station pin, split and hidden-edition functions use only this DAO's db.
     * They prepare their own SQL through readOn and writeOn, so those three tables are reached
     * without a method of the DAO itself.
     */
    private val epgMatchDao = lazy { EpgMatchDao(this) }
    private val watchProgressDao = lazy { WatchProgressDao(this) }
    private val serverOutboxDao = lazy { ServerOutboxDao(this) }
    private val channelDao = lazy { ChannelDao(this) }
    private val categoryDao = lazy { CategoryDao(this) }
    private val epgCandidateDao = lazy { EpgCandidateDao(this) }
    private val epgTagDao = lazy { EpgTagDao(this) }
    private val epgUpgradeDao = lazy { EpgUpgradeDao(this) }
    private val epgSportDao = lazy { EpgSportDao(this) }
    private val episodeDao = lazy { EpisodeDao(this) }
    private val favouritesDao = lazy { FavouritesDao(this) }
    private val movieDao = lazy { MovieDao(this) }
    private val seriesDao = lazy { SeriesDao(this) }
    private val stationDao = lazy { StationDao(this) }
    private val stationPinDao = lazy { StationPinDao(this) }
    /**
     * CloudSyncerParts' extensions on SyncRecordDao and RecentChannelDao take only its db and
     * build a fresh ProfileDao or GuideDao from it on every call. The same holds for
     * WatchProgressDao, whose extensions build a WatchedTable each time, so none of those calls
     * use the instances cached by the getters below.
     */
    private val syncRecordDao = lazy { SyncRecordDao(this) }
    private val vodGenreDao = lazy { VodGenreDao(this) }
    private val profileDao = lazy { ProfileDao(this) }
    private val recentChannelDao = lazy { RecentChannelDao(this) }
    private val metaCacheDao = lazy { MetaCacheDao(this) }

    /**
     * Each getter returns its Lazy's value: the first call runs the constructor above, and every
     * later call on this database object returns that same instance. A second VersoDatabase_Impl
     * object builds its own set.
     */
    override fun getSourceDao(): SourceDao = sourceDao.value
    override fun getKvDao(): KvDao = kvDao.value
    override fun getGuideDao(): GuideDao = guideDao.value
    override fun getEpgChannelDao(): EpgChannelDao = epgChannelDao.value
    override fun getEpgProgrammeDao(): EpgProgrammeDao = epgProgrammeDao.value
    override fun getEpgMatchDao(): EpgMatchDao = epgMatchDao.value
    override fun getWatchProgressDao(): WatchProgressDao = watchProgressDao.value
    override fun getServerOutboxDao(): ServerOutboxDao = serverOutboxDao.value
    override fun getChannelDao(): ChannelDao = channelDao.value
    override fun getCategoryDao(): CategoryDao = categoryDao.value
    override fun getEpgCandidateDao(): EpgCandidateDao = epgCandidateDao.value
    override fun getEpgTagDao(): EpgTagDao = epgTagDao.value
    override fun getEpgUpgradeDao(): EpgUpgradeDao = epgUpgradeDao.value
    override fun getEpgSportDao(): EpgSportDao = epgSportDao.value
    override fun getEpisodeDao(): EpisodeDao = episodeDao.value
    override fun getFavouritesDao(): FavouritesDao = favouritesDao.value
    override fun getMovieDao(): MovieDao = movieDao.value
    override fun getSeriesDao(): SeriesDao = seriesDao.value
    override fun getStationDao(): StationDao = stationDao.value
    override fun getStationPinDao(): StationPinDao = stationPinDao.value
    override fun getSyncRecordDao(): SyncRecordDao = syncRecordDao.value
    override fun getVodGenreDao(): VodGenreDao = vodGenreDao.value
    override fun getProfileDao(): ProfileDao = profileDao.value
    override fun getRecentChannelDao(): RecentChannelDao = recentChannelDao.value
    override fun getMetaCacheDao(): MetaCacheDao = metaCacheDao.value



    /**
     * Room calls this when it opens the file. The same IDENTITY_HASH string fills both hash slots
     * of the delegate, beside VERSION, so creating, opening and migrating all run through the
     * hooks of this one anonymous object.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Runs CREATE_STATEMENTS in array order. That is why each index follows its table
                // and channel_fts follows channel, and why the four FTS triggers, appended last,
                // run only once both channel and channel_fts exist. Every statement says IF NOT
                // EXISTS, so a second run over an existing schema changes nothing and fails on
                // nothing.
                for (statement in CREATE_STATEMENTS) {
                    connection.execSQL(statement)
                }
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // The search table goes first, then its sync triggers go with the channel table.
                connection.execSQL("DROP TABLE IF EXISTS `channel_fts`")
                // Drops TABLES in creation order. SQLite removes a table's indexes and triggers
                // along with it, so no index or trigger needs its own DROP. IF EXISTS lets this
                // run over a file where some tables were never made.
                for (table in TABLES) {
                    connection.execSQL("DROP TABLE IF EXISTS `$table`")
                }
            }

            /**
             * No rows are seeded when the file is first created; every table starts empty.
             */
            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Prepares Room's invalidation tracker on the opened connection. This lets the
                // observers of the tracker built in createInvalidationTracker learn which tables a
                // write touched.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes Room's FTS content-sync triggers before migrations run. The four
                // triggers in FTS_TRIGGERS carry the room_fts_content_sync_ name prefix this
                // helper looks for, so they are the ones dropped, and a migration rewriting
                // channel rows does not also write channel_fts through them.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
                // The channel search triggers are dropped before a migration and made again here.
                for (statement in FTS_TRIGGERS) {
                    // The triggers mirror channel names into channel_fts keyed by the channel's
                    // rowid, which is the id column because it is INTEGER PRIMARY KEY. Before an
                    // update or delete, the old search entry goes; after an insert or update, the
                    // new name goes in. For example, renaming channel 7 deletes docid 7 and then
                    // inserts docid 7 with the new name. IF NOT EXISTS makes replaying them
                    // harmless when some survived.
                    connection.execSQL(statement)
                }
            }

            /**
             * Every schema is reported valid. No table or column is compared with
             * CREATE_STATEMENTS here, so opening never fails at this step.
             */
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
                ValidationResult(true, null)
        }
    }

    /**
     * The tracker watches the 44 names in TABLES plus channel_fts, 45 in all. `TABLES +
     * "channel_fts"` builds a new array and leaves TABLES unchanged. The shadow map ties
     * channel_fts to channel, so an observer of channel_fts is invalidated when channel rows
     * change, and the triggers turn those changes into search updates. The empty map means no
     * views are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mapOf("channel_fts" to "channel"), emptyMap(), *(TABLES + "channel_fts"))

    /**
     * Deletes the rows of the same 45 tables while the tables themselves stay. The false flag says
     * the schema has no foreign keys, and no CREATE statement below declares one, so no foreign
     * key checks are switched around the clear.
     */
    override fun clearAllTables() {
        performClear(false, *(TABLES + "channel_fts"))
    }

    /**
     * Three arrays drive every hook above. TABLES feeds dropping, tracking and clearing.
     * CREATE_STATEMENTS feeds creation and ends with FTS_TRIGGERS through the trailing `+`.
     * FTS_TRIGGERS alone is replayed after migrations. channel_fts appears in none of them, so the
     * drop, the tracker and the clear above each name it on their own. VERSION pairs with
     * IDENTITY_HASH in the open delegate.
     */
    companion object {
        /** The schema version this build creates; Migrations.ALL brings older files up to it. */
        const val VERSION = 1

        /**
         * Room records this hash in its master table when it creates the file and compares it on
         * each later open. A file holding a different hash at the same VERSION fails that check.
         * The value is a fixed string rather than one computed from CREATE_STATEMENTS.
         */
        const val IDENTITY_HASH = "verso-schema-1"

        /** Every content table, in the order they are created. */
        @JvmField
        val TABLES = arrayOf(
            "source", "kv", "profile", "category", "channel", "movie", "series", "episode",
            "guide", "epg_channel", "epg_programme", "epg_programme_detail", "epg_sport",
            "epg_match", "epg_candidate", "epg_tag", "epg_upgrade", "favourite", "hidden_item",
            "recent_channel", "watch_progress", "watched", "server_outbox", "trakt_outbox",
            "sync_record", "meta_cache", "station", "station_member", "station_input", "station_pin",
            "station_split", "station_hidden_edition", "vod_genre", "vod_variant", "merged_lineup",
            "merged_category", "merge_category_source", "merged_member", "merged_category_entry",
            "merge_work", "movie_merge_key", "series_merge_key", "station_match_group", "station_match_link",
        )

        /** Keeps channel_fts (the channel name search) in step with the channel table. */
        @JvmField
        val FTS_TRIGGERS = arrayOf(
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_BEFORE_UPDATE BEFORE UPDATE ON `channel` BEGIN DELETE FROM `channel_fts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_BEFORE_DELETE BEFORE DELETE ON `channel` BEGIN DELETE FROM `channel_fts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_AFTER_UPDATE AFTER UPDATE ON `channel` BEGIN INSERT INTO `channel_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_AFTER_INSERT AFTER INSERT ON `channel` BEGIN INSERT INTO `channel_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
        )

        /**
         * One statement per table, with the columns the queries and insert adapters of the app
         * name. Keys follow the rows the queries look up and the conflicts the upserts name.
         */
        @JvmField
        val CREATE_STATEMENTS = arrayOf(
            "CREATE TABLE IF NOT EXISTS `source` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `url_enc` TEXT NOT NULL, `username_enc` TEXT, `password_enc` TEXT, `user_agent` TEXT, `max_connections` INTEGER, `expires_at` INTEGER, `account_status` TEXT, `account_created_at` INTEGER, `active_connections` INTEGER, `trial` INTEGER, `server_offset_min` INTEGER, `allowed_formats` TEXT, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `last_sync_at` INTEGER, `sync_state` TEXT NOT NULL, `sync_message` TEXT, `server_kind` TEXT, `config_enc` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `kv` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `colour` TEXT NOT NULL, `kind` TEXT NOT NULL, `position` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `media_type` TEXT NOT NULL, `remote_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `parent_id` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_category_source_id_media_type_remote_id` ON `category` (`source_id`, `media_type`, `remote_id`)",
            "CREATE TABLE IF NOT EXISTS `channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `category_remote_id` TEXT, `name` TEXT NOT NULL, `number` INTEGER, `logo_url` TEXT, `tvg_id` TEXT, `tvg_name` TEXT, `tvg_shift_min` INTEGER NOT NULL, `stream_id` TEXT, `url_enc` TEXT, `headers_json` TEXT, `drm_json` TEXT, `catchup_type` TEXT, `catchup_days` INTEGER NOT NULL, `catchup_source` TEXT, `is_radio` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `content_hash` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_source_id_remote_key` ON `channel` (`source_id`, `remote_key`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_source_id_category_remote_id` ON `channel` (`source_id`, `category_remote_id`)",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `channel_fts` USING FTS4(`name` TEXT NOT NULL, content=`channel`)",
            "CREATE TABLE IF NOT EXISTS `movie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `category_remote_id` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `tmdb_id` INTEGER, `rating` REAL, `poster_url` TEXT, `container_ext` TEXT, `stream_id` TEXT, `url_enc` TEXT, `added_at` INTEGER, `sort` INTEGER NOT NULL, `content_hash` INTEGER NOT NULL, `raw_title` TEXT NOT NULL, `genre` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_movie_source_id_remote_key` ON `movie` (`source_id`, `remote_key`)",
            "CREATE INDEX IF NOT EXISTS `index_movie_tmdb_id` ON `movie` (`tmdb_id`)",
            "CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `category_remote_id` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `tmdb_id` INTEGER, `rating` REAL, `poster_url` TEXT, `plot` TEXT, `genre` TEXT, `last_modified` INTEGER, `sort` INTEGER NOT NULL, `content_hash` INTEGER NOT NULL, `raw_title` TEXT NOT NULL, `episodes_fetched_at` INTEGER)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_series_source_id_remote_key` ON `series` (`source_id`, `remote_key`)",
            "CREATE INDEX IF NOT EXISTS `index_series_tmdb_id` ON `series` (`tmdb_id`)",
            "CREATE TABLE IF NOT EXISTS `episode` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `series_key` TEXT NOT NULL, `season` INTEGER NOT NULL, `number` INTEGER NOT NULL, `title` TEXT NOT NULL, `plot` TEXT, `duration_sec` INTEGER, `still_url` TEXT, `container_ext` TEXT, `url_enc` TEXT, `air_date` TEXT, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE INDEX IF NOT EXISTS `index_episode_source_id_series_key` ON `episode` (`source_id`, `series_key`)",
            "CREATE TABLE IF NOT EXISTS `guide` (`id` TEXT NOT NULL, `kind` TEXT NOT NULL, `source_id` TEXT, `url_enc` TEXT, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_fetch_at` INTEGER, `current_gen` INTEGER NOT NULL, `channel_count` INTEGER NOT NULL, `programme_count` INTEGER NOT NULL, `last_programme_ms` INTEGER, `sync_state` TEXT NOT NULL, `sync_message` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `epg_channel` (`guide_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `names` TEXT NOT NULL, `icon_url` TEXT, `last_stop_ms` INTEGER, PRIMARY KEY(`guide_id`, `channel_id`))",
            "CREATE TABLE IF NOT EXISTS `epg_programme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guide_id` TEXT NOT NULL, `gen` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `start_ms` INTEGER NOT NULL, `stop_ms` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT, `category` TEXT, `season` INTEGER, `episode` INTEGER, `is_new` INTEGER NOT NULL, `categories` TEXT, `is_live` INTEGER NOT NULL, `is_matchup` INTEGER NOT NULL, `is_sport` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_epg_programme_guide_id_channel_id_start_ms` ON `epg_programme` (`guide_id`, `channel_id`, `start_ms`)",
            "CREATE TABLE IF NOT EXISTS `epg_programme_detail` (`programme_id` INTEGER NOT NULL, `description` TEXT, `icon_url` TEXT, PRIMARY KEY(`programme_id`))",
            "CREATE TABLE IF NOT EXISTS `epg_sport` (`programme_id` INTEGER NOT NULL, `guide_id` TEXT NOT NULL, `gen` INTEGER NOT NULL, `start_ms` INTEGER NOT NULL, `kind` INTEGER NOT NULL, PRIMARY KEY(`programme_id`))",
            "CREATE TABLE IF NOT EXISTS `epg_match` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `guide_id` TEXT, `epg_channel_id` TEXT, `origin` TEXT NOT NULL, `score` REAL NOT NULL, `status` TEXT NOT NULL, `offset_min` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE INDEX IF NOT EXISTS `index_epg_match_guide_id` ON `epg_match` (`guide_id`)",
            "CREATE TABLE IF NOT EXISTS `epg_candidate` (`guide_id` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `epg_channel_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `agreed` INTEGER NOT NULL, `compared` INTEGER NOT NULL, `offset_min` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`, `guide_id`, `epg_channel_id`))",
            "CREATE TABLE IF NOT EXISTS `epg_tag` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `guide_id` TEXT NOT NULL, `tvg_id` TEXT NOT NULL, `verdict` TEXT NOT NULL, `sign` TEXT, `suggested` TEXT, `worked_around` TEXT, `checked_at` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `epg_upgrade` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `kind` TEXT NOT NULL, `guide_id` TEXT NOT NULL, `epg_channel_id` TEXT NOT NULL, `offset_min` INTEGER NOT NULL, `agreed` INTEGER NOT NULL, `compared` INTEGER NOT NULL, `gain_ms` INTEGER NOT NULL, `at` INTEGER NOT NULL, `prev_guide_id` TEXT, `prev_epg_channel_id` TEXT, `prev_origin` TEXT, `prev_score` REAL NOT NULL, `prev_status` TEXT, `prev_offset_min` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `favourite` (`profile_key` TEXT NOT NULL, `item_type` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `position` INTEGER NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `item_type`, `source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `hidden_item` (`profile_key` TEXT NOT NULL, `item_type` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `hidden_at` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `item_type`, `source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `recent_channel` (`profile_key` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `watched_at` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `watch_progress` (`profile_key` TEXT NOT NULL, `content_key` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `kind` TEXT NOT NULL, `series_key` TEXT, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `content_key`))",
            "CREATE TABLE IF NOT EXISTS `watched` (`profile_key` TEXT NOT NULL, `content_key` TEXT NOT NULL, `kind` TEXT NOT NULL, `movie_tmdb` INTEGER, `show_tmdb` INTEGER, `season` INTEGER, `episode` INTEGER, `watched_at` INTEGER NOT NULL, `origin` TEXT NOT NULL, `trakt` TEXT NOT NULL, PRIMARY KEY(`profile_key`, `content_key`))",
            "CREATE TABLE IF NOT EXISTS `server_outbox` (`profile_key` TEXT NOT NULL, `content_key` TEXT NOT NULL, `source_id` TEXT NOT NULL, `op` TEXT NOT NULL, `kind` TEXT NOT NULL, `watched_at` INTEGER NOT NULL, `queued_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `content_key`, `source_id`))",
            "CREATE TABLE IF NOT EXISTS `trakt_outbox` (`profile_key` TEXT NOT NULL, `content_key` TEXT NOT NULL, `op` TEXT NOT NULL, `kind` TEXT NOT NULL, `movie_tmdb` INTEGER, `show_tmdb` INTEGER, `season` INTEGER, `episode` INTEGER, `watched_at` INTEGER NOT NULL, `queued_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, PRIMARY KEY(`profile_key`, `content_key`))",
            "CREATE TABLE IF NOT EXISTS `sync_record` (`type` TEXT NOT NULL, `sync_key` TEXT NOT NULL, `hlc` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `data` TEXT, `pending` INTEGER NOT NULL, `applied` INTEGER NOT NULL, PRIMARY KEY(`type`, `sync_key`))",
            "CREATE TABLE IF NOT EXISTS `meta_cache` (`key` TEXT NOT NULL, `json` TEXT NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `station` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `genre` TEXT, `feed_count` INTEGER NOT NULL, `editions` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `station_member` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `station_key` TEXT NOT NULL, `edition` TEXT NOT NULL, `quality_rank` INTEGER NOT NULL, `link` TEXT, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE INDEX IF NOT EXISTS `index_station_member_station_key` ON `station_member` (`station_key`)",
            "CREATE TABLE IF NOT EXISTS `station_input` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `name` TEXT NOT NULL, `group_title` TEXT, `core` TEXT NOT NULL, `timeshift` INTEGER NOT NULL, `country` TEXT NOT NULL, `quality` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `station_pin` (`station_key` TEXT NOT NULL, `edition` TEXT NOT NULL, `source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `pinned_at` INTEGER NOT NULL, PRIMARY KEY(`station_key`, `edition`))",
            "CREATE TABLE IF NOT EXISTS `station_split` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE TABLE IF NOT EXISTS `station_hidden_edition` (`station_key` TEXT NOT NULL, `edition` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`station_key`, `edition`))",
            "CREATE TABLE IF NOT EXISTS `vod_genre` (`media_type` TEXT NOT NULL, `source_id` TEXT NOT NULL, `genre` TEXT NOT NULL, `sort` INTEGER NOT NULL, `row_id` INTEGER NOT NULL, PRIMARY KEY(`media_type`, `genre`, `row_id`))",
            "CREATE INDEX IF NOT EXISTS `index_vod_genre_media_type_source_id_genre_sort` ON `vod_genre` (`media_type`, `source_id`, `genre`, `sort`)",
            "CREATE TABLE IF NOT EXISTS `vod_variant` (`media_type` TEXT NOT NULL, `source_id` TEXT NOT NULL, `row_id` INTEGER NOT NULL, `head_id` INTEGER NOT NULL, PRIMARY KEY(`media_type`, `row_id`))",
            "CREATE TABLE IF NOT EXISTS `merged_lineup` (`lineup` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `stamp` TEXT NOT NULL, `entries` INTEGER NOT NULL, `built_at` INTEGER NOT NULL, PRIMARY KEY(`lineup`))",
            "CREATE TABLE IF NOT EXISTS `merged_category` (`lineup` INTEGER NOT NULL, `category_key` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`lineup`, `category_key`))",
            "CREATE TABLE IF NOT EXISTS `merge_category_source` (`lineup` INTEGER NOT NULL, `source_rank` INTEGER NOT NULL, `remote_id` TEXT NOT NULL, `category_key` TEXT NOT NULL, PRIMARY KEY(`lineup`, `source_rank`, `remote_id`))",
            "CREATE TABLE IF NOT EXISTS `merged_member` (`lineup` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `member_rank` INTEGER NOT NULL, `row_id` INTEGER NOT NULL, PRIMARY KEY(`lineup`, `pos`, `member_rank`))",
            "CREATE INDEX IF NOT EXISTS `index_merged_member_lineup_row_id` ON `merged_member` (`lineup`, `row_id`)",
            "CREATE TABLE IF NOT EXISTS `merged_category_entry` (`lineup` INTEGER NOT NULL, `category_key` TEXT NOT NULL, `pos` INTEGER NOT NULL, PRIMARY KEY(`lineup`, `category_key`, `pos`))",
            "CREATE TABLE IF NOT EXISTS `merge_work` (`lineup` INTEGER NOT NULL, `row_id` INTEGER NOT NULL, `source_rank` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `category_key` TEXT, `merge_key` TEXT NOT NULL, PRIMARY KEY(`lineup`, `row_id`))",
            "CREATE TABLE IF NOT EXISTS `movie_merge_key` (`id` INTEGER NOT NULL, `content_hash` INTEGER NOT NULL, `tmdb_key` TEXT, `name_key` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `series_merge_key` (`id` INTEGER NOT NULL, `content_hash` INTEGER NOT NULL, `tmdb_key` TEXT, `name_key` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `station_match_group` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `station_match_link` (`source_id` TEXT NOT NULL, `remote_key` TEXT NOT NULL, `group_id` TEXT NOT NULL, `match_type` TEXT NOT NULL, `confidence` REAL NOT NULL, `code` TEXT, PRIMARY KEY(`source_id`, `remote_key`))",
            "CREATE INDEX IF NOT EXISTS `index_station_match_link_group_id` ON `station_match_link` (`group_id`)",
        ) + FTS_TRIGGERS
    }
}
