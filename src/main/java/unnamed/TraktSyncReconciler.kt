/*
 * Reads the profile's stored marks and outbox, sorts the content keys into four groups against
 * localMap, then writes each group's changes one after another before logging the group sizes.
 */
package unnamed

import unnamed.DatabaseReadTask as SqlExecution
import unnamed.SyncAction as OutboxOp
import unnamed.WatchQueueEntry as OutboxEntry

/**
 * Reconciles the stored marks of one kind with the given marks, updates the outbox and the
 * watch progress to match, and logs the resulting counts.
 */
internal class TraktSyncReconciler(
    private val manager: TraktSyncManager,
    private val localMap: LinkedHashMap<String, RemoteMark>,
    private val kind: ContentKind
) {
    suspend operator fun invoke() {
        val profileKey = manager.profileKey
        val markDao = manager.database.remoteMarkDao()
        // Marks of other kinds are dropped before keying; if two rows share a content key, the
        // later one wins.
        @Suppress("UNCHECKED_CAST")
        val remoteByKey = (DbCalls.perform(markDao.db, true, false, DaoQuery(profileKey, markDao, 9)) as Iterable<RemoteMark>)
            .filter { it.kind == kind }
            .associateBy { it.contentKey }
        val outboxDao = manager.database.outboxDao()
        // The outbox is not filtered by kind, so a removal queued under a key blocks its push here
        // for every kind.
        @Suppress("UNCHECKED_CAST")
        val localOutbox = (DbCalls.perform(outboxDao.db, true, false, DaoQuery(profileKey, outboxDao, 2)) as Iterable<OutboxEntry>)
            .associateBy { it.contentKey }
        // One timestamp serves both the completed progress rows and the new outbox entries.
        val now = manager.clock.invoke().toLong()

        // Given marks that are not stored yet, unless a removal is queued for them.
        val push = localMap.values.filter {
            // Example: given keys a and b with only b stored, push holds a, unless a has a queued
            // REMOVE, which leaves push empty.
            it.contentKey !in remoteByKey &&
                localOutbox[it.contentKey]?.op != OutboxOp.REMOVE
        }

        // Stored marks that are also given but not marked as synced yet.
        val locallyUpdated = remoteByKey.values
            .filter { it.contentKey in localMap && it.syncState != SyncState.SYNCED }
            .map { it.contentKey }

        // Synced stored marks that are no longer given.
        val removeLocal = remoteByKey.values
            .filter { it.syncState == SyncState.SYNCED && it.contentKey !in localMap }
            .map { it.contentKey }

        // Never synced stored marks that are not given; these are queued to be pushed.
        val adopt = remoteByKey.values
            .filter { it.syncState == SyncState.NONE && it.contentKey !in localMap }

        // removeLocal needs SYNCED and adopt needs NONE, so a stored mark that is not given and is
        // in any other state is left untouched.
        manager.database.remoteMarkDao().clearWatched(push)
        with(manager.database.watchProgressDao()) {
            markCompleted(push.map(RemoteMark::contentKey), now, manager.profileKey)
        }
        manager.database.remoteMarkDao().updateTraktStatus(locallyUpdated, SyncState.SYNCED, profileKey)
        // Only ADD entries for the linked keys are deleted; other queued operations remain.
        manager.database.outboxDao()
            .deleteKeys(locallyUpdated.filter { localOutbox[it]?.op == OutboxOp.ADD }, profileKey)
        manager.database.remoteMarkDao().deleteWatched(profileKey, removeLocal)
        with(manager.database.watchProgressDao()) {
            // Builds one placeholder per removed key, so only completed progress rows for those
            // keys are deleted.
            val sql = SqlText.withPlaceholders(
                removeLocal,
                StringBuilder()
                    .append("DELETE FROM watch_progress WHERE profile_key = ? AND content_key IN ("),
                ") AND completed = 1",
            )
            DbCalls.perform(db, false, true, SqlExecution(sql, profileKey, removeLocal, 17))
        }
        // Adopted marks become PENDING, and each gets an ADD outbox entry stamped with now.
        manager.database.remoteMarkDao().updateTraktStatus(adopt.map(RemoteMark::contentKey), SyncState.PENDING, profileKey)
        manager.database.outboxDao().insertAll(adopt.map { it.withTime(OutboxOp.ADD, now) })

        // The four counts are push, removeLocal, locallyUpdated and adopt, in that order.
        manager.logger.log(
            "TraktSync",
            "reconcile ${kind.name.lowercase()}: +${push.size} -${removeLocal.size} " +
                "linked ${locallyUpdated.size} push ${adopt.size}"
        )
    }
}

// The progress table's DAO (file-private: ProgramRepository names another watchProgressDao).
private fun com.tordavex.core.database.VersoDatabase.watchProgressDao(): WatchProgressDao = getWatchProgressDao()
