/*
 * A final MediaUtils subclass that declares no members of its own.
 */
package unnamed;

public final class FallbackImpl extends MediaUtils {
}
