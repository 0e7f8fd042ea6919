/*
 * The media server a queued mark is sent to (PendingChangeUploadTask, ChannelSyncTask.kt): the client whose items
 * api marks an item played, as ServerWatchSync2's sends reach it (DefaultMediaServerClient.base).
 */
package com.tordavex.core.mediaserver

typealias DefaultMediaServer = MediaServerClient
