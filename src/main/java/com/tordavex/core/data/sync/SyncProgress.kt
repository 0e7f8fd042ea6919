/*
 * One progress report of a shared sync run (SyncRunTask's callback, ChannelSyncTask.kt): the stage running and
 * how far it is, as each caller's SyncListener takes it.
 */
package com.tordavex.core.data.sync

import unnamed.SourceSyncStage

class SyncProgress(@JvmField val stage: SourceSyncStage, @JvmField val fraction: Float)
