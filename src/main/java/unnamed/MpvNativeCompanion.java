/*
 * MpvNative's companion object; it has no members of its own (reading it makes sure MpvNative is
 * initialised before the native library is loaded).
 */
package unnamed;

public final class MpvNativeCompanion {
}
