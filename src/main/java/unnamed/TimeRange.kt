/*
 * A guide's stored size: the two numbers kept under "guide.size.<guide id>" as "<first>,<second>"
 * (GuideRepository.toGuideInfo reads them; it calls this GuideSize). GuideSummary carries it.
 */
package unnamed

data class TimeRange(val first: Long, val second: Long)
