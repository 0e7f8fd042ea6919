/*
 * The app's use of the DispatchAdapter bag, under the class name its callers use. DispatchAdapter.java
 * stays out of the build: R8 merged library bodies into it (media3's FFmpeg output-buffer release,
 * extractor and track-selection pieces, Firebase's component registrar). SubscriptionHolder builds
 * one over its source with kind 24, a kind none of the bag's branches names: the adapter keeps the
 * target and the kind, all that caller reads of it. Kind 27 is the handle of an app snapshot apply
 * observer (ChannelStore's queue, over the observer it added to TimeUtils.listeners): reset takes
 * the observer off that list, as Compose's ObserverHandle.dispose does.
 */
package unnamed

class DispatchAdapter(@JvmField val target: Any?, @JvmField val kind: Byte) {
    fun reset() {
        check(kind == 27.toByte()) { "DispatchAdapter kind $kind has no reset" }
        synchronized(TimeUtils.lock) { TimeUtils.listeners = TimeUtils.listeners.filter { it !== target } }
    }
}
