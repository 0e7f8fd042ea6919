/*
 * The app's use of the DispatchAdapter bag, under the class name its callers use. DispatchAdapter.java
 * stays out of the build: R8 merged library bodies into it (media3's FFmpeg output-buffer release,
 * extractor and track-selection pieces, Firebase's component registrar). SubscriptionHolder builds
 * one over its source with kind 24, a kind none of the bag's branches names: the adapter keeps the
 * target and the kind, all that caller reads of it.
 */
package unnamed

class DispatchAdapter(@JvmField val target: Any?, @JvmField val kind: Byte)
