/*
 * The settings root's sync time (kind 15, kept fresh by IntervalStates.rememberInterval and handed to
 * the providers section): when a source last synced, the newest of the stored sources' sync times as
 * the clock shows it (HH:mm), null while none has synced.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SyncLambda(private val channelList: ChannelList, private val unused: Any?, private val kind: Byte) : Continuation2Lambda {
    override suspend fun produce(): Any? {
        val newest = channelList.database.getSourceDao().getAll().mapNotNull { it.lastSyncAt }.maxOrNull() ?: return null
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(newest))
    }
}
