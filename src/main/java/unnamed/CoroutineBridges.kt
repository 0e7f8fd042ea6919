/*
 * Bridges from the app's Java code to kotlinx.coroutines members that Java cannot name: functions
 * that return an inline class get a mangled JVM name (Channel.trySend returns ChannelResult).
 * Each bridge forwards to the one library member it is named after.
 */
@file:JvmName("CoroutineBridges")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** SendChannel.trySend: offers element without suspending; true when the channel took it. */
fun <E> trySend(channel: SendChannel<E>, element: E): Boolean = channel.trySend(element).isSuccess

/** runBlocking with the empty context, for Java callers that cannot catch its declared InterruptedException. */
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
