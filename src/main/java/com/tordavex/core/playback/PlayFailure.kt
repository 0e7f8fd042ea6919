/*
 * Why starting or keeping a stream failed. The router decides from the kind of failure whether to
 * retry the same entry, hand it to the next engine, move to the next entry or give up.
 */
package com.tordavex.core.playback

sealed class PlayFailure : unnamed.FailureCause

/** A failure named by a short reason, such as "parse", "open" or "ended". */
data class GenericFailure(val reason: String) : PlayFailure()

/** The server answered with an HTTP error code, optionally with a Retry-After in seconds. */
data class HttpFailure(@JvmField val code: Int, val retryAfterSeconds: Long? = null) : PlayFailure()

/** A failure that ends the whole attempt at once, without trying further entries. */
data class FatalFailure(val reason: String) : PlayFailure()

/** Nothing usable arrived before the time allowed for the start ran out. */
object TimeoutFailure : PlayFailure()

/** The engine cannot play this stream's format. */
object UnsupportedFailure : PlayFailure()

/** The engine became ready without a video picture where one was required. */
object UnconfirmedFailure : PlayFailure()

/** Playback kept stopping until every reconnect wait was used up. */
object ExhaustedFailure : PlayFailure()
