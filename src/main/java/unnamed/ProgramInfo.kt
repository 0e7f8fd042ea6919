/*
 * ProgramInfo: the Kotlin callers' name for a guide option (GuideOption: a guide channel with its
 * offset, origin and score; no channel = "no guide"), with the names they read it by. The Java
 * GuideOption is the one class; SuggestionWorkspace builds it with GuideOption's own constructor.
 */
package unnamed

typealias ProgramInfo = GuideOption

/** ProgramRepository's form: the guide channel, its name, the offset in hours, the origin, the score and the guide. */
fun ProgramInfo(
    channelId: String?,
    name: String?,
    hourOffset: Int,
    origin: GuideOrigin,
    score: Double? = null,
    sourceId: String? = null,
): ProgramInfo = GuideOption(channelId, name, hourOffset, origin, 0, 0, score, sourceId, null, null, 0)

/** The guide channel (null: no guide). */
val GuideOption.guideChannelId: String? get() = channelId

val GuideOption.shiftHours: Int get() = offsetHours

/** The guide the channel belongs to. */
val GuideOption.sourceId: String? get() = guideId

fun GuideOption.isSameAs(other: GuideOption): Boolean = isSameGuide(other)

fun GuideOption.isNone(): Boolean = isEmpty
