/*
 * An input offered to the parental lock; Pin carries the digits typed. It has no members; the
 * lock tells the inputs apart by their class.
 */
package unnamed;

public interface LockInput {
}
