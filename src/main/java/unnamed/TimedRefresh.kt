/*
 * Applies GuideWindowWrite for one guide as two separate write transactions that differ only in
 * their last argument, 1 then 0. Each commits on its own, so if the second step fails, the first
 * step's changes remain.
 */
package unnamed

import androidx.room.util.performSuspending
import kotlin.jvm.internal.Ref
import unnamed.RefreshRepository as EpgStore

/**
 * Runs the two write steps for [guideId], each in its own write transaction; [epochMin] is
 * read afresh before each step.
 */
class TimedRefresh(
    private val host: EpgStore,
    private val guideId: String,
    private val clockUtcMin: Int,
    private val futureThreshold: Int,
    private val epochMin: Ref.LongRef,
    private val refreshTs: Long,
) {
    suspend fun run() {
        performSuspending(
            host.database, false, true,
            GuideWindowWrite(epochMin.element, refreshTs, guideId, clockUtcMin, futureThreshold, 1),
        )
        performSuspending(
            host.database, false, true,
            GuideWindowWrite(epochMin.element, refreshTs, guideId, clockUtcMin, futureThreshold, 0),
        )
    }
}
