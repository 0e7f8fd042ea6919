/*
 * The outcome of one parental PIN attempt (ParentalControl.attempt / tryUnlock): the PIN was
 * right, wrong, or entry is blocked for now.
 */
package unnamed

enum class AttemptResult { OK, WRONG, BLOCKED }
