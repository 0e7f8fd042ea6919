/*
 * The app's Room database: every screen and sync job reads and writes its local data through the
 * DAOs handed out here, one accessor per DAO. Room builds the implementation class
 * (VersoDatabase_Impl) by name, which supplies the schema and the DAO instances.
 */
package com.tordavex.core.database

import androidx.room.RoomDatabase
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
 * Abstract so Room can generate nothing: the concrete class is written by hand next to it and
 * found by Room.databaseBuilder through its `_Impl` name.
 */
abstract class VersoDatabase : RoomDatabase() {
    abstract fun getSourceDao(): SourceDao
    abstract fun getKvDao(): KvDao
    abstract fun getGuideDao(): GuideDao
    abstract fun getEpgChannelDao(): EpgChannelDao
    abstract fun getEpgProgrammeDao(): EpgProgrammeDao
    abstract fun getEpgMatchDao(): EpgMatchDao
    abstract fun getWatchProgressDao(): WatchProgressDao
    abstract fun getServerOutboxDao(): ServerOutboxDao
    abstract fun getChannelDao(): ChannelDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getEpgCandidateDao(): EpgCandidateDao
    abstract fun getEpgTagDao(): EpgTagDao
    abstract fun getEpgUpgradeDao(): EpgUpgradeDao
    abstract fun getEpgSportDao(): EpgSportDao
    abstract fun getEpisodeDao(): EpisodeDao
    abstract fun getFavouritesDao(): FavouritesDao
    abstract fun getMovieDao(): MovieDao
    abstract fun getSeriesDao(): SeriesDao
    abstract fun getStationDao(): StationDao
    abstract fun getStationPinDao(): StationPinDao
    abstract fun getSyncRecordDao(): SyncRecordDao
    abstract fun getVodGenreDao(): VodGenreDao
    abstract fun getProfileDao(): ProfileDao
    abstract fun getRecentChannelDao(): RecentChannelDao
    abstract fun getMetaCacheDao(): MetaCacheDao
}
