/*
 * R8's merged class of bound one-argument function references (`this::name` with its receiver,
 * owner class, name, JVM signature and flags, plus the kind R8 added). Kind 18 is
 * UpdateManager::onInstallResult, which UpdateManager hands to InstallResultReceiver as its result
 * callback. Kinds 15-21 are the playback settings screen's label functions, TrackLabels::aspect,
 * aspectDetail, frameRate, frameRateDetail, subtitleMode, subtitleModeDetail, subtitleSize (another R8
 * class of the same invented name, so told apart by their receiver): the labels TrackLabels holds; the
 * tree has no detail text for a frame-rate or subtitle mode (no string), so those have no detail line.
 */
package unnamed

import com.tordavex.android.updater.InstallResult
import com.tordavex.core.playback.ContentFit
import com.tordavex.core.playback.FrameRateMode
import com.tordavex.core.playback.SubtitleMode
import com.tordavex.core.playback.TextSize
import kotlin.jvm.internal.FunctionReferenceImpl

class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (boundReceiver is TrackLabels) {
            return when (name) {
                "aspect" -> TrackLabels.aspectLabel(p1 as ContentFit)
                "aspectDetail" -> TrackLabels.aspectDetail(p1 as ContentFit)
                "frameRate" -> TrackLabels.frameRateLabel(p1 as FrameRateMode)
                "subtitleMode" -> TrackLabels.subtitleModeLabel(p1 as SubtitleMode)
                "subtitleSize" -> TrackLabels.textSizeLabel(p1 as TextSize)
                else -> null
            }
        }
        when (kind.toInt()) {
            18 -> (boundReceiver as UpdateManager).onInstallResult(p1 as InstallResult)
            else -> throw IllegalStateException("MethodReference kind $kind is not in the tree")
        }
        return Unit
    }
}
