/*
 * Companion of ProgressAnimator (the Kotlin companion object its static field holds); it has no
 * members.
 */
package unnamed;

public final class ProgressAnimatorCompanion {
}
