/*
 * Three transaction modes; their ordinals 0 to 2 follow declaration order.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
